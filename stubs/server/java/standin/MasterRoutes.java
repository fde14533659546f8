// Stand-in for the app's server: the masters, their course lists, fan groups and disciple groups.
package standin;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Masters with their course categories and courses; a master's fan group, joined by paying (the
 * fans row stays unpaid until the payment is confirmed: only a test sets paid to 1); the disciple
 * group, joined by an application with a WeChat number; the fan groups the user is in and leaving one.
 */
final class MasterRoutes {
    private static final int PAGE_SIZE = 10;

    private final StandInServer s;

    MasterRoutes(StandInServer s) {
        this.s = s;
        s.seed("/master-seed.json");
    }

    void register(Map<String, StandInServer.Handler> h) {
        h.put("master/index", r -> s.signedIn(r, this::masters));
        h.put("master/detail", r -> s.signedIn(r, this::detail));
        h.put("master/masterDes", r -> s.signedIn(r, this::introduction));
        h.put("master/CourseList", r -> s.signedIn(r, this::courses));
        h.put("master/discipleList", r -> s.signedIn(r, (q, u) -> members(q, disciples(q.param("master_id")))));
        h.put("master/fansList", r -> s.signedIn(r, (q, u) -> members(q, paidFans(q.param("master_id")))));
        h.put("master/joinDisciple", r -> s.signedIn(r, this::joinDisciple));
        h.put("mster/joinFans", r -> s.signedIn(r, (q, u) -> joinFans(q, u, null)));
        h.put("pay/joinFans", r -> s.signedIn(r, (q, u) -> joinFans(q, u, false)));
        h.put("wx_pay/joinFans", r -> s.signedIn(r, (q, u) -> joinFans(q, u, true)));
        h.put("fansgroup/fansList", r -> s.signedIn(r, this::myGroups));
        h.put("fansgroup/leaveGroup", r -> s.signedIn(r, this::leaveGroup));
    }

    // ---- masters ----

    private Object masters(StandInServer.Req r, Map<String, Object> user) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> master : StandInServer.page(s.rows("masters"), r, PAGE_SIZE)) {
            list.add(StandInServer.pick(master, "id", "name", "avatar", "students"));
        }
        return StandInServer.ok(Map.of("list", list));
    }

    private Object detail(StandInServer.Req r, Map<String, Object> user) {
        Map<String, Object> master = s.row("masters", r.param("master_id"));
        if (master == null) {
            return StandInServer.fail(1, "名师不存在");
        }
        List<Map<String, Object>> category = new ArrayList<>();
        for (Map<String, Object> row : s.where("master_categories", "master_id", master.get("id"))) {
            Map<String, Object> item = StandInServer.pick(row, "id", "name");
            item.put("type", "0");
            category.add(item);
        }
        Map<String, Object> str = new LinkedHashMap<>();
        str.put("masterInfo", StandInServer.pick(master, "name", "avatar", "description", "students", "android_money"));
        str.put("category", category);
        str.put("fansCount", paidFans(master.get("id")).size());
        str.put("isFans", fanOf(user, master.get("id")) == null ? 0 : 1);
        str.put("isDisciple", discipleOf(user, master.get("id")) == null ? 0 : 1);
        return StandInServer.ok(str);
    }

    private Object introduction(StandInServer.Req r, Map<String, Object> user) {
        Map<String, Object> master = s.row("masters", r.param("master_id"));
        if (master == null) {
            return StandInServer.fail(1, "名师不存在");
        }
        return StandInServer.ok(StandInServer.pick(master, "name", "avatar", "cover_url", "description", "inherited"));
    }

    /** The master's courses in the category, latest update first. */
    private Object courses(StandInServer.Req r, Map<String, Object> user) {
        List<Map<String, Object>> all = new ArrayList<>();
        for (Map<String, Object> course : s.where("courses", "master_id", r.param("master_id"))) {
            if (StandInServer.same(course.get("master_category_id"), r.param("category_id"))) {
                all.add(course);
            }
        }
        all.sort((a, b) -> String.valueOf(b.get("update_time")).compareTo(String.valueOf(a.get("update_time"))));
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> course : StandInServer.page(all, r, PAGE_SIZE)) {
            list.add(StandInServer.pick(course, "id", "name", "cover_url", "play_num", "android_money", "watch_set",
                    "update_time"));
        }
        return StandInServer.ok(Map.of("list", list));
    }

    // ---- fan and disciple groups ----

    /** A page of the users of the rows, as avatar and nick name. */
    private Object members(StandInServer.Req r, List<Map<String, Object>> rows) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> row : StandInServer.page(rows, r, PAGE_SIZE)) {
            Map<String, Object> member = s.row("users", row.get("user_id"));
            if (member != null) {
                list.add(StandInServer.pick(member, "avatar", "nick_name"));
            }
        }
        return StandInServer.ok(Map.of("list", list));
    }

    /**
     * A fans row for the master, unpaid; with a pay way (wechat true or false) the answer is the
     * payment to make, else (the free join) a plain confirmation.
     */
    private Object joinFans(StandInServer.Req r, Map<String, Object> user, Boolean wechat) {
        Map<String, Object> master = s.row("masters", r.param("master_id"));
        if (master == null) {
            return StandInServer.fail(1, "名师不存在");
        }
        if (fanOf(user, master.get("id")) != null) {
            return StandInServer.fail(1, "您已是该名师的粉丝");
        }
        if (r.param("realname").trim().isEmpty()) {
            return StandInServer.fail(1, "请输入姓名");
        }
        if (!r.param("boxing_age").matches("\\d{1,3}")) {
            return StandInServer.fail(1, "请输入正确的拳龄");
        }
        Map<String, Object> fan = new LinkedHashMap<>();
        fan.put("user_id", user.get("id"));
        fan.put("master_id", master.get("id"));
        fan.put("realname", r.param("realname").trim());
        fan.put("boxing_age", r.param("boxing_age"));
        fan.put("paid", 0L);
        fan.put("create_time", now());
        s.insert("fans", fan);
        if (wechat == null) {
            return StandInServer.ok("已提交", null);
        }
        String tradeNo = "fans-" + fan.get("id");
        if (!wechat) {
            return StandInServer.ok("out_trade_no=" + tradeNo + "&total_amount=" + master.get("android_money")
                    + "&subject=" + master.get("name") + "粉丝群");
        }
        Map<String, Object> str = new LinkedHashMap<>();
        str.put("appid", "wxstandin");
        str.put("partnerid", "standin");
        str.put("prepayid", tradeNo);
        str.put("noncestr", StandInServer.md5(tradeNo).substring(0, 16));
        str.put("timestamp", "" + System.currentTimeMillis() / 1000);
        str.put("sign", StandInServer.md5(str.toString()));
        return StandInServer.ok(str);
    }

    private Object joinDisciple(StandInServer.Req r, Map<String, Object> user) {
        Map<String, Object> master = s.row("masters", r.param("master_id"));
        if (master == null) {
            return StandInServer.fail(1, "名师不存在");
        }
        if (discipleOf(user, master.get("id")) != null) {
            return StandInServer.fail(1, "您已是该名师的弟子");
        }
        if (r.param("realname").trim().isEmpty() || r.param("wx_number").trim().isEmpty()) {
            return StandInServer.fail(1, "请填写姓名和微信号");
        }
        Map<String, Object> disciple = new LinkedHashMap<>();
        disciple.put("user_id", user.get("id"));
        disciple.put("master_id", master.get("id"));
        disciple.put("realname", r.param("realname").trim());
        disciple.put("wx_number", r.param("wx_number").trim());
        disciple.put("create_time", now());
        s.insert("disciples", disciple);
        return StandInServer.ok("已加入弟子群", null);
    }

    /** The masters whose fan group the user has paid to join. */
    private Object myGroups(StandInServer.Req r, Map<String, Object> user) {
        List<Map<String, Object>> all = new ArrayList<>();
        for (Map<String, Object> fan : s.where("fans", "user_id", user.get("id"))) {
            Map<String, Object> master = s.row("masters", fan.get("master_id"));
            if (StandInServer.same(fan.get("paid"), 1) && master != null) {
                Map<String, Object> item = StandInServer.pick(master, "id", "name", "avatar");
                item.put("fans_num", paidFans(master.get("id")).size());
                all.add(item);
            }
        }
        return StandInServer.ok(Map.of("list", StandInServer.page(all, r, PAGE_SIZE)));
    }

    private Object leaveGroup(StandInServer.Req r, Map<String, Object> user) {
        Map<String, Object> fan = fanOf(user, r.param("master_id"));
        if (fan == null) {
            return StandInServer.fail(1, "您不在该粉丝群");
        }
        s.rows("fans").remove(fan);
        return StandInServer.ok("已退出粉丝群", null);
    }

    // ---- helpers ----

    private List<Map<String, Object>> paidFans(Object masterId) {
        List<Map<String, Object>> paid = new ArrayList<>();
        for (Map<String, Object> fan : s.where("fans", "master_id", masterId)) {
            if (StandInServer.same(fan.get("paid"), 1)) {
                paid.add(fan);
            }
        }
        return paid;
    }

    private List<Map<String, Object>> disciples(Object masterId) {
        return s.where("disciples", "master_id", masterId);
    }

    /** The user's paid fans row for the master, or null. */
    private Map<String, Object> fanOf(Map<String, Object> user, Object masterId) {
        for (Map<String, Object> fan : paidFans(masterId)) {
            if (StandInServer.same(fan.get("user_id"), user.get("id"))) {
                return fan;
            }
        }
        return null;
    }

    private Map<String, Object> discipleOf(Map<String, Object> user, Object masterId) {
        for (Map<String, Object> disciple : disciples(masterId)) {
            if (StandInServer.same(disciple.get("user_id"), user.get("id"))) {
                return disciple;
            }
        }
        return null;
    }

    private static String now() {
        return LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm"));
    }
}
