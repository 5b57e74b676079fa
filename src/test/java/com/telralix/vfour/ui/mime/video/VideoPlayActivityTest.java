package com.telralix.vfour.ui.mime.video;

import static com.telralix.vfour.TestViews.waitFor;
import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.Intent;

import com.telralix.vfour.dao.DatabaseManager;
import com.telralix.vfour.dao.VideoPlayHistoryDao;
import com.telralix.vfour.entitys.VideoPlayHistoryEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;

/**
 * J15: playing a file records one history row (name, path, type) on the first progress update,
 * and only one.
 */
@RunWith(RobolectricTestRunner.class)
public class VideoPlayActivityTest {

    @Test
    public void playingRecordsOneHistoryRow() throws Exception {
        Context ctx = RuntimeEnvironment.getApplication();
        File in = new File(ctx.getCacheDir(), "clip.mp4");
        Process p = new ProcessBuilder("ffmpeg", "-y", "-f", "lavfi", "-i", "testsrc=duration=3:size=320x240:rate=25",
                "-f", "lavfi", "-i", "sine=duration=3", "-shortest", in.getAbsolutePath())
                .redirectErrorStream(true).redirectOutput(ProcessBuilder.Redirect.DISCARD).start();
        assertEquals(0, p.waitFor());

        Intent intent = new Intent(ctx, VideoPlayActivity.class)
                .putExtra("videoPath", in.getAbsolutePath()).putExtra("type", "ablum");
        ActivityController<VideoPlayActivity> controller =
                Robolectric.buildActivity(VideoPlayActivity.class, intent).setup();
        VideoPlayHistoryDao dao = DatabaseManager.getInstance(ctx).getVideoPlayHistoryDao();
        waitFor(() -> !dao.queryAll().isEmpty(), 20000);
        // more progress updates follow; they add nothing
        long end = System.currentTimeMillis() + 1000;
        waitFor(() -> System.currentTimeMillis() > end, 5000);

        assertEquals(1, dao.queryAll().size());
        VideoPlayHistoryEntity row = dao.queryAll().get(0);
        assertEquals("clip.mp4", row.getName());
        assertEquals(in.getAbsolutePath(), row.getPath());
        assertEquals("ablum", row.getType());
        controller.destroy();
    }
}
