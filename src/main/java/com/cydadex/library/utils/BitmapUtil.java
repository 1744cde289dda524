package com.cydadex.library.utils;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;

import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Pictures taken from videos, scaled and written to files.
 */
public class BitmapUtil {

    /**
     * The video's frame closest to the given time in microseconds, or null when it cannot be
     * decoded.
     */
    public static Bitmap getVideoFrame(String videoPath, int timeUs) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(videoPath);
            return retriever.getFrameAtTime(timeUs, MediaMetadataRetriever.OPTION_CLOSEST);
        } catch (RuntimeException e) {
            e.printStackTrace();
            return null;
        } finally {
            try {
                retriever.release();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * A copy of the bitmap scaled to the given size in pixels.
     */
    public static Bitmap resizeImage(Bitmap bitmap, float newWidth, float newHeight) {
        return Bitmap.createScaledBitmap(bitmap, Math.round(newWidth), Math.round(newHeight), true);
    }

    /**
     * Writes the bitmap to the file in the given format at full quality; true when written.
     */
    public static boolean saveBitmap(Bitmap bitmap, String path, Bitmap.CompressFormat format) {
        try (FileOutputStream out = new FileOutputStream(path)) {
            return bitmap.compress(format, 100, out);
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }
}
