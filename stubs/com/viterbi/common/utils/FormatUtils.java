/* Stand-in for the publisher's common library (com.viterbi.common): name and duration formatting. */
package com.viterbi.common.utils;

import java.util.Locale;

public class FormatUtils {

    /** "clip.mp4" -> "clip"; a name without an extension is returned as it is. */
    public static String removeExtension(String name) {
        if (name == null) {
            return null;
        }
        int dot = name.lastIndexOf('.');
        int sep = Math.max(name.lastIndexOf('/'), name.lastIndexOf('\\'));
        return dot > sep + 1 ? name.substring(0, dot) : name;
    }

    /** 毫秒 -> "mm:ss"，满一小时为 "H:mm:ss" */
    public static String formatDuration(long ms) {
        long total = Math.max(0, ms) / 1000;
        long h = total / 3600;
        long m = total % 3600 / 60;
        long s = total % 60;
        return h > 0 ? String.format(Locale.US, "%d:%02d:%02d", h, m, s)
                : String.format(Locale.US, "%02d:%02d", m, s);
    }
}
