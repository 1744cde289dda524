package com.belralix.hd.editor.model;

/**
 * Where a paster sits on the editor's 720 x 1280 frame: x and y of its top-left corner, and its
 * width, in that frame's units.
 */
public class TXRect {
    public float x;
    public float y;
    public float width;

    public TXRect() {
    }

    public TXRect(float x, float y, float width) {
        this.x = x;
        this.y = y;
        this.width = width;
    }
}
