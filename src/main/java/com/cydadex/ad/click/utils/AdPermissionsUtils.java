package com.cydadex.ad.click.utils;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

/**
 * Permission checks for the ad click records.
 */
public class AdPermissionsUtils {

    /**
     * True as soon as one of the permissions is not granted (AdClickManage reads ad.txt only when
     * none is missing).
     */
    public static boolean lacksPermissions(Context context, String... permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return true;
            }
        }
        return false;
    }
}
