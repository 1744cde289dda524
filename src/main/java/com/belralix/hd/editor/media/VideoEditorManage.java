package com.belralix.hd.editor.media;

import com.belralix.egl.GlFilterPeriod;
import com.belralix.hd.editor.paster.TCPasterViewInfoManager;
import com.belralix.hd.editor.utils.DraftEditer;
import com.belralix.hd.editor.widget.bubble.TCBubbleViewInfoManager;
import com.belralix.hd.editor.widget.bubble.TCTextViewInfoManager;

import java.util.ArrayList;
import java.util.List;

/**
 * The state of the edit in progress, shared by the tool screens: the video paths and filters
 * (ProcessParams) and whether the editor was opened for the music alone.
 */
public class VideoEditorManage {
    private static VideoEditorManage instance;
    private ProcessParams processParams = new ProcessParams();
    private boolean editMusic = false;

    private VideoEditorManage() {
    }

    public static VideoEditorManage getInstance() {
        if (instance == null) {
            instance = new VideoEditorManage();
        }
        return instance;
    }

    public ProcessParams getProcessParams() {
        return processParams;
    }

    /**
     * Opened from the change-voice menu: the music screen is the whole edit and generates the
     * video itself.
     */
    public boolean isEditMusic() {
        return editMusic;
    }

    public void setEditMusic(boolean editMusic) {
        this.editMusic = editMusic;
    }

    /**
     * Starts a new edit: paths, filters, music, pasters, texts, subtitles and thumbnails of the
     * previous one are dropped.
     */
    public void reset() {
        processParams = new ProcessParams();
        editMusic = false;
        DraftEditer.getInstance().clear();
        TCPasterViewInfoManager.getInstance().clear();
        TCTextViewInfoManager.getInstance().clear();
        TCBubbleViewInfoManager.getInstance().clear();
        VideoEditerSDK.getInstance().clearThumbnails();
    }

    public static class ProcessParams {
        /** The video the result is generated from. */
        private String originalVideoPath;
        /** The video the editor screens show. */
        private String sourceVideoPath;
        /** Filters over chosen time spans; when there are any they are used instead of the static ones. */
        private final List<GlFilterPeriod> filterConfigList = new ArrayList<>();
        /** A filter over the whole video. */
        private final List<GlFilterPeriod> staticFilterConfigList = new ArrayList<>();

        public String getOriginalVideoPath() {
            return originalVideoPath;
        }

        public void setOriginalVideoPath(String originalVideoPath) {
            this.originalVideoPath = originalVideoPath;
        }

        public String getSourceVideoPath() {
            return sourceVideoPath;
        }

        public void setSourceVideoPath(String sourceVideoPath) {
            this.sourceVideoPath = sourceVideoPath;
        }

        public List<GlFilterPeriod> getFilterConfigList() {
            return filterConfigList;
        }

        public List<GlFilterPeriod> getStaticFilterConfigList() {
            return staticFilterConfigList;
        }
    }
}
