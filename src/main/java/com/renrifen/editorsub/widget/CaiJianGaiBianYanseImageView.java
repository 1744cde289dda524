package com.renrifen.editorsub.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * The image view of the crop screens.
 * <p>
 * With a picture it is one of the crop option icons (free, 1:1, 3:4, 9:16, 16:9), whose colour the
 * screen changes with setColorFilter to mark the chosen option.
 * <p>
 * Without a picture it is the crop frame laid over the video preview, at the preview's size: it
 * draws a rectangle with the outside dimmed, which the user moves by dragging inside it and
 * resizes by dragging a corner. setAspect fixes the rectangle's width/height ratio (-1: free),
 * setRectWidthOrHeight gives it a size, and getCropRect hands it out in this view's pixels, which
 * the screens scale to video pixels.
 */
public class CaiJianGaiBianYanseImageView extends AppCompatImageView {

    private static final int TOUCH_NONE = 0;
    private static final int TOUCH_MOVE = 1;
    private static final int TOUCH_LEFT_TOP = 2;
    private static final int TOUCH_RIGHT_TOP = 3;
    private static final int TOUCH_LEFT_BOTTOM = 4;
    private static final int TOUCH_RIGHT_BOTTOM = 5;

    private final Rect mCropRect = new Rect();
    /**
     * Width / height of the rectangle; -1 leaves it free.
     */
    private float mAspect = -1f;

    private final Paint mMaskPaint = new Paint();
    private final Paint mBorderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mCornerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private int mTouchMode = TOUCH_NONE;
    private float mLastX;
    private float mLastY;
    private final int mMinSize;
    private final int mCornerTouchSize;
    private final int mCornerLength;

    public CaiJianGaiBianYanseImageView(Context context) {
        this(context, null);
    }

    public CaiJianGaiBianYanseImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CaiJianGaiBianYanseImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;
        mMinSize = (int) (40 * density);
        mCornerTouchSize = (int) (24 * density);
        mCornerLength = (int) (16 * density);

        mMaskPaint.setColor(Color.argb(140, 0, 0, 0));
        mMaskPaint.setStyle(Paint.Style.FILL);

        mBorderPaint.setColor(Color.WHITE);
        mBorderPaint.setStyle(Paint.Style.STROKE);
        mBorderPaint.setStrokeWidth(2 * density);

        mCornerPaint.setColor(Color.WHITE);
        mCornerPaint.setStyle(Paint.Style.STROKE);
        mCornerPaint.setStrokeWidth(4 * density);

        mLinePaint.setColor(Color.argb(150, 255, 255, 255));
        mLinePaint.setStyle(Paint.Style.STROKE);
        mLinePaint.setStrokeWidth(1 * density);
    }

    /**
     * A view without a picture is the crop frame; one with a picture is an option icon.
     */
    private boolean isCropFrame() {
        return getDrawable() == null;
    }

    /**
     * The crop rectangle in this view's pixels.
     */
    public Rect getCropRect() {
        return new Rect(mCropRect);
    }

    /**
     * Fixes the rectangle's width/height ratio (-1 for free) and sets it to the largest rectangle
     * of that ratio, centred in the view.
     */
    public void setAspect(float aspect) {
        mAspect = aspect;
        resetCropRect(getWidth(), getHeight());
        invalidate();
    }

    /**
     * Gives the rectangle this size in pixels (at most the view's size), centred in the view.
     */
    public void setRectWidthOrHeight(int width, int height) {
        int w = Math.min(width, getWidth());
        int h = Math.min(height, getHeight());
        int left = (getWidth() - w) / 2;
        int top = (getHeight() - h) / 2;
        mCropRect.set(left, top, left + w, top + h);
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        resetCropRect(w, h);
    }

    private void resetCropRect(int viewWidth, int viewHeight) {
        int w = viewWidth;
        int h = viewHeight;
        if (mAspect > 0 && viewWidth > 0 && viewHeight > 0) {
            if ((float) viewWidth / viewHeight > mAspect) {
                w = Math.round(viewHeight * mAspect);
            } else {
                h = Math.round(viewWidth / mAspect);
            }
        }
        int left = (viewWidth - w) / 2;
        int top = (viewHeight - h) / 2;
        mCropRect.set(left, top, left + w, top + h);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!isCropFrame() || mCropRect.isEmpty()) {
            return;
        }
        int width = getWidth();
        int height = getHeight();
        Rect r = mCropRect;
        // The outside of the rectangle is dimmed.
        canvas.drawRect(0, 0, width, r.top, mMaskPaint);
        canvas.drawRect(0, r.bottom, width, height, mMaskPaint);
        canvas.drawRect(0, r.top, r.left, r.bottom, mMaskPaint);
        canvas.drawRect(r.right, r.top, width, r.bottom, mMaskPaint);
        // Thirds.
        float thirdW = r.width() / 3f;
        float thirdH = r.height() / 3f;
        for (int i = 1; i < 3; i++) {
            canvas.drawLine(r.left + thirdW * i, r.top, r.left + thirdW * i, r.bottom, mLinePaint);
            canvas.drawLine(r.left, r.top + thirdH * i, r.right, r.top + thirdH * i, mLinePaint);
        }
        canvas.drawRect(r, mBorderPaint);
        // Corner handles.
        int c = Math.min(mCornerLength, Math.min(r.width(), r.height()) / 2);
        canvas.drawLine(r.left, r.top, r.left + c, r.top, mCornerPaint);
        canvas.drawLine(r.left, r.top, r.left, r.top + c, mCornerPaint);
        canvas.drawLine(r.right, r.top, r.right - c, r.top, mCornerPaint);
        canvas.drawLine(r.right, r.top, r.right, r.top + c, mCornerPaint);
        canvas.drawLine(r.left, r.bottom, r.left + c, r.bottom, mCornerPaint);
        canvas.drawLine(r.left, r.bottom, r.left, r.bottom - c, mCornerPaint);
        canvas.drawLine(r.right, r.bottom, r.right - c, r.bottom, mCornerPaint);
        canvas.drawLine(r.right, r.bottom, r.right, r.bottom - c, mCornerPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isCropFrame()) {
            return super.onTouchEvent(event);
        }
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mTouchMode = touchModeAt(x, y);
                mLastX = x;
                mLastY = y;
                if (mTouchMode == TOUCH_NONE) {
                    return false;
                }
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                if (mTouchMode == TOUCH_MOVE) {
                    moveBy(Math.round(x - mLastX), Math.round(y - mLastY));
                } else if (mTouchMode != TOUCH_NONE) {
                    resizeTo(x, y);
                }
                mLastX = x;
                mLastY = y;
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mTouchMode = TOUCH_NONE;
                return true;
            default:
                return true;
        }
    }

    private int touchModeAt(float x, float y) {
        Rect r = mCropRect;
        if (near(x, y, r.left, r.top)) return TOUCH_LEFT_TOP;
        if (near(x, y, r.right, r.top)) return TOUCH_RIGHT_TOP;
        if (near(x, y, r.left, r.bottom)) return TOUCH_LEFT_BOTTOM;
        if (near(x, y, r.right, r.bottom)) return TOUCH_RIGHT_BOTTOM;
        if (r.contains((int) x, (int) y)) return TOUCH_MOVE;
        return TOUCH_NONE;
    }

    private boolean near(float x, float y, int px, int py) {
        return Math.abs(x - px) <= mCornerTouchSize && Math.abs(y - py) <= mCornerTouchSize;
    }

    /**
     * Moves the rectangle, keeping it inside the view.
     */
    private void moveBy(int dx, int dy) {
        Rect r = mCropRect;
        dx = Math.max(-r.left, Math.min(dx, getWidth() - r.right));
        dy = Math.max(-r.top, Math.min(dy, getHeight() - r.bottom));
        r.offset(dx, dy);
    }

    /**
     * Drags the touched corner to (x, y); the opposite corner stays where it is.
     */
    private void resizeTo(float x, float y) {
        Rect r = mCropRect;
        boolean left = mTouchMode == TOUCH_LEFT_TOP || mTouchMode == TOUCH_LEFT_BOTTOM;
        boolean top = mTouchMode == TOUCH_LEFT_TOP || mTouchMode == TOUCH_RIGHT_TOP;
        int anchorX = left ? r.right : r.left;
        int anchorY = top ? r.bottom : r.top;
        // Room between the fixed corner and the view's edge on the dragged side.
        int roomX = left ? anchorX : getWidth() - anchorX;
        int roomY = top ? anchorY : getHeight() - anchorY;
        int minW = Math.min(mMinSize, roomX);
        int minH = Math.min(mMinSize, roomY);
        int w = clamp(Math.round(left ? anchorX - x : x - anchorX), minW, roomX);
        int h = clamp(Math.round(top ? anchorY - y : y - anchorY), minH, roomY);
        if (mAspect > 0) {
            // The width leads; the height follows the ratio, and both shrink to fit the room.
            h = Math.round(w / mAspect);
            if (h > roomY) {
                h = roomY;
                w = Math.round(h * mAspect);
            }
        }
        int newLeft = left ? anchorX - w : anchorX;
        int newTop = top ? anchorY - h : anchorY;
        r.set(newLeft, newTop, newLeft + w, newTop + h);
    }

    private static int clamp(int value, int min, int max) {
        return Math.max(min, Math.min(value, max));
    }
}
