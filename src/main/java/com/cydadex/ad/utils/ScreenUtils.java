package com.cydadex.ad.utils;

import android.content.Context;

/**
 * Screen measurements.
 */
public class ScreenUtils {

    /**
     * The screen width in pixels.
     */
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
