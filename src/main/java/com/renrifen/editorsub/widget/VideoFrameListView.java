/*
 * Drawing, touch handling and the millisecond callbacks all share the range, kept as two fractions
 * of the width, so a new view size changes no time. init resets the duration, slot count, frames
 * and range, and addBitmap appends one frame. onDraw centre-crops each loaded frame into its slot,
 * then dims outside the range and paints the borders and handles. ACTION_DOWN chooses the handle
 * nearest the finger. Later moves drag only that handle, clamped so the range stays inside 0..1
 * and at least MIN_RANGE_MS long.
 */
package com.renrifen.editorsub.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.qiniu.pili.droid.shortvideo.PLMediaFile;

import java.util.ArrayList;
import java.util.List;

/**
 * The frame strip of the clip screens: the video's frames side by side (frameCount slots across
 * the width, filled by addBitmap as the screen loads them), with a left and a right handle that
 * choose a time range. The part outside the range is dimmed. The range is reported in milliseconds
 * of the video: while a handle moves through onVideoRangeMoreChanged, and when it is let go through
 * onVideoRangeChanged. At first the range is the whole video.
 */
public class VideoFrameListView extends View {

    public interface OnVideoRangeChangedListener {
        /**
         * A handle has been touched.
         */
        void onVideoRangeChangeKeyDown();

        /**
         * A handle is moving; times in milliseconds.
         */
        void onVideoRangeMoreChanged(long startTime, long endTime);

        /**
         * A handle has been let go; times in milliseconds.
         */
        void onVideoRangeChanged(long startTime, long endTime);
    }

    private static final int HANDLE_NONE = 0;
    private static final int HANDLE_LEFT = 1;
    private static final int HANDLE_RIGHT = 2;
    /**
     * The shortest range the handles leave, in milliseconds.
     */
    private static final long MIN_RANGE_MS = 1000;

    private final List<Bitmap> mBitmaps = new ArrayList<>();
    /**
     * Starts at 1 so the slot width in onDraw is defined before init runs.
     */
    private int mFrameCount = 1;
    /**
     * Zero until init; onTouchEvent refuses touches while it is not positive.
     */
    private long mDurationMs;
    /**
     * The range as fractions of the width (0..1).
     */
    private float mStartFraction = 0f;
    private float mEndFraction = 1f;
    /**
     * Which handle the current gesture drags; HANDLE_NONE makes the later events of that gesture
     * do nothing.
     */
    private int mTouchHandle = HANDLE_NONE;
    private OnVideoRangeChangedListener mListener;

    private final Paint mBitmapPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private final Paint mMaskPaint = new Paint();
    private final Paint mHandlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mBorderPaint = new Paint();
    private final Paint mGripPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int mHandleWidth;
    /**
     * How far in pixels (24 dp) a down may land from a handle's centre and still grab it.
     */
    private final int mTouchSlop;
    /**
     * Reused on every onDraw so drawing allocates no rectangles.
     */
    private final Rect mSrc = new Rect();
    private final RectF mDst = new RectF();

    public VideoFrameListView(Context context) {
        this(context, null);
    }

    public VideoFrameListView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VideoFrameListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;
        mHandleWidth = (int) (14 * density);
        mTouchSlop = (int) (24 * density);
        int themeColor = ContextCompat.getColor(context, com.cydadex.library.R.color.theme_color);
        mMaskPaint.setColor(Color.argb(160, 0, 0, 0));
        mHandlePaint.setColor(themeColor);
        mBorderPaint.setColor(themeColor);
        mBorderPaint.setStyle(Paint.Style.FILL);
        mGripPaint.setColor(Color.WHITE);
        mGripPaint.setStrokeWidth(2 * density);
        setBackgroundColor(Color.DKGRAY);
    }

    /**
     * Starts the strip for this video: frameCount slots, no frames yet, the whole video selected.
     */
    public void init(Context context, PLMediaFile mediaFile, int frameCount) {
        mDurationMs = mediaFile.getDurationMs();
        mFrameCount = frameCount;
        mBitmaps.clear();
        mStartFraction = 0f;
        mEndFraction = 1f;
        invalidate();
    }

    /**
     * Puts a frame in the next free slot.
     */
    public void addBitmap(Bitmap bitmap) {
        // Frames fill slots in the order they arrive; any beyond frameCount are kept but never
        // drawn.
        mBitmaps.add(bitmap);
        // postInvalidate rather than invalidate, so the call also works off the UI thread.
        postInvalidate();
    }

    public void setOnVideoRangeChangedListener(OnVideoRangeChangedListener listener) {
        mListener = listener;
    }

    private long startTimeMs() {
        // Truncates toward zero: with a 10000 ms video and a start fraction of 0.12345 the start
        // time is 1234 ms.
        return (long) (mStartFraction * mDurationMs);
    }

    private long endTimeMs() {
        return (long) (mEndFraction * mDurationMs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth();
        int height = getHeight();
        // Nothing is drawn before layout gives the view a size, when the slot ratio would be
        // undefined.
        if (width == 0 || height == 0) {
            return;
        }
        float slot = width / (float) mFrameCount;
        for (int i = 0; i < mBitmaps.size() && i < mFrameCount; i++) {
            Bitmap bitmap = mBitmaps.get(i);
            // A recycled bitmap cannot be drawn, so its slot keeps showing the background.
            if (bitmap.isRecycled()) {
                continue;
            }
            // Centre crop of the frame into its slot.
            mDst.set(i * slot, 0, (i + 1) * slot, height);
            float dstRatio = mDst.width() / mDst.height();
            int bw = bitmap.getWidth();
            int bh = bitmap.getHeight();
            // Frame wider than the slot: keep the full height and cut the width. A 1280x720 frame
            // in a 100x200 slot gives dstRatio 0.5 and w 360, so source x runs from 460 to 820.
            if ((float) bw / bh > dstRatio) {
                int w = Math.round(bh * dstRatio);
                mSrc.set((bw - w) / 2, 0, (bw - w) / 2 + w, bh);
            } else {
                // Frame taller than the slot: keep the full width and cut the height to bw /
                // dstRatio, centred vertically.
                int h = Math.round(bw / dstRatio);
                mSrc.set(0, (bh - h) / 2, bw, (bh - h) / 2 + h);
            }
            canvas.drawBitmap(bitmap, mSrc, mDst, mBitmapPaint);
        }

        float left = mStartFraction * width;
        float right = mEndFraction * width;
        canvas.drawRect(0, 0, left, height, mMaskPaint);
        canvas.drawRect(right, 0, width, height, mMaskPaint);
        // The top and bottom borders are a quarter of a handle thick.
        float border = mHandleWidth / 4f;
        canvas.drawRect(left, 0, right, border, mBorderPaint);
        canvas.drawRect(left, height - border, right, height, mBorderPaint);
        // The handles lie inside the range, each against its end.
        canvas.drawRect(left, 0, left + mHandleWidth, height, mHandlePaint);
        canvas.drawRect(right - mHandleWidth, 0, right, height, mHandlePaint);
        // Each grip line spans the middle third of the height, centred in its handle.
        float gripTop = height / 3f;
        float gripBottom = height * 2 / 3f;
        canvas.drawLine(left + mHandleWidth / 2f, gripTop, left + mHandleWidth / 2f, gripBottom, mGripPaint);
        canvas.drawLine(right - mHandleWidth / 2f, gripTop, right - mHandleWidth / 2f, gripBottom, mGripPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int width = getWidth();
        // Without a size or a duration there is no range to edit, so the gesture is refused.
        if (width == 0 || mDurationMs <= 0) {
            return false;
        }
        float x = event.getX();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN: {
                // The centres of the handles as drawn, each half a handle inside its end of the
                // range.
                float leftCenter = mStartFraction * width + mHandleWidth / 2f;
                float rightCenter = mEndFraction * width - mHandleWidth / 2f;
                float toLeft = Math.abs(x - leftCenter);
                float toRight = Math.abs(x - rightCenter);
                // With density 3 the slop is 72 px, so a down 80 px from both centres is refused
                // and this view gets no more events of that gesture.
                if (Math.min(toLeft, toRight) > mTouchSlop) {
                    mTouchHandle = HANDLE_NONE;
                    return false;
                }
                // When both handles are in reach, as with a short range, a tie goes to the left
                // handle.
                mTouchHandle = toLeft <= toRight ? HANDLE_LEFT : HANDLE_RIGHT;
                if (getParent() != null) {
                    // Keeps a scrolling parent from taking the drag away.
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                if (mListener != null) {
                    mListener.onVideoRangeChangeKeyDown();
                }
                return true;
            }
            case MotionEvent.ACTION_MOVE: {
                if (mTouchHandle == HANDLE_NONE) {
                    return false;
                }
                // The minimum gap as a fraction: with a 4000 ms video it is 0.25. A video shorter
                // than MIN_RANGE_MS caps it at 1, which pins the handles to the whole width.
                float minGap = Math.min(1f, MIN_RANGE_MS / (float) mDurationMs);
                if (mTouchHandle == HANDLE_LEFT) {
                    // The handle stays centred under the finger, so the left edge lies half a
                    // handle to its left; the right handle mirrors this.
                    float fraction = (x - mHandleWidth / 2f) / width;
                    mStartFraction = Math.max(0f, Math.min(fraction, mEndFraction - minGap));
                } else {
                    float fraction = (x + mHandleWidth / 2f) / width;
                    mEndFraction = Math.min(1f, Math.max(fraction, mStartFraction + minGap));
                }
                invalidate();
                if (mListener != null) {
                    mListener.onVideoRangeMoreChanged(startTimeMs(), endTimeMs());
                }
                return true;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL: {
                // An up that ends a gesture which grabbed no handle reports nothing.
                if (mTouchHandle == HANDLE_NONE) {
                    return false;
                }
                // Cleared so a stray move after the gesture cannot drag a handle.
                mTouchHandle = HANDLE_NONE;
                if (mListener != null) {
                    mListener.onVideoRangeChanged(startTimeMs(), endTimeMs());
                }
                return true;
            }
            default:
                // Other actions, such as a second pointer, are taken without effect.
                return true;
        }
    }
}
