package com.cydadex.library.utils;

import android.app.Activity;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.provider.Settings;
import android.webkit.MimeTypeMap;

import com.cydadex.library.application.BaseApplication;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Locale;

/**
 * The app's directories and the file work around them: sizes, copies, deletes, and handing saved
 * results to the device's media store so the gallery sees them.
 */
public class FileUtils {

    /**
     * The app's own root: its external files directory, or its internal files directory when no
     * external storage is mounted.
     */
    private static File getAppRootDir(Context context) {
        File dir = context.getExternalFilesDir(null);
        return dir != null ? dir : context.getFilesDir();
    }

    private static File mkdirs(File dir) {
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    /**
     * Where finished results of one kind are kept (e.g. "videos", "gif", "audio", "images").
     */
    public static File getSystemDir(String dir) {
        return mkdirs(new File(getAppRootDir(BaseApplication.getApp()), dir));
    }

    /**
     * Where intermediate files of one kind are kept (e.g. "videos", "cache", "fonts", "audio").
     */
    public static File getCacheFilesDir(Context context, String dir) {
        return mkdirs(new File(new File(getAppRootDir(context), "cache"), dir));
    }

    /**
     * Where the ad module keeps its records.
     */
    public static File getAdSystemDir(Context context) {
        return mkdirs(new File(getAppRootDir(context), "ad"));
    }

    /**
     * The whole text of a file, or "" when it cannot be read.
     */
    public static String readTxtFile(String path) {
        File file = new File(path);
        if (!file.exists()) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        try (BufferedReader reader = new BufferedReader(new FileReader(file))) {
            String line;
            while ((line = reader.readLine()) != null) {
                if (sb.length() > 0) {
                    sb.append('\n');
                }
                sb.append(line);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return sb.toString();
    }

    /**
     * Replaces the file's content with the given text.
     */
    public static void writeTxtFile(String path, String content) {
        try (FileWriter writer = new FileWriter(path, false)) {
            writer.write(content);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * A size in bytes in readable form, e.g. 1536 gives "1.50KB".
     */
    public static String getFormatSize(long size) {
        double kiloByte = size / 1024.0;
        if (kiloByte < 1) {
            return size + "B";
        }
        double megaByte = kiloByte / 1024;
        if (megaByte < 1) {
            return String.format(Locale.US, "%.2fKB", kiloByte);
        }
        double gigaByte = megaByte / 1024;
        if (gigaByte < 1) {
            return String.format(Locale.US, "%.2fMB", megaByte);
        }
        return String.format(Locale.US, "%.2fGB", gigaByte);
    }

    /**
     * The extension of a file name or path without the dot, e.g. "mp4"; "" when there is none.
     */
    public static String parseFormat(String path) {
        String name = new File(path).getName();
        int index = name.lastIndexOf('.');
        return index < 0 ? "" : name.substring(index + 1);
    }

    /**
     * Copies a file; true when the whole file was written.
     */
    public static boolean copy(String srcPath, String destPath) {
        try (InputStream in = new FileInputStream(srcPath);
             OutputStream out = new FileOutputStream(destPath)) {
            copyStream(in, out);
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    private static void copyStream(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[8192];
        int read;
        while ((read = in.read(buffer)) > 0) {
            out.write(buffer, 0, read);
        }
    }

    /**
     * Deletes a file, or a directory with everything in it.
     */
    public static boolean deleteFile(String path) {
        return deleteFile(new File(path));
    }

    private static boolean deleteFile(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteFile(child);
            }
        }
        return file.delete();
    }

    /**
     * The MIME type from the extension, e.g. "video/mp4"; the wildcard type when unknown.
     */
    private static String getMimeType(String path) {
        String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(parseFormat(path).toLowerCase(Locale.US));
        return type != null ? type : "*/*";
    }

    /**
     * Makes a saved file visible in the gallery. From Android 10 on, the file is added to the
     * media store (Movies, Pictures, Music or Download, in a folder named after the app); before
     * that, the media scanner indexes it in place.
     */
    public static void scanFile(String path, Context context) {
        File file = new File(path);
        String mimeType = getMimeType(path);
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            MediaScannerConnection.scanFile(context, new String[]{file.getPath()}, new String[]{mimeType}, null);
            return;
        }
        Uri collection;
        String directory;
        if (mimeType.startsWith("video/")) {
            collection = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
            directory = Environment.DIRECTORY_MOVIES;
        } else if (mimeType.startsWith("image/")) {
            collection = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
            directory = Environment.DIRECTORY_PICTURES;
        } else if (mimeType.startsWith("audio/")) {
            collection = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
            directory = Environment.DIRECTORY_MUSIC;
        } else {
            collection = MediaStore.Downloads.EXTERNAL_CONTENT_URI;
            directory = Environment.DIRECTORY_DOWNLOADS;
        }
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, file.getName());
        values.put(MediaStore.MediaColumns.MIME_TYPE, mimeType);
        values.put(MediaStore.MediaColumns.RELATIVE_PATH, directory + File.separator + StringUtils.getAppName(context));
        Uri uri = context.getContentResolver().insert(collection, values);
        if (uri == null) {
            return;
        }
        try (InputStream in = new FileInputStream(file);
             OutputStream out = context.getContentResolver().openOutputStream(uri)) {
            copyStream(in, out);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * The media store's content Uri of an image file, for handing it to another app (e.g. the
     * system crop screen). The image is added to the media store when it is not there yet.
     */
    public static Uri getImageContentUri(File imageFile, Context context) {
        String filePath = imageFile.getAbsolutePath();
        try (Cursor cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media._ID}, MediaStore.Images.Media.DATA + "=? ",
                new String[]{filePath}, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                long id = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Images.Media._ID));
                return ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id);
            }
        }
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DATA, filePath);
        return context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
    }

    /**
     * Whether the app may reach files outside its own directories: from Android 11 on this needs
     * the "all files access" grant; before that the storage permissions cover it.
     */
    public static boolean isAppExternalStorageManager() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            return Environment.isExternalStorageManager();
        }
        return true;
    }

    /**
     * Opens the system screen where the user grants this app "all files access".
     */
    public static void intentExternalStorageManager(Activity activity, int requestCode) {
        Intent intent = new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION);
        intent.setData(Uri.parse("package:" + activity.getPackageName()));
        activity.startActivityForResult(intent, requestCode);
    }
}
