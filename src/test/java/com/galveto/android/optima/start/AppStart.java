/*
 * Drives the app from its launcher to the dashboard inside Robolectric and saves a PNG of each
 * screen on the way. Each activity is obtained from the one before it, so the steps must stay in
 * this order. The main looper is idled before every capture so that posted work has run and its
 * results are drawn.
 */
package com.galveto.android.optima.start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.galveto.android.optima.MainActivity;
import com.galveto.android.optima.jobs.JobTest;
import com.galveto.android.optima.view.activity.SplashActivity;
import com.galveto.android.optima.view.activity.ui.login.LoginActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.time.Duration;

/**
 * The README's start command (./run.sh -Pstart test): starts the member API stand-in and the app from
 * its launcher in Robolectric, signs in as the stand-in's member jsmith, and writes a PNG of each
 * screen it reaches to target/screens/.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart extends JobTest {

    @Test
    public void start() throws IOException {
        // setup() takes the activity through create, start and resume and makes it visible, so its
        // decor view is laid out and has a size to capture.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        save(splash, "1-splash");
        // Advances the main looper's clock by 2.5 seconds so that work the splash posted with a
        // delay runs before follow looks for the activity it started.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500));
        LoginActivity login = follow(splash, LoginActivity.class);
        // Runs the tasks already queued without moving the clock, so the login screen has settled
        // before it is drawn.
        shadowOf(Looper.getMainLooper()).idle();
        save(login, "2-login");
        typeCredentials(login, "jsmith", "Welcome#2024");
        MainActivity main = awaitStarted(login, MainActivity.class);
        // Gives the dashboard two seconds of looper time for its queued and delayed work before
        // the capture.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        save(main, "3-dashboard");
    }

    private static void save(Activity activity, String name) throws IOException {
        View content = activity.getWindow().getDecorView();
        // Bitmap.createBitmap rejects a zero width or height, so this needs a laid-out view.
        Bitmap bitmap = Bitmap.createBitmap(content.getWidth(), content.getHeight(), Bitmap.Config.ARGB_8888);
        // Real pixels reach the bitmap only because of the class's NATIVE graphics mode;
        // Robolectric's legacy mode records drawing calls without rendering them.
        content.draw(new Canvas(bitmap));
        // When the screenshot.dir property is unset, the parent is null and File resolves screens
        // against the working directory.
        File dir = new File(System.getProperty("screenshot.dir"), "screens");
        dir.mkdirs();
        try (OutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
            // PNG is lossless, so Android ignores the quality argument of 100.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("wrote " + new File(dir, name + ".png"));
    }
}
