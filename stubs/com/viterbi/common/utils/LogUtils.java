/* Stand-in for the publisher's common library (com.viterbi.common): logging shortcut with a fixed tag. */
package com.viterbi.common.utils;

import android.util.Log;

public class LogUtils {

    private static final String TAG = "VTB";

    public static void log(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }
}
