/* Stand-in for the publisher's common library (com.viterbi.common.privacy): the privacy settings
 * dialog, where the user can withdraw the consent given at first start. */
package com.viterbi.common.privacy;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.Window;
import android.widget.Toast;

import com.viterbi.common.R;

/**
 * 隐私设置
 */
public class SettingsDialog extends Dialog {

    public SettingsDialog(Activity activity) {
        super(activity);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_base_settings);
        findViewById(R.id.tv_settings_withdraw).setOnClickListener(v -> {
            PermissionUtils.setPrivacyAccepted(getContext(), false);
            Toast.makeText(getContext(), "已撤回隐私授权，下次启动时将重新征求您的同意", Toast.LENGTH_SHORT).show();
            dismiss();
        });
        findViewById(R.id.tv_settings_close).setOnClickListener(v -> dismiss());
    }
}
