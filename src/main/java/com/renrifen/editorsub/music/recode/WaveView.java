package com.renrifen.editorsub.music.recode;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.util.LinkedList;

/**
 * The live wave of a recording: one bar per volume value, the newest at the right, scrolling left,
 * over a baseline through the middle. Attributes (styleable WaveView): waveColor, baselineColor,
 * waveStokeWidth (bar width), space (gap between bars), maxValue (the volume of a full-height bar)
 * and invalidateTime (milliseconds between redraws while values arrive).
 */
public class WaveView extends View {
    private final LinkedList<Integer> mValues = new LinkedList<>();
    private final Paint mWavePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mBaselinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float mWaveStokeWidth;
    private float mSpace;
    private int mMaxValue;
    private int mInvalidateTime;
    private long mLastInvalidate;

    public WaveView(Context context) {
        this(context, null);
    }

    public WaveView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WaveView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;
        // The styleable of the aapt-generated R: the committed com.renrifen.editor.R cannot keep
        // its attr ids (BUILD-NOTES.md), every generated R shares the one resource table.
        TypedArray a = context.obtainStyledAttributes(attrs, com.cydadex.library.R.styleable.WaveView);
        mWavePaint.setColor(a.getColor(com.cydadex.library.R.styleable.WaveView_waveColor, Color.WHITE));
        mBaselinePaint.setColor(a.getColor(com.cydadex.library.R.styleable.WaveView_baselineColor, Color.WHITE));
        mWaveStokeWidth = a.getDimension(com.cydadex.library.R.styleable.WaveView_waveStokeWidth, 2 * density);
        mSpace = a.getDimension(com.cydadex.library.R.styleable.WaveView_space, 2 * density);
        mMaxValue = a.getInt(com.cydadex.library.R.styleable.WaveView_maxValue, 100);
        mInvalidateTime = a.getInt(com.cydadex.library.R.styleable.WaveView_invalidateTime, 50);
        a.recycle();
        mWavePaint.setStrokeWidth(mWaveStokeWidth);
        mWavePaint.setStrokeCap(Paint.Cap.ROUND);
        mBaselinePaint.setStrokeWidth(density);
    }

    /**
     * Adds the newest volume value (0 to maxValue) at the right end.
     */
    public void addData(int value) {
        mValues.add(Math.max(0, Math.min(value, mMaxValue)));
        int capacity = (int) (getWidth() / (mWaveStokeWidth + mSpace)) + 1;
        while (mValues.size() > Math.max(capacity, 1)) {
            mValues.removeFirst();
        }
        long now = System.currentTimeMillis();
        if (now - mLastInvalidate >= mInvalidateTime) {
            mLastInvalidate = now;
            invalidate();
        }
    }

    /**
     * Removes all bars, leaving the baseline.
     */
    public void clear() {
        mValues.clear();
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float centerY = getHeight() / 2f;
        canvas.drawLine(0, centerY, getWidth(), centerY, mBaselinePaint);
        float step = mWaveStokeWidth + mSpace;
        float x = getWidth() - mWaveStokeWidth / 2;
        for (int i = mValues.size() - 1; i >= 0 && x >= 0; i--) {
            float half = Math.max(mValues.get(i) * centerY / mMaxValue, mWaveStokeWidth / 2);
            canvas.drawLine(x, centerY - half, x, centerY + half, mWavePaint);
            x -= step;
        }
    }
}
