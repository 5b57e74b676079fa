/*
 * Splash screen that holds entry to the app until privacy consent is given, then shows a splash ad
 * and opens MainActivity. onCreate sets up the layout and presenter, then checks consent. If
 * consent was already accepted, presenter.proceed() runs at once. Otherwise a consent dialog is
 * shown, and its onGranted path also calls proceed(). toMain, the view callback, loads an ad for
 * App.channel. Only when that load reports success does start() show the splash ad in
 * binding.container. Closing the ad opens MainActivity and finishes this screen.
 */
package com.telralix.vfour.ui.mime.launcher;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import cn.wpfsxys.msfbxd.R;

import com.telralix.vfour.common.App;
import com.telralix.vfour.databinding.ActivityLauncherBinding;
import com.telralix.vfour.ui.mime.main.MainActivity;
import com.viterbi.basecore.AdManager;
import com.viterbi.common.base.BaseActivity;
import com.viterbi.common.base.VTBApplication;
import com.viterbi.common.baseUi.UserPrivacyOrAgreementActivity;
import com.viterbi.common.privacy.PermissionUtils;
import com.viterbi.common.widget.dialog.PermissionsDialog;

/**
 * 启动页
 */
public class LauncherActivity extends BaseActivity<ActivityLauncherBinding, LauncherPresenter> implements LauncherView {

    @Override
    public void initView() {

    }

    @Override
    public void onClickCallback(View v) {

    }

    @Override
    public void bindEvent() {
        // While an ad is showing, the masker overlay consumes every touch by returning true, so
        // taps never reach the views beneath it. Otherwise it returns false and touches pass
        // through.
        binding.masker.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // 事件消费
                if (AdManager.getInstance().isAdShowing()) {
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * Delegates to the base class's loading dialog, so the presenter can dismiss it through this
     * view.
     */
    public void hideLoading() {
        hideLoadingDialog();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout and presenter must exist before permissionsCheck(), because that check may
        // call presenter.proceed() straight away.
        setDataBindingLayout(R.layout.activity_launcher);
        createPresenter(new LauncherPresenterImpl(this));
        //隐私授权检查
        permissionsCheck();
    }

    @Override
    public void toMain() {
        // start() runs only from onAdLoaded, so the splash ad and the move to MainActivity both
        // wait for this load to report success.
        AdManager.getInstance().loadAd(this, App.channel, new AdManager.OnAdLoadedListener() {
            @Override
            public void onAdLoaded() {
                start();
            }
        });
    }

    /**
     * 隐私授权检查
     */
    private void permissionsCheck() {
        // When consent was accepted on an earlier launch, the dialog is skipped and the app
        // proceeds directly.
        if(!PermissionUtils.isGranted(this)){
            showPermissionsDialog();
        }else{
            presenter.proceed();
        }
    }

    /**
     * 隐私授权
     */
    private void showPermissionsDialog() {
        // Exit closes the whole app. The agreement and privacy callbacks open document pages on
        // top of this screen. Only onGranted moves the launch forward.
        Dialog mPermissionsDialog = new PermissionsDialog(this, new PermissionsDialog.Callback() {
            @Override
            public void onExit() {
                //关闭应用
                VTBApplication.getInstance().exitApp();
            }

            @Override
            public void onUserAgreement() {
                Intent intent = new Intent(LauncherActivity.this, UserPrivacyOrAgreementActivity.class);
                // "type" carries the enum constant's name, which selects the agreement page. The
                // privacy variant below also passes the channel and the policy URL.
                intent.putExtra("type", UserPrivacyOrAgreementActivity.PageType.agreement.name());
                intent.putExtra("replayCompanyName", "示例工作室");
                intent.putExtra("replayAppName", "神仙视频制作");
                startActivity(intent);
            }

            @Override
            public void onPrivacyPolicy() {
                Intent intent = new Intent(LauncherActivity.this, UserPrivacyOrAgreementActivity.class);
                intent.putExtra("type", UserPrivacyOrAgreementActivity.PageType.privacy.name());
                intent.putExtra("replayCompanyName", "示例工作室");
                intent.putExtra("replayAppName", "神仙视频制作");
                intent.putExtra("channelType", App.channel);
                intent.putExtra("app_privacy", App.privacyPolicyUrl);
                startActivity(intent);
            }

            @Override
            public void onGranted() {
                //初始化sdk
                VTBApplication.getInstance().initSdk();
                // The SDK is initialised before proceed(), so it is ready for the ad steps that
                // follow. The acceptance is then recorded through setPrivacyAccepted.
                presenter.proceed();
                PermissionUtils.setPrivacyAccepted(LauncherActivity.this, true);
            }
        });
        // Showing a dialog on an activity that is already finishing can fail, so in that case the
        // dialog is not shown.
        if (!mContext.isFinishing()) {
            mPermissionsDialog.show();
        }
    }


    private void start() {
        AdManager.getInstance().showSplashAd(this, binding.container, new AdManager.OnAdClosedListener() {
            @Override
            public void onAdClosed() {
                Intent intent = new Intent(mContext, MainActivity.class);
                startActivity(intent);
                // finish() removes the launcher from the back stack, so pressing Back in
                // MainActivity does not return to the splash screen.
                finish();
            }
        });
    }

}
