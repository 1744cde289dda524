/*
 * Implements the HdSplash contract for a splash ad placed in a ViewGroup; callers register an
 * OnSplashListener through the setter, and onResume resets the ad-click flag.
 */
package com.cydadex.ad.taku;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

import com.cydadex.ad.HdSplash;
import com.cydadex.ad.OnSplashListener;

public class TakuSplash implements HdSplash {

    private static final String TAG = "TakuSplash";

    private ViewGroup viewGroup;
    /**
     * Bound to the main looper, so anything posted through it runs on the UI thread whatever
     * thread posts it.
     */
    private Handler handler = new Handler(Looper.getMainLooper());

    private boolean isClickAd = false;  // 点击广告标识
    private OnSplashListener onSplashListener = null;
    private Activity activity;

    @Override
    public void onResume() {
        if (isClickAd) {
            isClickAd = false;
        }
    }

    @Override
    public void initAd(ViewGroup viewGroup, Activity activity) {
    }

    @Override
    public void showAd() {
    }

    @Override
    public void setOnSplashListener(OnSplashListener onSplashListener) {
        this.onSplashListener = onSplashListener;
    }

    @Override
    public void onDesrtoy() {
    }
}
