// Stand-in for the app's server: the association endpoints (lists by category and area, the association page's tabs, post details, member registration).
package standin;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class AssociationRoutes {
    private static final int PAGE_SIZE = 10;
    private final StandInServer s;

    AssociationRoutes(StandInServer s) {
        this.s = s;
        s.seed("/association-seed.json");
    }

    void register(Map<String, StandInServer.Handler> h) {
        h.put("association", this::list);
        h.put("association/details", this::details);
        h.put("association/member", this::members);
        h.put("association/memberReg", this::memberReg);
        h.put("association/organ", this::organ);
        h.put("association/notice", r -> posts(r, "notice"));
        h.put("association/news", r -> posts(r, "news"));
        h.put("association/activity", r -> posts(r, "activity"));
        h.put("association/race", r -> posts(r, "race"));
        h.put("association/noticeDetails", r -> post(r, "notice"));
        h.put("association/newsDetails", r -> post(r, "news"));
        h.put("association/activityDetails", r -> post(r, "activity"));
        h.put("association/raceDetails", r -> post(r, "race"));
    }

    /** A user_id sent without the session's token; a request without user_id is a guest's. */
    private boolean lost(StandInServer.Req r) {
        String userId = r.param("user_id");
        return !userId.isEmpty() && !userId.equals("null") && s.user(r) == null;
    }

    private static Map<String, Object> list(List<Map<String, Object>> rows) {
        Map<String, Object> str = new LinkedHashMap<>();
        str.put("list", rows);
        return str;
    }

    /** The category's (or, without category_id, all) associations in the area: by area_code when sent, else by area_name when not empty. */
    private Object list(StandInServer.Req r) {
        if (lost(r)) {
            return StandInServer.fail(-1, StandInServer.SESSION_LOST);
        }
        List<Map<String, Object>> found = new ArrayList<>();
        for (Map<String, Object> row : r.has("category_id") ? s.where("associations", "category_id", r.param("category_id"))
                : s.rows("associations")) {
            if (r.has("area_code") ? String.valueOf(row.get("area_code")).equals(r.param("area_code"))
                    : r.param("area_name").isEmpty() || r.param("area_name").equals(row.get("area_name"))) {
                found.add(StandInServer.pick(row, "id", "name", "cover_url", "content"));
            }
        }
        return StandInServer.ok(list(StandInServer.page(found, r, PAGE_SIZE)));
    }

    /** errcode 1: the association has no introduction to show. */
    private Object details(StandInServer.Req r) {
        if (lost(r)) {
            return StandInServer.fail(-1, StandInServer.SESSION_LOST);
        }
        Map<String, Object> association = s.row("associations", r.param("id"));
        if (association == null || String.valueOf(association.get("details_html")).isEmpty()) {
            return StandInServer.fail(1, "暂无简介");
        }
        Map<String, Object> str = new LinkedHashMap<>();
        str.put("content", association.get("details_html"));
        return StandInServer.ok(str);
    }

    private Object members(StandInServer.Req r) {
        if (lost(r)) {
            return StandInServer.fail(-1, StandInServer.SESSION_LOST);
        }
        List<Map<String, Object>> found = new ArrayList<>();
        for (Map<String, Object> member : s.where("association_members", "association_id", r.param("id"))) {
            Map<String, Object> user = s.row("users", member.get("user_id"));
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("avatar", user == null ? null : user.get("avatar"));
            row.put("nick_name", user == null ? member.get("name") : user.get("nick_name"));
            found.add(row);
        }
        return StandInServer.ok(list(StandInServer.page(found, r, PAGE_SIZE)));
    }

    private Object memberReg(StandInServer.Req r) {
        Map<String, Object> user = s.user(r);
        if (user == null) {
            return StandInServer.fail(-1, StandInServer.SESSION_LOST);
        }
        if (s.row("associations", r.param("association_id")) == null) {
            return StandInServer.fail(1, "协会不存在");
        }
        for (Map<String, Object> member : s.where("association_members", "association_id", r.param("association_id"))) {
            if (String.valueOf(member.get("user_id")).equals(String.valueOf(user.get("id")))) {
                return StandInServer.fail(1, "您已登记过该协会");
            }
        }
        Map<String, Object> member = new LinkedHashMap<>();
        member.put("association_id", Long.parseLong(r.param("association_id")));
        member.put("user_id", user.get("id"));
        member.put("name", r.param("name"));
        member.put("sex", r.param("sex"));
        member.put("phone", r.param("phone"));
        member.put("category_id", r.param("category_id"));
        s.insert("association_members", member);
        return StandInServer.ok("登记成功", null);
    }

    private Object organ(StandInServer.Req r) {
        if (lost(r)) {
            return StandInServer.fail(-1, StandInServer.SESSION_LOST);
        }
        List<Map<String, Object>> found = new ArrayList<>();
        for (Map<String, Object> row : s.where("association_officers", "association_id", r.param("id"))) {
            found.add(StandInServer.pick(row, "name", "avatar", "job", "description"));
        }
        return StandInServer.ok(list(StandInServer.page(found, r, PAGE_SIZE)));
    }

    /** The association's posts of one kind, newest first. */
    private Object posts(StandInServer.Req r, String kind) {
        if (lost(r)) {
            return StandInServer.fail(-1, StandInServer.SESSION_LOST);
        }
        List<Map<String, Object>> found = new ArrayList<>();
        for (Map<String, Object> row : s.where("association_posts", "association_id", r.param("id"))) {
            if (kind.equals(row.get("kind"))) {
                found.add(0, StandInServer.pick(row, "id", "title", "cover_url", "create_time"));
            }
        }
        return StandInServer.ok(list(StandInServer.page(found, r, PAGE_SIZE)));
    }

    private Object post(StandInServer.Req r, String kind) {
        if (lost(r)) {
            return StandInServer.fail(-1, StandInServer.SESSION_LOST);
        }
        Map<String, Object> row = s.row("association_posts", r.param("id"));
        if (row == null || !kind.equals(row.get("kind"))) {
            return StandInServer.fail(1, "内容不存在");
        }
        return StandInServer.ok(StandInServer.pick(row, "title", "content"));
    }
}
