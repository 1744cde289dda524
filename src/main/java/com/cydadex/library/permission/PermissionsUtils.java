package com.cydadex.library.permission;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

/**
 * Checks runtime permissions.
 */
public class PermissionsUtils {

    /**
     * Answers the callers' question "is nothing missing?": true when every one of the permissions
     * is granted, false as soon as one is not. The callers ask for the permissions on
     * {@code !lacksPermissions(...)}.
     */
    public static boolean lacksPermissions(Context context, String[] permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }
}
