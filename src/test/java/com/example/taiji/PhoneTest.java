/*
 * Before each test, a user is signed in and the phone-change screen is reached by tapping the
 * phone row on the profile screen. sendCodeTo types a number into the phone field and taps the
 * send button. The tests then enter the code the server recorded for that number, a code sure to
 * differ from it, or numbers that must be refused. They check the toasts, the send button label,
 * whether the screen finishes and the phone in the user's row.
 */
package com.example.taiji;

import android.widget.EditText;
import android.widget.TextView;

import com.example.mineactivity.GenghuanPhoneCodeActivity;
import com.example.mineactivity.MemegActivty;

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

/** Change the bound phone with a code sent to the new number, from the profile screen. */
@RunWith(RobolectricTestRunner.class)
public class PhoneTest extends AppTest {
    private Map<String, Object> user;
    private GenghuanPhoneCodeActivity change;

    @Before
    public void openFromProfile() {
        user = signIn("13600000005");
        MemegActivty profile = Robolectric.buildActivity(MemegActivty.class).setup().get();
        click(profile, R.id.phone);
        change = follow(profile, GenghuanPhoneCodeActivity.class);
    }

    private void sendCodeTo(String phone) {
        ((EditText) change.findViewById(R.id.phone)).setText(phone);
        click(change, R.id.genghuan);
    }

    @Test
    public void changesPhoneWithCode() {
        sendCodeTo("13600000055");
        awaitToast("验证码已发送");
        // Once a code is sent, the send button label begins with the resend text, so it no longer
        // shows the first-send label.
        assertTrue(((TextView) change.findViewById(R.id.genghuan)).getText().toString().startsWith("重新发送"));
        ((EditText) change.findViewById(R.id.codeview)).setText(server.captchaFor("13600000055"));
        awaitToast("手机号修改成功");
        assertTrue(change.isFinishing());
        assertEquals("13600000055", user.get("phone"));
    }

    @Test
    public void wrongCodeKeepsPhone() {
        sendCodeTo("13600000056");
        awaitToast("验证码已发送");
        ((EditText) change.findViewById(R.id.codeview)).setText("0000".equals(server.captchaFor("13600000056")) ? "1111" : "0000");
        awaitToast("验证码错误");
        assertFalse(change.isFinishing());
        assertEquals("13600000005", user.get("phone"));
    }

    @Test
    public void takenOrMalformedNumberIsRefused() {
        // The empty and short numbers are checked without awaiting, so their toasts come at once,
        // before any request.
        sendCodeTo("");
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        sendCodeTo("1360000");
        assertEquals("手机号格式错误 请重新输入 ", ShadowToast.getTextOfLatestToast());
        // No code is stored for the seven-digit number, which shows that it was refused before
        // reaching the server.
        assertNull(server.captchaFor("1360000"));
        // This number belongs to an existing user, so the server refuses it and the button keeps
        // its first-send label.
        sendCodeTo("13800000001");
        awaitToast("该手机号已被绑定");
        assertEquals("获取验证码", ((TextView) change.findViewById(R.id.genghuan)).getText().toString());
    }
}
