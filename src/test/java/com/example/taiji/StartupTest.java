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
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J02: the splash shows the stand-in's cover, then opens MainActivity and closes. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartupTest extends AppTest {
    @Test
    public void splashShowsServedCoverThenOpensMain() {
        StartupActivity splash = Robolectric.buildActivity(StartupActivity.class).setup().get();
        ImageView img = splash.findViewById(R.id.img);
        int served = BitmapFactory.decodeStream(getClass().getResourceAsStream("/placeholder.png")).getPixel(0, 0);
        await(() -> img.getDrawable() instanceof BitmapDrawable && centre(((BitmapDrawable) img.getDrawable()).getBitmap()) == served);

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        follow(splash, MainActivity.class);
        assertTrue(splash.isFinishing());
    }

    private static int centre(Bitmap bitmap) {
        return bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
    }
}
