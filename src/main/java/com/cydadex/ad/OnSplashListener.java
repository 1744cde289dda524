package com.cydadex.ad;

/**
 * Told by a splash when the screen behind it should open.
 */
public interface OnSplashListener {
    /**
     * The splash is over (shown, skipped or nothing to show): open the next screen.
     */
    void toNextActivity();

    /**
     * The user tapped the splash ad, which opens its own screen.
     */
    void toNextAdActivity();
}
