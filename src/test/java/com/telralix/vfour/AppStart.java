/*
 * Launches the app as the launcher would, follows each activity it starts during about two seconds
 * of looper time, then prints the final activity's visible texts and renders it to a PNG.
 * Robolectric only records started intents, so each one is turned into a new controller by hand.
 * Other visible windows, such as dialogs, are found through WindowManagerGlobal and drawn centred
 * over the activity behind a dim layer.
 */
package com.telralix.vfour;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.time.Duration;

/**
 * The README's start command (not part of the test run): starts the manifest's launcher activity as
 * Android would, lets it rest, prints the activity on screen with its visible texts and writes
 * target/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // If the manifest has no launcher activity this is null and start throws on getComponent.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        ActivityController<? extends Activity> controller = start(launch);
        Activity activity = controller.get();
        // 20 rounds of 100 ms give splash screens and timers up to 2 s of simulated time; each
        // round follows at most one recorded start.
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next != null && next.getComponent() != null) {
                ActivityController<? extends Activity> previous = controller;
                controller = start(next);
                activity = controller.get();
                // Only a previous activity that called finish is torn down; one left underneath
                // stays alive, as on a device.
                if (previous.get().isFinishing()) {
                    previous.pause().stop().destroy();
                }
            }
        }
        System.out.println("Activity on screen: " + activity.getClass().getName());
        View decor = activity.getWindow().getDecorView();
        // The bitmap takes the decor's laid-out size; a zero width or height would make
        // createBitmap throw.
        int w = decor.getWidth(), h = decor.getHeight();
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // White first, since areas no view paints would otherwise stay transparent in the PNG.
        canvas.drawColor(Color.WHITE);
        printTexts(decor);
        decor.draw(canvas);
        WindowManagerGlobal windows = WindowManagerGlobal.getInstance();
        for (String name : windows.getViewRootNames()) {
            View root = windows.getRootView(name);
            if (root == null || root == decor || !root.isShown()) {
                continue;
            }
            printTexts(root);
            // A translucent black layer dims everything drawn so far beneath each extra window.
            canvas.drawColor(0x99000000);
            canvas.save();
            // Centres the window in the frame instead of using its own position.
            canvas.translate((w - root.getWidth()) / 2f, (h - root.getHeight()) / 2f);
            root.draw(canvas);
            canvas.restore();
        }
        // The path is relative to the working directory, and FileOutputStream throws if target/
        // does not exist.
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen written to target/screen.png");
    }

    /**
     * Loads the class the intent names and runs it through setup, passing the intent so its extras
     * reach the activity.
     */
    private static ActivityController<? extends Activity> start(Intent intent) throws ClassNotFoundException {
        return Robolectric.buildActivity(
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup();
    }

    private static void printTexts(View view) {
        if (!view.isShown()) {
            return;
        }
        // A text counts only if it is non-empty and at least partly inside its visible area, which
        // getGlobalVisibleRect reports.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0 && view.getGlobalVisibleRect(new Rect())) {
            System.out.println("  text: " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printTexts(group.getChildAt(i));
            }
        }
    }
}
