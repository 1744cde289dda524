/*
 * Implements the HdNative contract and exposes two public string keys, one naming a show scenario
 * and one for custom extras, that other code can reference without an instance.
 */
package com.cydadex.ad.taku;

import android.app.Activity;
import android.view.ViewGroup;

import com.cydadex.ad.HdNative;

public class TakuNative implements HdNative {
    final String TAG = "TakuNative";
    public static final String NATIVE_AD_SCENARIO = "native_ad_show_1";
    public static final String NATIVE_AD_SHOW_CUSTOM_EXT = "native_ad_show_custom_ext";

    @Override
    public void initAd(ViewGroup viewGroup, Activity activity) {
    }

    @Override
    public void showAd() {
    }

    @Override
    public void onResume() {
    }

    @Override
    public void desrtoy() {
    }
}
