package com.belralix.hd.editor.model;

/**
 * One background-music track of the editor draft: the audio file, where it starts and ends on the
 * video's timeline (milliseconds), its own length (milliseconds) and its volume in the mix.
 */
public class MusicInfo {
    public String path;
    public long startTime;
    public long endTime;
    public long duration;
    public float bgmVolume = 1.0f;
}
