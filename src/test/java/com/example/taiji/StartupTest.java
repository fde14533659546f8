/*
 * Drives the splash screen three times with native graphics. First it waits until the image view
 * shows a bitmap whose centre pixel equals the top-left pixel of placeholder.png, idles two
 * seconds, and expects MainActivity to be started and the splash to be finishing. A second splash
 * is left by back before the delay and must start nothing. A third splash runs with the app_info
 * rows emptied and must still finish and open MainActivity.
 */
package com.example.taiji;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.widget.ImageView;

import com.example.activity.StartupActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The splash shows the stand-in's cover, then opens MainActivity and closes. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartupTest extends AppTest {
    @Test
    public void splashShowsServedCoverThenOpensMain() {
        StartupActivity splash = Robolectric.buildActivity(StartupActivity.class).setup().get();
        ImageView img = splash.findViewById(R.id.img);
        // One pixel is compared on each side, the classpath image at (0, 0) against the centre of
        // the shown bitmap, so a scaled copy of the served image still matches.
        int served = BitmapFactory.decodeStream(getClass().getResourceAsStream("/placeholder.png")).getPixel(0, 0);
        await(() -> img.getDrawable() instanceof BitmapDrawable && centre(((BitmapDrawable) img.getDrawable()).getBitmap()) == served);

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        follow(splash, MainActivity.class);
        assertTrue(splash.isFinishing());

        // Left with back before the two seconds are up, it opens nothing afterwards.
        ActivityController<StartupActivity> left = Robolectric.buildActivity(StartupActivity.class).setup();
        // Waiting for the private runnable field makes sure the delayed start exists before back
        // is pressed, so the two-second idle below shows that leaving stops it.
        await(() -> ReflectionHelpers.getField(left.get(), "runnable") != null);
        left.get().onBackPressed();
        left.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        assertNull(shadowOf(left.get()).getNextStartedActivity());

        // Without an answer from the server, the app opens all the same.
        List<Map<String, Object>> info = new ArrayList<>(server.rows("app_info"));
        server.rows("app_info").clear();
        StartupActivity offline;
        try {
            offline = Robolectric.buildActivity(StartupActivity.class).setup().get();
            await(offline::isFinishing);
        } finally {
            server.rows("app_info").addAll(info);
        }
        follow(offline, MainActivity.class);
    }

    /**
     * For a 101 by 61 bitmap this reads pixel (50, 30).
     */
    private static int centre(Bitmap bitmap) {
        return bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
    }
}
