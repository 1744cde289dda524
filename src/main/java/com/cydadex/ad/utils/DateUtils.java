package com.cydadex.ad.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Dates as text, for the ad click records.
 */
public class DateUtils {

    /**
     * The current time in the given pattern, e.g. "yyyy-MM-dd" gives "2026-12-17".
     */
    public static String getDate(String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date());
    }

    /**
     * Whole days from startTime to endTime, both in the given pattern: positive when endTime is
     * later. A text that does not fit the pattern counts as no difference.
     */
    public static long dateDiffDay(String startTime, String endTime, String pattern) {
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.getDefault());
        try {
            long diff = format.parse(endTime).getTime() - format.parse(startTime).getTime();
            return diff / (24L * 60 * 60 * 1000);
        } catch (ParseException e) {
            return 0;
        }
    }
}
