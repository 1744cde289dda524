/*
 * Lazily created singleton whose init hands the context and the SDK-init callback straight to
 * initAd.
 */
package com.cydadex.ad.gdt;

import android.content.Context;

import com.cydadex.ad.OnAdSdkInitCallback;

/**
 * 广点通广告管理类.
 */

public class GDTAdManage {
    private static GDTAdManage adManage;

    /**
     * 获取单例广告管理类.
     *
     * @return
     */
    public static GDTAdManage getAdManage() {
        if (adManage == null) {
            adManage = new GDTAdManage();
        }
        return adManage;
    }

    /**
     * 初始化广点通广告.
     *
     * @param context
     */
    public void init(Context context, OnAdSdkInitCallback onAdSdkInitCallback) {
        initAd(context, onAdSdkInitCallback);
    }

    /**
     * 初始化广告.
     *
     * @param context
     */
    private void initAd(Context context, OnAdSdkInitCallback onAdSdkInitCallback) {
    }
}
