/*
 * Streams the body of an HTTP GET response into a file at savePath on OkHttp's callback thread.
 * download enqueues the call. onResponse creates any missing parent directories, copies the body
 * in 8 KB chunks and reports a percentage only when it changes. Each listener call is posted as a
 * Runnable to a Handler on the main Looper. One shared instance is created on the first
 * getInstance call.
 */
package com.cydadex.library.download;

import android.os.Handler;
import android.os.Looper;

import com.cydadex.okhttp.http.HttpManage;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Downloads a file over the app's OkHttp client to a given path. The listener runs on the main
 * thread.
 */
public class DownloadManage {
    private static DownloadManage mDownloadManage;

    public static DownloadManage getInstance() {
        if (mDownloadManage == null) {
            mDownloadManage = new DownloadManage();
        }
        return mDownloadManage;
    }

    public interface OnDownloadListener {
        /**
         * The whole file is at savePath.
         */
        void onDownloadSuccess(String savePath);

        /**
         * The download stopped; a partly written file is removed.
         */
        void onDownloadFailed();

        /**
         * Percent done, 0 to 100 (only known when the server tells the length).
         */
        void onDownloading(int progress);
    }

    /**
     * Returns at once; the outcome comes later through the listener.
     */
    public void download(String url, final String savePath, final OnDownloadListener listener) {
        Request request = new Request.Builder().url(url).get().build();
        HttpManage.getOkHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // The call failed before any response arrived, so no file has been opened and
                // nothing needs deleting.
                postFailed(listener);
            }

            @Override
            public void onResponse(Call call, Response response) {
                File file = new File(savePath);
                try {
                    // A non-2xx status counts as failure. The file is not opened, and the finally
                    // block still closes the response.
                    if (!response.isSuccessful()) {
                        postFailed(listener);
                        return;
                    }
                    ResponseBody body = response.body();
                    // contentLength is -1 when the server sends no length, which turns off the
                    // progress reports below.
                    long total = body.contentLength();
                    File dir = file.getParentFile();
                    if (dir != null) {
                        // The mkdirs result is ignored. If the directory is missing,
                        // FileOutputStream throws and the catch reports failure.
                        dir.mkdirs();
                    }
                    // try-with-resources closes both streams before success is posted, so the file
                    // is complete when the listener reads it.
                    try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
                        byte[] buffer = new byte[8192];
                        long done = 0;
                        int lastProgress = -1;
                        int n;
                        while ((n = in.read(buffer)) != -1) {
                            out.write(buffer, 0, n);
                            done += n;
                            if (total > 0) {
                                // The arithmetic is done in long so done * 100 cannot overflow
                                // int. For example, 4096 of 8192 bytes gives 50, and the change
                                // check allows at most one post per percentage value.
                                int progress = (int) (done * 100 / total);
                                if (progress != lastProgress) {
                                    lastProgress = progress;
                                    postProgress(listener, progress);
                                }
                            }
                        }
                    }
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onDownloadSuccess(savePath);
                        }
                    });
                } catch (IOException e) {
                    // An IOException from reading or writing removes the partial file before the
                    // failure is reported.
                    file.delete();
                    postFailed(listener);
                } finally {
                    // Runs on every path, including the early return for a non-success status.
                    response.close();
                }
            }
        });
    }

    private void postProgress(final OnDownloadListener listener, final int progress) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onDownloading(progress);
            }
        });
    }

    private void postFailed(final OnDownloadListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onDownloadFailed();
            }
        });
    }
}
