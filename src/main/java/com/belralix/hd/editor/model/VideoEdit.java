/*
 * One saved result, with its id, file path and length in milliseconds. The static helper turns a
 * VideoEditType id into the title that the works list shows.
 */
package com.belralix.hd.editor.model;

/**
 * One saved result: its file, its length and the id its database row is deleted by.
 */
public class VideoEdit {

    /**
     * Kept as a string; it is the key used to delete this result's database row.
     */
    private String fileId;
    private String path;
    /** Milliseconds. */
    private int duration;

    public String getFileId() {
        return fileId;
    }

    public void setFileId(String fileId) {
        this.fileId = fileId;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    /**
     * The name of a VideoEditType, as the works tab titles its list.
     */
    public static String findNameByTypeId(@VideoEditType int typeId) {
        // Each listed type returns a fixed title. PREVIEW (12) has no case, so it falls to the
        // default title, as does any id outside the defined values.
        switch (typeId) {
            case VideoEditType.WATERMARK_CLEAR:
                return "去水印";
            case VideoEditType.VIDEO_EDIT:
                return "视频剪辑";
            case VideoEditType.VIDEO_CLIP:
                return "片段裁剪";
            case VideoEditType.VIDEO_SIZE_CLIP:
                return "尺寸裁剪";
            case VideoEditType.SHORT_VIDEO_PARSE:
                return "短视频解析";
            case VideoEditType.ADD_WATERMARK:
                return "添加水印";
            case VideoEditType.VIDEO_COMPOSITE:
                return "视频合成";
            case VideoEditType.VIDEO_COMPRESS:
                return "视频压缩";
            case VideoEditType.FORMAT_CONVERSION:
                return "格式转换";
            case VideoEditType.VIDEO_TO_GIF:
                return "视频转GIF";
            case VideoEditType.MODIFY_COVER:
                return "修改封面";
            case VideoEditType.EXTRACT_AUDIO:
                return "提取音频";
            case VideoEditType.VIDEO_EDITOR:
                return "视频编辑";
            case VideoEditType.BOXBLUR:
                return "背景虚化";
            default:
                return "我的作品";
        }
    }
}
