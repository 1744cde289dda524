/*
 * Holds the static string identifiers for the app and each ad slot; other classes read them
 * directly, as TakuRewardVideoActivity reads AD_VIDEO.
 */
package com.cydadex.ad.taku;

public class TakuAdConfig {

    // 应用配置
    static String TAKU_APP_KEY = "YOUR_TAKU_APP_KEY";
    static String APPID = "YOUR_TAKU_APP_ID";

    // 创意ID
    public static String AD_BANNERID = "b690984e8b3065";
    public static String AD_VIDEO = "b690984e985380";
    public static String AD_OPEN_SCREEN_ID = "b690984e808177";
    public static String AD_NATIVE = "b68ff6577c707c";
}
