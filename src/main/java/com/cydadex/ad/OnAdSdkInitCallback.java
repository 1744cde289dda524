package com.cydadex.ad;

/**
 * Told once the ad SDK of the configured platform has started up.
 */
public interface OnAdSdkInitCallback {
    void initSuccess();
}
