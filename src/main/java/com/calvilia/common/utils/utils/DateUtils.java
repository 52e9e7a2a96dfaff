/*
 * Formats epoch milliseconds in the default time zone. Each call builds its own formatter, since
 * SimpleDateFormat isn't thread-safe.
 */
package com.calvilia.common.utils.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateUtils {

    /**
     * The date as year-month-day, e.g. 2025-03-01.
     */
    public static String formatYear(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(millis));
    }
}
