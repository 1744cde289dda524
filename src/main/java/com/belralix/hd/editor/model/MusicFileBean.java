/*
 * Carries one picked audio file between screens as a Parcelable. The Parcel constructor reads the
 * fields in exactly the order writeToParcel writes them, four strings followed by three longs. Any
 * field that is added or moved must change in both places, or every later value is read wrongly.
 */
package com.belralix.hd.editor.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * An audio file picked for a video: a local track from MediaStore, audio taken from a video, or a
 * dubbing recording. Times are in milliseconds; startTime and endTime are the clipped range.
 */
public class MusicFileBean implements Parcelable {
    private String title;
    private String displayName;
    private String artist;
    private String path;
    private long duration;
    private long startTime;
    private long endTime;

    public MusicFileBean() {
    }

    /**
     * Used only by CREATOR, and must mirror writeToParcel field for field.
     */
    protected MusicFileBean(Parcel in) {
        title = in.readString();
        displayName = in.readString();
        artist = in.readString();
        path = in.readString();
        duration = in.readLong();
        // Nothing checks the clip range. A bean made with the no-argument constructor has start
        // and end both at 0 until they are set.
        startTime = in.readLong();
        endTime = in.readLong();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(displayName);
        dest.writeString(artist);
        dest.writeString(path);
        dest.writeLong(duration);
        dest.writeLong(startTime);
        dest.writeLong(endTime);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The Parcelable contract needs this static field to rebuild the bean from an Intent or
     * Bundle.
     */
    public static final Creator<MusicFileBean> CREATOR = new Creator<MusicFileBean>() {
        @Override
        public MusicFileBean createFromParcel(Parcel in) {
            return new MusicFileBean(in);
        }

        @Override
        public MusicFileBean[] newArray(int size) {
            return new MusicFileBean[size];
        }
    };

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public String getArtist() {
        return artist;
    }

    public void setArtist(String artist) {
        this.artist = artist;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }
}
