/*
 * Robolectric tests that drive the course page, CurriculumActivity, against the server's tables.
 * The tests cover opening a course by id, sharing it, listing chapters and comments, collecting,
 * the membership gate and buying. The static helpers act on views by resource id and are shared by
 * the tests of this class. paidMembership and ordersOf read or write the server's "orders" rows
 * directly, so a test can change a user's orders between two openings of the page. Every test
 * signs a user in first, because the page's answers depend on that user's memberships and orders.
 */
package com.example.taiji;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;

import com.example.activity.CurriculumActivity;
import com.example.activity.FufeishiActivity;
import com.example.activity.JieShaoActivity;
import com.example.mineactivity.StartMemberActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** View a course (chapters, comments, intro, collect) and buy it; the course page as the home tab opens it. */
@RunWith(RobolectricTestRunner.class)
public class CoursesTest extends AppTest {

    /** The course page as the home tab's course rows open it, once its detail has arrived. */
    static CurriculumActivity openCourse(String id) {
        // The course id travels as the "id" string extra; setup() takes the activity through
        // create, start and resume before the wait below.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CurriculumActivity.class).putExtra("id", id);
        CurriculumActivity course = Robolectric.buildActivity(CurriculumActivity.class, intent).setup().get();
        TextView name = course.findViewById(R.id.name);
        // The name field stays empty until the course detail has been applied, so a non-empty name
        // marks the page as loaded before callers read other views.
        await(() -> name.getText().length() > 0);
        return course;
    }

    /**
     * Counts the adapter's items whether or not they have been laid out; it throws if the view is
     * not a RecyclerView or has no adapter.
     */
    static int count(Activity activity, int listId) {
        return ((RecyclerView) activity.findViewById(listId)).getAdapter().getItemCount();
    }

    /** Taps the row of a list, laying the list out first as the device would. */
    static void tapRow(View root, int listId, int position) {
        RecyclerView list = root.findViewById(listId);
        // Robolectric lays nothing out on its own, so the list gets a fixed 480 by 2000 pixel
        // size; without it findViewHolderForAdapterPosition would return null and the click would
        // throw.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 2000);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        // Runs the main-looper work the click queued, such as starting the next activity, so
        // callers can read it right away.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    static boolean shown(Activity activity, int id) {
        // Only VISIBLE counts; INVISIBLE and GONE both give false.
        return activity.findViewById(id).getVisibility() == View.VISIBLE;
    }

    /** Shares the page to both WeChat targets of its share sheet; each request reaches the WeChat SDK, which logs it. */
    static void shareToWeChat(Activity page, int shareButton) {
        for (int target : new int[] {R.id.weixin, R.id.weixinpengyouquan}) {
            // The share sheet is opened again for each target, so each pass works on the newest
            // dialog.
            click(page, shareButton);
            // Clearing the log first means the wait below only matches a sendReq line written for
            // this target, not one left by the previous pass.
            ShadowLog.clear();
            ShadowDialog.getLatestDialog().findViewById(target).performClick();
            await(() -> ShadowLog.getLogs().stream().anyMatch(log -> log.msg.startsWith("sendReq")));
        }
    }

    @Test
    public void courseShareReachesWeChatAndKeepsTheChapters() {
        signIn("13500000018");
        CurriculumActivity course = openCourse("1");
        settle();
        shareToWeChat(course, R.id.fenxiang);
        // After both share round trips, course 1 still lists its two chapters.
        assertEquals(2, count(course, R.id.recy_view1));
    }

    @Test
    public void courseShowsChaptersCommentsIntroAndCollects() {
        Map<String, Object> user = signIn("13900000002");
        CurriculumActivity course = openCourse("1");
        assertEquals("二十四式太极拳入门", ((TextView) course.findViewById(R.id.name)).getText().toString());
        // Waiting for both chapters first means the double tap below starts from a loaded list.
        await(() -> count(course, R.id.recy_view1) == 2);
        // Two taps on the chapter tab before either answer comes still list each chapter once.
        click(course, R.id.mv_lin);
        click(course, R.id.mv_lin);
        settle();
        // Once settle has let both answers in, a list that appended each answer would hold four
        // rows; two shows the second answer replaced the first.
        assertEquals(2, count(course, R.id.recy_view1));

        click(course, R.id.jieshao);
        JieShaoActivity intro = follow(course, JieShaoActivity.class);
        await(() -> ((TextView) intro.findViewById(R.id.re)).getText().toString().contains("适合零基础学员"));

        click(course, R.id.pinlun_lin);
        await(() -> count(course, R.id.recy_view2) == 2);
        assertEquals("评论（2)", ((TextView) course.findViewById(R.id.pinglun)).getText().toString());
        ((EditText) course.findViewById(R.id.woyaopinglun)).setText("收势要慢");
        click(course, R.id.fasong);
        awaitToast("评论成功");
        await(() -> count(course, R.id.recy_view2) == 3);
        // The stored row must carry both the typed text and the signed-in user's id, which shows
        // the comment was posted as that user.
        assertTrue(server.rows("course_comments").stream().anyMatch(c -> "收势要慢".equals(c.get("content")) && user.get("id").equals(c.get("user_id"))));

        click(course, R.id.shoucnag_lin);
        awaitToast("收藏成功");
        assertTrue(course.findViewById(R.id.shoucnag).isSelected());
        // course_id is compared through "" + value, so it matches whether the server stored a
        // number or a string.
        assertTrue(server.rows("collects").stream().anyMatch(c -> user.get("id").equals(c.get("user_id")) && "1".equals("" + c.get("course_id"))));
    }

    @Test
    public void commentRulesAndPaging() {
        signIn("13900000002");
        CurriculumActivity course = openCourse("3");
        click(course, R.id.pinlun_lin);
        await(() -> count(course, R.id.recy_view2) == 1);
        // Resetting the toasts makes the assertion read the toast of this empty send and not one
        // left over from loading.
        ShadowToast.reset();
        click(course, R.id.fasong);
        assertEquals("请输入我要评论的内容", ShadowToast.getTextOfLatestToast());

        SmartRefreshLayout refresh = course.findViewById(R.id.refreshLayout);
        // A negative drag pulls the refresh layout up to ask for the next page; course 3 has a
        // single comment, so paging ends and the count stays 1.
        drag(refresh, -300);
        awaitToast("没有更多数据了");
        assertEquals(1, count(course, R.id.recy_view2));
    }

    @Test
    public void memberCourseShowsTheLevelToUpgradeTo() {
        signIn("13900000002");
        CurriculumActivity course = openCourse("2");
        // For course 2 this user lacks the level: the upgrade bar shows and the purchase bar
        // mulv_lin is hidden.
        assertTrue(shown(course, R.id.huiyuan_lin));
        assertEquals("升级钻石会员可查看课程详情", ((TextView) course.findViewById(R.id.shengji)).getText().toString());
        assertFalse(shown(course, R.id.mulv_lin));
        click(course, R.id.huiyuan_lin);
        follow(course, StartMemberActivity.class);

        // a platinum member: a diamond course still asks to upgrade, a free one does not
        paidMembership(signIn("13500000017"), 2);
        // openCourse builds a fresh activity each time, so each check reads the gate as worked out
        // for the newly signed-in user.
        assertTrue(shown(openCourse("2"), R.id.huiyuan_lin));
        assertFalse(shown(openCourse("1"), R.id.huiyuan_lin));
    }

    @Test
    public void chapterOfVideoCourseOpensThePlayer() {
        signIn("13900000002");
        CurriculumActivity course = openCourse("1");
        await(() -> count(course, R.id.recy_view1) == 2);
        // Position 1 is the second chapter; the player receives its id "2" and the parent course
        // id "1" as string extras.
        tapRow(course.getWindow().getDecorView(), R.id.recy_view1, 1);
        Intent intent = shadowOf(course).getNextStartedActivity();
        assertEquals(FufeishiActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("2", intent.getStringExtra("id"));
        assertEquals("1", intent.getStringExtra("course_id"));
    }

    @Test
    public void boughtCourseStaysLockedUntilPaid() {
        Map<String, Object> user = signIn("13500000014");
        CurriculumActivity course = openCourse("4");
        assertTrue(shown(course, R.id.mulv_lin));
        // This user has no paid order for course 4, so the purchase bar shows with the price.
        assertEquals("￥29.9", ((TextView) course.findViewById(R.id.jiage)).getText().toString());

        click(course, R.id.goumai);
        Dialog sheet = ShadowDialog.getLatestDialog();
        sheet.findViewById(R.id.tongyi).performClick();
        // Confirming before a payment method is chosen only shows a toast, which is read at once
        // without waiting.
        assertEquals("请选择支付方式", ShadowToast.getTextOfLatestToast());
        sheet.findViewById(R.id.lin_zhifubao).performClick();
        sheet.findViewById(R.id.tongyi).performClick();
        // The toast reports failure, yet the order has already been written: one course order with
        // status 0, unpaid.
        awaitToast("支付失败");
        List<Map<String, Object>> orders = ordersOf(user);
        assertEquals(1, orders.size());
        assertEquals("course", orders.get(0).get("kind"));
        assertEquals("0", "" + orders.get(0).get("status"));

        click(course, R.id.goumai);
        Dialog sheet2 = ShadowDialog.getLatestDialog();
        sheet2.findViewById(R.id.lin_weixin).performClick();
        sheet2.findViewById(R.id.tongyi).performClick();
        // A second confirm, through WeChat, adds a new order instead of reusing the unpaid one;
        // its pay_way records the method.
        await(() -> ordersOf(user).size() == 2);
        assertEquals("wechat", ordersOf(user).get(1).get("pay_way"));

        // still unpaid: the purchase bar comes back on return
        course = openCourse("4");
        assertTrue(shown(course, R.id.mulv_lin));
        // Setting status 1 on the server row marks the order paid; the page opened after that
        // lists the chapters and hides the purchase bar.
        ordersOf(user).get(1).put("status", 1);
        CurriculumActivity paid = openCourse("4");
        await(() -> count(paid, R.id.recy_view1) == 2);
        assertFalse(shown(paid, R.id.mulv_lin));

        // bought once: the server refuses another order and the sheet shows why
        click(paid, R.id.goumai);
        Dialog sheet3 = ShadowDialog.getLatestDialog();
        sheet3.findViewById(R.id.lin_zhifubao).performClick();
        sheet3.findViewById(R.id.tongyi).performClick();
        // The server refuses a second order for a course already paid for, and the sheet shows its
        // message.
        awaitToast("您已购买该课程");
    }

    /** A paid membership order of the user: what a confirmed payment leaves. */
    static void paidMembership(Map<String, Object> user, long memberId) {
        Map<String, Object> order = new HashMap<>();
        // The id is 9000 plus the current row count, so back-to-back calls get distinct ids: with
        // 12 rows the first call gets 9012, the next 9013.
        order.put("id", 9000L + server.rows("orders").size());
        order.put("user_id", user.get("id"));
        order.put("kind", "member");
        order.put("member_id", memberId);
        // Status 1 is the paid state, the same value boughtCourseStaysLockedUntilPaid sets to
        // unlock a course.
        order.put("status", 1L);
        server.rows("orders").add(order);
    }

    static List<Map<String, Object>> ordersOf(Map<String, Object> user) {
        // Keeps the order of the "orders" rows, so index 0 is the user's earliest order; user ids
        // are matched with equals, so their types must agree.
        return server.rows("orders").stream().filter(o -> user.get("id").equals(o.get("user_id"))).collect(Collectors.toList());
    }
}
