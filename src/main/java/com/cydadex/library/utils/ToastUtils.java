package com.cydadex.library.utils;

import android.widget.Toast;

import com.cydadex.library.application.BaseApplication;

/**
 * Short messages to the user, shown over whatever screen is open.
 */
public class ToastUtils {

    public static void showToast(String message) {
        Toast.makeText(BaseApplication.getApp(), message, Toast.LENGTH_SHORT).show();
    }
}
