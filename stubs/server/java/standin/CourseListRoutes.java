// Stand-in for the app's server: the course list and course search endpoints.
package standin;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

/**
 * The lists of the courses table (CourseRoutes): paid (watch_set 2) and free (watch_set 0)
 * courses, and those flagged is_interview, is_recommend and is_master_recommend; the search by
 * course name, which remembers the user's keywords in search_history (the table ShopRoutes' history
 * endpoints index/searchHistory and index/clearSearch read and clear).
 */
final class CourseListRoutes {
    private static final int PAGE_SIZE = 10;

    private final StandInServer s;

    CourseListRoutes(StandInServer s) {
        this.s = s;
        s.seed("/courselist-seed.json");
    }

    void register(Map<String, StandInServer.Handler> h) {
        h.put("course/payList", r -> list(r, c -> StandInServer.same(c.get("watch_set"), 2),
                "id", "name", "cover_url", "description", "play_num", "android_money"));
        h.put("course/freeList", r -> list(r, c -> StandInServer.same(c.get("watch_set"), 0),
                "id", "name", "cover_url", "description", "play_num"));
        h.put("course/interviewList", r -> list(r, c -> StandInServer.same(c.get("is_interview"), 1),
                "id", "name", "cover_url", "master_name", "play_num"));
        h.put("course/recommendList", r -> list(r, c -> StandInServer.same(c.get("is_recommend"), 1),
                "id", "name", "cover_url", "description", "play_num", "mem_level"));
        h.put("course/masterRecommend", r -> list(r, c -> StandInServer.same(c.get("is_master_recommend"), 1),
                "id", "name", "cover_url", "master_id", "play_num"));
        h.put("index/search", this::search);
    }

    /** A page of the courses that pass the test, with the columns the list shows. */
    private Object list(StandInServer.Req r, Predicate<Map<String, Object>> test, String... columns) {
        if (s.user(r) == null) {
            return StandInServer.fail(-1, StandInServer.SESSION_LOST);
        }
        List<Map<String, Object>> found = new ArrayList<>();
        for (Map<String, Object> course : s.rows("courses")) {
            if (test.test(course)) {
                found.add(course);
            }
        }
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> course : StandInServer.page(found, r, PAGE_SIZE)) {
            list.add(StandInServer.pick(course, columns));
        }
        return StandInServer.ok(Map.of("list", list));
    }

    /** Courses whose name holds the keyword, paged by limit (at most 80); page 1 remembers the keyword. */
    private Object search(StandInServer.Req r) {
        Map<String, Object> user = s.user(r);
        if (user == null) {
            return StandInServer.fail(-1, StandInServer.SESSION_LOST);
        }
        String keyword = r.param("keyword").trim();
        if (keyword.isEmpty()) {
            return StandInServer.fail(1, "请输入搜索内容");
        }
        if (r.param("page").matches("1?")) {
            s.rows("search_history").removeIf(row -> StandInServer.same(row.get("user_id"), user.get("id"))
                    && keyword.equals(row.get("keyword")));
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("user_id", user.get("id"));
            row.put("keyword", keyword);
            row.put("create_time", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
            s.insert("search_history", row);
        }
        List<Map<String, Object>> found = new ArrayList<>();
        for (Map<String, Object> course : s.rows("courses")) {
            if (String.valueOf(course.get("name")).contains(keyword)) {
                found.add(course);
            }
        }
        int limit = r.param("limit").matches("\\d+") ? Math.min(80, Math.max(1, Integer.parseInt(r.param("limit")))) : 80;
        List<Map<String, Object>> courseData = new ArrayList<>();
        for (Map<String, Object> course : StandInServer.page(found, r, limit)) {
            courseData.add(StandInServer.pick(course, "id", "name", "cover_url", "description", "play_num",
                    "android_money", "watch_set", "mem_level"));
        }
        return StandInServer.ok(Map.of("courseData", courseData));
    }

}
