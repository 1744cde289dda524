package com.cydadex.ad;

import android.app.Activity;
import android.view.ViewGroup;

/**
 * A splash ad of one platform, driven by SplashManage.
 */
public interface HdSplash {
    void onResume();

    void initAd(ViewGroup viewGroup, Activity activity);

    void showAd();

    void setOnSplashListener(OnSplashListener onSplashListener);

    void onDesrtoy();
}
