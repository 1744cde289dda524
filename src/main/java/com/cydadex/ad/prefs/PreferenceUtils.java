/*
 * Reads and writes string settings in the app's default SharedPreferences, fetching that store
 * anew on each call.
 */
package com.cydadex.ad.prefs;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * The ad module's settings, kept in the app's default SharedPreferences.
 */
public class PreferenceUtils {
    private static SharedPreferences prefs(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

    public static String getPrefString(Context context, String key, String defaultValue) {
        return prefs(context).getString(key, defaultValue);
    }

    public static void setPrefString(Context context, String key, String value) {
        // apply updates memory at once and writes to disk later, so a following getPrefString
        // already sees the value.
        prefs(context).edit().putString(key, value).apply();
    }
}
