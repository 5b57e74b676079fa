package com.telralix.vfour.ui.mime.filter;

import static com.telralix.vfour.TestViews.idle;
import static com.telralix.vfour.TestViews.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.widget.EditText;

import cn.wpfsxys.msfbxd.R;

import com.telralix.vfour.dao.DatabaseManager;
import com.telralix.vfour.entitys.RecordVideoEntity;
import com.xiaopo.flying.sticker.StickerView;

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
 * J8: typed text, placed as a sticker in red, is burnt into a new MP4 at the sticker's place and the
 * work is stored.
 */
@RunWith(RobolectricTestRunner.class)
public class SubtitleActivityTest {

    @Test
    public void subtitleIsBurntInAndStored() throws Exception {
        Context ctx = RuntimeEnvironment.getApplication();
        File in = new File(ctx.getCacheDir(), "in.mp4");
        run("ffmpeg", "-y", "-f", "lavfi", "-i", "color=c=blue:size=320x240:duration=2:rate=25",
                "-f", "lavfi", "-i", "sine=duration=2", "-shortest", in.getAbsolutePath());

        Intent intent = new Intent(ctx, SubtitleActivity.class).putExtra("videoPath", in.getAbsolutePath());
        SubtitleActivity activity = Robolectric.buildActivity(SubtitleActivity.class, intent).setup().get();
        idle();
        ((EditText) activity.findViewById(R.id.et_text)).setText("HELLO");
        activity.findViewById(R.id.iv_add).performClick();
        activity.findViewById(R.id.cl_color).performClick(); // white -> red
        idle();
        StickerView stickers = activity.findViewById(R.id.sticker_view);
        StickerView.TextSticker sticker = stickers.getCurrentSticker();
        assertNotNull(sticker);
        assertTrue(stickers.getWidth() > 0);

        activity.findViewById(R.id.iv_title_right).performClick();
        idle();
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.tv_dialog_confirm).performClick();
        waitFor(activity::isFinishing, 60000);

        List<RecordVideoEntity> works = DatabaseManager.getInstance(ctx).getRecordVideoDao().queryAll();
        assertEquals(1, works.size());
        File out = new File(works.get(0).getPath());
        assertTrue(out.length() > 0);

        // red pixels appear only around the sticker's place, scaled from the view to the 320x240 frame
        byte[] rgb = run("ffmpeg", "-v", "error", "-i", out.getAbsolutePath(), "-frames:v", "1",
                "-f", "rawvideo", "-pix_fmt", "rgb24", "-");
        assertEquals(320 * 240 * 3, rgb.length);
        float scale = 320f / stickers.getWidth();
        int left = (int) (sticker.getX() * scale) - 4, right = (int) ((sticker.getX() + sticker.getWidth()) * scale) + 4;
        int top = (int) (sticker.getY() * scale) - 4, bottom = (int) ((sticker.getY() + sticker.getHeight()) * scale) + 4;
        int inside = 0, outside = 0;
        for (int y = 0; y < 240; y++) {
            for (int x = 0; x < 320; x++) {
                int i = (y * 320 + x) * 3;
                boolean red = (rgb[i] & 0xFF) > 160 && (rgb[i + 2] & 0xFF) < 100;
                if (red && x >= left && x <= right && y >= top && y <= bottom) {
                    inside++;
                } else if (red) {
                    outside++;
                }
            }
        }
        assertTrue("red text pixels at the sticker: " + inside, inside > 30);
        assertEquals(0, outside);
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
