package com.renrifen.editorsub.model;

/**
 * One video of a preview's play list: its file and its length in milliseconds.
 */
public class VideoInfo {

    private final String path;
    private int duration;

    public VideoInfo(String path, int duration) {
        this.path = path;
        this.duration = duration;
    }

    public String getPath() {
        return path;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }
}
