/* Stand-in for the publisher's common library (com.viterbi.common): permission request from an
 * activity, with an optional prompt dialog (engine: PermissionRequestFragment). */
package com.viterbi.common.utils;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;

/**
 * 权限申请
 */
public class PermissionUtil {

    public interface OnPermissionCallback {
        void onResult(boolean granted);
    }

    /**
     * @param activity      a FragmentActivity
     * @param showDialog    show a prompt before asking
     * @param toastOnDenied toast when the permission is refused
     */
    public static void requestPermissions(Activity activity, boolean showDialog, boolean toastOnDenied,
                                          final OnPermissionCallback callback, String... permissions) {
        PermissionRequestFragment.request(activity, ((FragmentActivity) activity).getSupportFragmentManager(),
                showDialog, null, null, toastOnDenied, permissions, granted -> callback.onResult(granted));
    }
}
