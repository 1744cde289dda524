package com.cydadex.library.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.cydadex.library.R;

/**
 * The one progress dialog the long tasks show: a spinner with a message (showDialog), or a bar
 * with a percentage that the FFmpeg progress moves (showHorizontalDialog). It cannot be cancelled
 * by the user; the task closes it with onDismiss().
 */
public class AppProgressDialog {
    private static Dialog mDialog;
    private static TextView mTextMessage;
    private static ProgressBar mProgressBar;
    private static TextView mTextProgress;

    /**
     * A spinner with the message, for tasks without a measured progress.
     */
    public static void showDialog(Activity activity, String message) {
        show(activity, message, false);
    }

    /**
     * A progress bar from 0 % with the message.
     */
    public static void showHorizontalDialog(Activity activity, String message) {
        show(activity, message, true);
    }

    private static void show(Activity activity, String message, boolean horizontal) {
        onDismiss();
        View view = activity.getLayoutInflater().inflate(R.layout.app_progress_dialog, null);
        mTextMessage = view.findViewById(R.id.textMessage);
        mProgressBar = view.findViewById(R.id.progressHorizontal);
        mTextProgress = view.findViewById(R.id.textProgress);
        view.findViewById(R.id.progressCircle).setVisibility(horizontal ? View.GONE : View.VISIBLE);
        mProgressBar.setVisibility(horizontal ? View.VISIBLE : View.GONE);
        mTextProgress.setVisibility(horizontal ? View.VISIBLE : View.GONE);
        mTextMessage.setText(message);

        mDialog = new Dialog(activity);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialog.setContentView(view);
        mDialog.setCancelable(false);
        mDialog.setCanceledOnTouchOutside(false);
        mDialog.show();
    }

    /**
     * Replaces the message of the open dialog.
     */
    public static void setMessage(String message) {
        if (mDialog != null) {
            mTextMessage.setText(message);
        }
    }

    /**
     * Moves the bar of the open dialog to the given percentage.
     */
    public static void updateProgress(int progress) {
        if (mDialog != null) {
            mProgressBar.setProgress(progress);
            mTextProgress.setText(progress + "%");
        }
    }

    /**
     * Closes the open dialog, if any.
     */
    public static void onDismiss() {
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
        mDialog = null;
        mTextMessage = null;
        mProgressBar = null;
        mTextProgress = null;
    }
}
