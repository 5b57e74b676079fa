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

    private static final String AGREEMENT = "《用户协议》\n\n"
            + "欢迎您使用%2$s！本协议是您与%1$s（以下简称“我们”）之间关于使用%2$s的约定。\n\n"
            + "1. 您应当合法、合理地使用%2$s提供的视频剪辑、字幕、变速、裁剪、滤镜和播放功能，"
            + "不得制作、传播违法或侵犯他人权益的内容。\n\n"
            + "2. 您在本应用中处理的视频保存在您的设备上，由您自行保管。\n\n"
            + "3. 我们可能根据业务需要更新本协议，更新后的协议将在应用内公布。\n\n"
            + "4. 如您对本协议有任何疑问，请通过应用内的意见反馈与%1$s联系。";

    private static final String PRIVACY = "《隐私政策》\n\n"
            + "%1$s（以下简称“我们”）深知个人信息对您的重要性，我们将按照本政策保护您在使用%2$s时的个人信息。\n\n"
            + "1. 存储权限：仅用于读取您选择的视频并保存处理后的作品。\n\n"
            + "2. 您的视频与播放记录只保存在您的设备上，我们不会上传。\n\n"
            + "3. 您可以在“我的-隐私设置”中随时撤回授权。\n\n"
            + "渠道：%3$s\n"
            + "完整的隐私政策地址：%4$s";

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
