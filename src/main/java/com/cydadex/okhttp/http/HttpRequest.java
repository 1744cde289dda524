/*
 * Sends a GET with optional query parameters and turns the response body into the callback's type:
 * raw text wrapped in HttpString, or otherwise Gson's reading of the JSON. A bad URL, a network
 * failure, a non-2xx status and a read or parse exception all reach the caller as onError with an
 * HttpException.
 */
package com.cydadex.okhttp.http;

import com.cydadex.okhttp.exceptions.HttpException;
import com.google.gson.Gson;

import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Requests over the shared client of HttpManage whose body is read into the callback's type.
 * The callback runs on the main thread.
 */
public class HttpRequest {
    /**
     * Created on the first getInstance call; later calls return that same instance.
     */
    private static HttpRequest mHttpRequest;
    private final Gson mGson = new Gson();

    public static HttpRequest getInstance() {
        if (mHttpRequest == null) {
            mHttpRequest = new HttpRequest();
        }
        return mHttpRequest;
    }

    /**
     * GETs url with params (may be null) added to its query.
     */
    public <T> void getRequest(String url, Map<String, String> params, final RequestCallBack<T> callBack) {
        HttpUrl httpUrl = HttpUrl.parse(url);
        if (httpUrl == null) {
            // HttpUrl.parse gives null for text that is not an http or https URL, so no request
            // exists and onError receives null for it.
            postError(callBack, null, new HttpException("Bad URL: " + url));
            return;
        }
        HttpUrl.Builder urlBuilder = httpUrl.newBuilder();
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                // addQueryParameter percent-encodes each key and value before appending it to any
                // query the URL already has.
                urlBuilder.addQueryParameter(entry.getKey(), entry.getValue());
            }
        }
        final Request request = new Request.Builder().url(urlBuilder.build()).get().build();
        HttpManage.getOkHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                postError(callBack, request, new HttpException(e));
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    if (!response.isSuccessful()) {
                        postError(callBack, request, new HttpException(response.code(), response.message()));
                        return;
                    }
                    // Reading and parsing run on OkHttp's background thread, so only the finished
                    // object is posted to the main thread.
                    final T result = parse(response.body().string(), callBack);
                    HttpManage.runOnMainThread(new Runnable() {
                        @Override
                        public void run() {
                            callBack.onResponse(result);
                        }
                    });
                } catch (Exception e) {
                    // Catching Exception also covers Gson's unchecked parse errors, not only
                    // IOException.
                    postError(callBack, request, new HttpException(e));
                } finally {
                    // Runs on every path, including the early return for a non-2xx status, so the
                    // response is always closed.
                    response.close();
                }
            }
        });
    }

    @SuppressWarnings("unchecked")
    private <T> T parse(String body, RequestCallBack<T> callBack) {
        // Asking for HttpString skips Gson and hands back the body text unchanged.
        if (callBack.mType == HttpString.class) {
            return (T) new HttpString(body);
        }
        return mGson.fromJson(body, callBack.mType);
    }

    private <T> void postError(final RequestCallBack<T> callBack, final Request request, final HttpException e) {
        HttpManage.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                callBack.onError(request, e);
            }
        });
    }
}
