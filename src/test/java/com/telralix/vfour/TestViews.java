/*
 * Shared helpers for the Robolectric tests: looper control, view search by text, MediaStore
 * insertion, album-picker taps, and running ffmpeg and ffprobe as outside processes. Tests usually
 * call addVideo, then makeVideo at the returned path, then pickVideo to send that file through the
 * app's picker. Any click whose effects are posted to the main looper must be followed by idle
 * before its results are read.
 */
package com.telralix.vfour;

import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.time.Duration;

/**
 * Test helpers: find a view by its exact text, and let the main looper run.
 */
public final class TestViews {

    private TestViews() {
    }

    public static View findByText(View root, String text) {
        // contentEquals compares with any CharSequence, spanned text included; the search is
        // depth-first in child order, so the first match wins.
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findByText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        // Returns null instead of throwing, leaving the choice to the caller; clickText turns it
        // into an assertion error.
        return null;
    }

    public static void clickText(View root, String text) {
        View view = findByText(root, text);
        if (view == null) {
            throw new AssertionError("no view with text " + text);
        }
        view.performClick();
        idle();
    }

    public static void idle() {
        // Runs only tasks due now; delayed ones need idleFor.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets background work (Rx io threads, ffmpeg) finish while the main looper keeps running. */
    public static void waitFor(java.util.function.BooleanSupplier done, long timeoutMs) {
        // The deadline is wall-clock because the work runs on real threads, not on the paused
        // looper's clock.
        long end = System.currentTimeMillis() + timeoutMs;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            // Advances looper time 10 ms so posted results and short delays run, then sleeps 20 ms
            // of real time for the worker threads.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /**
     * Adds a 4 s video named name (in Movies/, or "dir/name" in Movies/dir/) to the MediaStore (size 0:
     * the file's own) and gives its file path.
     */
    public static String addVideo(Context context, String name, long size) {
        ContentValues values = new ContentValues();
        // With no slash, slash is -1, so DISPLAY_NAME is the whole name and RELATIVE_PATH is
        // Movies/; for "a/b.mp4" slash is 1, giving b.mp4 in Movies/a/.
        int slash = name.lastIndexOf('/');
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, name.substring(slash + 1));
        values.put(MediaStore.MediaColumns.RELATIVE_PATH, "Movies/" + name.substring(0, slash + 1));
        values.put(MediaStore.MediaColumns.SIZE, size);
        values.put(MediaStore.Video.VideoColumns.DURATION, 4000L);
        Uri uri = context.getContentResolver().insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values);
        try (Cursor c = context.getContentResolver().query(uri, null, null, null, null)) {
            c.moveToFirst();
            // DATA holds the file path of the new row; no file is written here.
            return c.getString(c.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA));
        }
    }

    /** Taps button, which opens the album picker (a dialog of MediaStore videos), and taps the row named name. */
    public static void pickVideo(View button, String name) {
        button.performClick();
        idle();
        View row = findByText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), name);
        // Climbs from the matching text to the ancestor that is a direct child of the list,
        // because performItemClick needs that row and its position.
        while (!(row.getParent() instanceof AdapterView)) {
            row = (View) row.getParent();
        }
        AdapterView<?> list = (AdapterView<?>) row.getParent();
        list.performItemClick(row, list.getPositionForView(row), 0);
        idle();
    }

    /** Runs a command (ffmpeg, ffprobe) to its end and gives the bytes it printed. */
    public static byte[] run(String... cmd) throws Exception {
        // Discarding stderr means only stdout is returned, and an unread error pipe cannot fill up
        // and stall the process.
        Process p = new ProcessBuilder(cmd).redirectError(ProcessBuilder.Redirect.DISCARD).start();
        byte[] out = p.getInputStream().readAllBytes();
        if (p.waitFor() != 0) {
            throw new AssertionError("failed: " + String.join(" ", cmd));
        }
        return out;
    }

    /** Makes a test video with a sine tone at path: video[0] (a lavfi source) or a 4 s 320x240 testsrc. */
    public static String makeVideo(String path, String... video) throws Exception {
        // mkdirs creates the Movies/ folders the entry points into and just returns false if they
        // exist.
        new File(path).getParentFile().mkdirs();
        // With -shortest the shorter input sets the length, so a 2 s colour source cuts the 4 s
        // tone to 2 s.
        run("ffmpeg", "-y", "-f", "lavfi", "-i",
                video.length > 0 ? video[0] : "testsrc=duration=4:size=320x240:rate=25",
                "-f", "lavfi", "-i", "sine=duration=4", "-shortest", path);
        return path;
    }
}
