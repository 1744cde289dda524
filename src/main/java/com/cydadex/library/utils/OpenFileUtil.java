package com.cydadex.library.utils;

import android.app.Activity;
import android.content.Intent;
import android.webkit.MimeTypeMap;

import java.io.File;
import java.util.Locale;

/**
 * Opens a file in the app the system has for its type (a GIF in the gallery, a PDF in a reader).
 */
public class OpenFileUtil {

    public static void openFile(Activity activity, File file) {
        String extension = FileUtils.parseFormat(file.getName()).toLowerCase(Locale.US);
        String mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(ShareUtil.getUriForFile(activity, file), mimeType != null ? mimeType : "*/*");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        activity.startActivity(intent);
    }
}
