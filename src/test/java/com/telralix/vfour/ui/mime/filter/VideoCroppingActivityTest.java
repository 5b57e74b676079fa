package com.telralix.vfour.ui.mime.filter;

import static com.telralix.vfour.TestViews.idle;
import static com.telralix.vfour.TestViews.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import cn.wpfsxys.msfbxd.R;

import com.telralix.vfour.dao.DatabaseManager;
import com.telralix.vfour.entitys.RecordVideoEntity;
import com.telralix.vfour.widget.view.cropview.window.CropVideoView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.util.List;

/**
 * J10: a 1:1 box, dragged a little left, is exported as an MP4 of exactly that region (size and place).
 */
@RunWith(RobolectricTestRunner.class)
public class VideoCroppingActivityTest {

    @Test
    public void cropsTheChosenRegion() throws Exception {
        Context ctx = RuntimeEnvironment.getApplication();
        File in = new File(ctx.getCacheDir(), "in.mp4");
        // blue frame with a red stripe at x 150..169
        run("ffmpeg", "-y", "-f", "lavfi", "-i",
                "color=c=blue:size=320x240:duration=2:rate=25,drawbox=x=150:y=0:w=20:h=240:color=red:t=fill",
                "-f", "lavfi", "-i", "sine=duration=2", "-shortest", in.getAbsolutePath());

        Intent intent = new Intent(ctx, VideoCroppingActivity.class).putExtra("path", in.getAbsolutePath());
        VideoCroppingActivity activity = Robolectric.buildActivity(VideoCroppingActivity.class, intent).setup().get();
        idle();
        activity.findViewById(R.id.r2).performClick(); // 1:1
        idle();
        CropVideoView cropVideoView = activity.findViewById(R.id.mCropVideoView);
        assertEquals(new Rect(40, 0, 280, 240), cropVideoView.getCropRect());

        // drag the box a little to the left
        View cropView = activity.findViewById(R.id.cropView);
        float cx = cropView.getWidth() / 2f, cy = cropView.getHeight() / 2f;
        float dx = -cropView.getWidth() / 20f;
        touch(cropView, MotionEvent.ACTION_DOWN, cx, cy);
        touch(cropView, MotionEvent.ACTION_MOVE, cx + dx / 2, cy);
        touch(cropView, MotionEvent.ACTION_MOVE, cx + dx, cy);
        touch(cropView, MotionEvent.ACTION_UP, cx + dx, cy);
        Rect rect = cropVideoView.getCropRect();
        assertTrue(rect.left > 0 && rect.left < 40);
        assertEquals(new Rect(rect.left, 0, rect.left + 240, 240), rect);

        activity.findViewById(R.id.tv_save).performClick();
        idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_confirm).performClick();
        waitFor(activity::isFinishing, 60000);

        List<RecordVideoEntity> works = DatabaseManager.getInstance(ctx).getRecordVideoDao().queryAll();
        assertEquals(1, works.size());
        String out = works.get(0).getPath();
        assertEquals("240x240", new String(run("ffprobe", "-v", "error", "-select_streams", "v:0",
                "-show_entries", "stream=width,height", "-of", "csv=s=x:p=0", out)).trim());
        byte[] rgb = run("ffmpeg", "-v", "error", "-i", out, "-frames:v", "1",
                "-f", "rawvideo", "-pix_fmt", "rgb24", "-");
        int row = 120 * 240 * 3;
        int stripe = 150 - rect.left; // the stripe, x 150..169 in the input
        assertTrue(isRed(rgb, row + (stripe + 2) * 3));
        assertTrue(isRed(rgb, row + (stripe + 17) * 3));
        assertTrue(!isRed(rgb, row + (stripe - 3) * 3));
        assertTrue(!isRed(rgb, row + (stripe + 22) * 3));
    }

    private static boolean isRed(byte[] rgb, int i) {
        return (rgb[i] & 0xFF) > 160 && (rgb[i + 2] & 0xFF) < 100;
    }

    private static void touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        MotionEvent e = MotionEvent.obtain(now, now, action, x, y, 0);
        view.dispatchTouchEvent(e);
        e.recycle();
    }

    private static byte[] run(String... cmd) throws Exception {
        Process p = new ProcessBuilder(cmd).redirectError(ProcessBuilder.Redirect.DISCARD).start();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (InputStream is = p.getInputStream()) {
            byte[] buf = new byte[65536];
            for (int n; (n = is.read(buf)) > 0; ) {
                out.write(buf, 0, n);
            }
        }
        assertEquals(0, p.waitFor());
        return out.toByteArray();
    }
}
