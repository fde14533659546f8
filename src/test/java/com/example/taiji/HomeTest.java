/*
 * Drives the main screen, its home tab pages and one course category screen under Robolectric. It
 * checks what each screen shows against the rows the test server serves, and which screen each tap
 * starts. Each test builds its activity and waits with the await helpers until served data has
 * loaded. It then taps views through tap, which resets the double-tap guard and drains the main
 * looper, and reads the next started intent through started or follow. The helpers courses and
 * masterCourses rebuild the expected id lists from the server's course rows, capped at six. Any
 * test that changes server rows or a system property restores them in a finally block.
 */
package com.example.taiji;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.androidkun.xtablayout.XTabLayout;
import com.example.activity.CurriculumActivity;
import com.example.activity.FragmentKechengActivity;
import com.example.activity.FufeiActivity2;
import com.example.activity.FufeiActivity3;
import com.example.activity.FufeiActivity4;
import com.example.activity.GedixuetanglistActivity;
import com.example.activity.HomeLunjiangActivity;
import com.example.activity.ItemActivity22;
import com.example.activity.JiDiActivity;
import com.example.activity.LoginActivity;
import com.example.activity.MianfeiActivity;
import com.example.activity.QuanyiSheActivity;
import com.example.activity.SearchActivity;
import com.example.activity.StartupActivity;
import com.example.activity.TongzhiActivity;
import com.example.activity.XiaiActivity;
import com.example.activity.XiehuierListActivity;
import com.example.activity.ZhiDesActivity;
import com.example.fragment.FangFragment1;
import com.example.fragment.GetanglistFragment1;
import com.example.fragment.HomeChildFragment;
import com.example.fragment.HomeFragment2;
import com.example.fragment.KechengFragment1;
import com.example.fragment.MineFragment;
import com.example.fragment.OneViewFragment;
import com.example.fragment.ShanghuiFragment;
import com.example.untils.NoDoubleClickUtils;
import com.example.untils.SharedPreferenceUtil;
import com.superluo.textbannerlibrary.TextBannerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The main shell, the home tab, one home category's courses. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest extends AppTest {

    // ---- the main shell ----

    @Test
    public void mainShellShowsHomeTabsAndSendsTheSignedOutToLogin() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent().putExtra("qiandao", "")).setup().get();
        HomeFragment2 home = fragment(main, HomeFragment2.class, 0);
        XTabLayout tabs = home.getView().findViewById(R.id.tl_tabs);
        // Tabs arrive from the server after setup, so the test waits for all four before reading
        // their titles.
        await(() -> tabs.getTabCount() == 4);
        assertEquals(Arrays.asList("推荐", "太极拳", "养生功法", "太极器械"), titles(tabs));
        assertTrue(main.home.isSelected());
        // awaitHomePages also waits until all four home pages hold courses, so the taps below act
        // on a loaded screen.
        awaitHomePages(main);

        // With no user signed in, each of shoufei, msg and mine must start LoginActivity;
        // afterwards home is still selected and its fragment still visible, so none of these taps
        // moved the selection.
        click(main, R.id.shoufei);
        follow(main, LoginActivity.class);
        tap(main.msg);
        follow(main, LoginActivity.class);
        click(main, R.id.mine);
        follow(main, LoginActivity.class);
        assertTrue(main.home.isSelected());
        assertTrue(home.isVisible());

        awaitAnswers();
        // Selecting tab index 2 does not page the home pager: a FragmentKechengActivity must start
        // with that tab's name and the id "2", while the pager stays on item 0.
        tabs.getTabAt(2).select();
        FragmentKechengActivity category = follow(main, FragmentKechengActivity.class);
        assertEquals("养生功法", category.getIntent().getStringExtra("name"));
        assertEquals("2", category.getIntent().getStringExtra("id"));
        assertEquals(0, ((ViewPager) home.getView().findViewById(R.id.vp_content)).getCurrentItem());
        // The category screen then loads its own sub-tabs, and for id 2 the server yields two.
        await(() -> ((XTabLayout) category.findViewById(R.id.tl_tabs)).getTabCount() == 2);
    }

    @Test
    public void signedInUserSwitchesTabs() {
        // signIn returns the user row, and the Mine tab must show its nick_name once loaded.
        Map<String, Object> user = signIn("13600000192");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        awaitHomePages(main);
        click(main, R.id.mine);
        assertTrue(main.mine.isSelected());
        TextView name = fragment(main, MineFragment.class, 0).getView().findViewById(R.id.name);
        await(() -> user.get("nick_name").equals(name.getText().toString()));
        assertFalse(fragment(main, HomeFragment2.class, 0).isVisible());
        click(main, R.id.home);
        assertTrue(fragment(main, HomeFragment2.class, 0).isVisible());
        // Switching tabs while signed in starts no other screen.
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    /** Recreated by the system (a turn, say), the shell shows its one home tab, not a second over the old ones. */
    @Test
    public void recreatedShellShowsOneHomeTab() {
        signIn("13600000195");
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        awaitHomePages(controller.get());
        click(controller.get(), R.id.mine);
        awaitAnswers();
        // recreate rebuilds the activity from saved state, as a rotation would; the restored
        // fragments are kept, so the count below catches a second HomeFragment2 added over the
        // restored one.
        controller.recreate();
        MainActivity main = controller.get();
        assertEquals(1, main.getSupportFragmentManager().getFragments().stream().filter(HomeFragment2.class::isInstance).count());
        // After recreation the home tab shows, although mine was selected before.
        assertTrue(fragment(main, HomeFragment2.class, 0).isVisible());
        assertFalse(fragment(main, MineFragment.class, 0).isVisible());
    }

    // ---- browsing the home tab ----

    @Test
    public void homePageShowsServedSectionsAndItsEntriesOpenTheirScreens() {
        signIn("13600000193");
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent().putExtra("qiandao", "")).setup().get();
        HomeChildFragment page = awaitHomePages(main);
        View v = page.getView();
        assertEquals(4, bannerPager(page).getAdapter().getCount());
        TextBannerView notices = v.findViewById(R.id.tv_banner);
        assertEquals(2, notices.getChildCount());
        assertEquals("春季太极拳公开课开始报名", text(notices.getChildAt(0)));
        RecyclerView members = v.findViewById(R.id.tuijian1);
        RecyclerView masters = v.findViewById(R.id.tuijian2);
        RecyclerView free = v.findViewById(R.id.tuijian3);
        RecyclerView interviews = v.findViewById(R.id.fangtan3);
        // Expected ids per section: members are courses with watch_set 1, free ones watch_set 0
        // (only counted), interviews is_interview 1, and masters any nonzero numeric master_id,
        // each capped at six.
        assertEquals(courses("watch_set", 1), ids(page.memCourseBeans.stream().map(c -> c.getId())));
        assertEquals(courses("watch_set", 0).size(), free.getAdapter().getItemCount());
        assertEquals(courses("is_interview", 1), ids(page.InterviewBean.stream().map(c -> c.getId())));
        assertEquals(masterCourses(), ids(page.masterCourseBeans.stream().map(c -> c.getId())));
        // Row 1 of the members list shows the name of the second matching course; row 0 of the
        // masters list shows 名师： followed by that course's master_id.
        assertEquals(server.row("courses", courses("watch_set", 1).get(1)).get("name"), text(row(members, 1), R.id.name));
        assertEquals("名师：" + server.row("courses", masterCourses().get(0)).get("master_id"), text(row(masters, 0), R.id.tea_name));

        // Each row tap must start CurriculumActivity with the course id as a string extra; started
        // only reads and removes the next queued intent.
        tap(row(members, 1));
        assertEquals(courses("watch_set", 1).get(1), follow(main, CurriculumActivity.class).getIntent().getStringExtra("id"));
        tap(row(masters, 0));
        assertEquals(masterCourses().get(0), started(main, CurriculumActivity.class).getStringExtra("id"));
        tap(row(free, 0));
        assertEquals(courses("watch_set", 0).get(0), started(main, CurriculumActivity.class).getStringExtra("id"));
        tap(row(interviews, 1));
        assertEquals(courses("is_interview", 1).get(1), started(main, CurriculumActivity.class).getStringExtra("id"));

        // Banner pages 0 to 3 start, in turn, course 1, ItemActivity22 with the int id 11 and a
        // name, ShopActivity and QuanyiSheActivity.
        tapBanner(page, 0);
        assertEquals("1", started(main, CurriculumActivity.class).getStringExtra("id"));
        tapBanner(page, 1);
        Intent themes = started(main, ItemActivity22.class);
        assertEquals(11, themes.getIntExtra("id", 0));
        assertEquals("太极研学", themes.getStringExtra("name"));
        tapBanner(page, 2);
        started(main, ShopActivity.class);
        tapBanner(page, 3);
        started(main, QuanyiSheActivity.class);

        // Signed in, every shortcut opens its screen with no extras at all.
        for (Object[] entry : SHORTCUTS) {
            tap(v.findViewById((Integer) entry[0]));
            assertNull(started(main, (Class<?>) entry[1]).getExtras());
        }
    }

    @Test
    public void homeEntriesAskTheSignedOutToLogInAndRefreshDoesNotRepeat() {
        // a11 is preset to "1" and must read "2" once the home pages have loaded, so loading the
        // home tab rewrites that stored value.
        SharedPreferenceUtil.SaveData("a11", "1");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        HomeChildFragment page = awaitHomePages(main);
        assertEquals("2", SharedPreferenceUtil.getStringData("a11"));
        View v = page.getView();
        // Signed out, every shortcut and a member row lead to LoginActivity instead.
        for (Object[] entry : SHORTCUTS) {
            tap(v.findViewById((Integer) entry[0]));
            started(main, LoginActivity.class);
        }
        tap(row(v.findViewById(R.id.tuijian1), 0));
        started(main, LoginActivity.class);

        // A downward drag of 400 refreshes; the member count must stay the same and the banners
        // stay four, so refreshed data replaces the old rather than adding to it.
        int members = page.memCourseBeans.size();
        drag(v.findViewById(R.id.refreshLayout), 400);
        await(() -> page.memCourseBeans.size() == members && page.demographicsList.size() == 2);
        assertEquals(4, bannerPager(page).getAdapter().getCount());
    }

    @Test
    public void emptyBannersAndNoticesAreHidden() {
        // The rows are copied before clearing so the finally block can put the same rows back for
        // later tests.
        List<Map<String, Object>> banners = new ArrayList<>(server.rows("banners"));
        List<Map<String, Object>> notices = new ArrayList<>(server.rows("home_notices"));
        server.rows("banners").clear();
        server.rows("home_notices").clear();
        try {
            MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
            HomeChildFragment page = awaitHomePages(main);
            // With no banners and no notices served, banner_view and lin11 must both be GONE.
            assertEquals(View.GONE, page.getView().findViewById(R.id.banner_view).getVisibility());
            assertEquals(View.GONE, page.getView().findViewById(R.id.lin11).getVisibility());
        } finally {
            server.rows("banners").addAll(banners);
            server.rows("home_notices").addAll(notices);
        }
    }

    // ---- from the start: the home tab opens each area ----

    @Test
    public void appRunsFromTheSplashThroughTheHomeTabIntoEachArea() {
        Map<String, Object> user = signIn("13600000194");
        StartupActivity splash = Robolectric.buildActivity(StartupActivity.class).setup().get();
        // The splash moves on after a delay, so each check advances the looper clock by 100 ms
        // until a next activity is queued; peek leaves that intent in place for follow.
        await(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return shadowOf(splash).peekNextStartedActivity() != null;
        });
        MainActivity main = follow(splash, MainActivity.class);
        HomeChildFragment page = awaitHomePages(main);
        View v = page.getView();

        // Each area is opened from the home page and waited on until it shows served data.
        tap(row(v.findViewById(R.id.tuijian1), 0));
        CurriculumActivity course = follow(main, CurriculumActivity.class);
        await(() -> text(course.findViewById(R.id.name)).length() > 0);

        tap(v.findViewById(R.id.shangcheng));
        ShopActivity shop = follow(main, ShopActivity.class);
        await(() -> shop.getSupportFragmentManager().getFragments().stream().filter(ShopFragment.class::isInstance)
                .anyMatch(f -> ((ShopFragment) f).fragments.size() == 4));

        tap(v.findViewById(R.id.xiaoxi));
        TongzhiActivity notices = follow(main, TongzhiActivity.class);
        await(() -> notices.findViewById(R.id.wu).getVisibility() == View.VISIBLE);

        tap(v.findViewById(R.id.ditumoshi));
        JiDiActivity bases = follow(main, JiDiActivity.class);
        await(() -> ((RecyclerView) bases.findViewById(R.id.jidei)).getAdapter().getItemCount() == 5);

        tap(v.findViewById(R.id.gedixuetang));
        GedixuetanglistActivity schools = follow(main, GedixuetanglistActivity.class);
        await(() -> schools.getSupportFragmentManager().getFragments().stream().filter(GetanglistFragment1.class::isInstance)
                .anyMatch(f -> ((RecyclerView) f.getView().findViewById(R.id.community_adpater_item)).getAdapter().getItemCount() > 0));

        // The city property is set to 杭州市 before the association list opens, which must then show
        // two rows; it is cleared in finally so later tests run without it.
        System.setProperty("taiji.location.city", "杭州市");
        try {
            tap(v.findViewById(R.id.zhappinxinxi2));
            XiehuierListActivity associations = follow(main, XiehuierListActivity.class);
            await(() -> associations.getSupportFragmentManager().getFragments().stream().filter(ShanghuiFragment.class::isInstance)
                    .anyMatch(f -> ((RecyclerView) f.getView().findViewById(R.id.community_adpater_item)).getAdapter().getItemCount() == 2));
        } finally {
            System.clearProperty("taiji.location.city");
        }

        tap(v.findViewById(R.id.quanyishequ));
        QuanyiSheActivity community = follow(main, QuanyiSheActivity.class);
        await(() -> ((RecyclerView) community.findViewById(R.id.qunayi_recy)).getAdapter().getItemCount() > 0);
        tap(v.findViewById(R.id.kecheng));
        FufeiActivity3 boutique = follow(main, FufeiActivity3.class);
        await(() -> boutique.listBeans.size() == courses("is_recommend", 1).size());
        tap(v.findViewById(R.id.mingjaijiangtan));
        HomeLunjiangActivity masters = follow(main, HomeLunjiangActivity.class);
        await(() -> masters.getSupportFragmentManager().getFragments().stream().filter(FangFragment1.class::isInstance)
                .anyMatch(f -> ((RecyclerView) f.getView().findViewById(R.id.community_adpater_item)).getAdapter().getItemCount() == 3));

        // Then the shell's own tabs: msg shows OneViewFragment with one tab per road_categories
        // row, and mine shows the user's nick_name.
        tap(main.msg);
        OneViewFragment forum = fragment(main, OneViewFragment.class, 0);
        await(() -> ((XTabLayout) forum.getView().findViewById(R.id.tl_tabs)).getTabCount() == server.rows("road_categories").size());
        click(main, R.id.mine);
        TextView name = fragment(main, MineFragment.class, 0).getView().findViewById(R.id.name);
        await(() -> user.get("nick_name").equals(text(name)));
    }

    // ---- one home category's courses ----

    @Test
    public void categoryScreenTabsItsSubCategoriesAndOpensTheirCourses() {
        signIn("13600000191");
        FragmentKechengActivity page = Robolectric.buildActivity(FragmentKechengActivity.class,
                new Intent().putExtra("name", "太极拳").putExtra("id", "1")).setup().get();
        XTabLayout tabs = page.findViewById(R.id.tl_tabs);
        // Category id 1 yields three sub-tabs; the first KechengFragment1 holds the first tab's
        // list of three courses.
        await(() -> tabs.getTabCount() == 3);
        assertEquals("太极拳", text(page.findViewById(R.id.base_title)));
        assertEquals(Arrays.asList("杨式", "陈式", "其他流派"), titles(tabs));
        RecyclerView yang = list(fragment(page, KechengFragment1.class, 0), R.id.oinglun_recy);
        await(() -> yang.getAdapter() != null && yang.getAdapter().getItemCount() == 3);
        assertEquals("二十四式太极拳入门", text(row(yang, 0), R.id.name));

        tap(row(yang, 1));
        assertEquals("101", follow(page, CurriculumActivity.class).getIntent().getStringExtra("id"));

        // Pending answers are settled before switching to tab 1; the wait checks both the count
        // and row 1's name, so it passes only once that tab's own data is shown.
        awaitAnswers();
        tabs.getTabAt(1).select();
        RecyclerView chen = list(fragment(page, KechengFragment1.class, 1), R.id.oinglun_recy);
        await(() -> chen.getAdapter() != null && chen.getAdapter().getItemCount() == 3
                && "陈式老架一路精讲".equals(text(row(chen, 1), R.id.name)));
    }

    @Test
    public void categoryListEndsAndSendsTheSignedOutToLogin() {
        FragmentKechengActivity page = Robolectric.buildActivity(FragmentKechengActivity.class,
                new Intent().putExtra("name", "养生功法").putExtra("id", "2")).setup().get();
        XTabLayout tabs = page.findViewById(R.id.tl_tabs);
        await(() -> tabs.getTabCount() == 2);
        KechengFragment1 baduanjin = fragment(page, KechengFragment1.class, 0);
        RecyclerView list = list(baduanjin, R.id.oinglun_recy);
        await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        // A negative drag pulls up for the next page; with only one course the list stays at one
        // and a toast reports no more data.
        drag(baduanjin.getView().findViewById(R.id.refreshLayout), -400);
        awaitToast("没有更多数据了");
        assertEquals(1, list.getAdapter().getItemCount());

        tap(row(list, 0));
        follow(page, LoginActivity.class);
        // A null row is added to course_cate_links, and the next refresh must end in the network
        // error toast; the null is removed in finally.
        server.rows("course_cate_links").add(null);
        try {
            drag(baduanjin.getView().findViewById(R.id.refreshLayout), 400);
            awaitToast("网络异常，请稍后重试");
        } finally {
            server.rows("course_cate_links").remove(null);
        }

        FragmentKechengActivity weapons = Robolectric.buildActivity(FragmentKechengActivity.class,
                new Intent().putExtra("name", "太极器械").putExtra("id", "3")).setup().get();
        XTabLayout weaponTabs = weapons.findViewById(R.id.tl_tabs);
        await(() -> weaponTabs.getTabCount() == 2);
        awaitAnswers();
        weaponTabs.getTabAt(1).select();
        View fan = fragment(weapons, KechengFragment1.class, 1).getView();
        // Category id 3's second sub-tab has no courses, so its queding view turns visible and the
        // list is GONE.
        await(() -> fan.findViewById(R.id.queding).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, fan.findViewById(R.id.oinglun_recy).getVisibility());
    }

    // ---- helpers ----

    /** The home shortcuts and the screens they open. */
    private static final Object[][] SHORTCUTS = {
            {R.id.shangcheng, ShopActivity.class}, {R.id.xiaoxi, TongzhiActivity.class},
            {R.id.fangtan, FufeiActivity2.class}, {R.id.kecheng, FufeiActivity3.class},
            {R.id.zhutui, FufeiActivity4.class}, {R.id.quanyishequ, QuanyiSheActivity.class},
            {R.id.mainfei, MianfeiActivity.class}, {R.id.gedixuetang, GedixuetanglistActivity.class},
            {R.id.zhihuilvxiu, ZhiDesActivity.class}, {R.id.ditumoshi, JiDiActivity.class},
            {R.id.mingjaijiangtan, HomeLunjiangActivity.class}, {R.id.zhappinxinxi2, XiehuierListActivity.class},
            {R.id.chiheawnle, XiaiActivity.class}, {R.id.seater_view, SearchActivity.class}};

    /** Waits for every home page to show the served courses; returns the first (推荐) page. */
    private static HomeChildFragment awaitHomePages(MainActivity main) {
        // Passes only when exactly four HomeChildFragment instances exist and each has a nonempty
        // memCourseBeans; the fragments are listed again on every poll, so pages added later are
        // counted.
        await(() -> main.getSupportFragmentManager().getFragments().stream().filter(HomeChildFragment.class::isInstance).count() == 4
                && main.getSupportFragmentManager().getFragments().stream().filter(HomeChildFragment.class::isInstance)
                .allMatch(f -> ((HomeChildFragment) f).memCourseBeans.size() > 0));
        // Returns the page whose po is 0; get throws if none matches.
        return main.getSupportFragmentManager().getFragments().stream().filter(HomeChildFragment.class::isInstance)
                .map(HomeChildFragment.class::cast).filter(f -> f.po == 0).findFirst().get();
    }

    /** The intent of the screen the activity started last, which must be of the type. */
    private static Intent started(Activity from, Class<?> type) {
        // getNextStartedActivity removes the intent from the queue, so each call checks a
        // different start; the type's name is the failure message when nothing was started.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull(type.getName(), intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private static ViewPager bannerPager(HomeChildFragment page) {
        // The banner's first child is taken as its pager; the cast fails if the layout differs.
        return (ViewPager) ((ViewGroup) page.getView().findViewById(R.id.banner_view)).getChildAt(0);
    }

    /** Turns the banner to the page and taps it. */
    private static void tapBanner(HomeChildFragment page, int index) {
        View banner = page.getView().findViewById(R.id.banner_view);
        ViewPager pager = bannerPager(page);
        // Paging without animation, then laying out at 1080 by 400, puts each page at index times
        // the pager width, so page 2 sits at left 2160.
        pager.setCurrentItem(index, false);
        banner.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        banner.layout(0, 0, 1080, 400);
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i).getLeft() == index * pager.getWidth()) {
                tap(pager.getChildAt(i));
                return;
            }
        }
        // No child has that left edge, so the pager did not create that page.
        throw new AssertionError("no banner page " + index);
    }

    /** The ids of the served courses whose column holds the value, as the home sections show at most six. */
    private static List<String> courses(String column, Object value) {
        // Both sides are compared as strings, so courses("watch_set", 1) matches a row holding the
        // number 1 or the text "1".
        return server.rows("courses").stream().filter(c -> String.valueOf(value).equals(String.valueOf(c.get(column))))
                .limit(6).map(c -> String.valueOf(c.get("id"))).collect(Collectors.toList());
    }

    private static List<String> masterCourses() {
        // A null or non-numeric master_id is skipped, as is a zero one.
        return server.rows("courses").stream().filter(c -> c.get("master_id") instanceof Number && ((Number) c.get("master_id")).longValue() != 0)
                .limit(6).map(c -> String.valueOf(c.get("id"))).collect(Collectors.toList());
    }

    private static List<String> ids(Stream<Integer> ids) {
        // Turns the Integer ids into strings so they compare equal to the lists from courses.
        return ids.map(String::valueOf).collect(Collectors.toList());
    }

    private static List<String> titles(XTabLayout tabs) {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < tabs.getTabCount(); i++) {
            titles.add(tabs.getTabAt(i).getText().toString());
        }
        return titles;
    }

    /** A row tap, past the screens' guard against double taps. */
    private static void tap(View row) {
        // Resetting the guard's last-click time lets quick successive taps in a test go through;
        // idle then runs the main-thread work the click queued.
        NoDoubleClickUtils.initLastClickTime();
        row.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The index-th fragment of the type the screen holds. */
    private static <T extends Fragment> T fragment(FragmentActivity screen, Class<T> type, int index) {
        // index counts only fragments of the type, in the manager's order; get throws if there are
        // fewer.
        List<T> found = screen.getSupportFragmentManager().getFragments().stream().filter(type::isInstance).map(type::cast).collect(Collectors.toList());
        return found.get(index);
    }

    private static RecyclerView list(Fragment fragment, int id) {
        return fragment.getView().findViewById(id);
    }

    /** The laid-out row at the position. */
    private static View row(RecyclerView list, int position) {
        // An exact 1080 by 4000 layout binds the rows near the top;
        // findViewHolderForAdapterPosition gives null for a row not laid out, which makes the next
        // access throw.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View parent, int id) {
        return text(parent.findViewById(id));
    }

    private static String text(View view) {
        // The cast fails for any view that is not a TextView.
        return ((TextView) view).getText().toString();
    }
}
