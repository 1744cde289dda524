package com.cydadex.okhttp.exceptions;

/**
 * A request that failed: no answer from the server, or an answer other than 2xx (code holds the
 * HTTP status then, else -1).
 */
public class HttpException extends Exception {
    private final int code;

    public HttpException(String message) {
        this(-1, message);
    }

    public HttpException(int code, String message) {
        super(message);
        this.code = code;
    }

    public HttpException(Throwable cause) {
        super(cause);
        this.code = -1;
    }

    public int getCode() {
        return code;
    }
}
