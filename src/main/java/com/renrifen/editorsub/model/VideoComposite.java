package com.renrifen.editorsub.model;

/**
 * One video of the merge list: its path and its displayed size (sides swapped for a video turned
 * by 90 degrees).
 */
public class VideoComposite {
    private String url;
    private int width;
    private int height;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }
}
