package com.telralix.vfour.ui.mime.video;

import static com.telralix.vfour.TestViews.*;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.telralix.vfour.dao.DatabaseManager;
import com.telralix.vfour.dao.VideoPlayHistoryDao;
import com.telralix.vfour.entitys.VideoPlayHistoryEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;

import java.time.Duration;

/** J15: two files and a typed link, each played, leave one history row apiece. */
@RunWith(RobolectricTestRunner.class)
public class VideoPlayActivityTest {

    @Test
    public void eachPlayRecordsOneRow() throws Exception {
        String dir = RuntimeEnvironment.getApplication().getCacheDir() + "/";
        String[] paths = {makeVideo(dir + "a.mp4"), makeVideo(dir + "b.mp4"), "file://" + dir + "a.mp4"};
        VideoPlayHistoryDao dao = DatabaseManager.getInstance(RuntimeEnvironment.getApplication())
                .getVideoPlayHistoryDao();
        for (int i = 0; i < 3; i++) {
            ShadowMediaMetadataRetriever.addMetadata(paths[i], 9, i + 1 + "000"); // METADATA_KEY_DURATION
            ActivityController<VideoPlayActivity> c = Robolectric.buildActivity(VideoPlayActivity.class,
                    new Intent().putExtra("videoPath", paths[i]).putExtra("type", i < 2 ? "ablum" : "input")).setup();
            int n = i + 1;
            waitFor(() -> dao.queryAll().size() >= n, 20000);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // later updates add nothing
            c.destroy();
            assertEquals(n, dao.queryAll().size());
            VideoPlayHistoryEntity row = dao.queryAll().get(0);
            assertEquals(i < 2 ? "ab".charAt(i) + ".mp4" : paths[2], row.getName());
            assertEquals(paths[i], row.getPath());
            assertEquals(i < 2 ? "ablum" : "input", row.getType());
            assertEquals(n * 1000L, row.getTime());
        }
    }
}
