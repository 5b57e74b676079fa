/* Stand-in for the publisher's common library (com.viterbi.common.privacy): the privacy-consent
 * flag, kept in SharedPreferences. */
package com.viterbi.common.privacy;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 隐私政策授权状态
 */
public class PermissionUtils {

    private static final String PREFS = "viterbi_privacy";
    private static final String KEY_ACCEPTED = "privacy_accepted";

    /** 是否已同意用户协议与隐私政策 */
    public static boolean isGranted(Context context) {
        return prefs(context).getBoolean(KEY_ACCEPTED, false);
    }

    public static void setPrivacyAccepted(Context context, boolean accepted) {
        prefs(context).edit().putBoolean(KEY_ACCEPTED, accepted).apply();
    }

    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
