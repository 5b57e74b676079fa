/*
 * Plays two local files and one HTTP link through VideoPlayActivity and checks that each play adds
 * exactly one VideoPlayHistoryDao row holding the video's real duration. A JDK HttpServer on a
 * free loopback port serves the cache directory, so the link resolves to a.mp4. Each activity is
 * destroyed before the next one starts, and row 0 of queryAll is taken as the latest play.
 */
package com.telralix.vfour.ui.mime.video;

import static com.telralix.vfour.TestViews.*;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.sun.net.httpserver.HttpServer;
import com.telralix.vfour.dao.DatabaseManager;
import com.telralix.vfour.dao.VideoPlayHistoryDao;
import com.telralix.vfour.entitys.VideoPlayHistoryEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;

/** Two files and a typed link, each played, leave one history row apiece with the video's own duration. */
@RunWith(RobolectricTestRunner.class)
public class VideoPlayActivityTest {

    @Test
    public void eachPlayRecordsOneRow() throws Exception {
        String dir = RuntimeEnvironment.getApplication().getCacheDir() + "/";
        // Port 0 lets the system pick a free port, which is read back through getAddress when the
        // URL is built.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", ex -> {
            // The request path is appended to the cache directory, so /a.mp4 serves the file made
            // below.
            byte[] body = Files.readAllBytes(Paths.get(dir + ex.getRequestURI().getPath()));
            ex.sendResponseHeaders(HttpURLConnection.HTTP_OK, body.length);
            ex.getResponseBody().write(body);
            ex.close();
        });
        server.start();
        // b.mp4 is given a 2-second test source, while a.mp4 uses makeVideo's default, expected
        // below as 4000 ms.
        String[] paths = {makeVideo(dir + "a.mp4"), makeVideo(dir + "b.mp4", "testsrc=duration=2:size=320x240:rate=25"),
                "http://127.0.0.1:" + server.getAddress().getPort() + "/a.mp4"};
        long[] millis = {4000, 2000, 4000};
        VideoPlayHistoryDao dao = DatabaseManager.getInstance(RuntimeEnvironment.getApplication())
                .getVideoPlayHistoryDao();
        for (int i = 0; i < 3; i++) {
            ActivityController<VideoPlayActivity> c = Robolectric.buildActivity(VideoPlayActivity.class,
                    new Intent().putExtra("videoPath", paths[i]).putExtra("type", i < 2 ? "ablum" : "input")).setup();
            int n = i + 1;
            // After the row count reaches n, the main looper runs one more simulated second, so
            // that repeated progress updates would show up as extra rows.
            waitFor(() -> dao.queryAll().size() >= n, 20000);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // later updates add nothing
            c.destroy();
            assertEquals(n, dao.queryAll().size());
            VideoPlayHistoryEntity row = dao.queryAll().get(0);
            // Local files store their file name and the link stores its full URL; 'a' + ".mp4" is
            // string concatenation, giving a.mp4.
            assertEquals(i < 2 ? "ab".charAt(i) + ".mp4" : paths[2], row.getName());
            assertEquals(paths[i], row.getPath());
            assertEquals(i < 2 ? "ablum" : "input", row.getType());
            // The duration may differ by up to 100 ms.
            assertEquals(millis[i], row.getTime(), 100);
        }
        server.stop(0);
    }
}
