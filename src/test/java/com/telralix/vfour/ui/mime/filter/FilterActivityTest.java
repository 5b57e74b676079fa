/*
 * Opens the filter screen through MainActivity's picker and checks the chip labels against the
 * filter_ string resources. Two chips are tapped, and for each the choice is checked in
 * FilterSettings, in the GL view's filter and in the chip heights. The input file is then
 * corrupted before saving, and the progress dialog must close without a stored work.
 */
package com.telralix.vfour.ui.mime.filter;

import static com.telralix.vfour.TestViews.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.wpfsxys.msfbxd.R;

import com.jaltelio.videoeffect.config.FilterSettings;
import com.telralix.vfour.dao.DatabaseManager;
import com.telralix.vfour.ui.mime.main.MainActivity;
import com.telralix.vfour.utils.UIUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.nio.file.Files;
import java.nio.file.Paths;

/** Works tv_05 → picker → 14 named chips; a tap selects, opens, applies; a failed save stores nothing. */
@RunWith(RobolectricTestRunner.class)
public class FilterActivityTest {

    @Test
    public void chipsApplyFiltersFailedSaveStoresNothing() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        String in = makeVideo(addVideo(main, "in.mp4", 0));
        pickVideo(main.findViewById(R.id.tv_05), "in.mp4");
        FilterActivity act = Robolectric.buildActivity(FilterActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();

        // The order must match the chips in ll_effect_container; each entry is both a filter_
        // resource suffix and a lower-cased FilterType name.
        String[] names = {"none", "invert", "sepia", "blackandwhite", "temperature", "overlay", "barrelblur",
                "posterize", "contrast", "gamma", "hue", "crossprocess", "grayscale", "cgacolorspace"};
        ViewGroup chips = act.findViewById(R.id.ll_effect_container);
        assertEquals(14, chips.getChildCount());
        for (int i = 0; i < 14; i++) {
            // getIdentifier gives 0 for a missing resource, so a wrong name fails in getString.
            int id = main.getResources().getIdentifier("filter_" + names[i], "string", main.getPackageName());
            assertEquals(main.getString(id), label(chips, i).getText());
        }
        Object gl = act.findViewById(R.id.glsurfaceview);
        // Chips 2 and 5 are sepia and overlay, neither the default, so each tap must change state.
        for (int i : new int[]{2, 5}) {
            chips.getChildAt(i).performClick();
            assertEquals(names[i], FilterSettings.getInstance().getFilterType().name().toLowerCase());
            // The GL view's filter may change after the click, so waitFor polls its filter field
            // by reflection until the class is, e.g., SepiaFilter and the chip has grown to 100
            // dp.
            waitFor(() -> ReflectionHelpers.getField(gl, "filter").getClass().getSimpleName()
                    .equalsIgnoreCase(names[i] + "filter") && label(chips, i).getHeight() == UIUtils.dp2Px(100), 5000);
            for (int j = 0; j < 14; j++) {
                // Only the tapped chip is 100 dp tall; all others are 30 dp.
                assertEquals(UIUtils.dp2Px(i == j ? 100 : 30), label(chips, j).getHeight());
            }
        }

        // Three bytes replace the MP4, so the export must fail.
        Files.write(Paths.get(in), new byte[]{1, 2, 3}); // unreadable now
        act.findViewById(R.id.iv_title_right).performClick();
        Dialog progress = ShadowDialog.getLatestDialog();
        assertTrue(progress.isShowing());
        waitFor(() -> !progress.isShowing(), 10000);
        // The dialog closing does not prove failure on its own; the empty works table does.
        assertTrue(DatabaseManager.getInstance(main).getRecordVideoDao().queryAll().isEmpty());
    }

    private static TextView label(ViewGroup chips, int i) {
        return chips.getChildAt(i).findViewById(R.id.tv);
    }
}
