package com.cydadex.library.utils;

/**
 * Colour values as text.
 */
public class ColorUtils {

    /**
     * An ARGB colour int as "#RRGGBB" (the alpha is dropped), the form FFmpeg and subtitle font
     * tags read.
     */
    public static String intToColorString(int color) {
        return String.format("#%06X", 0xFFFFFF & color);
    }
}
