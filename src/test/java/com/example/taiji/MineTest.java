/*
 * Two tests sign a number in, open the main activity and tap the mine tab. One waits for the tab's
 * name view to fill, then compares it with the signed-in user's nick_name and the phone view with
 * the number. The other logs the same number in again over HTTP before the tab opens, then expects
 * a toast, an emptied stored user_id and a move to LoginActivity.
 */
package com.example.taiji;

import android.widget.TextView;

import com.example.activity.LoginActivity;
import com.example.untils.SharedPreferenceUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

import static org.junit.Assert.assertEquals;

/** The mine tab, and a session taken elsewhere sends the user back to login. */
@RunWith(RobolectricTestRunner.class)
public class MineTest extends AppTest {
    @Test
    public void mineTabShowsSignedInUser() {
        Map<String, Object> user = signIn("13600000001");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main, R.id.mine);
        TextView name = main.getSupportFragmentManager().findFragmentById(R.id.fragment).getView().findViewById(R.id.name);
        // The name view fills only after the tab's data arrives, so reading it before this wait
        // would compare an empty string.
        await(() -> name.getText().length() > 0);
        assertEquals(user.get("nick_name"), name.getText().toString());
        assertEquals("13600000001", ((TextView) main.findViewById(R.id.phone)).getText().toString());
    }

    @Test
    public void staleSessionClearsUserAndOpensLogin() {
        signIn("13600000002");
        // The second login for the same number is what makes the session stored by signIn out of
        // date.
        loginOverHttp("13600000002");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main, R.id.mine);
        awaitToast("账号已经在其他地方登录，请重新登录。");
        assertEquals("", SharedPreferenceUtil.getStringData("user_id"));
        follow(main, LoginActivity.class);
    }
}
