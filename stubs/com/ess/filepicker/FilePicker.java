/*
 * Stand-in for ess FilePicker's com.ess.filepicker.FilePicker (not served): starts
 * FileBrowserActivity, whose result (an ArrayList<EssFile> under "extra_result_selection") comes
 * back to the activity's onActivityResult under the request code.
 */
package com.ess.filepicker;

import android.app.Activity;
import android.content.Intent;

public final class FilePicker {
    private final Activity mActivity;
    private int mRequestCode;

    private FilePicker(Activity activity) {
        mActivity = activity;
    }

    public static FilePicker from(Activity activity) {
        return new FilePicker(activity);
    }

    /** Picks by browsing the folders of the storage. */
    public FilePicker chooseForBrowser() {
        return this;
    }

    /** One file only (the browser returns the file tapped). */
    public FilePicker isSingle() {
        return this;
    }

    public FilePicker requestCode(int requestCode) {
        mRequestCode = requestCode;
        return this;
    }

    public void start() {
        mActivity.startActivityForResult(new Intent(mActivity, FileBrowserActivity.class), mRequestCode);
    }
}
