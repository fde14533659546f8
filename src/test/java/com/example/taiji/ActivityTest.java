/*
 * Robolectric tests that open the app's activity, travel, health and base screens, drive their
 * lists, pickers and booking dialogs, then check shown text, started intents and rows in the
 * server's tables. Each test signs in a different phone number through the AppTest helpers and
 * waits on asynchronous results with await and awaitToast. Some tests set the taiji.location.city
 * system property to give the screens a city, and noLocation clears it after each test. The
 * private helpers at the end lay out list rows, answer pickers, fill the booking dialog and read
 * server rows.
 */
package com.example.taiji;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.example.activity.HuodoengDesActivity;
import com.example.activity.HuodoengDesActivity2;
import com.example.activity.ItemActivity1;
import com.example.activity.ItemActivity11;
import com.example.activity.ItemActivity13;
import com.example.activity.ItemActivity2;
import com.example.activity.ItemActivity22;
import com.example.activity.ItemActivity3;
import com.example.activity.ItemDesActivity;
import com.example.activity.ItemDesActivity11;
import com.example.activity.ItemDesActivity18;
import com.example.activity.ItemDesActivity2;
import com.example.activity.ItemDesActivity3;
import com.example.activity.ItemDesActivity5;
import com.example.activity.JiDiActivity;
import com.example.activity.LoginActivity;
import com.example.activity.LuxianActivity;
import com.example.activity.WangqiListActivity;
import com.example.activity.WangqiListActivity2;
import com.example.activity.XiaiActivity;
import com.example.activity.XianActivity;
import com.example.activity.XianActivity2;
import com.example.activity.YangshengjidiActivirty;
import com.example.activity.YikatongActivity;
import com.example.activity.ZhiDesActivity;
import com.example.fragment.YangshenjidiFragment;
import com.example.fragment.YangshenjidiFragment3;
import com.example.untils.NoDoubleClickUtils;
import com.example.untils.SharedPreferenceUtil;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Offline activities, the 名家讲坛 activity, wisdom travel, the health grid, bases, lodgings, chains, health routes, the older 养生基地 page. */
@RunWith(RobolectricTestRunner.class)
public class ActivityTest extends AppTest {

    /**
     * Runs after every test, failed ones included, so a city set by one test never reaches the
     * next.
     */
    @After
    public void noLocation() {
        System.clearProperty("taiji.location.city");
    }

    // ---- offline activities ----

    @Test
    public void offlineActivityGridOpensThemesRouteDetailAndBooksUnpaid() {
        Map<String, Object> user = signIn("13600000141");
        XiaiActivity grid = Robolectric.buildActivity(XiaiActivity.class).setup().get();
        RecyclerView cells = grid.findViewById(R.id.jidei);
        // Nothing is read from the grid until both cells are present.
        await(() -> cells.getAdapter().getItemCount() == 2);
        assertEquals("太极研学", text(row(cells, 0), R.id.name));
        tap(row(cells, 0));
        ItemActivity22 themes = follow(grid, ItemActivity22.class);
        RecyclerView list = themes.findViewById(R.id.community_adpater_item);
        await(() -> list.getAdapter().getItemCount() == 2);
        assertEquals("太极研学", title(themes));
        assertEquals("武当研学之旅", text(row(list, 0), R.id.name));
        // The first theme row holds a nested list of two routes.
        assertEquals(2, ((RecyclerView) row(list, 0).findViewById(R.id.recy_item)).getAdapter().getItemCount());

        row(list, 0).performClick();
        ItemDesActivity5 detail = follow(themes, ItemDesActivity5.class);
        // The price appearing marks the detail as loaded.
        await(() -> text(detail, R.id.jiage).equals("￥1280.00"));
        assertEquals("武当三日线", title(detail));
        assertEquals(2, ((RecyclerView) detail.findViewById(R.id.recy_view)).getAdapter().getItemCount());
        awaitAnswers();
        click(detail, R.id.base_right_text);
        // Index 1 in the route picker switches to a route whose booking has ended; index 0 brings
        // back the bookable route and its label.
        pick(1);
        await(() -> text(detail, R.id.yuyue).equals("报名结束"));
        assertEquals("武当五日线", title(detail));
        click(detail, R.id.base_right_text);
        pick(0);
        await(() -> text(detail, R.id.yuyue).equals("立即预约"));

        click(detail, R.id.yuyue);
        Dialog pay = payDialog("王五", "13600000141");
        // The lin_zhifubao method is chosen here, and the payment then fails.
        pay.findViewById(R.id.lin_zhifubao).performClick();
        pay.findViewById(R.id.zhifu_pay).performClick();
        awaitToast("支付失败");
        // A failed payment still leaves exactly one registration: activity 1, family activity,
        // unpaid.
        List<Map<String, Object>> booked = where("registrations", "user_id", user.get("id"));
        assertEquals(1, booked.size());
        assertEquals(1L, booked.get(0).get("activity_id"));
        assertEquals("activity", booked.get(0).get("family"));
        assertEquals(0L, booked.get(0).get("paid"));
    }

    @Test
    public void bookingChecksInputAndServerRefusalsAndListsEnd() {
        Map<String, Object> user = signIn("13600000144");
        ItemDesActivity5 detail = Robolectric.buildActivity(ItemDesActivity5.class, new Intent().putExtra("id", 1)).setup().get();
        await(() -> text(detail, R.id.jiage).equals("￥1280.00"));
        // The dialog is taken directly rather than through payDialog, so each field can be left
        // empty in turn.
        click(detail, R.id.yuyue);
        Dialog pay = ShadowDialog.getLatestDialog();
        // The checks run in this order: name, phone, payment method, phone format. Each tap adds
        // one field, so each toast names the next check that fails.
        pay.findViewById(R.id.zhifu_pay).performClick();
        awaitToast("请输入姓名");
        ((EditText) pay.findViewById(R.id.name)).setText("赵六");
        pay.findViewById(R.id.zhifu_pay).performClick();
        awaitToast("请输入手机号");
        ((EditText) pay.findViewById(R.id.quanling)).setText("1360");
        pay.findViewById(R.id.zhifu_pay).performClick();
        awaitToast("请选择支付方式");
        pay.findViewById(R.id.lin_weixin).performClick();
        assertTrue(pay.findViewById(R.id.weixin_icon).isSelected());
        pay.findViewById(R.id.zhifu_pay).performClick();
        awaitToast("手机号格式错误");
        // The short phone number keeps the dialog open.
        assertTrue(pay.isShowing());

        click(detail, R.id.base_right_text);
        pick(1);
        await(() -> text(detail, R.id.yuyue).equals("报名结束"));
        click(detail, R.id.yuyue);
        // With the ended route chosen, even a complete booking is refused and no registration is
        // stored.
        Dialog ended = payDialog("赵六", "13600000144");
        ended.findViewById(R.id.lin_weixin).performClick();
        ended.findViewById(R.id.zhifu_pay).performClick();
        awaitToast("报名已结束");
        assertTrue(where("registrations", "user_id", user.get("id")).isEmpty());

        // Activity 3 has no routes, so its que_view becomes visible.
        ItemDesActivity5 noRoutes = Robolectric.buildActivity(ItemDesActivity5.class, new Intent().putExtra("id", 3)).setup().get();
        await(() -> noRoutes.findViewById(R.id.que_view).getVisibility() == View.VISIBLE);

        ItemActivity22 themes = Robolectric.buildActivity(ItemActivity22.class, new Intent().putExtra("id", 11).putExtra("name", "太极研学")).setup().get();
        RecyclerView list = themes.findViewById(R.id.community_adpater_item);
        await(() -> list.getAdapter().getItemCount() == 2);
        assertEquals("太极文化体验", text(row(list, 1), R.id.name));
        // Dragging up by 300 on the two-row list ends in the no-more-data toast.
        drag(themes.findViewById(R.id.refreshLayout), -300);
        awaitToast("没有更多数据了");
    }

    // ---- the 名家讲坛 offline activity ----

    @Test
    public void lectureShowsMastersAndPastRegistersThenCancelsByPhone() {
        Map<String, Object> user = signIn("13600000142");
        // The controller is kept so the screen can be paused and resumed after the server row
        // changes.
        ActivityController<XianActivity> controller = Robolectric.buildActivity(XianActivity.class).setup();
        XianActivity lecture = controller.get();
        await(() -> text(lecture, R.id.name).equals("名家讲坛·太极拳理"));
        assertEquals("活动地点：杭州市西湖区文化中心", text(lecture, R.id.didian));
        assertEquals(2, ((RecyclerView) lecture.findViewById(R.id.teacher_view)).getAdapter().getItemCount());
        RecyclerView past = lecture.findViewById(R.id.jing_view);
        assertEquals(3, past.getAdapter().getItemCount());
        assertEquals("第2期推手交流会", text(row(past, 1), R.id.name));
        assertEquals("报名", text(lecture, R.id.quixao));

        click(lecture, R.id.quixao);
        Dialog pay = payDialog("钱七", "13600000142");
        assertEquals("￥199.00元", text(pay.findViewById(R.id.jiage)));
        // In this dialog the booking is sent with tongyi rather than zhifu_pay.
        pay.findViewById(R.id.weixin_icon).performClick();
        pay.findViewById(R.id.tongyi).performClick();
        await(() -> !pay.isShowing());
        // where returns the server's own row maps, so the put below changes the stored
        // registration.
        Map<String, Object> booked = where("registrations", "user_id", user.get("id")).get(0);
        assertEquals(50L, booked.get("activity_id"));
        assertEquals(0L, booked.get("paid"));

        booked.put("paid", 1L);
        // Pausing and resuming reloads the registration, and the paid row turns the button into
        // the cancel label.
        controller.pause().resume();
        await(() -> text(lecture, R.id.quixao).equals("取消报名"));
        click(lecture, R.id.quixao);
        AlertDialog cancel = ShadowAlertDialog.getLatestAlertDialog();
        // Cancelling goes by phone: the dialog shows the number, and its positive button starts a
        // dial intent for it.
        assertTrue(shadowOf(cancel).getMessage().toString().contains("400-800-1234"));
        cancel.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        await(() -> {
            // peekNextStartedActivity leaves the intent queued, so getNextStartedActivity below
            // can still take it.
            Intent dial = shadowOf(lecture).peekNextStartedActivity();
            return dial != null && Intent.ACTION_DIAL.equals(dial.getAction());
        });
        assertEquals("tel:400-800-1234", shadowOf(lecture).getNextStartedActivity().getDataString());

        row(past, 2).performClick();
        HuodoengDesActivity one = follow(lecture, HuodoengDesActivity.class);
        await(() -> text(one, R.id.name).equals("太极与养生"));
        // fengvai opens the full past list, and its first row opens the same detail screen with
        // that entry's time.
        click(lecture, R.id.fengvai);
        WangqiListActivity all = follow(lecture, WangqiListActivity.class);
        RecyclerView list = all.findViewById(R.id.community_adpater_item);
        await(() -> list.getAdapter().getItemCount() == 3);
        row(list, 0).performClick();
        HuodoengDesActivity first = follow(all, HuodoengDesActivity.class);
        await(() -> text(first, R.id.time).equals("2024-03-02 10:00"));
    }

    @Test
    public void myActivityOpensByItsIdAndStaleSessionOpensLogin() {
        signIn("13600000145");
        // Here the id extra is a String, unlike the int ids the other screens get.
        XianActivity2 mine = Robolectric.buildActivity(XianActivity2.class, new Intent().putExtra("id", "50")).setup().get();
        await(() -> text(mine, R.id.name).equals("名家讲坛·太极拳理"));
        assertEquals("取消报名", text(mine, R.id.quixao));

        // Logging in the same phone again over HTTP makes the app's stored session stale.
        loginOverHttp("13600000145");
        XianActivity lecture = Robolectric.buildActivity(XianActivity.class).setup().get();
        awaitToast("账号已经在其他地方登录，请重新登录。");
        // The stale session clears the stored user id before the login screen starts.
        assertEquals("", SharedPreferenceUtil.getStringData("user_id"));
        follow(lecture, LoginActivity.class);
    }

    // ---- wisdom travel ----

    @Test
    public void wisdomTravelThemesRouteBookingAndPastPeriods() {
        Map<String, Object> user = signIn("13600000143");
        ZhiDesActivity hub = Robolectric.buildActivity(ZhiDesActivity.class).setup().get();
        RecyclerView grid = hub.findViewById(R.id.item1);
        // Four cells, the last being the past-periods entry.
        await(() -> grid.getAdapter().getItemCount() == 4);
        assertEquals("往期风采", text(row(grid, 3), R.id.name));
        // Cells 1 and 2 are checked only by the intents they start. getNextStartedActivity removes
        // each intent, so the next check sees the next tap's intent.
        tap(row(grid, 1));
        Intent bases = shadowOf(hub).getNextStartedActivity();
        assertEquals(ItemActivity2.class.getName(), bases.getComponent().getClassName());
        assertEquals(22, bases.getIntExtra("id", 0));
        tap(row(grid, 2));
        assertEquals(ItemActivity3.class.getName(), shadowOf(hub).getNextStartedActivity().getComponent().getClassName());

        tap(row(grid, 0));
        ItemActivity1 themes = follow(hub, ItemActivity1.class);
        RecyclerView list = themes.findViewById(R.id.community_adpater_item);
        await(() -> list.getAdapter().getItemCount() == 2);
        assertEquals("京城旅修", text(row(list, 1), R.id.name));
        // The route is tapped inside the nested recy_item list of the first theme row, not on the
        // row itself.
        row((RecyclerView) row(list, 0).findViewById(R.id.recy_item), 0).performClick();
        LuxianActivity route = follow(themes, LuxianActivity.class);
        assertEquals("西湖两日线", title(route));
        await(() -> text(route, R.id.jiage).equals("￥880.00"));
        click(route, R.id.yuyue);
        Dialog pay = payDialog("孙八", "13600000143");
        pay.findViewById(R.id.lin_weixin).performClick();
        pay.findViewById(R.id.zhifu_pay).performClick();
        await(() -> !pay.isShowing());
        Map<String, Object> booked = where("registrations", "user_id", user.get("id")).get(0);
        // Bookings from this screen go to the research family.
        assertEquals("research", booked.get("family"));
        assertEquals(4L, booked.get("activity_id"));

        tap(row(grid, 3));
        WangqiListActivity2 periods = follow(hub, WangqiListActivity2.class);
        RecyclerView entries = periods.findViewById(R.id.recycler_view);
        await(() -> entries.getAdapter().getItemCount() == 1);
        assertEquals("2023年第二期", title(periods));
        awaitAnswers();
        click(periods, R.id.base_right_text);
        // Picking period 0 replaces the latest period's single entry with the earlier period's two
        // and changes the title.
        pick(0);
        await(() -> entries.getAdapter().getItemCount() == 2);
        assertEquals("2023年第一期", title(periods));
        row(entries, 1).performClick();
        HuodoengDesActivity2 entry = follow(periods, HuodoengDesActivity2.class);
        await(() -> text(entry, R.id.name).equals("灵隐茶修"));
    }

    // ---- the health sharing grid ----

    @Test
    public void healthGridOpensEachTypesScreen() {
        signIn("13600000146");
        JiDiActivity grid = Robolectric.buildActivity(JiDiActivity.class).setup().get();
        RecyclerView cells = grid.findViewById(R.id.jidei);
        await(() -> cells.getAdapter().getItemCount() == 5);
        assertEquals("会员一卡通", text(row(cells, 4), R.id.name));
        // Cells 0, 1, 3 and 4 are checked by their intents alone. Cell 2 is tapped last because
        // its screen is then checked itself.
        tap(row(cells, 0));
        Intent bases = shadowOf(grid).getNextStartedActivity();
        assertEquals(ItemActivity2.class.getName(), bases.getComponent().getClassName());
        assertEquals(1, bases.getIntExtra("id", 0));
        tap(row(cells, 1));
        assertEquals(ItemActivity3.class.getName(), shadowOf(grid).getNextStartedActivity().getComponent().getClassName());
        tap(row(cells, 3));
        assertEquals(4, shadowOf(grid).getNextStartedActivity().getIntExtra("id", 0));
        tap(row(cells, 4));
        assertEquals(YikatongActivity.class.getName(), shadowOf(grid).getNextStartedActivity().getComponent().getClassName());
        tap(row(cells, 2));
        ItemDesActivity11 activity = follow(grid, ItemDesActivity11.class);
        await(() -> text(activity, R.id.jiage).equals("￥990.00"));
        assertEquals("健康活动", title(activity));
        assertEquals("立即预约", text(activity, R.id.yuyue));
    }

    // ---- health bases by city ----

    @Test
    public void basesOfTheLocatedCityThenOfAPickedCityAndBaseDetail() {
        // Set before the screen is built, so the list opens for that city.
        System.setProperty("taiji.location.city", "杭州市");
        signIn("13600000147");
        ItemActivity2 bases = Robolectric.buildActivity(ItemActivity2.class,
                new Intent().putExtra("id", 1).putExtra("name", "养生基地")).setup().get();
        RecyclerView list = bases.findViewById(R.id.community_adpater_item);
        await(() -> list.getAdapter().getItemCount() == 2);
        // The title bar's right text shows the located city.
        assertEquals("杭州市", text(bases, R.id.base_right_text));
        assertEquals("千岛湖养生基地", text(row(list, 1), R.id.name));

        row(list, 0).performClick();
        ItemDesActivity base = follow(bases, ItemDesActivity.class);
        await(() -> text(base, R.id.name).equals("西湖太极养生基地"));
        assertEquals("策划人：王策划", text(base, R.id.cehuaren));
        assertEquals(2, ((RecyclerView) base.findViewById(R.id.ercy_item)).getAdapter().getItemCount());
        click(base, R.id.daohang);
        // The gaode choice in the navigation dialog ends in the not-installed toast.
        ShadowDialog.getLatestDialog().findViewById(R.id.gaode).performClick();
        awaitToast("尚未安装高德地图");

        // A province is picked first, then a city. Picking city 0 reloads the list and the title's
        // city.
        click(bases, R.id.hebeisheng_lin);
        pick(0);
        assertEquals("北京市", text(bases, R.id.chengshi));
        click(bases, R.id.hebeisheng_lin2);
        pick(0);
        await(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("京郊太极养生基地", text(row(list, 0), R.id.name));
        assertEquals("北京市", text(bases, R.id.base_right_text));
    }

    @Test
    public void noLocationAsksForPermissionAndCityNeedsAProvince() {
        // No city property is set, so the screen reports a missing location permission.
        signIn("13600000148");
        ItemActivity2 bases = Robolectric.buildActivity(ItemActivity2.class,
                new Intent().putExtra("id", 1).putExtra("name", "养生基地")).setup().get();
        awaitToast("缺少定位权限,请开启定位权限");
        // Opening the city picker before any province is chosen only shows a toast, and the list
        // stays empty.
        click(bases, R.id.hebeisheng_lin2);
        awaitToast("请选择省");
        assertEquals(0, ((RecyclerView) bases.findViewById(R.id.community_adpater_item)).getAdapter().getItemCount());
    }

    // ---- lodgings and base chains by city ----

    @Test
    public void lodgingsAndBaseChainsOfTheCityOpenTheirDetails() {
        System.setProperty("taiji.location.city", "杭州市");
        signIn("13600000149");
        ItemActivity3 rooms = Robolectric.buildActivity(ItemActivity3.class,
                new Intent().putExtra("id", 2).putExtra("name", "康养民宿")).setup().get();
        RecyclerView list = rooms.findViewById(R.id.community_adpater_item);
        await(() -> list.getAdapter().getItemCount() == 2);
        row(list, 1).performClick();
        ItemDesActivity2 room = follow(rooms, ItemDesActivity2.class);
        await(() -> text(room, R.id.item1).equals("龙井茶园民宿"));

        ItemActivity13 chains = Robolectric.buildActivity(ItemActivity13.class,
                new Intent().putExtra("id", 4).putExtra("name", "基地连锁")).setup().get();
        RecyclerView chainList = chains.findViewById(R.id.community_adpater_item);
        await(() -> chainList.getAdapter().getItemCount() == 2);
        row(chainList, 1).performClick();
        ItemDesActivity18 chain = follow(chains, ItemDesActivity18.class);
        await(() -> text(chain, R.id.item1).equals("钱塘太极会馆"));
        drag(chains.findViewById(R.id.refreshLayout), -300);
        awaitToast("没有更多数据了");

        // With no fix yet, a pull lists the chains of every city.
        System.clearProperty("taiji.location.city");
        // Built after the property is cleared; a downward drag of 300 refreshes the list and
        // brings more than the city's two rows.
        ItemActivity13 unplaced = Robolectric.buildActivity(ItemActivity13.class,
                new Intent().putExtra("id", 4).putExtra("name", "基地连锁")).setup().get();
        drag(unplaced.findViewById(R.id.refreshLayout), 300);
        RecyclerView everywhere = unplaced.findViewById(R.id.community_adpater_item);
        await(() -> everywhere.getAdapter().getItemCount() > 2);
    }

    /** Without a fix the dialog closes and a pull lists every city; a failed load and a lost session close it too. */
    @Test
    public void lodgingsWithoutAFixOrAnswerCloseTheirDialog() {
        signIn("13600000152");
        ItemActivity3 rooms = Robolectric.buildActivity(ItemActivity3.class,
                new Intent().putExtra("id", 2).putExtra("name", "康养民宿")).setup().get();
        awaitToast("缺少定位权限,请开启定位权限");
        // The latest dialog is already closed once the permission toast appears.
        assertTrue(!ShadowDialog.getLatestDialog().isShowing());
        drag(rooms.findViewById(R.id.refreshLayout), 300);
        RecyclerView list = rooms.findViewById(R.id.community_adpater_item);
        await(() -> list.getAdapter().getItemCount() == 2);
        // A null row in the bases table makes the next load fail with the network toast. The
        // finally block removes it, so later tests see the table as it was.
        server.rows("bases").add(null);
        try {
            drag(rooms.findViewById(R.id.refreshLayout), 300);
            awaitToast("网络异常，请稍后重试");
        } finally {
            server.rows("bases").remove(null);
        }

        System.setProperty("taiji.location.city", "杭州市");
        // The city is set and the session made stale before the screen is built, so the
        // lost-session path runs. awaitAnswers lets it finish before the dialog is checked.
        loginOverHttp("13600000152");
        Robolectric.buildActivity(ItemActivity3.class, new Intent().putExtra("id", 2).putExtra("name", "康养民宿")).setup();
        awaitAnswers();
        assertTrue(!ShadowDialog.getLatestDialog().isShowing());
    }

    // ---- health themes and routes ----

    @Test
    public void healthThemeRouteDetailPickerAndBooking() {
        Map<String, Object> user = signIn("13600000150");
        ItemActivity11 themes = Robolectric.buildActivity(ItemActivity11.class,
                new Intent().putExtra("id", 3).putExtra("name", "健康活动")).setup().get();
        RecyclerView list = themes.findViewById(R.id.community_adpater_item);
        await(() -> list.getAdapter().getItemCount() == 2);
        row(list, 0).performClick();
        ItemDesActivity3 detail = follow(themes, ItemDesActivity3.class);
        await(() -> text(detail, R.id.jiage).equals("￥3980.00"));
        assertEquals("康养七日线", title(detail));
        awaitAnswers();
        click(detail, R.id.base_right_text);
        // Picker index 1 switches to a cheaper route.
        pick(1);
        await(() -> text(detail, R.id.jiage).equals("￥1680.00"));

        click(detail, R.id.yuyue);
        Dialog pay = payDialog("周九", "13600000150");
        pay.findViewById(R.id.lin_weixin).performClick();
        pay.findViewById(R.id.zhifu_pay).performClick();
        await(() -> !pay.isShowing());
        Map<String, Object> booked = where("registrations", "user_id", user.get("id")).get(0);
        assertEquals("health", booked.get("family"));
        assertEquals(8L, booked.get("activity_id"));

        // A route whose activity has ended can't be booked after a bookable one was shown.
        server.row("activities", 7).put("status", 2L);
        click(detail, R.id.base_right_text);
        pick(0);
        await(() -> text(detail, R.id.yuyue).equals("活动结束"));
        // The status is restored before the tap. The check is only that the tap opens no new
        // dialog, so the picker stays the latest one.
        server.row("activities", 7).put("status", 0L);
        Dialog picker = ShadowDialog.getLatestDialog();
        click(detail, R.id.yuyue);
        assertEquals(picker, ShadowDialog.getLatestDialog());
    }

    // ---- the older 养生基地 page ----

    @Test
    public void olderHealthBasePageListsBasesAndPicksACity() {
        signIn("13600000151");
        YangshengjidiActivirty page = Robolectric.buildActivity(YangshengjidiActivirty.class).setup().get();
        // The page hosts several fragments; each one is found by its type and read through its
        // view.
        View bases = fragment(page, YangshenjidiFragment.class).getView();
        RecyclerView list = bases.findViewById(R.id.community_adpater_item);
        await(() -> list.getAdapter().getItemCount() == 2);
        assertEquals("京西养生园", text(row(list, 0), R.id.name));
        row(list, 0).performClick();
        assertEquals(1, shadowOf(page).getNextStartedActivity().getIntExtra("id", 0));

        // Picker index 1 sets the city shown in the title bar, and the card list in
        // YangshenjidiFragment3 still has six cards.
        awaitAnswers();
        click(page, R.id.base_right_text);
        pick(1);
        assertEquals("杭州市", text(page, R.id.base_right_text));

        RecyclerView cards = fragment(page, YangshenjidiFragment3.class).getView().findViewById(R.id.community_adpater_item);
        assertEquals(6, cards.getAdapter().getItemCount());
        row(cards, 0).performClick();
        assertEquals(ItemDesActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
    }

    // ---- helpers ----

    /** A grid tap, past the screens' guard against double taps. */
    private static void tap(View cell) {
        // Two taps in one test can come close together, so the last-click time is reset before
        // each tap.
        NoDoubleClickUtils.initLastClickTime();
        cell.performClick();
    }

    /** Chooses the item of the picker just opened and confirms. */
    private static void pick(int index) {
        // Waits until the newest alert is showing with a list that holds the index, so the click
        // lands on a real item.
        await(() -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing()
                && ShadowAlertDialog.getLatestAlertDialog().getListView() != null
                && ShadowAlertDialog.getLatestAlertDialog().getListView().getCount() > index);
        AlertDialog picker = ShadowAlertDialog.getLatestAlertDialog();
        shadowOf(picker).clickOnItem(index);
        // The choice takes effect on the positive button. The wait after it makes sure the dialog
        // has closed before the test reads the screen.
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        await(() -> !picker.isShowing());
    }

    /** The booking dialog just opened, with the name and phone typed in. */
    private static Dialog payDialog(String name, String phone) {
        Dialog pay = ShadowDialog.getLatestDialog();
        ((EditText) pay.findViewById(R.id.name)).setText(name);
        ((EditText) pay.findViewById(R.id.quanling)).setText(phone);
        return pay;
    }

    private static <T extends Fragment> T fragment(YangshengjidiActivirty page, Class<T> type) {
        // findFirst().get() throws when the page holds no fragment of that type.
        return page.getSupportFragmentManager().getFragments().stream().filter(type::isInstance).map(type::cast).findFirst().get();
    }

    /** The laid-out row at the position. */
    private static View row(RecyclerView list, int position) {
        // Forces a measure and layout at 1080 by 4000 so rows are bound before the lookup. A
        // position not laid out within that height has no holder, which gives a
        // NullPointerException.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static List<Map<String, Object>> where(String table, String column, Object value) {
        // Both sides go through String.valueOf, so a Long id and a String id with the same digits
        // match, and a null value matches rows whose column is null or absent.
        return server.rows(table).stream().filter(r -> String.valueOf(value).equals(String.valueOf(r.get(column)))).collect(Collectors.toList());
    }

    private static String title(android.app.Activity screen) {
        // Screen titles are read from base_title.
        return text(screen, R.id.base_title);
    }

    private static String text(android.app.Activity screen, int id) {
        return text(screen.findViewById(id));
    }

    private static String text(View parent, int id) {
        return text(parent.findViewById(id));
    }

    private static String text(View view) {
        // Throws ClassCastException when the view is not a TextView.
        return ((TextView) view).getText().toString();
    }
}
