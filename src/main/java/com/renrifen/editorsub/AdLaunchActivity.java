/*
 * Shows a splash ad and closes itself when the ad reports that it is done. Setup runs from
 * initViews through serviceAgreement to checkPermission, which creates the SplashManage, binds it
 * to the layout's ad container and registers the listener. The listener's toNextActivity only
 * finishes this activity, so control returns to whatever activity lies beneath it. start() sets
 * FLAG_ACTIVITY_CLEAR_TOP, so an instance already in the task has the activities above it cleared
 * rather than a second copy being stacked.
 */
package com.renrifen.editorsub;

import android.app.Activity;
import android.content.Intent;

import com.renrifen.editor.databinding.ActivityLaunchBinding;
import com.cydadex.ad.OnSplashListener;
import com.cydadex.ad.SplashManage;
import com.cydadex.library.R;
import com.cydadex.library.base.BaseActivity;

public class AdLaunchActivity extends BaseActivity<ActivityLaunchBinding>{

    public static void start(Activity activity) {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.setClass(activity, com.renrifen.editorsub.AdLaunchActivity.class);
        activity.startActivity(intent);
    }

    private SplashManage mSplashManage = null;

    @Override
    public void initStatusBar(int statusBarColor, boolean setLightStatusBar) {
        // Ignores both passed arguments and always asks the base class's three-argument overload
        // for black and white with the light flag off.
        super.initStatusBar(R.color.black, R.color.white, false);
    }

    @Override
    protected int getLayoutId() {
        return com.renrifen.editor.R.layout.activity_launch;
    }
    @Override
    protected void initViews() {
        serviceAgreement();
    }

    private void serviceAgreement() {
        checkPermission();
    }

    private void checkPermission() {
        // A fresh SplashManage is built on each call; initAd must get the container and activity
        // before the listener is set and showAd is called.
        mSplashManage = new SplashManage();
        mSplashManage.initAd(getBinding().linearAdSplash, getActivity());
        mSplashManage.setOnSplashListener(mOnSplashListener);
        mSplashManage.showAd();
    }
    OnSplashListener mOnSplashListener = new OnSplashListener() {
        @Override
        public void toNextActivity() {
            toMainNextActivity();
        }

        @Override
        public void toNextAdActivity() {
        }
    };
    private void toMainNextActivity() {
        finish();
    }

    /**
     * Because super is not called, the back key does nothing here, and the screen can only close
     * through the ad listener.
     */
    @Override
    public void onBackPressed() {
    }

    @Override
    protected void setListener() {
    }

    @Override
    public void initData() {
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The resume is forwarded only once checkPermission has created the manager.
        if (mSplashManage != null) {
            mSplashManage.onResume();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mSplashManage = null;
    }
}
