package com.belralix.egl;

import com.daasuu.epf.filter.GlFilter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The filters of one composition, each with the time span it applies to, in the order they were
 * put.
 */
public class GlFilterList {
    private final List<GlFilterPeriod> mPeriods = new ArrayList<>();

    public void putGlFilter(GlFilterPeriod period) {
        mPeriods.add(period);
    }

    /**
     * The filter that applies at timeMs (the first put whose span holds it), or null.
     */
    public GlFilter getGlFilter(long timeMs) {
        for (GlFilterPeriod period : mPeriods) {
            if (period.startTimeMs <= timeMs && timeMs <= period.endTimeMs) {
                return period.filter;
            }
        }
        return null;
    }

    public List<GlFilterPeriod> getGlFilterPeriods() {
        return Collections.unmodifiableList(mPeriods);
    }
}
