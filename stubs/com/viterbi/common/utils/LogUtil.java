/* Stand-in for the publisher's common library (com.viterbi.common): logging shortcut. */
package com.viterbi.common.utils;

import android.util.Log;

public class LogUtil {

    public static void d(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }
}
