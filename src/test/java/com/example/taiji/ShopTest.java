/*
 * Exercises the shop screens against the `server` inherited from AppTest: ShopActivity's four tabs
 * and its home fragment, goods search with history, the product detail and spec picker, the
 * service chat, the cart, checkout, payment and the orders tabs. Tests seed the server's tables
 * directly with cartLine, address and order, then build a screen under Robolectric. They wait for
 * the asynchronous answers, then compare what the views show with what the server's rows now hold.
 * Where a paid state is needed, a test sets it on the row itself and sends the app-scoped "zhifu"
 * broadcast. List rows reuse ids of the screens around them, so bar and action search only outside
 * RecyclerViews.
 */
package com.example.taiji;

import android.app.Activity;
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
 * The shop shell, shop home, goods search, product detail, customer service,
 * the cart, checkout and orders, driven from the shop screen the home tab opens (or the
 * Intents the app builds) against the stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class ShopTest extends AppTest {
    /**
     * Source of ids for seeded rows and picked image URIs; it is static, so values stay distinct
     * across this class's tests while the class is loaded.
     */
    private static long nextId = 5000;

    // ---- the shop shell ----

    @Test
    public void shopTabsNeedSignInExceptHome() {
        // An empty user_id leaves the shell signed out.
        SharedPreferenceUtil.SaveData("user_id", "");
        ShopActivity shop = Robolectric.buildActivity(ShopActivity.class).setup().get();
        assertTrue(shop.findViewById(R.id.home).isSelected());
        ShopFragment home = shopFragment(shop);
        // The home fragment holds four category pages once its categories have loaded.
        await(() -> home.fragments.size() == 4);
        click(shop, R.id.shoufei);
        // A tab other than home, tapped while signed out, starts LoginActivity instead of
        // switching, and home stays selected.
        assertEquals(LoginActivity.class.getName(), shadowOf(shop).getNextStartedActivity().getComponent().getClassName());
        assertTrue(shop.findViewById(R.id.home).isSelected());

        signIn("13100090001");
        // msg shows the orders fragment, mine the address fragment and shoufei the cart, each
        // switch hiding the previous one.
        tap(shop.msg);
        assertTrue(shop.msg.isSelected());
        assertTrue(fragment(shop, DingdanFragment.class).isVisible());
        tap(shop.mine);
        assertTrue(fragment(shop, DizhiFragment.class).isVisible());
        assertFalse(fragment(shop, DingdanFragment.class).isVisible());
        tap(shop.shoufei);
        assertTrue(fragment(shop, GouwuFragment.class).isVisible());
        // awaitIdle lets answers the cart tab asked for arrive before the test ends.
        awaitIdle();
    }

    /** Recreated by the system (a turn, say), the shell shows its one home tab, not a second over the old ones. */
    @Test
    public void recreatedShopShowsOneHomeTab() {
        signIn("13100090004");
        // The controller is kept so the activity can be recreated.
        ActivityController<ShopActivity> controller = Robolectric.buildActivity(ShopActivity.class).setup();
        await(() -> shopFragment(controller.get()).fragments.size() == 4);
        // The cart tab is chosen and its answers awaited before recreation, so there are restored
        // fragments to handle.
        tap(controller.get().shoufei);
        awaitAnswers();
        // recreate() runs the save and restore cycle; afterwards there is exactly one
        // ShopFragment, shown, with the cart hidden.
        controller.recreate();
        ShopActivity shop = controller.get();
        assertEquals(1, shop.getSupportFragmentManager().getFragments().stream().filter(ShopFragment.class::isInstance).count());
        assertTrue(shopFragment(shop).isVisible());
        assertFalse(fragment(shop, GouwuFragment.class).isVisible());
    }

    // ---- shop home ----

    @Test
    public void browsesGoodsByCategory() {
        signIn("13100090002");
        ShopActivity shop = Robolectric.buildActivity(ShopActivity.class).setup().get();
        ShopFragment home = shopFragment(shop);
        await(() -> home.fragments.size() == 4);
        ViewPager pages = shop.findViewById(R.id.vp_content);
        // Page titles come from the category answer, with page 0 being 全部.
        assertEquals("全部", pages.getAdapter().getPageTitle(0));
        assertEquals("太极服", pages.getAdapter().getPageTitle(1));
        HomeChildFragment2 all = (HomeChildFragment2) home.fragments.get(0);
        // listBeans holds the page's goods grid, six here, and list2 two further entries.
        await(() -> all.listBeans.size() == 6 && all.list2.size() == 2);
        assertEquals("棉麻太极服", all.listBeans.get(0).getName());

        // The popup's grid moves the pager to the picked category, which loads its own goods.
        awaitAnswers();
        // fenlei opens a popup whose chima_view grid lists the four categories.
        click(shop, R.id.fenlei);
        // Robolectric keeps the latest PopupWindow the application showed; its content view holds
        // the grid.
        RecyclerView grid = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.chima_view);
        assertEquals(4, grid.getAdapter().getItemCount());
        // Cell 1 moves the pager to page 1, which loads its own goods, three in that category.
        row(grid, 1).performClick();
        assertEquals(1, pages.getCurrentItem());
        HomeChildFragment2 clothes = (HomeChildFragment2) home.fragments.get(1);
        await(() -> clothes.listBeans.size() == 3);
        assertEquals(Arrays.asList("棉麻太极服", "真丝太极服", "太极练功鞋"),
                clothes.listBeans.stream().map(b -> b.getName()).collect(Collectors.toList()));

        RecyclerView goods = clothes.getView().findViewById(R.id.item_view);
        // The second good opens the detail screen with its id as the String extra goods_id, "4"
        // here.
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
        // Laid out before each drag so the refresh layout has a size to pull.
        layout(refresh);
        // A pull up loads the next page, adding two goods for eight in all.
        drag(refresh, -300);
        await(() -> all.listBeans.size() == 8);
        layout(refresh);
        drag(refresh, -300);
        // A second pull finds no further page: the toast appears and the count stays at eight.
        awaitToast("没有更多数据了");
        assertEquals(8, all.listBeans.size());
    }


    // ---- goods search ----

    @Test
    public void searchesGoodsAndKeepsHistory() {
        Map<String, Object> user = signIn("13100090011");
        ShopActivity shop = Robolectric.buildActivity(ShopActivity.class).setup().get();
        ShopFragment home = shopFragment(shop);
        await(() -> home.fragments.size() == 4);
        // seater_view on the home fragment opens SearchActivity2.
        home.getView().findViewById(R.id.seater_view).performClick();
        SearchActivity2 search = follow(shop, SearchActivity2.class);
        // The wait needs the user's server row and the history block lishi_lin hidden, as a new
        // user has no saved words.
        await(() -> !where("users", "id", user.get("id")).isEmpty() && search.findViewById(R.id.lishi_lin).getVisibility() == View.GONE);
        type(search, R.id.shuru, "太极");
        click(search, R.id.sousuo);
        RecyclerView results = search.findViewById(R.id.community_adpater_item);
        // The keyword matches six goods, each row showing name and a two-decimal price.
        await(() -> results.getAdapter().getItemCount() == 6);
        assertEquals("棉麻太极服", text(row(results, 0), R.id.name));
        assertEquals("￥199.00", text(row(results, 0), R.id.msg1));
        row(results, 1).performClick();
        // The second result opens detail with goods_id "2".
        assertEquals("2", shadowOf(search).getNextStartedActivity().getStringExtra("goods_id"));

        // The word is remembered: the next search screen shows it and can clear it.
        assertEquals("太极", where("search_history", "user_id", user.get("id")).get(0).get("keyword"));
        // A fresh search screen loads this user's history into lishi, one chip per saved word.
        SearchActivity2 again = Robolectric.buildActivity(SearchActivity2.class).setup().get();
        ViewGroup words = again.findViewById(R.id.lishi);
        await(() -> words.getChildCount() == 1);
        assertEquals("太极", ((TextView) words.getChildAt(0)).getText().toString());
        // de_lishi asks first; the positive button clears the history on screen and in
        // search_history.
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
        // Two spaces are refused like an empty box, and the toast is read at once because the
        // check needs no answer.
        type(search, R.id.shuru, "  ");
        click(search, R.id.sousuo);
        assertEquals("搜索内容不是为空", ShadowToast.getTextOfLatestToast());
        type(search, R.id.shuru, "球拍");
        click(search, R.id.sousuo);
        // A keyword with no matches shows the empty view wu.
        await(() -> search.findViewById(R.id.wu).getVisibility() == View.VISIBLE);
        type(search, R.id.shuru, "扇");
        click(search, R.id.sousuo);
        RecyclerView results = search.findViewById(R.id.community_adpater_item);
        // The next keyword matches two goods and hides wu again.
        await(() -> results.getAdapter().getItemCount() == 2 && search.findViewById(R.id.wu).getVisibility() == View.GONE);
        View refresh = search.findViewById(R.id.refreshLayout);
        layout(refresh);
        // Loading more past the two results toasts the end and leaves the count at two.
        drag(refresh, -300);
        awaitToast("没有更多数据了");
        assertEquals(2, results.getAdapter().getItemCount());
    }

    // ---- product detail ----

    @Test
    public void picksSpecAddsToCartAndBuys() {
        Map<String, Object> user = signIn("13100090021");
        // openGoods passes the id as a String extra, as the grid does.
        ShopDesActivity detail = openGoods("1");
        await(() -> text(detail, R.id.name).equals("棉麻太极服"));
        assertEquals("￥199.00", text(detail, R.id.xianjia));
        // all shows the review count, 2, matching the two rows in pingjia_recy.
        assertEquals("2", text(detail, R.id.all));
        RecyclerView reviews = detail.findViewById(R.id.pingjia_recy);
        await(() -> reviews.getAdapter().getItemCount() == 2);
        assertEquals("尺码标准，颜色正。", text(row(reviews, 0), R.id.content));

        // Adding to the cart before a spec is confirmed is refused at once.
        click(detail, R.id.jiarugouwuche);
        assertEquals("请选择商品规格", ShadowToast.getTextOfLatestToast());
        Dialog spec = openSpec(detail);
        RecyclerView colours = spec.findViewById(R.id.chima_view);
        RecyclerView sizes = spec.findViewById(R.id.yanse_view);
        // Cell 0 of the first grid and cell 1 of the second name sku 2, whose price ￥209.00
        // replaces the base ￥199.00 in jiage.
        row(colours, 0).performClick();
        row(sizes, 1).performClick();
        await(() -> text(spec.findViewById(R.id.jiage), 0).equals("￥209.00"));
        ((AmountView) spec.findViewById(R.id.amount_view)).getChildAt(2).performClick();
        // Child 2 of the AmountView raised the amount to 2, as the cart row below shows; queidng
        // closes the picker and writes the choice into guigeln.
        spec.findViewById(R.id.queidng).performClick();
        await(() -> !spec.isShowing());
        assertEquals("颜色:白色尺码:L  数量：2", text(detail, R.id.guigeln));
        // Another size picked and the picker closed unconfirmed: the cart still gets the shown one.
        Dialog again = openSpec(detail);
        // This opening picks a combination priced ￥199.00 and is then dismissed without queidng,
        // so the confirmed sku 2 with amount 2 stands.
        row(again.findViewById(R.id.chima_view), 0).performClick();
        row(again.findViewById(R.id.yanse_view), 0).performClick();
        await(() -> text(again.findViewById(R.id.jiage), 0).equals("￥199.00"));
        again.dismiss();

        click(detail, R.id.jiarugouwuche);
        awaitToast("加入购物车成功");
        Map<String, Object> line = where("cart_items", "user_id", user.get("id")).get(0);
        // The cart row holds goods_info_id 2 and num 2, both as Long.
        assertEquals(Arrays.asList(2L, 2L), Arrays.asList(line.get("goods_info_id"), line.get("num")));

        // Buy now starts QuerenDingActivity2 with the same sku and amount as int extras.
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
        // A value in the second grid before any in the first is refused.
        row(sizes, 0).performClick();
        assertEquals("请选择颜色", ShadowToast.getTextOfLatestToast());
        // Confirming with nothing picked is refused too.
        spec.findViewById(R.id.queidng).performClick();
        assertEquals("请选择商品属性", ShadowToast.getTextOfLatestToast());
        // Cell 1 with cell 1 has no variant: the picker toasts and clears both grids, so selected
        // gives "0" and "0", joined as "00".
        row(colours, 1).performClick();
        row(sizes, 1).performClick();
        awaitToast("该规格暂时缺货，请选择其他规格");
        assertEquals("00", selected(colours) + selected(sizes));
        // The picker stays open and the detail's spec line stays empty.
        assertTrue(spec.isShowing());
        assertEquals("", text(detail, R.id.guigeln));
    }

    /** One attribute group: a value alone names the variant that the cart gets. */
    @Test
    public void singleGroupGoodsGoToCart() {
        Map<String, Object> user = signIn("13100090023");
        // Goods 3 has one attribute group, so a single value names the variant.
        ShopDesActivity detail = openGoods("3");
        await(() -> text(detail, R.id.name).equals("双面太极扇"));
        Dialog spec = openSpec(detail);
        row(spec.findViewById(R.id.chima_view), 1).performClick();
        // Value 1 is sku 7 at ￥105.60, the sku the cart row below holds.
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
        // pingjia_view opens the full review list in Dingdan.
        click(detail, R.id.pingjia_view);
        Dingdan reviews = follow(detail, Dingdan.class);
        RecyclerView list = reviews.findViewById(R.id.recycler_view);
        await(() -> list.getAdapter().getItemCount() == 2);
        assertEquals("太极小白", text(row(list, 0), R.id.guanli));
        // The review time is shown to the minute.
        assertEquals("2024-03-05 18:30", text(row(list, 0), R.id.guanli2));
        View refresh = reviews.findViewById(R.id.refreshLayout);
        layout(refresh);
        drag(refresh, -300);
        // Both reviews fit on the first page, so loading more toasts the end.
        awaitToast("没有更多数据了");

        com.zhouwei.mzbanner.MZBannerView banner = detail.findViewById(R.id.home_banner);
        // The banner's first child holds its pages; a click on the first one opens BigImgActivity
        // with one page per picture, two here.
        layout(banner);
        ((ViewGroup) banner.getChildAt(0)).getChildAt(0).performClick();
        BigImgActivity big = follow(detail, BigImgActivity.class);
        assertEquals(2, ((ViewPager) big.findViewById(R.id.big_img_pager)).getAdapter().getCount());
    }


    // ---- customer service ----

    @Test
    public void chatsWithShopService() {
        Map<String, Object> user = signIn("13100090031");
        ShopActivity shop = Robolectric.buildActivity(ShopActivity.class).setup().get();
        ShopFragment home = shopFragment(shop);
        await(() -> home.fragments.size() == 4);
        // kefu_img starts the chat screen; only the Intent is taken from the shell.
        home.getView().findViewById(R.id.kefu_img).performClick();
        // Built by hand so that its poll timer is stopped at the end.
        ActivityController<KefuActivity> opened = Robolectric.buildActivity(KefuActivity.class,
                shadowOf(shop).getNextStartedActivity()).setup();
        KefuActivity chat = opened.get();
        // The shop id reaches the chat as a String extra.
        assertEquals("19", chat.getIntent().getStringExtra("shop_id"));
        // With no messages yet the empty view wu shows.
        await(() -> chat.findViewById(R.id.wu).getVisibility() == View.VISIBLE);

        type(chat, R.id.shuru, "有加大码吗");
        // Sending adds one own-message row, hides kefu_lin in it and clears the input.
        click(chat, R.id.code_send);
        RecyclerView list = chat.findViewById(R.id.revy);
        await(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("有加大码吗", text(row(list, 0), R.id.mine_text));
        assertEquals(View.GONE, row(list, 0).findViewById(R.id.kefu_lin).getVisibility());
        assertEquals("", text(chat, R.id.shuru));

        // A picture goes up as the content part.
        click(chat, R.id.tupian);
        // The picture button starts an activity for result; its Intent is needed to deliver the
        // reply.
        Intent pick = shadowOf(chat).getNextStartedActivityForResult().intent;
        // A fresh content URI each time, backed by a three-byte stream registered with the shadow
        // content resolver so the app can open it.
        Uri picked = Uri.parse("content://media/external/images/" + nextId++);
        shadowOf(chat.getContentResolver()).registerInputStream(picked, new ByteArrayInputStream(new byte[]{1, 2, 3}));
        // Returning RESULT_OK with the URI uploads the picture; the stored message gets is_img 1
        // and an upload path as content.
        shadowOf(chat).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picked));
        await(() -> list.getAdapter().getItemCount() == 2);
        assertEquals(View.VISIBLE, row(list, 1).findViewById(R.id.mine_img).getVisibility());
        // The rows are in insertion order, so index 1 is the picture after the text.
        List<Map<String, Object>> sent = where("chat_messages", "user_id", user.get("id"));
        assertEquals(1L, sent.get(1).get("is_img"));
        assertTrue(((String) sent.get(1).get("content")).contains("/files/upload/"));

        // An empty text is refused; the shop's reply arrives by the poll.
        click(chat, R.id.code_send);
        // The reply goes straight into chat_messages for this user and shop 19, unseen; nothing
        // else adds it.
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("id", nextId++);
        reply.put("shop_id", 19L);
        reply.put("user_id", user.get("id"));
        reply.put("type", 0L);
        reply.put("is_img", 0L);
        reply.put("content", "有的，XL码明天到货");
        reply.put("create_time", "2024-03-16 10:00:00");
        reply.put("seen", false);
        server.rows("chat_messages").add(reply);
        // The poll brings the reply in as the third row, shown in kefu_text.
        await(() -> list.getAdapter().getItemCount() == 3);
        assertEquals("有的，XL码明天到货", text(row(list, 2), R.id.kefu_text));
        assertEquals(3, where("chat_messages", "user_id", user.get("id")).size());
        // Destroying the controller stops the chat's poll timer.
        opened.destroy();
    }

    // ---- the cart ----

    @Test
    public void cartSelectsChangesAndChecksOut() {
        Map<String, Object> user = signIn("13100090041");
        // The fan line is goods 3, sku 6, two pieces; the sword line goods 2, sku 4, one piece.
        Map<String, Object> fan = cartLine(user, 3, 6, 2);
        Map<String, Object> sword = cartLine(user, 2, 4, 1);
        ShopActivity shop = Robolectric.buildActivity(ShopActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ShopActivity.class).putExtra("img", 3)).setup().get();
        // The img extra 3 opens the shell on the cart tab.
        View cart = fragment(shop, GouwuFragment.class).getView();
        RecyclerView list = cart.findViewById(R.id.community_adpater_item);
        await(() -> list.getAdapter().getItemCount() == 2);
        // The sword, added last, is listed first.
        assertEquals("龙泉太极剑", text(row(list, 0), R.id.name));

        // Checkout with nothing selected is refused.
        cart.findViewById(R.id.jiesuan).performClick();
        assertEquals("请选择您要结算的商品", ShadowToast.getTextOfLatestToast());
        row(list, 1).performClick();
        // Selecting the fan row totals 2 × 88 = 176; the plus shows 3 × 88 = 264 at once, before
        // the stored num follows.
        assertEquals("总计：￥176.0", text(cart, R.id.jiage));
        row(list, 1).findViewById(R.id.btnIncrease).performClick();
        assertEquals("总计：￥264.0", text(cart, R.id.jiage));
        // The server updates the same row map in place, so waiting on fan's num sees the stored
        // count.
        await(() -> fan.get("num").equals(3L));
        row(list, 1).findViewById(R.id.btnDecrease).performClick();
        await(() -> fan.get("num").equals(2L));
        // xuanze selects every row: the fan back at 2 × 88 = 176 plus the sword's 368 gives 544.
        cart.findViewById(R.id.xuanze).performClick();
        assertTrue(cart.findViewById(R.id.quan).isSelected());
        assertEquals("总计：￥544.0", text(cart, R.id.jiage));

        cart.findViewById(R.id.jiesuan).performClick();
        Intent checkout = shadowOf(shop).getNextStartedActivity();
        assertEquals(QuerenDingActivity.class.getName(), checkout.getComponent().getClassName());
        // The checkout Intent carries the selected line ids in list order, each followed by a
        // comma, so the string ends in one.
        assertEquals(sword.get("id") + "," + fan.get("id") + ",", checkout.getStringExtra("a"));
    }

    /** The plus stops at the row's stock; a change the server refuses is taken back, in the cart and at checkout. */
    @Test
    public void cartAndCheckoutCountsStayWhatTheServerHolds() {
        Map<String, Object> user = signIn("13100090043");
        // Goods 4, sku 8, five pieces; it is listed second, behind the fan line added after it.
        cartLine(user, 4, 8, 5);
        Map<String, Object> fan = cartLine(user, 3, 6, 2);
        ShopActivity shop = Robolectric.buildActivity(ShopActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ShopActivity.class).putExtra("img", 3)).setup().get();
        View cart = fragment(shop, GouwuFragment.class).getView();
        RecyclerView list = cart.findViewById(R.id.community_adpater_item);
        await(() -> list.getAdapter().getItemCount() == 2);
        row(list, 1).performClick();
        String total = text(cart, R.id.jiage);
        // The plus at five changes neither count nor total, so five is this sku's stock limit.
        row(list, 1).findViewById(R.id.btnIncrease).performClick();
        assertEquals("5", text(row(list, 1), R.id.addas));
        assertEquals(total, text(cart, R.id.jiage));

        // Dropping sku 6's stock to 2 makes the next plus on the fan line fail on the server;
        // finally restores 40 for later tests.
        server.row("skus", 6).put("stock", 2L);
        try {
            row(list, 0).performClick();
            String both = text(cart, R.id.jiage);
            // The refused change is taken back: the row shows 2, the total stays and the stored
            // num stays 2.
            row(list, 0).findViewById(R.id.btnIncrease).performClick();
            awaitToast("库存不足");
            assertEquals("2", text(row(list, 0), R.id.addas));
            assertEquals(both, text(cart, R.id.jiage));
            assertEquals(2L, fan.get("num"));

            cart.findViewById(R.id.jiesuan).performClick();
            // The confirm screen refuses the same plus on its first line, and its sum stays.
            QuerenDingActivity confirm = follow(shop, QuerenDingActivity.class);
            RecyclerView lines = confirm.findViewById(R.id.recy_item);
            await(() -> lines.getAdapter().getItemCount() == 2);
            // bar reads the screen's own jiage rather than a line's.
            String sum = text(bar(confirm, R.id.jiage), 0);
            ((AmountView) row(lines, 0).findViewById(R.id.amount_view)).getChildAt(2).performClick();
            awaitToast("库存不足");
            assertEquals(sum, text(bar(confirm, R.id.jiage), 0));
        } finally {
            server.row("skus", 6).put("stock", 40L);
        }
    }

    /** Edit mode deletes the picked rows after asking; nothing picked is refused; an empty cart says so. */
    @Test
    public void cartDeletesPickedRows() {
        Map<String, Object> user = signIn("13100090042");
        cartLine(user, 3, 6, 1);
        ShopActivity shop = Robolectric.buildActivity(ShopActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ShopActivity.class).putExtra("img", 3)).setup().get();
        View cart = fragment(shop, GouwuFragment.class).getView();
        RecyclerView list = cart.findViewById(R.id.community_adpater_item);
        await(() -> list.getAdapter().getItemCount() == 1);
        // bianji enters edit mode and shows the delete button shanchu.
        cart.findViewById(R.id.bianji).performClick();
        assertEquals(View.VISIBLE, cart.findViewById(R.id.shanchu).getVisibility());
        cart.findViewById(R.id.shanchu).performClick();
        // Deleting with nothing picked is refused.
        assertEquals("请选择您要删除的商品", ShadowToast.getTextOfLatestToast());
        row(list, 0).performClick();
        cart.findViewById(R.id.shanchu).performClick();
        // Confirming deletes the picked line on the server; the cart then shows wu and the edit
        // label returns to 编辑.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        await(() -> cart.findViewById(R.id.wu).getVisibility() == View.VISIBLE);
        assertTrue(where("cart_items", "user_id", user.get("id")).isEmpty());
        assertEquals("编辑", text(cart, R.id.bianji));
    }

    // ---- checkout and payment ----

    @Test
    public void paysForCartRowsLeavingAnUnpaidOrder() {
        Map<String, Object> user = signIn("13100090051");
        // The default address, is_default 1, fills the name at the top of checkout.
        address(user, "王五", 1);
        Map<String, Object> fan = cartLine(user, 3, 6, 2);
        Map<String, Object> suit = cartLine(user, 1, 2, 1);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), QuerenDingActivity.class)
                .putExtra("a", fan.get("id") + "," + suit.get("id") + ",");
        QuerenDingActivity confirm = Robolectric.buildActivity(QuerenDingActivity.class, intent).setup().get();
        await(() -> text(bar(confirm, R.id.name), 0).equals("王五"));
        RecyclerView list = confirm.findViewById(R.id.recy_item);
        assertEquals(2, list.getAdapter().getItemCount());
        // 2 × 88 for the fan plus 209 for the suit gives ￥385.0; the plus on the second line makes
        // 176 + 2 × 209 = 594.
        assertEquals("￥385.0", text(bar(confirm, R.id.jiage), 0));
        ((AmountView) row(list, 1).findViewById(R.id.amount_view)).getChildAt(2).performClick();
        assertEquals("￥594.0", text(bar(confirm, R.id.jiage), 0));
        // The new amount is also written back to the cart line.
        await(() -> suit.get("num").equals(2L));

        // Paying with no pay way picked is refused at once.
        click(confirm, R.id.jiesuan);
        assertEquals("请选择支付方式", ShadowToast.getTextOfLatestToast());
        click(confirm, R.id.lin_zhifubao);
        click(confirm, R.id.jiesuan);
        // Alipay answers unpaid: the screen goes to the orders tab, the order stays unpaid.
        await(confirm::isFinishing);
        // The finished screen starts one with img 4, the value that opens the orders tab in the
        // tests below.
        assertEquals(4, shadowOf(confirm).getNextStartedActivity().getIntExtra("img", 0));
        Map<String, Object> order = goodsOrders(user).get(0);
        // The order stays unpaid, status 0, with total "594.00" and pay way alipay; both lines
        // become order_items and the cart lines are removed.
        assertEquals(Arrays.asList(0L, "594.00", "alipay"), Arrays.asList(order.get("status"), order.get("total_price"), order.get("pay_way")));
        assertEquals(2, where("order_items", "order_id", order.get("id")).size());
        assertTrue(where("cart_items", "user_id", user.get("id")).isEmpty());
    }

    /** Without a default address the screen asks for one, and the address chosen is the one sent. */
    @Test
    public void checkoutNeedsAnAddress() {
        Map<String, Object> user = signIn("13100090052");
        Map<String, Object> line = cartLine(user, 5, 10, 1);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), QuerenDingActivity.class).putExtra("a", line.get("id") + ",");
        // Kept as a controller so the screen can be paused and resumed after the chooser returns.
        ActivityController<QuerenDingActivity> opened = Robolectric.buildActivity(QuerenDingActivity.class, intent).setup();
        QuerenDingActivity confirm = opened.get();
        RecyclerView list = confirm.findViewById(R.id.recy_item);
        await(() -> list.getAdapter().getItemCount() == 1);
        // With no default address the chooser link xuandizhi shows.
        assertEquals(View.VISIBLE, confirm.findViewById(R.id.xuandizhi).getVisibility());
        click(confirm, R.id.lin_weixin);
        click(confirm, R.id.jiesuan);
        // The address check comes after the pay way, which was picked just before.
        assertEquals("请选择收货地址", ShadowToast.getTextOfLatestToast());

        // The new address is not default and is the only one the chooser lists.
        Map<String, Object> home = address(user, "赵六", 0);
        click(confirm, R.id.xuandizhi);
        XuanShengActivity chooser = follow(confirm, XuanShengActivity.class);
        RecyclerView addresses = chooser.findViewById(R.id.community_adpater_item);
        await(() -> addresses.getAdapter().getItemCount() == 1);
        row(addresses, 0).performClick();
        // The choice reaches the screen on resume.
        opened.pause().resume();
        assertEquals("赵六", text(bar(confirm, R.id.name), 0));
        click(confirm, R.id.jiesuan);
        await(() -> !goodsOrders(user).isEmpty());
        Map<String, Object> order = goodsOrders(user).get(0);
        // The order's stored address is the chosen row, matched by id.
        assertEquals(home.get("id"), ((Map<?, ?>) order.get("address")).get("id"));
        assertEquals("wechat", order.get("pay_way"));
        awaitIdle();
    }

    @Test
    public void buysNowAndShowsPaidDialog() {
        Map<String, Object> user = signIn("13100090053");
        address(user, "钱七", 1);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), QuerenDingActivity2.class)
                .putExtra("goods_info_id", 2).putExtra("num", 1);
        QuerenDingActivity2 confirm = Robolectric.buildActivity(QuerenDingActivity2.class, intent).setup().get();
        // The screen loads the sku's goods name, spec text and the default address.
        await(() -> text(confirm, R.id.name).equals("棉麻太极服"));
        assertEquals("白色 L", text(confirm, R.id.ma));
        assertEquals("钱七", text(confirm, R.id.name1));
        // 209 per piece; the plus makes 418.
        assertEquals("￥209.0", text(confirm, R.id.jiage));
        ((AmountView) confirm.findViewById(R.id.amount_view)).getChildAt(2).performClick();
        assertEquals("￥418.0", text(confirm, R.id.jiage));
        click(confirm, R.id.lin_weixin);
        click(confirm, R.id.jiesuan);
        await(() -> !goodsOrders(user).isEmpty());
        Map<String, Object> order = goodsOrders(user).get(0);
        // Stored as status 0 with total "418.00", and its one item holds the amount 2.
        assertEquals(Arrays.asList(0L, "418.00", "wechat"), Arrays.asList(order.get("status"), order.get("total_price"), order.get("pay_way")));
        assertEquals(2L, where("order_items", "order_id", order.get("id")).get(0).get("num"));

        // Only a test marks an order paid; WeChat's answer then comes as the "zhifu" broadcast.
        order.put("status", 1L);
        confirm.sendBroadcast(new Intent("zhifu").setPackage(confirm.getPackageName()));
        // After the broadcast the screen reloads the order and opens a dialog holding queding2.
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.queding2) != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.queding2).performClick();
        // Its button finishes the screen and opens the orders tab through img 4.
        assertTrue(confirm.isFinishing());
        assertEquals(4, shadowOf(confirm).getNextStartedActivity().getIntExtra("img", 0));
    }

    // ---- orders ----

    @Test
    public void ordersTabsConfirmTrackAndDelete() {
        Map<String, Object> user = signIn("13100090061");
        // Four orders with rising times: unpaid, paid without tracking, shipped with a tracking
        // number, and received.
        order(user, 0, null, "2024-04-01 10:00:00");
        Map<String, Object> preparing = order(user, 1, null, "2024-04-02 10:00:00");
        Map<String, Object> shipped = order(user, 1, "SF0001", "2024-04-03 10:00:00");
        Map<String, Object> received = order(user, 2, "SF0000", "2024-04-04 10:00:00");
        ShopActivity shop = Robolectric.buildActivity(ShopActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ShopActivity.class).putExtra("img", 4)).setup().get();
        DingdanFragment orders = fragment(shop, DingdanFragment.class);
        RecyclerView all = orders.fragments.get(0).getView().findViewById(R.id.community_adpater_item);
        // The list is newest first, so received is row 0 and the unpaid order row 3.
        await(() -> all.getAdapter().getItemCount() == 4);
        assertEquals("订单编号：" + received.get("order_number"), text(row(all, 0), R.id.order_text));
        // Received offers delete, shipped shows zhunbei2, preparing shows zhunbei and unpaid
        // offers pay.
        assertEquals("删除订单", text(action(all, 0, R.id.item1), 0));
        assertEquals(View.VISIBLE, row(all, 1).findViewById(R.id.zhunbei2).getVisibility());
        assertEquals(View.VISIBLE, row(all, 2).findViewById(R.id.zhunbei).getVisibility());
        assertEquals("立即支付", text(action(all, 3, R.id.item2), 0));

        // On the shipped order item1 opens tracking for its number, with two events.
        action(all, 1, R.id.item1).performClick();
        WuliuDesActivity tracking = follow(shop, WuliuDesActivity.class);
        await(() -> text(tracking, R.id.wuliu).equals("快递公司：顺丰速运"));
        assertEquals("快递单号：SF0001", text(tracking, R.id.danhao));
        assertEquals(2, ((RecyclerView) tracking.findViewById(R.id.recy_item)).getAdapter().getItemCount());

        // item2 confirms receipt after the dialog; the stored status turns to 2 and the row then
        // offers delete.
        action(all, 1, R.id.item2).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        await(() -> shipped.get("status").equals(2L));
        await(() -> text(action(all, 1, R.id.item1), 0).equals("删除订单"));

        // Deleting the received order removes its order row and its items.
        action(all, 0, R.id.item1).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        await(() -> all.getAdapter().getItemCount() == 3);
        assertNull(server.row("orders", received.get("id")));
        assertTrue(where("order_items", "order_id", received.get("id")).isEmpty());

        // The unpaid tab lists only the unpaid order; a paid one can't be deleted.
        awaitAnswers();
        ((ViewPager) orders.getView().findViewById(R.id.vp_content)).setCurrentItem(1);
        // Page 1 of the orders pager is the unpaid list.
        RecyclerView unpaid = orders.fragments.get(1).getView().findViewById(R.id.community_adpater_item);
        await(() -> unpaid.getAdapter().getItemCount() == 1);
        assertEquals("立即支付", text(action(unpaid, 0, R.id.item2), 0));
        // Direct calls: confirming an order already received and deleting one still being prepared
        // are both refused with errcode 1.
        assertEquals(Arrays.asList(1L, "该订单不能确认收货"), answer("order/confirmReceipt", user, received.get("id")));
        assertEquals(Arrays.asList(1L, "订单正在配送，不能删除"), answer("order/delOrder", user, preparing.get("id")));
    }

    /** An order confirmed before it was shipped can be deleted too. */
    @Test
    public void confirmedOrderWithoutTrackingOffersDelete() {
        Map<String, Object> user = signIn("13100090064");
        Map<String, Object> preparing = order(user, 1, null, "2024-04-02 10:00:00");
        ShopActivity shop = Robolectric.buildActivity(ShopActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ShopActivity.class).putExtra("img", 4)).setup().get();
        RecyclerView all = fragment(shop, DingdanFragment.class).fragments.get(0).getView().findViewById(R.id.community_adpater_item);
        await(() -> all.getAdapter().getItemCount() == 1);
        // Without a tracking number item1 is hidden.
        assertEquals(View.GONE, action(all, 0, R.id.item1).getVisibility());
        action(all, 0, R.id.item2).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Confirming moves the status to 2, and the row then offers delete with zhunbei hidden.
        await(() -> preparing.get("status").equals(2L) && text(action(all, 0, R.id.item1), 0).equals("删除订单"));
        assertEquals(View.VISIBLE, action(all, 0, R.id.item1).getVisibility());
        assertEquals(View.GONE, row(all, 0).findViewById(R.id.zhunbei).getVisibility());
    }

    @Test
    public void unpaidOrderDetailPaysChangesAddressAndCancels() {
        Map<String, Object> user = signIn("13100090062");
        address(user, "孙八", 1);
        Map<String, Object> other = address(user, "周九", 0);
        Map<String, Object> order = order(user, 0, null, "2024-04-01 10:00:00");
        // The order gets a copy of the 孙八 address, so later changes to the order's address leave
        // the addresses row untouched.
        order.put("address", new LinkedHashMap<>(server.rows("addresses").stream()
                .filter(a -> "孙八".equals(a.get("realname"))).findFirst().get()));
        ActivityController<DingDanDesActivity> opened = Robolectric.buildActivity(DingDanDesActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), DingDanDesActivity.class)
                        .putExtra("id", "" + order.get("id")).putExtra("type", "0")).setup();
        DingDanDesActivity detail = opened.get();
        // ￥59.00 comes from the seeded order; the time is shown to the minute.
        await(() -> text(detail, R.id.shijine).equals("￥59.00"));
        assertEquals("订单编号：" + order.get("order_number"), text(detail, R.id.bianhao));
        assertEquals("创建时间：2024-04-01 10:00", text(detail, R.id.shjian));
        assertEquals("孙八", text(detail, R.id.name1));

        // shanchu pays on this screen: without a pay way it is refused, and with Alipay it fails
        // and leaves status 0.
        click(detail, R.id.shanchu);
        assertEquals("请选择支付方式", ShadowToast.getTextOfLatestToast());
        click(detail, R.id.lin_zhifubao);
        click(detail, R.id.shanchu);
        awaitToast("支付失败");
        assertEquals(0L, order.get("status"));

        click(detail, R.id.xuandizhi_you);
        XuanShengActivity chooser = follow(detail, XuanShengActivity.class);
        RecyclerView addresses = chooser.findViewById(R.id.community_adpater_item);
        await(() -> addresses.getAdapter().getItemCount() == 2);
        // Row 1 is the second address; on resume the screen shows it and the server's order takes
        // it.
        row(addresses, 1).performClick();
        opened.pause().resume();
        assertEquals("周九", text(detail, R.id.name1));
        await(() -> other.get("id").equals(((Map<?, ?>) order.get("address")).get("id")));
        // The details reload after the change, and keep the chosen address.
        RecyclerView items = detail.findViewById(R.id.recy_item);
        // The item reload after the change must not bring back the old address.
        await(() -> items.getAdapter().getItemCount() == 1);
        assertEquals("周九", text(detail, R.id.name1));
        // The payment news, after a return to the screen, shows one dialog.
        detail.sendBroadcast(new Intent("zhifu").setPackage(detail.getPackageName()));
        // Idling the main looper delivers the broadcast before the dialogs holding queding1 are
        // counted.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, ShadowDialog.getShownDialogs().stream().filter(d -> d.findViewById(R.id.queding1) != null).count());

        // jiesuan cancels after a confirm dialog; the order row is deleted and the shangchu1
        // preference becomes "shi".
        click(detail, R.id.jiesuan);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        awaitToast("订单已取消");
        assertTrue(detail.isFinishing());
        assertNull(server.row("orders", order.get("id")));
        assertEquals("shi", SharedPreferenceUtil.getStringData("shangchu1"));
    }

    @Test
    public void receivedOrderDetailOffersReview() {
        Map<String, Object> user = signIn("13100090063");
        Map<String, Object> order = order(user, 2, "SF0002", "2024-04-01 10:00:00");
        DingDanDesActivity detail = Robolectric.buildActivity(DingDanDesActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), DingDanDesActivity.class)
                        .putExtra("id", "" + order.get("id")).putExtra("type", "2")).setup().get();
        RecyclerView items = detail.findViewById(R.id.recy_item);
        await(() -> items.getAdapter().getItemCount() == 1);
        // For a received order, type "2", jiesuan offers delete and tousu shows.
        assertEquals("删除订单", text(detail, R.id.jiesuan));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.tousu).getVisibility());
        // item1 of the goods row starts PinglunActivity2 with the order id and goods id "5" as
        // String extras.
        row(items, 0).findViewById(R.id.item1).performClick();
        Intent review = shadowOf(detail).getNextStartedActivity();
        assertEquals(PinglunActivity2.class.getName(), review.getComponent().getClassName());
        assertEquals("" + order.get("id"), review.getStringExtra("order_id"));
        assertEquals("5", review.getStringExtra("goods_id"));
    }

    // ---- helpers ----

    private static ShopFragment shopFragment(ShopActivity shop) {
        return fragment(shop, ShopFragment.class);
    }

    private static <T extends Fragment> T fragment(ShopActivity shop, Class<T> type) {
        // Returns the first attached fragment of the class, or throws an AssertionError naming it.
        for (Fragment f : shop.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** A tap on a view the screen holds (tab bar ids recur in the goods tiles). */
    private static void tap(View view) {
        // Idling the main looper runs work the click posts, such as fragment transactions, before
        // the next check.
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets the answers still on their way reach the screens. */
    private static void awaitIdle() {
        // Waits about 300 ms of wall-clock time through await, giving answers in flight time to
        // arrive.
        long until = System.currentTimeMillis() + 300;
        await(() -> System.currentTimeMillis() > until);
    }

    private static void layout(View view) {
        // Exact 480 by 8000 specs give refresh layouts and long pages a fixed size with room for
        // every child.
        view.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 480, 8000);
    }

    /** The i-th row of the list, laid out. */
    private static View row(RecyclerView list, int i) {
        // Laid out on each call so findViewHolderForAdapterPosition has bound holders; a position
        // outside the 4000-pixel height gives null and a NullPointerException.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);
        return list.findViewHolderForAdapterPosition(i).itemView;
    }



    /** A cart row of the user, as addCart stores one. */
    private static Map<String, Object> cartLine(Map<String, Object> user, long goodsId, long skuId, long num) {
        // attr_ids is copied from the sku row so the line matches its sku; the id and num are
        // Longs.
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("id", nextId++);
        row.put("user_id", user.get("id"));
        row.put("goods_id", goodsId);
        row.put("goods_info_id", skuId);
        row.put("attr_ids", server.row("skus", skuId).get("attr_ids"));
        row.put("num", num);
        row.put("create_time", "2024-04-01 10:00:00");
        server.rows("cart_items").add(row);
        return row;
    }

    /** An address of the user, as the address form saves one. */
    private static Map<String, Object> address(Map<String, Object> user, String realname, long isDefault) {
        // The address text is built from the name; is_default 1 marks the default address.
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("id", nextId++);
        row.put("user_id", user.get("id"));
        row.put("realname", realname);
        row.put("phone", "13100090000");
        row.put("province_id", "330000");
        row.put("city_id", "330100");
        row.put("area_id", "330108");
        row.put("address", realname + "路1号");
        row.put("is_default", isDefault);
        server.rows("addresses").add(row);
        return row;
    }

    /** A goods order of the user with one wooden sword, and its tracking when it has a number. */
    private static Map<String, Object> order(Map<String, Object> user, long status, String tracking, String time) {
        // kind "goods" lets goodsOrders find it; the order number is GS plus the id, and the
        // address stays null until a test sets one.
        Map<String, Object> order = new LinkedHashMap<>();
        order.put("id", nextId++);
        order.put("kind", "goods");
        order.put("user_id", user.get("id"));
        order.put("order_number", "GS" + order.get("id"));
        order.put("status", status);
        order.put("total_price", "59.00");
        order.put("tracking_id", tracking);
        order.put("address", null);
        order.put("create_time", time);
        server.rows("orders").add(order);
        Map<String, Object> item = new LinkedHashMap<>();
        item.put("id", nextId++);
        item.put("order_id", order.get("id"));
        item.put("goods_id", 5L);
        item.put("goods_info_id", 10L);
        item.put("goods_name", "木质练习剑");
        // The cover URL is the base URL with "/api/" replaced by a file path, so the image is
        // served by the same server.
        item.put("cover_url", server.baseUrl().replace("/api/", "/files/goods5.png"));
        item.put("attr_names", "标准款");
        item.put("num", 1L);
        item.put("price", "59.00");
        item.put("is_comment", false);
        server.rows("order_items").add(item);
        // A tracking row only when a number is given, with its two events newest first.
        if (tracking != null) {
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("id", nextId++);
            row.put("order_id", order.get("id"));
            row.put("comName", "顺丰速运");
            row.put("nu", tracking);
            row.put("events", Arrays.asList(Map.of("time", "2024-04-02 08:00:00", "context", "快件已到达杭州"),
                    Map.of("time", "2024-04-01 18:00:00", "context", "商家已发货")));
            server.rows("tracking").add(row);
        }
        return order;
    }

    private static List<Map<String, Object>> goodsOrders(Map<String, Object> user) {
        // Keeps only orders of kind "goods", leaving any other kinds of this user out.
        return where("orders", "user_id", user.get("id")).stream().filter(o -> "goods".equals(o.get("kind")))
                .collect(Collectors.toList());
    }

    /** errcode and msg of an order action posted as the signed-in screens post it. */
    private static List<Object> answer(String path, Map<String, Object> user, Object orderId) {
        // Posts the form with OkHttp and the stored token header, then reads errcode as a Long and
        // msg with Gson; the response closes in try-with-resources, and an IOException becomes an
        // AssertionError.
        try (okhttp3.Response response = new okhttp3.OkHttpClient().newCall(new okhttp3.Request.Builder()
                .url(server.baseUrl() + path).header("token", SharedPreferenceUtil.getStringData("token"))
                .post(new okhttp3.FormBody.Builder().add("user_id", "" + user.get("id")).add("order_id", "" + orderId).build())
                .build()).execute()) {
            com.google.gson.JsonObject json = com.google.gson.JsonParser.parseString(response.body().string()).getAsJsonObject();
            return Arrays.asList(json.get("errcode").getAsLong(), json.get("msg").getAsString());
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }


    /** The screen's own view with the id, not one of its list rows' (the rows reuse ids). */
    private static View bar(Activity activity, int id) {
        // Starts at the decor view so any view of the window can match.
        return outside(activity.getWindow().getDecorView(), id);
    }

    private static View outside(View view, int id) {
        // Depth-first; a RecyclerView's own id can match, but its children are never searched.
        if (view.getId() == id) {
            return view;
        }
        if (view instanceof ViewGroup && !(view instanceof RecyclerView)) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = outside(((ViewGroup) view).getChildAt(i), id);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** An order row's own action (its goods rows have an item1 too). */
    private static View action(RecyclerView orders, int i, int id) {
        // outside skips nested lists, so only the order row's own buttons match, not those of its
        // goods rows.
        return outside(row(orders, i), id);
    }

    /** The product detail as the shop grid opens it. */
    private static ShopDesActivity openGoods(String id) {
        // The id is a String extra, as the shop grid sends it.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShopDesActivity.class).putExtra("goods_id", id);
        ShopDesActivity detail = Robolectric.buildActivity(ShopDesActivity.class, intent).setup().get();
        return detail;
    }

    /** The spec picker, once the attribute groups have come. */
    private static Dialog openSpec(ShopDesActivity detail) {
        // the picker needs the spec answer first, as on the device a tap comes after the page shows
        await(() -> org.robolectric.util.ReflectionHelpers.getField(detail, "mineBean") != null);
        // mineBean is read by reflection; then each poll taps guigelin again until the latest
        // dialog is showing with a non-empty chima_view.
        await(() -> { click(detail, R.id.guigelin); return ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ((RecyclerView) ShadowDialog.getLatestDialog().findViewById(R.id.chima_view)).getAdapter().getItemCount() > 0; });
        return ShadowDialog.getLatestDialog();
    }

    /** How many cells of a chip grid show as picked, as text. */
    private static String selected(RecyclerView grid) {
        // Counts cells whose text uses the theme colour; the count is a String so two grids join
        // as "00" when neither has a pick.
        int n = 0;
        for (int i = 0; i < grid.getAdapter().getItemCount(); i++) {
            if (((TextView) row(grid, i).findViewById(R.id.text)).getCurrentTextColor() == grid.getResources().getColor(R.color.theme)) {
                n++;
            }
        }
        return String.valueOf(n);
    }

    private static String text(View view, int id) {
        // An id of 0 reads the given view itself, as with the found jiage views.
        return ((TextView) (id == 0 ? view : view.findViewById(id))).getText().toString();
    }

    private static String text(Activity activity, int id) {
        // findViewById returns the first view with the id in the window.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private static List<Map<String, Object>> where(String table, String column, Object value) {
        // String.valueOf on both sides lets a Long in the row match an Integer or String value; a
        // missing column reads as "null".
        return server.rows(table).stream().filter(row -> String.valueOf(value).equals(String.valueOf(row.get(column))))
                .collect(Collectors.toList());
    }
}
