package com.cydadex.okhttp.http;

/**
 * A response body taken as text.
 */
public class HttpString {
    private String str;

    public HttpString(String str) {
        this.str = str;
    }

    public String getStr() {
        return str;
    }

    public void setStr(String str) {
        this.str = str;
    }
}
