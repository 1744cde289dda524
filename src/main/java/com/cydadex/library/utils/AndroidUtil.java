package com.cydadex.library.utils;

import android.os.Build;

/**
 * Checks of the Android version the app runs on.
 */
public class AndroidUtil {

    /**
     * Android 7.0 (API 24) or later, where file:// Uris may no longer leave the app.
     */
    public static boolean isNougatOrLater() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N;
    }
}
