/*
 * Robolectric tests that drive the master screens against the rows kept in server: browsing
 * masters and interviews, a master's page with its course categories, the fan and disciple join
 * dialogs, the intro page, the disciple and fan lists, and the user's own fan groups. Each test
 * signs in with its own phone number and opens a screen. It waits for the asynchronous loads, then
 * checks rows, toasts, started intents and the rows left in server tables. The helpers at the end
 * lay out list rows so their holders exist, read text from views, and seed or query server rows by
 * comparing values as strings. The fans table is shared between tests, so fan counts are computed
 * from its rows instead of written as constants.
 */
package com.example.taiji;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.example.activity.CurriculumActivity;
import com.example.activity.DizilistActicvity;
import com.example.activity.FansActivity;
import com.example.activity.FenslistiActicvity;
import com.example.activity.HomeLunjiangActivity;
import com.example.activity.LoginActivity;
import com.example.activity.MinSayActivity;
import com.example.activity.MingSayDesActivity;
import com.example.activity.MingSaylistActivity;
import com.example.activity.MingShijieActivity;
import com.example.activity.XianActivity;
import com.androidkun.xtablayout.XTabLayout;
import com.example.fragment.FangFragment1;
import com.example.fragment.FangFragment2;
import com.example.untils.NoDoubleClickUtils;
import com.example.untils.SharedPreferenceUtil;
import com.yanzhenjie.recyclerview.SwipeMenuView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The masters, a master's page with its fan and disciple groups, my fan groups. */
@RunWith(RobolectricTestRunner.class)
public class MasterTest extends AppTest {

    // ---- browse masters ----

    @Test
    public void mastersScreenTabsListMastersAndInterviews() {
        // Each test signs in with a different phone number, so the rows it adds to fans or
        // disciples can be told apart by that user's id.
        signIn("13715000008");
        HomeLunjiangActivity home = Robolectric.buildActivity(HomeLunjiangActivity.class).setup().get();
        XTabLayout tabs = home.findViewById(R.id.tl_tabs);
        assertEquals("名师", text(home, R.id.base_title));
        assertEquals(2, tabs.getTabCount());
        assertEquals("名师访谈", tabs.getTabAt(1).getText().toString());
        // The fragment is looked up by class through fragment(), which throws
        // NoSuchElementException if that tab's fragment was never added.
        RecyclerView masters = fragment(home, FangFragment1.class).getView().findViewById(R.id.community_adpater_item);
        // The adapter fills only after the network answer, so the count is awaited before any row
        // is read; three masters are expected here.
        await(() -> masters.getAdapter().getItemCount() == 3);
        assertEquals("李明德", text(row(masters, 0), R.id.name));
        // The last-click time kept by NoDoubleClickUtils is reset before the row tap that follows.
        NoDoubleClickUtils.initLastClickTime();
        row(masters, 0).performClick();
        Intent page = shadowOf(home).getNextStartedActivity();
        assertEquals(MingSayDesActivity.class.getName(), page.getComponent().getClassName());
        // The master id travels as the string extra "id", here "1" for the first row.
        assertEquals("1", page.getStringExtra("id"));

        FangFragment2 tab = fragment(home, FangFragment2.class);
        RecyclerView interviews = tab.getView().findViewById(R.id.community_adpater_item);
        await(() -> interviews.getAdapter().getItemCount() == 2);
        assertEquals("名师：王松涛", text(row(interviews, 1), R.id.msg));
        row(interviews, 1).performClick();
        Intent course = shadowOf(home).getNextStartedActivity();
        assertEquals(CurriculumActivity.class.getName(), course.getComponent().getClassName());
        assertEquals("103", course.getStringExtra("id"));
        // A negative offset drags the refresh layout upward to ask for the next page; with every
        // interview already shown, the screen answers with the end-of-list toast.
        drag(tab.getView().findViewById(R.id.refreshLayout), -300);
        awaitToast("没有更多数据了");
    }

    @Test
    public void olderHubListsMastersAndOpensAMasterPage() {
        signIn("13715000001");
        MinSayActivity hub = Robolectric.buildActivity(MinSayActivity.class).setup().get();
        click(hub, R.id.zhao_lin);
        assertEquals(XianActivity.class.getName(), shadowOf(hub).getNextStartedActivity().getComponent().getClassName());
        click(hub, R.id.zhaopin_lin2);
        MingSaylistActivity masters = follow(hub, MingSaylistActivity.class);
        RecyclerView list = masters.findViewById(R.id.community_adpater_item);
        await(() -> list.getAdapter().getItemCount() == 3);
        assertEquals("李明德", text(row(list, 0), R.id.name));
        // The second row belongs to the master with id 2, whom the tap below opens.
        assertEquals("学员人员：210", text(row(list, 1), R.id.renshu));

        NoDoubleClickUtils.initLastClickTime();
        row(list, 1).performClick();
        Intent page = shadowOf(masters).getNextStartedActivity();
        assertEquals(MingSayDesActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("2", page.getStringExtra("id"));
    }

    @Test
    public void masterListEndsAndStaleSessionGoesToLogin() {
        signIn("13715000002");
        MingSaylistActivity masters = Robolectric.buildActivity(MingSaylistActivity.class).setup().get();
        RecyclerView list = masters.findViewById(R.id.community_adpater_item);
        await(() -> list.getAdapter().getItemCount() == 3);
        drag(masters.findViewById(R.id.refreshLayout), -300);
        awaitToast("没有更多数据了");
        // After the end toast the count is still 3, so the empty page adds no rows.
        assertEquals(3, list.getAdapter().getItemCount());

        // Signing the same phone in again over HTTP leaves the app holding an outdated session;
        // the next screen gets the other-device toast, clears the stored user_id to an empty
        // string and starts LoginActivity.
        loginOverHttp("13715000002");
        MingSaylistActivity stale = Robolectric.buildActivity(MingSaylistActivity.class).setup().get();
        awaitToast("账号已经在其他地方登录，请重新登录。");
        assertEquals("", SharedPreferenceUtil.getStringData("user_id"));
        follow(stale, LoginActivity.class);
    }

    // ---- a master's page ----

    @Test
    public void masterPageShowsCoursesByCategoryJoinsFansUnpaidAndDisciples() {
        // The returned map carries the user's id, which ties the fan and disciple rows back to
        // this user.
        Map<String, Object> user = signIn("13715000003");
        ActivityController<MingSayDesActivity> controller = page("1");
        MingSayDesActivity page = controller.get();
        RecyclerView categories = page.findViewById(R.id.hone_recy);
        RecyclerView courses = page.findViewById(R.id.zixun2);
        await(() -> courses.getAdapter().getItemCount() == 2);
        assertEquals("李明德", text(page, R.id.name));
        assertEquals("学员人数：320", text(page, R.id.renshu));
        // Paid fans of master 1 are counted before this user joins, because other tests add fans
        // to the same master; the header must show that count now and one more once this user's
        // row is marked paid.
        long paidFans = fansOf(1);
        assertEquals("" + paidFans, text(page, R.id.renshuall));
        assertEquals("名师李明德弟子群", text(page, R.id.mingshi_des));
        assertEquals(2, categories.getAdapter().getItemCount());
        assertEquals("陈式缠丝功", text(row(courses, 0), R.id.name));
        assertEquals("更新日期：2024-03-12", text(row(courses, 0), R.id.time));
        assertEquals("￥39.9", text(row(courses, 0), R.id.jiage));

        // Tapping the second category reloads the course list for it, going from two courses down
        // to one.
        row(categories, 1).performClick();
        await(() -> courses.getAdapter().getItemCount() == 1);
        assertEquals("太极站桩养生", text(row(courses, 0), R.id.name));
        row(courses, 0).performClick();
        Intent course = shadowOf(page).getNextStartedActivity();
        assertEquals(CurriculumActivity.class.getName(), course.getComponent().getClassName());
        // Course ids travel as strings too; "1503" is the single course of the second category.
        assertEquals("1503", course.getStringExtra("id"));

        click(page, R.id.jiarufensi);
        // In the fan dialog the second field takes the years of practice, here "3".
        Dialog fans = dialog("王五", "3");
        assertEquals("￥99元", text(fans.findViewById(R.id.jine)));
        fans.findViewById(R.id.lin_zhifubao).performClick();
        fans.findViewById(R.id.zhifu_pay).performClick();
        // With Alipay chosen the payment does not complete, yet the server already holds a fans
        // row for master 1 with paid 0.
        awaitToast("支付失败");
        Map<String, Object> fan = where("fans", "user_id", user.get("id")).get(0);
        assertEquals(1L, fan.get("master_id"));
        assertEquals(0L, fan.get("paid"));
        // Pausing and resuming reloads the page; an unpaid fans row still leaves the join button
        // in its join state.
        controller.pause().resume();
        await(() -> courses.getAdapter().getItemCount() == 2);
        assertEquals("加入粉丝群", text(page, R.id.jiarufensi));

        // The map from where is the table's own row, so setting paid here acts as a confirmed
        // payment: after the next resume the button shows the joined label and the header count
        // grows by one.
        fan.put("paid", 1L);
        controller.pause().resume();
        await(() -> text(page, R.id.jiarufensi).equals("已成为粉丝"));
        assertEquals("" + (paidFans + 1), text(page, R.id.renshuall));
        await(() -> courses.getAdapter().getItemCount() == 2);

        click(page, R.id.jiarudiziqun);
        // In the disciple dialog the same second field takes a WeChat id, which the server stores
        // as wx_number.
        Dialog disciple = dialog("王五", "wangwu88");
        disciple.findViewById(R.id.zhifu_pay).performClick();
        awaitToast("已加入弟子群");
        assertFalse(disciple.isShowing());
        assertEquals("wangwu88", where("disciples", "user_id", user.get("id")).get(0).get("wx_number"));
        controller.pause().resume();
        await(() -> text(page, R.id.jiarudiziqun).equals("已成为弟子"));
        await(() -> courses.getAdapter().getItemCount() == 2);
    }

    @Test
    public void masterIntroShowsDescriptionThenLineage() {
        signIn("13715000004");
        MingSayDesActivity page = page("2").get();
        await(() -> text(page, R.id.name).equals("王松涛"));
        // The intro screen's WebView first gets the description HTML; tapping the second tab loads
        // the lineage text into the same WebView.
        click(page, R.id.ted_des);
        MingShijieActivity intro = follow(page, MingShijieActivity.class);
        await(() -> text(intro, R.id.name).equals("王松涛"));
        WebView web = intro.findViewById(R.id.wab);
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("拳架舒展大方"));
        click(intro, R.id.name2);
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("杨式八十五式"));
    }

    @Test
    public void joinDialogsCheckInputAndServerRefusals() {
        Map<String, Object> user = signIn("13715000005");
        MingSayDesActivity page = page("3").get();
        await(() -> text(page, R.id.name).equals("赵静远"));
        click(page, R.id.jiarufensi);
        Dialog fans = ShadowDialog.getLatestDialog();
        // Validation runs in a fixed order on each pay tap: name, then years of practice, then
        // payment method, then that the years are a number, so the non-numeric value passes the
        // first check and fails only the last.
        fans.findViewById(R.id.zhifu_pay).performClick();
        awaitToast("请输入姓名");
        ((EditText) fans.findViewById(R.id.name)).setText("赵六");
        fans.findViewById(R.id.zhifu_pay).performClick();
        awaitToast("请输入拳龄");
        ((EditText) fans.findViewById(R.id.quanling)).setText("十年");
        fans.findViewById(R.id.zhifu_pay).performClick();
        awaitToast("请选择支付方式");
        fans.findViewById(R.id.lin_weixin).performClick();
        assertTrue(fans.findViewById(R.id.weixin_icon).isSelected());
        fans.findViewById(R.id.zhifu_pay).performClick();
        awaitToast("请输入正确的拳龄");
        // A refused entry leaves the dialog open; only the numeric "10" closes it, and the fans
        // row stays unpaid.
        assertTrue(fans.isShowing());
        ((EditText) fans.findViewById(R.id.quanling)).setText("10");
        fans.findViewById(R.id.zhifu_pay).performClick();
        await(() -> !fans.isShowing());
        assertEquals(0L, where("fans", "user_id", user.get("id")).get(0).get("paid"));

        click(page, R.id.jiarudiziqun);
        Dialog disciple = ShadowDialog.getLatestDialog();
        ((EditText) disciple.findViewById(R.id.name)).setText("赵六");
        disciple.findViewById(R.id.zhifu_pay).performClick();
        awaitToast("请输入微信号");
        ((EditText) disciple.findViewById(R.id.quanling)).setText("zhao6");
        disciple.findViewById(R.id.zhifu_pay).performClick();
        awaitToast("已加入弟子群");
        // A second disciple request for the same master is refused by the server: the dialog stays
        // open and the user still has exactly one disciples row.
        click(page, R.id.jiarudiziqun);
        Dialog again = dialog("赵六", "zhao6");
        again.findViewById(R.id.zhifu_pay).performClick();
        awaitToast("您已是该名师的弟子");
        assertTrue(again.isShowing());
        assertEquals(1, where("disciples", "user_id", user.get("id")).size());

        loginOverHttp("13715000005");
        MingSayDesActivity stale = page("3").get();
        awaitToast("账号已经在其他地方登录，请重新登录。");
        // A one-element array holds the count because the lambda can only capture effectively
        // final locals; each poll drains every intent started so far, checks each one is
        // LoginActivity, and the wait ends once two have come.
        int[] logins = {0};
        await(() -> {
            for (Intent next; (next = shadowOf(stale).getNextStartedActivity()) != null; ) {
                assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
                logins[0]++;
            }
            return logins[0] == 2;
        });
        assertEquals("", SharedPreferenceUtil.getStringData("user_id"));
    }

    // ---- disciples, fans, my fan groups ----

    @Test
    public void masterPageListsDisciplesAndPaidFans() {
        // Two other users are made paid fans of master 1 first, so the fan list has at least two
        // rows to check.
        fanOf(signIn("13715000010"), 1);
        fanOf(signIn("13715000011"), 1);
        signIn("13715000006");
        MingSayDesActivity page = page("1").get();
        await(() -> text(page, R.id.name).equals("李明德"));
        click(page, R.id.diziqun);
        DizilistActicvity disciples = follow(page, DizilistActicvity.class);
        RecyclerView list = disciples.findViewById(R.id.community_adpater_item);
        await(() -> list.getAdapter().getItemCount() >= 2);
        assertEquals("白鹤", text(row(list, 0), R.id.text));
        // Disciple rows hide the follow button.
        assertEquals(View.GONE, row(list, 0).findViewById(R.id.gaunzhu).getVisibility());
        drag(disciples.findViewById(R.id.refreshLayout), -300);
        awaitToast("没有更多数据了");

        click(page, R.id.fensiqun);
        FenslistiActicvity fans = follow(page, FenslistiActicvity.class);
        RecyclerView fanList = fans.findViewById(R.id.community_adpater_item);
        await(() -> fanList.getAdapter().getItemCount() >= 2);
        // The expected names are the nick names of paid fans of master 1, in the fans table's
        // order; the list must have that many rows and start with the same name.
        List<String> names = server.rows("fans").stream()
                .filter(f -> "1".equals(String.valueOf(f.get("master_id"))) && "1".equals(String.valueOf(f.get("paid"))))
                .map(f -> String.valueOf(server.row("users", f.get("user_id")).get("nick_name"))).collect(Collectors.toList());
        assertEquals(names.size(), fanList.getAdapter().getItemCount());
        assertEquals(names.get(0), text(row(fanList, 0), R.id.text));
    }

    @Test
    public void mineTabOpensMyFanGroupsAndLeavingOneReloads() {
        Map<String, Object> user = signIn("13715000007");
        // As a paid fan of masters 1 and 2, the user sees two groups, master 1 first.
        fanOf(user, 1);
        fanOf(user, 2);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main, R.id.mine);
        await(() -> text(main.getSupportFragmentManager().findFragmentById(R.id.fragment).getView(), R.id.name).length() > 0);
        click(main, R.id.wodefensi);
        FansActivity mine = follow(main, FansActivity.class);
        RecyclerView list = mine.findViewById(R.id.recycler_view);
        await(() -> list.getAdapter().getItemCount() == 2);
        assertEquals("李明德", text(row(list, 0), R.id.naem));
        // The count label must equal fansOf(1), so it also reflects fans added by other tests.
        assertEquals("粉丝数：" + fansOf(1) + "人", text(row(list, 0), R.id.shuliang));
        drag(mine.findViewById(R.id.refreshLayout), -300);
        awaitToast("没有更多数据了");

        // The first swipe-menu item leaves the group; the list reloads to the remaining master and
        // one fans row is left.
        menuItem(row(list, 0)).performClick();
        awaitToast("已退出粉丝群");
        await(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("王松涛", text(row(list, 0), R.id.naem));
        assertEquals(1, where("fans", "user_id", user.get("id")).size());

        // Deleting the user's remaining fans rows and then pulling down with a positive offset
        // reloads an empty list, which shows the empty view.
        server.rows("fans").removeIf(f -> String.valueOf(user.get("id")).equals(String.valueOf(f.get("user_id"))));
        drag(mine.findViewById(R.id.refreshLayout), 300);
        await(() -> mine.findViewById(R.id.wu).getVisibility() == View.VISIBLE);
        assertEquals(0, list.getAdapter().getItemCount());
    }

    // ---- helpers ----

    /** The master's page as the lists open it, with the master id as a string. */
    private static ActivityController<MingSayDesActivity> page(String id) {
        // setup() takes the activity through create, start and resume; returning the controller
        // lets a test pause and resume the page to reload it.
        return Robolectric.buildActivity(MingSayDesActivity.class, new Intent().putExtra("id", id)).setup();
    }

    private static <T extends Fragment> T fragment(HomeLunjiangActivity home, Class<T> type) {
        return home.getSupportFragmentManager().getFragments().stream().filter(type::isInstance).map(type::cast).findFirst().get();
    }

    /** The join dialog just opened, with the name and the second field typed in. */
    private static Dialog dialog(String name, String second) {
        // Takes the dialog Robolectric saw last, so it must be called right after the tap that
        // opens the join dialog.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.name)).setText(name);
        ((EditText) dialog.findViewById(R.id.quanling)).setText(second);
        return dialog;
    }

    /** A paid fan of the master: what a confirmed payment leaves. */
    private static void fanOf(Map<String, Object> user, long masterId) {
        Map<String, Object> fan = new LinkedHashMap<>();
        // The id is 9000 plus the table's current size, e.g. 9004 when four fans rows exist; two
        // seeds in a row get different ids because the size grows after each add.
        fan.put("id", 9000L + server.rows("fans").size());
        fan.put("user_id", user.get("id"));
        fan.put("master_id", masterId);
        fan.put("paid", 1L);
        server.rows("fans").add(fan);
    }

    private static long fansOf(long masterId) {
        // Both sides are compared as strings, so master_id and paid match whether stored as Long,
        // Integer or String; e.g. master 1 with paid 1L counts and with paid 0L does not.
        return server.rows("fans").stream()
                .filter(f -> String.valueOf(masterId).equals(String.valueOf(f.get("master_id"))) && "1".equals(String.valueOf(f.get("paid")))).count();
    }

    /** The first item of the row's swipe menu. */
    private static View menuItem(View row) {
        // Depth-first: the first SwipeMenuView with children gives its first child, other groups
        // are searched child by child, and a view with no such descendant gives null.
        if (row instanceof SwipeMenuView && ((ViewGroup) row).getChildCount() > 0) {
            return ((ViewGroup) row).getChildAt(0);
        }
        if (row instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) row).getChildCount(); i++) {
                View found = menuItem(((ViewGroup) row).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The laid-out row at the position. */
    private static View row(RecyclerView list, int position) {
        // Measuring to 1080 by 4000 and laying out makes the RecyclerView bind holders for the
        // visible positions; without it findViewHolderForAdapterPosition returns null and reading
        // itemView throws.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static List<Map<String, Object>> where(String table, String column, Object value) {
        // Values match by string form, so a Long id 5 and the string "5" select the same rows; the
        // list is new, but its maps are the table's own rows, so changes to them reach the server.
        return server.rows(table).stream().filter(r -> String.valueOf(value).equals(String.valueOf(r.get(column)))).collect(Collectors.toList());
    }

    private static String text(android.app.Activity screen, int id) {
        return text(screen.findViewById(id));
    }

    private static String text(View parent, int id) {
        return text(parent.findViewById(id));
    }

    private static String text(View view) {
        // Throws ClassCastException if the view is not a TextView.
        return ((TextView) view).getText().toString();
    }
}
