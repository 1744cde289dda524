package com.renrifen.editorsub.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.ContextCompat;

/**
 * The cover picker's selector, laid over the strip of video thumbnails: a box one thumbnail wide
 * (setViewWidth) that the user drags along the strip (a tap moves it there). Its position is read
 * as a fraction of the strip's width (getRectLeft, 0 at the start of the video), which the screen
 * turns into the cover's time. While it moves the listener gets OnScrollBorder with the box's
 * left and right edges as fractions; when the finger lifts, onScrollStateChange.
 */
public class ThumbnailSelTimeView extends View {

    public interface OnScrollBorderListener {
        /**
         * The box is moving; its edges as fractions of the width.
         */
        void OnScrollBorder(float start, float end);

        /**
         * The box has been let go.
         */
        void onScrollStateChange();
    }

    private int mViewWidth;
    private float mRectLeft;
    private float mTouchOffset;
    private OnScrollBorderListener mListener;
    private final Paint mBorderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mMaskPaint = new Paint();

    public ThumbnailSelTimeView(Context context) {
        this(context, null);
    }

    public ThumbnailSelTimeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ThumbnailSelTimeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;
        mBorderPaint.setColor(ContextCompat.getColor(context, com.cydadex.library.R.color.theme_color));
        mBorderPaint.setStyle(Paint.Style.STROKE);
        mBorderPaint.setStrokeWidth(3 * density);
        mMaskPaint.setColor(Color.argb(110, 0, 0, 0));
    }

    /**
     * The width of the box in pixels.
     */
    public void setViewWidth(int viewWidth) {
        mViewWidth = viewWidth;
        invalidate();
    }

    public void setOnScrollBorderListener(OnScrollBorderListener listener) {
        mListener = listener;
    }

    /**
     * The box's left edge as a fraction of this view's width.
     */
    public float getRectLeft() {
        return mRectLeft / getWidth();
    }

    /**
     * The box's right edge as a fraction of this view's width.
     */
    public float getRectRight() {
        return (mRectLeft + mViewWidth) / getWidth();
    }

    private void moveBoxTo(float left) {
        mRectLeft = Math.max(0f, Math.min(left, getWidth() - mViewWidth));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int height = getHeight();
        float right = mRectLeft + mViewWidth;
        canvas.drawRect(0, 0, mRectLeft, height, mMaskPaint);
        canvas.drawRect(right, 0, getWidth(), height, mMaskPaint);
        float half = mBorderPaint.getStrokeWidth() / 2f;
        canvas.drawRect(mRectLeft + half, half, right - half, height - half, mBorderPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (x >= mRectLeft && x <= mRectLeft + mViewWidth) {
                    mTouchOffset = x - mRectLeft;
                } else {
                    // A tap beside the box centres it under the finger.
                    mTouchOffset = mViewWidth / 2f;
                    moveBoxTo(x - mTouchOffset);
                    notifyMoving();
                }
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                moveBoxTo(x - mTouchOffset);
                notifyMoving();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mListener != null) {
                    mListener.onScrollStateChange();
                }
                return true;
            default:
                return true;
        }
    }

    private void notifyMoving() {
        if (mListener != null) {
            mListener.OnScrollBorder(getRectLeft(), getRectRight());
        }
    }
}
