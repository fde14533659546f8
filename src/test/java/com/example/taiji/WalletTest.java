/*
 * Robolectric tests that drive the wallet screens: the overview with its income and spending tabs,
 * top-up and its history, withdrawal with its rules and history, and the payout-account forms. The
 * helpers open a screen by building MonyMsgActivity and following clicks from it, then wait for
 * the server's answers before asserting. shown() lays the window out at a fixed size so
 * RecyclerViews bind their rows, then gathers the visible texts depth-first. Each test signs in as
 * a fixed phone number whose seeded data fixes the expected values. Some tests edit server rows
 * directly, such as setting a top-up's status to "1", and reopen a screen so it reads the changed
 * data.
 */
package com.example.taiji;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.example.activity.ChongjilvActivity;
import com.example.activity.ChongzhimoneyActivity;
import com.example.activity.EditWeixinActivity;
import com.example.activity.EditZhifubaoActivity;
import com.example.activity.LoginActivity;
import com.example.activity.MonyMsgActivity;
import com.example.activity.TixianActivty;
import com.example.activity.TixianchenggongActivity;
import com.example.activity.TixianguizeActivity;
import com.example.activity.TixianminxiActivity;
import com.example.fragment.RegisterFragment1;
import com.example.fragment.RegisterFragment2;
import com.example.untils.SharedPreferenceUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The wallet: balance with income and spending, top-ups, withdrawals, payout accounts. */
@RunWith(RobolectricTestRunner.class)
public class WalletTest extends AppTest {

    // ---- helpers ----

    /** The wallet overview as the video community's drawer opens it. */
    private static MonyMsgActivity openWallet() {
        // setup() runs the activity through create, start and resume, so its requests are already
        // sent when it is returned.
        return Robolectric.buildActivity(MonyMsgActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MonyMsgActivity.class)).setup().get();
    }

    private static TixianActivty openWithdraw() {
        MonyMsgActivity wallet = openWallet();
        click(wallet, R.id.tixaing);
        TixianActivty withdraw = follow(wallet, TixianActivty.class);
        // The balance in yuye arrives with a server answer, so callers wait for it;
        // withdrawsToAlipayAndShowsSuccessPage reads it as the balance before the withdrawal.
        await(() -> text(withdraw, R.id.yuye).length() > 0);
        return withdraw;
    }

    private static String text(Activity activity, int id) {
        // The cast throws if the id is not a TextView, and the call fails with a
        // NullPointerException if the view is absent.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** The texts the view's visible rows show, after a layout pass. */
    private static List<String> shown(View view) {
        // The whole root is measured and laid out because a RecyclerView only creates its rows
        // during layout. The fixed 480x1600 window also fixes how many rows are bound, so rows
        // beyond it are not reported.
        View root = view.getRootView();
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 1600);
        List<String> texts = new ArrayList<>();
        collect(view, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        // A view that is GONE or INVISIBLE is skipped with its whole subtree, so a hidden list or
        // placeholder adds no texts.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // The walk is depth-first in child order, so each row gives its texts in sequence (title,
        // time, amount), which is the order the tests' expected lists use.
        if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    private static RecyclerView list(Activity activity) {
        return activity.findViewById(R.id.recycler_view);
    }

    private static <T extends Fragment> T tab(MonyMsgActivity wallet, Class<T> type) {
        // get() throws NoSuchElementException when no attached fragment has the type, so call this
        // only after the wallet is set up.
        return wallet.getSupportFragmentManager().getFragments().stream()
                .filter(type::isInstance).map(type::cast).findFirst().get();
    }

    private static List<Map<String, Object>> rowsOf(String table, Object userId) {
        // Both sides go through String.valueOf, so an id stored as the number 7 and one stored as
        // the string "7" both match as "7".
        return server.rows(table).stream().filter(row -> String.valueOf(userId).equals(String.valueOf(row.get("user_id"))))
                .collect(Collectors.toList());
    }

    // ---- overview ----

    @Test
    public void overviewShowsBalanceIncomeAndSpending() {
        signIn("13900000002");
        MonyMsgActivity wallet = openWallet();
        await(() -> text(wallet, R.id.zhentxinbi).length() > 0);
        assertEquals("24", text(wallet, R.id.zhentxinbi));
        assertEquals("50.00", text(wallet, R.id.tixianjine));
        RecyclerView income = tab(wallet, RegisterFragment1.class).getView().findViewById(R.id.oinglun_recy);
        await(() -> shown(income).contains("+20"));
        // Two income rows of three texts each give six strings, newest first.
        assertEquals(List.of("发布视频奖励", "2024-06-02 11:20", "+20", "邀请好友奖励", "2024-06-01 10:00", "+50"), shown(income));
        awaitAnswers();
        ((ViewPager) wallet.findViewById(R.id.vp_content)).setCurrentItem(1);
        // This looks up the spending tab's list only after the pager has moved to page 1.
        RecyclerView spending = tab(wallet, RegisterFragment2.class).getView().findViewById(R.id.oinglun_recy);
        // The amount uses the full-width minus "－", so contains("-6") with an ASCII hyphen would
        // not match.
        await(() -> shown(spending).contains("－6"));
        assertTrue(shown(spending).contains("购买课程《太极推手入门》"));
    }

    @Test
    public void incomeTabEndsPagingAndEmptyWalletShowsPlaceholder() {
        signIn("13800000001");
        MonyMsgActivity wallet = openWallet();
        View income = tab(wallet, RegisterFragment1.class).getView();
        RecyclerView rows = income.findViewById(R.id.oinglun_recy);
        await(() -> shown(rows).contains("+50"));
        // A drag of -300 pulls the list upward, which asks for the next page. This account has
        // only two rows (six texts), so the toast says there is no more data and the count stays
        // 6.
        drag(income.findViewById(R.id.refreshLayout), -300);
        awaitToast("没有更多数据了");
        assertEquals(6, shown(rows).size());

        signIn("13700000101");
        MonyMsgActivity empty = openWallet();
        View none = tab(empty, RegisterFragment1.class).getView();
        // With no rows, the tab shows queding in place of the list, and the balance falls back to
        // "0".
        await(() -> none.findViewById(R.id.queding).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, none.findViewById(R.id.oinglun_recy).getVisibility());
        await(() -> "0".equals(text(empty, R.id.zhentxinbi)));
    }

    @Test
    public void staleSessionSendsIncomeTabToLogin() {
        signIn("13700000102");
        // Signing in again over HTTP with the same number makes the session from signIn stale,
        // which the wallet's requests then meet.
        loginOverHttp("13700000102");
        MonyMsgActivity wallet = openWallet();
        awaitToast("账号已经在其他地方登录，请重新登录。");
        // The stale-session answer clears the stored user_id to "", and no answer fills the
        // balance.
        assertEquals("", SharedPreferenceUtil.getStringData("user_id"));
        assertEquals("", text(wallet, R.id.zhentxinbi));
        // Both tabs answer so: their second answer must not reach the next test.
        List<String> started = new ArrayList<>();
        await(() -> {
            // getNextStartedActivity removes the intent it returns, so each poll takes at most one
            // start. await keeps polling until both redirects are collected.
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null) {
                started.add(next.getComponent().getClassName());
            }
            return started.size() == 2;
        });
        assertEquals(List.of(LoginActivity.class.getName(), LoginActivity.class.getName()), started);
    }

    // ---- top-up ----

    private static ChongzhimoneyActivity openTopUp() {
        MonyMsgActivity wallet = openWallet();
        click(wallet, R.id.zhongzhi);
        ChongzhimoneyActivity topUp = follow(wallet, ChongzhimoneyActivity.class);
        // "30正心币" belongs to the second option, so its presence shows the option list is bound.
        await(() -> shown(topUp.findViewById(R.id.item_view)).contains("30正心币"));
        return topUp;
    }

    private static void pickOption(ChongzhimoneyActivity topUp, int position) {
        RecyclerView options = topUp.findViewById(R.id.item_view);
        // shown() is called only for its layout pass; without it the holder at the position may
        // not exist, and findViewHolderForAdapterPosition would return null.
        shown(options);
        options.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    @Test
    public void alipayTopUpOrdersUnpaidAndPaidOnesShowInHistory() {
        Map<String, Object> user = signIn("13700000201");
        ChongzhimoneyActivity topUp = openTopUp();
        assertEquals("0", text(topUp, R.id.yuye));
        assertEquals(List.of("6正心币", "￥6", "30正心币", "￥30", "68正心币", "￥68", "128正心币", "￥128", "328正心币", "￥328", "648正心币", "￥648"),
                shown(topUp.findViewById(R.id.item_view)));
        // Position 1 is the 30-coin option, which gives the order number 30.
        pickOption(topUp, 1);
        click(topUp, R.id.lin_zhifubao);
        click(topUp, R.id.hongzhi);
        awaitToast("支付失败");
        List<Map<String, Object>> orders = rowsOf("topups", user.get("id"));
        assertEquals(1, orders.size());
        assertEquals("0", orders.get(0).get("status"));
        // number is stored as a Long, so the expected value is 30L; an Integer 30 would not be
        // equal to it.
        assertEquals(30L, orders.get(0).get("number"));

        // Marking the order paid directly in the table lets the history and balance show it
        // without any payment taking place.
        orders.get(0).put("status", "1");
        click(topUp, R.id.base_right_text);
        ChongjilvActivity history = follow(topUp, ChongjilvActivity.class);
        await(() -> shown(list(history)).contains("+30"));
        assertTrue(shown(list(history)).containsAll(List.of("充值30正心币", "￥30")));
        // A freshly opened wallet reads the balance again, now 30.
        MonyMsgActivity wallet = openWallet();
        await(() -> "30".equals(text(wallet, R.id.zhentxinbi)));
    }

    @Test
    public void topUpNeedsOptionAndMethodAndWechatOrdersUnpaid() {
        Map<String, Object> user = signIn("13700000202");
        ChongzhimoneyActivity topUp = openTopUp();
        // The checks run in order, amount before method. Their toasts appear at once, so the
        // latest toast is read without waiting.
        click(topUp, R.id.hongzhi);
        assertEquals("请选择充值金额", ShadowToast.getTextOfLatestToast());
        pickOption(topUp, 0);
        click(topUp, R.id.hongzhi);
        assertEquals("请选择支付方式", ShadowToast.getTextOfLatestToast());
        click(topUp, R.id.lin_weixin);
        assertTrue(topUp.findViewById(R.id.weixin_icon).isSelected());
        click(topUp, R.id.hongzhi);
        // Choosing WeChat still creates the order before payment, so one unpaid row appears for
        // this user.
        await(() -> rowsOf("topups", user.get("id")).size() == 1);
        assertEquals("0", rowsOf("topups", user.get("id")).get(0).get("status"));
        assertEquals(6L, rowsOf("topups", user.get("id")).get(0).get("number"));
    }

    @Test
    public void topUpHistoryEmptyAndEndOfPaging() {
        signIn("13700000203");
        ChongzhimoneyActivity topUp = openTopUp();
        click(topUp, R.id.base_right_text);
        ChongjilvActivity empty = follow(topUp, ChongjilvActivity.class);
        await(() -> empty.findViewById(R.id.wu).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, empty.findViewById(R.id.you).getVisibility());

        Map<String, Object> user = signIn("13800000001");
        // The earlier top-up test showed an order in the history once its status is "1", so
        // marking every one of this user's orders paid lets both show.
        rowsOf("topups", user.get("id")).forEach(topup -> topup.put("status", "1"));
        ChongzhimoneyActivity topUp1 = openTopUp();
        click(topUp1, R.id.base_right_text);
        ChongjilvActivity history = follow(topUp1, ChongjilvActivity.class);
        await(() -> shown(list(history)).contains("充值6正心币"));
        drag(history.findViewById(R.id.refreshLayout), -300);
        awaitToast("没有更多数据了");
        // Two rows of four texts each: title, time, amount and price, newest first.
        assertEquals(List.of("充值6正心币", "2024-04-25 16:40", "+6", "￥6", "充值30正心币", "2024-04-20 12:00", "+30", "￥30"), shown(list(history)));
    }

    // ---- withdrawal ----

    @Test
    public void withdrawsToAlipayAndShowsSuccessPage() {
        Map<String, Object> user = signIn("13800000001");
        TixianActivty withdraw = openWithdraw();
        assertEquals("修改", text(withdraw, R.id.zhifuabao));
        // pay_accounts row 2 holds this user's Alipay account, and its number is what the page
        // shows.
        assertEquals(server.row("pay_accounts", 2).get("account_num"), text(withdraw, R.id.zhifubaozhanghao));
        String over = text(withdraw, R.id.yuye);
        click(withdraw, R.id.zhifu_lin);
        type(withdraw, R.id.jine, "10");
        // quanbutixian_lin submits the withdrawal, while quanbutixian fills in the whole balance
        // (see withdrawalChecksMethodAmountAndRules).
        click(withdraw, R.id.quanbutixian_lin);
        awaitToast("提现申请已提交");
        assertTrue(withdraw.isFinishing());
        List<Map<String, Object>> requests = rowsOf("withdrawals", user.get("id"));
        Map<String, Object> last = requests.get(requests.size() - 1);
        // The amount is stored with two decimals ("10" becomes "10.00"). Choosing zhifu_lin
        // records type "1", whereas a WeChat account is type "0".
        assertEquals("10.00", last.get("money"));
        assertEquals("1", last.get("type"));
        assertEquals("提现审核中", last.get("status"));
        TixianchenggongActivity done = follow(withdraw, TixianchenggongActivity.class);
        click(done, R.id.tixian_lin);
        assertTrue(done.isFinishing());
        TixianActivty again = openWithdraw();
        // BigDecimal keeps the scale of the balance: if over were "50.00", subtracting TEN gives
        // "40.00", which is the string the page must show.
        assertEquals(new java.math.BigDecimal(over).subtract(java.math.BigDecimal.TEN).toPlainString(), text(again, R.id.yuye));
    }

    @Test
    public void withdrawalChecksMethodAmountAndRules() {
        Map<String, Object> user = signIn("13800000001");
        // The count is taken first so the end of the test can prove that no rejected attempt added
        // a request.
        int before = rowsOf("withdrawals", user.get("id")).size();
        TixianActivty withdraw = openWithdraw();
        click(withdraw, R.id.quanbutixian_lin);
        assertEquals("请选择提现方式", ShadowToast.getTextOfLatestToast());
        click(withdraw, R.id.weixin_lin);
        click(withdraw, R.id.quanbutixian_lin);
        assertEquals("请输入提现金额", ShadowToast.getTextOfLatestToast());
        click(withdraw, R.id.quanbutixian);
        // quanbutixian copies the balance shown in yuye into the amount field.
        assertEquals(text(withdraw, R.id.yuye), text(withdraw, R.id.jine));
        // 100000 is above the balance and gets the insufficient toast; 0.5 is under the 1-yuan
        // minimum. Both are rejected without finishing the page.
        type(withdraw, R.id.jine, "100000");
        click(withdraw, R.id.quanbutixian_lin);
        awaitToast("可提现金额不足");
        type(withdraw, R.id.jine, "0.5");
        click(withdraw, R.id.quanbutixian_lin);
        awaitToast("单笔提现金额不低于1元");
        assertFalse(withdraw.isFinishing());
        assertEquals(before, rowsOf("withdrawals", user.get("id")).size());

        signIn("13700000301");
        TixianActivty noAccount = openWithdraw();
        // "添加" shows this account has no WeChat payout account, so choosing WeChat and submitting
        // is refused with a toast.
        assertEquals("添加", text(noAccount, R.id.weixin));
        click(noAccount, R.id.weixin_lin);
        type(noAccount, R.id.jine, "5");
        click(noAccount, R.id.quanbutixian_lin);
        assertEquals("微信未设置不能选择", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void rulesPageAndWithdrawalHistory() {
        signIn("13800000001");
        TixianActivty withdraw = openWithdraw();
        click(withdraw, R.id.guize1);
        TixianguizeActivity rules = follow(withdraw, TixianguizeActivity.class);
        WebView page = rules.findViewById(R.id.fullWebView);
        // The shadow records loadDataWithBaseURL, and the rules HTML arrives asynchronously, so
        // the test waits for a recorded call.
        await(() -> shadowOf(page).getLastLoadDataWithBaseURL() != null);
        assertTrue(shadowOf(page).getLastLoadDataWithBaseURL().data.contains("单笔提现金额不低于1元"));

        click(withdraw, R.id.base_right_text);
        TixianminxiActivity history = follow(withdraw, TixianminxiActivity.class);
        await(() -> shown(list(history)).contains("已到账"));
        List<String> rows = shown(list(history));
        assertTrue(rows.containsAll(List.of("提现到微信 ￥20.00", "提现审核中", "提现到支付宝 ￥30.00", "2024-05-10 10:00")));
        // Each history row shows three texts, so rows.size() / 3 - 1 is the last row's position (9
        // texts give position 2). That row is the arrived one, whose status is coloured #43A047.
        RecyclerView.ViewHolder arrived = list(history).findViewHolderForAdapterPosition(rows.size() / 3 - 1);
        assertEquals(Color.parseColor("#43A047"), ((TextView) arrived.itemView.findViewById(R.id.zhucezhong)).getCurrentTextColor());
        drag(history.findViewById(R.id.refreshLayout), -300);
        awaitToast("没有更多数据了");

        signIn("13700000302");
        TixianActivty empty = openWithdraw();
        click(empty, R.id.base_right_text);
        TixianminxiActivity none = follow(empty, TixianminxiActivity.class);
        await(() -> none.findViewById(R.id.wu).getVisibility() == View.VISIBLE);
    }

    // ---- payout accounts ----

    private static void fillAccount(Activity form, String name, String account, String phone) {
        type(form, R.id.name, name);
        type(form, R.id.zhanghao, account);
        type(form, R.id.shoujihoa, phone);
    }

    @Test
    public void addsWechatAccountWithCode() {
        Map<String, Object> user = signIn("13700000401");
        TixianActivty withdraw = openWithdraw();
        click(withdraw, R.id.xiugai_view);
        // For an account without a WeChat entry, the form opens in add mode, as its title "添加微信"
        // shows.
        EditWeixinActivity form = follow(withdraw, EditWeixinActivity.class);
        assertEquals("添加微信", text(form, R.id.base_title));
        fillAccount(form, "李四", "lisi_wx", "13700000401");
        click(form, R.id.code_send);
        awaitToast("验证码已发送");
        assertTrue(text(form, R.id.code_send).startsWith("重新发送"));
        // captchaFor gives the code the server issued to this phone number when code_send was
        // clicked.
        type(form, R.id.code, server.captchaFor("13700000401"));
        click(form, R.id.tianjia);
        awaitToast("保存成功");
        assertTrue(form.isFinishing());
        List<Map<String, Object>> accounts = rowsOf("pay_accounts", user.get("id"));
        assertEquals(1, accounts.size());
        assertEquals("0", accounts.get(0).get("type"));
        assertEquals("lisi_wx", accounts.get(0).get("account_num"));
        TixianActivty again = openWithdraw();
        assertEquals("修改", text(again, R.id.weixin));
        assertEquals("lisi_wx", text(again, R.id.wvzhanghao));
    }

    @Test
    public void editsAlipayAccountAfterChecks() {
        signIn("13800000001");
        TixianActivty withdraw = openWithdraw();
        click(withdraw, R.id.xiugai_zhifubao);
        EditZhifubaoActivity form = follow(withdraw, EditZhifubaoActivity.class);
        assertEquals("修改支付宝", text(form, R.id.base_title));
        Object saved = server.row("pay_accounts", 2).get("account_num");
        await(() -> text(form, R.id.zhanghao).length() > 0);
        assertEquals(saved, text(form, R.id.zhanghao));
        assertEquals("张三", text(form, R.id.name));
        assertEquals("13800000001", text(form, R.id.shoujihoa));

        type(form, R.id.name, "");
        click(form, R.id.tianjia);
        assertEquals("请输入姓名", ShadowToast.getTextOfLatestToast());
        // "1380000" has only seven digits, so sending the code is refused before any request; the
        // expected toast keeps its trailing space.
        fillAccount(form, "张三", "zhang.san@alipay.example", "1380000");
        click(form, R.id.code_send);
        assertEquals("手机号格式错误 请重新输入 ", ShadowToast.getTextOfLatestToast());
        type(form, R.id.shoujihoa, "13800000001");
        // The save checks the name first, then an empty code.
        click(form, R.id.tianjia);
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
        click(form, R.id.code_send);
        awaitToast("验证码已发送");
        String code = server.captchaFor("13800000001");
        // Whichever code was issued, this types a different one, so the save must fail.
        type(form, R.id.code, "0000".equals(code) ? "1111" : "0000");
        click(form, R.id.tianjia);
        awaitToast("验证码错误");
        assertFalse(form.isFinishing());
        // The failed save leaves the stored account number as it was.
        assertEquals(saved, server.row("pay_accounts", 2).get("account_num"));

        type(form, R.id.code, code);
        click(form, R.id.tianjia);
        awaitToast("保存成功");
        assertTrue(form.isFinishing());
        assertEquals("zhang.san@alipay.example", server.row("pay_accounts", 2).get("account_num"));
    }
}
