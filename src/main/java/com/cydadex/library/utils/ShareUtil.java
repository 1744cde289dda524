package com.cydadex.library.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.core.content.FileProvider;

import java.io.File;

/**
 * Shares a result file with another app through the system share sheet. The file goes out as a
 * content Uri of the app's FileProvider (authority "<package>.fileprovider", paths in
 * res/xml/file_paths.xml).
 */
public class ShareUtil {

    /**
     * The content Uri other apps may read the file through.
     */
    static Uri getUriForFile(Context context, File file) {
        return FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
    }

    public static void shareVideo(Activity activity, File file) {
        shareFile(activity, file, "video/*");
    }

    public static void shareMusic(Activity activity, File file) {
        shareFile(activity, file, "audio/*");
    }

    public static void shareGif(Activity activity, File file) {
        shareFile(activity, file, "image/gif");
    }

    private static void shareFile(Activity activity, File file, String mimeType) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType(mimeType);
        intent.putExtra(Intent.EXTRA_STREAM, getUriForFile(activity, file));
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        activity.startActivity(Intent.createChooser(intent, "分享到"));
    }
}
