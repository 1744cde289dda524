package com.belralix.hd.editor.utils;

import android.graphics.Bitmap;
import android.os.AsyncTask;

import com.qiniu.pili.droid.shortvideo.PLMediaFile;
import com.qiniu.pili.droid.shortvideo.PLVideoFrame;

/**
 * Takes frameCount frames spread evenly over the video (the first at 0, then every
 * duration / frameCount ms), each as a Bitmap of frameWidth x frameHeight (0 x 0: the video's own
 * size as it is shown), off the main thread. Each frame is handed to the listener on the main
 * thread as it comes, null where it could not be decoded; onFinish follows the last one.
 */
public class LoadFrameTask extends AsyncTask<Void, LoadFrameTask.Frame, Void> {
    private final PLMediaFile mMediaFile;
    private final int mFrameCount;
    private final int mFrameWidth;
    private final int mFrameHeight;
    private final OnLoadFrameListener mListener;

    public LoadFrameTask(PLMediaFile mediaFile, int frameCount, int frameWidth, int frameHeight,
                         OnLoadFrameListener listener) {
        mMediaFile = mediaFile;
        mFrameCount = frameCount;
        mFrameWidth = frameWidth;
        mFrameHeight = frameHeight;
        mListener = listener;
    }

    @Override
    protected Void doInBackground(Void... voids) {
        int width = mFrameWidth;
        int height = mFrameHeight;
        if (width <= 0 || height <= 0) {
            boolean turned = mMediaFile.getVideoRotation() == 90 || mMediaFile.getVideoRotation() == 270;
            width = turned ? mMediaFile.getVideoHeight() : mMediaFile.getVideoWidth();
            height = turned ? mMediaFile.getVideoWidth() : mMediaFile.getVideoHeight();
        }
        long durationMs = mMediaFile.getDurationMs();
        for (int i = 0; i < mFrameCount && !isCancelled(); i++) {
            long timeMs = durationMs * i / mFrameCount;
            PLVideoFrame frame = mMediaFile.getVideoFrameByTime(timeMs, true, width, height);
            if (frame == null) {
                publishProgress(new Frame(timeMs, null));
            } else {
                publishProgress(new Frame(frame.getTimestampMs(), frame.toBitmap()));
            }
        }
        return null;
    }

    @Override
    protected void onProgressUpdate(Frame... frames) {
        if (mListener != null) {
            for (Frame frame : frames) {
                mListener.onFrameReady(frame.ptsMs, frame.bitmap);
            }
        }
    }

    @Override
    protected void onPostExecute(Void result) {
        if (mListener != null) {
            mListener.onFinish();
        }
    }

    static class Frame {
        final long ptsMs;
        final Bitmap bitmap;

        Frame(long ptsMs, Bitmap bitmap) {
            this.ptsMs = ptsMs;
            this.bitmap = bitmap;
        }
    }

    public interface OnLoadFrameListener {
        /**
         * @param ptsMs  the frame's time in the video
         * @param bitmap the frame, or null when it could not be decoded
         */
        void onFrameReady(long ptsMs, Bitmap bitmap);

        void onFinish();
    }
}
