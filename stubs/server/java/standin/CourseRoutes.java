// Stand-in for the app's server: the course, membership, points and invite endpoints.
package standin;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Courses with chapters, comments and collects; course and membership orders (created unpaid;
 * only a test sets an order's status to 1, paid); a user's member level is that of the highest
 * paid membership; point tasks (a done task gives its points once, a daily one once a day),
 * sign-in, point records and courses redeemed with points; the
 * invitation code and the users who registered with it.
 */
final class CourseRoutes {
    private static final int PAGE_SIZE = 10;
    private static final String[] TERMS = {"android_month", "android_quarter", "android_years"};

    private final StandInServer s;

    CourseRoutes(StandInServer s) {
        this.s = s;
        s.seed("/courses-seed.json");
    }

    void register(Map<String, StandInServer.Handler> h) {
        h.put("course/detail", r -> s.signedIn(r, this::detail));
        h.put("course/commentList", r -> s.signedIn(r, this::comments));
        h.put("course/addComment", r -> s.signedIn(r, this::addComment));
        h.put("course/collect", r -> s.signedIn(r, this::collect));
        h.put("course/courseDes", r -> s.signedIn(r, this::courseDes));
        h.put("course/videoChapter", r -> s.signedIn(r, this::chapter));
        h.put("course/audioChapter", r -> s.signedIn(r, this::chapter));
        h.put("course/increasePlay", r -> s.signedIn(r, this::increasePlay));
        h.put("course/learnProgress", r -> s.signedIn(r, this::learnProgress));
        h.put("pay/buyCourse", r -> s.signedIn(r, (q, u) -> buyCourse(q, u, false)));
        h.put("wx_pay/buyCourse", r -> s.signedIn(r, (q, u) -> buyCourse(q, u, true)));
        h.put("member", r -> s.signedIn(r, this::members));
        h.put("pay/member", r -> s.signedIn(r, (q, u) -> buyMember(q, u, false)));
        h.put("wx_pay/member", r -> s.signedIn(r, (q, u) -> buyMember(q, u, true)));
        h.put("point", r -> s.signedIn(r, this::pointTasks));
        h.put("point/sign", r -> s.signedIn(r, this::sign));
        h.put("point/pointDetails", r -> s.signedIn(r, this::pointDetails));
        h.put("point/pointWelfare", r -> s.signedIn(r, this::welfare));
        h.put("point/pointChange", r -> s.signedIn(r, this::redeem));
        h.put("invite", r -> s.signedIn(r, (q, u) -> StandInServer.ok(Map.of("invitation_code", code(u)))));
        h.put("invite/ceremony", r -> s.signedIn(r, this::inviteRules));
        h.put("invite/registerLogs", r -> s.signedIn(r, this::registerLogs));
        h.put("Invite/PayLogs", r -> s.signedIn(r, this::payLogs));
    }

    // ---- courses ----

    private Object detail(StandInServer.Req r, Map<String, Object> user) {
        Map<String, Object> course = s.row("courses", r.param("id"));
        if (course == null) {
            return StandInServer.fail(1, "课程不存在");
        }
        Map<String, Object> str = new LinkedHashMap<>();
        str.put("course", StandInServer.pick(course, "id", "name", "description", "cover_url", "type",
                "watch_set", "mem_level", "android_money"));
        str.put("chapterList", chapterList(course.get("id")));
        Map<String, Object> userInfo = userInfo(user, course);
        userInfo.put("is_collect", collectOf(user, course.get("id")) == null ? 0 : 1);
        str.put("userInfo", userInfo);
        return StandInServer.ok(str);
    }

    /** What the user may do with the course: bought, redeemed with points, member level. */
    private Map<String, Object> userInfo(Map<String, Object> user, Map<String, Object> course) {
        Map<String, Object> info = new LinkedHashMap<>();
        boolean bought = false;
        for (Map<String, Object> order : paidOrders(user)) {
            bought |= "course".equals(order.get("kind")) && StandInServer.same(order.get("course_id"), course.get("id"));
        }
        info.put("is_buy", bought ? 1 : 0);
        info.put("is_exchange", exchangeOf(user, course.get("id")) == null ? 0 : 1);
        int level = memberLevel(user);
        info.put("user_type", level < 0 ? 0 : 1);
        info.put("mem_level", Math.max(level, 0));
        return info;
    }

    private List<Map<String, Object>> chapterList(Object courseId) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> chapter : s.where("chapters", "course_id", courseId)) {
            list.add(StandInServer.pick(chapter, "id", "name", "duration", "play_num"));
        }
        return list;
    }

    private Object comments(StandInServer.Req r, Map<String, Object> user) {
        List<Map<String, Object>> all = s.where("course_comments", "course_id", r.param("course_id"));
        all.sort(Comparator.comparing(c -> -((Number) c.get("id")).longValue()));
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> comment : StandInServer.page(all, r, PAGE_SIZE)) {
            Map<String, Object> item = StandInServer.pick(comment, "id", "content", "create_time");
            Map<String, Object> author = s.row("users", comment.get("user_id"));
            item.put("user_info", StandInServer.pick(author, "avatar", "nick_name"));
            list.add(item);
        }
        Map<String, Object> str = new LinkedHashMap<>();
        str.put("count", all.size());
        str.put("list", list);
        return StandInServer.ok(str);
    }

    private Object addComment(StandInServer.Req r, Map<String, Object> user) {
        if (s.row("courses", r.param("course_id")) == null) {
            return StandInServer.fail(1, "课程不存在");
        }
        if (r.param("content").trim().isEmpty()) {
            return StandInServer.fail(1, "评论内容不能为空");
        }
        Map<String, Object> comment = new LinkedHashMap<>();
        comment.put("course_id", Long.parseLong(r.param("course_id")));
        comment.put("user_id", user.get("id"));
        comment.put("content", r.param("content"));
        comment.put("create_time", now());
        s.insert("course_comments", comment);
        return StandInServer.ok("评论成功", null);
    }

    private Object collect(StandInServer.Req r, Map<String, Object> user) {
        if (s.row("courses", r.param("course_id")) == null) {
            return StandInServer.fail(1, "课程不存在");
        }
        Map<String, Object> collect = collectOf(user, r.param("course_id"));
        if (collect != null) {
            s.rows("collects").remove(collect);
            return StandInServer.ok("取消收藏", null);
        }
        collect = new LinkedHashMap<>();
        collect.put("user_id", user.get("id"));
        collect.put("course_id", Long.parseLong(r.param("course_id")));
        collect.put("create_time", now());
        s.insert("collects", collect);
        return StandInServer.ok("收藏成功", null);
    }

    private Object courseDes(StandInServer.Req r, Map<String, Object> user) {
        Map<String, Object> course = s.row("courses", r.param("course_id"));
        return course == null ? StandInServer.fail(1, "课程不存在") : StandInServer.ok(course.get("details"));
    }

    /** One chapter to play with its course's chapters, for video and audio courses alike. */
    private Object chapter(StandInServer.Req r, Map<String, Object> user) {
        Map<String, Object> chapter = s.row("chapters", r.param("id"));
        if (chapter == null) {
            return StandInServer.fail(1, "章节不存在");
        }
        Map<String, Object> course = s.row("courses", chapter.get("course_id"));
        Map<String, Object> str = new LinkedHashMap<>();
        str.put("chapterInfo", StandInServer.pick(chapter, "id", "name", "duration", "play_num", "video_address"));
        str.put("chapterList", chapterList(course.get("id")));
        str.put("courseInfo", StandInServer.pick(course, "id", "android_money", "cover_url", "mem_level",
                "try_time", "watch_set"));
        str.put("userInfo", userInfo(user, course));
        return StandInServer.ok(str);
    }

    private Object increasePlay(StandInServer.Req r, Map<String, Object> user) {
        Map<String, Object> chapter = s.row("chapters", r.param("chapter_id"));
        if (chapter == null) {
            return StandInServer.fail(1, "章节不存在");
        }
        chapter.put("play_num", ((Number) chapter.get("play_num")).longValue() + 1);
        return chapters(chapter);
    }

    /** Keeps the user's last chapter of the course, with the time it was played. */
    private Object learnProgress(StandInServer.Req r, Map<String, Object> user) {
        Map<String, Object> chapter = s.row("chapters", r.param("chapter_id"));
        if (chapter == null) {
            return StandInServer.fail(1, "章节不存在");
        }
        Map<String, Object> progress = null;
        for (Map<String, Object> row : s.where("learn_progress", "user_id", user.get("id"))) {
            if (StandInServer.same(row.get("course_id"), chapter.get("course_id"))) {
                progress = row;
            }
        }
        if (progress == null) {
            progress = new LinkedHashMap<>();
            progress.put("user_id", user.get("id"));
            progress.put("course_id", chapter.get("course_id"));
            s.insert("learn_progress", progress);
        }
        progress.put("chapter_id", chapter.get("id"));
        progress.put("update_time", now());
        return chapters(chapter);
    }

    private Object chapters(Map<String, Object> chapter) {
        return StandInServer.ok(Map.of("chapterList", chapterList(chapter.get("course_id"))));
    }

    private Map<String, Object> collectOf(Map<String, Object> user, Object courseId) {
        for (Map<String, Object> row : s.where("collects", "user_id", user.get("id"))) {
            if (StandInServer.same(row.get("course_id"), courseId)) {
                return row;
            }
        }
        return null;
    }

    // ---- orders and membership ----

    private Object buyCourse(StandInServer.Req r, Map<String, Object> user, boolean wechat) {
        Map<String, Object> course = s.row("courses", r.param("course_id"));
        if (course == null || !StandInServer.same(course.get("watch_set"), 2)) {
            return StandInServer.fail(1, "该课程无需购买");
        }
        if (((Number) userInfo(user, course).get("is_buy")).intValue() == 1) {
            return StandInServer.fail(1, "您已购买该课程");
        }
        Map<String, Object> order = order(user, "course", course.get("android_money"), wechat);
        order.put("course_id", course.get("id"));
        return payAnswer(order, "课程：" + course.get("name"));
    }

    private Object members(StandInServer.Req r, Map<String, Object> user) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> member : s.rows("members")) {
            list.add(StandInServer.pick(member, "id", "name", TERMS[0], TERMS[1], TERMS[2]));
        }
        return StandInServer.ok(Map.of("list", list));
    }

    private Object buyMember(StandInServer.Req r, Map<String, Object> user, boolean wechat) {
        Map<String, Object> member = s.row("members", r.param("member_id"));
        String term = r.param("level_type");
        if (member == null || !term.matches("[012]")) {
            return StandInServer.fail(1, "请选择会员等级和开通年限");
        }
        Map<String, Object> order = order(user, "member", member.get(TERMS[Integer.parseInt(term)]), wechat);
        order.put("member_id", member.get("id"));
        order.put("level_type", Long.parseLong(term));
        return payAnswer(order, "会员：" + member.get("name"));
    }

    /** A new unpaid order of the user. */
    private Map<String, Object> order(Map<String, Object> user, String kind, Object money, boolean wechat) {
        Map<String, Object> order = new LinkedHashMap<>();
        order.put("user_id", user.get("id"));
        order.put("kind", kind);
        order.put("money", money);
        order.put("pay_way", wechat ? "wechat" : "alipay");
        order.put("status", 0L);
        order.put("create_time", now());
        s.insert("orders", order);
        order.put("order_sn", "TJ" + System.currentTimeMillis() + order.get("id"));
        return order;
    }

    /** Alipay takes an order string; WeChat the fields of its pay request. */
    private Object payAnswer(Map<String, Object> order, String subject) {
        // This order string has only three unsigned fields, unlike a real Alipay app-pay order
        // string, which carries app_id, biz_content and a sign made with the merchant's key.
        if ("alipay".equals(order.get("pay_way"))) {
            return StandInServer.ok("out_trade_no=" + order.get("order_sn") + "&total_amount=" + order.get("money")
                    + "&subject=" + subject);
        }
        Map<String, Object> str = new LinkedHashMap<>();
        // The appid and partnerid are fixed, the package field that WeChat Pay's app request
        // carries is left out, and the sign is an MD5 of the order number and money rather than
        // WeChat's signature over the sorted fields with the merchant key.
        str.put("appid", "wx-stand-in");
        str.put("partnerid", "stand-in");
        str.put("prepayid", order.get("order_sn"));
        str.put("noncestr", StandInServer.md5(String.valueOf(order.get("order_sn"))).substring(0, 16));
        str.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        str.put("sign", StandInServer.md5(order.get("order_sn") + "|" + order.get("money")));
        return StandInServer.ok(str);
    }

    private List<Map<String, Object>> paidOrders(Map<String, Object> user) {
        List<Map<String, Object>> paid = new ArrayList<>();
        for (Map<String, Object> order : s.where("orders", "user_id", user.get("id"))) {
            if (StandInServer.same(order.get("status"), 1)) {
                paid.add(order);
            }
        }
        return paid;
    }

    /** The level (0 gold, 1 platinum, 2 diamond) of the user's highest paid membership; -1 for none. */
    private int memberLevel(Map<String, Object> user) {
        int level = -1;
        for (Map<String, Object> order : paidOrders(user)) {
            if ("member".equals(order.get("kind"))) {
                level = Math.max(level, ((Number) s.row("members", order.get("member_id")).get("level")).intValue());
            }
        }
        return level;
    }

    // ---- points ----

    private Object pointTasks(StandInServer.Req r, Map<String, Object> user) {
        Map<String, Object> str = new LinkedHashMap<>();
        for (Map.Entry<String, Boolean> done : doneTasks(user).entrySet()) {
            str.put(done.getKey(), task(done.getKey(), done.getValue()));
        }
        str.put("user_point", user.get("user_point"));
        return StandInServer.ok(str);
    }

    /** Which point tasks the user has done; a done task gives its points once, a daily one once a day. */
    private Map<String, Boolean> doneTasks(Map<String, Object> user) {
        int level = memberLevel(user);
        boolean watched = false;
        for (Map<String, Object> progress : s.where("learn_progress", "user_id", user.get("id"))) {
            watched |= String.valueOf(progress.get("update_time")).startsWith(today());
        }
        Map<String, Boolean> done = new LinkedHashMap<>();
        done.put("sign_in", !logs(user, "sign_in", today()).isEmpty());
        done.put("watch_course", watched);
        done.put("share_course", !logs(user, "share_course", today()).isEmpty());
        done.put("open_gold", level >= 0);
        done.put("open_platinum", level >= 1);
        done.put("open_diamond", level >= 2);
        done.put("invite_news_user", !s.where("users", "invited_by", code(user)).isEmpty());
        for (Map<String, Object> task : s.rows("point_tasks")) {
            String name = (String) task.get("task");
            String day = StandInServer.same(task.get("daily"), 1) ? today() : "";
            if (done.get(name) && logs(user, name, day).isEmpty()) {
                addPoints(user, name, (String) task.get("title"), ((Number) task.get("point")).longValue());
            }
        }
        return done;
    }

    private Map<String, Object> task(String name, boolean done) {
        Map<String, Object> task = new LinkedHashMap<>();
        task.put("is_carry", done);
        task.put("point", s.find("point_tasks", "task", name).get("point"));
        return task;
    }

    /** The user's point records for the task from the day ("" for any day). */
    private List<Map<String, Object>> logs(Map<String, Object> user, String task, String day) {
        List<Map<String, Object>> found = new ArrayList<>();
        for (Map<String, Object> log : s.where("point_logs", "user_id", user.get("id"))) {
            if (task.equals(log.get("task")) && String.valueOf(log.get("create_time")).startsWith(day)) {
                found.add(log);
            }
        }
        return found;
    }

    private Object sign(StandInServer.Req r, Map<String, Object> user) {
        if (!logs(user, "sign_in", today()).isEmpty()) {
            return StandInServer.fail(1, "今天已经签到过了");
        }
        Map<String, Object> task = s.find("point_tasks", "task", "sign_in");
        Number point = (Number) task.get("point");
        addPoints(user, "sign_in", (String) task.get("title"), point.longValue());
        return StandInServer.ok("签到成功，积分+" + point, null);
    }

    /** Records a change of the user's points (negative: spent) and applies it. */
    private void addPoints(Map<String, Object> user, String task, String title, long point) {
        Map<String, Object> log = new LinkedHashMap<>();
        log.put("user_id", user.get("id"));
        log.put("task", task);
        log.put("hash_table", title);
        log.put("point", Math.abs(point));
        log.put("type", point >= 0 ? 0L : 1L);
        log.put("create_time", now());
        s.insert("point_logs", log);
        user.put("user_point", ((Number) user.get("user_point")).longValue() + point);
    }

    private Object pointDetails(StandInServer.Req r, Map<String, Object> user) {
        doneTasks(user);
        List<Map<String, Object>> all = s.where("point_logs", "user_id", user.get("id"));
        all.sort(Comparator.comparing(c -> -((Number) c.get("id")).longValue()));
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> log : StandInServer.page(all, r, PAGE_SIZE)) {
            list.add(StandInServer.pick(log, "id", "hash_table", "point", "type", "create_time"));
        }
        return StandInServer.ok(Map.of("list", list));
    }

    /** Courses to redeem with points; id is the course's. */
    private Object welfare(StandInServer.Req r, Map<String, Object> user) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> item : StandInServer.page(s.rows("point_welfare"), r, PAGE_SIZE)) {
            Map<String, Object> course = s.row("courses", item.get("course_id"));
            Map<String, Object> entry = StandInServer.pick(course, "id", "name", "cover_url");
            entry.put("points", item.get("points"));
            entry.put("is_change", exchangeOf(user, course.get("id")) != null);
            list.add(entry);
        }
        return StandInServer.ok(Map.of("list", list));
    }

    private Object redeem(StandInServer.Req r, Map<String, Object> user) {
        Map<String, Object> item = s.find("point_welfare", "course_id", r.param("id"));
        if (item == null) {
            return StandInServer.fail(1, "该课程不能兑换");
        }
        if (exchangeOf(user, item.get("course_id")) != null) {
            return StandInServer.fail(1, "您已经兑换过了");
        }
        doneTasks(user);
        long points = ((Number) item.get("points")).longValue();
        if (((Number) user.get("user_point")).longValue() < points) {
            return StandInServer.fail(1, "积分不足");
        }
        Map<String, Object> exchange = new LinkedHashMap<>();
        exchange.put("user_id", user.get("id"));
        exchange.put("course_id", item.get("course_id"));
        exchange.put("create_time", now());
        s.insert("exchanges", exchange);
        addPoints(user, "exchange", "兑换课程：" + s.row("courses", item.get("course_id")).get("name"), -points);
        return StandInServer.ok("兑换成功", Map.of("list", List.of()));
    }

    private Map<String, Object> exchangeOf(Map<String, Object> user, Object courseId) {
        for (Map<String, Object> row : s.where("exchanges", "user_id", user.get("id"))) {
            if (StandInServer.same(row.get("course_id"), courseId)) {
                return row;
            }
        }
        return null;
    }

    // ---- invite ----

    /** The user's invitation code, made from the user's id. */
    private static String code(Map<String, Object> user) {
        return String.format("TJ%06d", ((Number) user.get("id")).longValue());
    }

    private Object inviteRules(StandInServer.Req r, Map<String, Object> user) {
        return StandInServer.ok(StandInServer.pick(s.rows("invite_rules").get(0), "user_invite_rule", "member_invite_rule"));
    }

    /** Users who registered with the code, newest first; create_time in seconds. */
    private Object registerLogs(StandInServer.Req r, Map<String, Object> user) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> invitee : StandInServer.page(invitees(r), r, PAGE_SIZE)) {
            list.add(StandInServer.pick(invitee, "phone", "create_time"));
        }
        return StandInServer.ok(Map.of("list", list));
    }

    /** Invitees with a paid order, at the time of their first one. */
    private Object payLogs(StandInServer.Req r, Map<String, Object> user) {
        List<Map<String, Object>> paid = new ArrayList<>();
        for (Map<String, Object> invitee : invitees(r)) {
            List<Map<String, Object>> orders = paidOrders(invitee);
            if (!orders.isEmpty()) {
                Map<String, Object> item = StandInServer.pick(invitee, "phone");
                item.put("create_time", orders.get(0).get("create_time"));
                paid.add(item);
            }
        }
        return StandInServer.ok(Map.of("list", StandInServer.page(paid, r, PAGE_SIZE)));
    }

    private List<Map<String, Object>> invitees(StandInServer.Req r) {
        List<Map<String, Object>> all = s.where("users", "invited_by", r.param("invitation_code"));
        all.sort(Comparator.comparing(u -> -((Number) u.get("create_time")).longValue()));
        return all;
    }

    // ---- helpers ----

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    private static String today() {
        return now().substring(0, 10);
    }
}
