// Stand-in for the app's server: the wallet endpoints (coin balance, top-ups, withdrawals, payout accounts).
package standin;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Serves the wallet routes by registering one handler per path and answering each request from
 * tables held by the server object, which are seeded from /wallet-seed.json when the routes are
 * built. Every handler except ruleInfo first resolves the session user and fails with code -1 when
 * there is none. The coin balance is recomputed on each call: top-ups with status "1" plus type 1
 * coin logs, minus all other logs. The withdrawable sum is the wallet's earned amount less every
 * recorded withdrawal, cut down to two decimals. Top-up routes only insert unpaid orders with
 * status "0", and nothing here marks one paid. Lists come newest first, in pages of ten.
 */
final class WalletRoutes {
    private static final int PAGE_SIZE = 10;

    private final StandInServer s;

    WalletRoutes(StandInServer s) {
        this.s = s;
        s.seed("/wallet-seed.json");
    }

    void register(Map<String, StandInServer.Handler> h) {
        h.put("boxing/incomeExpenses", this::incomeExpenses);
        h.put("boxing/topupIndex", this::topupIndex);
        h.put("boxing/toupLog", this::topupLog);
        h.put("pay/topUp", this::alipayTopUp);
        h.put("wx_pay/topUp", this::wechatTopUp);
        h.put("boxing/withdrawData", this::withdrawData);
        h.put("boxing/withdraw", this::withdraw);
        h.put("boxing/withdrawLog", this::withdrawLog);
        h.put("boxing/ruleInfo", this::ruleInfo);
        h.put("boxing/getInfo", this::accountInfo);
        h.put("boxing/editAccount", this::editAccount);
    }

    /** The coin balance, the withdrawable sum and a page of the coin income (type 1) or spending (type 0). */
    private Object incomeExpenses(StandInServer.Req r) {
        Map<String, Object> user = s.user(r);
        if (user == null) {
            return StandInServer.fail(-1, StandInServer.SESSION_LOST);
        }
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> log : newestFirst(s.where("coin_logs", "user_id", user.get("id")))) {
            if (log.get("type").equals(r.param("type"))) {
                list.add(StandInServer.pick(log, "content", "create_time", "number"));
            }
        }
        Map<String, Object> str = new LinkedHashMap<>();
        str.put("coin", coin(user));
        str.put("over", over(user).toPlainString());
        str.put("list", StandInServer.page(list, r, PAGE_SIZE));
        return StandInServer.ok(str);
    }

    private Object topupIndex(StandInServer.Req r) {
        Map<String, Object> user = s.user(r);
        if (user == null) {
            return StandInServer.fail(-1, StandInServer.SESSION_LOST);
        }
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> option : s.rows("topup_options")) {
            list.add(StandInServer.pick(option, "id", "number", "android_money"));
        }
        Map<String, Object> str = new LinkedHashMap<>();
        str.put("coin", coin(user));
        str.put("list", list);
        return StandInServer.ok(str);
    }

    /** The paid top-ups, newest first. */
    private Object topupLog(StandInServer.Req r) {
        Map<String, Object> user = s.user(r);
        if (user == null) {
            return StandInServer.fail(-1, StandInServer.SESSION_LOST);
        }
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> topup : newestFirst(s.where("topups", "user_id", user.get("id")))) {
            if ("1".equals(topup.get("status"))) {
                Map<String, Object> row = StandInServer.pick(topup, "create_time", "money", "number");
                row.put("content", "充值" + topup.get("number") + "正心币");
                list.add(row);
            }
        }
        Map<String, Object> str = new LinkedHashMap<>();
        str.put("list", StandInServer.page(list, r, PAGE_SIZE));
        return StandInServer.ok(str);
    }

    private Object alipayTopUp(StandInServer.Req r) {
        Map<String, Object> user = s.user(r);
        if (user == null) {
            return StandInServer.fail(-1, StandInServer.SESSION_LOST);
        }
        Map<String, Object> topup = newTopup(user, r);
        if (topup == null) {
            return StandInServer.fail(1, "请选择充值金额");
        }
        // The Alipay app SDK expects a signed order string that carries fields such as app_id,
        // method, biz_content and sign. This string has none of these fields, so it cannot start a
        // real payment.
        return StandInServer.ok("out_trade_no=" + tradeNo(topup) + "&total_amount=" + topup.get("money")
                + "&subject=" + topup.get("number") + "正心币");
    }

    private Object wechatTopUp(StandInServer.Req r) {
        Map<String, Object> user = s.user(r);
        if (user == null) {
            return StandInServer.fail(-1, StandInServer.SESSION_LOST);
        }
        Map<String, Object> topup = newTopup(user, r);
        if (topup == null) {
            return StandInServer.fail(1, "请选择充值金额");
        }
        Map<String, Object> str = new LinkedHashMap<>();
        str.put("appid", "wxstandin");
        str.put("partnerid", "standin");
        str.put("prepayid", tradeNo(topup));
        str.put("noncestr", StandInServer.md5(tradeNo(topup)).substring(0, 16));
        str.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        // WeChat Pay's app SDK needs a package field of Sign=WXPay, which is absent here. It also
        // needs a sign built from the sorted key=value pairs and the merchant key. This sign is
        // instead an MD5 of the map's toString, and appid and partnerid are fixed, so WeChat would
        // refuse the request.
        str.put("sign", StandInServer.md5(str.toString()).toUpperCase());
        return StandInServer.ok(str);
    }

    /** An unpaid order for the chosen option, or null when the option doesn't exist. */
    private Map<String, Object> newTopup(Map<String, Object> user, StandInServer.Req r) {
        Map<String, Object> option = s.row("topup_options", r.param("boxing_money_id"));
        if (option == null) {
            return null;
        }
        Map<String, Object> topup = new LinkedHashMap<>();
        topup.put("user_id", user.get("id"));
        topup.put("option_id", option.get("id"));
        topup.put("number", option.get("number"));
        topup.put("money", option.get("android_money"));
        topup.put("status", "0");
        topup.put("create_time", now());
        return s.insert("topups", topup);
    }

    private static String tradeNo(Map<String, Object> topup) {
        return "TU" + topup.get("id");
    }

    /** The withdrawable sum and the latest WeChat and Alipay accounts (null when none). */
    private Object withdrawData(StandInServer.Req r) {
        Map<String, Object> user = s.user(r);
        if (user == null) {
            return StandInServer.fail(-1, StandInServer.SESSION_LOST);
        }
        Map<String, Object> str = new LinkedHashMap<>();
        str.put("over", over(user).toPlainString());
        str.put("wx", account(user, "0"));
        str.put("ali", account(user, "1"));
        return StandInServer.ok(str);
    }

    /** Records a withdrawal request to one of the user's accounts, within the rules and the withdrawable sum. */
    private Object withdraw(StandInServer.Req r) {
        Map<String, Object> user = s.user(r);
        if (user == null) {
            return StandInServer.fail(-1, StandInServer.SESSION_LOST);
        }
        Map<String, Object> account = s.row("pay_accounts", r.param("account_id"));
        if (account == null || !owns(user, account) || !account.get("type").equals(r.param("type"))) {
            return StandInServer.fail(1, "提现账户不存在");
        }
        BigDecimal money;
        try {
            money = new BigDecimal(r.param("money")).setScale(2, RoundingMode.DOWN);
        } catch (NumberFormatException e) {
            return StandInServer.fail(1, "请输入正确的提现金额");
        }
        String min = (String) s.rows("wallet_rules").get(0).get("min_money");
        if (money.compareTo(new BigDecimal(min)) < 0) {
            return StandInServer.fail(1, "单笔提现金额不低于" + min + "元");
        }
        if (money.compareTo(over(user)) > 0) {
            return StandInServer.fail(1, "可提现金额不足");
        }
        Map<String, Object> withdrawal = new LinkedHashMap<>();
        withdrawal.put("user_id", user.get("id"));
        withdrawal.put("account_id", account.get("id"));
        withdrawal.put("type", account.get("type"));
        withdrawal.put("money", money.toPlainString());
        withdrawal.put("content", ("0".equals(account.get("type")) ? "提现到微信 ￥" : "提现到支付宝 ￥") + money.toPlainString());
        withdrawal.put("status", "提现审核中");
        withdrawal.put("create_time", now());
        s.insert("withdrawals", withdrawal);
        return StandInServer.ok("提现申请已提交", null);
    }

    private Object withdrawLog(StandInServer.Req r) {
        Map<String, Object> user = s.user(r);
        if (user == null) {
            return StandInServer.fail(-1, StandInServer.SESSION_LOST);
        }
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> withdrawal : newestFirst(s.where("withdrawals", "user_id", user.get("id")))) {
            list.add(StandInServer.pick(withdrawal, "content", "create_time", "status"));
        }
        Map<String, Object> str = new LinkedHashMap<>();
        str.put("list", StandInServer.page(list, r, PAGE_SIZE));
        return StandInServer.ok(str);
    }

    private Object ruleInfo(StandInServer.Req r) {
        return StandInServer.ok(StandInServer.pick(s.rows("wallet_rules").get(0), "content"));
    }

    private Object accountInfo(StandInServer.Req r) {
        Map<String, Object> user = s.user(r);
        if (user == null) {
            return StandInServer.fail(-1, StandInServer.SESSION_LOST);
        }
        Map<String, Object> account = s.row("pay_accounts", r.param("account_id"));
        if (account == null || !owns(user, account)) {
            return StandInServer.fail(1, "提现账户不存在");
        }
        return StandInServer.ok(StandInServer.pick(account, "realname", "account_num", "mobile"));
    }

    /** Adds an account (no account_id) or changes the user's own one, once the code sent to the mobile matches. */
    private Object editAccount(StandInServer.Req r) {
        Map<String, Object> user = s.user(r);
        if (user == null) {
            return StandInServer.fail(-1, StandInServer.SESSION_LOST);
        }
        Map<String, Object> account = null;
        if (r.has("account_id")) {
            account = s.row("pay_accounts", r.param("account_id"));
            if (account == null || !owns(user, account)) {
                return StandInServer.fail(1, "提现账户不存在");
            }
        }
        String mobile = r.param("mobile");
        Map<String, Object> captcha = lastCaptcha(mobile);
        if (captcha == null || !captcha.get("code").equals(r.param("captcha"))) {
            return StandInServer.fail(1, "验证码错误");
        }
        s.rows("captchas").remove(captcha);
        if (account == null) {
            account = new LinkedHashMap<>();
            account.put("user_id", user.get("id"));
            account.put("type", r.param("type"));
            s.insert("pay_accounts", account);
        }
        account.put("realname", r.param("realname"));
        account.put("account_num", r.param("account_num"));
        account.put("mobile", mobile);
        return StandInServer.ok("保存成功", null);
    }

    private Map<String, Object> lastCaptcha(String phone) {
        List<Map<String, Object>> captchas = s.rows("captchas");
        for (int i = captchas.size() - 1; i >= 0; i--) {
            if (phone.equals(captchas.get(i).get("phone"))) {
                return captchas.get(i);
            }
        }
        return null;
    }

    /** The user's latest account of the type as {id, account_num}, or null. */
    private Map<String, Object> account(Map<String, Object> user, String type) {
        Map<String, Object> found = null;
        for (Map<String, Object> account : s.where("pay_accounts", "user_id", user.get("id"))) {
            if (type.equals(account.get("type"))) {
                found = StandInServer.pick(account, "id", "account_num");
            }
        }
        return found;
    }

    private static boolean owns(Map<String, Object> user, Map<String, Object> row) {
        return String.valueOf(user.get("id")).equals(String.valueOf(row.get("user_id")));
    }

    /** Coins: paid top-ups plus income less spending. */
    private long coin(Map<String, Object> user) {
        long coin = 0;
        for (Map<String, Object> topup : s.where("topups", "user_id", user.get("id"))) {
            if ("1".equals(topup.get("status"))) {
                coin += ((Number) topup.get("number")).longValue();
            }
        }
        for (Map<String, Object> log : s.where("coin_logs", "user_id", user.get("id"))) {
            long number = ((Number) log.get("number")).longValue();
            coin += "1".equals(log.get("type")) ? number : -number;
        }
        return coin;
    }

    /** The withdrawable sum: what the user earned less every withdrawal requested. */
    private BigDecimal over(Map<String, Object> user) {
        Map<String, Object> wallet = s.find("wallets", "user_id", user.get("id"));
        BigDecimal over = new BigDecimal(wallet == null ? "0" : (String) wallet.get("earned"));
        for (Map<String, Object> withdrawal : s.where("withdrawals", "user_id", user.get("id"))) {
            over = over.subtract(new BigDecimal((String) withdrawal.get("money")));
        }
        return over.setScale(2, RoundingMode.DOWN);
    }

    private static List<Map<String, Object>> newestFirst(List<Map<String, Object>> rows) {
        Collections.reverse(rows);
        return rows;
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date());
    }
}
