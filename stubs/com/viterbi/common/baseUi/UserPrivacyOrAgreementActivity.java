/* Stand-in for the publisher's common library (com.viterbi.common): the user agreement / privacy
 * policy page. Extras: "type" (PageType name), "replayCompanyName", "replayAppName"; the privacy
 * page also shows "channelType" and the policy address "app_privacy" (shown, not fetched). */
package com.viterbi.common.baseUi;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.viterbi.common.R;

/**
 * 用户协议 / 隐私政策
 */
public class UserPrivacyOrAgreementActivity extends AppCompatActivity {

    public enum PageType {
        agreement, privacy
    }

    private static final String AGREEMENT = "欢迎您使用%2$s！本协议是您与%1$s之间关于使用%2$s的约定。\n\n"
            + "1. 请合法使用本应用的视频剪辑、字幕、变速、裁剪、滤镜和播放功能，不得侵犯他人权益。\n"
            + "2. 您处理的视频保存在您的设备上，由您自行保管。\n"
            + "3. 如有疑问，请通过意见反馈与我们联系。";

    private static final String PRIVACY = "%1$s将按照本政策保护您在使用%2$s时的个人信息。\n\n"
            + "1. 存储权限仅用于读取您选择的视频并保存作品。\n"
            + "2. 您的视频与播放记录只保存在您的设备上，不会上传。\n"
            + "3. 您可以在“我的-隐私设置”中随时撤回授权。\n\n"
            + "渠道：%3$s\n隐私政策地址：%4$s";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_base_agreement);
        findViewById(R.id.iv_title_back).setOnClickListener(v -> finish());

        String company = extra("replayCompanyName");
        String appName = extra("replayAppName");
        boolean privacy = PageType.privacy.name().equals(getIntent().getStringExtra("type"));
        ((TextView) findViewById(R.id.tv_title)).setText(privacy ? "隐私政策" : "用户协议");
        String content = privacy
                ? String.format(PRIVACY, company, appName, extra("channelType"), extra("app_privacy"))
                : String.format(AGREEMENT, company, appName);
        ((TextView) findViewById(R.id.tv_agreement_content)).setText(content);
    }

    private String extra(String key) {
        String value = getIntent().getStringExtra(key);
        return value == null ? "" : value;
    }
}
