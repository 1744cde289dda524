package com.belralix.hd.editor.widget;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.belralix.hd.editor.R;
import com.belralix.hd.editor.media.VideoEditerSDK;
import com.belralix.hd.editor.utils.DraftEditer;

/**
 * The editor's main view: a bar with back and export, and the looping preview of the video with
 * the edit's effects over it. A tap on the preview pauses or resumes it.
 */
public class KitVideoEdit extends FrameLayout {
    private EditorPreviewLayout mPreview;
    private OnVideoConfimListener mOnVideoConfimListener;

    public KitVideoEdit(Context context) {
        this(context, null);
    }

    public KitVideoEdit(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.editor_kit_video_edit, this, true);
        mPreview = findViewById(R.id.kit_preview);
        findViewById(R.id.kit_back).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                ((Activity) getContext()).onBackPressed();
            }
        });
        findViewById(R.id.kit_confirm).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnVideoConfimListener != null) {
                    mOnVideoConfimListener.onButton();
                }
            }
        });
    }

    public void initPlayer() {
        mPreview.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mPreview.isPlaying()) {
                    mPreview.pause();
                } else {
                    mPreview.start();
                }
            }
        });
    }

    /**
     * Shows this video; it also becomes the video the effect screens work on.
     */
    public void setVideoPath(String videoPath) {
        VideoEditerSDK.getInstance().setVideoSourse(videoPath);
        mPreview.setVideoPath(videoPath);
    }

    public void setOnVideoConfimListener(OnVideoConfimListener listener) {
        mOnVideoConfimListener = listener;
    }

    public void start() {
        mPreview.start();
    }

    public void stop() {
        mPreview.pause();
    }

    /**
     * Plays again from the start, showing the effects and the video's volume as they are now.
     */
    public void resetPlay() {
        mPreview.seekTo(0);
        mPreview.setVolume(DraftEditer.getInstance().getVideoVolume());
        mPreview.getEffectOverlay().invalidate();
        mPreview.start();
    }

    public void release() {
        mPreview.release();
    }

    public interface OnVideoConfimListener {
        /** The export button was tapped. */
        void onButton();
    }
}
