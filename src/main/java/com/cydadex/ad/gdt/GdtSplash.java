package com.cydadex.ad.gdt;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

import com.cydadex.ad.HdSplash;
import com.cydadex.ad.OnSplashListener;

/**
 * 广点通开屏广告. This version links no ad SDK, so there is never a splash ad to show: showAd
 * hands straight on to the next screen.
 */
public class GdtSplash implements HdSplash {

    private static final String TAG = "GdtSplash";

    private ViewGroup viewGroup;
    /**
     * Bound to the main looper, so the listener runs on the UI thread whatever thread calls showAd.
     */
    private Handler handler = new Handler(Looper.getMainLooper());

    private boolean isClickAd = false;  // 点击广告标识
    private OnSplashListener onSplashListener = null;
    private Activity activity;

    @Override
    public void onResume() {
        // The click flag is cleared on resume, so it only lasts until the next resume.
        if (isClickAd) {
            isClickAd = false;
        }
    }

    @Override
    public void initAd(ViewGroup viewGroup, Activity activity) {
        this.viewGroup = viewGroup;
        this.activity = activity;
    }

    @Override
    public void showAd() {
        // No ad was loaded, so the splash ends at once, as it would when the ad fails to load.
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (onSplashListener != null) {
                    onSplashListener.toNextActivity();
                }
            }
        });
    }

    @Override
    public void setOnSplashListener(OnSplashListener onSplashListener) {
        this.onSplashListener = onSplashListener;
    }

    @Override
    public void onDesrtoy() {
        handler.removeCallbacksAndMessages(null);
    }
}
