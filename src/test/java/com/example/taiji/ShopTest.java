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


    // ---- J26: goods search ----

    @Test
    public void searchesGoodsAndKeepsHistory() {
        Map<String, Object> user = signIn("13100090011");
        ShopActivity shop = Robolectric.buildActivity(ShopActivity.class).setup().get();
        ShopFragment home = shopFragment(shop);
        await(() -> home.fragments.size() == 4);
        home.getView().findViewById(R.id.seater_view).performClick();
        SearchActivity2 search = follow(shop, SearchActivity2.class);
        await(() -> !where("users", "id", user.get("id")).isEmpty() && search.findViewById(R.id.lishi_lin).getVisibility() == View.GONE);
        type(search, R.id.shuru, "太极");
        click(search, R.id.sousuo);
        RecyclerView results = search.findViewById(R.id.community_adpater_item);
        await(() -> results.getAdapter().getItemCount() == 6);
        assertEquals("棉麻太极服", text(row(results, 0), R.id.name));
        assertEquals("￥199.00", text(row(results, 0), R.id.msg1));
        row(results, 1).performClick();
        assertEquals("2", shadowOf(search).getNextStartedActivity().getStringExtra("goods_id"));

        // The word is remembered: the next search screen shows it and can clear it.
        assertEquals("太极", where("search_history", "user_id", user.get("id")).get(0).get("keyword"));
        SearchActivity2 again = Robolectric.buildActivity(SearchActivity2.class).setup().get();
        ViewGroup words = again.findViewById(R.id.lishi);
        await(() -> words.getChildCount() == 1);
        assertEquals("太极", ((TextView) words.getChildAt(0)).getText().toString());
        click(again, R.id.de_lishi);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        awaitToast("清除成功");
        assertEquals(0, words.getChildCount());
        assertTrue(where("search_history", "user_id", user.get("id")).isEmpty());
        awaitIdle();
    }

    /** An empty box is refused; no match shows the empty view; a page past the end says so. */
    @Test
    public void searchChecksInputAndPaging() {
        signIn("13100090012");
        SearchActivity2 search = Robolectric.buildActivity(SearchActivity2.class).setup().get();
        type(search, R.id.shuru, "  ");
        click(search, R.id.sousuo);
        assertEquals("搜索内容不是为空", ShadowToast.getTextOfLatestToast());
        type(search, R.id.shuru, "球拍");
        click(search, R.id.sousuo);
        await(() -> search.findViewById(R.id.wu).getVisibility() == View.VISIBLE);
        type(search, R.id.shuru, "扇");
        click(search, R.id.sousuo);
        RecyclerView results = search.findViewById(R.id.community_adpater_item);
        await(() -> results.getAdapter().getItemCount() == 2 && search.findViewById(R.id.wu).getVisibility() == View.GONE);
        View refresh = search.findViewById(R.id.refreshLayout);
        layout(refresh);
        drag(refresh, -300);
        awaitToast("没有更多数据了");
        assertEquals(2, results.getAdapter().getItemCount());
    }

    // ---- J27: product detail ----

    @Test
    public void picksSpecAddsToCartAndBuys() {
        Map<String, Object> user = signIn("13100090021");
        ShopDesActivity detail = openGoods("1");
        await(() -> text(detail, R.id.name).equals("棉麻太极服"));
        assertEquals("￥199.00", text(detail, R.id.xianjia));
        assertEquals("2", text(detail, R.id.all));
        RecyclerView reviews = detail.findViewById(R.id.pingjia_recy);
        await(() -> reviews.getAdapter().getItemCount() == 2);
        assertEquals("尺码标准，颜色正。", text(row(reviews, 0), R.id.content));

        click(detail, R.id.jiarugouwuche);
        assertEquals("请选择商品规格", ShadowToast.getTextOfLatestToast());
        Dialog spec = openSpec(detail);
        RecyclerView colours = spec.findViewById(R.id.chima_view);
        RecyclerView sizes = spec.findViewById(R.id.yanse_view);
        row(colours, 0).performClick();
        row(sizes, 1).performClick();
        await(() -> text(spec.findViewById(R.id.jiage), 0).equals("￥209.00"));
        ((AmountView) spec.findViewById(R.id.amount_view)).getChildAt(2).performClick();
        spec.findViewById(R.id.queidng).performClick();
        await(() -> !spec.isShowing());
        assertEquals("颜色:白色尺码:L  数量：2", text(detail, R.id.guigeln));

        click(detail, R.id.jiarugouwuche);
        awaitToast("加入购物车成功");
        Map<String, Object> line = where("cart_items", "user_id", user.get("id")).get(0);
        assertEquals(Arrays.asList(2L, 2L), Arrays.asList(line.get("goods_info_id"), line.get("num")));

        click(detail, R.id.lijigoumai);
        Intent buy = shadowOf(detail).getNextStartedActivity();
        assertEquals(QuerenDingActivity2.class.getName(), buy.getComponent().getClassName());
        assertEquals(2, buy.getIntExtra("goods_info_id", 0));
        assertEquals(2, buy.getIntExtra("num", 0));
    }

    /** Values go first group first; a combination with no variant starts over; both groups are needed. */
    @Test
    public void specPickerRules() {
        signIn("13100090022");
        ShopDesActivity detail = openGoods("1");
        await(() -> text(detail, R.id.name).equals("棉麻太极服"));
        Dialog spec = openSpec(detail);
        RecyclerView colours = spec.findViewById(R.id.chima_view);
        RecyclerView sizes = spec.findViewById(R.id.yanse_view);
        row(sizes, 0).performClick();
        assertEquals("请选择颜色", ShadowToast.getTextOfLatestToast());
        spec.findViewById(R.id.queidng).performClick();
        assertEquals("请选择商品属性", ShadowToast.getTextOfLatestToast());
        row(colours, 1).performClick();
        row(sizes, 1).performClick();
        awaitToast("该规格暂时缺货，请选择其他规格");
        assertEquals("00", selected(colours) + selected(sizes));
        assertTrue(spec.isShowing());
        assertEquals("", text(detail, R.id.guigeln));
    }

    /** One attribute group: a value alone names the variant that the cart gets. */
    @Test
    public void singleGroupGoodsGoToCart() {
        Map<String, Object> user = signIn("13100090023");
        ShopDesActivity detail = openGoods("3");
        await(() -> text(detail, R.id.name).equals("双面太极扇"));
        Dialog spec = openSpec(detail);
        row(spec.findViewById(R.id.chima_view), 1).performClick();
        await(() -> text(spec.findViewById(R.id.jiage), 0).equals("￥105.60"));
        spec.findViewById(R.id.queidng).performClick();
        await(() -> !spec.isShowing());
        click(detail, R.id.jiarugouwuche);
        awaitToast("加入购物车成功");
        assertEquals(7L, where("cart_items", "user_id", user.get("id")).get(0).get("goods_info_id"));
    }

    @Test
    public void showsAllReviewsAndBigPictures() {
        signIn("13100090024");
        ShopDesActivity detail = openGoods("1");
        await(() -> text(detail, R.id.name).equals("棉麻太极服"));
        click(detail, R.id.pingjia_view);
        Dingdan reviews = follow(detail, Dingdan.class);
        RecyclerView list = reviews.findViewById(R.id.recycler_view);
        await(() -> list.getAdapter().getItemCount() == 2);
        assertEquals("太极小白", text(row(list, 0), R.id.guanli));
        assertEquals("2024-03-05 18:30", text(row(list, 0), R.id.guanli2));
        View refresh = reviews.findViewById(R.id.refreshLayout);
        layout(refresh);
        drag(refresh, -300);
        awaitToast("没有更多数据了");

        com.zhouwei.mzbanner.MZBannerView banner = detail.findViewById(R.id.home_banner);
        layout(banner);
        ((ViewGroup) banner.getChildAt(0)).getChildAt(0).performClick();
        BigImgActivity big = follow(detail, BigImgActivity.class);
        assertEquals(2, ((ViewPager) big.findViewById(R.id.big_img_pager)).getAdapter().getCount());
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


    /** The product detail as the shop grid opens it. */
    private static ShopDesActivity openGoods(String id) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShopDesActivity.class).putExtra("goods_id", id);
        ShopDesActivity detail = Robolectric.buildActivity(ShopDesActivity.class, intent).setup().get();
        return detail;
    }

    /** The spec picker, once the attribute groups have come. */
    private static Dialog openSpec(ShopDesActivity detail) {
        await(() -> { click(detail, R.id.guigelin); return ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ((RecyclerView) ShadowDialog.getLatestDialog().findViewById(R.id.chima_view)).getAdapter().getItemCount() > 0; });
        return ShadowDialog.getLatestDialog();
    }

    /** How many cells of a chip grid show as picked, as text. */
    private static String selected(RecyclerView grid) {
        int n = 0;
        for (int i = 0; i < grid.getAdapter().getItemCount(); i++) {
            if (((TextView) row(grid, i).findViewById(R.id.text)).getCurrentTextColor() == grid.getResources().getColor(R.color.theme)) {
                n++;
            }
        }
        return String.valueOf(n);
    }

    private static String text(View view, int id) {
        return ((TextView) (id == 0 ? view : view.findViewById(id))).getText().toString();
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
