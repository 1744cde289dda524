package com.belralix.hd.editor.widget.subtitle;

/**
 * One text or subtitle placed on the video: its look, where it sits on the editor's 720 x 1280
 * frame (x, y: top-left of the text; with isLeftCenter, y is its vertical centre instead), and
 * when it shows (milliseconds of the video).
 */
public class SubTitleUnit {
    public SubtitleText subtitleText;
    public float x;
    public float y;
    public long startTime;
    public long endTime;
    public boolean isLeftCenter;

    public SubTitleUnit(SubtitleText subtitleText, float x, float y, long startTime, long endTime,
                        boolean isLeftCenter) {
        this.subtitleText = subtitleText;
        this.x = x;
        this.y = y;
        this.startTime = startTime;
        this.endTime = endTime;
        this.isLeftCenter = isLeftCenter;
    }
}
