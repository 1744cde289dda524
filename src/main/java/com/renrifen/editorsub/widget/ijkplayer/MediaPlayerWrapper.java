package com.renrifen.editorsub.widget.ijkplayer;

import android.media.MediaMetadataRetriever;
import android.util.Log;
import android.view.SurfaceHolder;

import com.renrifen.editorsub.model.VideoInfo;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import tv.danmaku.ijk.media.player.IMediaPlayer;
import tv.danmaku.ijk.media.player.IjkMediaPlayer;

/**
 * Plays a list of videos one after another on one IjkMediaPlayer and reports to an
 * IMediaCallback. Positions are in milliseconds, counted from the start of the first video of the
 * list.
 */
public class MediaPlayerWrapper implements IMediaPlayer.OnPreparedListener,
        IMediaPlayer.OnCompletionListener, IMediaPlayer.OnErrorListener {

    private static final String TAG = "IjkMediaPlayerWrapper";

    public interface IMediaCallback {
        /** The first video of the list is ready: its size and length are known. */
        void onVideoPrepare();

        void onVideoStart();

        void onVideoPause();

        /** The last video of the list has played to its end (never while looping). */
        void onCompletion(IMediaPlayer mp);

        /** A video of the list is ready to play, the first one included. */
        void onVideoChanged(VideoInfo info);
    }

    private final List<VideoInfo> mVideoInfos = new ArrayList<>();
    private IMediaPlayer mPlayer;
    private SurfaceHolder mSurfaceHolder;
    private IMediaCallback mCallback;
    private int mCurIndex;
    private boolean mPrepared;
    private boolean mListPrepared;
    private boolean mStartWhenPrepared;
    private long mSeekWhenPrepared;
    private boolean mLooping;

    public void setIMediaCallback(IMediaCallback callback) {
        mCallback = callback;
    }

    /**
     * Takes a new list and starts preparing its first video.
     */
    public void setDataSource(List<String> paths) {
        mVideoInfos.clear();
        for (String path : paths) {
            mVideoInfos.add(new VideoInfo(path, readDuration(path)));
        }
        mListPrepared = false;
        open(0, false, 0);
    }

    private static int readDuration(String path) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            String duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            return duration == null ? 0 : Integer.parseInt(duration);
        } finally {
            try {
                retriever.release();
            } catch (IOException e) {
                Log.e(TAG, "cannot release the retriever of " + path, e);
            }
        }
    }

    /**
     * Loads video index into the player, to start at seekMs and play once prepared if play is set.
     */
    private void open(int index, boolean play, long seekMs) {
        if (mPlayer == null) {
            mPlayer = new IjkMediaPlayer();
            mPlayer.setOnPreparedListener(this);
            mPlayer.setOnCompletionListener(this);
            mPlayer.setOnErrorListener(this);
        } else {
            mPlayer.reset();
        }
        mCurIndex = index;
        mPrepared = false;
        mStartWhenPrepared = play;
        mSeekWhenPrepared = seekMs;
        try {
            mPlayer.setDataSource(mVideoInfos.get(index).getPath());
        } catch (IOException e) {
            Log.e(TAG, "cannot open " + mVideoInfos.get(index).getPath(), e);
            return;
        }
        if (mSurfaceHolder != null) {
            mPlayer.setDisplay(mSurfaceHolder);
        }
        mPlayer.setLooping(mLooping && mVideoInfos.size() == 1);
        mPlayer.prepareAsync();
    }

    @Override
    public void onPrepared(IMediaPlayer mp) {
        mPrepared = true;
        VideoInfo info = mVideoInfos.get(mCurIndex);
        info.setDuration((int) mp.getDuration());
        if (mSeekWhenPrepared > 0) {
            mp.seekTo(mSeekWhenPrepared);
        }
        if (mStartWhenPrepared) {
            mp.start();
        }
        if (mCallback != null) {
            mCallback.onVideoChanged(info);
            if (!mListPrepared) {
                mListPrepared = true;
                mCallback.onVideoPrepare();
            }
        }
    }

    @Override
    public void onCompletion(IMediaPlayer mp) {
        if (mCurIndex < mVideoInfos.size() - 1) {
            open(mCurIndex + 1, true, 0);
        } else if (mLooping) {
            open(0, true, 0);
        } else if (mCallback != null) {
            mCallback.onCompletion(mp);
        }
    }

    @Override
    public boolean onError(IMediaPlayer mp, int what, int extra) {
        Log.e(TAG, "playback error " + what + "/" + extra + " on " + mVideoInfos.get(mCurIndex).getPath());
        mPrepared = false;
        return true;
    }

    /**
     * Draws on this surface, or on none when holder is null.
     */
    public void setDisplay(SurfaceHolder holder) {
        mSurfaceHolder = holder;
        if (mPlayer != null) {
            mPlayer.setDisplay(holder);
        }
    }

    public void start() {
        if (!mPrepared) {
            mStartWhenPrepared = true;
            return;
        }
        mPlayer.start();
        if (mCallback != null) {
            mCallback.onVideoStart();
        }
    }

    public void pause() {
        mStartWhenPrepared = false;
        if (mPrepared && mPlayer.isPlaying()) {
            mPlayer.pause();
            if (mCallback != null) {
                mCallback.onVideoPause();
            }
        }
    }

    public boolean isPlaying() {
        return mPrepared && mPlayer.isPlaying();
    }

    public void setLooping(boolean looping) {
        mLooping = looping;
        if (mPlayer != null) {
            // One video loops in the player; a longer list goes back to its first video in
            // onCompletion.
            mPlayer.setLooping(looping && mVideoInfos.size() == 1);
        }
    }

    public boolean isLooping() {
        return mLooping;
    }

    /**
     * Seeks to a position counted from the start of the list, changing video when it lies in
     * another one.
     */
    public void seekTo(long ms) {
        int index = 0;
        long offset = 0;
        while (index < mVideoInfos.size() - 1 && ms >= offset + mVideoInfos.get(index).getDuration()) {
            offset += mVideoInfos.get(index).getDuration();
            index++;
        }
        if (index != mCurIndex) {
            open(index, isPlaying() || mStartWhenPrepared, ms - offset);
        } else if (mPrepared) {
            mPlayer.seekTo(ms - offset);
        } else {
            mSeekWhenPrepared = ms - offset;
        }
    }

    /**
     * The position counted from the start of the list.
     */
    public int getCurPosition() {
        int position = 0;
        for (int i = 0; i < mCurIndex; i++) {
            position += mVideoInfos.get(i).getDuration();
        }
        if (mPrepared) {
            position += (int) mPlayer.getCurrentPosition();
        }
        return position;
    }

    /**
     * The length of the whole list.
     */
    public int getVideoDuration() {
        int duration = 0;
        for (VideoInfo info : mVideoInfos) {
            duration += info.getDuration();
        }
        return duration;
    }

    public int getVideoWidth() {
        return mPrepared ? mPlayer.getVideoWidth() : 0;
    }

    public int getVideoHeight() {
        return mPrepared ? mPlayer.getVideoHeight() : 0;
    }

    /**
     * Stops and frees the player; the wrapper cannot play again.
     */
    public void release() {
        if (mPlayer != null) {
            mPlayer.release();
            mPlayer = null;
        }
        mPrepared = false;
        mCallback = null;
    }
}
