/*
 * Robolectric tests of the forum screens. They cover browsing categories and voting from
 * MainActivity's forum tab, posting a topic in AddHuatiActivity, commenting and replying in
 * LunDesActivity and ErjipinglunDesActivity, and listing and deleting the user's own topics in
 * TopicActivity. Each test drives the UI, then checks both the views and the server's tables
 * (posts, post_comments, post_votes, road_categories). The private helpers open each screen the
 * way a user reaches it, force layout so RecyclerView rows exist, and derive expected titles and
 * counts from the server rows, so the expectations follow whatever data the server holds. addTopic
 * writes topics over HTTP before my topics is opened, so the list finds them on its first load.
 */
package com.example.taiji;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.example.activity.AddHuatiActivity;
import com.example.activity.ErjipinglunDesActivity;
import com.example.activity.LoginActivity;
import com.example.activity.LunDesActivity;
import com.example.activity.TopicActivity;
import com.example.bean.LundaoDeaBean;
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
import java.util.LinkedHashMap;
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

/** The forum tab, posting a topic, a topic's detail with its comments, and my topics. */
@RunWith(RobolectricTestRunner.class)
public class ForumTest extends AppTest {

    // ---- browse by category, vote ----

    @Test
    public void browsesEachCategoryAndVotesOnATopic() {
        Map<String, Object> user = signIn("13600001201");
        MainActivity main = openForum();
        // The tab strip lives in the view of the fragment held in R.id.fragment, which openForum
        // has switched to the forum tab.
        TabLayout tabs = main.getSupportFragmentManager().findFragmentById(R.id.fragment).getView().findViewById(R.id.tl_tabs);
        List<Map<String, Object>> categories = server.rows("road_categories");
        await(() -> tabs.getTabCount() > 0);
        // There is one tab per road_categories row, in the same order, as the check of tab 1's
        // name confirms.
        assertEquals(categories.size(), tabs.getTabCount());
        assertEquals(categories.get(1).get("name"), tabs.getTabAt(1).getText().toString());

        // Each category page must list exactly the server's topics of that category, newest first;
        // await(main, n) returns the laid-out titles.
        assertEquals(titlesIn(categories.get(0).get("id")), await(main, titlesIn(categories.get(0).get("id")).size()));
        tabs.getTabAt(1).select();
        assertEquals(titlesIn(categories.get(1).get("id")), await(main, titlesIn(categories.get(1).get("id")).size()));

        RecyclerView list = currentList(main);
        View row = list.getChildAt(0);
        // The first row is the category's newest topic, so its server row is the one with the
        // highest id.
        Map<String, Object> post = server.row("posts", newestId(categories.get(1).get("id")));
        // top is the post's vote count; it is read through Number so an Integer or a Long both
        // work.
        long top = ((Number) post.get("top")).longValue();
        row.findViewById(R.id.dianzan_lin).performClick();
        awaitToast("点赞成功");
        // One vote raises the shown count and the server's top by one, e.g. 5 becomes 6; the
        // opposite vote button is then disabled.
        await(() -> shownVotes(list).equals(String.valueOf(top + 1)));
        // The row is fetched again with getChildAt(0) because the reload after the vote may have
        // replaced the old row views.
        TextView count = list.getChildAt(0).findViewById(R.id.dianzan);
        assertTrue(count.isSelected());
        assertFalse(list.getChildAt(0).findViewById(R.id.budianzan_lin).isEnabled());
        assertEquals(top + 1, ((Number) post.get("top")).longValue());

        // Tapping the same vote button again withdraws the vote: the count falls back to top and
        // no post_votes row is left for the user.
        list.getChildAt(0).findViewById(R.id.dianzan_lin).performClick();
        awaitToast("已取消");
        await(() -> shownVotes(list).equals(String.valueOf(top)));
        assertEquals(top, ((Number) post.get("top")).longValue());
        // User ids are compared as strings, so an Integer and a Long id still match.
        assertTrue(server.rows("post_votes").stream().noneMatch(v -> String.valueOf(v.get("user_id")).equals(String.valueOf(user.get("id")))));
    }

    @Test
    public void voteWithStaleSessionOpensLogin() {
        signIn("13600001202");
        MainActivity main = openForum();
        await(main, 1);
        // After a second login for the same number, the app's next request is refused: it shows a
        // toast, clears the stored user_id and opens LoginActivity.
        loginOverHttp("13600001202");
        currentList(main).getChildAt(0).findViewById(R.id.budianzan_lin).performClick();
        awaitToast("账号已经在其他地方登录，请重新登录。");
        assertEquals("", SharedPreferenceUtil.getStringData("user_id"));
        follow(main, LoginActivity.class);
    }


    // ---- post a topic ----

    @Test
    public void postsATopicWithAPicture() {
        Map<String, Object> user = signIn("13600001203");
        MainActivity main = openForum();
        await(main, 1);
        main.findViewById(R.id.add_huati).performClick();
        AddHuatiActivity add = follow(main, AddHuatiActivity.class);

        click(add, R.id.fabu);
        // Publishing before a category is chosen only shows a toast, so the category must be
        // picked first.
        awaitToast("选择您想要发布的类型");
        click(add, R.id.leixing_lin);
        // The wait needs both the dialog and its ListView, because clickOnItem works through the
        // list.
        await(() -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().getListView() != null);
        AlertDialog picker = ShadowAlertDialog.getLatestAlertDialog();
        // Item 1 picks the second category; the positive button then applies it to R.id.leixing,
        // and idling runs that update.
        shadowOf(picker).clickOnItem(1);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Map<String, Object> category = server.rows("road_categories").get(1);
        assertEquals(category.get("name"), text(add, R.id.leixing));
        click(add, R.id.fabu);
        awaitToast("请输入您要发布的文字信息");
        ((EditText) add.findViewById(R.id.himede)).setText("云手练习心得");
        // The counter shows the typed length over 200; the six characters of the text give 6/200.
        assertEquals("6/200", text(add, R.id.text));

        RecyclerView grid = add.findViewById(R.id.recy_view);
        layout(grid);
        // The grid's first cell starts an image picker for a result when clicked.
        grid.getChildAt(0).findViewById(R.id.recy_lin).performClick();
        Intent pick = shadowOf(add).getNextStartedActivityForResult().intent;
        Uri picked = Uri.parse("content://media/external/images/12");
        // The three registered bytes let the activity open the picked content URI through the
        // resolver.
        shadowOf(add.getContentResolver()).registerInputStream(picked, new ByteArrayInputStream(new byte[]{1, 2, 3}));
        shadowOf(add).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picked));
        layout(grid);
        // After the result the grid holds two cells, and the second one reads 1/9.
        assertEquals(2, grid.getChildCount());
        assertEquals("1/9", ((TextView) grid.getChildAt(1).findViewById(R.id.te)).getText().toString());

        click(add, R.id.fabu);
        awaitToast("发表成功");
        assertTrue(add.isFinishing());
        Map<String, Object> post = postsOf(user).get(0);
        assertEquals("云手练习心得", post.get("title"));
        assertEquals(String.valueOf(category.get("id")), String.valueOf(post.get("category_id")));
        // An images value holding a /files/upload/ path shows the picture was uploaded along with
        // the post.
        assertTrue(String.valueOf(post.get("images")).contains("/files/upload/"));
    }

    // ---- a topic's detail ----

    @Test
    public void commentsAndRepliesOnATopic() {
        Map<String, Object> user = signIn("13600001204");
        Map<String, Object> post = server.row("posts", 1);
        LunDesActivity des = openFromForum(post);
        // The forum tab passes the name extra to the detail page.
        assertEquals("太极论道", des.getIntent().getStringExtra("name"));
        RecyclerView comments = des.findViewById(R.id.oinglun_recy);
        // Only comments with pid 0 are listed at the first level; replies sit nested under their
        // parent.
        int firstLevel = firstLevelCount(post);
        await(() -> comments.getAdapter().getItemCount() == firstLevel);
        assertEquals(post.get("title"), text(des, R.id.content));
        assertEquals("评论(" + firstLevel + ")", text(des, R.id.pinglun2));
        // The delete icon stays hidden on this topic opened from the forum, unlike the same page
        // opened from my topics.
        assertEquals(View.GONE, des.findViewById(R.id.delect_icon).getVisibility());
        layout(comments);
        RecyclerView replies = comments.getChildAt(0).findViewById(R.id.recy_view);
        layout(replies);
        // The first comment's nested list shows two replies, and the second reply row shows its
        // huifu view.
        assertEquals(2, replies.getChildCount());
        assertEquals(View.VISIBLE, replies.getChildAt(1).findViewById(R.id.huifu).getVisibility());

        EditText input = des.findViewById(R.id.woyaopinglun);
        // A message of spaces only is rejected like an empty one.
        send(input, "   ");
        awaitToast("请输入您要评论的内容");
        send(input, "受益匪浅");
        awaitToast("评论成功");
        await(() -> comments.getAdapter().getItemCount() == firstLevel + 1);
        Map<String, Object> mine = lastCommentOf(user);
        assertEquals("受益匪浅", mine.get("content"));
        // A comment sent with no reply target is stored with pid 0, a first-level comment.
        assertEquals("0", String.valueOf(mine.get("pid")));

        Map<String, Object> answered = server.row("post_comments", 1);
        comments.getChildAt(0).findViewById(R.id.huifu_lin).performClick();
        // Tapping reply on the first comment puts the commenter's nick name into the hint and
        // makes the next send a reply to comment 1, so it is stored with pid 1.
        assertEquals("回复" + server.row("users", answered.get("user_id")).get("nick_name"), input.getHint().toString());
        send(input, "同意楼上");
        await(() -> "同意楼上".equals(lastCommentOf(user).get("content")));
        assertEquals("1", String.valueOf(lastCommentOf(user).get("pid")));

        // Each reload replaces mineBean with a new object, so the wait compares references to see
        // the reload after the like, then checks is_type 1.
        LundaoDeaBean before = des.mineBean;
        click(des, R.id.zan);
        await(() -> des.mineBean != before && des.mineBean.getStr().getIs_type() == 1);
        assertTrue(des.findViewById(R.id.zan).isSelected());
        // Liking reloads the detail, but the comment count stays at firstLevel + 1 with no
        // repeated rows.
        assertEquals(firstLevel + 1, comments.getAdapter().getItemCount());
        LundaoDeaBean liked = des.mineBean;
        click(des, R.id.zan);
        await(() -> des.mineBean != liked && des.mineBean.getStr().getIs_type() == 0);
        assertFalse(des.findViewById(R.id.zan).isSelected());
        assertEquals(firstLevel + 1, comments.getAdapter().getItemCount());
    }

    /** A vote after the second page of comments reloads that page in place. */
    @Test
    public void voteAfterLoadMoreShowsEachCommentOnce() {
        signIn("13600001230");
        Map<String, Object> post = server.row("posts", 5);
        // Twelve copies of comment 1, given ids 9000 to 9011 and moved to post 5, fill more than a
        // page: the first load shows 10 and loading more brings the total to 12.
        for (int i = 0; i < 12; i++) {
            Map<String, Object> comment = new LinkedHashMap<>(server.row("post_comments", 1));
            comment.put("id", 9000L + i);
            comment.put("post_id", post.get("id"));
            server.rows("post_comments").add(comment);
        }
        // The page is opened directly with its id and name extras, not through the forum tab.
        LunDesActivity des = Robolectric.buildActivity(LunDesActivity.class,
                new Intent().putExtra("id", "" + post.get("id")).putExtra("name", "太极论道")).setup().get();
        RecyclerView comments = des.findViewById(R.id.oinglun_recy);
        await(() -> comments.getAdapter().getItemCount() == 10);
        ViewGroup refresh = des.findViewById(R.id.refreshLayout);
        // Scrolling the refresh layout's content far down puts the list at its end, so the drag
        // below loads the next page.
        refresh.getChildAt(0).scrollTo(0, 100000);
        drag(refresh, -300);
        await(() -> comments.getAdapter().getItemCount() == 12);
        LundaoDeaBean before = des.mineBean;
        click(des, R.id.zan);
        await(() -> des.mineBean != before && des.mineBean.getStr().getIs_type() == 1);
        // The like reloads the comments, and the count stays 12: loaded comments are neither
        // repeated nor cut back to the first page of 10.
        assertEquals(12, comments.getAdapter().getItemCount());
    }

    @Test
    public void repliesToAComment() {
        Map<String, Object> user = signIn("13600001205");
        Map<String, Object> post = server.row("posts", 1);
        LunDesActivity des = openFromForum(post);
        RecyclerView comments = des.findViewById(R.id.oinglun_recy);
        await(() -> comments.getAdapter().getItemCount() > 0);
        layout(comments);
        RecyclerView replies = comments.getChildAt(0).findViewById(R.id.recy_view);
        layout(replies);
        // Tapping a reply opens the all-replies screen; both extras are 1 here, post 1 and its
        // comment 1.
        replies.getChildAt(0).performClick();
        ErjipinglunDesActivity all = follow(des, ErjipinglunDesActivity.class);
        assertEquals("1", all.getIntent().getStringExtra("id"));
        assertEquals("1", all.getIntent().getStringExtra("id1"));
        RecyclerView list = all.findViewById(R.id.recy_view);
        // That screen lists every comment whose pid is 1, that is, the replies to comment 1.
        int count = where("post_comments", "pid", 1).size();
        await(() -> list.getAdapter().getItemCount() == count);
        assertEquals(server.row("post_comments", 1).get("content"), text(all, R.id.content));
        assertEquals("评论(" + count + ")", text(all, R.id.pinglun2));

        click(all, R.id.code_send);
        awaitToast("请输入您要评论的内容");
        ((EditText) all.findViewById(R.id.woyaopinglun)).setText("一起坚持");
        click(all, R.id.code_send);
        awaitToast("评论成功");
        await(() -> list.getAdapter().getItemCount() == count + 1);
        Map<String, Object> reply = lastCommentOf(user);
        // The new reply is stored under comment 1 (pid) and post 1 (post_id).
        assertEquals("1", String.valueOf(reply.get("pid")));
        assertEquals("1", String.valueOf(reply.get("post_id")));
        assertEquals("一起坚持", reply.get("content"));
    }

    // ---- my topics ----

    @Test
    public void myTopicsOpenAndDeleteTheSelectedOne() {
        Map<String, Object> user = signIn("13600001206");
        addTopic(user, "我的第一个话题");
        addTopic(user, "我的第二个话题");
        TopicActivity topics = openMyTopics();
        RecyclerView list = topics.findViewById(R.id.oinglun_recy);
        await(() -> list.getAdapter().getItemCount() == 2);
        layout(list);
        // Topics are listed newest first, so the second one added heads the list.
        assertEquals("我的第二个话题", ((TextView) list.getChildAt(0).findViewById(R.id.content)).getText().toString());

        click(topics, R.id.base_right_icon);
        // The title's right icon switches to select mode and shows the selection bar.
        assertEquals(View.VISIBLE, topics.findViewById(R.id.xuan_lin).getVisibility());
        click(topics, R.id.delect);
        awaitToast("请选您要删除的内容");
        layout(list);
        // Row 1 is the older topic; selecting it puts the count 1 on the delete button, and the
        // dialog's positive button confirms the delete.
        list.getChildAt(1).findViewById(R.id.item_lin).performClick();
        assertEquals("删除（1)", text(topics, R.id.delect));
        click(topics, R.id.delect);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The wait needs both the server rows and the list to shrink, because the list reloads
        // only after the delete answer.
        await(() -> postsOf(user).size() == 1 && list.getAdapter().getItemCount() == 1);
        assertEquals("我的第二个话题", postsOf(user).get(0).get("title"));
    }

    @Test
    public void selectAllDeletesEveryTopic() {
        Map<String, Object> user = signIn("13600001209");
        addTopic(user, "话题甲");
        addTopic(user, "话题乙");
        addTopic(user, "话题丙");
        TopicActivity topics = openMyTopics();
        RecyclerView list = topics.findViewById(R.id.oinglun_recy);
        await(() -> list.getAdapter().getItemCount() == 3);
        click(topics, R.id.base_right_icon);
        click(topics, R.id.all);
        // Select all marks all three rows, as the count 3 on the delete button shows.
        assertEquals("删除（3)", text(topics, R.id.delect));
        click(topics, R.id.delect);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        await(() -> postsOf(user).isEmpty() && list.getAdapter().getItemCount() == 0);
    }

    @Test
    public void myTopicDetailDeletesOwnTopic() {
        Map<String, Object> user = signIn("13600001207");
        addTopic(user, "准备删除的话题");
        TopicActivity topics = openMyTopics();
        RecyclerView list = topics.findViewById(R.id.oinglun_recy);
        await(() -> list.getAdapter().getItemCount() == 1);
        layout(list);
        list.getChildAt(0).findViewById(R.id.item_lin).performClick();
        LunDesActivity des = follow(topics, LunDesActivity.class);
        // Opened from my topics, the page gets a different name extra, and the delete icon appears
        // once the detail has loaded.
        assertEquals("我的话题", des.getIntent().getStringExtra("name"));
        await(() -> des.findViewById(R.id.delect_icon).getVisibility() == View.VISIBLE);
        click(des, R.id.delect_icon);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Confirming the delete closes the detail page and removes the topic from the server.
        await(des::isFinishing);
        assertTrue(postsOf(user).isEmpty());
    }

    @Test
    public void myTopicsShowEmptyViewAndEndOfPaging() {
        Map<String, Object> user = signIn("13600001208");
        TopicActivity empty = openMyTopics();
        // With no topics, the empty view que_lin appears.
        await(() -> empty.findViewById(R.id.que_lin).getVisibility() == View.VISIBLE);

        // Eleven topics give a first page of ten and a second page of one.
        for (int i = 1; i <= 11; i++) {
            addTopic(user, "话题" + i);
        }
        TopicActivity topics = openMyTopics();
        RecyclerView list = topics.findViewById(R.id.oinglun_recy);
        await(() -> list.getAdapter().getItemCount() == 10);
        pullUp(topics, list);
        await(() -> list.getAdapter().getItemCount() == 11);
        layout(list);
        assertEquals(11, list.getChildCount());
        // After the second page all 11 rows lay out, and the last row is the first topic added,
        // since the list runs newest first.
        assertEquals("话题1", ((TextView) list.getChildAt(10).findViewById(R.id.content)).getText().toString());
        pullUp(topics, list);
        // A third pull finds nothing more and shows a toast.
        awaitToast("没有更多数据了");
    }

    // ---- helpers ----

    private static MainActivity openForum() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Clicking main.msg switches MainActivity to the forum tab; idling the looper lets that
        // switch and its fragment run.
        main.msg.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    /** The list of the category page shown, or null before the pages are built. */
    private static RecyclerView currentList(MainActivity main) {
        // The category pages are child fragments of OneViewFragment, and the resumed one is taken
        // as the page on screen.
        for (Fragment tab : main.getSupportFragmentManager().getFragments()) {
            if (tab instanceof OneViewFragment) {
                for (Fragment page : tab.getChildFragmentManager().getFragments()) {
                    if (page.isResumed()) {
                        return page.getView().findViewById(R.id.oinglun_recy);
                    }
                }
            }
        }
        return null;
    }

    /** Waits until the shown page lists n topics (and the answers have all come), then gives their titles. */
    private static List<String> await(MainActivity main, int n) {
        // The wait uses >= n because the page may hold more rows; the returned titles are compared
        // in full anyway.
        await(() -> {
            RecyclerView list = currentList(main);
            return list != null && list.getAdapter() != null && list.getAdapter().getItemCount() >= n;
        });
        // awaitAnswers, then 500 ms of main-looper time, let pending answers and posted work
        // finish, so the list does not change while its titles are read.
        awaitAnswers();
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500));
        RecyclerView list = currentList(main);
        // A 4000 pixel tall layout gives each row of a short page a child view; the assertion that
        // the child count equals the item count catches a page too long for that.
        layout(list);
        List<String> titles = new java.util.ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            titles.add(((TextView) list.getChildAt(i).findViewById(R.id.content)).getText().toString());
        }
        assertEquals(list.getAdapter().getItemCount(), titles.size());
        return titles;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Types into the focused field and presses the keyboard's send key, which reaches the field as Enter. */
    private static void send(EditText input, String text) {
        input.setText(text);
        input.requestFocus();
        shadowOf((Activity) input.getContext()).setCurrentFocus(input);
        // Only a key-up is dispatched, so the field's listener has to act on the key release.
        input.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Opens the topic from its row on the forum tab's first category page that holds it. */
    private static LunDesActivity openFromForum(Map<String, Object> post) {
        MainActivity main = openForum();
        TabLayout tabs = main.getSupportFragmentManager().findFragmentById(R.id.fragment).getView().findViewById(R.id.tl_tabs);
        await(() -> tabs.getTabCount() > 0);
        List<Map<String, Object>> categories = server.rows("road_categories");
        for (int i = 0; i < categories.size(); i++) {
            // Category ids are compared as strings so number types don't matter; awaitAnswers
            // before the select lets pending answers for the earlier page finish first.
            if (String.valueOf(categories.get(i).get("id")).equals(String.valueOf(post.get("category_id")))) {
                awaitAnswers();
                tabs.getTabAt(i).select();
            }
        }
        // The row is the title's position among the category's topics, newest first, and
        // await(main, row + 1) makes sure that row is listed; a missing title gives -1 and the
        // click fails.
        int row = titlesIn(post.get("category_id")).indexOf(post.get("title"));
        await(main, row + 1);
        // conteng is the part of the row whose click opens the topic's detail.
        currentList(main).getChildAt(row).findViewById(R.id.conteng).performClick();
        return follow(main, LunDesActivity.class);
    }

    private static TopicActivity openMyTopics() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // My topics is reached from the mine tab, as a user would reach it, not by building
        // TopicActivity directly.
        click(main, R.id.mine);
        click(main, R.id.wodehuati);
        return follow(main, TopicActivity.class);
    }

    /** Scrolls the list to its end and pulls up there. */
    private static void pullUp(Activity activity, RecyclerView list) {
        // Scrolling to the last item and idling puts the list at its end before the upward drag of
        // 300 pixels asks for the next page.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        shadowOf(Looper.getMainLooper()).idle();
        drag(activity.findViewById(R.id.refreshLayout), -300);
    }

    /** Posts a topic in the last category as the user, over the stand-in's HTTP API. */
    private static void addTopic(Map<String, Object> user, String title) {
        // The topic is filed under the last road_categories row.
        FormBody form = new FormBody.Builder().add("user_id", String.valueOf(user.get("id")))
                .add("category_id", String.valueOf(server.rows("road_categories").get(server.rows("road_categories").size() - 1).get("id"))).add("title", title).build();
        Request request = new Request.Builder().url(server.baseUrl() + "road/addRoad")
                .header("token", MD5Utils.getMD5Code(String.valueOf(user.get("token")))).post(form).build();
        try (okhttp3.Response response = new OkHttpClient().newCall(request).execute()) {
            // errcode 0 in the JSON body means success; an IOException is rethrown as an
            // AssertionError so the test fails on it.
            assertTrue(response.body().string().contains("\"errcode\":0"));
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /** The user's topics, newest first. */
    private static List<Map<String, Object>> postsOf(Map<String, Object> user) {
        // Ids are compared as strings; newest first means the highest post id comes first.
        return server.rows("posts").stream().filter(p -> String.valueOf(p.get("user_id")).equals(String.valueOf(user.get("id"))))
                .sorted((a, b) -> Long.compare(((Number) b.get("id")).longValue(), ((Number) a.get("id")).longValue()))
                .collect(Collectors.toList());
    }

    /** The vote count the first row shows once the list has been laid out (the list reloads after a vote). */
    private static String shownVotes(RecyclerView list) {
        // The list is laid out again so that child 0 is the current first row after a reload.
        layout(list);
        return ((TextView) list.getChildAt(0).findViewById(R.id.dianzan)).getText().toString();
    }

    private static Map<String, Object> lastCommentOf(Map<String, Object> user) {
        // Takes the last of the user's comments in the server's row order as the latest; it throws
        // if the user has none.
        List<Map<String, Object>> mine = where("post_comments", "user_id", user.get("id"));
        return mine.get(mine.size() - 1);
    }

    private static List<Map<String, Object>> where(String table, String column, Object value) {
        // Both sides go through String.valueOf, so 1, 1L and "1" all match, and a missing column
        // matches "null".
        return server.rows(table).stream().filter(r -> String.valueOf(r.get(column)).equals(String.valueOf(value))).collect(Collectors.toList());
    }

    private static int firstLevelCount(Map<String, Object> post) {
        // Only rows with pid "0" count, that is, first-level comments on the post.
        return (int) where("post_comments", "post_id", post.get("id")).stream().filter(c -> String.valueOf(c.get("pid")).equals("0")).count();
    }

    private static void layout(View view) {
        // The view gets a fixed 480 by 4000 pixel size so a RecyclerView creates a child for each
        // row that fits.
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
        // The highest post id in the category; get() throws if the category has no posts.
        return server.rows("posts").stream()
                .filter(p -> String.valueOf(p.get("category_id")).equals(String.valueOf(categoryId)))
                .map(p -> ((Number) p.get("id")).longValue()).max(Long::compare).get();
    }
}
