/*
 * Lets the user choose a start and an end time with two seek bars whose progress is in
 * milliseconds, and fills a strip with thumbnails while the view is attached. setDuration sets
 * both bars' maximum and resets the span. Each bar's listener pulls its bar back when it would
 * cross the other, updates the time labels and reports moves made by the user.
 */
package com.belralix.hd.editor.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.belralix.hd.editor.R;
import com.belralix.hd.editor.media.VideoEditerSDK;
import com.belralix.hd.editor.utils.LoadFrameTask;
import com.cydadex.library.utils.StringUtils;

/**
 * Picks a span of the video: its thumbnails above a start and an end slider. The start never
 * passes the end.
 */
public class TimeRangeView extends LinearLayout {
    private final LinearLayout mThumbs;
    private final SeekBar mStartBar;
    private final SeekBar mEndBar;
    private final TextView mStartText;
    private final TextView mEndText;
    private OnRangeChangedListener mListener;

    /**
     * Each frame becomes an equal-width image added at the end of the strip, in arrival order; a
     * null bitmap leaves an empty slot.
     */
    private final LoadFrameTask.OnLoadFrameListener mThumbnailListener = new LoadFrameTask.OnLoadFrameListener() {
        @Override
        public void onFrameReady(long ptsMs, Bitmap bitmap) {
            ImageView imageView = new ImageView(getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setImageBitmap(bitmap);
            mThumbs.addView(imageView, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }

        @Override
        public void onFinish() {
        }
    };

    public TimeRangeView(Context context) {
        this(context, null);
    }

    public TimeRangeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.editor_time_range, this, true);
        mThumbs = findViewById(R.id.range_thumbs);
        mStartBar = findViewById(R.id.range_start);
        mEndBar = findViewById(R.id.range_end);
        mStartText = findViewById(R.id.range_start_text);
        mEndText = findViewById(R.id.range_end_text);
        mStartBar.setOnSeekBarChangeListener(new BarListener(true));
        mEndBar.setOnSeekBarChangeListener(new BarListener(false));
    }

    /**
     * The video's length; the span starts as the whole video.
     */
    public void setDuration(long durationMs) {
        // The max is set before the progress because a SeekBar clamps its progress to its max.
        // Millisecond values are cast to int here.
        mStartBar.setMax((int) durationMs);
        mEndBar.setMax((int) durationMs);
        // The start is set to 0 before the end moves, so the end's guard never finds the start
        // past it. Changes made in code arrive with fromUser false, so the range listener is not
        // called for them.
        mStartBar.setProgress(0);
        mEndBar.setProgress((int) durationMs);
        updateText();
    }

    public long getStartMs() {
        // Progress is already in milliseconds because each bar's max is the duration.
        return mStartBar.getProgress();
    }

    public long getEndMs() {
        return mEndBar.getProgress();
    }

    public void setOnRangeChangedListener(OnRangeChangedListener listener) {
        mListener = listener;
    }

    private void updateText() {
        mStartText.setText(StringUtils.formatDuration(mStartBar.getProgress()));
        mEndText.setText(StringUtils.formatDuration(mEndBar.getProgress()));
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Cleared first so that attaching the view again does not add a second row of thumbnails.
        mThumbs.removeAllViews();
        VideoEditerSDK.getInstance().loadThumbnails(mThumbnailListener);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Unregisters the listener that was given on attach, before the view leaves the window.
        VideoEditerSDK.getInstance().removeThumbnailListener(mThumbnailListener);
        super.onDetachedFromWindow();
    }

    private class BarListener implements SeekBar.OnSeekBarChangeListener {
        private final boolean mIsStart;

        BarListener(boolean isStart) {
            mIsStart = isStart;
        }

        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            // A start dragged past the end is set back to the end; for example, with the end at
            // 5000, a start of 6000 becomes 5000. That setProgress calls this method again with
            // the clamped value and fromUser false, which updates the labels, and the return skips
            // the rest of this call.
            if (mIsStart && progress > mEndBar.getProgress()) {
                seekBar.setProgress(mEndBar.getProgress());
                return;
            }
            // Same guard for the end, which may not go below the start.
            if (!mIsStart && progress < mStartBar.getProgress()) {
                seekBar.setProgress(mStartBar.getProgress());
                return;
            }
            updateText();
            // Only drags by the user are reported; progress set in code, including the clamping
            // above, is not reported.
            if (fromUser && mListener != null) {
                mListener.onRangeChanged(getStartMs(), getEndMs(), mIsStart);
            }
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
        }
    }

    public interface OnRangeChangedListener {
        /**
         * @param startMoved whether the start (or else the end) was moved
         */
        void onRangeChanged(long startMs, long endMs, boolean startMoved);
    }
}
