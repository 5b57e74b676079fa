/*
 * Formats timestamps for display and for file names. Each call creates its own SimpleDateFormat,
 * so nothing is shared between threads.
 */
package com.telralix.vfour.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 时间工具
 */
public class VTBTimeUtils {

    /** e.g. "2024-05-01 13:45" */
    public static String formatDateTime(long millis) {
        // Uses the device locale, so digits and separators can differ by region.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(new Date(millis));
    }

    /** Now, in milliseconds. */
    public static long currentDateParserLong() {
        return System.currentTimeMillis();
    }

    /** Now as "yyyyMMddHHmmss", used in file names. */
    public static String getNowDate() {
        // Locale.US keeps the digits ASCII, so file names are the same on every device.
        return new SimpleDateFormat("yyyyMMddHHmmss", Locale.US).format(new Date());
    }
}
