/*
 * Tests the Works tab, page f0 of MainActivity, against three real video files. setUp creates each
 * clip with the ffmpeg command-line tool, registers its path through VTBStringUtils.insert, and
 * waits until the RecyclerView shows three rows. The tests then search, batch-delete and use each
 * row's popup menu. listed() checks the screen and the RecordVideoDao table against one expected
 * string, so after every change the visible rows, the stored records and the files on disk must
 * all agree.
 */
package com.telralix.vfour.ui.mime.main.fra;

import static com.telralix.vfour.TestViews.clickText;
import static com.telralix.vfour.TestViews.findByText;
import static com.telralix.vfour.TestViews.idle;
import static com.telralix.vfour.TestViews.waitFor;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.wpfsxys.msfbxd.R;

import com.telralix.vfour.dao.DatabaseManager;
import com.telralix.vfour.dao.RecordVideoDao;
import com.telralix.vfour.entitys.RecordVideoEntity;
import com.telralix.vfour.ui.mime.main.MainActivity;
import com.telralix.vfour.ui.mime.video.VideoPlayActivity;
import com.telralix.vfour.utils.VTBStringUtils;
import com.telralix.vfour.utils.VTBTimeUtils;
import com.viterbi.common.privacy.PermissionUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

/** The Works tab of MainActivity on three stored works. */
@RunWith(RobolectricTestRunner.class)
public class OneMainFragmentTest {

    private final Context ctx = RuntimeEnvironment.getApplication();
    private final File[] files = new File[3];
    private MainActivity main;
    private View tab;
    private RecyclerView list;

    @Before
    public void setUp() throws Exception {
        PermissionUtils.setPrivacyAccepted(ctx, true);
        String[] names = {"lake.mp4", "beach trip.mp4", "city.mp4"};
        for (int i = 0; i < 3; i++) {
            files[i] = new File(ctx.getExternalFilesDir(null), names[i]);
            // Needs ffmpeg on the PATH and an exit code of 0; the lavfi testsrc source gives a
            // 4-second 64x48 clip at 10 frames per second, which is why row 0 later shows 00:04.
            assertEquals(0, new ProcessBuilder("ffmpeg", "-v", "error", "-f", "lavfi", "-i",
                    "testsrc=duration=4:size=64x48:rate=10", files[i].getPath()).start().waitFor());
            VTBStringUtils.insert(ctx, files[i].getPath());
        }
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // ViewPager2's FragmentStateAdapter tags each fragment f plus its item id, so f0 is the
        // first page; the lookup only works once setup has attached the pager.
        tab = main.getSupportFragmentManager().findFragmentByTag("f0").getView();
        list = tab.findViewById(R.id.recycler);
        // Waiting here means every test starts from all three rows on screen.
        waitRows(3);
    }

    @Test
    public void listsAndSearchesWorks() {
        // city.mp4 was inserted last and lake.mp4 first, so the expected order is newest first.
        listed("city.mp4,beach trip.mp4,lake.mp4,");
        View row = row(0);
        assertEquals("00:04", text(row, R.id.tv_time)); // read from the file
        // The second time field must equal the first queried record's createTime as formatted by
        // VTBTimeUtils, which ties row 0 to that record.
        assertEquals(VTBTimeUtils.formatDateTime(dao().queryAll().get(0).getCreateTime()), text(row, R.id.tv_time_02));
        assertNotNull(((ImageView) row.findViewById(R.id.iv_image)).getDrawable());

        // 'trip' matches only beach trip.mp4; 'zzz' matches nothing and shows tv_warn;
        // whitespace-only input acts as no filter and brings all three rows back.
        search("trip");
        waitRows(1);
        assertEquals("beach trip.mp4,", rows());
        assertEquals(View.GONE, warn());
        search("zzz");
        waitRows(0);
        assertEquals(View.VISIBLE, warn());
        search("  ");
        waitRows(3);
        assertEquals(View.GONE, warn());
    }

    @Test
    public void batchDeletesSelectedWorks() {
        // tv_edit toggles batch mode: its label becomes 取消, the activity's con_delete bar appears,
        // and each row shows its iv_se mark.
        tab.findViewById(R.id.tv_edit).performClick();
        idle();
        assertEquals("取消", text(tab, R.id.tv_edit));
        assertEquals(View.VISIBLE, main.findViewById(R.id.con_delete).getVisibility());
        assertEquals(View.VISIBLE, row(0).findViewById(R.id.iv_se).getVisibility());
        // Per the inline notes, iv_se selects every row and tv_all clears the selection again, so
        // the following tv_delete has nothing selected and only shows a toast.
        bar(R.id.iv_se); // all
        bar(R.id.tv_all); // none again
        bar(R.id.tv_delete);
        assertEquals("请先选择需要删除的记录", ShadowToast.getTextOfLatestToast());

        // Tapping row 0 twice selects and then deselects it, so only row 1, beach trip.mp4, is
        // deleted.
        row(0).performClick();
        row(0).performClick();
        row(1).performClick();
        confirmDelete();
        waitRows(2);
        listed("city.mp4,lake.mp4,");
        // Batch delete removes the file on disk as well as its record.
        assertFalse(files[1].exists());

        // With two rows left, select-all followed by a confirm empties both the list and the
        // table, deletes both files and shows the empty warning.
        bar(R.id.iv_se);
        confirmDelete();
        waitRows(0);
        listed("");
        assertFalse(files[0].exists() || files[2].exists());
        assertEquals(View.VISIBLE, warn());

        tab.findViewById(R.id.tv_edit).performClick();
        assertEquals("批量", text(tab, R.id.tv_edit));
        assertEquals(View.GONE, main.findViewById(R.id.con_delete).getVisibility());
    }

    @Test
    public void rowMenuActsOnTappedRow() {
        // The rows read city, beach trip, lake, so row 0 previews files[2] and row 2 later deletes
        // files[0].
        menu(0, R.id.tv_preview);
        Intent play = shadowOf(main).getNextStartedActivity();
        assertEquals(VideoPlayActivity.class.getName(), play.getComponent().getClassName());
        assertEquals(files[2].getPath(), play.getStringExtra("videoPath"));
        assertEquals("play", play.getStringExtra("type"));

        menu(1, R.id.tv_share);
        // Share starts a chooser; the ACTION_SEND intent wrapped in EXTRA_INTENT carries a content
        // Uri from the app's FileProvider authority, whose path ends with the file name, space
        // included.
        Intent send = shadowOf(main).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("cn.wpfsxys.msfbxd.fileProvider", uri.getAuthority());
        assertTrue(uri.getPath().endsWith("/beach trip.mp4"));

        // The dialog shows the name without its extension; after the rename the old file is gone
        // and the row keeps its place under the name sea.mp4.
        rename(1, "beach trip", "sea");
        assertFalse(files[1].exists());
        listed("city.mp4,sea.mp4,lake.mp4,");

        // The menu's delete takes effect with no confirm dialog and removes the file.
        menu(2, R.id.tv_delete);
        assertFalse(files[0].exists());
        listed("city.mp4,sea.mp4,");
    }

    private int count() {
        idle();
        // count() calls idle() on every read, so each check made by waitRows runs pending work
        // first.
        return list.getAdapter().getItemCount();
    }

    private void waitRows(int n) {
        waitFor(() -> count() == n, 5000);
    }

    private View row(int i) {
        // A position has no view holder until layout has placed it, so row() waits for one before
        // reading itemView.
        waitFor(() -> list.findViewHolderForAdapterPosition(i) != null, 2000);
        return list.findViewHolderForAdapterPosition(i).itemView;
    }

    private String rows() {
        StringBuilder s = new StringBuilder();
        for (int i = 0; i < count(); i++) {
            s.append(text(row(i), R.id.tv_name)).append(',');
        }
        return s.toString();
    }

    private String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Rows shown = records stored, each naming its file on disk. */
    private void listed(String names) {
        assertEquals(names, rows());
        StringBuilder s = new StringBuilder();
        for (RecordVideoEntity e : dao().queryAll()) {
            File f = new File(e.getPath());
            // A record whose path is not an existing file, or whose file name differs from its
            // stored name, appends its full path instead, so the string matches the expected names
            // only when each record and its file agree.
            s.append(f.isFile() && f.getName().equals(e.getName()) ? e.getName() : e.getPath()).append(',');
        }
        assertEquals(names, s.toString());
    }

    private RecordVideoDao dao() {
        return DatabaseManager.getInstance(ctx).getRecordVideoDao();
    }

    private int warn() {
        return tab.findViewById(R.id.tv_warn).getVisibility();
    }

    private void rename(int row, String from, String to) {
        menu(row, R.id.tv_name);
        // The input field is found by the text it currently holds, which is the old name without
        // .mp4.
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        ((TextView) findByText(dialog, from)).setText(to);
        clickText(dialog, "确定");
    }

    private void search(String word) {
        TextView et = tab.findViewById(R.id.et_search);
        et.setText(word);
        // Runs the fragment's search through the editor action, the way the keyboard's search key
        // would.
        et.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    private void bar(int id) {
        // con_delete belongs to MainActivity rather than the fragment, so its buttons are looked
        // up from main.
        main.findViewById(R.id.con_delete).findViewById(id).performClick();
        idle();
    }

    private void confirmDelete() {
        bar(R.id.tv_delete);
        // Nothing is deleted until the 确定 button of the confirm dialog is clicked.
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
    }

    private void menu(int row, int id) {
        row(row).findViewById(R.id.iv_more).performClick();
        idle();
        // The row menu is a PopupWindow; the application's shadow keeps the latest one, so its
        // items can be clicked by id.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(id).performClick();
        idle();
    }
}
