package com.cydadex.library.viewmodel;

/**
 * The logic behind a screen. T is the callback type through which it reports back to the screen.
 */
public class ViewModel<T> {
    protected T mViewModelCallback;

    public void setOnViewModelCallback(T callback) {
        mViewModelCallback = callback;
    }
}
