package com.cydadex.library.interfaces;

/**
 * Result of a long task such as an FFmpeg run: progress in percent, then the output path or an
 * error message.
 */
public interface AppResultCallback<T> {
    void onSuccess(String value);

    void onProgress(int value);

    void onError(String msg);
}
