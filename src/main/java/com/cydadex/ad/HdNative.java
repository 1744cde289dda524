package com.cydadex.ad;

import android.app.Activity;
import android.view.ViewGroup;

/**
 * A native ad of one platform.
 */
public interface HdNative {
    void initAd(ViewGroup viewGroup, Activity activity);

    void showAd();

    void onResume();

    void desrtoy();
}
