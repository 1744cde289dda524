package com.cydadex.okhttp.http;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Holds the app's one OkHttpClient and fetches plain texts (online settings) with it. Results
 * come back on the main thread.
 */
public class HttpManage {
    private static HttpManage mHttpManage;
    private static OkHttpClient mOkHttpClient;

    /**
     * Builds the shared client; BaseApplication.initHttp() calls it at start-up.
     */
    public static void init(Context context) {
        mOkHttpClient = buildClient();
    }

    private static OkHttpClient buildClient() {
        return new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .build();
    }

    public static HttpManage get() {
        if (mHttpManage == null) {
            mHttpManage = new HttpManage();
        }
        return mHttpManage;
    }

    /**
     * The shared client, built here on first use if init has not run yet.
     */
    public static OkHttpClient getOkHttpClient() {
        if (mOkHttpClient == null) {
            mOkHttpClient = buildClient();
        }
        return mOkHttpClient;
    }

    /**
     * Runs the task on the main thread.
     */
    static void runOnMainThread(Runnable task) {
        new Handler(Looper.getMainLooper()).post(task);
    }

    /**
     * GETs url and hands its body as text to onSuccess, or calls onError when there is no answer
     * or the answer is not 2xx; onComplete follows either.
     */
    public void getHttpContent(String url, final HttpCallBacks<String> callBacks) {
        Request request = new Request.Builder().url(url).get().build();
        getOkHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                postError(callBacks);
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    if (!response.isSuccessful()) {
                        postError(callBacks);
                        return;
                    }
                    final String body = response.body().string();
                    runOnMainThread(new Runnable() {
                        @Override
                        public void run() {
                            callBacks.onSuccess(body);
                            callBacks.onComplete();
                        }
                    });
                } catch (IOException e) {
                    postError(callBacks);
                } finally {
                    response.close();
                }
            }
        });
    }

    private void postError(final HttpCallBacks<String> callBacks) {
        runOnMainThread(new Runnable() {
            @Override
            public void run() {
                callBacks.onError();
                callBacks.onComplete();
            }
        });
    }
}
