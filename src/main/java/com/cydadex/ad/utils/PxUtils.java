/*
 * Converts pixels to dp by the display's density.
 */
package com.cydadex.ad.utils;

import android.content.Context;

/**
 * Conversions between pixels and density-independent pixels.
 */
public class PxUtils {

    public static int pxToDp(Context context, float px) {
        float density = context.getResources().getDisplayMetrics().density;
        // Adds 0.5 to round: 45 px at density 2 gives 23.
        return (int) (px / density + 0.5f);
    }
}
