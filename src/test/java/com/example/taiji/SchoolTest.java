/*
 * Drives the school screens under Robolectric against the `server` inherited from AppTest: the
 * ranked category lists, one school's pager tabs, map navigation, enrolment, reviews, and race
 * sign-up with payment. Each test builds an activity and waits for the server's answers with await
 * or awaitToast. It then reads views through the helpers at the end and, where a write happens,
 * checks or edits the server's rows directly. Pages are reached by moving the ViewPager with
 * showTab before tab finds the page's fragment by class, and rows are read only through row, which
 * lays the list out first.
 */
package com.example.taiji;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.example.activity.BaomingActivvity;
import com.example.activity.GedixuetangActivity;
import com.example.activity.GedixuetanglistActivity;
import com.example.activity.PinglunActivity;
import com.example.activity.XuetangdengjiActivty;
import com.example.fragment.GetangFragment1;
import com.example.fragment.GetangFragment2;
import com.example.fragment.GetangFragment3;
import com.example.fragment.GetangFragment4;
import com.example.fragment.GetangFragment5;
import com.example.fragment.GetanglistFragment1;
import com.example.fragment.GetanglistFragment2;
import com.example.view.RatingBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Schools, enrolment and reviews, race sign-up and pay. */
@RunWith(RobolectricTestRunner.class)
public class SchoolTest extends AppTest {

    // ---- schools ----

    @Test
    public void categoryListsRankSchoolsAndOpenSchoolPage() {
        // setup() takes the list screen through create, start and resume, so both list fragments
        // have asked for their data before any check.
        GedixuetanglistActivity lists = Robolectric.buildActivity(GedixuetanglistActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), GedixuetanglistActivity.class)).setup().get();
        // Page 0 is shown through showTab so the pager's fragments are attached before tab looks
        // for them.
        showTab(lists, 0);
        RecyclerView first = list(tab(lists, GetanglistFragment1.class));
        RecyclerView second = list(tab(lists, GetanglistFragment2.class));
        // Both lists fill asynchronously; waiting on both counts at once avoids reading a list
        // that is still empty: four schools in the first category, two in the second.
        await(() -> count(first) == 4 && count(second) == 2);
        assertEquals("杭州正心太极学堂", text(row(first, 0), R.id.mingzi));
        // The score is shown with the 分 suffix, so the top school's 4.5 reads "4.5分".
        assertEquals("4.5分", text(row(first, 0), R.id.poingden));
        assertEquals(View.VISIBLE, row(first, 0).findViewById(R.id.img1).getVisibility());
        // img1 shows on the first row, while the fourth row carries its place as the text 4 in
        // text1.
        assertEquals("4", text(row(first, 3), R.id.text1));
        assertEquals("合肥互联太极学堂", text(row(second, 0), R.id.mingzi));

        // A tap on the first row starts the school page; follow returns the activity the list
        // screen started.
        row(first, 0).performClick();
        GedixuetangActivity school = follow(lists, GedixuetangActivity.class);
        // The id travels as an int extra, read with a default of 0 so a missing extra fails the
        // check rather than passing it.
        assertEquals(1, school.getIntent().getIntExtra("id", 0));
        // The page title comes from the name in the Intent.
        assertEquals("杭州正心太极学堂", ((TextView) school.findViewById(R.id.base_title)).getText().toString());
    }

    @Test
    public void schoolPageTabsShowOrganDetailRacesStudentsAndReviews() {
        // openSchool has already shown tab 0, so the first school tab exists when tab looks it up.
        GedixuetangActivity school = openSchool(1).get();
        RecyclerView organ = list(tab(school, GetangFragment1.class));
        // The organisation tab lists three people, the first labelled 堂主.
        await(() -> count(organ) == 3);
        assertEquals("堂主:陈立", text(row(organ, 0), R.id.mingzi));

        // The detail tab is read through its root view, since its fields are plain TextViews
        // filled when the answer arrives.
        View detail = tab(school, GetangFragment2.class).getView();
        // The name appearing marks the detail answer as applied; address, phone and the honours
        // list are then read without waiting.
        await(() -> text(detail, R.id.name).equals("杭州正心太极学堂"));
        assertEquals("浙江省杭州市西湖区文三路 88 号", text(detail, R.id.weizhi));
        assertEquals("0571-88001234", text(detail, R.id.dianhua));
        // recy_item inside the detail holds three honours, the first a championship gold.
        RecyclerView heroes = detail.findViewById(R.id.recy_item);
        assertEquals(3, count(heroes));
        assertEquals("全国太极拳锦标赛 金牌", text(row(heroes, 0), R.id.name_des));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.fengmaio).getVisibility());

        // Race rows label their button by state: the first race is open and reads 报名, the second
        // has ended.
        RecyclerView races = list(tab(school, GetangFragment3.class));
        await(() -> count(races) == 2);
        assertEquals("报名", text(row(races, 0), R.id.baoming_view));
        assertEquals("已结束", text(row(races, 1), R.id.baoming_view));

        // Index 4 is the last page; showing it makes the pager attach the students and reviews
        // fragments looked up next.
        showTab(school, 4);
        RecyclerView students = list(tab(school, GetangFragment4.class));
        RecyclerView reviews = list(tab(school, GetangFragment5.class));
        await(() -> count(students) == 2 && count(reviews) == 2);
        assertEquals("太极小白", text(row(students, 0), R.id.mingzi));
        assertEquals("环境不错，就是人有点多。", text(row(reviews, 0), R.id.content));
        // xinghao shows the review's star count as plain text.
        assertEquals("4", text(row(reviews, 0), R.id.xinghao));
        // pijgjia stays gone here; the enrolment test below shows it appearing once the viewer is
        // a student of the school.
        assertEquals(View.GONE, tab(school, GetangFragment5.class).getView().findViewById(R.id.pijgjia).getVisibility());
    }

    @Test
    public void navigationOpensTheInstalledMapAppAtTheSchool() {
        // The start position sent to the map app comes from these properties, so they are set
        // before the school page is built.
        System.setProperty("taiji.location.city", "杭州市");
        System.setProperty("taiji.location.lat", "30.25");
        System.setProperty("taiji.location.lon", "120.16");
        try {
            GedixuetangActivity school = openSchool(1).get();
            View detail = tab(school, GetangFragment2.class).getView();
            // Any non-empty name means the detail answer, which holds the school's coordinates,
            // has arrived.
            await(() -> text(detail, R.id.name).length() > 0);

            // daohang opens a chooser dialog; its gaode entry is reached through ShadowDialog's
            // latest dialog.
            detail.findViewById(R.id.daohang).performClick();
            ShadowDialog.getLatestDialog().findViewById(R.id.gaode).performClick();
            // With no map package installed the click only toasts, and the chooser stays open for
            // another choice.
            awaitToast("尚未安装高德地图");
            assertTrue(ShadowDialog.getLatestDialog().isShowing());

            PackageInfo gaode = new PackageInfo();
            gaode.packageName = "com.autonavi.minimap";
            // Registering a PackageInfo with the shadow package manager makes the map package
            // count as installed, so the same click now launches it.
            shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(gaode);
            ShadowDialog.getLatestDialog().findViewById(R.id.gaode).performClick();
            // getNextStartedActivity returns the Intent the click started, addressed to the map
            // package.
            Intent navi = shadowOf(school).getNextStartedActivity();
            assertEquals("com.autonavi.minimap", navi.getPackage());
            String uri = navi.getData().toString();
            // The URI holds the start latitude from the property (slat=30.25) and the school's
            // coordinates as destination; it is also the failure message, so a mismatch prints it.
            assertTrue(uri, uri.contains("slat=30.25") && uri.contains("dlat=30.2741") && uri.contains("dlon=120.1551"));
            // Launching the map also dismisses the chooser.
            assertFalse(ShadowDialog.getLatestDialog().isShowing());
        } finally {
            // Clearing in finally keeps the location properties out of later tests in the same
            // JVM, even when a check above fails.
            System.clearProperty("taiji.location.city");
            System.clearProperty("taiji.location.lat");
            System.clearProperty("taiji.location.lon");
        }
    }

    @Test
    public void listsRefreshAndStopAtTheEnd() {
        GedixuetangActivity school = openSchool(1).get();
        GetangFragment3 racesTab = tab(school, GetangFragment3.class);
        RecyclerView races = list(racesTab);
        await(() -> count(races) == 2);
        // drag needs real geometry, so the races tab is laid out before its refresh layout is
        // pulled.
        layout(racesTab.getView());
        // A negative drag pulls up for the next page; both races are already shown, so the toast
        // says there is no more and the count stays at two.
        drag(racesTab.getView().findViewById(R.id.refreshLayout), -300);
        awaitToast("没有更多数据了");
        assertEquals(2, count(races));
        // A positive drag pulls down to refresh, and the reload brings back the same two races.
        drag(racesTab.getView().findViewById(R.id.refreshLayout), 300);
        await(() -> count(races) == 2);

        // a school with no students shows the empty view
        GedixuetangActivity empty = openSchool(4).get();
        // School 4 has no students; index 3 is shown so the students page exists.
        showTab(empty, 3);
        View students = tab(empty, GetangFragment4.class).getView();
        // The empty view wu shows while the list holder you is hidden.
        await(() -> students.findViewById(R.id.wu).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, students.findViewById(R.id.you).getVisibility());
    }

    // ---- enrolment and reviews ----

    @Test
    public void enrolAsStudentThenTheSchoolListsYou() {
        // signIn returns the user's server row, whose id and nick_name are matched below.
        Map<String, Object> user = signIn("13700001801");
        // The controller is kept, not only the activity, so the page can be paused and resumed
        // later.
        ActivityController<GedixuetangActivity> controller = openSchool(2);
        GedixuetangActivity school = controller.get();
        showTab(school, 3);
        View studentsTab = tab(school, GetangFragment4.class).getView();
        // xueyuandnegji on the students tab opens the enrolment form for this school.
        studentsTab.findViewById(R.id.xueyuandnegji).performClick();
        XuetangdengjiActivty form = follow(school, XuetangdengjiActivty.class);
        assertEquals(2, form.getIntent().getIntExtra("id", 0));

        type(form, R.id.xingming, "王小明");
        // nv_lin picks the option that the server row below stores as sex "0".
        click(form, R.id.nv_lin);
        type(form, R.id.phone, "13700001801");
        click(form, R.id.submint_view);
        awaitToast("登记成功");
        // A successful enrolment finishes the form.
        assertTrue(form.isFinishing());
        // The user's new school_members row holds school 2, the sex code and the typed name.
        Map<String, Object> member = server.rows("school_members").stream()
                .filter(row -> user.get("id").equals(row.get("user_id"))).findFirst().get();
        assertEquals(2L, member.get("school_id"));
        assertEquals("0", member.get("sex"));
        assertEquals("王小明", member.get("name"));

        RecyclerView students = list(tab(school, GetangFragment4.class));
        // awaitAnswers lets the first load finish, so the refresh that follows is what brings in
        // the new student.
        awaitAnswers();
        drag(studentsTab.findViewById(R.id.refreshLayout), 300);
        // After the refresh the school lists its earlier student and the new one, shown by nick
        // name in the second row.
        await(() -> count(students) == 2);
        assertEquals(user.get("nick_name"), text(row(students, 1), R.id.mingzi));
        // a student may now review the school
        View reviewsTab = tab(school, GetangFragment5.class).getView();
        // Pausing and resuming makes the page check again whether the viewer may review, and
        // pijgjia then appears for the new student.
        controller.pause().resume();
        await(() -> reviewsTab.findViewById(R.id.pijgjia).getVisibility() == View.VISIBLE);
    }

    @Test
    public void enrolFormChecksItsInput() {
        // Each test signs in with its own number, so membership rows of other tests do not affect
        // this one.
        signIn("13700001802");
        // The form is built directly for school 1, carrying the id as the students tab does.
        XuetangdengjiActivty form = Robolectric.buildActivity(XuetangdengjiActivty.class,
                new Intent(RuntimeEnvironment.getApplication(), XuetangdengjiActivty.class).putExtra("id", 1)).setup().get();
        // Checks run in a fixed order and stop at the first failure: name, phone present, phone
        // format, then sex.
        click(form, R.id.submint_view);
        awaitToast("请输入姓名");
        type(form, R.id.xingming, "赵六");
        click(form, R.id.submint_view);
        awaitToast("请输入手机号");
        // Five digits fail the format check; the eleven-digit number after it passes.
        type(form, R.id.phone, "12345");
        click(form, R.id.submint_view);
        awaitToast("手机号格式错误 请重新输入 ");
        type(form, R.id.phone, "13700001802");
        click(form, R.id.submint_view);
        awaitToast("请选择性别");
        // boy_lin selects boy and clears nv, so one sex is selected at a time.
        click(form, R.id.boy_lin);
        assertTrue(form.findViewById(R.id.boy).isSelected());
        assertFalse(form.findViewById(R.id.nv).isSelected());

        // the stand-in refuses a second enrolment in the same school; the form stays open
        click(form, R.id.submint_view);
        awaitToast("登记成功");
        // A second form built from the same Intent targets the same school for the same user.
        XuetangdengjiActivty again = Robolectric.buildActivity(XuetangdengjiActivty.class, form.getIntent()).setup().get();
        type(again, R.id.xingming, "赵六");
        type(again, R.id.phone, "13700001802");
        click(again, R.id.boy_lin);
        click(again, R.id.submint_view);
        awaitToast("您已是该学堂的学员");
        // After the refusal the form stays open so the input can be changed.
        assertFalse(again.isFinishing());
    }

    @Test
    public void studentPostsReviewFromTheReviewsTab() {
        // The membership row is written straight into school_members, making this user a student
        // of school 3 without the form.
        Map<String, Object> user = signIn("13700001803");
        Map<String, Object> member = new LinkedHashMap<>();
        member.put("id", 1803L);
        member.put("school_id", 3L);
        member.put("user_id", user.get("id"));
        server.rows("school_members").add(member);

        ActivityController<GedixuetangActivity> controller = openSchool(3);
        GedixuetangActivity school = controller.get();
        // Tab 4 is the reviews page; its post button shows because of the seeded membership.
        showTab(school, 4);
        View reviewsTab = tab(school, GetangFragment5.class).getView();
        await(() -> reviewsTab.findViewById(R.id.pijgjia).getVisibility() == View.VISIBLE);
        reviewsTab.findViewById(R.id.pijgjia).performClick();
        PinglunActivity review = follow(school, PinglunActivity.class);

        ((RatingBar) review.findViewById(R.id.rb)).getChildAt(3).performClick();
        // The star clicked above is child index 3, which the posted row stores as level "4".
        type(review, R.id.opn_ed, "推手课很有收获");
        click(review, R.id.login_bnt);
        awaitToast("评价成功");
        assertTrue(review.isFinishing());
        // The newest comment is the last row of school_comments.
        List<Map<String, Object>> comments = server.rows("school_comments");
        Map<String, Object> posted = comments.get(comments.size() - 1);
        assertEquals("4", posted.get("level"));
        assertEquals(3L, posted.get("school_id"));

        // Letting answers settle and then pausing and resuming makes the reviews tab load again.
        awaitAnswers();
        controller.pause().resume();
        RecyclerView reviews = list(tab(school, GetangFragment5.class));
        // The school now lists two reviews with the new one first, and pijgjia hides again once
        // this student has reviewed.
        await(() -> count(reviews) == 2 && reviewsTab.findViewById(R.id.pijgjia).getVisibility() == View.GONE);
        assertEquals("推手课很有收获", text(row(reviews, 0), R.id.content));
    }

    @Test
    public void reviewFormChecksRatingContentAndStudentship() {
        // This user has no membership in school 1, which is what the last check refuses.
        signIn("13700001804");
        PinglunActivity review = Robolectric.buildActivity(PinglunActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PinglunActivity.class).putExtra("id", 1)).setup().get();
        // Checks run in order: star rating, content, then studentship.
        click(review, R.id.login_bnt);
        awaitToast("请选择您要评价的星级");
        ((RatingBar) review.findViewById(R.id.rb)).getChildAt(4).performClick();
        // Child index 4 is the fifth star.
        click(review, R.id.login_bnt);
        awaitToast("请输入您要评价的内容");
        type(review, R.id.opn_ed, "想来学习");
        click(review, R.id.login_bnt);
        awaitToast("登记为学堂学员后才能评价");
        // The refusal leaves the form open.
        assertFalse(review.isFinishing());
    }

    // ---- race sign-up and pay ----

    @Test
    public void signUpForRaceProjectAndPay() {
        // The returned row's id picks out this user's sign-ups in lastSignup.
        Map<String, Object> user = signIn("13700001805");
        GedixuetangActivity school = openSchool(1).get();
        RecyclerView races = list(tab(school, GetangFragment3.class));
        await(() -> count(races) == 2);
        // lincvide on the open first race opens the sign-up screen.
        row(races, 0).findViewById(R.id.lincvide).performClick();
        BaomingActivvity signUp = follow(school, BaomingActivvity.class);
        // The race id arrives as the int extra uid.
        assertEquals(1, signUp.getIntent().getIntExtra("uid", 0));
        RecyclerView projects = signUp.findViewById(R.id.recy_view);
        // The race offers three projects, and the price shows as ￥100.
        await(() -> count(projects) == 3);
        assertEquals("￥100", text(signUp.getWindow().getDecorView(), R.id.jiage));

        // A tap selects a project row, shown by its select view.
        row(projects, 0).performClick();
        assertTrue(row(projects, 0).findViewById(R.id.select).isSelected());
        type(signUp, R.id.name, "钱七");
        type(signUp, R.id.phone, "13700001805");
        // With Alipay chosen the submit toasts a failure, yet a race_signups row for project 1 is
        // already stored as unpaid.
        click(signUp, R.id.lin_zhifubao);
        click(signUp, R.id.baoming_view);
        awaitToast("支付失败");
        Map<String, Object> order = lastSignup(user);
        assertEquals(1L, order.get("project_id"));
        assertEquals("alipay", order.get("pay"));
        assertEquals(false, order.get("paid"));

        // the pay service confirms the order (only a test may mark it paid)
        order.put("paid", true);
        // The broadcast is limited to the app's package; the screen checks the order again, which
        // was marked paid in place on the server row, and the button turns to 已报名.
        signUp.sendBroadcast(new Intent("zhifu").setPackage(signUp.getPackageName()));
        // Idling the main looper delivers the broadcast and runs its handler before the text is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("已报名", text(signUp.getWindow().getDecorView(), R.id.baoming_view));
        await(() -> count(projects) == 3);
        // Selecting the paid project again keeps the button at 已报名 and not clickable.
        row(projects, 0).performClick();
        assertEquals("已报名", text(signUp.getWindow().getDecorView(), R.id.baoming_view));
        assertFalse(signUp.findViewById(R.id.baoming_view).isClickable());

        // another project through WeChat: an unpaid order is made for it too
        row(projects, 1).performClick();
        // A different project resets the button to 立即报名.
        assertEquals("立即报名", text(signUp.getWindow().getDecorView(), R.id.baoming_view));
        click(signUp, R.id.lin_weixin);
        click(signUp, R.id.baoming_view);
        // An identity comparison: the wait ends when a newer row than the paid one becomes the
        // user's last.
        await(() -> lastSignup(user) != order);
        // The newer row is for project 2 through WeChat.
        assertEquals(2L, lastSignup(user).get("project_id"));
        assertEquals("wechat", lastSignup(user).get("pay"));
    }

    @Test
    public void signUpChecksInputAndEndedRacesTakeNoSignUp() {
        signIn("13700001806");
        GedixuetangActivity school = openSchool(1).get();
        RecyclerView races = list(tab(school, GetangFragment3.class));
        await(() -> count(races) == 2);
        // The second race has ended, so its button starts nothing and getNextStartedActivity
        // returns null.
        row(races, 1).findViewById(R.id.lincvide).performClick();
        assertNull(shadowOf(school).getNextStartedActivity());

        row(races, 0).findViewById(R.id.lincvide).performClick();
        BaomingActivvity signUp = follow(school, BaomingActivvity.class);
        RecyclerView projects = signUp.findViewById(R.id.recy_view);
        await(() -> count(projects) == 3);
        // Checks run name, contact, project, then pay way, each with its own toast.
        click(signUp, R.id.baoming_view);
        awaitToast("请输入您的真实姓名");
        type(signUp, R.id.name, "孙八");
        click(signUp, R.id.baoming_view);
        awaitToast("请输入您的联系方式");
        type(signUp, R.id.phone, "13700001806");
        click(signUp, R.id.baoming_view);
        awaitToast("请选择项目");
        // The third project is picked so that only the pay way is missing.
        row(projects, 2).performClick();
        click(signUp, R.id.baoming_view);
        awaitToast("请选择支付方式");
        // No sign-up row carries this name, since every attempt stopped at a check.
        assertTrue(server.rows("race_signups").stream().noneMatch(row -> "孙八".equals(row.get("name"))));
    }

    // ---- helpers ----

    /** The school page as GetanglistFragment1/2 open it: name and the raw int id. */
    private static ActivityController<GedixuetangActivity> openSchool(int id) {
        // The name is read from the schools table so the Intent carries the same name and int id
        // the list rows send; the page is then shown at tab 0 before returning.
        String name = (String) server.row("schools", id).get("name");
        ActivityController<GedixuetangActivity> controller = Robolectric.buildActivity(GedixuetangActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), GedixuetangActivity.class)
                        .putExtra("name", name).putExtra("id", id)).setup();
        showTab(controller.get(), 0);
        return controller;
    }

    private static void showTab(FragmentActivity activity, int index) {
        // Pending answers are awaited first; the layout and main-looper idle after the page change
        // run the pager's fragment transactions and first layout before tab looks up a page.
        awaitAnswers();
        ((ViewPager) activity.findViewById(R.id.vp_content)).setCurrentItem(index);
        layout(activity.getWindow().getDecorView());
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static <T extends Fragment> T tab(FragmentActivity activity, Class<T> type) {
        // Returns the first attached fragment of the class in FragmentManager order, or throws an
        // AssertionError naming the class when the pager has not made that page.
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    private static RecyclerView list(Fragment fragment) {
        // Every list tab uses the community_adpater_item id; a fragment without a view fails here
        // with a NullPointerException.
        return fragment.getView().findViewById(R.id.community_adpater_item);
    }

    private static int count(RecyclerView list) {
        // The adapter count, not the child count, so rows outside the laid-out area still count.
        return list.getAdapter().getItemCount();
    }

    private static View row(RecyclerView list, int position) {
        // findViewHolderForAdapterPosition finds only holders bound by layout, so the list is laid
        // out first; a row outside the 4000-pixel height gives null and fails on itemView.
        layout(list);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static void layout(View view) {
        // Exact 1080 by 4000 specs fix the size so every row these tests read is bound.
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 4000);
    }

    private static String text(View parent, int id) {
        // Throws ClassCastException if the id names a view that is not a TextView.
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /** Types into the input with that id (list rows may reuse the id for a label). */
    private static void type(Activity activity, int id, String text) {
        // If no EditText carries the id, editText returns null and setText throws.
        editText(activity.getWindow().getDecorView(), id).setText(text);
    }

    private static EditText editText(View view, int id) {
        // Depth-first through children in index order; the first match wins.
        if (view instanceof EditText && view.getId() == id) {
            return (EditText) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                EditText found = editText(((ViewGroup) view).getChildAt(i), id);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static Map<String, Object> lastSignup(Map<String, Object> user) {
        // Walks from the end so the newest row of this user is returned, or null when there is
        // none; the identity wait in the sign-up test relies on this.
        List<Map<String, Object>> rows = server.rows("race_signups");
        for (int i = rows.size() - 1; i >= 0; i--) {
            if (user.get("id").equals(rows.get(i).get("user_id"))) {
                return rows.get(i);
            }
        }
        return null;
    }
}
