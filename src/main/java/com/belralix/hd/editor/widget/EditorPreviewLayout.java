/*
 * Plays a video file in a child VideoView fitted inside this view and keeps an EffectOverlayView
 * of the same size centred over it. setVideoPath reads the upright video size, onMeasure fits both
 * children to it and onLayout centres them. While playing, a ticker on the main looper passes the
 * player's position to the overlay; start, pause, seekTo and release keep that ticker and the
 * overlay's time in step.
 */
package com.belralix.hd.editor.widget;

import android.content.Context;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.VideoView;

import com.qiniu.pili.droid.shortvideo.PLMediaFile;

/**
 * The editor's preview: the video, fitted into this view with its proportions kept and played in
 * a loop, with an EffectOverlayView of exactly the video's shown size over it that follows the
 * playing time.
 */
public class EditorPreviewLayout extends ViewGroup {
    /**
     * The overlay's time can lag the video by up to this interval.
     */
    private static final int TICK_MS = 100;

    private final VideoView mVideoView;
    private final EffectOverlayView mOverlay;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private MediaPlayer mMediaPlayer;
    private int mVideoWidth;
    private int mVideoHeight;
    /**
     * Kept so that a volume set before the player is prepared is applied once it is.
     */
    private float mVolume = 1f;

    private final Runnable mTicker = new Runnable() {
        @Override
        public void run() {
            // Reposts itself, so a single post keeps it running until removeCallbacks stops it.
            mOverlay.setTime(mVideoView.getCurrentPosition());
            mHandler.postDelayed(this, TICK_MS);
        }
    };

    public EditorPreviewLayout(Context context) {
        this(context, null);
    }

    public EditorPreviewLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        mVideoView = new VideoView(context);
        mOverlay = new EffectOverlayView(context);
        addView(mVideoView);
        addView(mOverlay);
        mVideoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                // Held for setVolume, because the player only exists once the video is prepared.
                mMediaPlayer = mp;
                mp.setLooping(true);
                mp.setVolume(mVolume, mVolume);
            }
        });
    }

    /**
     * Loads the video; its size (turned upright) decides the shown area.
     */
    public void setVideoPath(String path) {
        PLMediaFile mediaFile = new PLMediaFile(path);
        // A video stored a quarter turn round shows with its sides swapped; for example, 1920 x
        // 1080 with rotation 90 is laid out as 1080 x 1920.
        boolean turned = mediaFile.getVideoRotation() == 90 || mediaFile.getVideoRotation() == 270;
        mVideoWidth = turned ? mediaFile.getVideoHeight() : mediaFile.getVideoWidth();
        mVideoHeight = turned ? mediaFile.getVideoWidth() : mediaFile.getVideoHeight();
        mediaFile.release();
        mOverlay.setVideoWidth(mVideoWidth);
        mVideoView.setVideoPath(path);
        requestLayout();
    }

    public EffectOverlayView getEffectOverlay() {
        return mOverlay;
    }

    public void start() {
        mVideoView.start();
        // Removing first keeps a single ticker chain; otherwise two starts in a row would post it
        // twice and it would tick twice as often.
        mHandler.removeCallbacks(mTicker);
        mHandler.post(mTicker);
    }

    public void pause() {
        mVideoView.pause();
        mHandler.removeCallbacks(mTicker);
    }

    public boolean isPlaying() {
        return mVideoView.isPlaying();
    }

    public void seekTo(long timeMs) {
        mVideoView.seekTo((int) timeMs);
        // Set here as well because the ticker does not run while the preview is paused.
        mOverlay.setTime(timeMs);
    }

    /**
     * Volume of the video's own sound, 0 to 1.
     */
    public void setVolume(float volume) {
        mVolume = volume;
        if (mMediaPlayer != null) {
            mMediaPlayer.setVolume(volume, volume);
        }
    }

    public void release() {
        mHandler.removeCallbacks(mTicker);
        mVideoView.stopPlayback();
        // Cleared so that a later setVolume does not reach the stopped player.
        mMediaPlayer = null;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        setMeasuredDimension(width, height);
        int shownWidth = width;
        int shownHeight = height;
        // If the video size or the measured area is unknown, both children fill the whole view.
        if (mVideoWidth > 0 && mVideoHeight > 0 && width > 0 && height > 0) {
            // Compares aspect ratios without dividing: a view wider than the video fits by height,
            // otherwise by width. For example, a 2000 x 1000 view with a 720 x 1280 video gives
            // 2000*1280 > 1000*720, so the width is 1000*720/1280 = 562.
            if (width * mVideoHeight > height * mVideoWidth) {
                shownWidth = height * mVideoWidth / mVideoHeight;
            } else {
                shownHeight = width * mVideoHeight / mVideoWidth;
            }
        }
        // Both children get the same exact size, so the overlay's coordinates match the shown
        // picture.
        int widthSpec = MeasureSpec.makeMeasureSpec(shownWidth, MeasureSpec.EXACTLY);
        int heightSpec = MeasureSpec.makeMeasureSpec(shownHeight, MeasureSpec.EXACTLY);
        mVideoView.measure(widthSpec, heightSpec);
        mOverlay.measure(widthSpec, heightSpec);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (View child : new View[]{mVideoView, mOverlay}) {
            // Centres each child and leaves bars around it; for example, a child 607 high in a
            // 1600-high view gets a top of (1600 - 607) / 2 = 496.
            int left = (r - l - child.getMeasuredWidth()) / 2;
            int top = (b - t - child.getMeasuredHeight()) / 2;
            child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
        }
    }
}
