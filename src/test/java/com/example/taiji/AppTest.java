package com.example.taiji;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.example.untils.MD5Utils;
import com.example.untils.SharedPreferenceUtil;
import com.google.gson.JsonParser;
import com.lzy.okgo.request.PostRequest;

import org.junit.After;
import org.robolectric.Robolectric;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.util.Map;
import java.util.function.BooleanSupplier;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import standin.StandInServer;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * What every test of the app shares: the stand-in server, started once and set as the app's
 * server before MyUrl loads, and the waits for its answers to reach the screen.
 */
public abstract class AppTest {
    static final StandInServer server = Server.INSTANCE;

    static final class Server {
        static final StandInServer INSTANCE = StandInServer.start();

        static {
            System.setProperty("taiji.baseUrl", INSTANCE.baseUrl());
        }
    }

    /** The answers still on their way reach the screens of this test, not the next one. */
    @After
    public void settle() {
        awaitAnswers();
        toastsSeen = 0;
    }

    /** Waits until every request sent has been answered and its answer has reached the screen. */
    static void awaitAnswers() {
        OkHttpClient client = ReflectionHelpers.getStaticField(PostRequest.class, "client");
        await(() -> client.dispatcher().runningCallsCount() == 0);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Signs in to the stand-in as the login screen does, and returns the user's row. */
    static Map<String, Object> signIn(String phone) {
        String token = loginOverHttp(phone);
        Map<String, Object> user = userWithPhone(phone);
        SharedPreferenceUtil.SaveData("user_id", String.valueOf(user.get("id")));
        SharedPreferenceUtil.SaveData("token", MD5Utils.getMD5Code(token));
        return user;
    }

    /** The stand-in's row of the user with this phone. */
    static Map<String, Object> userWithPhone(String phone) {
        return server.rows("users").stream().filter(row -> phone.equals(row.get("phone"))).findFirst().get();
    }

    /** A login from elsewhere: the stand-in issues a new token and the stored one goes stale. */
    static String loginOverHttp(String phone) {
        try {
            post("login/captcha", new FormBody.Builder().add("phone", phone).build());
            String answer = post("login", new FormBody.Builder().add("phone", phone).add("captcha", server.captchaFor(phone)).build());
            return JsonParser.parseString(answer).getAsJsonObject().getAsJsonObject("str").get("token").getAsString();
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    private static String post(String path, FormBody form) throws IOException {
        try (okhttp3.Response response = new OkHttpClient().newCall(new Request.Builder().url(server.baseUrl() + path).post(form).build()).execute()) {
            return response.body().string();
        }
    }

    /** Runs the main looper until the condition holds; fails after twenty seconds. */
    static void await(BooleanSupplier condition) {
        long deadline = System.currentTimeMillis() + 20000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            assertTrue("timed out", System.currentTimeMillis() < deadline);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** A tap; the looper then runs, so ButterKnife takes the next tap too. */
    static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A finger drawn down (dy > 0: refresh) or up (dy < 0: load more) across the view, as on the device. */
    static void drag(View view, float dy) {
        long t = SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f;
        float y = dy > 0 ? 10 : 10 - dy;
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, x, y + dy / 2, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, x, y + dy, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 150, MotionEvent.ACTION_UP, x, y + dy, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Toasts already waited for in this test: the next wait needs a newer one, though its text be the same. */
    private static int toastsSeen;

    static void awaitToast(String text) {
        await(() -> ShadowToast.shownToastCount() > toastsSeen && text.equals(ShadowToast.getTextOfLatestToast()));
        toastsSeen = ShadowToast.shownToastCount();
    }

    /** The screen the given one started last, built and shown as the app would. */
    static <T extends Activity> T follow(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("no screen was started", intent);
        assertTrue(intent.getComponent().getClassName(), intent.getComponent().getClassName().equals(type.getName()));
        return Robolectric.buildActivity(type, intent).setup().get();
    }
}
