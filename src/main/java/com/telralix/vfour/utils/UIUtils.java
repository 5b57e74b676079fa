/*
 * Converts dp to pixels and reads string resources through the application instance.
 */
package com.telralix.vfour.utils;

import android.content.res.Resources;

import com.viterbi.common.base.VTBApplication;

/**
 * 界面工具
 */
public class UIUtils {

    public static int dp2Px(int dp) {
        // Adding 0.5 before the cast rounds to the nearest pixel for positive values. Example: 10
        // dp at density 2.75 gives 27.5 + 0.5 = 28 px.
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    public static String getString(int resId) {
        return VTBApplication.getInstance().getString(resId);
    }
}
