package com.cydadex.library.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

import com.cydadex.library.application.BaseApplication;

import java.util.Locale;

/**
 * Texts the screens show: the app's name and version, times and colours.
 */
public class StringUtils {

    /**
     * The app's label as the launcher shows it.
     */
    public static String getAppName(Context context) {
        PackageManager packageManager = context.getPackageManager();
        ApplicationInfo applicationInfo = context.getApplicationInfo();
        return packageManager.getApplicationLabel(applicationInfo).toString();
    }

    /**
     * The versionName of this package, e.g. "1.0.0".
     */
    public static String getAppVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /**
     * Milliseconds as "mm:ss" ("h:mm:ss" from one hour on), e.g. 65000 gives "01:05". FFmpeg also
     * reads this form as a start time.
     */
    public static String formatDuration(int ms) {
        int totalSeconds = ms / 1000;
        int hours = totalSeconds / 3600;
        int minutes = totalSeconds / 60 % 60;
        int seconds = totalSeconds % 60;
        if (hours > 0) {
            return String.format(Locale.US, "%d:%02d:%02d", hours, minutes, seconds);
        }
        return String.format(Locale.US, "%02d:%02d", minutes, seconds);
    }

    /**
     * Milliseconds as the player's "HH:mm:ss", e.g. 65000 gives "00:01:05".
     */
    public static String videoFormatDuration(int ms) {
        int totalSeconds = ms / 1000;
        return String.format(Locale.US, "%02d:%02d:%02d",
                totalSeconds / 3600, totalSeconds / 60 % 60, totalSeconds % 60);
    }

    /**
     * Milliseconds as an SRT timestamp "HH:mm:ss,SSS", e.g. 65250 gives "00:01:05,250".
     */
    public static String subtitleFormatDuration(int ms) {
        int totalSeconds = ms / 1000;
        return String.format(Locale.US, "%02d:%02d:%02d,%03d",
                totalSeconds / 3600, totalSeconds / 60 % 60, totalSeconds % 60, ms % 1000);
    }

    /**
     * The next rotation a quarter turn on: 0, 90, 180, 270, then back to 0.
     */
    public static int VideoRotation(int rotation) {
        return (rotation + 90) % 360;
    }

    /**
     * A colour resource as its colour int.
     */
    public static int getColorValue(int colorRes) {
        return ContextCompat.getColor(BaseApplication.getApp(), colorRes);
    }
}
