/*
 * Mutable settings bean for the ad module. It holds flags for showing ads, lifting the click
 * limit, forcing click verification and enabling VIP, plus a free-use count, a VIP price, a pay
 * key and the chosen ad platform. The ad platform is one of the PLATFORM_ codes.
 */
package com.cydadex.ad.model;

/**
 * 全局设置文件;
 */

public class ConfigAd {
    //显示广告.
    private boolean isShowAd = false;
    //关闭点击广告限制.
    private boolean isCloseClickAdLimit = false;
    //是否强制验证点击广告.
    private boolean isVerifyDialog = true;

    //初始免费次数.
    private int freeCount = 2;
    //是否开启会员.
    private boolean isOpenVip = true;
    //微信支付apiKey.
    private String weiXinPayApiKey = "YOUR_WEIXIN_PAY_API_KEY";

    //穿山甲
    public static final int PLATFORM_CSJ = 0;
    //快手
    public static final int PLATFORM_KS = 1;
    //广点通
    public static final int PLATFORM_GDT = 2;
    //Taku
    public static final int PLATFORM_TAKU = 4;
    //支付.
    public static final int PLATFORM_PAY = 5;

    //广告平台.
    private int adPlatform = 2;

    //vip收费.
    private int vipPrice = 1980;


    /**
     * Defaults to 2.
     */
    public int getFreeCount() {
        return freeCount;
    }

    public void setFreeCount(int freeCount) {
        this.freeCount = freeCount;
    }

    /**
     * Defaults to true.
     */
    public boolean isOpenVip() {
        return isOpenVip;
    }

    public void setOpenVip(boolean openVip) {
        isOpenVip = openVip;
    }

    /**
     * Starts false, so this reports no ad display until setShowAd(true) is called.
     */
    public boolean isShowAd() {
        return isShowAd;
    }

    public void setShowAd(boolean showAd) {
        isShowAd = showAd;
    }

    /**
     * Defaults to false.
     */
    public boolean isCloseClickAdLimit() {
        return isCloseClickAdLimit;
    }

    public void setCloseClickAdLimit(boolean closeClickAdLimit) {
        isCloseClickAdLimit = closeClickAdLimit;
    }

    /**
     * Defaults to true.
     */
    public boolean isVerifyDialog() {
        return isVerifyDialog;
    }

    public void setVerifyDialog(boolean verifyDialog) {
        isVerifyDialog = verifyDialog;
    }

    public String getWeiXinPayApiKey() {
        return weiXinPayApiKey;
    }

    public void setWeiXinPayApiKey(String weiXinPayApiKey) {
        this.weiXinPayApiKey = weiXinPayApiKey;
    }

    /**
     * Defaults to 1980; no unit is defined here.
     */
    public int getVipPrice() {
        return vipPrice;
    }

    public void setVipPrice(int vipPrice) {
        this.vipPrice = vipPrice;
    }

    /**
     * Defaults to 2, which equals PLATFORM_GDT. The codes are 0, 1, 2, 4 and 5, with no 3.
     */
    public int getAdPlatform() {
        return adPlatform;
    }

    /**
     * Accepts any int, including values that match no PLATFORM_ constant.
     */
    public void setAdPlatform(int adPlatform) {
        this.adPlatform = adPlatform;
    }
}
