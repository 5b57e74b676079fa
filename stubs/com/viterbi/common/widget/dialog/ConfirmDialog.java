/* Stand-in for the publisher's common library (com.viterbi.common): confirm dialog with a title,
 * a message and cancel/confirm buttons. */
package com.viterbi.common.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.viterbi.common.R;

/**
 * 确认对话框
 */
public class ConfirmDialog extends Dialog {

    public interface OnConfirmListener {
        void confirm();

        void cancel();
    }

    private final String title;
    private final String message;
    private final OnConfirmListener listener;

    public ConfirmDialog(Context context, String title, String message, OnConfirmListener listener) {
        super(context);
        this.title = title;
        this.message = message;
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_base_confirm);
        TextView tvTitle = findViewById(R.id.tv_dialog_title);
        // 标题为空时只显示内容
        tvTitle.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        tvTitle.setText(title);
        ((TextView) findViewById(R.id.tv_dialog_msg)).setText(message);
        findViewById(R.id.tv_dialog_confirm).setOnClickListener(v -> {
            dismiss();
            if (listener != null) {
                listener.confirm();
            }
        });
        findViewById(R.id.tv_dialog_cancel).setOnClickListener(v -> cancel());
        // Back key, outside touch and the cancel button all report cancel().
        setOnCancelListener(d -> {
            if (listener != null) {
                listener.cancel();
            }
        });
    }
}
