/*
 * Stand-in for EpMedia's Jni.VideoInfo (EpMedia is not served): what ffprobe reports about one
 * media file, read by Jni.VideoUitls.
 */
package Jni;

public class VideoInfo {
    int width;
    int height;
    int rotation;
    long durationMs;
    int bitRate;
    int frameRate;
    boolean hasVideo;
    boolean hasAudio;

    /** Coded width of the first video stream, before its rotation is applied. */
    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    /** Clockwise rotation in degrees that a player applies on display: 0, 90, 180 or 270. */
    public int getRotation() {
        return rotation;
    }

    public long getDurationMs() {
        return durationMs;
    }

    /** Bit rate of the video stream in bits per second. */
    public int getBitRate() {
        return bitRate;
    }

    /** Frames per second, rounded. */
    public int getFrameRate() {
        return frameRate;
    }

    public boolean isHasVideo() {
        return hasVideo;
    }

    public boolean isHasAudio() {
        return hasAudio;
    }

    /** At least as many pixels as 3840x2160. */
    public boolean isIs4kVideo() {
        return (long) width * height >= 3840L * 2160L;
    }
}
