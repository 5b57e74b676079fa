/* Stand-in for the publisher's common library (com.viterbi.common): permission request from a
 * fragment, with an optional prompt dialog (engine: PermissionRequestFragment). */
package com.viterbi.common.utils;

import android.text.TextUtils;

import androidx.fragment.app.Fragment;

/**
 * 权限申请
 */
public class PermissionManager {

    public interface PermissionCallback {
        void onResult(boolean usePermission);
    }

    /**
     * @param showDialog    show a prompt (title, message, and with showPrompt also prompt) before asking
     * @param toastOnDenied toast when the permission is refused
     */
    public static void requestPermission(Fragment fragment, boolean showDialog, boolean toastOnDenied, String title,
                                         String message, boolean showPrompt, String prompt,
                                         final PermissionCallback callback, String... permissions) {
        String text = showPrompt && !TextUtils.isEmpty(prompt) ? message + "\n\n" + prompt : message;
        PermissionRequestFragment.request(fragment.requireContext(), fragment.getChildFragmentManager(), showDialog,
                title, text, toastOnDenied, permissions, granted -> callback.onResult(granted));
    }
}
