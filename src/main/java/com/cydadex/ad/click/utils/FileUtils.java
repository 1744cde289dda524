package com.cydadex.ad.click.utils;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

/**
 * Files of the ad click records.
 */
public class FileUtils {

    /**
     * The folder on the shared storage that holds ad.txt, so the click record outlives the app's
     * own data. Made when missing.
     */
    public static File getAdSystemDir(Context context) {
        File dir = new File(Environment.getExternalStorageDirectory(), "AdSystem");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    /**
     * The whole text of the file; "" when it is missing or cannot be read.
     */
    public static String readTxtFile(String path) {
        File file = new File(path);
        try (InputStream in = new FileInputStream(file)) {
            byte[] data = new byte[(int) file.length()];
            int off = 0;
            int n;
            while (off < data.length && (n = in.read(data, off, data.length - off)) > 0) {
                off += n;
            }
            return new String(data, 0, off, StandardCharsets.UTF_8);
        } catch (IOException e) {
            return "";
        }
    }

    /**
     * Replaces the file's text; a file that cannot be written is left as it was.
     */
    public static void writeTxtFile(String path, String content) {
        try (OutputStream out = new FileOutputStream(path)) {
            out.write(content.getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
