/*
 * Builds the launcher screen with native graphics and, after about five seconds of looper time,
 * writes one PNG of its decor view for the start script.
 */
package com.pelvetec.mobiletrackernumberapp;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.time.Duration;

/**
 * The host's part of the start (./start runs it; it is no test): launches the manifest's launcher
 * screen as the system would, runs its main looper a while, and saves a picture of its window.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LaunchApp {

    @Test
    public void launch() throws Exception {
        View window = Screens.launch().getWindow().getDecorView();
        // The bitmap is sized once from the window right after launch. Each frame is drawn over
        // the previous one, so only the last of the 50 frames is saved.
        Bitmap picture = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        // a frame every 100 ms, as animations (the icons' fade-in) move on only when drawn
        for (int i = 0; i < 50; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            // The real sleep, besides the looper idle, gives work on other threads wall-clock time
            // to progress between frames.
            Thread.sleep(100);
            window.draw(new Canvas(picture));
        }
        // The path is relative to the working directory. PNG is lossless, so the quality argument
        // of 100 does not change the output.
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
