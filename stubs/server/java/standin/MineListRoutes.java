// Stand-in for the app's server: the mine tab's lists and the notifications.
package standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The user's favourite, bought, redeemed and studied courses, read from the course tables
 * (collects, orders of kind course with status 1, exchanges, learn_progress); the user's
 * notifications (table notices), their detail and clearing; the activities the user has paid to
 * register for (registrations of ActivityRoutes, by family), cancelled by calling the app's phone.
 */
final class MineListRoutes {
    private static final int PAGE_SIZE = 10;

    private final StandInServer s;

    MineListRoutes(StandInServer s) {
        this.s = s;
        s.seed("/minelist-seed.json");
    }

    void register(Map<String, StandInServer.Handler> h) {
        h.put("collect/index", r -> s.signedIn(r, this::favourites));
        h.put("collect/cancel", r -> s.signedIn(r, this::cancelFavourites));
        h.put("course/bought", r -> s.signedIn(r, this::bought));
        h.put("course/exchangeList", r -> s.signedIn(r, this::exchanged));
        h.put("progress/progressList", r -> s.signedIn(r, this::progress));
        h.put("notice", r -> s.signedIn(r, this::notices));
        h.put("notice/details", r -> s.signedIn(r, this::notice));
        h.put("notice/delNotice", r -> s.signedIn(r, this::clearNotices));
        h.put("activity/myList", r -> s.signedIn(r, this::myActivities));
        h.put("activity/registList", r -> s.signedIn(r, (q, u) -> bookings(q, u, "activity")));
        h.put("health/registList", r -> s.signedIn(r, (q, u) -> bookings(q, u, "health")));
        h.put("wisdom/registList", r -> s.signedIn(r, (q, u) -> bookings(q, u, "research")));
    }

    // ---- courses ----

    private Object favourites(StandInServer.Req r, Map<String, Object> user) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> collect : StandInServer.page(StandInServer.newestFirst(s.where("collects", "user_id", user.get("id"))), r, PAGE_SIZE)) {
            list.add(course(collect.get("course_id")));
        }
        return StandInServer.ok(Map.of("list", list));
    }

    /** course_ids is a JSON array of the course ids, e.g. ["2","4"]. */
    private Object cancelFavourites(StandInServer.Req r, Map<String, Object> user) {
        Set<String> ids = ids(r.param("course_ids"));
        if (ids.isEmpty()) {
            return StandInServer.fail(1, "请选择要删除的收藏");
        }
        s.rows("collects").removeIf(c -> StandInServer.same(c.get("user_id"), user.get("id")) && ids.contains(String.valueOf(c.get("course_id"))));
        return StandInServer.ok("删除成功", null);
    }

    /** Courses of the user's paid course orders, newest order first; status 0 once a course is off sale. */
    private Object bought(StandInServer.Req r, Map<String, Object> user) {
        List<Map<String, Object>> paid = new ArrayList<>();
        for (Map<String, Object> order : s.where("orders", "user_id", user.get("id"))) {
            if ("course".equals(order.get("kind")) && StandInServer.same(order.get("status"), 1)) {
                paid.add(order);
            }
        }
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> order : StandInServer.page(StandInServer.newestFirst(paid), r, PAGE_SIZE)) {
            Map<String, Object> item = course(order.get("course_id"));
            item.put("status", s.row("courses", order.get("course_id")).getOrDefault("status", 1L));
            list.add(item);
        }
        return StandInServer.ok(Map.of("list", list));
    }

    private Object exchanged(StandInServer.Req r, Map<String, Object> user) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> exchange : StandInServer.page(StandInServer.newestFirst(s.where("exchanges", "user_id", user.get("id"))), r, PAGE_SIZE)) {
            list.add(course(exchange.get("course_id")));
        }
        return StandInServer.ok(Map.of("list", list));
    }

    /** Courses the user has played, last played first, with how far into its chapters the last one is. */
    private Object progress(StandInServer.Req r, Map<String, Object> user) {
        List<Map<String, Object>> all = StandInServer.newestFirst(s.where("learn_progress", "user_id", user.get("id")));
        all.sort(Comparator.comparing(p -> String.valueOf(p.get("update_time")), Comparator.reverseOrder()));
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> progress : StandInServer.page(all, r, PAGE_SIZE)) {
            Map<String, Object> item = course(progress.get("course_id"));
            List<Map<String, Object>> chapters = s.where("chapters", "course_id", progress.get("course_id"));
            int learned = 0;
            for (int i = 0; i < chapters.size(); i++) {
                if (StandInServer.same(chapters.get(i).get("id"), progress.get("chapter_id"))) {
                    learned = i + 1;
                }
            }
            item.put("chapter_num", String.valueOf(chapters.size()));
            item.put("learn_count", String.valueOf(learned));
            list.add(item);
        }
        return StandInServer.ok(Map.of("list", list));
    }

    private Map<String, Object> course(Object id) {
        return StandInServer.pick(s.row("courses", id), "id", "name", "cover_url", "description", "play_num",
                "watch_set", "mem_level");
    }

    // ---- notifications ----

    private Object notices(StandInServer.Req r, Map<String, Object> user) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> notice : StandInServer.page(StandInServer.newestFirst(s.where("notices", "user_id", user.get("id"))), r, PAGE_SIZE)) {
            list.add(StandInServer.pick(notice, "id", "title", "content", "create_time"));
        }
        return StandInServer.ok(Map.of("list", list));
    }

    private Object notice(StandInServer.Req r, Map<String, Object> user) {
        Map<String, Object> notice = s.row("notices", r.param("id"));
        if (notice == null || !StandInServer.same(notice.get("user_id"), user.get("id"))) {
            return StandInServer.fail(1, "消息不存在");
        }
        return StandInServer.ok(StandInServer.pick(notice, "title", "content"));
    }

    /** id is a JSON array of the notice ids to delete, e.g. ["5","9"]. */
    private Object clearNotices(StandInServer.Req r, Map<String, Object> user) {
        Set<String> ids = ids(r.param("id"));
        if (ids.isEmpty()) {
            return StandInServer.fail(1, "没有可清空的消息");
        }
        s.rows("notices").removeIf(n -> StandInServer.same(n.get("user_id"), user.get("id")) && ids.contains(String.valueOf(n.get("id"))));
        return StandInServer.ok("清空成功", null);
    }

    // ---- activities and bookings ----

    /** The offline activities the user has paid to register for, latest registration first. */
    private Object myActivities(StandInServer.Req r, Map<String, Object> user) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> registration : StandInServer.page(paidRegistrations(user, "activity"), r, PAGE_SIZE)) {
            list.add(StandInServer.pick(s.row("activities", registration.get("activity_id")), "id", "title", "cover_url", "start_time"));
        }
        return StandInServer.ok(Map.of("list", list));
    }

    /** The user's paid registrations of the family (activity, health, research), with the activity's status. */
    private Object bookings(StandInServer.Req r, Map<String, Object> user, String family) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> registration : StandInServer.page(paidRegistrations(user, family), r, PAGE_SIZE)) {
            Map<String, Object> activity = s.row("activities", registration.get("activity_id"));
            Map<String, Object> item = StandInServer.pick(activity, "start_time", "status");
            item.put("name", activity.get("title"));
            list.add(item);
        }
        Map<String, Object> str = new LinkedHashMap<>();
        str.put("list", list);
        str.put("mobile", s.rows("app_info").get(0).get("phone"));
        return StandInServer.ok(str);
    }

    private List<Map<String, Object>> paidRegistrations(Map<String, Object> user, String family) {
        List<Map<String, Object>> paid = new ArrayList<>();
        for (Map<String, Object> registration : s.where("registrations", "user_id", user.get("id"))) {
            if (family.equals(registration.get("family")) && StandInServer.same(registration.get("paid"), 1)) {
                paid.add(registration);
            }
        }
        return StandInServer.newestFirst(paid);
    }

    // ---- helpers ----

    private static Set<String> ids(String json) {
        Set<String> ids = new LinkedHashSet<>();
        try {
            for (JsonElement id : JsonParser.parseString(json).getAsJsonArray()) {
                ids.add(id.getAsString());
            }
        } catch (RuntimeException notAnArray) {
            ids.clear();
        }
        return ids;
    }
}
