package com.belralix.hd.editor.model;

import java.util.ArrayList;
import java.util.List;

/**
 * One section of a works list: the day its files were saved (title), how many there are and the
 * files themselves. Whoever removes a file from recordScreenList keeps childFileSize in step.
 */
public class VideoEditItem<T> {

    private String title;
    private int childFileSize;
    private List<T> recordScreenList = new ArrayList<>();

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getChildFileSize() {
        return childFileSize;
    }

    public void setChildFileSize(int childFileSize) {
        this.childFileSize = childFileSize;
    }

    public List<T> getRecordScreenList() {
        return recordScreenList;
    }
}
