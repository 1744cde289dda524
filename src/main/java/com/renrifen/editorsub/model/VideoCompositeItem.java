package com.renrifen.editorsub.model;

import java.io.Serializable;
import java.util.List;

/**
 * The paths of the videos to merge, in order; handed to the preview screen in an Intent.
 */
public class VideoCompositeItem implements Serializable {
    private List<String> videoCompositeList;

    public List<String> getVideoCompositeList() {
        return videoCompositeList;
    }

    public void setVideoCompositeList(List<String> videoCompositeList) {
        this.videoCompositeList = videoCompositeList;
    }
}
