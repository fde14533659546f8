package com.example.taiji;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.androidkun.xtablayout.XTabLayout;
import com.example.activity.CurriculumActivity;
import com.example.activity.FragmentKechengActivity;
import com.example.activity.LoginActivity;
import com.example.fragment.KechengFragment1;
import com.example.untils.NoDoubleClickUtils;
import com.example.untils.SharedPreferenceUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.stream.Collectors;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** J03 the main shell, J04 the home tab, J05 one home category's courses. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest extends AppTest {

    // ---- J05: one home category's courses ----

    @Test
    public void categoryScreenTabsItsSubCategoriesAndOpensTheirCourses() {
        signIn("13600000191");
        FragmentKechengActivity page = Robolectric.buildActivity(FragmentKechengActivity.class,
                new Intent().putExtra("name", "太极拳").putExtra("id", "1")).setup().get();
        XTabLayout tabs = page.findViewById(R.id.tl_tabs);
        await(() -> tabs.getTabCount() == 2);
        assertEquals("太极拳", text(page.findViewById(R.id.base_title)));
        assertEquals("杨式", tabs.getTabAt(0).getText().toString());
        assertEquals("陈式", tabs.getTabAt(1).getText().toString());
        RecyclerView yang = list(fragment(page, KechengFragment1.class, 0), R.id.oinglun_recy);
        await(() -> yang.getAdapter() != null && yang.getAdapter().getItemCount() == 2);
        assertEquals("杨式太极拳八十五式", text(row(yang, 0), R.id.name));

        tap(row(yang, 1));
        assertEquals("192", follow(page, CurriculumActivity.class).getIntent().getStringExtra("id"));

        tabs.getTabAt(1).select();
        RecyclerView chen = list(fragment(page, KechengFragment1.class, 1), R.id.oinglun_recy);
        await(() -> chen.getAdapter() != null && chen.getAdapter().getItemCount() == 2
                && "陈式名家访谈".equals(text(row(chen, 1), R.id.name)));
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
        drag(baduanjin.getView().findViewById(R.id.refreshLayout), -400);
        awaitToast("没有更多数据了");
        assertEquals(1, list.getAdapter().getItemCount());

        tap(row(list, 0));
        follow(page, LoginActivity.class);
    }

    // ---- helpers ----

    /** A row tap, past the screens' guard against double taps. */
    private static void tap(View row) {
        NoDoubleClickUtils.initLastClickTime();
        row.performClick();
    }

    /** The index-th fragment of the type the screen holds. */
    private static <T extends Fragment> T fragment(FragmentActivity screen, Class<T> type, int index) {
        List<T> found = screen.getSupportFragmentManager().getFragments().stream().filter(type::isInstance).map(type::cast).collect(Collectors.toList());
        return found.get(index);
    }

    private static RecyclerView list(Fragment fragment, int id) {
        return fragment.getView().findViewById(id);
    }

    /** The laid-out row at the position. */
    private static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View parent, int id) {
        return text(parent.findViewById(id));
    }

    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }
}
