/*
 * Robolectric tests of the lists reached from the mine tab: favourites with select and delete,
 * bought and redeemed courses, study progress, offline activities and bookings, and notifications
 * with paging and clearing. Data is set up either through api, which posts to the server's HTTP
 * endpoints as the signed-in user, or by adding rows straight to server tables with registration
 * and notice. Screens are reached through fromMineTab or built from an Intent. The tests then wait
 * for the lists, read laid-out rows through row and rowText, and check toasts, started intents and
 * the rows left on the server.
 */
package com.example.taiji;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.androidkun.xtablayout.XTabLayout;

import com.example.activity.CollectionActivity;
import com.example.activity.CurriculumActivity;
import com.example.activity.InviteRecordActivity2;
import com.example.activity.LoginActivity;
import com.example.activity.MeactivityActivity;
import com.example.activity.MsgDesActivity;
import com.example.activity.PurchasedActivity;
import com.example.activity.PurchasedActivity2;
import com.example.activity.StudyActivity;
import com.example.activity.TongzhiActivity;
import com.example.activity.XianActivity2;
import com.example.untils.MD5Utils;
import com.example.untils.SharedPreferenceUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import static com.example.taiji.CoursesTest.count;
import static com.example.taiji.CoursesTest.ordersOf;
import static com.example.taiji.CoursesTest.shown;
import static com.example.taiji.CoursesTest.tapRow;
import static com.example.taiji.MembershipTest.fromMineTab;
import static com.example.taiji.MembershipTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Favourites, bought / redeemed courses and study progress, my activities and bookings, notifications. */
@RunWith(RobolectricTestRunner.class)
public class MineListTest extends AppTest {
    /**
     * Most screens here use this RecyclerView id, so one constant serves row, rowText and pullUp.
     */
    private static final int LIST = R.id.community_adpater_item;
    /**
     * Both counters start at 16000 and grow by one per added row; being static they keep growing
     * across the tests of one run.
     */
    private static long nextNoticeId = 16000;
    private static long nextRegistrationId = 16000;

    // ---- favourites ----

    @Test
    public void favouritesOpenACourseAndDeleteTheChosenOrAll() {
        Map<String, Object> user = signIn("13500016001");
        for (String course : new String[]{"1", "3", "4"}) {
            // Three favourites are added over HTTP; the list then shows course 4 first and course
            // 3 second.
            api(user, "course/collect", "course_id", course);
        }
        CollectionActivity favourites = fromMineTab(R.id.shoucang, CollectionActivity.class);
        await(() -> count(favourites, LIST) == 3);
        assertEquals("太极推手基础", rowText(favourites, 0, R.id.name));
        tapRow(favourites.getWindow().getDecorView(), LIST, 0);
        assertEquals("4", follow(favourites, CurriculumActivity.class).getIntent().getStringExtra("id"));

        click(favourites, R.id.base_right_text);
        assertEquals("取消", text(favourites, R.id.base_right_text));
        assertTrue(shown(favourites, R.id.xuan_lin));
        click(favourites, R.id.delect);
        // Deleting with nothing selected only toasts.
        assertEquals("请选您要删除的内容", ShadowToast.getTextOfLatestToast());
        // Ticking row 1, course 3, raises the delete counter to one; after confirming, the sorted
        // remaining ids are "1" and "4" and edit mode ends.
        row(favourites, 1).findViewById(R.id.xuan).performClick();
        assertEquals("删除（1)", text(favourites, R.id.delect));
        confirm(favourites, R.id.delect);
        await(() -> collectedBy(user).equals(List.of("1", "4")) && count(favourites, LIST) == 2);
        assertEquals("全选", text(favourites, R.id.base_right_text));
        assertFalse(shown(favourites, R.id.xuan_lin));

        click(favourites, R.id.base_right_text);
        // Select-all marks both remaining rows; deleting them empties the table and shows the
        // empty view with a blank right button.
        click(favourites, R.id.all);
        assertEquals("删除（2)", text(favourites, R.id.delect));
        confirm(favourites, R.id.delect);
        await(() -> collectedBy(user).isEmpty() && shown(favourites, R.id.wu));
        assertEquals("", text(favourites, R.id.base_right_text));
    }

    // ---- bought, redeemed, studied ----

    @Test
    public void boughtCoursesListOnlyPaidOnesAndOpenWhileOnSale() {
        Map<String, Object> user = signIn("13500016002");
        api(user, "pay/buyCourse", "course_id", "3");
        api(user, "pay/buyCourse", "course_id", "4");
        // Only the second order, for course 4, is marked paid, so the bought list has just that
        // course.
        ordersOf(user).get(1).put("status", 1L);
        PurchasedActivity bought = fromMineTab(R.id.yigou, PurchasedActivity.class);
        await(() -> count(bought, LIST) == 1);
        assertEquals("太极推手基础", rowText(bought, 0, R.id.name));
        tapRow(bought.getWindow().getDecorView(), LIST, 0);
        assertEquals("4", follow(bought, CurriculumActivity.class).getIntent().getStringExtra("id"));

        Map<String, Object> course = server.row("courses", 4);
        // Status 0 takes the course off sale: its row is still listed, but a tap only toasts and
        // starts nothing.
        course.put("status", 0L);
        try {
            PurchasedActivity offSale = fromMineTab(R.id.yigou, PurchasedActivity.class);
            await(() -> count(offSale, LIST) == 1);
            tapRow(offSale.getWindow().getDecorView(), LIST, 0);
            assertEquals("此视频已下架", ShadowToast.getTextOfLatestToast());
            assertEquals(null, shadowOf(offSale).getNextStartedActivity());
        } finally {
            // Removing the key again in finally puts the shared course row back whatever the
            // asserts did.
            course.remove("status");
        }
    }

    @Test
    public void redeemedCoursesShowTheirBadgesAndOpen() {
        Map<String, Object> user = signIn("13500016003");
        // The points cover redeeming courses 3 and 4; the list then shows course 4 first.
        userWithPhone("13500016003").put("user_point", 1000L);
        api(user, "point/pointChange", "id", "3");
        api(user, "point/pointChange", "id", "4");
        PurchasedActivity2 redeemed = fromMineTab(R.id.duihuan, PurchasedActivity2.class);
        await(() -> count(redeemed, LIST) == 2);
        assertEquals("太极推手基础", rowText(redeemed, 0, R.id.name));
        assertEquals("太极养生心法", rowText(redeemed, 1, R.id.name));
        assertEquals(View.VISIBLE, row(redeemed, 0).findViewById(R.id.fei2).getVisibility());
        tapRow(redeemed.getWindow().getDecorView(), LIST, 1);
        assertEquals("3", follow(redeemed, CurriculumActivity.class).getIntent().getStringExtra("id"));
    }

    @Test
    public void studyProgressShowsChaptersLearnedAndReloadsOnReturn() {
        Map<String, Object> user = signIn("13500016004");
        // Chapters 2 and 7 are marked learned; the course in row 0 has two chapters with one
        // learned, so it reads 1/2 and the bar shows 1 * 100 / 2 = 50.
        api(user, "course/learnProgress", "chapter_id", "2");
        api(user, "course/learnProgress", "chapter_id", "7");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main, R.id.mine);
        await(() -> ((TextView) main.getSupportFragmentManager().findFragmentById(R.id.fragment).getView().findViewById(R.id.name)).getText().length() > 0);
        click(main, R.id.jindu);
        // The started intent is replayed through a controller instead of follow, so the test can
        // pause and resume the screen later.
        Intent intent = shadowOf(main).getNextStartedActivity();
        ActivityController<StudyActivity> controller = Robolectric.buildActivity(StudyActivity.class, intent).setup();
        StudyActivity study = controller.get();
        await(() -> count(study, LIST) == 2);
        assertEquals("太极推手基础", rowText(study, 0, R.id.name));
        assertEquals("已学习：1/2", rowText(study, 0, R.id.xuex));
        assertEquals(50, ((ProgressBar) row(study, 0).findViewById(R.id.progressBar04_id)).getProgress());
        assertEquals("已学习：2/2", rowText(study, 1, R.id.xuex));
        tapRow(study.getWindow().getDecorView(), LIST, 0);
        assertEquals("4", follow(study, CurriculumActivity.class).getIntent().getStringExtra("id"));

        // Learning chapter 8 completes the first course, and pause plus resume reloads the list so
        // row 0 reads 2/2.
        api(user, "course/learnProgress", "chapter_id", "8");
        controller.pause().resume();
        await(() -> count(study, LIST) == 2 && rowText(study, 0, R.id.xuex).equals("已学习：2/2"));
    }

    @Test
    public void emptyListsShowTheirEmptyView() {
        signIn("13500016005");
        CollectionActivity favourites = fromMineTab(R.id.shoucang, CollectionActivity.class);
        await(() -> shown(favourites, R.id.wu));
        assertEquals("", text(favourites, R.id.base_right_text));
        PurchasedActivity bought = fromMineTab(R.id.yigou, PurchasedActivity.class);
        await(() -> shown(bought, R.id.wu));
        PurchasedActivity2 redeemed = fromMineTab(R.id.duihuan, PurchasedActivity2.class);
        await(() -> shown(redeemed, R.id.wu));
        StudyActivity study = fromMineTab(R.id.jindu, StudyActivity.class);
        await(() -> shown(study, R.id.wu));
        TongzhiActivity notices = openNotices();
        // On notices the empty view shows while the list area, you, stays hidden.
        await(() -> shown(notices, R.id.wu));
        assertFalse(shown(notices, R.id.you));
        MeactivityActivity activities = fromMineTab(R.id.huodong, MeactivityActivity.class);
        await(() -> shown(activities, R.id.wu));
        InviteRecordActivity2 bookings = fromMineTab(R.id.yuyue, InviteRecordActivity2.class);
        // Each bookings tab shows its own empty view, queding.
        for (Fragment page : bookings.getSupportFragmentManager().getFragments()) {
            await(() -> page.getView().findViewById(R.id.queding).getVisibility() == View.VISIBLE);
        }
    }

    @Test
    public void staleSessionOnTheMineListsOpensLogin() {
        signIn("13500016006");
        CollectionActivity favourites = fromMineTab(R.id.shoucang, CollectionActivity.class);
        await(() -> shown(favourites, R.id.wu));
        loginOverHttp("13500016006");
        // A pull down after the session goes stale gets the other-device toast, clears user_id and
        // starts LoginActivity.
        drag(favourites.findViewById(R.id.refreshLayout), 300);
        awaitToast("账号已经在其他地方登录，请重新登录。");
        assertEquals("", SharedPreferenceUtil.getStringData("user_id"));
        follow(favourites, LoginActivity.class);

        signIn("13500016006");
        loginOverHttp("13500016006");
        TongzhiActivity notices = openNotices();
        // The notifications screen words this toast differently and finishes itself as it starts
        // login.
        awaitToast("账号在其他地方已经登录，请重新登录。");
        assertTrue(notices.isFinishing());
        follow(notices, LoginActivity.class);
    }

    // ---- my activities and bookings ----

    @Test
    public void myActivitiesListPaidOfflineRegistrationsAndOpenThem() {
        Map<String, Object> user = signIn("13500016009");
        // Of the four registrations only the paid ones of family "activity" are listed, activities
        // 50 and 1; the unpaid one and the health one are left out.
        registration(user, 50, "activity", 1);
        registration(user, 1, "activity", 1);
        registration(user, 2, "activity", 0);
        registration(user, 7, "health", 1);
        MeactivityActivity mine = fromMineTab(R.id.huodong, MeactivityActivity.class);
        await(() -> count(mine, LIST) == 2);
        assertEquals("武当三日研学", rowText(mine, 0, R.id.name));
        assertEquals("活动时间：2025-07-01 09:00", rowText(mine, 0, R.id.time));
        tapRow(mine.getWindow().getDecorView(), LIST, 1);
        XianActivity2 activity = follow(mine, XianActivity2.class);
        // Opening row 1 passes activity 50 as the "id" extra.
        assertEquals("50", activity.getIntent().getStringExtra("id"));
        await(() -> text(activity, R.id.name).equals("名家讲坛·太极拳理"));

        // every activity a registration can name shows its place
        for (Map<String, Object> row : server.rows("activities")) {
            // Each screen is built straight from an Intent carrying the id as a string, and its
            // place label must be the location field after the label prefix.
            XianActivity2 opened = Robolectric.buildActivity(XianActivity2.class, new Intent().putExtra("id", "" + row.get("id"))).setup().get();
            await(() -> text(opened, R.id.name).equals(row.get("title")));
            assertNotNull(row.get("location"));
            assertEquals("活动地点：" + row.get("location"), text(opened, R.id.didian));
        }
    }

    @Test
    public void bookingsInThreeTabsAreCancelledByPhone() {
        Map<String, Object> user = signIn("13500016010");
        registration(user, 1, "activity", 1);
        registration(user, 3, "activity", 1);
        registration(user, 7, "health", 1);
        // The tabs split bookings by family: two paid activity rows in the first tab, the health
        // row in the second, and only the paid research row in the third.
        registration(user, 4, "research", 1);
        registration(user, 6, "research", 0);
        InviteRecordActivity2 bookings = fromMineTab(R.id.yuyue, InviteRecordActivity2.class);
        XTabLayout tabs = bookings.findViewById(R.id.tl_tabs);
        assertEquals("线下活动", tabs.getTabAt(0).getText().toString());
        assertEquals("智慧旅修", tabs.getTabAt(2).getText().toString());
        List<Fragment> pages = bookings.getSupportFragmentManager().getFragments();
        View offline = pages.get(0).getView();
        await(() -> bookedIn(pages.get(0)) == 2 && bookedIn(pages.get(1)) == 1 && bookedIn(pages.get(2)) == 1);
        assertEquals("太极康养七日营", bookingRow(pages.get(1), 0, R.id.name));
        assertEquals("西湖两日旅修", bookingRow(pages.get(2), 0, R.id.name));

        assertEquals("陈家沟一日游", bookingRow(pages.get(0), 0, R.id.name));
        RecyclerView list = offline.findViewById(R.id.oinglun_recy);
        // The first row carries the ended marker; the second is still open and offers the cancel
        // button.
        assertEquals(View.VISIBLE, list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.jieshu).getVisibility());
        View open = list.findViewHolderForAdapterPosition(1).itemView;
        assertEquals(View.GONE, open.findViewById(R.id.jieshu).getVisibility());
        open.findViewById(R.id.quxiaoyuyue).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        String phone = "" + server.rows("app_info").get(0).get("phone");
        // Cancelling is done by phone: the dialog shows the number from the first app_info row,
        // and its positive button starts ACTION_DIAL with a tel: URI of that number.
        assertEquals("拨打下方电话取消报名\n" + phone, shadowOf(dialog).getMessage().toString());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Intent dial = shadowOf(bookings).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:" + phone, dial.getDataString());
    }

    // ---- notifications ----

    @Test
    public void notificationsOpenTheirDetailAndClear() {
        Map<String, Object> user = signIn("13500016007");
        // Contents are HTML; the list shows the plain text and only the date part of create_time,
        // with the newest notice first.
        notice(user, "活动取消通知", "<p>原定周日的<b>推手课</b>取消。</p>", "2024-03-01 09:00:00");
        Map<String, Object> newest = notice(user, "新课上线", "<p>新课《太极剑》已上线。</p>", "2024-03-02 09:00:00");
        TongzhiActivity notices = openNotices();
        await(() -> count(notices, LIST) == 2);
        assertEquals("清空", text(notices, R.id.base_right_text));
        assertEquals("新课上线", rowText(notices, 0, R.id.name));
        assertEquals("新课《太极剑》已上线。", rowText(notices, 0, R.id.msg).trim());
        assertEquals("2024-03-02", rowText(notices, 0, R.id.time));

        tapRow(notices.getWindow().getDecorView(), LIST, 0);
        MsgDesActivity detail = follow(notices, MsgDesActivity.class);
        assertEquals("" + newest.get("id"), detail.getIntent().getStringExtra("id"));
        await(() -> text(detail, R.id.base_title).equals("新课上线"));
        WebView web = detail.findViewById(R.id.wab);
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("新课《太极剑》已上线。"));

        // Clearing deletes every notices row of the user and leaves the empty view with a blank
        // right button.
        confirm(notices, R.id.base_right_text);
        awaitToast("清空成功");
        assertTrue(server.rows("notices").stream().noneMatch(n -> user.get("id").equals(n.get("user_id"))));
        assertTrue(shown(notices, R.id.wu));
        assertEquals("", text(notices, R.id.base_right_text));
    }

    @Test
    public void notificationsPageByTenAndSayWhenThereAreNoMore() {
        Map<String, Object> user = signIn("13500016008");
        // Eleven notices share one time and are added in order; the list puts the last added,
        // 通知11, first.
        for (int i = 1; i <= 11; i++) {
            notice(user, "通知" + i, "<p>第" + i + "条</p>", "2024-03-01 09:00:00");
        }
        TongzhiActivity notices = openNotices();
        // Pages hold ten: the first load shows 10, a pull-up adds the eleventh, and a third
        // request finds nothing and toasts.
        await(() -> count(notices, LIST) == 10);
        assertEquals("通知11", rowText(notices, 0, R.id.name));
        pullUp(notices);
        await(() -> count(notices, LIST) == 11);
        assertEquals("通知1", rowText(notices, 10, R.id.name));
        pullUp(notices);
        awaitToast("没有更多数据了");
        assertEquals(11, count(notices, LIST));
    }

    // ---- helpers ----

    /** The notifications screen as the home tab's 通知 button opens it. */
    private static TongzhiActivity openNotices() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TongzhiActivity.class);
        return Robolectric.buildActivity(TongzhiActivity.class, intent).setup().get();
    }

    /** A registration of the user for the activity, paid (1) or not (0). */
    private static void registration(Map<String, Object> user, long activityId, String family, long paid) {
        Map<String, Object> row = new LinkedHashMap<>();
        // Post-increment gives this row the counter's current value, e.g. 16000 for the first
        // registration added in a run.
        row.put("id", nextRegistrationId++);
        row.put("user_id", user.get("id"));
        row.put("activity_id", activityId);
        row.put("family", family);
        row.put("realname", "王五");
        row.put("mobile", "13500016000");
        row.put("paid", paid);
        server.rows("registrations").add(row);
    }

    /** The number of bookings the tab lists, 0 before its first answer. */
    private static int bookedIn(Fragment page) {
        RecyclerView list = page.getView().findViewById(R.id.oinglun_recy);
        // The adapter is null until the tab's first answer, which counts as 0 so await can keep
        // polling.
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    private static String bookingRow(Fragment page, int position, int id) {
        RecyclerView list = page.getView().findViewById(R.id.oinglun_recy);
        // Laid out at 480 by 4000, the same size row uses, so holders exist before the text is
        // read.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }

    /** A call to the stand-in's HTTP API as the signed-in user. */
    private static void api(Map<String, Object> user, String path, String... params) {
        FormBody.Builder form = new FormBody.Builder().add("user_id", String.valueOf(user.get("id")));
        // Params are read as name-value pairs, two at a time, so an odd count throws
        // ArrayIndexOutOfBoundsException; user_id is always added first.
        for (int i = 0; i < params.length; i += 2) {
            form.add(params[i], params[i + 1]);
        }
        Request request = new Request.Builder().url(server.baseUrl() + path)
                .header("token", MD5Utils.getMD5Code(String.valueOf(user.get("token")))).post(form.build()).build();
        try (okhttp3.Response response = new OkHttpClient().newCall(request).execute()) {
            // Any answer without errcode 0 fails the test, and an IOException is rethrown as
            // AssertionError to the same end.
            assertTrue(response.body().string().contains("\"errcode\":0"));
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /** A notification the server sends the user. */
    private static Map<String, Object> notice(Map<String, Object> user, String title, String content, String time) {
        Map<String, Object> notice = new LinkedHashMap<>();
        notice.put("id", nextNoticeId++);
        notice.put("user_id", user.get("id"));
        notice.put("title", title);
        notice.put("content", content);
        notice.put("create_time", time);
        server.rows("notices").add(notice);
        return notice;
    }

    private static List<String> collectedBy(Map<String, Object> user) {
        // The course ids come back sorted as strings, so the order the rows were stored in does
        // not matter; e.g. ids 4 and 1 give ["1", "4"].
        return server.rows("collects").stream().filter(c -> user.get("id").equals(c.get("user_id")))
                .map(c -> String.valueOf(c.get("course_id"))).sorted().collect(Collectors.toList());
    }

    /** Taps the view and confirms the dialog it opens. */
    private static void confirm(android.app.Activity activity, int id) {
        click(activity, id);
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Running the main looper's pending tasks lets the work the confirm button posts finish
        // before the caller checks.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** The row at the position, the list laid out as on the device. */
    private static View row(android.app.Activity activity, int position) {
        RecyclerView list = activity.findViewById(LIST);
        // Measuring and laying out makes the RecyclerView bind holders; without it
        // findViewHolderForAdapterPosition returns null and itemView throws.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String rowText(android.app.Activity activity, int position, int id) {
        return ((TextView) row(activity, position).findViewById(id)).getText().toString();
    }

    /** Scrolls the list to its end and pulls up there. */
    private static void pullUp(android.app.Activity activity) {
        RecyclerView list = activity.findViewById(LIST);
        // Scrolling to the last position and idling first puts the list at its end, so the upward
        // drag that follows asks for the next page.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        drag(activity.findViewById(R.id.refreshLayout), -300);
    }
}
