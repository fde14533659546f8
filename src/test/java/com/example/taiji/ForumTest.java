package com.example.taiji;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.example.activity.AddHuatiActivity;
import com.example.activity.ErjipinglunDesActivity;
import com.example.activity.LoginActivity;
import com.example.activity.LunDesActivity;
import com.example.activity.TopicActivity;
import com.example.fragment.OneViewFragment;
import com.example.untils.MD5Utils;
import com.example.untils.SharedPreferenceUtil;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J20-J23: the forum tab, posting a topic, a topic's detail with its comments, and my topics. */
@RunWith(RobolectricTestRunner.class)
public class ForumTest extends AppTest {

    // ---- J20: browse by category, vote ----

    @Test
    public void browsesEachCategoryAndVotesOnATopic() {
        Map<String, Object> user = signIn("13600001201");
        MainActivity main = openForum();
        TabLayout tabs = main.findViewById(R.id.tl_tabs);
        List<Map<String, Object>> categories = server.rows("road_categories");
        assertEquals(categories.size(), tabs.getTabCount());
        assertEquals(categories.get(1).get("name"), tabs.getTabAt(1).getText().toString());

        assertEquals(titlesIn(categories.get(0).get("id")), await(main, titlesIn(categories.get(0).get("id")).size()));
        tabs.getTabAt(1).select();
        assertEquals(titlesIn(categories.get(1).get("id")), await(main, titlesIn(categories.get(1).get("id")).size()));

        RecyclerView list = currentList(main);
        View row = list.getChildAt(0);
        Map<String, Object> post = server.row("posts", newestId(categories.get(1).get("id")));
        long top = ((Number) post.get("top")).longValue();
        row.findViewById(R.id.dianzan_lin).performClick();
        awaitToast("点赞成功");
        layout(list);
        TextView count = list.getChildAt(0).findViewById(R.id.dianzan);
        assertEquals(String.valueOf(top + 1), count.getText().toString());
        assertTrue(count.isSelected());
        assertFalse(list.getChildAt(0).findViewById(R.id.budianzan_lin).isEnabled());
        assertEquals(top + 1, ((Number) post.get("top")).longValue());

        list.getChildAt(0).findViewById(R.id.dianzan_lin).performClick();
        awaitToast("已取消");
        layout(list);
        assertEquals(String.valueOf(top), ((TextView) list.getChildAt(0).findViewById(R.id.dianzan)).getText().toString());
        assertEquals(top, ((Number) post.get("top")).longValue());
        assertTrue(server.rows("post_votes").stream().noneMatch(v -> String.valueOf(v.get("user_id")).equals(String.valueOf(user.get("id")))));
    }

    @Test
    public void voteWithStaleSessionOpensLogin() {
        signIn("13600001202");
        MainActivity main = openForum();
        await(main, 1);
        loginOverHttp("13600001202");
        currentList(main).getChildAt(0).findViewById(R.id.budianzan_lin).performClick();
        awaitToast("账号已经在其他地方登录，请重新登录。");
        assertEquals("", SharedPreferenceUtil.getStringData("user_id"));
        follow(main, LoginActivity.class);
    }

    // ---- helpers ----

    private static MainActivity openForum() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main, R.id.msg);
        return main;
    }

    /** The list of the category page shown. */
    private static RecyclerView currentList(MainActivity main) {
        for (Fragment tab : main.getSupportFragmentManager().getFragments()) {
            if (tab instanceof OneViewFragment) {
                for (Fragment page : tab.getChildFragmentManager().getFragments()) {
                    if (page.isResumed()) {
                        return page.getView().findViewById(R.id.oinglun_recy);
                    }
                }
            }
        }
        throw new AssertionError("no category page shown");
    }

    /** Waits until the shown page lists n topics (and the answers have all come), then gives their titles. */
    private static List<String> await(MainActivity main, int n) {
        await(() -> {
            RecyclerView list = currentList(main);
            return list.getAdapter() != null && list.getAdapter().getItemCount() >= n;
        });
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500));
        RecyclerView list = currentList(main);
        layout(list);
        List<String> titles = new java.util.ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            titles.add(((TextView) list.getChildAt(i).findViewById(R.id.content)).getText().toString());
        }
        assertEquals(list.getAdapter().getItemCount(), titles.size());
        return titles;
    }

    private static void layout(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 480, 4000);
    }

    /** The titles of a category's topics, newest first, as the stand-in holds them. */
    private static List<String> titlesIn(Object categoryId) {
        return server.rows("posts").stream()
                .filter(p -> String.valueOf(p.get("category_id")).equals(String.valueOf(categoryId)))
                .sorted((a, b) -> Long.compare(((Number) b.get("id")).longValue(), ((Number) a.get("id")).longValue()))
                .map(p -> (String) p.get("title")).collect(Collectors.toList());
    }

    private static Object newestId(Object categoryId) {
        return server.rows("posts").stream()
                .filter(p -> String.valueOf(p.get("category_id")).equals(String.valueOf(categoryId)))
                .map(p -> ((Number) p.get("id")).longValue()).max(Long::compare).get();
    }
}
