/*
 * Stand-in for com.luozm.captcha.dialog.SlideVerifyDialog of the luozm captcha library (not
 * served): a slide-to-verify dialog. Dragging the slider to the end passes; letting go earlier
 * puts it back. It cannot be dismissed otherwise.
 */
package com.luozm.captcha.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

public class SlideVerifyDialog {

    public interface OnSlideVerifyListener {
        void verifyPass();
    }

    private final Activity mActivity;
    private final boolean mShow;
    private final OnSlideVerifyListener mListener;
    private AlertDialog mDialog;

    /**
     * @param show whether the check is asked for at all; showDialog does nothing when false
     */
    public SlideVerifyDialog(Activity activity, boolean show, OnSlideVerifyListener listener) {
        mActivity = activity;
        mShow = show;
        mListener = listener;
    }

    public void showDialog() {
        if (!mShow) {
            return;
        }
        int padding = dp(20);
        LinearLayout content = new LinearLayout(mActivity);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setPadding(padding, padding, padding, padding);

        TextView hint = new TextView(mActivity);
        hint.setText("向右拖动滑块完成验证");
        hint.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        hint.setGravity(Gravity.CENTER);
        content.addView(hint, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        SeekBar slider = new SeekBar(mActivity);
        slider.setMax(100);
        LinearLayout.LayoutParams sliderParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, dp(48));
        sliderParams.topMargin = dp(16);
        content.addView(slider, sliderParams);

        mDialog = new AlertDialog.Builder(mActivity)
                .setTitle("安全验证")
                .setView(content)
                .setCancelable(false)
                .create();
        slider.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (progress == seekBar.getMax()) {
                    mDialog.dismiss();
                    mListener.verifyPass();
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Let go before the end: start again.
                if (seekBar.getProgress() < seekBar.getMax()) {
                    seekBar.setProgress(0);
                }
            }
        });
        mDialog.show();
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                mActivity.getResources().getDisplayMetrics());
    }
}
