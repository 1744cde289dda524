/*
 * Stand-in for EpMedia's VideoHandle.EpText (EpMedia is not served): one piece of text to burn into
 * a video with ffmpeg's drawtext, as FFmpegManage.addText receives it.
 */
package VideoHandle;

public class EpText {
    private final int x;
    private final int y;
    private final float size;
    private final int color;
    private final String fontPath;
    private final String text;
    private final boolean hasStrokeOrShadow;
    private int strokeColor;
    private float strokeAlpha;
    private float strokeWidth;
    private int shadowX;
    private int shadowY;
    private int shadowColor;
    private float shadowAlpha;
    private final Time time;
    private final boolean isLeftCenter;
    private final boolean isBold;

    /**
     * @param x,y          position in video pixels: the text's top-left corner, or with isLeftCenter
     *                     its left edge and vertical centre
     * @param size         font size in video pixels
     * @param color        ARGB colour
     * @param fontPath     a font file, or "" for the system's default font
     * @param time         when the text shows, in seconds of the output
     */
    public EpText(int x, int y, float size, int color, String fontPath, String text, Time time,
                  boolean isLeftCenter, boolean isBold) {
        this.x = x;
        this.y = y;
        this.size = size;
        this.color = color;
        this.fontPath = fontPath;
        this.text = text;
        this.hasStrokeOrShadow = false;
        this.time = time;
        this.isLeftCenter = isLeftCenter;
        this.isBold = isBold;
    }

    /**
     * As above, with an outline (RGB colour, alpha 0..1, width in pixels) and a shadow (offset in
     * pixels, RGB colour, alpha 0..1).
     */
    public EpText(int x, int y, float size, int color, String fontPath, String text,
                  int strokeColor, float strokeAlpha, float strokeWidth,
                  int shadowX, int shadowY, int shadowColor, float shadowAlpha,
                  Time time, boolean isLeftCenter, boolean isBold) {
        this.x = x;
        this.y = y;
        this.size = size;
        this.color = color;
        this.fontPath = fontPath;
        this.text = text;
        this.hasStrokeOrShadow = true;
        this.strokeColor = strokeColor;
        this.strokeAlpha = strokeAlpha;
        this.strokeWidth = strokeWidth;
        this.shadowX = shadowX;
        this.shadowY = shadowY;
        this.shadowColor = shadowColor;
        this.shadowAlpha = shadowAlpha;
        this.time = time;
        this.isLeftCenter = isLeftCenter;
        this.isBold = isBold;
    }

    public int getX() {
        return x;
    }

    public int getY() {
        return y;
    }

    public float getSize() {
        return size;
    }

    public int getColor() {
        return color;
    }

    public String getFontPath() {
        return fontPath;
    }

    public String getText() {
        return text;
    }

    public boolean isHasStrokeOrShadow() {
        return hasStrokeOrShadow;
    }

    public int getStrokeColor() {
        return strokeColor;
    }

    public float getStrokeAlpha() {
        return strokeAlpha;
    }

    public float getStrokeWidth() {
        return strokeWidth;
    }

    public int getShadowX() {
        return shadowX;
    }

    public int getShadowY() {
        return shadowY;
    }

    public int getShadowColor() {
        return shadowColor;
    }

    public float getShadowAlpha() {
        return shadowAlpha;
    }

    public Time getTime() {
        return time;
    }

    public boolean isLeftCenter() {
        return isLeftCenter;
    }

    public boolean isBold() {
        return isBold;
    }

    /** Start and end of the display, in seconds. */
    public static class Time {
        private final float start;
        private final float end;

        public Time(float start, float end) {
            this.start = start;
            this.end = end;
        }

        public float getStart() {
            return start;
        }

        public float getEnd() {
            return end;
        }
    }
}
