/*
 * Tests for the association lists screen, an association's page with its tabs, the member
 * registration form and a push broadcast, all run against the shared server. Every test starts as
 * a guest; the tests that need a user call signIn themselves. lists sets the taiji.location.city
 * property before building the lists screen, and that value acts as the device's located city. tab
 * turns the ViewPager and finds the fragment for that tab, rows waits for a row count and lays the
 * list out, and pick drives the option dialogs.
 */
package com.example.taiji;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.androidkun.xtablayout.XTabLayout;
import com.example.activity.AssciationDesActivity;
import com.example.activity.AssociationActivity;
import com.example.activity.HuiyuandengjiActivty;
import com.example.activity.LoginActivity;
import com.example.activity.XiehuierListActivity;
import com.example.fragment.AboutFragment;
import com.example.fragment.ActivitySFragment;
import com.example.fragment.AssociationFragment;
import com.example.fragment.FrameworkFragment;
import com.example.fragment.MemberFragment;
import com.example.fragment.NewsFragment;
import com.example.fragment.ShanghuiFragment;
import com.example.fragment.ShanghuiFragment1;
import com.example.fragment.ShanghuiFragment2;
import com.example.fragment.SportFragment;
import com.example.untils.SharedPreferenceUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Association lists, the association page, member registration, a push notice. */
@RunWith(RobolectricTestRunner.class)
public class AssociationTest extends AppTest {

    /**
     * Clears the stored session so each test begins as a guest.
     */
    @Before
    public void guest() {
        SharedPreferenceUtil.SaveData("user_id", "");
        SharedPreferenceUtil.SaveData("token", "");
    }

    /**
     * The located city set by lists must not carry over into the next test.
     */
    @After
    public void noLocation() {
        System.clearProperty("taiji.location.city");
    }

    /** The association lists as the home shortcut opens them (no extras), on a device located in the city. */
    private static XiehuierListActivity lists(String city) {
        // With a null city the property stays unset, and the screen reports a missing location, as
        // associationListBranches shows.
        if (city != null) {
            System.setProperty("taiji.location.city", city);
        }
        // An Intent with no extras, as the home shortcut starts it.
        return Robolectric.buildActivity(XiehuierListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), XiehuierListActivity.class)).setup().get();
    }

    /** Taps the view, waits for the options picker it opens and picks the item there. */
    private static void pick(Fragment fragment, int id, int item) {
        // Remembers the current latest dialog so that the wait below needs a newly opened one, not
        // one left over from an earlier pick.
        AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
        fragment.getView().findViewById(id).performClick();
        await(() -> ShadowAlertDialog.getLatestAlertDialog() != before && ShadowAlertDialog.getLatestAlertDialog().isShowing());
        AlertDialog picker = ShadowAlertDialog.getLatestAlertDialog();
        // item is a position in the dialog's list; the picker is confirmed right after it is
        // selected.
        shadowOf(picker).clickOnItem(item);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void listsByCategoryInTheLocatedCityAndPickedArea() {
        // Each tab's list loads only once a city is known.
        XiehuierListActivity lists = lists("杭州市");
        assertEquals("协会院校", title(lists));
        // Each tab loads its list once the location is known; a tab shown again reloads it.
        rows(find(lists, ShanghuiFragment.class), 2);
        rows(find(lists, ShanghuiFragment1.class), 2);
        rows(find(lists, ShanghuiFragment2.class), 2);
        // Turning to a tab and waiting again for two rows shows that a tab shown again reloads its
        // list.
        RecyclerView halls = rows(tab(lists, 1, ShanghuiFragment1.class), 2);
        assertEquals("杭州武当太极会馆", rowText(halls, 0, R.id.name));
        RecyclerView schools = rows(tab(lists, 2, ShanghuiFragment2.class), 2);
        assertEquals("浙江太极文化学院", rowText(schools, 0, R.id.name));
        ShanghuiFragment associations = tab(lists, 0, ShanghuiFragment.class);
        RecyclerView list = rows(associations, 2);
        // The area view starts out showing the located city.
        assertEquals("杭州市", ((TextView) associations.getView().findViewById(R.id.adress)).getText().toString());
        assertEquals("西湖区太极推手协会", rowText(list, 1, R.id.name));

        // Another area through the province and city pickers.
        pick(associations, R.id.hebeisheng_lin, 2);
        assertEquals("浙江省", ((TextView) associations.getView().findViewById(R.id.chengshi)).getText().toString());
        pick(associations, R.id.hebeisheng_lin2, 1);
        assertEquals("宁波市", ((TextView) associations.getView().findViewById(R.id.chengshi2)).getText().toString());
        list = rows(associations, 1);
        assertEquals("宁波市太极拳协会", rowText(list, 0, R.id.name));

        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        // The row starts the association page with that association's id "4" and type "0".
        AssociationActivity page = follow(lists, AssociationActivity.class);
        assertEquals("宁波市太极拳协会", title(page));
        assertEquals("4", page.getIntent().getStringExtra("id"));
        assertEquals("0", page.getIntent().getStringExtra("type"));
    }

    @Test
    public void associationListBranches() {
        // No location: the user is told, and the city picker waits for a province.
        XiehuierListActivity lists = lists(null);
        awaitToast("缺少定位权限,请开启定位权限");
        ShanghuiFragment associations = tab(lists, 0, ShanghuiFragment.class);
        // The city picker needs a province first; with no location none has been set.
        associations.getView().findViewById(R.id.hebeisheng_lin2).performClick();
        assertEquals("请选择省", ShadowToast.getTextOfLatestToast());

        // A city without associations shows the empty view; past the last page there is no more.
        lists = lists("深圳市");
        LinearLayout empty = tab(lists, 0, ShanghuiFragment.class).getView().findViewById(R.id.wu);
        await(() -> empty.getVisibility() == View.VISIBLE);
        lists = lists("杭州市");
        associations = tab(lists, 0, ShanghuiFragment.class);
        RecyclerView list = rows(associations, 2);
        // Dragging up by 300 pixels asks for the next page; none is left, so a toast is shown and
        // the two rows stay.
        drag(associations.getView().findViewById(R.id.refreshLayout), -300);
        awaitToast("没有更多数据了");
        assertEquals(2, list.getAdapter().getItemCount());

        // A session taken elsewhere sends the user to login.
        signIn("13717000002");
        // After this login from elsewhere, the stored token is stale for the next list load.
        loginOverHttp("13717000002");
        lists = lists("杭州市");
        awaitToast("账号已经在其他地方登录，请重新登录。");
        assertEquals("", SharedPreferenceUtil.getStringData("user_id"));
        follow(lists, LoginActivity.class);
    }

    /** The association page as a list row opens it (ShanghuiFragment: id, nama, name1, type). */
    private static AssociationActivity association(String id, String name) {
        // Builds the same extras a list row puts, with the key "nama" used as it stands.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AssociationActivity.class)
                .putExtra("id", id).putExtra("nama", name).putExtra("name1", "协会").putExtra("type", "0");
        return Robolectric.buildActivity(AssociationActivity.class, intent).setup().get();
    }

    /** Turns the pager to the tab and returns its fragment. */
    private static <T extends Fragment> T tab(FragmentActivity activity, int index, Class<T> type) {
        // Earlier answers are handled first so they cannot land after the turn; the idle then lets
        // the pager create or attach the tab's fragment.
        awaitAnswers();
        ((ViewPager) activity.findViewById(R.id.vp_content)).setCurrentItem(index);
        shadowOf(Looper.getMainLooper()).idle();
        return find(activity, type);
    }

    /** The tab's fragment, where the pager keeps it. */
    private static <T extends Fragment> T find(FragmentActivity activity, Class<T> type) {
        // Returns the first fragment of the type held by the activity's fragment manager, and
        // fails when there is none.
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        throw new AssertionError("no tab " + type.getSimpleName());
    }

    /** The fragment's list once it shows the given number of rows. */
    private static RecyclerView rows(Fragment fragment, int count) {
        RecyclerView list = fragment.getView().findViewById(R.id.community_adpater_item);
        // Waits for the exact count, then lays the list out at 1080 by 1920 so that its view
        // holders exist.
        await(() -> list.getAdapter().getItemCount() == count);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    private static String rowText(RecyclerView list, int position, int id) {
        // Needs a laid-out list, as rows leaves it.
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }

    private static String html(WebView web) {
        // Null until the WebView has been given HTML through loadDataWithBaseURL; after that it
        // returns that HTML.
        return shadowOf(web).getLastLoadDataWithBaseURL() == null ? null : shadowOf(web).getLastLoadDataWithBaseURL().data;
    }

    private static String title(Activity activity) {
        return ((TextView) activity.findViewById(R.id.base_title)).getText().toString();
    }

    @Test
    public void associationPageShowsEveryTabAndItsDetails() {
        AssociationActivity page = association("1", "杭州市太极拳协会");
        assertEquals("杭州市太极拳协会", title(page));
        XTabLayout tabs = page.findViewById(R.id.tl_tabs);
        // Seven tabs, with the introduction first.
        assertEquals(7, tabs.getTabCount());
        assertEquals("协会简介", tabs.getTabAt(0).getText().toString());

        WebView intro = tab(page, 0, AboutFragment.class).getView().findViewById(R.id.view);
        await(() -> html(intro) != null);
        assertTrue(html(intro).contains("成立于1985年"));

        // Each entry holds the tab index, the fragment class, the name extra the detail screen
        // gets, the first row's title and text expected in the detail's HTML.
        Object[][] posts = {
                {2, AssociationFragment.class, "协会通知", "春季太极拳培训班报名通知", "三月中旬开班"},
                {3, NewsFragment.class, "协会新闻", "太极拳进社区活动圆满结束", "走进十个社区"},
                {4, ActivitySFragment.class, "协会活动", "太极扇集体展演", "百人太极扇"},
                {5, SportFragment.class, "协会动态", "长三角太极推手邀请赛", "五月在杭州"}};
        for (Object[] post : posts) {
            @SuppressWarnings("unchecked")
            RecyclerView list = rows(tab(page, (Integer) post[0], (Class<Fragment>) post[1]), 2);
            assertEquals(post[3], rowText(list, 0, R.id.name));
            list.findViewHolderForAdapterPosition(0).itemView.performClick();
            AssciationDesActivity detail = follow(page, AssciationDesActivity.class);
            // The detail screen is told which category the post belongs to through the name extra.
            assertEquals(post[2], detail.getIntent().getStringExtra("name"));
            // The title is set only after the detail screen's request returns.
            await(() -> title(detail).equals(post[3]));
            assertTrue(html(detail.findViewById(R.id.view)).contains((String) post[4]));
        }
        // The officers tab lists each entry as role and name joined by a colon.
        RecyclerView officers = rows(tab(page, 6, FrameworkFragment.class), 2);
        assertEquals("会长:王建国", rowText(officers, 0, R.id.name));
    }

    @Test
    public void associationPageBranches() {
        // An association without an introduction (errcode 1) leaves the page blank; one with no posts shows the empty view.
        AssociationActivity page = association("4", "宁波市太极拳协会");
        // This association has no introduction, so the WebView is never given HTML and html stays
        // null.
        AboutFragment intro = tab(page, 0, AboutFragment.class);
        AssociationFragment notices = tab(page, 2, AssociationFragment.class);
        LinearLayout empty = notices.getView().findViewById(R.id.wu);
        // With no notices, the empty view is shown.
        await(() -> empty.getVisibility() == View.VISIBLE);
        assertNull(html(intro.getView().findViewById(R.id.view)));

        // Pulling past the last page says there is no more.
        page = association("1", "杭州市太极拳协会");
        NewsFragment news = tab(page, 3, NewsFragment.class);
        RecyclerView list = rows(news, 2);
        // Dragging up past the last page gives the no-more toast and leaves the two rows.
        drag(news.getView().findViewById(R.id.refreshLayout), -300);
        awaitToast("没有更多数据了");
        assertEquals(2, list.getAdapter().getItemCount());

        // The province picker shows province and city wheels and puts the province on the page.
        click(page, R.id.adress);
        AlertDialog picker = ShadowAlertDialog.getLatestAlertDialog();
        // The picker's view is a LinearLayout holding two wheels, one for the province and one for
        // the city.
        assertEquals(2, ((LinearLayout) shadowOf(picker).getView()).getChildCount());
        // Confirming without moving either wheel puts 北京市 on the page.
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("北京市", ((TextView) page.findViewById(R.id.adress)).getText().toString());

        // A session taken elsewhere: the introduction sends the user to login.
        signIn("13717000003");
        // After the second login, the introduction's request meets the stale token and sends the
        // user to login.
        loginOverHttp("13717000003");
        page = association("1", "杭州市太极拳协会");
        awaitToast("账号已经在其他地方登录，请重新登录。");
        assertEquals("", SharedPreferenceUtil.getStringData("user_id"));
        follow(page, LoginActivity.class);
    }

    /**
     * Fills the name and phone; the sex is picked separately by tapping.
     */
    private static void fill(Activity form, String name, String phone) {
        ((EditText) form.findViewById(R.id.xingming)).setText(name);
        ((EditText) form.findViewById(R.id.phone)).setText(phone);
    }

    @Test
    public void registersAsMemberFromMembersTab() {
        Map<String, Object> user = signIn("13717000001");
        AssociationActivity page = association("1", "杭州市太极拳协会");
        MemberFragment members = tab(page, 1, MemberFragment.class);
        // The association starts with one member.
        rows(members, 1);
        members.getView().findViewById(R.id.dengji).performClick();
        HuiyuandengjiActivty form = follow(page, HuiyuandengjiActivty.class);
        assertEquals("1", form.getIntent().getStringExtra("id"));
        assertEquals("0", form.getIntent().getStringExtra("type"));

        fill(form, "陈静", "13717000001");
        // The nv_lin area selects nv, which is stored as sex "0".
        click(form, R.id.nv_lin);
        assertTrue(form.findViewById(R.id.nv).isSelected());
        click(form, R.id.submint_view);
        awaitToast("登记成功");
        assertTrue(form.isFinishing());
        // The last row in association_members is the one this registration added.
        Map<String, Object> row = server.rows("association_members").get(server.rows("association_members").size() - 1);
        assertEquals(user.get("id"), row.get("user_id"));
        assertEquals(1L, row.get("association_id"));
        assertEquals("陈静", row.get("name"));
        assertEquals("0", row.get("sex"));
        // category_id matches the type extra "0" that the page passes on.
        assertEquals("0", row.get("category_id"));

        page = association("1", "杭州市太极拳协会");
        RecyclerView list = rows(tab(page, 1, MemberFragment.class), 2);
        // The reopened members tab shows the new member second, under the user's nick_name rather
        // than the name typed into the form.
        assertEquals(user.get("nick_name"), rowText(list, 1, R.id.mingzi));
    }

    /** Left while its list is on the way, the members tab takes the late answer without its views, and lists again on return. */
    @Test
    public void membersTabLeftBeforeItsListArrives() {
        AssociationActivity page = association("2", "西湖区太极推手协会");
        awaitAnswers();
        ViewPager pager = page.findViewById(R.id.vp_content);
        // Both page turns run while this thread holds server's monitor; the second jumps straight
        // to tab 5 without smooth scrolling.
        synchronized (server) {
            pager.setCurrentItem(1);
            shadowOf(Looper.getMainLooper()).idle();
            pager.setCurrentItem(5, false);
            shadowOf(Looper.getMainLooper()).idle();
        }
        MemberFragment members = tab(page, 1, MemberFragment.class);
        RecyclerView list = members.getView().findViewById(R.id.community_adpater_item);
        // Passes only if the late answer did not break the fragment and its list loads again once
        // the tab is shown.
        await(() -> list.getAdapter().getItemCount() > 0);
    }

    @Test
    public void registrationFormBranches() {
        // A guest is sent to login first.
        AssociationActivity page = association("2", "西湖区太极推手协会");
        // A guest tapping the register button is sent to the login screen instead of the form.
        tab(page, 1, MemberFragment.class).getView().findViewById(R.id.dengji).performClick();
        follow(page, LoginActivity.class);

        signIn("13800000001");
        page = association("2", "西湖区太极推手协会");
        tab(page, 1, MemberFragment.class).getView().findViewById(R.id.dengji).performClick();
        HuiyuandengjiActivty form = follow(page, HuiyuandengjiActivty.class);
        // The member count before the failing attempts, compared again at the end.
        int members = server.rows("association_members").size();
        // Each entry holds a name, a phone and the toast expected; each entry fills in the field
        // the previous one reported missing.
        String[][] checks = {{"", "", "请输入姓名"}, {"张伟", "", "请输入手机号"}, {"张伟", "12345", "手机号格式错误 请重新输入 "},
                {"张伟", "13800000001", "请选择性别"}};
        for (String[] check : checks) {
            fill(form, check[0], check[1]);
            click(form, R.id.submint_view);
            assertEquals(check[2], ShadowToast.getTextOfLatestToast());
        }
        // Already a member of this association: the message shows and the form stays.
        click(form, R.id.boy_lin);
        click(form, R.id.submint_view);
        awaitToast("您已登记过该协会");
        assertFalse(form.isFinishing());
        // The refusal adds no member row.
        assertEquals(members, server.rows("association_members").size());
    }

    private static void push(String action, String extra) {
        // Limited to the app's package so that only its own receiver gets the broadcast.
        Intent intent = new Intent(action).setPackage(RuntimeEnvironment.getApplication().getPackageName());
        // The JSON payload goes in the extra key used by the JPush library.
        intent.putExtra("cn.jpush.android.EXTRA", extra);
        RuntimeEnvironment.getApplication().sendBroadcast(intent);
        // Runs the receiver before the test inspects what it started.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void openedPushNoticeShowsTheNotice() {
        // An opened notification carrying id 2 starts the detail screen for that notice.
        push("cn.jpush.android.intent.NOTIFICATION_OPENED", "{\"id\":\"2\"}");
        // The receiver starts the screen from the application, so the Intent is read from the
        // application's shadow.
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(AssciationDesActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("协会通知", started.getStringExtra("name"));
        AssciationDesActivity notice = Robolectric.buildActivity(AssciationDesActivity.class, started).setup().get();
        await(() -> title(notice).equals("春季太极拳培训班报名通知"));
        assertTrue(html(notice.findViewById(R.id.view)).contains("三月中旬开班"));
    }

    @Test
    public void otherPushesOpenNothing() {
        // A received message that is not an opened notification, and an opened notification with
        // no id, start nothing.
        push("cn.jpush.android.intent.MESSAGE_RECEIVED", "{\"id\":\"2\"}");
        push("cn.jpush.android.intent.NOTIFICATION_OPENED", "{}");
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
