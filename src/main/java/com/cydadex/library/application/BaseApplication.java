package com.cydadex.library.application;

import android.app.Application;
import android.content.res.AssetManager;

import com.cydadex.library.utils.FileUtils;
import com.cydadex.okhttp.http.HttpManage;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * The library's application: reachable from anywhere through getApp(), it keeps the share count
 * and sets up the HTTP client and the fonts the video tools draw text with.
 */
public class BaseApplication extends Application {
    private static final String FONTS = "fonts";
    private static BaseApplication app;
    private int shareCount = 0;

    public static BaseApplication getApp() {
        return app;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        app = this;
    }

    /**
     * How many results the user has made since the app started; each result screen counts one.
     */
    public int getShareCount() {
        return shareCount;
    }

    public void setShareCount(int shareCount) {
        this.shareCount = shareCount;
    }

    public void addShareCount() {
        shareCount++;
    }

    public void initHttp() {
        HttpManage.init(this);
    }

    /**
     * Copies the fonts shipped in assets/fonts into the cache directory, where FFmpeg reads them.
     */
    public void copyFont() {
        AssetManager assets = getAssets();
        try {
            String[] fonts = assets.list(FONTS);
            File dir = FileUtils.getCacheFilesDir(this, "cache");
            for (String font : fonts == null ? new String[0] : fonts) {
                File out = new File(dir, font);
                if (out.exists()) {
                    continue;
                }
                try (InputStream in = assets.open(FONTS + "/" + font);
                     OutputStream os = new FileOutputStream(out)) {
                    byte[] buffer = new byte[8192];
                    int read;
                    while ((read = in.read(buffer)) > 0) {
                        os.write(buffer, 0, read);
                    }
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
