package com.cydadex.library.interfaces;

/**
 * An {@link AppResultCallback} that is also told the position, in seconds, the task has reached.
 */
public interface VideoAppResultCallback<T> extends AppResultCallback<T> {
    void onTime(int time);
}
