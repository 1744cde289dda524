/*
 * Implements the HdBanner contract for a banner placed in a caller-supplied ViewGroup, keeping
 * that container and an application context for later use.
 */
package com.cydadex.ad.taku;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import com.cydadex.ad.HdBanner;

/**
 * Description Taku Banner
 */
public class TakuBanner implements HdBanner {

    private static final String TAG = "TakuBanner";

    private ViewGroup viewGroup;
    private Context context;

    public TakuBanner(ViewGroup viewGroup, Activity context) {
        this.viewGroup = viewGroup;
        // Stores the Application, not the Activity, so this object does not keep the activity
        // itself alive.
        this.context = context.getApplication();
    }

    @Override
    public void load() {
    }

    @Override
    public void stopBannerAd() {
    }

    @Override
    public void onResume() {
    }

    @Override
    public void onStop() {
    }

    @Override
    public void destroy() {
    }
}
