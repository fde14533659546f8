/*
 * Runs the app from its startup screen inside a Robolectric test launched from main. Each screen
 * the app starts is built in turn over ten seconds of looper time. It then prints the last
 * screen's class and visible texts, and saves a PNG of it.
 */
package com.example.taiji;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.activity.StartupActivity;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/**
 * The app's start: the stand-in server and the launcher screen under Robolectric as the host. It
 * lets the app run until it settles, prints the screen shown and its texts, and writes
 * target/screen.png.
 */
public class LaunchApp {
    public static void main(String[] args) {
        // The exit code is 0 only when the nested test passed.
        boolean ok = new JUnitCore().run(ShowScreen.class).wasSuccessful();
        System.exit(ok ? 0 : 1);
    }

    @RunWith(RobolectricTestRunner.class)
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public static class ShowScreen extends AppTest {
        @Test
        public void start() throws Exception {
            Activity shown = Robolectric.buildActivity(StartupActivity.class).setup().get();
            // 100 rounds of 100 ms move the looper clock 10 seconds; any queued start replaces
            // shown with a new activity built from that intent, so the last screen reached is
            // kept.
            for (int i = 0; i < 100; i++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                Intent next = shadowOf(shown).getNextStartedActivity();
                if (next != null) {
                    shown = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
                }
                // Sleeps 20 ms of real time between rounds.
                Thread.sleep(20);
            }
            System.out.println("Screen: " + shown.getClass().getName());
            View root = shown.getWindow().getDecorView();
            printTexts(root);
            // The bitmap takes the root's laid-out size; the native graphics mode lets draw render
            // real pixels.
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Picture: target/screen.png");
        }

        private static void printTexts(View view) {
            // A hidden view is skipped with all its children, and empty texts are not printed.
            if (view.getVisibility() != View.VISIBLE) {
                return;
            }
            if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
                System.out.println("  " + ((TextView) view).getText());
            }
            if (view instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                    printTexts(((ViewGroup) view).getChildAt(i));
                }
            }
        }
    }
}
