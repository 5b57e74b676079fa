/*
 * Builds the rename dialog entirely in code: a title, a single-line name field and cancel and
 * confirm buttons. Builder.setNames splits the extension off the full name, and show() prefills
 * the field with the bare name each time it opens. confirm trims and validates the input,
 * dismisses the dialog, then passes the callback the name with the saved extension appended, so
 * the user can never change the extension.
 */
package com.telralix.vfour.filename;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.telralix.vfour.utils.UIUtils;
import com.viterbi.common.baseUi.baseAdapter.BaseAdapterOnClick;

/**
 * 重命名弹窗: edits a file name without its extension. On confirm the callback gets
 * (confirm view, 0, new name with the extension put back, e.g. "clip2.mp4").
 */
public class FilenameInputDialog extends Dialog {

    private final Builder builder;
    private final EditText etName;

    private FilenameInputDialog(Builder builder) {
        super(builder.context);
        this.builder = builder;
        Context context = builder.context;
        // 20 dp converted to pixels; the bottom padding uses half of it because the buttons carry
        // their own 12 dp padding.
        int pad = UIUtils.dp2Px(20);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        root.setPadding(pad, pad, pad, pad / 2);
        root.setMinimumWidth(UIUtils.dp2Px(280));

        TextView title = new TextView(context);
        title.setText("重命名");
        title.setTextColor(Color.BLACK);
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        root.addView(title);

        etName = new EditText(context);
        etName.setSingleLine(true);
        etName.setHint("请输入文件名");
        root.addView(etName);

        LinearLayout buttons = new LinearLayout(context);
        buttons.setGravity(Gravity.END);
        TextView cancel = button(context, "取消", Color.GRAY);
        TextView confirm = button(context, "确定", Color.parseColor("#FF6A3D"));
        buttons.addView(cancel);
        buttons.addView(confirm);
        root.addView(buttons);
        setContentView(root);

        // Cancel only dismisses; the callback never hears of it.
        cancel.setOnClickListener(v -> dismiss());
        confirm.setOnClickListener(this::confirm);
    }

    @Override
    public void show() {
        // The builder may have been given a new name since build(): prefill it now.
        etName.setText(builder.name);
        // Places the cursor after the prefilled name.
        etName.setSelection(etName.getText().length());
        super.show();
    }

    private void confirm(View v) {
        // Trimmed, so "  a " becomes "a", and input of only spaces counts as empty.
        String name = etName.getText().toString().trim();
        // Rejects empty names and any slash or backslash; after the toast the dialog stays open
        // for another try.
        if (TextUtils.isEmpty(name) || name.contains("/") || name.contains("\\")) {
            Toast.makeText(getContext(), "请输入有效的文件名", Toast.LENGTH_SHORT).show();
            return;
        }
        // The dialog is dismissed before the callback runs, so the callback sees it already
        // closed.
        dismiss();
        if (builder.callback != null) {
            // With name "clip2" and suffix ".mp4" the callback gets "clip2.mp4"; when setNames
            // found no extension the suffix is "" and the name passes through as typed.
            builder.callback.baseOnClick(v, 0, name + builder.suffix);
        }
    }

    private static TextView button(Context context, String text, int color) {
        TextView tv = new TextView(context);
        tv.setText(text);
        tv.setTextColor(color);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        int pad = UIUtils.dp2Px(12);
        tv.setPadding(pad, pad, pad, pad);
        return tv;
    }

    public static class Builder {
        private final Context context;
        private String name = "";
        /** ".mp4", or "" when the name has no extension. */
        private String suffix = "";
        private BaseAdapterOnClick callback;

        public Builder(Context context) {
            this.context = context;
        }

        /**
         * @param name the full file name, e.g. "clip.mp4"
         * @param ext  its extension without the dot, e.g. "mp4" (the whole name when it has no dot)
         */
        public Builder setNames(String name, String ext) {
            // A null name becomes empty, so the endsWith and substring calls below cannot throw.
            if (name == null) {
                name = "";
            }
            // With name "clip.mp4" and ext "mp4", endsWith(".mp4") holds, so the name becomes
            // "clip" (8 - 3 - 1 = 4 chars) and the suffix ".mp4". When ext is the whole name
            // because there is no dot, endsWith fails and the name is kept whole with an empty
            // suffix.
            if (ext != null && !ext.isEmpty() && name.endsWith("." + ext)) {
                this.name = name.substring(0, name.length() - ext.length() - 1);
                this.suffix = "." + ext;
            } else {
                this.name = name;
                this.suffix = "";
            }
            return this;
        }

        public Builder setCallback(BaseAdapterOnClick callback) {
            this.callback = callback;
            return this;
        }

        public FilenameInputDialog build() {
            // Each dialog keeps a reference to this builder, so a later setNames call is picked up
            // the next time show() runs.
            return new FilenameInputDialog(this);
        }
    }
}
