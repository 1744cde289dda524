/*
 * Holds the video that the editor screens work on and its timeline thumbnails, as one lazily
 * created instance. setVideoSourse opens the file only to read its length. cacheThumbbail starts a
 * LoadFrameTask whose callbacks add each bitmap and its time to two parallel lists and pass it on
 * to the listeners waiting at that moment. loadThumbnails replays what is already stored, then
 * either finishes the listener at once or keeps it until the task ends. clearThumbnails cancels
 * the task and empties all of this state, and cacheThumbbail calls it first.
 */
package com.belralix.hd.editor.media;

import android.graphics.Bitmap;
import android.os.AsyncTask;

import com.belralix.hd.editor.utils.LoadFrameTask;
import com.qiniu.pili.droid.shortvideo.PLMediaFile;

import java.util.ArrayList;
import java.util.List;

/**
 * The video the editor screens show (its path and length) and the thumbnails of it that their
 * timelines show.
 */
public class VideoEditerSDK {
    /** Thumbnails taken for a timeline, and their width in pixels. */
    public static final int THUMBNAIL_COUNT = 10;
    /**
     * Thumbnail width in pixels; the height comes from the video's aspect ratio.
     */
    private static final int THUMBNAIL_SIZE = 120;

    private static VideoEditerSDK instance;
    private String mVideoPath;
    private long mVideoDurationMs;
    private final List<Bitmap> mThumbnails = new ArrayList<>();
    /**
     * Index i holds the time of mThumbnails entry i; both lists are only added to together and
     * cleared together.
     */
    private final List<Long> mThumbnailTimes = new ArrayList<>();
    private final List<LoadFrameTask.OnLoadFrameListener> mThumbnailListeners = new ArrayList<>();
    private LoadFrameTask mLoadFrameTask;
    /**
     * Becomes true in onFinish and is reset by clearThumbnails, so late listeners know that no
     * more frames will come.
     */
    private boolean mThumbnailsDone = false;

    private VideoEditerSDK() {
    }

    public static VideoEditerSDK getInstance() {
        if (instance == null) {
            instance = new VideoEditerSDK();
        }
        return instance;
    }

    public void setVideoSourse(String videoPath) {
        mVideoPath = videoPath;
        // The file is opened only to read its length, then released at once.
        PLMediaFile mediaFile = new PLMediaFile(videoPath);
        mVideoDurationMs = mediaFile.getDurationMs();
        mediaFile.release();
    }

    public String getVideoSourse() {
        return mVideoPath;
    }

    public long getVideoDuration() {
        return mVideoDurationMs;
    }

    /**
     * Starts taking THUMBNAIL_COUNT thumbnails of the video in the background, in place of any
     * taken before.
     */
    public void cacheThumbbail(String videoPath) {
        clearThumbnails();
        final PLMediaFile mediaFile = new PLMediaFile(videoPath);
        // THUMBNAIL_SIZE wide, as high as the upright video's proportions give.
        boolean turned = mediaFile.getVideoRotation() == 90 || mediaFile.getVideoRotation() == 270;
        // Math.max(1, ...) keeps the division below from dividing by zero when a size reads as 0.
        // For example, 1920 x 1080 rotated 90 gives width 1080 and height 1920, so the thumbnail
        // is 120 x 213.
        int width = Math.max(1, turned ? mediaFile.getVideoHeight() : mediaFile.getVideoWidth());
        int height = Math.max(1, turned ? mediaFile.getVideoWidth() : mediaFile.getVideoHeight());
        mLoadFrameTask = new LoadFrameTask(mediaFile, THUMBNAIL_COUNT, THUMBNAIL_SIZE,
                Math.max(1, THUMBNAIL_SIZE * height / width),
                new LoadFrameTask.OnLoadFrameListener() {
                    @Override
                    public void onFrameReady(long ptsMs, Bitmap bitmap) {
                        // Null frames are skipped, which keeps the two lists in step but can leave
                        // fewer than THUMBNAIL_COUNT thumbnails.
                        if (bitmap == null) {
                            return;
                        }
                        mThumbnails.add(bitmap);
                        mThumbnailTimes.add(ptsMs);
                        // Iterates over a copy, so a listener can call removeThumbnailListener
                        // from inside its callback.
                        for (LoadFrameTask.OnLoadFrameListener listener : new ArrayList<>(mThumbnailListeners)) {
                            listener.onFrameReady(ptsMs, bitmap);
                        }
                    }

                    @Override
                    public void onFinish() {
                        // The media file is released here and not in cacheThumbbail, because the
                        // task reads it until this point.
                        mediaFile.release();
                        mThumbnailsDone = true;
                        for (LoadFrameTask.OnLoadFrameListener listener : new ArrayList<>(mThumbnailListeners)) {
                            listener.onFinish();
                        }
                        // These listeners have all received onFinish; a listener registered later
                        // gets onFinish straight from loadThumbnails.
                        mThumbnailListeners.clear();
                    }
                });
        mLoadFrameTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    public List<Bitmap> getAllThumbnails() {
        return mThumbnails;
    }

    /**
     * Hands the thumbnails to the listener: those taken so far at once, the rest as they come,
     * then onFinish.
     */
    public void loadThumbnails(LoadFrameTask.OnLoadFrameListener listener) {
        for (int i = 0; i < mThumbnails.size(); i++) {
            listener.onFrameReady(mThumbnailTimes.get(i), mThumbnails.get(i));
        }
        // When no task was ever started, the listener is finished at once with whatever frames are
        // stored, possibly none.
        if (mThumbnailsDone || mLoadFrameTask == null) {
            listener.onFinish();
        } else {
            mThumbnailListeners.add(listener);
        }
    }

    public void removeThumbnailListener(LoadFrameTask.OnLoadFrameListener listener) {
        mThumbnailListeners.remove(listener);
    }

    public void clearThumbnails() {
        if (mLoadFrameTask != null) {
            mLoadFrameTask.cancel(true);
            mLoadFrameTask = null;
        }
        mThumbnailListeners.clear();
        mThumbnails.clear();
        mThumbnailTimes.clear();
        mThumbnailsDone = false;
    }
}
