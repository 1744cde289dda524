/*
 * Holds the CSJ ad slot IDs and app ID as public static fields that are not final, so callers can
 * replace them at runtime.
 */
package com.cydadex.ad.csj;

public class CsjAdConfig {
    //穿山甲广告ID;
    //开屏广告
    public static String AD_OPEN_SCREEN_ID = "YOUR_CSJ_OPEN_SCREEN_ID";

    //视频广告
    public static String AD_VIDEO = "YOUR_CSJ_VIDEO_ID";

    //banner广告
    public static String AD_BANNERID = "YOUR_CSJ_BANNER_ID";
    //穿山甲appId;
    public static String AD_APPID = "YOUR_CSJ_APP_ID";
    //穿山甲native广告
    public static String AD_NATIVE_AD = "YOUR_CSJ_NATIVE_AD_ID";
}
