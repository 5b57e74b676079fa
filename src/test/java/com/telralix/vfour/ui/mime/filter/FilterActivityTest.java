package com.telralix.vfour.ui.mime.filter;

import static com.telralix.vfour.TestViews.idle;
import static com.telralix.vfour.TestViews.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.view.ViewGroup;
import android.widget.ListView;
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
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.nio.file.Files;

/** J11: tv_05 → picker → 14 named chips; a tap selects, opens, applies; a failed save stores nothing. */
@RunWith(RobolectricTestRunner.class)
public class FilterActivityTest {

    @Test
    public void chipsApplyFiltersFailedSaveStoresNothing() throws Exception {
        Context ctx = RuntimeEnvironment.getApplication();
        File in = new File(ctx.getCacheDir(), "in.mp4");
        assertEquals(0, new ProcessBuilder("ffmpeg", "-v", "error", "-y", "-f", "lavfi", "-i",
                "testsrc=duration=1:size=160x120:rate=25", in.getPath()).inheritIO().start().waitFor());
        ShadowContentResolver.registerProviderInternal("media", new ContentProvider() {
            public boolean onCreate() { return true; }
            public Cursor query(Uri u, String[] p, String s, String[] a, String o) {
                MatrixCursor c = new MatrixCursor(new String[]{"_data"});
                c.addRow(new Object[]{in.getPath()});
                return c;
            }
            public String getType(Uri u) { return null; }
            public Uri insert(Uri u, ContentValues v) { return null; }
            public int delete(Uri u, String s, String[] a) { return 0; }
            public int update(Uri u, ContentValues v, String s, String[] a) { return 0; }
        });

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tv_05).performClick();
        idle();
        ViewGroup picker = ShadowDialog.getLatestDialog().findViewById(android.R.id.content);
        ((ListView) ((ViewGroup) picker.getChildAt(0)).getChildAt(1)).performItemClick(null, 0, 0);
        FilterActivity act = Robolectric.buildActivity(FilterActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();

        String[] names = {"none", "invert", "sepia", "blackandwhite", "temperature", "overlay", "barrelblur",
                "posterize", "contrast", "gamma", "hue", "crossprocess", "grayscale", "cgacolorspace"};
        ViewGroup chips = act.findViewById(R.id.ll_effect_container);
        assertEquals(14, chips.getChildCount());
        for (int i = 0; i < 14; i++) {
            int id = ctx.getResources().getIdentifier("filter_" + names[i], "string", ctx.getPackageName());
            assertEquals(ctx.getString(id), label(chips, i).getText());
        }
        Object gl = act.findViewById(R.id.glsurfaceview);
        for (int i : new int[]{2, 5}) {
            chips.getChildAt(i).performClick();
            assertEquals(names[i], FilterSettings.getInstance().getFilterType().name().toLowerCase());
            waitFor(() -> ReflectionHelpers.getField(gl, "filter").getClass().getSimpleName()
                    .equalsIgnoreCase(names[i] + "filter") && label(chips, i).getHeight() == UIUtils.dp2Px(100), 5000);
            for (int j = 0; j < 14; j++) {
                assertEquals(UIUtils.dp2Px(i == j ? 100 : 30), label(chips, j).getHeight());
            }
        }

        Files.write(in.toPath(), new byte[]{1, 2, 3}); // unreadable now
        act.findViewById(R.id.iv_title_right).performClick();
        Dialog progress = ShadowDialog.getLatestDialog();
        assertTrue(progress.isShowing());
        waitFor(() -> !progress.isShowing(), 10000);
        assertTrue(DatabaseManager.getInstance(ctx).getRecordVideoDao().queryAll().isEmpty());
    }

    private static TextView label(ViewGroup chips, int i) {
        return chips.getChildAt(i).findViewById(R.id.tv);
    }
}
