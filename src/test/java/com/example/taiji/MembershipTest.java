/*
 * Robolectric tests for buying a membership, daily sign-in and points, point rewards for finished
 * tasks, and invite records, each reached through its row on the mine tab. fromMineTab opens
 * MainActivity, switches to the mine tab, waits until the user's name shows there, taps the row
 * and follows the screen it started. Tests check toasts, list counts and the server's orders,
 * point_logs and users rows. Some tests change those rows directly, such as marking an order paid,
 * to reach the state a confirmed payment would leave. Course helpers come from CoursesTest and the
 * player helpers from PlayerTest.
 */
package com.example.taiji;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.example.activity.CurriculumActivity;
import com.example.activity.FufeiyinActivity;
import com.example.activity.InviteActivity;
import com.example.activity.InviteRecordActivity;
import com.example.activity.PointsDesActivity;
import com.example.activity.PointsShopDesActivity;
import com.example.activity.QiandaoActivity;
import com.example.activity.YaoqingyouliActivity;
import com.example.mineactivity.StartMemberActivity;
import com.example.mineactivity.XieyiDesActivity2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import static com.example.taiji.CoursesTest.count;
import static com.example.taiji.CoursesTest.openCourse;
import static com.example.taiji.CoursesTest.ordersOf;
import static com.example.taiji.CoursesTest.paidMembership;
import static com.example.taiji.CoursesTest.shown;
import static com.example.taiji.CoursesTest.tapRow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Membership, sign-in and points, invites: each opened from its row on the mine tab. */
@RunWith(RobolectricTestRunner.class)
public class MembershipTest extends AppTest {

    /** The mine tab, once it shows the user, and the screen its row opens. */
    static <T extends android.app.Activity> T fromMineTab(int row, Class<T> type) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main, R.id.mine);
        TextView name = main.getSupportFragmentManager().findFragmentById(R.id.fragment).getView().findViewById(R.id.name);
        // Waiting for the name means the mine fragment has loaded the user before its row is
        // tapped.
        await(() -> name.getText().length() > 0);
        click(main, row);
        return follow(main, type);
    }

    static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void buyDiamondMembershipUnlocksMemberCourses() {
        Map<String, Object> user = signIn("13500000045");
        StartMemberActivity member = fromMineTab(R.id.huiyuan, StartMemberActivity.class);
        await(() -> count(member, R.id.money_recy) == 3);

        click(member, R.id.jiarhuiyuan);
        // This toast is read at once, without waiting, because it comes straight from the tap:
        // first no term is chosen, later no payment method.
        assertEquals("请选择开通年限", ShadowToast.getTextOfLatestToast());
        click(member, R.id.zuanshi);
        assertTrue(member.findViewById(R.id.zuanshi).isSelected());
        // The diamond tier lists three terms; tapping the third selects the 998 term.
        tapRow(member.getWindow().getDecorView(), R.id.money_recy, 2);
        RecyclerView grid = member.findViewById(R.id.money_recy);
        // The price label carries a leading space.
        assertEquals(" 998元", ((TextView) grid.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.money_item)).getText().toString());
        click(member, R.id.jiarhuiyuan);
        assertEquals("请选择支付方式", ShadowToast.getTextOfLatestToast());
        click(member, R.id.lin_zhifubao);
        click(member, R.id.jiarhuiyuan);
        // The payment fails, but an order is already stored with member_id 3, level_type 2 and
        // money "998", and while it is unpaid course 2 still shows its membership bar.
        awaitToast("支付失败");

        List<Map<String, Object>> orders = ordersOf(user);
        assertEquals(1, orders.size());
        assertEquals("3", "" + orders.get(0).get("member_id"));
        assertEquals("2", "" + orders.get(0).get("level_type"));
        assertEquals("998", orders.get(0).get("money"));
        assertTrue(shown(openCourse("2"), R.id.huiyuan_lin));

        // Setting status to 1 stands for a confirmed payment; a freshly opened course 2 then lists
        // two items and hides the membership bar.
        orders.get(0).put("status", 1);
        CurriculumActivity course = openCourse("2");
        await(() -> count(course, R.id.recy_view1) == 2);
        assertFalse(shown(course, R.id.huiyuan_lin));

        click(member, R.id.xieyi);
        follow(member, XieyiDesActivity2.class);
    }

    /** With the session lost no plans come: joining asks for a term, and a tier tap shows none. */
    @Test
    public void staleSessionLeavesMembershipWithoutPlans() {
        signIn("13500000049");
        loginOverHttp("13500000049");
        StartMemberActivity member = Robolectric.buildActivity(StartMemberActivity.class).setup().get();
        awaitToast("账号已经在其他地方登录，请重新登录。");
        // With no plans loaded, the join tap still gets the choose-a-term toast, and choosing the
        // diamond tier fills no grid.
        click(member, R.id.jiarhuiyuan);
        assertEquals("请选择开通年限", ShadowToast.getTextOfLatestToast());
        click(member, R.id.zuanshi);
        assertEquals(0, count(member, R.id.money_recy));
    }

    @Test
    public void signInOnceADayAndRedeemACourseWithPoints() {
        Map<String, Object> user = signIn("13500000046");
        QiandaoActivity qiandao = fromMineTab(R.id.qiandao, QiandaoActivity.class);
        await(() -> text(qiandao, R.id.qiandaofen).equals("0"));
        assertEquals("去完成", text(qiandao, R.id.meiriqiandao_te));
        assertEquals("+5积分", text(qiandao, R.id.meiriqiandao));

        // The first tap credits 5 points and one point_logs row; the second tap on the same day
        // adds none, as the count of one shows.
        click(qiandao, R.id.qiandao);
        awaitToast("签到成功，积分+5");
        await(() -> text(qiandao, R.id.qiandao_text).equals("已签到"));
        assertEquals("5", text(qiandao, R.id.qiandaofen));
        assertEquals("已完成", text(qiandao, R.id.meiriqiandao_te));
        click(qiandao, R.id.qiandao);
        assertEquals(1L, server.rows("point_logs").stream().filter(l -> user.get("id").equals(l.get("user_id"))).count());

        click(qiandao, R.id.base_right_text);
        PointsDesActivity details = follow(qiandao, PointsDesActivity.class);
        await(() -> count(details, R.id.community_adpater_item) == 1);

        click(qiandao, R.id.fuli);
        PointsShopDesActivity shop = follow(qiandao, PointsShopDesActivity.class);
        await(() -> count(shop, R.id.community_adpater_item) == 2);
        // Starting from 0 points the first item is refused; at 200 points it goes through and
        // leaves 100, so it costs 100.
        redeem(shop, 0);
        awaitToast("积分不足");

        // The map signIn returned is read back after the redemption, so setting points on it
        // changes the server's user row.
        user.put("user_point", 200L);
        redeem(shop, 0);
        awaitToast("兑换成功");
        await(() -> count(shop, R.id.community_adpater_item) == 2);
        assertEquals("100", "" + user.get("user_point"));
        // Clearing the toasts makes the toast read after the repeat redemption come from that tap
        // and not from the earlier success.
        ShadowToast.reset();
        redeem(shop, 0);
        assertEquals("您已经兑换过了", ShadowToast.getTextOfLatestToast());

        // the redeemed course needs no purchase any more
        assertFalse(shown(openCourse("3"), R.id.mulv_lin));
    }

    private static void redeem(PointsShopDesActivity shop, int position) {
        tapRow(shop.getWindow().getDecorView(), R.id.community_adpater_item, position);
        // redeem taps the row and then confirms the AlertDialog it opens with the positive button.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    @Test
    public void doneTasksGiveTheirPointsOnceAndPointListsEnd() {
        Map<String, Object> invitee = signIn("13500000047");
        Map<String, Object> user = signIn("13500000048");
        // The code is "TJ" plus the inviter's id padded to six digits, e.g. id 48 gives
        // "TJ000048"; putting it on the invitee's row makes them this user's invitee.
        invitee.put("invited_by", String.format("TJ%06d", ((Number) user.get("id")).longValue()));
        paidMembership(user, 2);
        // The chapter's video gets a duration of 720000 ms, 12 minutes, and no preparation delay,
        // so tapping play can run it and record progress for chapter 5.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("" + PlayerTest.chapter(5).get("video_address")), new ShadowMediaPlayer.MediaInfo(720000, 0));
        click(PlayerTest.openChapter(FufeiyinActivity.class, "5", "3"), R.id.bofang);
        await(() -> PlayerTest.progressOf(user, 5));

        QiandaoActivity qiandao = fromMineTab(R.id.qiandao, QiandaoActivity.class);
        // gold 100 and platinum 200, a course watched today 10, an invitee 50
        await(() -> text(qiandao, R.id.qiandaofen).equals("360"));
        // Only invite_news_user_te still shows the open-task label; tapping it starts
        // StartMemberActivity, while invite_news_userwan starts InviteActivity.
        assertEquals(Arrays.asList("已完成", "已完成", "已完成", "去完成", "已完成"), Arrays.asList(text(qiandao, R.id.watch_course_te),
                text(qiandao, R.id.open_gold_te), text(qiandao, R.id.open_platinum_te), text(qiandao, R.id.invite_news_user_te), text(qiandao, R.id.invite_news_userwan)));
        click(qiandao, R.id.invite_news_user_te);
        follow(qiandao, StartMemberActivity.class);
        click(qiandao, R.id.invite_news_userwan);
        follow(qiandao, InviteActivity.class);

        click(qiandao, R.id.base_right_text);
        PointsDesActivity details = follow(qiandao, PointsDesActivity.class);
        // Four point_logs entries back the 360 points, one per credited task; a pull-up then gets
        // the end-of-list toast.
        await(() -> count(details, R.id.community_adpater_item) == 4);
        drag(details.findViewById(R.id.refreshLayout), -300);
        awaitToast("没有更多数据了");

        // Opening the screen a second time leaves the total and the log count unchanged, so each
        // task pays out once.
        QiandaoActivity again = fromMineTab(R.id.qiandao, QiandaoActivity.class);
        await(() -> text(again, R.id.qiandaofen).length() > 0);
        assertEquals("360", text(again, R.id.qiandaofen));
        assertEquals(4L, server.rows("point_logs").stream().filter(l -> user.get("id").equals(l.get("user_id"))).count());
    }

    @Test
    public void inviteCodeRecordsAndRules() {
        signIn("13800000001");
        // both invitees paid an order
        for (String phone : Arrays.asList("13700000003", "13600000004")) {
            Object id = userWithPhone(phone).get("id");
            // Marking every order of both invitees status 1 puts them in the paid tab, which then
            // lists two rows just like the registered tab.
            server.rows("orders").stream().filter(o -> id.equals(o.get("user_id"))).forEach(o -> o.put("status", 1L));
        }
        InviteActivity invite = fromMineTab(R.id.yaoqing, InviteActivity.class);
        await(() -> text(invite, R.id.yaoqingm).equals("邀请码：TJ000001"));

        click(invite, R.id.yaoqing_jilv);
        InviteRecordActivity records = follow(invite, InviteRecordActivity.class);
        // The code reaches the record screen as the "code" extra.
        assertEquals("TJ000001", records.getIntent().getStringExtra("code"));
        List<Fragment> tabs = records.getSupportFragmentManager().getFragments();
        assertEquals(2, tabs.size());
        View registered = tabs.get(0).getView();
        View paid = tabs.get(1).getView();
        await(() -> ((RecyclerView) registered.findViewById(R.id.oinglun_recy)).getAdapter().getItemCount() == 2);
        await(() -> ((RecyclerView) paid.findViewById(R.id.oinglun_recy)).getAdapter().getItemCount() == 2);
        RecyclerView list = paid.findViewById(R.id.oinglun_recy);
        // The paid tab's first row is tapped and then its phone label read; it is the second
        // invitee, 13600000004.
        tapRow(paid, R.id.oinglun_recy, 0);
        assertEquals("13600000004", ((TextView) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.name)).getText().toString());
        drag(registered.findViewById(R.id.refreshLayout), -300);
        awaitToast("没有更多数据了");

        click(invite, R.id.base_right_text);
        YaoqingyouliActivity rules = follow(invite, YaoqingyouliActivity.class);
        await(() -> text(rules, R.id.guize1).contains("50积分"));
        assertTrue(text(rules, R.id.guize12).contains("已支付"));
    }

    @Test
    public void someoneWithoutInviteesSeesTheEmptyRecord() {
        signIn("13900000002");
        InviteActivity invite = fromMineTab(R.id.yaoqing, InviteActivity.class);
        await(() -> text(invite, R.id.yaoqingm).equals("邀请码：TJ000002"));
        click(invite, R.id.yaoqing_jilv);
        InviteRecordActivity records = follow(invite, InviteRecordActivity.class);
        View registered = records.getSupportFragmentManager().getFragments().get(0).getView();
        // A user with no invitees gets the empty view, queding, on the registered tab.
        await(() -> registered.findViewById(R.id.queding).getVisibility() == View.VISIBLE);
    }
}
