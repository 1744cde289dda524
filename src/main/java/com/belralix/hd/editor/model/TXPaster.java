package com.belralix.hd.editor.model;

import android.graphics.Bitmap;

/**
 * One paster (sticker) of the edit: its picture at the size it has on the 720-wide editor frame,
 * where it sits, and when it shows (milliseconds of the video).
 */
public class TXPaster {
    public Bitmap pasterImage;
    public TXRect frame;
    public long startTime;
    public long endTime;
}
