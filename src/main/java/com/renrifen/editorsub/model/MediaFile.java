package com.renrifen.editorsub.model;

/**
 * A video on the device, as MediaStore lists it.
 */
public class MediaFile {

    private final String path;
    /** The file name, extension included. */
    private final String displayName;
    /** Milliseconds. */
    private final long duration;

    public MediaFile(String path, String displayName, long duration) {
        this.path = path;
        this.displayName = displayName;
        this.duration = duration;
    }

    public String getPath() {
        return path;
    }

    public String getDisplayName() {
        return displayName;
    }

    public long getDuration() {
        return duration;
    }
}
