package com.cydadex.library.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.text.TextUtils;

import java.io.File;

/**
 * Hands work to other apps: the store, the app's system settings, the video and music players.
 */
public class IntentUtils {

    /**
     * Opens the store page of a package. With a market package (e.g. a vendor's store) the page
     * opens in that app; with "" the system lets the user pick a store.
     */
    public static void goAppShop(Activity activity, String packageName, String marketPackage) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName));
        if (!TextUtils.isEmpty(marketPackage)) {
            intent.setPackage(marketPackage);
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
    }

    /**
     * Opens the system's details screen of this app, where its permissions are set.
     */
    public static void toSelfSetting(Activity activity) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", activity.getPackageName(), null));
        activity.startActivity(intent);
    }

    /**
     * Plays a video file in a player app.
     */
    public static void playVideo(Activity activity, String path) {
        activity.startActivity(viewIntent(activity, path, "video/*"));
    }

    /**
     * Plays an audio file in a music app; the context may be the application.
     */
    public static void playMusic(Context context, String path) {
        Intent intent = viewIntent(context, path, "audio/*");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    private static Intent viewIntent(Context context, String path, String mimeType) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(ShareUtil.getUriForFile(context, new File(path)), mimeType);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        return intent;
    }
}
