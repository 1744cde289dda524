package com.cydadex.ad;

/**
 * A banner ad of one platform, driven by BannerManage.
 */
public interface HdBanner {
    void load();

    void onResume();

    void onStop();

    void destroy();

    void stopBannerAd();
}
