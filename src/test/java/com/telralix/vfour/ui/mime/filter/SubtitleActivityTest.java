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
import org.robolectric.annotation.GraphicsMode;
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
@GraphicsMode(GraphicsMode.Mode.NATIVE) // real text metrics for the sticker's box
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

        // the red text sits where the sticker is, scaled from the view to the 320x240 frame: it starts
        // at the sticker's left, stands on its baseline, and is as tall as the letters of its size
        byte[] rgb = run("ffmpeg", "-v", "error", "-i", out.getAbsolutePath(), "-frames:v", "1",
                "-f", "rawvideo", "-pix_fmt", "rgb24", "-");
        assertEquals(320 * 240 * 3, rgb.length);
        int minX = 320, maxX = -1, minY = 240, maxY = -1;
        for (int y = 0; y < 240; y++) {
            for (int x = 0; x < 320; x++) {
                int i = (y * 320 + x) * 3;
                if ((rgb[i] & 0xFF) > 160 && (rgb[i + 2] & 0xFF) < 100) {
                    minX = Math.min(minX, x);
                    maxX = Math.max(maxX, x);
                    minY = Math.min(minY, y);
                    maxY = Math.max(maxY, y);
                }
            }
        }
        float scale = 320f / stickers.getWidth();
        float size = sticker.getTextSize() * scale;
        assertEquals(sticker.getX() * scale, minX, 6);
        assertEquals(sticker.getBaseline() * scale, maxY + 1, 3);
        assertEquals(0.73 * size, maxY + 1 - minY, 3); // cap height of "HELLO"
        assertTrue(maxX - minX > 2 * size);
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
