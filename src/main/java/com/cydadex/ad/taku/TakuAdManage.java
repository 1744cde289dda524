package com.cydadex.ad.taku;

import android.content.Context;

import com.cydadex.ad.OnAdSdkInitCallback;

/**
 * Taku广告管理类.
 */

public class TakuAdManage {
    /**
     * Holds the context from the latest init call; each call overwrites it.
     */
    private Context context;
    private static TakuAdManage adManage;

    /**
     * 获取单例广告管理类.
     *
     * @return
     */
    public static TakuAdManage getAdManage() {
        // Created lazily on first call and shared afterwards.
        if (adManage == null) {
            adManage = new TakuAdManage();
        }
        return adManage;
    }

    /**
     * 初始化Taku广告.
     *
     * @param context
     */
    public void init(Context context, OnAdSdkInitCallback onAdSdkInitCallback) {
        this.context = context;
        // The callback is passed unchanged to initAd.
        initAd(context, onAdSdkInitCallback);
    }

    /**
     * 初始化广告. This version links no Taku SDK (app id TakuAdConfig.APPID), so, as with
     * GDTAdManage, nothing starts and the callback is never told of a finished start-up.
     *
     * @param context
     */
    private void initAd(Context context, OnAdSdkInitCallback onAdSdkInitCallback) {
    }
}
