/*
 * Sets playback speed with the ruler and checks that the ExoPlayer preview follows it, even after
 * a second pick from the speed screen itself. The save dialog is used twice: cancelling must start
 * nothing, and confirming must store an MP4 with video and audio at half the length. The ffprobe
 * output is split on whitespace to read codec types and duration together.
 */
package com.telralix.vfour.ui.mime.filter;

import static com.telralix.vfour.TestViews.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import cn.wpfsxys.msfbxd.R;

import com.google.android.exoplayer2.ui.PlayerView;
import com.telralix.vfour.dao.DatabaseManager;
import com.telralix.vfour.entitys.RecordVideoEntity;
import com.telralix.vfour.ui.mime.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/** Works tv_03 → picker → speed 2 on the ruler → preview at 2×, saved as a 2 s MP4 and stored. */
@RunWith(RobolectricTestRunner.class)
public class VideoSpeedActivityTest {

    @Test
    public void speed2HalvesTheVideoAndIsStored() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        makeVideo(addVideo(main, "in.mp4", 0));
        pickVideo(main.findViewById(R.id.tv_03), "in.mp4");
        VideoSpeedActivity speed = Robolectric.buildActivity(VideoSpeedActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        idle();

        // drag the ruler far left: it stops at its top value, 2
        View ruler = speed.findViewById(R.id.ruler_view);
        for (int a : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP}) {
            long now = SystemClock.uptimeMillis();
            // DOWN at x 3000 and then MOVE and UP at x 0 drag 3000 px leftwards, far past the
            // ruler's end.
            MotionEvent e = MotionEvent.obtain(now, now, a, a == MotionEvent.ACTION_DOWN ? 3000 : 0, 10, 0);
            ruler.dispatchTouchEvent(e);
            e.recycle();
        }
        PlayerView player = speed.findViewById(R.id.player_view);
        // A delta of 0 demands the exact value the ruler sets.
        assertEquals(2f, player.getPlayer().getPlaybackParameters().speed, 0);
        // a video picked again here previews at the ruler's speed too
        pickVideo(speed.findViewById(R.id.tv_add), "in.mp4");
        assertEquals(2f, player.getPlayer().getPlaybackParameters().speed, 0);

        // cancelling the confirmation starts no export
        speed.findViewById(R.id.tv_save).performClick();
        idle();
        // clickText idles after the click, so the dialog's state is settled before the check.
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "取消");
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        speed.findViewById(R.id.tv_save).performClick();
        idle();
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        waitFor(speed::isFinishing, 60000);
        List<RecordVideoEntity> works = DatabaseManager.getInstance(main).getRecordVideoDao().queryAll();
        assertEquals(1, works.size());
        String[] probe = new String(run("ffprobe", "-v", "error", "-show_entries", "stream=codec_type:format=duration",
                "-of", "csv=p=0", works.get(0).getPath())).trim().split("\\s+");
        // The split gives the codec types first and the duration last, so a result that kept its
        // audio reads "video audio".
        assertEquals("video audio", probe[0] + " " + probe[1]);
        // 4 s played at speed 2 lasts 4 / 2 = 2 s, allowed 0.1 s off.
        assertEquals(2, Double.parseDouble(probe[2]), 0.1);
    }
}
