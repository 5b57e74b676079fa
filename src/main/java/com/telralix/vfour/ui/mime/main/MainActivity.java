/*
 * Main screen with three tabs, hosted in a ViewPager2 and kept in step with three radio buttons.
 * It also has a shared select-all and delete bar. Fragments, buttons and pager positions share
 * indexes 0 to 2. Swiping a page checks the matching button, and checking a button moves the
 * pager. The select-all and delete clicks act on whichever of the first two tabs is checked. The
 * bar's visibility follows that tab's isEdit() state whenever the page changes.
 */
package com.telralix.vfour.ui.mime.main;

import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioButton;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import cn.wpfsxys.msfbxd.R;

import com.gyf.immersionbar.ImmersionBar;
import com.telralix.vfour.databinding.ActivityMainBinding;
import com.telralix.vfour.ui.mime.main.fra.MyMainFragment;
import com.telralix.vfour.ui.mime.main.fra.OneMainFragment;
import com.telralix.vfour.ui.mime.main.fra.TwoMainFragment;
import com.viterbi.basecore.AdManager;
import com.viterbi.common.base.BaseActivity;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.base.BaseView;
import com.viterbi.common.baseUi.baseAdapter.MainPager2Adapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 主页面
 */
public class MainActivity extends BaseActivity<ActivityMainBinding, BasePresenter> implements BaseView {

    /**
     * Index i here matches mFragmentList index i and pager position i. onPageSelected relies on
     * this to find the button for a page.
     */
    List<RadioButton> radiobuttons = new ArrayList<>();

    List<Fragment> mFragmentList = new ArrayList<>();

    // 全选状态
    private boolean seAll;

    private OneMainFragment oneFra;

    private TwoMainFragment twoFra;

    private MyMainFragment myFra;

    @Override
    public void initView() {
        oneFra = OneMainFragment.newInstance();
        twoFra = TwoMainFragment.newInstance();
        myFra = MyMainFragment.newInstance();

        mFragmentList.add(oneFra);
        mFragmentList.add(twoFra);
        mFragmentList.add(myFra);

        radiobuttons.add(binding.rbOne);
        radiobuttons.add(binding.rbTwo);
        radiobuttons.add(binding.rbMy);

        //ViewPager适配器
        MainPager2Adapter adapter = new MainPager2Adapter(mContext, mFragmentList);
        // With only three pages, a limit of 3 keeps every tab's fragment alive when switching
        // between them.
        binding.mainPage.setOffscreenPageLimit(3);
        binding.mainPage.setAdapter(adapter);
        binding.mainPage.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                //先移除监听，设置选择状态之后再添加上
                RadioButton radioButton = radiobuttons.get(position);
                // Detaching first stops setChecked from firing the listener, which would otherwise
                // call setCurrentItem again from inside the page callback.
                radioButton.setOnCheckedChangeListener(null);
                radioButton.setChecked(true);
                radioButton.setOnCheckedChangeListener(onCheckedChangeListener);
                // For example, moving to page 1 shows the bar only if twoFra.isEdit() is true, and
                // page 2 always hides it.
                showDelete(position);
            }
        });

        binding.rbOne.setOnCheckedChangeListener(onCheckedChangeListener);
        binding.rbTwo.setOnCheckedChangeListener(onCheckedChangeListener);
        binding.rbMy.setOnCheckedChangeListener(onCheckedChangeListener);

        // The ad manager is initialised with this activity once the tabs and listeners are set up.
        AdManager.getInstance().init(this);
    }

    private final CompoundButton.OnCheckedChangeListener onCheckedChangeListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            // Unchecked events are ignored, so only the newly selected button drives the pager.
            if(isChecked){
                switch (buttonView.getId()){
                    case R.id.rb_one:binding.mainPage.setCurrentItem(0);break;
                    case R.id.rb_two:binding.mainPage.setCurrentItem(1);break;
                    case R.id.rb_my:binding.mainPage.setCurrentItem(2);break;
                }
            }
        }
    };

    @Override
    public void onClickCallback(View v) {
        switch (v.getId()){
            case R.id.iv_se:
            case R.id.tv_all:
                // One flag is shared by both list tabs. It flips, the icon is updated, and the new
                // value is passed to the tab whose button is checked. For example, false becomes
                // true and calls oneFra.seList(true) while rbOne is checked. On the settings tab
                // only the flag and icon change.
                seAll = !seAll;
                binding.ivSe.setImageResource(seAll ? R.mipmap.ic_se : R.mipmap.ic_se_un);
                if(binding.rbOne.isChecked()){
                    oneFra.seList(seAll);
                }else if(binding.rbTwo.isChecked()){
                    twoFra.seList(seAll);
                }
                break;
            // Delete goes to the checked list tab, and on the settings tab nothing happens.
            case R.id.tv_delete:
                if(binding.rbOne.isChecked()){
                    oneFra.delete();
                }else if(binding.rbTwo.isChecked()){
                    twoFra.delete();
                }
                break;
        }
    }

    public void hideLoading() {
        hideLoadingDialog();
    }

    @Override
    public void bindEvent() {
        // Clicks on the layout's bound views are routed through the binding variable to
        // onClickCallback.
        binding.setOnClickListener(this::onClickCallback);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_main);
        // Sets light status bar text for this screen.
        ImmersionBar.with(this).statusBarDarkFont(false).init();
    }

    /**
     * Public overload that sets the bar from a caller's flag, unlike the private one, which reads
     * the fragment's edit state.
     */
    public void showDelete(boolean flag){
        binding.conDelete.setVisibility(flag ? View.VISIBLE : View.GONE);
    }

    private void showDelete(int position){
        switch (position){
            case 0:binding.conDelete.setVisibility(oneFra.isEdit() ? View.VISIBLE : View.GONE);break;
            case 1:binding.conDelete.setVisibility(twoFra.isEdit() ? View.VISIBLE : View.GONE);break;
            case 2:binding.conDelete.setVisibility(View.GONE);break;
        }
    }

}
