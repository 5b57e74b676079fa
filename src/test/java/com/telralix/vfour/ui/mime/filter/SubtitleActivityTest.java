/*
 * Adds a red text sticker on the subtitle screen, saves, and decodes the first frame of the stored
 * video to find the box the red pixels cover. The sticker's x, baseline and text size, scaled by
 * 320 over the StickerView width, predict that box. Loose tolerances absorb encoding blur and
 * rounding.
 */
package com.telralix.vfour.ui.mime.filter;

import static com.telralix.vfour.TestViews.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;

import cn.wpfsxys.msfbxd.R;

import com.telralix.vfour.dao.DatabaseManager;
import com.telralix.vfour.entitys.RecordVideoEntity;
import com.telralix.vfour.ui.mime.main.MainActivity;
import com.xiaopo.flying.sticker.StickerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/**
 * Works tv_02 → picker → typed text, placed as a sticker in red, is burnt into a new MP4 at the
 * sticker's place and the work is stored.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // real text metrics for the sticker's box
public class SubtitleActivityTest {

    @Test
    public void subtitleIsBurntInAndStored() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        // A plain blue 2 s source has no red, so any red found later comes from the text.
        makeVideo(addVideo(main, "in.mp4", 0), "color=c=blue:size=320x240:duration=2:rate=25");
        pickVideo(main.findViewById(R.id.tv_02), "in.mp4");
        SubtitleActivity activity = Robolectric.buildActivity(SubtitleActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        idle();
        ((EditText) activity.findViewById(R.id.et_text)).setText("HELLO");
        activity.findViewById(R.id.iv_add).performClick();
        activity.findViewById(R.id.cl_color).performClick(); // white -> red
        idle();
        StickerView stickers = activity.findViewById(R.id.sticker_view);
        StickerView.TextSticker sticker = stickers.getCurrentSticker();
        assertNotNull(sticker);
        // The scale below divides by this width, so the view must be laid out.
        assertTrue(stickers.getWidth() > 0);

        activity.findViewById(R.id.iv_title_right).performClick();
        idle();
        // The export is started from the confirmation dialog's confirm view.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_confirm).performClick();
        waitFor(activity::isFinishing, 60000);

        List<RecordVideoEntity> works = DatabaseManager.getInstance(main).getRecordVideoDao().queryAll();
        assertEquals(1, works.size());

        // the red text sits where the sticker is, scaled from the view to the 320x240 frame: it starts
        // at the sticker's left, stands on its baseline, and is as tall as the letters of its size
        byte[] rgb = run("ffmpeg", "-v", "error", "-i", works.get(0).getPath(), "-frames:v", "1",
                "-f", "rawvideo", "-pix_fmt", "rgb24", "-");
        // rgb24 is 3 bytes per pixel, so one 320x240 frame is 230400 bytes; any other length means
        // a different frame size.
        assertEquals(320 * 240 * 3, rgb.length);
        int minX = 320, maxX = -1, minY = 240, maxY = -1;
        for (int y = 0; y < 240; y++) {
            for (int x = 0; x < 320; x++) {
                int i = (y * 320 + x) * 3;
                // Red is matched loosely, R above 160 and B below 100, since encoding softens pure
                // red; the blue background fails the B test.
                if ((rgb[i] & 0xFF) > 160 && (rgb[i + 2] & 0xFF) < 100) {
                    minX = Math.min(minX, x);
                    maxX = Math.max(maxX, x);
                    minY = Math.min(minY, y);
                    maxY = Math.max(maxY, y);
                }
            }
        }
        // For example, a 640 px wide view gives scale 0.5, so 40 px text becomes 20 px in the
        // frame.
        float scale = 320f / stickers.getWidth();
        float size = sticker.getTextSize() * scale;
        assertEquals(sticker.getX() * scale, minX, 6);
        // maxY + 1 is the row just below the lowest red pixel, which is where the baseline falls.
        assertEquals(sticker.getBaseline() * scale, maxY + 1, 3);
        assertEquals(0.73 * size, maxY + 1 - minY, 3); // cap height of "HELLO"
        // Five capitals are wider than two text sizes, so the box must span the word, not one
        // glyph.
        assertTrue(maxX - minX > 2 * size);
    }
}
