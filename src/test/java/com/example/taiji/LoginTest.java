/*
 * Checks login by phone and code on LoginActivity, opened before each test from the Mine tab of a
 * signed-out main screen. Tests type into the phone and code fields and tap send or login. They
 * then compare toasts, stored preferences and the server's issued codes with what should result.
 */
package com.example.taiji;

import android.webkit.WebView;
import android.widget.EditText;

import com.example.activity.LoginActivity;
import com.example.mineactivity.XieyiDesActivity;
import com.example.untils.MD5Utils;
import com.example.untils.SharedPreferenceUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Log in with a phone and the code the stand-in sends, from the tab that asks for it. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest extends AppTest {
    private LoginActivity login;

    @Before
    public void openLoginFromMineTab() {
        // A fresh main screen is built for each test, so every test starts on a newly opened login
        // screen.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main, R.id.mine);
        login = follow(main, LoginActivity.class);
    }

    private void type(int id, String text) {
        ((EditText) login.findViewById(id)).setText(text);
    }

    @Test
    public void logsInWithIssuedCode() {
        type(R.id.phone, "13712345678");
        click(login, R.id.code_send);
        awaitToast("验证码已发送");
        // The code typed is the one the server issued for this phone.
        type(R.id.code, server.captchaFor("13712345678"));
        click(login, R.id.login);
        await(login::isFinishing);

        Map<String, Object> user = userWithPhone("13712345678");
        // The stored user_id is the user's id as text, and the stored token is the MD5 of the
        // server's token rather than the token itself.
        assertEquals(String.valueOf(user.get("id")), SharedPreferenceUtil.getStringData("user_id"));
        assertEquals(MD5Utils.getMD5Code((String) user.get("token")), SharedPreferenceUtil.getStringData("token"));
        assertEquals("13712345678", SharedPreferenceUtil.getStringData("phone"));
    }

    @Test
    public void wrongCodeShowsServerMessage() {
        type(R.id.phone, "13712340000");
        click(login, R.id.code_send);
        awaitToast("验证码已发送");
        type(R.id.code, "wrong");
        click(login, R.id.login);
        awaitToast("验证码错误");
        assertFalse(login.isFinishing());
        // A failed login leaves user_id empty.
        assertEquals("", SharedPreferenceUtil.getStringData("user_id"));
    }

    @Test
    public void phoneIsCheckedBeforeAnythingIsSent() {
        // These toasts are read at once without waiting. A phone starting with 2 fails the format
        // check for both send and login, and no code is issued for it.
        click(login, R.id.code_send);
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        type(R.id.phone, "23712345678");
        click(login, R.id.code_send);
        assertEquals("手机号格式错误 请重新输入 ", ShadowToast.getTextOfLatestToast());
        type(R.id.code, "1234");
        click(login, R.id.login);
        assertEquals("手机号格式错误 请重新输入 ", ShadowToast.getTextOfLatestToast());
        assertNull(server.captchaFor("23712345678"));
        assertFalse(login.isFinishing());
    }

    @Test
    public void agreementLinkShowsAgreementText() {
        click(login, R.id.xieyi);
        XieyiDesActivity agreement = follow(login, XieyiDesActivity.class);
        WebView web = agreement.findViewById(R.id.view);
        String text = (String) server.rows("app_info").get(0).get("agreement");
        await(() -> shadowOf(web).getLastLoadDataWithBaseURL() != null);
        // Only the text between the served agreement's first <p> and </p> must appear, so any
        // markup around it does not affect the check.
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains(text.substring(text.indexOf("<p>") + 3, text.indexOf("</p>"))));
    }
}
