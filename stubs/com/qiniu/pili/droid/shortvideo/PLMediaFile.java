/*
 * Stand-in for the Qiniu short-video SDK's com.qiniu.pili.droid.shortvideo.PLMediaFile (not
 * served): a media file's size, rotation, duration, bit rate and frame rate, read once with
 * Debian's ffprobe (through the EpMedia stand-in Jni.VideoUitls), and single frames taken out with
 * /usr/bin/ffmpeg.
 */
package com.qiniu.pili.droid.shortvideo;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import Jni.VideoInfo;
import Jni.VideoUitls;
import VideoHandle.EpEditor;

public class PLMediaFile {
    private final String path;
    private final VideoInfo info;

    public PLMediaFile(String path) {
        this.path = path;
        this.info = VideoUitls.getVideoInfo(path);
    }

    /** Coded width, before the rotation is applied. */
    public int getVideoWidth() {
        return info.getWidth();
    }

    public int getVideoHeight() {
        return info.getHeight();
    }

    /** Clockwise degrees: 0, 90, 180 or 270. */
    public int getVideoRotation() {
        return info.getRotation();
    }

    public long getDurationMs() {
        return info.getDurationMs();
    }

    /** Bits per second of the video stream. */
    public int getVideoBitrate() {
        return info.getBitRate();
    }

    public int getVideoFrameRate() {
        return info.getFrameRate();
    }

    /**
     * The frame shown at timeMs, as displayed (rotation applied) and scaled to width x height
     * (0, 0 keeps the video's size), or null when there is none.
     *
     * @param isKeyFrame take the key frame at or before timeMs instead, which is quicker
     */
    public PLVideoFrame getVideoFrameByTime(long timeMs, boolean isKeyFrame, int width, int height) {
        File png;
        try {
            png = File.createTempFile("plframe", ".png");
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
        List<String> command = new ArrayList<>(Arrays.asList(EpEditor.FFMPEG, "-y", "-nostdin", "-v", "error"));
        if (isKeyFrame) {
            command.add("-noaccurate_seek");
        }
        command.addAll(Arrays.asList("-ss", String.valueOf(timeMs / 1000.0), "-i", path, "-frames:v", "1"));
        if (width > 0 && height > 0) {
            command.addAll(Arrays.asList("-vf", "scale=" + width + ":" + height));
        }
        command.add(png.getPath());
        try {
            Process process = new ProcessBuilder(command).redirectErrorStream(true)
                    .redirectOutput(ProcessBuilder.Redirect.DISCARD).start();
            process.waitFor();
        } catch (IOException | InterruptedException e) {
            throw new RuntimeException(e);
        }
        Bitmap bitmap = png.length() > 0 ? BitmapFactory.decodeFile(png.getPath()) : null;
        png.delete();
        return bitmap == null ? null : new PLVideoFrame(bitmap, timeMs);
    }

    /** Nothing is held open; the values read at construction stay readable. */
    public void release() {
    }
}
