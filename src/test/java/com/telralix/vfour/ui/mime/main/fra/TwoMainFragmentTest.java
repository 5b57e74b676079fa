/*
 * Tests the History tab, page f1, and the two screens that con_01 and con_02 open. History rows
 * are inserted directly through VideoPlayHistoryDao, and the device-video tests seed Robolectric's
 * MediaStore through the content resolver. Every navigation is checked by assertStarted, which
 * compares the started class with the videoPath and type extras and returns the intent so the next
 * activity can be built from it. historyTab accepts privacy first and then clicks rb_two.
 */
package com.telralix.vfour.ui.mime.main.fra;

import static com.telralix.vfour.TestViews.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.wpfsxys.msfbxd.R;

import com.telralix.vfour.dao.DatabaseManager;
import com.telralix.vfour.dao.VideoPlayHistoryDao;
import com.telralix.vfour.entitys.VideoPlayHistoryEntity;
import com.telralix.vfour.ui.mime.main.MainActivity;
import com.telralix.vfour.ui.mime.video.LinkPlayActivity;
import com.telralix.vfour.ui.mime.video.VideoListActivity;
import com.telralix.vfour.ui.mime.video.VideoPlayActivity;
import com.viterbi.common.privacy.PermissionUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

/** The History tab and the screens its con_01 and con_02 open. */
@RunWith(RobolectricTestRunner.class)
public class TwoMainFragmentTest {

    private final Context ctx = RuntimeEnvironment.getApplication();

    /** List, replay with the stored type, batch delete (records only, files kept), search. */
    @Test
    public void historyListReplayDeleteSearch() throws Exception {
        VideoPlayHistoryDao dao = DatabaseManager.getInstance(ctx).getVideoPlayHistoryDao();
        File a = new File(ctx.getCacheDir(), "a.mp4");
        assertTrue(a.createNewFile());
        // Three kinds of path: an existing cache file, a missing path with an apostrophe for the
        // later search to match, and a URL whose name is the URL itself.
        String[] names = {"a.mp4", "it's.mp4", "http://h/v.mp4"}, paths = {a.getPath(), "/it's.mp4", names[2]};
        for (int i = 0; i < 3; i++) {
            VideoPlayHistoryEntity e = new VideoPlayHistoryEntity();
            e.setName(names[i]);
            e.setPath(paths[i]);
            // The first two rows are stored as 'ablum' and the link as 'input'; a replay must pass
            // each row's own type back.
            e.setType(i < 2 ? "ablum" : "input");
            // The times are 65000, 3725000 and 7385000 ms; the first and third must appear as
            // 00:01:05 and 02:03:05, since 7385000 ms is 2 h 3 min 5 s.
            e.setTime(i * 3660000 + 65000);
            dao.insert(e);
        }
        MainActivity main = historyTab();
        View tab = main.getSupportFragmentManager().findFragmentByTag("f1").getView();
        RecyclerView rv = tab.findViewById(R.id.recycler);
        // This counts laid-out child views rather than adapter items, so it waits until the rows
        // are actually on screen.
        waitFor(() -> rv.getChildCount() == 3, 10000);
        for (String s : new String[]{"a.mp4", "00:01:05", "02:03:05"}) {
            assertNotNull(s, findByText(rv, s));
        }
        // Outside batch mode, tapping a row replays it with its stored path and type.
        row(rv, names[2]).performClick();
        assertStarted(main, VideoPlayActivity.class, names[2], "input");

        // 批量 enters batch mode, and delete with nothing selected only shows a toast.
        clickText(tab, "批量");
        main.findViewById(R.id.tv_delete).performClick();
        assertEquals("请先选择需要删除的记录", ShadowToast.getTextOfLatestToast());
        // tv_all selects every row; tapping two rows then deselects them, which leaves only a.mp4
        // selected.
        main.findViewById(R.id.tv_all).performClick();
        idle();
        row(rv, names[1]).performClick();
        row(rv, names[2]).performClick();
        idle();
        ImageView mark = row(rv, names[1]).findViewById(R.id.imageView2);
        // getCreatedFromResId gives the resource the drawable was loaded from, so seeing ic_se_un
        // proves that the tap deselected the row.
        assertEquals(R.mipmap.ic_se_un, shadowOf(mark.getDrawable()).getCreatedFromResId());
        // In batch mode a row tap only toggles its selection and starts nothing.
        assertNull(shadowOf(main).getNextStartedActivity());
        // The first pass cancels, and the size check at the top of the second pass proves nothing
        // was deleted; the second pass confirms.
        for (String button : new String[]{"取消", "确定"}) {
            assertEquals(3, dao.queryAll().size());
            main.findViewById(R.id.tv_delete).performClick();
            clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), button);
        }
        waitFor(() -> rv.getChildCount() == 2, 10000);
        assertNull(findByText(rv, "a.mp4"));
        // Deleting a history record leaves the video file itself in place.
        assertTrue(a.exists());

        TextView search = tab.findViewById(R.id.tv_search);
        // The term t's, apostrophe included, must match only it's.mp4.
        search.setText("t's");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor(() -> rv.getChildCount() == 1 && findByText(rv, names[1]) != null, 10000);
    }

    /** Chips build the link; empty and non-URL input start nothing; clearing waits for the confirm. */
    @Test
    public void linkPlay() {
        MainActivity main = historyTab();
        main.findViewById(R.id.con_01).performClick();
        // LinkPlayActivity is built from exactly the intent that was started.
        LinkPlayActivity link = Robolectric.buildActivity(LinkPlayActivity.class,
                assertStarted(main, LinkPlayActivity.class, null, null)).setup().get();
        TextView url = link.findViewById(R.id.et_url);
        // Neither empty text nor a string that is not a URL starts anything from the play button.
        for (String typed : new String[]{"", "abc"}) {
            url.setText(typed);
            link.findViewById(R.id.iv_title_right).performClick();
            assertNull(shadowOf(link).getNextStartedActivity());
        }
        for (int chip : new int[]{R.id.tv_04, R.id.tv_02, R.id.tv_05}) {
            link.findViewById(chip).performClick();
        }
        link.findViewById(R.id.iv_title_right).performClick();
        assertStarted(link, VideoPlayActivity.class, "https://abc.cn.mp4", "input");
        // The second pass checks that cancelling the clear confirmation kept the URL; after the
        // confirm on that pass the field is empty.
        for (String button : new String[]{"取消", "确定"}) {
            assertEquals(button, "https://abc.cn.mp4", url.getText().toString());
            link.findViewById(R.id.tv_clear).performClick();
            clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), button);
        }
        assertEquals("", url.getText().toString());
    }

    /** MediaStore videos in two folders; the title popup ("all" first) narrows the grid. */
    @Test
    public void deviceVideosByFolder() {
        // The folders cam and dl become the groups listed in the folder popup.
        String[] paths = {addVideo(ctx, "cam/a.mp4", 9), addVideo(ctx, "dl/b.mp4", 9), addVideo(ctx, "cam/c.mp4", 9)};
        ContentValues hour = new ContentValues();
        // 3725000 ms is 1 h 2 min 5 s and shows as 1:02:05; ids 1 to 3 assume the three inserts
        // received the first row ids, and each update must hit exactly one row.
        hour.put(MediaStore.Video.VideoColumns.DURATION, 3725000);
        for (int id = 1; id <= 3; id++) { // 1 h 2 min 5 s each
            assertEquals(1, ctx.getContentResolver().update(
                    ContentUris.withAppendedId(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, id), hour, null, null));
        }
        MainActivity main = historyTab();
        main.findViewById(R.id.con_02).performClick();
        VideoListActivity list = Robolectric.buildActivity(VideoListActivity.class,
                assertStarted(main, VideoListActivity.class, null, null)).setup().get();
        RecyclerView grid = list.findViewById(R.id.recycler_image);
        waitFor(() -> grid.getChildCount() == 3, 10000);
        assertNotNull(findByText(grid, "1:02:05"));

        TextView title = list.findViewById(R.id.tv_name);
        title.performClick();
        // The folder list sits inside the latest PopupWindow; its row 0 is the all-videos entry
        // with a count of 3.
        ViewGroup rows = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()
                .getContentView().findViewById(R.id.recycler);
        idle();
        assertNotNull(findByText(rows.getChildAt(0), "全部视频"));
        assertNotNull(findByText(rows.getChildAt(0), "3"));
        // Choosing dl leaves one video and shows the folder name as the title; tapping that video
        // plays b.mp4's path as an 'ablum' entry.
        row(rows, "dl").performClick();
        idle();
        assertEquals(1, grid.getChildCount());
        assertEquals("dl", title.getText().toString());
        grid.getChildAt(0).performClick();
        assertStarted(list, VideoPlayActivity.class, paths[1], "ablum");
    }

    /** A MediaStore row without a path fails the query; the loading dialog closes on the empty state. */
    @Test
    public void deviceVideosQueryFailure() {
        addVideo(ctx, "a.mp4", 9);
        ContentValues noPath = new ContentValues();
        // Setting DATA to null on the only video makes the list query fail.
        noPath.putNull(MediaStore.MediaColumns.DATA);
        assertEquals(1, ctx.getContentResolver().update(
                ContentUris.withAppendedId(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, 1), noPath, null, null));
        MainActivity main = historyTab();
        main.findViewById(R.id.con_02).performClick();
        VideoListActivity list = Robolectric.buildActivity(VideoListActivity.class,
                assertStarted(main, VideoListActivity.class, null, null)).setup().get();
        // Waits for the empty warning and then checks that the loading dialog was closed too, so a
        // failed query does not leave it on screen.
        waitFor(() -> list.findViewById(R.id.tv_warn).getVisibility() == View.VISIBLE, 10000);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    private MainActivity historyTab() {
        PermissionUtils.setPrivacyAccepted(ctx, true);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Clicking rb_two selects the History page; idle lets that page come up before the caller
        // looks up its views.
        main.findViewById(R.id.rb_two).performClick();
        idle();
        return main;
    }

    /**
     * getNextStartedActivity removes the intent it returns; passing null for path or type means
     * that extra must be absent.
     */
    private static Intent assertStarted(android.app.Activity from, Class<?> to, String path, String type) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(to.getName(), next.getComponent().getClassName());
        assertEquals(path, next.getStringExtra("videoPath"));
        assertEquals(type, next.getStringExtra("type"));
        return next;
    }

    private static View row(ViewGroup list, String name) {
        // The parent of the view showing the name is taken as the row, which requires that text
        // view to be a direct child of the row's root.
        return (View) findByText(list, name).getParent();
    }
}
