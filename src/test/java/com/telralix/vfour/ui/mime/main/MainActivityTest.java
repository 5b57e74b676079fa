/*
 * Checks that MainActivity keeps its bottom radio buttons and its ViewPager2 in step in both
 * directions. Checking rb_two or rb_my moves the pager to index 1 or 2, and paging back to 0
 * checks rb_one again. The delete bar con_delete stays GONE because batch mode is never entered.
 */
package com.telralix.vfour.ui.mime.main;

import static com.telralix.vfour.TestViews.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.RadioButton;

import androidx.viewpager2.widget.ViewPager2;

import cn.wpfsxys.msfbxd.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The tab buttons and the pager move together; the delete bar stays hidden outside batch mode.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void tabsAndPagerMoveTogether() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        ViewPager2 pager = main.findViewById(R.id.main_page);

        ((RadioButton) main.findViewById(R.id.rb_two)).setChecked(true);
        idle();
        assertEquals(1, pager.getCurrentItem());

        ((RadioButton) main.findViewById(R.id.rb_my)).setChecked(true);
        idle();
        assertEquals(2, pager.getCurrentItem());

        // The false argument turns off smooth scrolling, so the page change lands without an
        // animation to wait through.
        pager.setCurrentItem(0, false);
        idle();
        assertTrue(((RadioButton) main.findViewById(R.id.rb_one)).isChecked());
        assertEquals(View.GONE, main.findViewById(R.id.con_delete).getVisibility());
    }
}
