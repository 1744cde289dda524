package com.cydadex.library.interfaces;

/**
 * Told whether the user may go on (a VIP, or an ad watched to its end).
 */
public interface VipResultCallback<T> {
    void onState(T value);
}
