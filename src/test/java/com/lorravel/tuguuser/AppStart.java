/*
 * Renders the first screen to a PNG using native graphics, so the image shows real drawing. The
 * server is started on port 0 so that a free port is picked, and that port is passed on as a
 * system property before the activity is created.
 */
package com.lorravel.tuguuser;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.lorravel.tuguuser.ui.login.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

import backend.BackendServer;

/**
 * The app's start on this machine (README): starts the backend stand-in, opens the launcher
 * activity under Robolectric against it, and draws its first screen to target/launcher.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        BackendServer server = new BackendServer(0).start();
        // Set before the activity is created, so anything that reads it at start-up sees this
        // server.
        System.setProperty("tufleet.api.url", "http://127.0.0.1:" + server.getPort() + "/");
        View screen = Robolectric.setupActivity(LoginActivity.class).getWindow().getDecorView();
        // Measures and lays out at the bitmap's 1080 by 1920 pixels, so every view has bounds
        // before it is drawn.
        screen.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        screen.layout(0, 0, 1080, 1920);
        Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // A relative path, so the file goes under target in the working directory. PNG is
        // lossless, so the quality value of 100 has no effect.
        try (FileOutputStream out = new FileOutputStream("target/launcher.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Launcher screen drawn to target/launcher.png");
        server.stop();
    }
}
