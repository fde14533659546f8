// Stand-in for the app's server: the school endpoints (各地学堂 lists and pages, student enrolment, reviews, race sign-up).
package standin;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class SchoolRoutes {
    private static final int PAGE_SIZE = 10;
    private final StandInServer s;

    SchoolRoutes(StandInServer s) {
        this.s = s;
        s.seed("/school-seed.json");
    }

    void register(Map<String, StandInServer.Handler> h) {
        h.put("school/getOneLevelSchool", this::levels);
        h.put("school", this::schools);
        h.put("school/detail", this::detail);
        h.put("school/organ", r -> schoolList(r, "school_organ", "avatar", "name", "job"));
        h.put("school/race", r -> schoolList(r, "school_races", "id", "title", "cover_url", "start_time", "end_time", "address"));
        h.put("school/member", this::members);
        h.put("school/comment", this::comments);
        h.put("school/IsCanMark", this::canMark);
        h.put("school/addMember", this::addMember);
        h.put("school/addComment", this::addComment);
        h.put("school/project", this::projects);
        h.put("pay/race", r -> order(r, "alipay"));
        h.put("wx_pay/race", r -> order(r, "wechat"));
    }

    /** A user_id that names no live session: the app's stored session went stale. */
    private boolean stale(StandInServer.Req r) {
        String userId = r.param("user_id");
        return !userId.isEmpty() && !userId.equals("null") && s.user(r) == null;
    }

    private static Map<String, Object> page(List<Map<String, Object>> rows, StandInServer.Req r) {
        Map<String, Object> str = new LinkedHashMap<>();
        str.put("list", StandInServer.page(rows, r, PAGE_SIZE));
        return str;
    }

    /** The first-level schools, in the code/data form. */
    private Object levels(StandInServer.Req r) {
        List<Map<String, Object>> data = new ArrayList<>();
        for (Map<String, Object> level : s.rows("school_levels")) {
            data.add(StandInServer.pick(level, "id", "name"));
        }
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("code", 0);
        answer.put("data", data);
        return answer;
    }

    /** The schools of a category, best average review first. The list has no errcode to read, so no session check. */
    private Object schools(StandInServer.Req r) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> school : s.where("schools", "category_id", r.param("category_id"))) {
            Map<String, Object> row = StandInServer.pick(school, "id", "name", "description", "cover_url");
            row.put("score", String.format("%.1f", score(school.get("id"))));
            list.add(row);
        }
        list.sort(Comparator.comparing((Map<String, Object> row) -> Double.parseDouble((String) row.get("score"))).reversed());
        return StandInServer.ok(page(list, r));
    }

    private double score(Object schoolId) {
        List<Map<String, Object>> comments = s.where("school_comments", "school_id", schoolId);
        double sum = 0;
        for (Map<String, Object> comment : comments) {
            sum += Double.parseDouble(comment.get("level").toString());
        }
        return comments.isEmpty() ? 0 : sum / comments.size();
    }

    private Object detail(StandInServer.Req r) {
        if (stale(r)) {
            return StandInServer.fail(-1, StandInServer.SESSION_LOST);
        }
        Map<String, Object> school = s.row("schools", r.param("id"));
        if (school == null) {
            return StandInServer.fail(1, "学堂不存在");
        }
        Map<String, Object> str = StandInServer.pick(school, "name", "description", "cover_url", "address", "phone",
                "latitude", "longitude", "course", "style");
        List<Map<String, Object>> hero = new ArrayList<>();
        for (Map<String, Object> row : s.where("school_heroes", "school_id", school.get("id"))) {
            hero.add(StandInServer.pick(row, "avatar", "name", "project"));
        }
        str.put("hero", hero);
        return StandInServer.ok(str);
    }

    /** One page of a table's rows that belong to the school named by id. */
    private Object schoolList(StandInServer.Req r, String table, String... columns) {
        if (stale(r)) {
            return StandInServer.fail(-1, StandInServer.SESSION_LOST);
        }
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> row : s.where(table, "school_id", r.param("id"))) {
            list.add(StandInServer.pick(row, columns));
        }
        return StandInServer.ok(page(list, r));
    }

    private Object members(StandInServer.Req r) {
        if (stale(r)) {
            return StandInServer.fail(-1, StandInServer.SESSION_LOST);
        }
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> member : s.where("school_members", "school_id", r.param("id"))) {
            list.add(StandInServer.pick(s.row("users", member.get("user_id")), "avatar", "nick_name"));
        }
        return StandInServer.ok(page(list, r));
    }

    /** The reviews, newest first, and whether the signed-in user may add one. */
    private Object comments(StandInServer.Req r) {
        if (stale(r)) {
            return StandInServer.fail(-1, StandInServer.SESSION_LOST);
        }
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> comment : s.where("school_comments", "school_id", r.param("id"))) {
            Map<String, Object> row = StandInServer.pick(s.row("users", comment.get("user_id")), "avatar", "nick_name");
            row.putAll(StandInServer.pick(comment, "content", "create_time", "level"));
            list.add(row);
        }
        Collections.reverse(list);
        Map<String, Object> str = page(list, r);
        str.put("is_comment", mayReview(s.user(r), r.param("id")));
        return StandInServer.ok(str);
    }

    /** A student of the school who has not reviewed it yet. */
    private boolean mayReview(Map<String, Object> user, Object schoolId) {
        return user != null && member(user, schoolId) != null && review(user, schoolId) == null;
    }

    private Map<String, Object> member(Map<String, Object> user, Object schoolId) {
        for (Map<String, Object> row : s.where("school_members", "school_id", schoolId)) {
            if (String.valueOf(row.get("user_id")).equals(String.valueOf(user.get("id")))) {
                return row;
            }
        }
        return null;
    }

    private Map<String, Object> review(Map<String, Object> user, Object schoolId) {
        for (Map<String, Object> row : s.where("school_comments", "school_id", schoolId)) {
            if (String.valueOf(row.get("user_id")).equals(String.valueOf(user.get("id")))) {
                return row;
            }
        }
        return null;
    }

    /** code/data form: the request is one JSON string in the data field (mark_uid, mark_school_id). */
    private Object canMark(StandInServer.Req r) {
        JsonObject data = JsonParser.parseString(r.param("data")).getAsJsonObject();
        String userId = data.has("mark_uid") ? data.get("mark_uid").getAsString() : "";
        String schoolId = data.has("mark_school_id") ? data.get("mark_school_id").getAsString() : "";
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("code", mayReview(s.row("users", userId), schoolId) ? 1 : 0);
        return answer;
    }

    private Object addMember(StandInServer.Req r) {
        Map<String, Object> user = s.user(r);
        if (user == null) {
            return StandInServer.fail(-1, StandInServer.SESSION_LOST);
        }
        if (s.row("schools", r.param("id")) == null) {
            return StandInServer.fail(1, "学堂不存在");
        }
        if (member(user, r.param("id")) != null) {
            return StandInServer.fail(1, "您已是该学堂的学员");
        }
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("school_id", Long.parseLong(r.param("id")));
        row.put("user_id", user.get("id"));
        row.put("name", r.param("name"));
        row.put("sex", r.param("sex"));
        row.put("phone", r.param("phone"));
        s.insert("school_members", row);
        return StandInServer.ok("登记成功", null);
    }

    private Object addComment(StandInServer.Req r) {
        Map<String, Object> user = s.user(r);
        if (user == null) {
            return StandInServer.fail(-1, StandInServer.SESSION_LOST);
        }
        if (member(user, r.param("id")) == null) {
            return StandInServer.fail(1, "登记为学堂学员后才能评价");
        }
        if (review(user, r.param("id")) != null) {
            return StandInServer.fail(1, "您已评价过该学堂");
        }
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("school_id", Long.parseLong(r.param("id")));
        row.put("user_id", user.get("id"));
        row.put("level", r.param("level"));
        row.put("content", r.param("content"));
        row.put("create_time", System.currentTimeMillis() / 1000);
        s.insert("school_comments", row);
        return StandInServer.ok("评价成功", null);
    }

    /** A race's fee and projects; is_sign marks those the user has paid for. */
    private Object projects(StandInServer.Req r) {
        Map<String, Object> user = s.user(r);
        if (user == null) {
            return StandInServer.fail(-1, StandInServer.SESSION_LOST);
        }
        Map<String, Object> race = s.row("school_races", r.param("race_id"));
        if (race == null) {
            return StandInServer.fail(1, "赛事不存在");
        }
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> project : s.where("race_projects", "race_id", race.get("id"))) {
            Map<String, Object> row = StandInServer.pick(project, "id", "name");
            row.put("is_sign", paidSignup(user, project) != null);
            row.put("xuan", "0");
            list.add(row);
        }
        Map<String, Object> str = new LinkedHashMap<>();
        str.put("cost", race.get("cost"));
        str.put("list", list);
        return StandInServer.ok(str);
    }

    private Map<String, Object> paidSignup(Map<String, Object> user, Map<String, Object> project) {
        for (Map<String, Object> row : s.where("race_signups", "project_id", project.get("id"))) {
            if (Boolean.TRUE.equals(row.get("paid")) && String.valueOf(row.get("user_id")).equals(String.valueOf(user.get("id")))) {
                return row;
            }
        }
        return null;
    }

    /** Creates the unpaid sign-up order and answers what the pay service needs to take it. */
    private Object order(StandInServer.Req r, String pay) {
        Map<String, Object> user = s.user(r);
        if (user == null) {
            return StandInServer.fail(-1, StandInServer.SESSION_LOST);
        }
        Map<String, Object> race = s.row("school_races", r.param("race_id"));
        Map<String, Object> project = s.row("race_projects", r.param("project_id"));
        if (race == null || project == null || !String.valueOf(project.get("race_id")).equals(String.valueOf(race.get("id")))) {
            return StandInServer.fail(1, "请选择项目");
        }
        if (paidSignup(user, project) != null) {
            return StandInServer.fail(1, "您已报名该项目");
        }
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("user_id", user.get("id"));
        row.put("race_id", race.get("id"));
        row.put("project_id", project.get("id"));
        row.put("name", r.param("name"));
        row.put("phone", r.param("phone"));
        row.put("pay", pay);
        row.put("amount", race.get("cost"));
        row.put("paid", false);
        s.insert("race_signups", row);
        row.put("order_no", "R" + row.get("id"));
        // The Alipay answer is a bare string of trade number, amount and subject, with no app id,
        // method or signature; an Alipay app payment takes an order string that carries those and
        // is signed by the merchant's server.
        if (pay.equals("alipay")) {
            return StandInServer.ok("out_trade_no=" + row.get("order_no") + "&total_amount=" + race.get("cost")
                    + "&subject=" + race.get("title"));
        }
        Map<String, Object> str = new LinkedHashMap<>();
        str.put("appid", "wxstandin");
        str.put("partnerid", "standin");
        str.put("prepayid", row.get("order_no"));
        str.put("noncestr", StandInServer.md5(row.get("order_no") + "nonce").substring(0, 16));
        str.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        // The sign here is the upper-case MD5 of the map's text form, and the app id and partner
        // id are fixed, whereas WeChat Pay signs the parameters sorted by name and joined as
        // key=value with the merchant key appended.
        str.put("sign", StandInServer.md5(str.toString()).toUpperCase());
        return StandInServer.ok(str);
    }
}
