/*
 * Lazily created singleton whose init keeps the given context and then asks AdPersonalManage for
 * the personalized-ad recommendation setting.
 */
package com.cydadex.ad.csj;

import android.content.Context;

import com.cydadex.ad.AdPersonalManage;

/**
 * 穿山甲广告管理类.
 */

public class CsjAdManage {
    private Context context;
    private static CsjAdManage adManage;

    /**
     * 获取单例广告管理类.
     *
     * @return
     */
    public static CsjAdManage getAdManage() {
        if (adManage == null) {
            adManage = new CsjAdManage();
        }
        return adManage;
    }

    /**
     * 初始化穿山甲广告.
     *
     * @param context
     */
    public void init(Context context) {
        this.context = context;
        initCSJAd(context);
    }

    /**
     * 读取个性化广告推荐设置.
     *
     * @param context
     */
    private void initCSJAd(Context context) {
        // The value returned by this call is not used here.
        AdPersonalManage.getInstance().isAdPersonalRecommend(context);
    }
}
