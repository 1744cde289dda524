/*
 * Stand-in for com.xiaowu.privacyagreement.PrivacyDialog of the xiaowu privacy-agreement library
 * (not served): the first-run dialog asking for consent to the service agreement and privacy
 * policy. Both documents open from links in its text; it cannot be dismissed without a choice.
 */
package com.xiaowu.privacyagreement;

import android.app.Activity;
import android.app.Dialog;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.databinding.DataBindingUtil;

import com.xiaowu.privacyagreement.databinding.DialogPrivacyAgreementBinding;

public class PrivacyDialog extends Dialog {

    public interface OnPrivacyBtnClickListener {
        void onNotAgree();

        void onAgree();
    }

    private final Activity mActivity;
    private final DialogPrivacyAgreementBinding mBinding;
    private OnPrivacyBtnClickListener mOnPrivacyBtnClickListener;

    public PrivacyDialog(Activity activity) {
        super(activity);
        mActivity = activity;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(activity),
                R.layout.dialog_privacy_agreement, null, false);
        setContentView(mBinding.getRoot());
        setCancelable(false);
        setCanceledOnTouchOutside(false);

        mBinding.textPrivacyMessage.setText(buildMessage());
        mBinding.textPrivacyMessage.setMovementMethod(LinkMovementMethod.getInstance());
        mBinding.btnAgree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (mOnPrivacyBtnClickListener != null) {
                    mOnPrivacyBtnClickListener.onAgree();
                }
            }
        });
        mBinding.btnNotAgree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (mOnPrivacyBtnClickListener != null) {
                    mOnPrivacyBtnClickListener.onNotAgree();
                }
            }
        });
    }

    public void setOnPrivacyBtnClickListener(OnPrivacyBtnClickListener listener) {
        mOnPrivacyBtnClickListener = listener;
    }

    @Override
    public void show() {
        super.show();
        // 85% of the screen width, so the text reads comfortably.
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = (int) (mActivity.getResources().getDisplayMetrics().widthPixels * 0.85f);
        getWindow().setAttributes(params);
    }

    /**
     * The message with 《服务协议》 and 《隐私政策》 as links to AreementActivity.
     */
    private SpannableString buildMessage() {
        String message = mActivity.getString(R.string.privacy_dialog_message);
        SpannableString text = new SpannableString(message);
        addLink(text, message, mActivity.getString(R.string.privacy_dialog_link_service), 1);
        addLink(text, message, mActivity.getString(R.string.privacy_dialog_link_privacy), 0);
        return text;
    }

    private void addLink(SpannableString text, String message, String link, final int type) {
        int start = message.indexOf(link);
        text.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                AreementActivity.start(mActivity, type);
            }
        }, start, start + link.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }
}
