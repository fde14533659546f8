package com.example.taiji;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.example.activity.BigImgActivity;
import com.example.activity.Dingdan;
import com.example.activity.DingDanDesActivity;
import com.example.activity.KefuActivity;
import com.example.activity.LoginActivity;
import com.example.activity.PinglunActivity2;
import com.example.activity.QuerenDingActivity;
import com.example.activity.QuerenDingActivity2;
import com.example.activity.SearchActivity2;
import com.example.activity.ShopDesActivity;
import com.example.activity.WuliuDesActivity;
import com.example.activity.XuanShengActivity;
import com.example.fragment.HomeChildFragment2;
import com.example.untils.SharedPreferenceUtil;
import com.example.view.AmountView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * J24 the shop shell, J25 shop home, J26 goods search, J27 product detail, J28 customer service,
 * J29 the cart, J30 checkout and J31 orders, driven from the shop screen the home tab opens (or the
 * Intents the app builds) against the stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class ShopTest extends AppTest {
    private static long nextId = 5000;

    // ---- J24: the shop shell ----

    @Test
    public void shopTabsNeedSignInExceptHome() {
        SharedPreferenceUtil.SaveData("user_id", "");
        ShopActivity shop = Robolectric.buildActivity(ShopActivity.class).setup().get();
        assertTrue(shop.findViewById(R.id.home).isSelected());
        ShopFragment home = shopFragment(shop);
        await(() -> home.fragments.size() == 4);
        click(shop, R.id.shoufei);
        assertEquals(LoginActivity.class.getName(), shadowOf(shop).getNextStartedActivity().getComponent().getClassName());
        assertTrue(shop.findViewById(R.id.home).isSelected());

        signIn("13100090001");
        tap(shop.msg);
        assertTrue(shop.msg.isSelected());
        assertTrue(fragment(shop, DingdanFragment.class).isVisible());
        tap(shop.mine);
        assertTrue(fragment(shop, DizhiFragment.class).isVisible());
        assertFalse(fragment(shop, DingdanFragment.class).isVisible());
        tap(shop.shoufei);
        assertTrue(fragment(shop, GouwuFragment.class).isVisible());
        awaitIdle();
    }

    // ---- J25: shop home ----

    @Test
    public void browsesGoodsByCategory() {
        signIn("13100090002");
        ShopActivity shop = Robolectric.buildActivity(ShopActivity.class).setup().get();
        ShopFragment home = shopFragment(shop);
        await(() -> home.fragments.size() == 4);
        ViewPager pages = shop.findViewById(R.id.vp_content);
        assertEquals("全部", pages.getAdapter().getPageTitle(0));
        assertEquals("太极服", pages.getAdapter().getPageTitle(1));
        HomeChildFragment2 all = (HomeChildFragment2) home.fragments.get(0);
        await(() -> all.listBeans.size() == 6 && all.list2.size() == 2);
        assertEquals("棉麻太极服", all.listBeans.get(0).getName());

        // The popup's grid moves the pager to the picked category, which loads its own goods.
        click(shop, R.id.fenlei);
        RecyclerView grid = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.chima_view);
        assertEquals(4, grid.getAdapter().getItemCount());
        row(grid, 1).performClick();
        assertEquals(1, pages.getCurrentItem());
        HomeChildFragment2 clothes = (HomeChildFragment2) home.fragments.get(1);
        await(() -> clothes.listBeans.size() == 3);
        assertEquals(Arrays.asList("棉麻太极服", "真丝太极服", "太极练功鞋"),
                clothes.listBeans.stream().map(b -> b.getName()).collect(Collectors.toList()));

        RecyclerView goods = clothes.getView().findViewById(R.id.item_view);
        row(goods, 1).performClick();
        Intent detail = shadowOf(shop).getNextStartedActivity();
        assertEquals(ShopDesActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("4", detail.getStringExtra("goods_id"));
    }

    /** Load more adds the next page; past the end the home grid says so. */
    @Test
    public void homeGridPagesToTheEnd() {
        signIn("13100090003");
        ShopActivity shop = Robolectric.buildActivity(ShopActivity.class).setup().get();
        ShopFragment home = shopFragment(shop);
        await(() -> home.fragments.size() == 4);
        HomeChildFragment2 all = (HomeChildFragment2) home.fragments.get(0);
        await(() -> all.listBeans.size() == 6);
        View refresh = all.getView().findViewById(R.id.refreshLayout);
        layout(refresh);
        drag(refresh, -300);
        await(() -> all.listBeans.size() == 8);
        layout(refresh);
        drag(refresh, -300);
        awaitToast("没有更多数据了");
        assertEquals(8, all.listBeans.size());
    }

    // ---- helpers ----

    private static ShopFragment shopFragment(ShopActivity shop) {
        return fragment(shop, ShopFragment.class);
    }

    private static <T extends Fragment> T fragment(ShopActivity shop, Class<T> type) {
        for (Fragment f : shop.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** A tap on a view the screen holds (tab bar ids recur in the goods tiles). */
    private static void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets the answers still on their way reach the screens. */
    private static void awaitIdle() {
        long until = System.currentTimeMillis() + 300;
        await(() -> System.currentTimeMillis() > until);
    }

    private static void layout(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 480, 8000);
    }

    /** The i-th row of the list, laid out. */
    private static View row(RecyclerView list, int i) {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);
        return list.findViewHolderForAdapterPosition(i).itemView;
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private static List<Map<String, Object>> where(String table, String column, Object value) {
        return server.rows(table).stream().filter(row -> String.valueOf(value).equals(String.valueOf(row.get(column))))
                .collect(Collectors.toList());
    }
}
