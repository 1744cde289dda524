package com.renrifen.editorsub.media;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;

/**
 * One part of a media file kept in the ObjectBox store: the file, where the part starts, its length
 * and whether it is marked removed.
 */
@Entity
public class MediaPart {
    @Id
    public long tableID;
    public String mediaPath;
    public long startTime;
    public boolean remove;
    public int videDuration;
}
