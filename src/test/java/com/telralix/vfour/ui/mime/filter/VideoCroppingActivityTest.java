/*
 * Picks a 16:9 crop, drags the crop box down with synthetic touches, and checks both the crop
 * rectangle in video pixels and the exported MP4. A red stripe at known input rows lets the
 * decoded first frame show which rows were kept. Size is read with ffprobe and pixels with ffmpeg
 * as raw RGB.
 */
package com.telralix.vfour.ui.mime.filter;

import static com.telralix.vfour.TestViews.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Rect;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import cn.wpfsxys.msfbxd.R;

import com.telralix.vfour.dao.DatabaseManager;
import com.telralix.vfour.entitys.RecordVideoEntity;
import com.telralix.vfour.ui.mime.main.MainActivity;
import com.telralix.vfour.widget.view.cropview.window.CropVideoView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/** Works tv_04 → picker → a 16:9 box dragged down is exported as an MP4 of exactly that region. */
@RunWith(RobolectricTestRunner.class)
public class VideoCroppingActivityTest {

    @Test
    public void cropsTheChosenRegion() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        // blue frame with a red stripe at y 150..159
        makeVideo(addVideo(main, "in.mp4", 0),
                "color=c=blue:size=320x240:duration=2:rate=25,drawbox=x=0:y=150:w=320:h=10:color=red:t=fill");
        pickVideo(main.findViewById(R.id.tv_04), "in.mp4");
        VideoCroppingActivity crop = Robolectric.buildActivity(VideoCroppingActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        idle();
        crop.findViewById(R.id.r6).performClick(); // 16:9
        idle();
        CropVideoView video = crop.findViewById(R.id.mCropVideoView);

        // drag the box down
        View box = crop.findViewById(R.id.cropView);
        // Touches start at the box centre; dy is a tenth of the box height.
        float x = box.getWidth() / 2f, y = box.getHeight() / 2f, dy = box.getHeight() / 10f;
        for (int i = 0; i < 4; i++) {
            long now = SystemClock.uptimeMillis();
            MotionEvent e = MotionEvent.obtain(now, now, i == 0 ? MotionEvent.ACTION_DOWN
                    : i == 3 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE, x, y + dy * Math.min(i, 2) / 2, 0);
            box.dispatchTouchEvent(e);
            e.recycle();
        }
        Rect rect = video.getCropRect();
        assertTrue(rect.top > 30); // moved down from the middle
        // 16:9 at the full 320 width is 320 × 9 / 16 = 180 rows; a centred box would start at (240
        // − 180) / 2 = 30, so a top above 30 shows the drag moved it.
        assertEquals(new Rect(0, rect.top, 320, rect.top + 180), rect);

        crop.findViewById(R.id.tv_save).performClick();
        idle();
        // The export is started from the confirmation dialog's confirm view.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_confirm).performClick();
        waitFor(crop::isFinishing, 60000);

        List<RecordVideoEntity> works = DatabaseManager.getInstance(main).getRecordVideoDao().queryAll();
        assertEquals(1, works.size());
        String out = works.get(0).getPath();
        // csv=s=x:p=0 prints width and height joined by x, with no section prefix.
        assertEquals("320x180", new String(run("ffprobe", "-v", "error", "-select_streams", "v:0",
                "-show_entries", "stream=width,height", "-of", "csv=s=x:p=0", out)).trim());
        byte[] rgb = run("ffmpeg", "-v", "error", "-i", out, "-frames:v", "1",
                "-f", "rawvideo", "-pix_fmt", "rgb24", "-");
        for (int d : new int[]{-3, 2, 7, 12}) { // red only within the stripe, rows 150..159 of the input
            // Input row 150 + d is output row 150 − top + d, at middle column 160; d of 2 and 7
            // gives rows 152 and 157 inside the stripe, while −3 and 12 give 147 and 162 outside
            // it.
            int i = ((150 - rect.top + d) * 320 + 160) * 3;
            assertEquals(d == 2 || d == 7, (rgb[i] & 0xFF) > 160 && (rgb[i + 2] & 0xFF) < 100);
        }
    }
}
