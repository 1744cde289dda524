/*
 * Banner holder for the GDT platform that records pause and exit state through the host's
 * lifecycle callbacks. It can also build layout params that size a banner to the full screen
 * width.
 */
package com.cydadex.ad.gdt;

import android.app.Activity;
import android.graphics.Point;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.cydadex.ad.HdBanner;

/**
 * 广点通banner广告.
 */

public class GdtBanner implements HdBanner {
    private Activity activity;
    private ViewGroup viewGroup = null;
    private boolean isPauseAd = false;
    private boolean isExitAd = false;

    public GdtBanner(Activity activity, ViewGroup viewGroup) {
        this.viewGroup = viewGroup;
        this.activity = activity;
    }

    private FrameLayout.LayoutParams getUnifiedBannerLayoutParams(Activity activity) {
        Point screenSize = new Point();
        activity.getWindowManager().getDefaultDisplay().getSize(screenSize);
        // The height is the width divided by 6.4 and rounded, giving a 6.4:1 banner. For example,
        // a 1080 px wide display gives 1080 / 6.4 = 168.75, which rounds to 169 px.
        return new FrameLayout.LayoutParams(screenSize.x, Math.round(screenSize.x / 6.4f));
    }

    @Override
    public void load() {
    }


    @Override
    public void onResume() {
        isPauseAd = false;
    }

    @Override
    public void onStop() {
        isPauseAd = true;
    }

    @Override
    public void destroy() {
        isExitAd = true;
    }

    @Override
    public void stopBannerAd() {

    }
}
