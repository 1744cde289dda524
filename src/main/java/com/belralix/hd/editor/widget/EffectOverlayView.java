/*
 * On every draw it reads the pasters, texts and subtitles from three manager singletons. It draws
 * each one whose inclusive start-to-end span holds the time set by setTime, then draws the single
 * pending item on top whatever the time. Frame coordinates become view pixels through the view's
 * width over 720 and its height over 1280, and text sizes go through the video width set by
 * setVideoWidth. Touches move the pending item in frame units and are refused when there is no
 * pending item.
 */
package com.belralix.hd.editor.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.belralix.hd.editor.model.TXPaster;
import com.belralix.hd.editor.paster.TCPasterViewInfoManager;
import com.belralix.hd.editor.widget.bubble.TCBubbleViewInfoManager;
import com.belralix.hd.editor.widget.bubble.TCTextViewInfoManager;
import com.belralix.hd.editor.widget.subtitle.SubTitleUnit;
import com.belralix.hd.editor.widget.subtitle.SubtitleText;
import com.cydadex.library.application.BaseApplication;
import com.cydadex.library.utils.FileUtils;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * Lies over the shown video and draws the pasters, texts and subtitles of the edit that show at
 * the current time, where and as large as VideoGenerateKit burns them in: positions on the
 * editor's 720 x 1280 frame are scaled to this view's size, paster pictures by its width over 720,
 * and text sizes as for a video of the shown width. The item being placed (the pending one) is
 * always drawn, framed, and moves with the finger.
 */
public class EffectOverlayView extends View {
    private static final float FRAME_WIDTH = 720f;
    private static final float FRAME_HEIGHT = 1280f;

    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mBitmapPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    private final Paint mFramePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Fonts are kept by file name so that each file is loaded only once.
     */
    private final Map<String, Typeface> mTypefaces = new HashMap<>();
    /**
     * Reused by every draw call so that onDraw does not allocate a rectangle per item.
     */
    private final RectF mRect = new RectF();

    private int mVideoWidth;
    private long mTimeMs;
    /**
     * At most one of the pending text and the pending paster is set; each setter below clears the
     * other.
     */
    private SubTitleUnit mPendingText;
    private TXPaster mPendingPaster;
    /**
     * The last touch point in view pixels; each move applies only the change since this point.
     */
    private float mLastX;
    private float mLastY;

    public EffectOverlayView(Context context) {
        this(context, null);
    }

    public EffectOverlayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mFramePaint.setStyle(Paint.Style.STROKE);
        mFramePaint.setColor(Color.WHITE);
        mFramePaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
        mFramePaint.setPathEffect(new DashPathEffect(new float[]{12, 8}, 0));
    }

    /**
     * The width of the video as it is shown (turned upright), which text sizes depend on.
     */
    public void setVideoWidth(int videoWidth) {
        mVideoWidth = videoWidth;
        invalidate();
    }

    public void setTime(long timeMs) {
        mTimeMs = timeMs;
        invalidate();
    }

    public void setPendingText(SubTitleUnit unit) {
        mPendingText = unit;
        mPendingPaster = null;
        invalidate();
    }

    public void setPendingPaster(TXPaster paster) {
        mPendingPaster = paster;
        mPendingText = null;
        invalidate();
    }

    public void clearPending() {
        mPendingText = null;
        mPendingPaster = null;
        invalidate();
    }

    /**
     * The width and height of the text's box, in units of the 720 x 1280 frame.
     */
    public float[] measureText(SubtitleText subtitleText) {
        // Before layout there is no size to convert by, so the box is reported as empty.
        if (getWidth() == 0 || getHeight() == 0) {
            return new float[]{0, 0};
        }
        setUpTextPaint(subtitleText);
        Paint.FontMetrics fm = mTextPaint.getFontMetrics();
        // Converts pixels back to frame units, the inverse of the draw scale. For example, 270 px
        // of text in a 540-wide view is 270 * 720 / 540 = 360 units. The height is the line height
        // from ascent to descent.
        return new float[]{mTextPaint.measureText(subtitleText.getText()) * FRAME_WIDTH / getWidth(),
                (fm.descent - fm.ascent) * FRAME_HEIGHT / getHeight()};
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (getWidth() == 0 || getHeight() == 0) {
            return;
        }
        // In the order the generated video gets them: pasters, texts over them, then subtitles.
        for (TXPaster paster : TCPasterViewInfoManager.getInstance().getTXPasterList()) {
            // Both ends are inclusive, so an item ending at 5000 still shows at exactly 5000 ms.
            if (paster.startTime <= mTimeMs && mTimeMs <= paster.endTime) {
                drawPaster(canvas, paster, false);
            }
        }
        // Only a count is passed; drawUnits then fetches each unit by index from the manager that
        // the flag selects.
        drawUnits(canvas, TCTextViewInfoManager.getInstance().size(), false);
        drawUnits(canvas, TCBubbleViewInfoManager.getInstance().size(), true);
        // The pending item is drawn last and regardless of the current time, so it stays visible
        // while it is being placed.
        if (mPendingPaster != null) {
            drawPaster(canvas, mPendingPaster, true);
        }
        if (mPendingText != null) {
            drawText(canvas, mPendingText, true);
        }
    }

    private void drawUnits(Canvas canvas, int count, boolean subtitles) {
        for (int i = 0; i < count; i++) {
            SubTitleUnit unit = subtitles ? TCBubbleViewInfoManager.getInstance().get(i)
                    : TCTextViewInfoManager.getInstance().get(i);
            if (unit.startTime <= mTimeMs && mTimeMs <= unit.endTime) {
                drawText(canvas, unit, false);
            }
        }
    }

    private void drawPaster(Canvas canvas, TXPaster paster, boolean framed) {
        Bitmap image = paster.pasterImage;
        // A missing or recycled picture is skipped instead of being drawn.
        if (image == null || image.isRecycled()) {
            return;
        }
        // Both sides of the picture use the width scale, which keeps its proportions, while the
        // top is scaled by height. For example, in a 540 x 960 view the scale is 0.75, so a 200 x
        // 100 picture at (100, 200) covers 75,150 to 225,225.
        float scale = getWidth() / FRAME_WIDTH;
        float left = paster.frame.x * scale;
        float top = paster.frame.y / FRAME_HEIGHT * getHeight();
        mRect.set(left, top, left + image.getWidth() * scale, top + image.getHeight() * scale);
        canvas.drawBitmap(image, null, mRect, mBitmapPaint);
        if (framed) {
            canvas.drawRect(mRect, mFramePaint);
        }
    }

    private void drawText(Canvas canvas, SubTitleUnit unit, boolean framed) {
        SubtitleText subtitleText = unit.subtitleText;
        // Empty text draws nothing, not even the frame of a pending item.
        if (TextUtils.isEmpty(subtitleText.getText())) {
            return;
        }
        // Converts shadow offsets and stroke width from video pixels to view pixels, using the
        // same ratio that setUpTextPaint uses for the size. The max avoids dividing by zero before
        // setVideoWidth has been called.
        float viewScale = getWidth() / (float) Math.max(mVideoWidth, 1);
        setUpTextPaint(subtitleText);
        Paint.FontMetrics fm = mTextPaint.getFontMetrics();
        float left = unit.x / FRAME_WIDTH * getWidth();
        float top = unit.y / FRAME_HEIGHT * getHeight();
        // For centred units, y is the middle of the line, so the top moves up by half the line
        // height.
        if (unit.isLeftCenter) {
            top -= (fm.descent - fm.ascent) / 2;
        }
        // Ascent is negative, so the baseline lies one ascent below the top.
        float baseline = top - fm.ascent;
        // The outline pass carries the shadow and is drawn first; the plain fill is drawn over it,
        // so the fill covers the inner half of the stroke.
        if (subtitleText.isConfigShadowOrStroke()) {
            mTextPaint.setShadowLayer(1, subtitleText.shadowDx * viewScale, subtitleText.shadowDy * viewScale,
                    subtitleText.shadowColor);
            mTextPaint.setStyle(Paint.Style.STROKE);
            // For example, strokeWidth 7 with a 540-wide view and a 1080-wide video gives 7 / 3.5
            // * 0.5 * 2 = 2 px.
            mTextPaint.setStrokeWidth(subtitleText.strokeWidth / 3.5f * viewScale * 2);
            mTextPaint.setColor(subtitleText.strokeColor);
            canvas.drawText(subtitleText.getText(), left, baseline, mTextPaint);
            mTextPaint.clearShadowLayer();
            mTextPaint.setStyle(Paint.Style.FILL);
            mTextPaint.setColor(subtitleText.getColor());
        }
        canvas.drawText(subtitleText.getText(), left, baseline, mTextPaint);
        if (framed) {
            // The frame fits the text's measured width and exactly one line height.
            mRect.set(left, top, left + mTextPaint.measureText(subtitleText.getText()), top + fm.descent - fm.ascent);
            canvas.drawRect(mRect, mFramePaint);
        }
    }

    /**
     * The text paint at the size the text gets in the video (textSize for videos 1080 or more
     * wide, textSize / 1.3 below), scaled to this view.
     */
    private void setUpTextPaint(SubtitleText subtitleText) {
        // The floor of 1 keeps the divisions below valid before the video width is known.
        int videoWidth = Math.max(mVideoWidth, 1);
        // For example, textSize 48 in a 720-wide video becomes 48 / 1.3 ≈ 36.9 px, and in a
        // 540-wide view that is 36.9 * 540 / 720 ≈ 27.7 px.
        float videoSize = videoWidth >= 1080 ? subtitleText.textSize : subtitleText.textSize / 1.3f;
        // The reset drops any stroke, shadow and typeface left by an earlier drawText, so each
        // item starts from the defaults.
        mTextPaint.reset();
        mTextPaint.setAntiAlias(true);
        mTextPaint.setTextSize(videoSize * getWidth() / videoWidth);
        mTextPaint.setColor(subtitleText.getColor());
        mTextPaint.setStyle(Paint.Style.FILL);
        Typeface typeface = getTypeface(subtitleText.getTtfName());
        // Bold is applied both as a bold typeface and as fake bold, so it still shows when the
        // font has no bold style.
        mTextPaint.setTypeface(subtitleText.isBold ? Typeface.create(typeface, Typeface.BOLD) : typeface);
        mTextPaint.setFakeBoldText(subtitleText.isBold);
    }

    private Typeface getTypeface(String ttfName) {
        if (TextUtils.isEmpty(ttfName)) {
            return Typeface.DEFAULT;
        }
        Typeface typeface = mTypefaces.get(ttfName);
        // Created the first time a name is used and kept for the life of this view.
        if (typeface == null) {
            File font = new File(FileUtils.getCacheFilesDir(BaseApplication.getApp(), "cache"), ttfName);
            typeface = Typeface.createFromFile(font);
            mTypefaces.put(ttfName, typeface);
        }
        return typeface;
    }

    /**
     * Drags the pending item; with none, touches pass on to the views below.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false here lets touches reach the views below, such as the preview's click
        // that pauses and resumes playback.
        if ((mPendingText == null && mPendingPaster == null) || getWidth() == 0 || getHeight() == 0) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mLastX = event.getX();
                mLastY = event.getY();
                // Stops a scrolling parent from taking over the drag.
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                // Converts finger movement from pixels to frame units; for example, 27 px across a
                // 540-wide view is 36 units.
                float dx = (event.getX() - mLastX) * FRAME_WIDTH / getWidth();
                float dy = (event.getY() - mLastY) * FRAME_HEIGHT / getHeight();
                mLastX = event.getX();
                mLastY = event.getY();
                if (mPendingText != null) {
                    // Clamping keeps the top-left corner inside the frame, though the rest of the
                    // item can still reach past the right or bottom edge.
                    mPendingText.x = clamp(mPendingText.x + dx, FRAME_WIDTH);
                    mPendingText.y = clamp(mPendingText.y + dy, FRAME_HEIGHT);
                } else {
                    mPendingPaster.frame.x = clamp(mPendingPaster.frame.x + dx, FRAME_WIDTH);
                    mPendingPaster.frame.y = clamp(mPendingPaster.frame.y + dy, FRAME_HEIGHT);
                }
                invalidate();
                return true;
            default:
                // Other actions in the gesture are consumed so that the drag stays with this view.
                return true;
        }
    }

    private static float clamp(float value, float max) {
        return Math.max(0, Math.min(value, max));
    }
}
