package com.cydadex.library.configs;

/**
 * Settings the app reads at run time.
 */
public class APPConfigs {
    /**
     * The short-video parse request, with %s standing for the shared link. The application replaces
     * it with the template its online config names, when that config is reachable.
     */
    public static String PARSE_SHORT_VIDEO_URL = "http://127.0.0.1:8765/parse?url=%s";
}
