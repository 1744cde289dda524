/*
 * Entry screen that makes startup wait for stored privacy consent, then shows a splash ad or, with
 * ads turned off, just pauses before opening MainActivity. serviceAgreement reads the "privacy"
 * preference. Without consent it shows a PrivacyDialog: agreeing stores the flag, tells the
 * application and continues to checkPermission, while refusing finishes the activity. Both the
 * ad-free path in checkPermission and the splash listener end in toMainActivity, which starts
 * MainActivity and finishes this screen. A single Handler carries every delay and is emptied in
 * onDestroy.
 */
package com.renrifen.editorsub;

import android.os.Handler;

import com.renrifen.editor.R;
import com.renrifen.editor.databinding.ActivityLaunchBinding;
import com.renrifen.editorsub.application.VeApplication;
import com.cydadex.ad.AdManage;
import com.cydadex.ad.OnAdSdkInitCallback;
import com.cydadex.ad.OnSplashListener;
import com.cydadex.ad.SplashManage;
import com.cydadex.library.base.BaseActivity;
import com.cydadex.library.prefs.PreferenceUtils;
import com.xiaowu.privacyagreement.PrivacyDialog;

public class LaunchActivity extends BaseActivity<ActivityLaunchBinding> {
    private SplashManage splashManage = null;
    /**
     * Preference key for the consent flag; a missing key reads as false, so the dialog appears
     * until the user has agreed once.
     */
    private final String PRIVACY = "privacy";
    private PrivacyDialog mPrivacyDialog = null;
    /**
     * Created with no looper argument, so it posts to the thread that builds the activity;
     * onDestroy sets it to null, so nothing may post to it after that.
     */
    private Handler handler = new Handler();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_launch;
    }

    @Override
    protected void initViews() {
        getBinding().textTilte1.setText(getString(R.string.app_name) + " ");
        serviceAgreement();
    }


    @Override
    public void initStatusBar(int statusBarColor, boolean setLightStatusBar) {
        // The passed arguments are ignored: the status bar always gets black with white and the
        // light flag off.
        super.initStatusBar(com.cydadex.library.R.color.black, com.cydadex.library.R.color.white, false);
    }

    @Override
    protected void setListener() {

    }

    @Override
    public void initData() {

    }

    private void serviceAgreement() {
        // The consent check happens before any ad code runs, so the ad SDK is not touched until
        // the user has agreed.
        boolean isAgreePrivacy = PreferenceUtils.getPrefBoolean(getApplication(), PRIVACY, false);
        if (!isAgreePrivacy) {
            mPrivacyDialog = new PrivacyDialog(this);
            mPrivacyDialog.setOnPrivacyBtnClickListener(onPrivacyBtnClickListener);
            mPrivacyDialog.show();
        } else {
            checkPermission();
        }
    }

    PrivacyDialog.OnPrivacyBtnClickListener onPrivacyBtnClickListener = new PrivacyDialog.OnPrivacyBtnClickListener() {
        @Override
        public void onNotAgree() {
            finish();
        }

        @Override
        public void onAgree() {
            // The flag is saved before continuing, so later launches skip the dialog and go
            // straight to checkPermission.
            PreferenceUtils.setPrefBoolean(getApplication(), PRIVACY, true);
            VeApplication.Companion.getVeApp().agreePrivacyPolicy();
            checkPermission();
        }
    };

    private void checkPermission() {
        // After 1500 ms: if ads are enabled, the splash is shown at once when the SDK is already
        // initialised, or else from an init-success callback; if ads are disabled, a further 2000
        // ms is posted, giving 3.5 s in all before MainActivity opens.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (AdManage.getAdManage().isShowAd()) {
                    if (AdManage.getAdManage().isInitAdSuccess()) {
                        showAd();
                    } else {
                        // No failure callback is registered here, so the screen advances only when
                        // initialisation succeeds.
                        AdManage.getAdManage().setAdInitCallback(new OnAdSdkInitCallback() {
                            @Override
                            public void initSuccess() {
                                showAd();
                            }
                        });
                    }
                } else {
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            toMainActivity();
                        }
                    }, 2000);
                }
            }
        }, 1500);
    }

    private void showAd() {
        // Held in a field so that onResume can forward to it.
        splashManage = new SplashManage();
        splashManage.initAd(getBinding().linearAdSplash, this);
        splashManage.setOnSplashListener(mOnSplashListener);
        splashManage.showAd();
    }

    OnSplashListener mOnSplashListener = new OnSplashListener() {
        @Override
        public void toNextActivity() {
            toMainActivity();
        }

        @Override
        public void toNextAdActivity() {

        }
    };


    private void toNextActivity() {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                toMainActivity();
            }
        }, 2000);
    }

    private void toMainActivity() {
        // Starting MainActivity before finish keeps the app from dropping to an empty task in
        // between.
        MainActivity.Companion.start(getActivity());
        finish();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A null token matches every pending runnable, so a queued delayed navigation cannot start
        // MainActivity after this screen is gone.
        handler.removeCallbacksAndMessages(null);
        handler = null;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The field stays null on the ad-free path and while the SDK is still initialising, hence
        // the check.
        if (splashManage != null) {
            splashManage.onResume();
        }
    }

}
