/*
 * Robolectric tests for the course lists reached from the paid tab and the home screen, and for
 * course search with its history kept on the server. Shared static helpers build a screen with the
 * plain Intent the home tab uses, lay out the list so rows exist, read row text, and compute the
 * expected course ids from the server's courses table by one column's value. List tests wait for
 * the adapter count to reach that expected size, compare order or row text, then open a row
 * through opensCourse, which checks the course screen got the id and loaded the matching name.
 * Lost-session tests log the same phone in again over HTTP and expect the stored user_id cleared
 * and login started.
 */
package com.example.taiji;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.activity.CurriculumActivity;
import com.example.activity.FufeiActivity2;
import com.example.activity.FufeiActivity3;
import com.example.activity.FufeiActivity4;
import com.example.activity.LoginActivity;
import com.example.activity.MianfeiActivity;
import com.example.activity.SearchActivity;
import com.example.fragment.ShoufeiFragment;
import com.example.untils.SharedPreferenceUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The course lists (the paid tab and the home tab's four lists) and the course search. */
@RunWith(RobolectricTestRunner.class)
public class CourseListTest extends AppTest {

    /** A screen the home tab opens, started with the Intent it builds (no extras). */
    static <T extends Activity> T openFromHome(Class<T> type) {
        // No extras are set, so each screen must load without an id or name passed in.
        return Robolectric.buildActivity(type, new Intent(RuntimeEnvironment.getApplication(), type)).setup().get();
    }

    static RecyclerView list(View root) {
        RecyclerView list = root.findViewById(R.id.community_adpater_item);
        // Holders exist only after a measure and layout pass; 480 pixels wide and 4000 tall keeps
        // every row the tests read laid out.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);
        return list;
    }

    static int count(View root) {
        // Reads the adapter without a layout pass, so it is cheap to poll inside await.
        return ((RecyclerView) root.findViewById(R.id.community_adpater_item)).getAdapter().getItemCount();
    }

    static View row(View root, int position) {
        // Lays the list out again on each call, so rows reflect the latest data.
        return list(root).findViewHolderForAdapterPosition(position).itemView;
    }

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** The ids of the courses the stand-in holds with this column's value, in table order. */
    static List<String> courses(String column, int value) {
        // Values are compared as text and kept in table order, which the order assertions expect
        // the screens to keep.
        return server.rows("courses").stream().filter(c -> String.valueOf(value).equals(String.valueOf(c.get(column))))
                .map(c -> String.valueOf(c.get("id"))).collect(Collectors.toList());
    }

    /** Taps the row and checks the course page opens with that row's course. */
    static void opensCourse(Activity from, View root, int position, String id) {
        row(root, position).performClick();
        // Idling the main looper runs the work the click posted, so the course screen has been
        // started when follow looks for it.
        shadowOf(Looper.getMainLooper()).idle();
        CurriculumActivity course = follow(from, CurriculumActivity.class);
        assertEquals(id, course.getIntent().getStringExtra("id"));
        // The name arrives asynchronously; the test waits until it equals the server row for the
        // same id.
        await(() -> ((TextView) course.findViewById(R.id.name)).getText().toString()
                .equals(server.row("courses", id).get("name")));
    }

    /** The user's remembered search words, oldest first. */
    static List<Object> history(Map<String, Object> user) {
        // Table order is insertion order, which lets a test read the newest search word by its
        // position.
        return server.rows("search_history").stream().filter(w -> String.valueOf(user.get("id")).equals(String.valueOf(w.get("user_id"))))
                .map(w -> w.get("keyword")).collect(Collectors.toList());
    }

    static void search(SearchActivity search, String word) {
        ((EditText) search.findViewById(R.id.shuru)).setText(word);
        // The search button reads the text just set in the shuru field.
        click(search, R.id.sousuo);
    }

    // ---- course lists ----

    @Test
    public void paidTabListsPaidCoursesAndPages() {
        signIn("13700070001");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main, R.id.shoufei);
        // The tab's fragment is found among the activity's fragments by type, since the tap only
        // switches the tab.
        ShoufeiFragment tab = (ShoufeiFragment) main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof ShoufeiFragment).findFirst().get();
        View root = tab.getView();
        // Paid courses are those with watch_set 2; the tab lists exactly these.
        List<String> paid = courses("watch_set", 2);
        await(() -> count(root) == paid.size());
        assertEquals(paid, tab.listBeans.stream().map(c -> "" + c.getId()).collect(Collectors.toList()));
        // The position of course 105 comes from the table order instead of a fixed number.
        int at = paid.indexOf("105");
        assertEquals("太极剑三十二式", text(row(root, at), R.id.name));
        assertEquals("￥49", text(row(root, at), R.id.jiage));

        // a page past the end says so and keeps the rows; pulling down reloads page 1 in place
        ShadowToast.reset();
        drag(root.findViewById(R.id.refreshLayout), -300);
        awaitToast("没有更多数据了");
        assertEquals(paid.size(), count(root));
        // A drag of +300 pulls down to reload page 1, which leaves the same rows and keeps the you
        // container visible.
        drag(root.findViewById(R.id.refreshLayout), 300);
        await(() -> count(root) == paid.size());
        assertEquals(View.VISIBLE, root.findViewById(R.id.you).getVisibility());

        opensCourse(main, root, at, "105");
    }

    @Test
    public void homeListsShowTheirCoursesAndOpenThem() {
        signIn("13700070002");
        FufeiActivity2 interviews = openFromHome(FufeiActivity2.class);
        View root = interviews.getWindow().getDecorView();
        await(() -> count(root) == courses("is_interview", 1).size());
        // The interview list hides its top_lin bar.
        assertEquals(View.GONE, interviews.findViewById(R.id.top_lin).getVisibility());
        // The msg line is "名师：" followed by the master's name.
        assertEquals("名师：李明德", text(row(root, 0), R.id.msg));
        opensCourse(interviews, root, 0, courses("is_interview", 1).get(0));

        FufeiActivity3 boutique = openFromHome(FufeiActivity3.class);
        View root3 = boutique.getWindow().getDecorView();
        await(() -> count(root3) == courses("is_recommend", 1).size());
        assertEquals(courses("is_recommend", 1), boutique.listBeans.stream().map(c -> "" + c.getId()).collect(Collectors.toList()));
        opensCourse(boutique, root3, 1, courses("is_recommend", 1).get(1));

        FufeiActivity4 masters = openFromHome(FufeiActivity4.class);
        View root4 = masters.getWindow().getDecorView();
        await(() -> count(root4) == courses("is_master_recommend", 1).size());
        // In this list the text after "名师：" is the course row's master_id value.
        assertEquals("名师：" + server.row("courses", courses("is_master_recommend", 1).get(0)).get("master_id"), text(row(root4, 0), R.id.msg));
        opensCourse(masters, root4, 0, courses("is_master_recommend", 1).get(0));

        MianfeiActivity free = openFromHome(MianfeiActivity.class);
        View root5 = free.getWindow().getDecorView();
        await(() -> count(root5) == courses("watch_set", 0).size());
        assertEquals(courses("watch_set", 0), free.listBeans.stream().map(c -> "" + c.getId()).collect(Collectors.toList()));
        // Free courses (watch_set 0) show no price on their rows.
        assertEquals(View.GONE, row(root5, 0).findViewById(R.id.jiage).getVisibility());
        opensCourse(free, root5, 0, courses("watch_set", 0).get(0));
    }

    @Test
    public void listOnALostSessionSendsToLogin() {
        signIn("13700070003");
        loginOverHttp("13700070003");
        MianfeiActivity free = openFromHome(MianfeiActivity.class);
        // This list's message wording differs from the one the card screens show for the same
        // rejection.
        awaitToast("账号已经在其他地方登录，请重新登录。");
        assertEquals("", SharedPreferenceUtil.getStringData("user_id"));
        // The list finishes itself as it starts login.
        assertTrue(free.isFinishing());
        follow(free, LoginActivity.class);
    }

    // ---- course search ----

    @Test
    public void searchFromHistoryAndByWordOpensCourses() {
        Map<String, Object> user = signIn("13900000002");
        SearchActivity search = openFromHome(SearchActivity.class);
        ViewGroup words = search.findViewById(R.id.lishi);
        // This user has two seeded history words, shown as chips oldest first.
        await(() -> words.getChildCount() == 2);
        assertEquals("太极剑", ((TextView) words.getChildAt(0)).getText().toString());
        assertEquals("推手", ((TextView) words.getChildAt(1)).getText().toString());

        // Tapping a chip copies its word into the input and searches it.
        words.getChildAt(1).performClick();
        View root = search.getWindow().getDecorView();
        await(() -> count(root) == 1);
        assertEquals("推手", ((EditText) search.findViewById(R.id.shuru)).getText().toString());
        assertEquals("太极推手基础", text(row(root, 0), R.id.name));
        // another chip replaces the rows
        words.getChildAt(0).performClick();
        // The count stays 1 while the old row is still shown, so the wait also checks the first
        // result's name.
        await(() -> count(root) == 1 && search.courseDataBeans.get(0).getName().equals("太极剑三十二式"));

        search(search, "访谈");
        await(() -> count(root) == 2);
        // Once results are shown the history panel is hidden and the you container appears.
        assertEquals(View.GONE, search.findViewById(R.id.lishi_lin).getVisibility());
        assertEquals(View.VISIBLE, search.findViewById(R.id.you).getVisibility());
        // The new word is stored after the user's two earlier ones.
        assertEquals("访谈", history(user).get(2));
        // The course id is taken from the first loaded result.
        opensCourse(search, root, 0, search.courseDataBeans.get(0).getId() + "");
    }

    @Test
    public void searchHistoryIsClearedOnTheServer() {
        Map<String, Object> user = signIn("13700070004");
        SearchActivity first = openFromHome(SearchActivity.class);
        // With no history yet, the clear button stays hidden.
        await(() -> first.findViewById(R.id.de_lishi).getVisibility() == View.GONE);
        search(first, "太极剑");
        await(() -> count(first.getWindow().getDecorView()) == 1);

        // A new search screen loads history from the server, where the one search just made now
        // shows as a chip.
        SearchActivity again = openFromHome(SearchActivity.class);
        ViewGroup words = again.findViewById(R.id.lishi);
        await(() -> words.getChildCount() == 1);
        click(again, R.id.de_lishi);
        // Clearing needs the confirm dialog's positive button.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        awaitToast("清除成功");
        await(() -> again.findViewById(R.id.lishi_lin).getVisibility() == View.GONE);
        assertEquals(0, words.getChildCount());
        // Clearing removed the words from the server as well as from the screen.
        assertTrue(history(user).isEmpty());
    }

    @Test
    public void searchRefusesEmptyShowsNoMatchEndOfPagesAndLostSession() {
        signIn("13700070005");
        SearchActivity search = openFromHome(SearchActivity.class);
        View root = search.getWindow().getDecorView();
        // Reset so the latest toast can only come from the search below.
        ShadowToast.reset();
        search(search, "  ");
        // A whitespace-only word counts as empty; the toast appears at once, with no wait needed.
        assertEquals("搜索内容不是为空", ShadowToast.getTextOfLatestToast());

        search(search, "没有这个课程");
        // No match shows the wu placeholder and leaves zero rows.
        await(() -> search.findViewById(R.id.wu).getVisibility() == View.VISIBLE);
        assertEquals(0, count(root));

        search(search, "访谈");
        await(() -> count(root) == 2);
        drag(search.findViewById(R.id.refreshLayout), -300);
        awaitToast("没有更多数据了");
        // Paging past the end keeps the two rows on screen.
        assertEquals(2, count(root));

        // The session goes stale while the screen is open, so the next search meets the rejection.
        loginOverHttp("13700070005");
        search(search, "太极");
        awaitToast("账号已经在其他地方登录，请重新登录。");
        assertEquals("", SharedPreferenceUtil.getStringData("user_id"));
        follow(search, LoginActivity.class);
    }
}
