package com.cydadex.okhttp.http;

/**
 * The result of HttpManage.getHttpContent, on the main thread: onSuccess or onError, then
 * onComplete.
 */
public interface HttpCallBacks<T> {
    void onSuccess(T t);

    void onError();

    void onComplete();
}
