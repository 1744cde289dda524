/*
 * Stand-in for EpMedia's VideoHandle.EpDraw (EpMedia is not served): one picture to lay over a
 * video with ffmpeg's overlay, as FFmpegManage.addDraw receives it.
 */
package VideoHandle;

public class EpDraw {
    private final String picPath;
    private final int x;
    private final int y;
    private final int width;
    private final int height;
    private final boolean isAnimation;
    private final float startTime;
    private final float endTime;

    /** A picture shown for the whole video. */
    public EpDraw(String picPath, int x, int y, int width, int height, boolean isAnimation) {
        this(picPath, x, y, width, height, isAnimation, 0, -1);
    }

    /**
     * @param x,y,width,height where the picture goes, in video pixels
     * @param isAnimation      the picture is an animated GIF, played in a loop
     * @param startTime        seconds of the output when it appears
     * @param endTime          seconds when it goes away; negative for the end of the video
     */
    public EpDraw(String picPath, int x, int y, int width, int height, boolean isAnimation,
                  float startTime, float endTime) {
        this.picPath = picPath;
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        this.isAnimation = isAnimation;
        this.startTime = startTime;
        this.endTime = endTime;
    }

    public String getPicPath() {
        return picPath;
    }

    public int getX() {
        return x;
    }

    public int getY() {
        return y;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public boolean isAnimation() {
        return isAnimation;
    }

    public float getStartTime() {
        return startTime;
    }

    public float getEndTime() {
        return endTime;
    }
}
