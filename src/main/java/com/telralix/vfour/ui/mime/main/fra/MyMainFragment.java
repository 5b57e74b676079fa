/*
 * Settings tab. A switch shows the ad manager's notification setting and writes back each change.
 * Rows open the about page, the feedback page, the user agreement, the privacy policy and a
 * privacy settings dialog. Clicks reach onClickCallback through the layout binding and are
 * dispatched by view id.
 */
package com.telralix.vfour.ui.mime.main.fra;

import android.content.Intent;
import android.view.View;
import android.widget.CompoundButton;

import cn.wpfsxys.msfbxd.R;

import com.telralix.vfour.common.App;
import com.telralix.vfour.databinding.FraMainMyBinding;
import com.viterbi.basecore.AdManager;
import com.viterbi.common.base.BaseFragment;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.baseUi.AboutActivity;
import com.viterbi.common.baseUi.FeedbackActivity;
import com.viterbi.common.baseUi.UserPrivacyOrAgreementActivity;
import com.viterbi.common.privacy.SettingsDialog;

/**
 * 设置
 */
public class MyMainFragment extends BaseFragment<FraMainMyBinding, BasePresenter> {

    /**
     * Factory used by MainActivity to build this tab.
     */
    public static MyMainFragment newInstance() {
        return new MyMainFragment();
    }

    @Override
    public void initView() {
        // The initial state is applied before the listener is attached, so setChecked does not
        // write the value just read back to the ad manager.
        binding.stGxh.setChecked(AdManager.getInstance().isNotificationEnabled(getActivity()));

        binding.stGxh.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Each toggle is stored immediately, with no confirm step.
                AdManager.getInstance().setNotificationEnabled(getActivity(), isChecked);
            }
        });
    }

    @Override
    public int onSetLayoutId() {
        return R.layout.fra_main_my;
    }

    @Override
    public void bindEvent() {
        // Clicks on the layout's bound views reach onClickCallback through the binding variable.
        binding.setOnClickListener(this::onClickCallback);
    }

    @Override
    public void onClickCallback(View v) {
        switch (v.getId()){
            //关于我们
            case R.id.ll_mine_about_us:skipAct(AboutActivity.class);break;
            // Opens the feedback screen through the base fragment's skipAct helper.
            case R.id.ll_mine_message:skipAct(FeedbackActivity.class);break;
            // Opens the agreement page with the same extras the launcher's consent dialog uses for
            // it.
            case R.id.ll_mine_tiaokuan:
                Intent intentTiaoKuan  = new Intent(getContext(), UserPrivacyOrAgreementActivity.class);
                intentTiaoKuan.putExtra("type", UserPrivacyOrAgreementActivity.PageType.agreement.name());
                intentTiaoKuan.putExtra("replayCompanyName", "示例工作室");
                intentTiaoKuan.putExtra("replayAppName", "神仙视频制作");
                startActivity(intentTiaoKuan);
                break;
            //隐私设置
            case R.id.ll_yinsi_setting:
                // Privacy settings open in a dialog over the current activity rather than as a new
                // screen.
                SettingsDialog settingsDialog = new SettingsDialog(getActivity());
                settingsDialog.show();
                break;
            // The privacy page also receives the channel and the policy URL, matching the
            // launcher's privacy link.
            case R.id.ll_mine_yinsi:
                Intent intentYinSi = new Intent(getContext(), UserPrivacyOrAgreementActivity.class);
                intentYinSi.putExtra("type", UserPrivacyOrAgreementActivity.PageType.privacy.name());
                intentYinSi.putExtra("replayCompanyName", "示例工作室");
                intentYinSi.putExtra("replayAppName", "神仙视频制作");
                intentYinSi.putExtra("channelType", App.channel);
                intentYinSi.putExtra("app_privacy", App.privacyPolicyUrl);
                startActivity(intentYinSi);
                break;
        }
    }
}
