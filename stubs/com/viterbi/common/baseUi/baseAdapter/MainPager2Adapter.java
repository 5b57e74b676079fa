/* Stand-in for the publisher's common library (com.viterbi.common): ViewPager2 adapter over a
 * fixed list of fragments. */
package com.viterbi.common.baseUi.baseAdapter;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.List;

/**
 * 主页 ViewPager2 适配器
 */
public class MainPager2Adapter extends FragmentStateAdapter {

    private final List<Fragment> fragments;

    /** The host must be a FragmentActivity; it is typed Activity because BaseActivity.mContext is. */
    public MainPager2Adapter(Activity activity, List<Fragment> fragments) {
        super((FragmentActivity) activity);
        this.fragments = fragments;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        return fragments.get(position);
    }

    @Override
    public int getItemCount() {
        return fragments.size();
    }
}
