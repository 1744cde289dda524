/*
 * Holds a fixed hint string and image resource id, set once through the static factory and read
 * back through the two getters.
 */
package com.cydadex.library.configs;

/**
 * What an EmptyLayout shows: a hint text under a picture.
 */
public class EmptyConfig {
    private final String hint;
    private final int imageRes;

    private EmptyConfig(String hint, int imageRes) {
        this.hint = hint;
        this.imageRes = imageRes;
    }

    /**
     * The private constructor makes this factory the only way to build one.
     */
    public static EmptyConfig createNewInstance(String hint, int imageRes) {
        return new EmptyConfig(hint, imageRes);
    }

    public String getHint() {
        return hint;
    }

    public int getImageRes() {
        return imageRes;
    }
}
