/*
 * Takes a video address typed by the user and, once it passes a scheme-and-path pattern check,
 * opens VideoPlayActivity with the type "input". The toolbar's right image (id iv_title_right in
 * the click switch) acts as the start button. The shortcut text views tv_01 and tv_02 put their
 * text before the field's contents, and tv_03 to tv_05 put it after. Clearing the field needs a
 * confirm in a dialog.
 */
package com.telralix.vfour.ui.mime.video;

import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;

import cn.wpfsxys.msfbxd.R;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.telralix.vfour.databinding.ActivityVideoLinkBinding;
import com.viterbi.basecore.AdManager;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.base.WrapperBaseActivity;
import com.viterbi.common.widget.dialog.ConfirmDialog;
import com.viterbi.common.widget.dialog.DialogUtil;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class LinkPlayActivity extends WrapperBaseActivity<ActivityVideoLinkBinding, BasePresenter> {

    @Override
    public void bindEvent() {
        setRightImageOnClickListener();
        binding.setOnClickListener(this::onClickCallback);
    }

    @Override
    public void initView() {
        initToolBar("链接播放");
        // Removing the toolbar background and setting a white title lets the screen behind the bar
        // show through.
        getToolBar().setBackground(null);
        getImageViewLeft().setImageResource(R.mipmap.ic_back_02);
        getTopicTitle().setTextColor(ContextCompat.getColor(mContext,R.color.colorWhiteFFF));
        showRightImage();
        getRightImageRight().setImageResource(R.mipmap.ic_save);
        // AdManager is handed the layout's container view to fill.
        AdManager.getInstance().showInContainer(LinkPlayActivity.this,binding.container);
    }

    @Override
    public void onClickCallback(View v) {
        switch (v.getId()) {
            case R.id.iv_title_right:
                //开始
                String url = binding.etUrl.getText().toString().trim();
                // The text is trimmed first, so an entry of only spaces such as "   " counts as
                // empty and stops here with a toast.
                if(StringUtils.isEmpty(url)){
                    ToastUtils.showShort("请先输入链接地址");
                    return;
                }
                String reg = "[a-zA-z]+://[^\\s]*";
                Pattern pattern = Pattern.compile(reg);
                Matcher matcher = pattern.matcher(url);
                if(matcher.matches()){
                    // The type "input" makes VideoPlayActivity store the whole address as the
                    // history name instead of a file name.
                    VideoPlayActivity.startActivity(mContext,url,"input");
                } else {
                    ToastUtils.showShort("网络地址不符合规则");
                }
                break;
            case R.id.tv_clear:
                // Only confirm() empties the field; cancel() leaves the text as it was.
                DialogUtil.showConfirmDialog(mContext, "", "点击确定清空输入框", new ConfirmDialog.OnConfirmListener() {
                    @Override
                    public void confirm() {
                        binding.etUrl.setText("");
                    }

                    @Override
                    public void cancel() {

                    }
                });
                break;
            case R.id.tv_01:
                // The tv_01 and tv_02 texts go in front of the current text: with tv01 text T and
                // a field holding "x.com", the field becomes T followed by "x.com".
                binding.etUrl.setText(binding.tv01.getText()+binding.etUrl.getText().toString());
                break;
            case R.id.tv_02:
                binding.etUrl.setText(binding.tv02.getText()+binding.etUrl.getText().toString());
                break;
            case R.id.tv_03:
                // The tv_03 to tv_05 texts go after the current text, so "x" plus tv03 text S
                // gives "x" followed by S.
                binding.etUrl.setText(binding.etUrl.getText().toString()+binding.tv03.getText());
                break;
            case R.id.tv_04:
                binding.etUrl.setText(binding.etUrl.getText().toString()+binding.tv04.getText());
                break;
            case R.id.tv_05:
                binding.etUrl.setText(binding.etUrl.getText().toString()+binding.tv05.getText());
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_video_link);
        // statusBarDarkFont(false) keeps status bar icons light against the dark screen.
        ImmersionBar.with(this).statusBarDarkFont(false).init();
    }
}
