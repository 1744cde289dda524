package com.belralix.egl;

import com.daasuu.epf.filter.GlFilter;

/**
 * A filter applied to the video from startTimeMs to endTimeMs.
 */
public class GlFilterPeriod {
    public final long startTimeMs;
    public final long endTimeMs;
    public final GlFilter filter;

    public GlFilterPeriod(long startTimeMs, long endTimeMs, GlFilter filter) {
        this.startTimeMs = startTimeMs;
        this.endTimeMs = endTimeMs;
        this.filter = filter;
    }
}
