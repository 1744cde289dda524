package com.renrifen.editorsub.widget.ijkplayer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.util.List;

/**
 * Shows a list of videos played by this package's MediaPlayerWrapper over IjkMediaPlayer. The
 * screen sizes this view to the video's aspect ratio once onVideoPrepare reports the video size.
 * Times are in milliseconds, counted from the start of the list.
 */
public class VideoPreviewView extends SurfaceView implements SurfaceHolder.Callback {

    private final MediaPlayerWrapper mMediaPlayer = new MediaPlayerWrapper();

    public VideoPreviewView(Context context) {
        this(context, null);
    }

    public VideoPreviewView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getHolder().addCallback(this);
    }

    /**
     * Plays these files one after another; the first one starts preparing now.
     */
    public void setVideoPath(List<String> paths) {
        mMediaPlayer.setDataSource(paths);
    }

    public void setIMediaCallback(MediaPlayerWrapper.IMediaCallback callback) {
        mMediaPlayer.setIMediaCallback(callback);
    }

    public void start() {
        mMediaPlayer.start();
    }

    public void pause() {
        mMediaPlayer.pause();
    }

    public boolean isPlaying() {
        return mMediaPlayer.isPlaying();
    }

    public void setLooping(boolean looping) {
        mMediaPlayer.setLooping(looping);
    }

    public boolean isLooping() {
        return mMediaPlayer.isLooping();
    }

    public void seekTo(long ms) {
        mMediaPlayer.seekTo(ms);
    }

    public void seekTo(int ms) {
        mMediaPlayer.seekTo(ms);
    }

    public int getCurPosition() {
        return mMediaPlayer.getCurPosition();
    }

    public int getVideoDuration() {
        return mMediaPlayer.getVideoDuration();
    }

    public int getVideoWidth() {
        return mMediaPlayer.getVideoWidth();
    }

    public int getVideoHeight() {
        return mMediaPlayer.getVideoHeight();
    }

    /**
     * Frees the player; called when the screen is destroyed.
     */
    public void onDestroy() {
        mMediaPlayer.release();
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        mMediaPlayer.setDisplay(holder);
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        mMediaPlayer.setDisplay(null);
    }
}
