/*
 * Walks the main screen's flow under Robolectric: a MediaStore entry is added, the picker opened
 * from tv_01 chooses it, and the intent MainActivity records is replayed into VideoEditActivity by
 * hand. The edit result is then handed back with receiveResult so the stored works can be read
 * from the database. A second case checks that an oversized entry stops the flow before anything
 * is started.
 */
package com.example.videoedit;

import static com.telralix.vfour.TestViews.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.SeekBar;

import cn.wpfsxys.msfbxd.R;

import com.telralix.vfour.dao.DatabaseManager;
import com.telralix.vfour.entitys.RecordVideoEntity;
import com.telralix.vfour.ui.mime.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** Works tv_01 → picker → 1 s–3 s of a 4 s video is cut, returned and stored as a work. */
@RunWith(RobolectricTestRunner.class)
public class VideoEditActivityTest {

    @Test
    public void clipIsCutReturnedAndStored() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        // makeVideo writes a real 4 s file at the path addVideo returns; size 0 keeps the entry
        // under the limit.
        makeVideo(addVideo(main, "in.mp4", 0));
        pickVideo(main.findViewById(R.id.tv_01), "in.mp4");
        Intent intent = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(4000, intent.getLongExtra("duration", 0));

        VideoEditActivity edit = Robolectric.buildActivity(VideoEditActivity.class, intent).setup().get();
        ((SeekBar) edit.findViewById(R.id.ve_sb_start)).setProgress(1000);
        ((SeekBar) edit.findViewById(R.id.ve_sb_end)).setProgress(3000);
        edit.findViewById(R.id.ve_tv_save).performClick();
        // Cutting runs on worker threads, so waitFor keeps the looper turning until the activity
        // finishes itself.
        waitFor(edit::isFinishing, 60000);
        ShadowActivity result = shadowOf(edit);
        assertEquals(Activity.RESULT_OK, result.getResultCode());
        String out = result.getResultIntent().getStringExtra("videoPath");
        // Progress 1000 to 3000 leaves 3000 − 1000 = 2000 ms, so ffprobe must report about 2 s,
        // within 0.1 s.
        assertEquals(2, Double.parseDouble(new String(run("ffprobe", "-v", "error", "-show_entries",
                "format=duration", "-of", "csv=p=0", out)).trim()), 0.1);

        // Robolectric does not deliver results on its own; without this MainActivity would never
        // store the work.
        shadowOf(main).receiveResult(intent, result.getResultCode(), result.getResultIntent());
        idle();
        List<RecordVideoEntity> works = DatabaseManager.getInstance(main).getRecordVideoDao().queryAll();
        assertEquals(1, works.size());
        assertEquals(out, works.get(0).getPath());
    }

    @Test
    public void videoOver50MbOpensNothing() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        // One byte over 50 × 1024 × 1024 = 52428800, and no file is written, so the recorded size
        // alone must trigger the toast.
        addVideo(main, "big.mp4", 50 * 1024 * 1024 + 1);
        pickVideo(main.findViewById(R.id.tv_01), "big.mp4");
        assertEquals(main.getString(R.string.toast_02), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(main).getNextStartedActivity());
    }
}
