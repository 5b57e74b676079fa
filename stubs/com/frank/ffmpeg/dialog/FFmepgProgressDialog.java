/*
 * Stand-in for the ffmpeg wrapper com.frank.ffmpeg's progress dialog (the class name is spelled
 * "FFmepg" as the app calls it). This is a stand-in, not the library: a Dialog built in code with a
 * title, a ProgressBar with its percentage and, when the caller handles it, a "取消" text.
 */
package com.frank.ffmpeg.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.util.Locale;

/**
 * 进度对话框。Builder的设置会立即更新已创建（或正在显示）的对话框。
 */
public class FFmepgProgressDialog extends Dialog {

    private final TextView titleView;
    private final ProgressBar progressBar;
    private final TextView percentView;
    private final TextView closeView;
    private View.OnClickListener onClick;

    private FFmepgProgressDialog(Context context, Builder builder) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setCancelable(false);
        setCanceledOnTouchOutside(false);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(dp(20), dp(18), dp(20), dp(8));
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.WHITE);
        bg.setCornerRadius(dp(10));
        root.setBackground(bg);

        titleView = new TextView(context);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        titleView.setTextColor(Color.BLACK);
        root.addView(titleView);

        progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        progressBar.setMax(100);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.topMargin = dp(14);
        root.addView(progressBar, lp);

        LinearLayout bottom = new LinearLayout(context);
        bottom.setGravity(Gravity.CENTER_VERTICAL);
        percentView = new TextView(context);
        percentView.setTextColor(Color.GRAY);
        bottom.addView(percentView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        closeView = new TextView(context);
        closeView.setText("取消");
        closeView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        closeView.setTextColor(Color.rgb(0x1E, 0x88, 0xE5));
        closeView.setPadding(dp(12), dp(10), 0, dp(10));
        closeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClick != null) {
                    onClick.onClick(v);
                }
                dismiss();
            }
        });
        bottom.addView(closeView);
        root.addView(bottom);

        setContentView(root);
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setLayout((int) (context.getResources().getDisplayMetrics().widthPixels * 0.8f),
                    ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        setTitleText(builder.title);
        setProgressValue(builder.progress);
        setOnClickListener(builder.onClick);
    }

    /** The "取消" text shows only when a caller handles it. */
    private void setOnClickListener(View.OnClickListener listener) {
        onClick = listener;
        closeView.setVisibility(listener == null ? View.GONE : View.VISIBLE);
    }

    private int dp(float v) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, v,
                getContext().getResources().getDisplayMetrics());
    }

    private void setTitleText(String title) {
        titleView.setText(title);
    }

    private void setProgressValue(int progress) {
        int p = Math.max(0, Math.min(100, progress));
        progressBar.setProgress(p);
        percentView.setText(String.format(Locale.US, "%d%%", p));
    }

    public static class Builder {
        private final Context context;
        private String title = "";
        private int progress;
        private View.OnClickListener onClick;
        private FFmepgProgressDialog dialog;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTitle(String title) {
            this.title = title == null ? "" : title;
            if (dialog != null) {
                dialog.setTitleText(this.title);
            }
            return this;
        }

        /** @param progress percentage 0-100 (clamped) */
        public Builder setProgress(int progress) {
            this.progress = progress;
            if (dialog != null) {
                dialog.setProgressValue(progress);
            }
            return this;
        }

        /** Run when the user taps "取消"; the dialog closes after it. */
        public Builder setOnClick(View.OnClickListener onClick) {
            this.onClick = onClick;
            if (dialog != null) {
                dialog.setOnClickListener(onClick);
            }
            return this;
        }

        /** The builder's one dialog (made on the first call). */
        public FFmepgProgressDialog create() {
            if (dialog == null) {
                dialog = new FFmepgProgressDialog(context, this);
            }
            return dialog;
        }
    }
}
