/* Stand-in for the publisher's common library (com.viterbi.common): toasts from any thread. */
package com.viterbi.common.utils;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.viterbi.common.base.VTBApplication;

public class ToastUtil {

    public static void showToast(String msg) {
        show(msg);
    }

    /** 在主线程显示短提示 */
    public static void show(final String msg) {
        final VTBApplication app = VTBApplication.getInstance();
        if (app == null) {
            return;
        }
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(app, msg, Toast.LENGTH_SHORT).show();
        } else {
            new Handler(Looper.getMainLooper()).post(() -> Toast.makeText(app, msg, Toast.LENGTH_SHORT).show());
        }
    }
}
