/* Stand-in for the publisher's common library (com.viterbi.common): the first-start consent dialog
 * with links to the user agreement and the privacy policy. */
package com.viterbi.common.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.viterbi.common.R;

/**
 * 隐私授权对话框
 */
public class PermissionsDialog extends Dialog {

    public interface Callback {
        void onExit();

        void onUserAgreement();

        void onPrivacyPolicy();

        void onGranted();
    }

    private static final String AGREEMENT = "《用户协议》";
    private static final String PRIVACY = "《隐私政策》";
    private static final String CONTENT = "感谢您的信任与使用！在使用本应用前，请您仔细阅读" + AGREEMENT + "和"
            + PRIVACY + "。我们仅在您同意后申请所需权限，用于读取和保存您的视频。"
            + "点击“同意”即表示您已阅读并同意上述协议。";

    private final Callback callback;

    public PermissionsDialog(Activity activity, Callback callback) {
        super(activity);
        this.callback = callback;
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_base_permissions);

        SpannableString text = new SpannableString(CONTENT);
        link(text, AGREEMENT, () -> callback.onUserAgreement());
        link(text, PRIVACY, () -> callback.onPrivacyPolicy());
        TextView tvContent = findViewById(R.id.tv_permissions_content);
        tvContent.setText(text);
        tvContent.setMovementMethod(LinkMovementMethod.getInstance());

        findViewById(R.id.tv_permissions_exit).setOnClickListener(v -> {
            dismiss();
            callback.onExit();
        });
        findViewById(R.id.tv_permissions_agree).setOnClickListener(v -> {
            dismiss();
            callback.onGranted();
        });
    }

    private static void link(SpannableString text, String word, Runnable action) {
        int start = text.toString().indexOf(word);
        text.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                action.run();
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setColor(Color.parseColor("#3D7EFF"));
                ds.setUnderlineText(false);
            }
        }, start, start + word.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }
}
