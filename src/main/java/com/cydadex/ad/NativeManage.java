/*
 * Takes a container, a background color and an activity, but load and destroy have empty bodies
 * and nothing is stored.
 */
package com.cydadex.ad;

import android.app.Activity;
import android.view.ViewGroup;

public class NativeManage {
    private ViewGroup linearAd;
    public NativeManage(ViewGroup linearAd, int backgroundColor, Activity context) {
    }

    public void load() {
    }
    public void destroy() {
    }
}
