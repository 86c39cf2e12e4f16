/*
 * Runs the app under Robolectric with native graphics, the way a launcher would, and writes what
 * each window draws to a PNG file, for looking at the screens instead of asserting on them. It
 * resolves the launch intent and builds that activity through its full startup. It then drains the
 * main looper and walks every window root that WindowManagerGlobal knows about.
 */
package com.sollevia.android.wanjuan;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.view.View;
import android.view.WindowManagerGlobal;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start: Robolectric stands for the device. Starts the manifest's launcher activity as Android
 * does and saves a PNG of each window on screen under target/. Run with: mvn -B test -Dtest=AppLauncher
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppLauncher {

    /**
     * There are no assertions: the test fails only if startup, drawing or file writing throws.
     */
    @Test
    public void start() throws Exception {
        // A device has been up for a while before an app starts.
        SystemClock.setCurrentTimeMillis(60_000);
        Context app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // The class is loaded by name from the intent, so whatever activity the manifest marks as
        // launcher is the one used.
        Class<? extends Activity> activity = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Robolectric.buildActivity(activity, launch).setup();
        // Runs work posted during startup, so windows it opens exist before the roots are listed.
        shadowOf(android.os.Looper.getMainLooper()).idle();

        // Roots include the activity's window and any dialog's window; the loop index numbers the
        // files.
        String[] names = WindowManagerGlobal.getInstance().getViewRootNames();
        for (int i = 0; i < names.length; i++) {
            View root = WindowManagerGlobal.getInstance().getRootView(names[i]);
            // The bitmap takes the laid-out size of the root; a root with zero width or height
            // makes createBitmap throw.
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            // The relative path resolves against the working directory, and files from an earlier
            // run are overwritten.
            File file = new File("target/window-" + i + ".png");
            try (OutputStream out = new FileOutputStream(file)) {
                // The quality value 100 has no effect for PNG, which is lossless.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("window " + names[i] + ": " + file.getAbsolutePath());
        }
    }
}
