package com.belralix.hd.editor.utils;

import com.belralix.hd.editor.model.MusicInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * The sound of the current edit: the background music tracks and the volume of the video's own
 * sound (1 keeps it as it is, 0 mutes it).
 */
public class DraftEditer {
    private static DraftEditer instance;
    private final List<MusicInfo> mMusicInfoList = new ArrayList<>();
    private float mVideoVolume = 1f;

    private DraftEditer() {
    }

    public static DraftEditer getInstance() {
        if (instance == null) {
            instance = new DraftEditer();
        }
        return instance;
    }

    public List<MusicInfo> getMusicInfoList() {
        return mMusicInfoList;
    }

    public float getVideoVolume() {
        return mVideoVolume;
    }

    public void setVideoVolume(float videoVolume) {
        mVideoVolume = videoVolume;
    }

    public void clear() {
        mMusicInfoList.clear();
        mVideoVolume = 1f;
    }
}
