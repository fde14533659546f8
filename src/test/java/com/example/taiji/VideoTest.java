/*
 * Exercises the video community screens against the test server's tables (videos, video_likes,
 * attentions, video_comments, coin_logs, topups and others), which tests both seed and inspect
 * through server.rows and server.row. Each test signs in its own phone number, builds screens with
 * Robolectric, clicks views, and then checks the UI text and the changed rows. A started screen is
 * checked through its Intent (class and extras), and the next activity is built from that Intent
 * by hand. Helpers lay recycler views out at a fixed size so getChildAt returns bound rows. Ids
 * are compared by string form, since expected values such as 10 or "3" meet stored Long values.
 */
package com.example.taiji;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.activity.ActivityDesActivity;
import com.example.activity.ChongzhimoneyActivity;
import com.example.activity.LoginActivity;
import com.example.activity.MeguanzhuActicvity;
import com.example.activity.MonyMsgActivity;
import com.example.activity.QuanyiSheActivity;
import com.example.activity.SearchActivity3;
import com.example.activity.ShipinActivity;
import com.example.activity.ShipinActivity2;
import com.example.activity.TixianActivty;
import com.example.tiktok.ActivityTikTok;
import com.example.untils.SharedPreferenceUtil;
import com.google.android.material.navigation.NavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;

import cn.jzvd.Jzvd;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The video community home with its drawer, the full-screen player (like, follow,
 * comments, teachers' reviews, reward, share, join), search, my and liked videos, the activity
 * detail with the upload, and my follows.
 */
@RunWith(RobolectricTestRunner.class)
public class VideoTest extends AppTest {

    // ---- community home ----

    @Test
    public void homeRanksTheCurrentActivityPagesAndSwitchesPeriod() {
        signIn("13600001101");
        QuanyiSheActivity home = openHome();
        RecyclerView grid = home.findViewById(R.id.qunayi_recy);
        assertEquals("金秋太极风采", text(home, R.id.name2));
        assertEquals("第3期", text(home, R.id.name1));
        // The home opens on activity 3, the one named and numbered above, with a first page of ten
        // videos; the top row is the most liked and shows its count.
        assertEquals(10, grid.getAdapter().getItemCount());
        layout(grid);
        // most liked first
        assertEquals("二十四式太极拳", text(grid.getChildAt(0), R.id.tea_nam));
        assertEquals("3", text(grid.getChildAt(0), R.id.jifen));

        // Dragging the refresh layout by -400 loads the next page here, until the grid holds every
        // video of activity 3; a second drag then finds nothing left and shows the no-more-data
        // toast.
        drag(home.findViewById(R.id.refreshLayout), -400);
        await(() -> grid.getAdapter().getItemCount() == videosOf(3).size());
        layout(grid);
        drag(home.findViewById(R.id.refreshLayout), -400);
        awaitToast("没有更多数据了");

        // Item 0 of the period picker is activity 1. Confirming it reloads the grid with that
        // activity's videos, updates both title labels, and sets the public activity_id field to
        // "1".
        click(home, R.id.wangqi_lin);
        AlertDialog picker = ShadowAlertDialog.getLatestAlertDialog();
        shadowOf(picker).clickOnItem(0);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        await(() -> grid.getAdapter().getItemCount() == videosOf(1).size());
        assertEquals("春季推手擂台", text(home, R.id.name2));
        assertEquals("第1期", text(home, R.id.name1));
        assertEquals("1", home.activity_id);
    }

    @Test
    public void drawerShowsProfileAndOpensTheUsersScreens() {
        Map<String, Object> user = signIn("13600001102");
        QuanyiSheActivity home = openHome();
        View header = ((NavigationView) home.findViewById(R.id.nav)).getHeaderView(0);
        // The header is filled after a request, so the nickname is awaited before the other label
        // is read.
        await(() -> user.get("nick_name").equals(text(header, R.id.name)));
        assertEquals("0", text(header, R.id.text));

        header.findViewById(R.id.vides_view).performClick();
        // started pops one intent from the application's queue per call, so each click has to be
        // matched right away; a skipped check would shift every later one onto the wrong screen.
        assertEquals("3", started(ShipinActivity.class).getStringExtra("activity_id"));
        header.findViewById(R.id.vides_view2).performClick();
        assertEquals("3", started(ShipinActivity2.class).getStringExtra("activity_id"));
        header.findViewById(R.id.vides_view3).performClick();
        started(MeguanzhuActicvity.class);
        header.findViewById(R.id.vides_view4).performClick();
        started(TixianActivty.class);
        header.findViewById(R.id.yue_lin).performClick();
        started(MonyMsgActivity.class);
        header.findViewById(R.id.open_money).performClick();
        started(ChongzhimoneyActivity.class);

        click(home, R.id.huodongdee);
        // This user has no video in activity 3 yet, so the detail is opened with type "1"; the
        // upload test sees "0" after posting one.
        Intent detail = started(ActivityDesActivity.class);
        assertEquals("3", detail.getStringExtra("id"));
        assertEquals("1", detail.getStringExtra("type"));
        click(home, R.id.sousuo);
        assertEquals("3", started(SearchActivity3.class).getStringExtra("activity_id"));
    }

    // ---- full-screen player ----

    @Test
    public void playerLikesFollowsAndComments() {
        Map<String, Object> user = signIn("13600001103");
        ActivityTikTok player = openPlayer(openHome(), 1);
        View page = page(player);
        // The video is found by matching the page's title against the videos table, and findFirst
        // takes the first row with that title.
        Map<String, Object> video = server.rows("videos").stream().filter(v -> text(page, R.id.msg).equals(v.get("title"))).findFirst().get();
        long id = ((Number) video.get("id")).longValue();
        // The like label must show the row count from video_likes for this video.
        int likes = likesOf(id);
        assertEquals("" + likes, text(page, R.id.like_lin));

        // Liking and then unliking must bring both the label and the stored count back to the
        // starting value, and the view is selected while liked.
        page.findViewById(R.id.like_lin).performClick();
        awaitToast("点赞成功");
        assertEquals("" + (likes + 1), text(page, R.id.like_lin));
        assertTrue(page.findViewById(R.id.like_lin).isSelected());
        assertEquals(likes + 1, likesOf(id));
        page.findViewById(R.id.like_lin).performClick();
        awaitToast("取消点赞成功");
        assertEquals("" + likes, text(page, R.id.like_lin));
        assertEquals(likes, likesOf(id));

        page.findViewById(R.id.guanzhud).performClick();
        await(() -> "已关注".equals(text(page, R.id.guanzhud)));
        // Following writes an attentions row that links the signed-in user to the video's author.
        assertTrue(server.rows("attentions").stream().anyMatch(a -> same(a.get("user_id"), user.get("id")) && same(a.get("attention_user_id"), video.get("user_id"))));

        // The next video, with another count, is bound before this one takes its comment.
        RecyclerView pages = player.findViewById(R.id.rv_tiktok);
        // The recycled page view is bound to position 2, whose comment count differs from this
        // video's, and then back to position 1. The later check that the label reads comments + 1
        // would catch a count carried over from the other video.
        pages.scrollToPosition(2);
        layout(pages);
        assertTrue(commentsOf(id) != Integer.parseInt(text(pages.getChildAt(0), R.id.pinglun_text)));
        pages.scrollToPosition(1);
        layout(pages);
        int comments = commentsOf(id);
        page.findViewById(R.id.pinglun_text).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        RecyclerView list = sheet.findViewById(R.id.pinglun_view);
        // The sheet loads comments after a request, so the list length is awaited and must equal
        // the table count before anything is posted.
        await(() -> list.getAdapter().getItemCount() == comments);
        // Sending with empty input only gives a toast and adds no row.
        sheet.findViewById(R.id.fasong).performClick();
        awaitToast("请发表你的观点");
        ((EditText) sheet.findViewById(R.id.woyaopinglun)).setText("推手很有劲");
        sheet.findViewById(R.id.fasong).performClick();
        awaitToast("评论成功");
        await(() -> list.getAdapter().getItemCount() == comments + 1);
        assertEquals("" + (comments + 1), text(page, R.id.pinglun_text));
        // After a post the input is emptied, and the new comment is the first row, showing the
        // signed-in user's nickname.
        assertEquals("", ((EditText) sheet.findViewById(R.id.woyaopinglun)).getText().toString());
        layout(list);
        assertEquals("推手很有劲", text(list.getChildAt(0), R.id.content));
        assertEquals(user.get("nick_name"), text(list.getChildAt(0), R.id.guanli));
        // A second comment, from a sheet opened again, through the input bar.
        page.findViewById(R.id.pinglun_text).performClick();
        Dialog again = ShadowDialog.getLatestDialog();
        ((EditText) again.findViewById(R.id.woyaopinglun)).setText("再练一遍");
        // fasong1 is the second send control; a sheet opened again still posts, and the page label
        // then reads comments + 2.
        again.findViewById(R.id.fasong1).performClick();
        awaitToast("评论成功");
        assertEquals("" + (comments + 2), text(page, R.id.pinglun_text));
    }

    @Test
    public void playerShowsTeachersReviewsOnlyWhenThereAreSome() {
        signIn("13600001104");
        QuanyiSheActivity home = openHome();
        ActivityTikTok player = openPlayer(home, 0);
        page(player).findViewById(R.id.pingyu_lin).performClick();
        // The dialog and its list appear only after a request, so each step is null-checked inside
        // the await. The video at grid position 0 has two reviews.
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.pinglun_view) != null
                && ((RecyclerView) ShadowDialog.getLatestDialog().findViewById(R.id.pinglun_view)).getAdapter().getItemCount() == 2);
        RecyclerView reviews = ShadowDialog.getLatestDialog().findViewById(R.id.pinglun_view);
        layout(reviews);
        assertEquals("整体流畅，注意虚实分明。", text(reviews.getChildAt(0), R.id.content));

        // The video at grid position 4 has no reviews, so a toast is shown instead of a sheet.
        ActivityTikTok other = openPlayer(home, 4);
        page(other).findViewById(R.id.pingyu_lin).performClick();
        awaitToast("此视频没有评语哦！");
    }

    @Test
    public void rewardNeedsAChoiceAndCoinsAndPaysTheAuthor() {
        Map<String, Object> user = signIn("13600001105");
        ActivityTikTok player = openPlayer(openHome(), 0);
        View page = page(player);
        page.findViewById(R.id.dashang_text).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        RecyclerView options = sheet.findViewById(R.id.pinglun_view);
        // The option list is built from the reward_coins rows, and the balance reads "0" while
        // this user has no top-up rows.
        await(() -> options.getAdapter() != null && options.getAdapter().getItemCount() == server.rows("reward_coins").size());
        assertEquals("0", text(sheet.getWindow().getDecorView(), R.id.yue_lin));
        // Pressing reward with no option chosen is refused with a toast.
        sheet.findViewById(R.id.dashang).performClick();
        awaitToast("请选择打赏金额");

        layout(options);
        // Option index 1 is the one that costs 10 coins, as the coin_logs check below shows; with
        // a zero balance the payment is refused and the sheet stays open.
        options.getChildAt(1).performClick();
        sheet.findViewById(R.id.dashang).performClick();
        awaitToast("正心币余额不足，请先充值");
        assertTrue(sheet.isShowing());

        // a top-up the test marks paid
        Map<String, Object> topup = new HashMap<>();
        topup.put("id", 91105L);
        topup.put("user_id", user.get("id"));
        topup.put("number", 30L);
        topup.put("status", "1");
        server.rows("topups").add(topup);
        sheet.findViewById(R.id.dashang).performClick();
        awaitToast("打赏成功");
        assertFalse(sheet.isShowing());
        // The author is looked up through video 1's user_id, the video this reward went to.
        Map<String, Object> author = server.row("users", server.row("videos", 1).get("user_id"));
        // Two coin_logs rows must exist: type "0" for the payer with number 10, and type "1" for
        // the author, whose content names the video's title.
        assertTrue(server.rows("coin_logs").stream().anyMatch(l -> same(l.get("user_id"), user.get("id")) && "0".equals(l.get("type")) && same(l.get("number"), 10)));
        assertTrue(server.rows("coin_logs").stream().anyMatch(l -> same(l.get("user_id"), author.get("id")) && "1".equals(l.get("type")) && ("" + l.get("content")).contains("二十四式太极拳")));
    }

    @Test
    public void playerSharesJoinsAndRefusesSelfReward() {
        // This number is the author of the first grid video, so the reward tap is refused at once;
        // the toast is read without waiting.
        signIn("13511010101");
        ActivityTikTok player = openPlayer(openHome(), 0);
        View page = page(player);
        assertEquals("太极教练", text(page, R.id.chenwei));
        // the first video is the user's own
        page.findViewById(R.id.dashang_text).performClick();
        assertEquals("自己不能打赏自己哦!", ShadowToast.getTextOfLatestToast());
        // he already has a video in the open activity
        await(() -> page.findViewById(R.id.woyaocanjia).getVisibility() == View.VISIBLE);
        page.findViewById(R.id.woyaocanjia).performClick();
        assertEquals("您已参加过本期活动啦", ShadowToast.getTextOfLatestToast());

        awaitAnswers();
        page.findViewById(R.id.fenxiang_lin).performClick();
        Dialog share = ShadowDialog.getLatestDialog();
        assertTrue(share.isShowing());
        // Picking a share target closes the share dialog.
        share.findViewById(R.id.weixin).performClick();
        assertFalse(share.isShowing());

        // The page's back view finishes the player.
        page.findViewById(R.id.fanhui_view).performClick();
        assertTrue(player.isFinishing());
    }

    // ---- search ----

    @Test
    public void searchFindsVideosOfTheActivity() {
        signIn("13600001107");
        QuanyiSheActivity home = openHome();
        click(home, R.id.sousuo);
        SearchActivity3 search = follow(home, SearchActivity3.class);
        // An empty keyword is refused with a toast.
        click(search, R.id.sousuo);
        awaitToast("搜索内容不是为空");

        ((EditText) search.findViewById(R.id.shuru)).setText("太极");
        click(search, R.id.sousuo);
        RecyclerView results = search.findViewById(R.id.community_adpater_item);
        // The expected count is worked out from the same table: activity 3 videos whose title
        // contains the keyword. The drag afterwards shows they all fit on one page.
        long expected = videosOf(3).stream().filter(v -> ("" + v.get("title")).contains("太极")).count();
        await(() -> results.getAdapter().getItemCount() == expected);
        layout(results);
        drag(search.findViewById(R.id.refreshLayout), -400);
        awaitToast("没有更多数据了");

        layout(results);
        results.getChildAt(0).performClick();
        // Tapping a result opens the player with activity_id "3" passed along.
        Intent watch = shadowOf(search).getNextStartedActivity();
        assertEquals(ActivityTikTok.class.getName(), watch.getComponent().getClassName());
        assertEquals("3", watch.getStringExtra("activity_id"));

        ((EditText) search.findViewById(R.id.shuru)).setText("没有这个视频");
        // A keyword that matches nothing empties the list and shows the empty view wu.
        click(search, R.id.sousuo);
        await(() -> results.getAdapter().getItemCount() == 0);
        await(() -> search.findViewById(R.id.wu).getVisibility() == View.VISIBLE);
    }

    @Test
    public void searchClearsTheHistory() {
        Map<String, Object> user = signIn("13600001114");
        // A history row is seeded for this user, and search is built directly with activity_id
        // "3".
        Map<String, Object> word = new HashMap<>();
        word.put("id", 91141L);
        word.put("user_id", user.get("id"));
        word.put("keyword", "太极扇");
        server.rows("search_history").add(word);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SearchActivity3.class).putExtra("activity_id", "3");
        SearchActivity3 search = Robolectric.buildActivity(SearchActivity3.class, intent).setup().get();
        click(search, R.id.de_lishi);
        // Confirming the clear dialog must remove every history row of the user and hide both the
        // delete control and the history block.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        awaitToast("清除成功");
        await(() -> search.findViewById(R.id.de_lishi).getVisibility() == View.GONE);
        assertEquals(View.GONE, search.findViewById(R.id.lishi_lin).getVisibility());
        assertTrue(server.rows("search_history").stream().noneMatch(w -> same(w.get("user_id"), user.get("id"))));
    }

    // ---- my videos, liked videos ----

    @Test
    public void myVideosEditModeDeletesTheChosenOne() {
        Map<String, Object> user = signIn("13600001108");
        // Two of the user's videos are added, in activities 1 and 2, with one shared create_time;
        // the grid shows 91082 first.
        addVideo(91081L, user, 1, "我的推手");
        addVideo(91082L, user, 2, "我的晨练");
        QuanyiSheActivity home = openHome();
        ((NavigationView) home.findViewById(R.id.nav)).getHeaderView(0).findViewById(R.id.vides_view).performClick();
        ShipinActivity mine = follow(home, ShipinActivity.class);
        RecyclerView grid = mine.findViewById(R.id.recycler_view);
        await(() -> grid.getAdapter().getItemCount() == 2);
        layout(grid);
        assertEquals("我的晨练", text(grid.getChildAt(0), R.id.tea_nam));

        // browse mode: a tap plays the list from that video
        grid.getChildAt(1).performClick();
        Intent watch = shadowOf(mine).getNextStartedActivity();
        assertEquals(ActivityTikTok.class.getName(), watch.getComponent().getClassName());
        // po carries the tapped grid position, here 1.
        assertEquals(1, watch.getIntExtra("po", -1));

        // The right-hand text switches to edit mode, showing the delete control. Deleting with
        // nothing chosen is refused only after the confirm dialog.
        click(mine, R.id.base_right_text);
        assertEquals("完成", text(mine, R.id.base_right_text));
        assertEquals(View.VISIBLE, mine.findViewById(R.id.shanchudelect).getVisibility());
        click(mine, R.id.shanchudelect);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        awaitToast("请选择您要删除的视频");

        layout(grid);
        // Row 0 is video 91082. Its selector is tapped, and the grid is laid out again before the
        // selected state is read.
        grid.getChildAt(0).findViewById(R.id.xuamn).performClick();
        layout(grid);
        assertTrue(grid.getChildAt(0).findViewById(R.id.xuamn).isSelected());
        click(mine, R.id.shanchudelect);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        awaitToast("删除成功");
        await(() -> grid.getAdapter().getItemCount() == 1);
        // Only the chosen row is removed from videos; the other stays.
        assertEquals(null, server.row("videos", 91082L));
        assertNotNull(server.row("videos", 91081L));

        // With one video left, a load-more drag finds nothing.
        drag(mine.findViewById(R.id.refreshLayout), -400);
        awaitToast("没有更多数据了");
    }

    @Test
    public void likedVideosPlayWithTheCommunitysActivity() {
        Map<String, Object> user = signIn("13600001109");
        Map<String, Object> like = new HashMap<>();
        // A like of video 3 is seeded, so the liked list has exactly that one video.
        like.put("id", 91091L);
        like.put("user_id", user.get("id"));
        like.put("video_id", 3L);
        server.rows("video_likes").add(like);
        QuanyiSheActivity home = openHome();
        ((NavigationView) home.findViewById(R.id.nav)).getHeaderView(0).findViewById(R.id.vides_view2).performClick();
        ShipinActivity2 liked = follow(home, ShipinActivity2.class);
        RecyclerView grid = liked.findViewById(R.id.recycler_view);
        await(() -> grid.getAdapter().getItemCount() == 1);
        layout(grid);
        assertEquals("杨式太极扇", text(grid.getChildAt(0), R.id.tea_nam));
        grid.getChildAt(0).performClick();
        ActivityTikTok player = follow(liked, ActivityTikTok.class);
        // the join button asks about the community's activity, so it shows for the open one
        View page = page(player);
        await(() -> page.findViewById(R.id.woyaocanjia).getVisibility() == View.VISIBLE);
        page.findViewById(R.id.woyaocanjia).performClick();
        // The join tap starts the activity detail for id "3".
        Intent join = shadowOf(player).getNextStartedActivity();
        assertEquals(ActivityDesActivity.class.getName(), join.getComponent().getClassName());
        assertEquals("3", join.getStringExtra("id"));
    }

    // ---- activity detail and upload ----

    @Test
    public void activityDetailUploadsAPickedVideoOnce() {
        Map<String, Object> user = signIn("13600001110");
        QuanyiSheActivity home = openHome();
        click(home, R.id.huodongdee);
        ActivityDesActivity detail = follow(home, ActivityDesActivity.class);
        await(() -> "金秋太极风采".equals(text(detail, R.id.name2)));
        assertEquals("第3期", text(detail, R.id.name1));
        // The reward label shows the reward field of activity 3 as stored; the picking panel
        // xuanze_lin stays hidden until paizhe is tapped.
        assertEquals(server.row("boxing_activities", 3).get("reward"), text(detail, R.id.jiangli));
        assertEquals(View.GONE, detail.findViewById(R.id.xuanze_lin).getVisibility());

        click(detail, R.id.paizhe);
        assertEquals(View.VISIBLE, detail.findViewById(R.id.xuanze_lin).getVisibility());
        click(detail, R.id.shipinpaishe);
        // Capture and pick are both started for a result; the capture intent is taken off the
        // queue here, so the next read returns the pick.
        assertEquals(MediaStore.ACTION_VIDEO_CAPTURE, shadowOf(detail).getNextStartedActivityForResult().intent.getAction());
        click(detail, R.id.bendishangchuan2);
        Intent pick = shadowOf(detail).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        Uri picked = Uri.parse("content://media/external/video/media/7");
        // The picked URI gets four bytes registered so the content resolver can open it;
        // receiveResult then delivers it as the picker's answer, which starts the upload.
        shadowOf(detail.getContentResolver()).registerInputStream(picked, new ByteArrayInputStream(new byte[]{0, 0, 0, 24}));
        shadowOf(detail).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picked));
        awaitToast("上传成功");
        assertTrue(detail.isFinishing());
        // Exactly one videos row for this user, in activity 3, shows that the upload ran once.
        List<Map<String, Object>> mine = server.rows("videos").stream().filter(v -> same(v.get("user_id"), user.get("id"))).collect(Collectors.toList());
        assertEquals(1, mine.size());
        assertTrue(same(mine.get(0).get("activity_id"), 3));

        // back on the home: now shot, so the detail opens without the join button
        home = openHome();
        click(home, R.id.huodongdee);
        Intent again = started(ActivityDesActivity.class);
        // After the upload the home opens the detail with type "0".
        assertEquals("0", again.getStringExtra("type"));
        // A detail built from that intent hides paizhe.
        ActivityDesActivity shown = Robolectric.buildActivity(ActivityDesActivity.class, again).setup().get();
        assertEquals(View.GONE, shown.findViewById(R.id.paizhe).getVisibility());
    }

    @Test
    public void uploadIsRefusedForAClosedActivityAndAStaleSession() {
        signIn("13600001111");
        // Activity 1 is closed: the upload is refused and the detail stays open.
        ActivityDesActivity closed = openDetail("1");
        upload(closed);
        awaitToast("本期活动已结束");
        assertFalse(closed.isFinishing());

        ActivityDesActivity open = openDetail("3");
        // Signing the same number in again over HTTP leaves the app's session stale. The upload
        // answer then clears the stored user_id and opens the login screen.
        loginOverHttp("13600001111");
        upload(open);
        awaitToast("账号已经在其他地方登录，请重新登录。");
        assertEquals("", SharedPreferenceUtil.getStringData("user_id"));
        follow(open, LoginActivity.class);
    }

    // ---- my follows ----

    @Test
    public void myFollowsListAndUnfollow() {
        Map<String, Object> user = signIn("13600001112");
        // Follows of users 101 and 102 are seeded. The first row belongs to attention 91122, which
        // is the one removed after it is tapped.
        addFollow(91121L, user, 101);
        addFollow(91122L, user, 102);
        QuanyiSheActivity home = openHome();
        ((NavigationView) home.findViewById(R.id.nav)).getHeaderView(0).findViewById(R.id.vides_view3).performClick();
        MeguanzhuActicvity follows = follow(home, MeguanzhuActicvity.class);
        RecyclerView list = follows.findViewById(R.id.community_adpater_item);
        await(() -> list.getAdapter().getItemCount() == 2);
        layout(list);
        assertEquals("云手小李", text(list.getChildAt(0), R.id.text));
        drag(follows.findViewById(R.id.refreshLayout), -400);
        awaitToast("没有更多数据了");

        list.getChildAt(0).findViewById(R.id.gaunzhu).performClick();
        awaitToast("取消关注成功");
        // The row leaves the adapter at once, with no wait.
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals(null, server.row("attentions", 91122L));

        layout(list);
        list.getChildAt(0).findViewById(R.id.gaunzhu).performClick();
        await(() -> list.getAdapter().getItemCount() == 0);
        // A fresh follows screen shows the empty view once no follow rows remain.
        MeguanzhuActicvity empty = Robolectric.buildActivity(MeguanzhuActicvity.class).setup().get();
        await(() -> empty.findViewById(R.id.wu).getVisibility() == View.VISIBLE);
    }

    @Test
    public void myFollowsWithStaleSessionOpensLogin() {
        signIn("13600001113");
        // The session is made stale before the screen opens, so its first load already gets the
        // re-login answer.
        loginOverHttp("13600001113");
        MeguanzhuActicvity follows = Robolectric.buildActivity(MeguanzhuActicvity.class).setup().get();
        awaitToast("账号已经在其他地方登录，请重新登录。");
        assertEquals("", SharedPreferenceUtil.getStringData("user_id"));
        follow(follows, LoginActivity.class);
    }

    // ---- helpers ----

    /** The community as the home tab opens it (no extras), with its first page shown. */
    private static QuanyiSheActivity openHome() {
        // An explicit Intent with no extras, so the screen picks its current activity itself.
        QuanyiSheActivity home = Robolectric.buildActivity(QuanyiSheActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), QuanyiSheActivity.class)).setup().get();
        RecyclerView grid = home.findViewById(R.id.qunayi_recy);
        // Waiting for the first page lets callers lay out and click rows right away.
        await(() -> grid.getAdapter().getItemCount() > 0);
        return home;
    }

    private static ActivityTikTok openPlayer(QuanyiSheActivity home, int position) {
        RecyclerView grid = home.findViewById(R.id.qunayi_recy);
        layout(grid);
        // A grid tap starts the player with po set to the position, and the player is built from
        // that same intent.
        grid.getChildAt(position).performClick();
        Intent watch = started(ActivityTikTok.class);
        assertEquals(position, watch.getIntExtra("po", -1));
        // Set before building so the player treats the Wi-Fi tip as already shown.
        Jzvd.WIFI_TIP_DIALOG_SHOWED = true;
        return Robolectric.buildActivity(ActivityTikTok.class, watch).setup().get();
    }

    /** The page on screen, laid out. */
    private static View page(ActivityTikTok player) {
        RecyclerView pages = player.findViewById(R.id.rv_tiktok);
        layout(pages);
        // After layout, child 0 of the pager is the page in view.
        return pages.getChildAt(0);
    }

    private static ActivityDesActivity openDetail(String id) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityDesActivity.class).putExtra("id", id).putExtra("type", "1");
        ActivityDesActivity detail = Robolectric.buildActivity(ActivityDesActivity.class, intent).setup().get();
        // A non-empty title means the detail's data has arrived.
        await(() -> !text(detail, R.id.name2).isEmpty());
        return detail;
    }

    private static void upload(ActivityDesActivity detail) {
        click(detail, R.id.paizhe);
        click(detail, R.id.bendishangchuan2);
        // Same picking steps as the upload test, with another URI, so callers check the outcome.
        Intent pick = shadowOf(detail).getNextStartedActivityForResult().intent;
        Uri picked = Uri.parse("content://media/external/video/media/9");
        shadowOf(detail.getContentResolver()).registerInputStream(picked, new ByteArrayInputStream(new byte[]{0, 0, 0, 24}));
        shadowOf(detail).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picked));
    }

    /** The screen started last (by the activity or its base context), which must be of the type. */
    private static Intent started(Class<? extends Activity> type) {
        // Reads from the application's shadow, so starts made through the activity or its base
        // context are both seen; each call consumes one intent.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("no screen was started", intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private static void addVideo(long id, Map<String, Object> user, long activityId, String title) {
        Map<String, Object> video = new HashMap<>();
        video.put("id", id);
        video.put("activity_id", activityId);
        video.put("user_id", user.get("id"));
        video.put("title", title);
        // Both image fields point at the test server's base URL.
        video.put("image", server.baseUrl());
        video.put("cover_url", server.baseUrl());
        video.put("create_time", 1730000000L);
        server.rows("videos").add(video);
    }

    private static void addFollow(long id, Map<String, Object> user, long followed) {
        Map<String, Object> attention = new HashMap<>();
        attention.put("id", id);
        attention.put("user_id", user.get("id"));
        attention.put("attention_user_id", followed);
        server.rows("attentions").add(attention);
    }

    private static List<Map<String, Object>> videosOf(long activityId) {
        // same is used because the stored activity_id may be boxed as Integer or Long.
        return server.rows("videos").stream().filter(v -> same(v.get("activity_id"), activityId)).collect(Collectors.toList());
    }

    private static int likesOf(long videoId) {
        // Likes and comments are counted from the tables rather than stored counters, so seeded
        // rows count too.
        return (int) server.rows("video_likes").stream().filter(l -> same(l.get("video_id"), videoId)).count();
    }

    private static int commentsOf(long videoId) {
        return (int) server.rows("video_comments").stream().filter(c -> same(c.get("video_id"), videoId)).count();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    private static boolean same(Object a, Object b) {
        // Compares string forms, so 10 equals 10L and "3" equals 3; two nulls are equal too, as
        // "null".
        return String.valueOf(a).equals(String.valueOf(b));
    }

    private static void layout(View view) {
        // An exact 480 by 4000 pass, tall enough for several rows. Without a layout pass
        // getChildAt would return null.
        view.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 480, 4000);
    }
}
