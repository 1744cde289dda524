package com.cydadex.okhttp.http;

import com.cydadex.okhttp.exceptions.HttpException;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.Request;

/**
 * The result of an HttpRequest, on the main thread. T is the type the body is read into:
 * HttpString for the body as text, any other type from its JSON (Gson).
 */
public abstract class RequestCallBack<T> {
    final Type mType;

    public RequestCallBack() {
        // The type argument of the subclass, e.g. HttpString for "new RequestCallBack<HttpString>(){}".
        Type superclass = getClass().getGenericSuperclass();
        mType = ((ParameterizedType) superclass).getActualTypeArguments()[0];
    }

    /**
     * The request failed, or its body could not be read into T.
     */
    public void onError(Request request, HttpException e) {
    }

    public abstract void onResponse(T response);
}
