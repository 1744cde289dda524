/*
 * Banner holder that tracks pause and exit state through the host activity's lifecycle callbacks.
 * It also offers a Runnable that stops the banner once the daily click limit is reached. That
 * Runnable uses the non-counting isRewardVideoClickAd, so running it never calls addClickCount.
 */
package com.cydadex.ad.csj;

import android.app.Activity;
import android.os.Handler;
import android.view.ViewGroup;

import com.cydadex.ad.HdBanner;
import com.cydadex.ad.click.AdClickManage;
import com.cydadex.ad.utils.PxUtils;
import com.cydadex.ad.utils.ScreenUtils;

public class CsjBanner implements HdBanner {
    private Activity activity;
    private ViewGroup viewGroup = null;
    /**
     * new Handler() binds to the Looper of the constructing thread, so the banner must be built on
     * a thread that has one, such as the main thread.
     */
    private Handler handler = new Handler();

    private boolean isPauseAd = false;
    private boolean isExitAd = false;

    public CsjBanner(Activity activity, ViewGroup viewGroup) {
        this.viewGroup = viewGroup;
        this.activity = activity;
    }

    @Override
    public void load() {
        // Converts the screen width to dp, but the result is not kept.
        PxUtils.pxToDp(activity.getApplication(), ScreenUtils.getScreenWidth(activity.getApplication()));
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

    //点击次数超限时停止banner广告
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            boolean isClick = AdClickManage.getAdClickManage().isRewardVideoClickAd(activity.getApplication());
            if (!isClick) {
                stopBannerAd();
            }
        }
    };

    @Override
    public void stopBannerAd() {

    }
}
