/*
 * Drives LauncherActivity under Robolectric through both answers to the first-start consent
 * dialog. The agree test follows the started intent into MainActivity, then builds a second
 * launcher to show that the choice outlived the first activity instance. The exit test checks that
 * the launcher finishes without starting anything, which relies on each Robolectric test beginning
 * with fresh app state. ShadowDialog.getLatestDialog is the only handle on the dialog, so it has
 * to be reset before checking that a later start shows none.
 */
package com.telralix.vfour.ui.mime.launcher;

import static com.telralix.vfour.TestViews.clickText;
import static com.telralix.vfour.TestViews.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;

import androidx.viewpager2.widget.ViewPager2;

import cn.wpfsxys.msfbxd.R;

import com.telralix.vfour.ui.mime.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * The consent dialog on first start, agree opens the main screen, exit closes, a later start
 * skips the dialog.
 */
@RunWith(RobolectricTestRunner.class)
public class LauncherActivityTest {

    @Test
    public void agreeOpensMainScreenAndIsRemembered() {
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        idle();
        Dialog consent = ShadowDialog.getLatestDialog();
        assertTrue(consent.isShowing());

        // Clicking the agree label has to dismiss the dialog, queue MainActivity and finish the
        // launcher, and the three checks below cover exactly that.
        clickText(consent.getWindow().getDecorView(), "同意");

        assertFalse(consent.isShowing());
        Intent next = shadowOf(launcher).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(launcher.isFinishing());
        // Building MainActivity from the captured intent proves that the launched screen comes up
        // with all three pager pages.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        idle();
        ViewPager2 pager = main.findViewById(R.id.main_page);
        assertEquals(3, pager.getAdapter().getItemCount());

        // Without this reset getLatestDialog would still return the first dialog, and the null
        // check below would fail even though no new dialog appeared.
        ShadowDialog.reset();
        LauncherActivity again = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        idle();
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(MainActivity.class.getName(),
                shadowOf(again).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void exitClosesTheApp() {
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        idle();

        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "不同意");

        assertTrue(launcher.isFinishing());
        // Declining finishes the launcher and queues no activity, so getNextStartedActivity
        // returns null.
        assertNull(shadowOf(launcher).getNextStartedActivity());
    }
}
