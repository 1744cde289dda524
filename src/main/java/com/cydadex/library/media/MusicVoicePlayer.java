package com.cydadex.library.media;

import android.media.MediaPlayer;

import java.io.IOException;

/**
 * The one player for previewing music and voice files. play(path) loads a file and starts it,
 * play() and pause() resume and pause it. onDestroy() releases the player; the next getInstance()
 * makes a new one.
 */
public class MusicVoicePlayer {
    private static MusicVoicePlayer sInstance;

    private MediaPlayer mMediaPlayer;
    private String mPath;

    private MusicVoicePlayer() {
        mMediaPlayer = new MediaPlayer();
        mMediaPlayer.setLooping(true);
    }

    public static synchronized MusicVoicePlayer getInstance() {
        if (sInstance == null) {
            sInstance = new MusicVoicePlayer();
        }
        return sInstance;
    }

    /**
     * Loads the file at path and plays it from the beginning.
     */
    public void play(String path) throws IOException {
        mMediaPlayer.reset();
        mMediaPlayer.setLooping(true);
        mMediaPlayer.setDataSource(path);
        mMediaPlayer.prepare();
        mPath = path;
        mMediaPlayer.start();
    }

    /**
     * Resumes the loaded file.
     */
    public void play() {
        if (mPath != null && !mMediaPlayer.isPlaying()) {
            mMediaPlayer.start();
        }
    }

    public void pause() {
        if (mPath != null && mMediaPlayer.isPlaying()) {
            mMediaPlayer.pause();
        }
    }

    public void seekTo(int ms) {
        if (mPath != null) {
            mMediaPlayer.seekTo(ms);
        }
    }

    public boolean isPlaying() {
        return mPath != null && mMediaPlayer.isPlaying();
    }

    /**
     * The path of the loaded file, or null when none is loaded.
     */
    public String getPath() {
        return mPath;
    }

    public void onDestroy() {
        synchronized (MusicVoicePlayer.class) {
            mMediaPlayer.release();
            mPath = null;
            if (sInstance == this) {
                sInstance = null;
            }
        }
    }
}
