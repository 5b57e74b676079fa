/* Stand-in for the publisher's common library (com.viterbi.common): dialog shortcuts. */
package com.viterbi.common.widget.dialog;

import android.content.Context;

/**
 * 对话框工具
 */
public class DialogUtil {

    /** 显示确认对话框，标题为空时不显示标题 */
    public static ConfirmDialog showConfirmDialog(Context context, String title, String msg, ConfirmDialog.OnConfirmListener listener) {
        ConfirmDialog dialog = new ConfirmDialog(context, title, msg, listener);
        dialog.show();
        return dialog;
    }
}
