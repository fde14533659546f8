/*
 * Covers the settings screen reached from the main screen's mine tab: cache size and clearing, the
 * version and about page, and logging out. The @Before method signs in and writes a file into the
 * app's cache directory. It then opens settings by clicking through the main screen and keeps both
 * the activity and the file in fields that each test reads.
 */
package com.example.taiji;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.TextView;

import com.example.mineactivity.GaunyuwomenActivity;
import com.example.mineactivity.SetActivity;
import com.example.untils.SharedPreferenceUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Settings from the mine tab: cache size and clearing, version, about us, log out. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest extends AppTest {
    /**
     * The settings screen opened in setup; JUnit makes a new instance per test, so each test gets
     * its own.
     */
    private SetActivity settings;
    /**
     * The file whose bytes make up the cache size the screen reports.
     */
    private File cached;

    @Before
    public void openSettingsFromMineTab() throws Exception {
        signIn("13600000003");
        cached = new File(RuntimeEnvironment.getApplication().getCacheDir(), "cached");
        try (FileOutputStream out = new FileOutputStream(cached)) {
            // 200 × 1024 zero bytes, 204800 in all, so the shown size starts with "20".
            out.write(new byte[200 * 1024]);
        }
        // The mine tab shows the shezhi entry, which starts settings.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main, R.id.mine);
        click(main, R.id.shezhi);
        settings = follow(main, SetActivity.class);
    }

    @Test
    public void clearsCacheAfterConfirming() {
        TextView size = settings.findViewById(R.id.huancun_text);
        // Only the leading "20" is checked, leaving unit and rounding to the screen.
        assertTrue(size.getText().toString().startsWith("20"));
        click(settings, R.id.huancun);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The dialog message is the prompt followed by the size currently shown.
        assertEquals("是否清除缓存" + size.getText(), shadowOf(dialog).getMessage().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The toast and the new size are read right after the click, so clearing happens without
        // waiting for an answer.
        assertEquals("清楚缓存成功", ShadowToast.getTextOfLatestToast());
        assertFalse(cached.exists());
        assertEquals("0.0KB", size.getText().toString());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void showsVersionAndAboutUs() {
        // banben shows the app version.
        assertEquals("1.0", ((TextView) settings.findViewById(R.id.banben)).getText().toString());
        click(settings, R.id.gaunyuwom);
        GaunyuwomenActivity about = follow(settings, GaunyuwomenActivity.class);
        Map<String, Object> info = server.rows("app_info").get(0);
        TextView email = about.findViewById(R.id.baquan);
        // The email appearing marks the about answer as applied; both fields come from the first
        // app_info row.
        await(() -> email.getText().length() > 0);
        assertEquals(info.get("email"), email.getText().toString());
        assertEquals("版本号 " + info.get("version"), ((TextView) about.findViewById(R.id.banemnehao)).getText().toString());
    }

    @Test
    public void logOutClearsUser() {
        // Log out sets user_id to an empty string and finishes settings.
        click(settings, R.id.tuichudenglu);
        assertEquals("", SharedPreferenceUtil.getStringData("user_id"));
        assertTrue(settings.isFinishing());
    }
}
