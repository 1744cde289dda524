package com.belralix.hd.editor.model;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * The kind of result an edit saved, as stored with it in the edit database. The works tab lists
 * each kind on its own; VideoEdit.findNameByTypeId gives its name.
 */
@IntDef({VideoEditType.WATERMARK_CLEAR, VideoEditType.VIDEO_EDIT, VideoEditType.VIDEO_CLIP,
        VideoEditType.VIDEO_SIZE_CLIP, VideoEditType.SHORT_VIDEO_PARSE, VideoEditType.ADD_WATERMARK,
        VideoEditType.VIDEO_COMPOSITE, VideoEditType.VIDEO_COMPRESS, VideoEditType.FORMAT_CONVERSION,
        VideoEditType.VIDEO_TO_GIF, VideoEditType.MODIFY_COVER, VideoEditType.EXTRACT_AUDIO,
        VideoEditType.PREVIEW, VideoEditType.VIDEO_EDITOR, VideoEditType.BOXBLUR})
@Retention(RetentionPolicy.SOURCE)
public @interface VideoEditType {
    int WATERMARK_CLEAR = 0;
    int VIDEO_EDIT = 1;
    int VIDEO_CLIP = 2;
    int VIDEO_SIZE_CLIP = 3;
    int SHORT_VIDEO_PARSE = 4;
    int ADD_WATERMARK = 5;
    int VIDEO_COMPOSITE = 6;
    int VIDEO_COMPRESS = 7;
    int FORMAT_CONVERSION = 8;
    int VIDEO_TO_GIF = 9;
    int MODIFY_COVER = 10;
    /** An audio file, played and shared as music. */
    int EXTRACT_AUDIO = 11;
    /** A saved result opened again from the works list. */
    int PREVIEW = 12;
    int VIDEO_EDITOR = 13;
    int BOXBLUR = 14;
}
