/*
 * Holds the GDT ad slot IDs and app ID as final constants; unlike the CSJ config, they cannot be
 * changed at runtime.
 */
package com.cydadex.ad.gdt;

public class GdtAdConfig {
    //广点通广告ID;
    //开屏广告
    public static final String AD_OPEN_SCREEN_ID = "YOUR_GDT_OPEN_SCREEN_ID";

    //视频广告
    public static final String AD_VIDEO = "YOUR_GDT_VIDEO_ID";

    //banner广告
    public static final String AD_BANNERID = "YOUR_GDT_BANNER_ID";

    //广点通appId;
    public static final String AD_APPID = "YOUR_GDT_APP_ID";

    //广点native
    public static final String AD_NATIVE_AD = "YOUR_GDT_NATIVE_AD_ID";
}
