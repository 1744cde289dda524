/*
 * Stand-in for ExoPlayerFilter's com.daasuu.epf.filter.GlFilter (not served): a filter made by
 * FilterType.createGlFilter. It draws nothing itself; Mp4Composer runs its type's ffmpeg filter.
 */
package com.daasuu.epf.filter;

public class GlFilter {
    private final FilterType type;

    GlFilter(FilterType type) {
        this.type = type;
    }

    public FilterType getType() {
        return type;
    }

    /**
     * The ffmpeg filter for this type, switched on only between startS and endS seconds, or null
     * for DEFAULT.
     */
    public String getFfmpegFilter(double startS, double endS) {
        if (type.ffmpegFilter == null) {
            return null;
        }
        String enable = "enable='between(t," + startS + "," + endS + ")'";
        return type.ffmpegFilter + (type.ffmpegFilter.contains("=") ? ":" : "=") + enable;
    }
}
