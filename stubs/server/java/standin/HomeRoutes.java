// Stand-in for the app's server: the home tab's endpoints.
package standin;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The home page (categories, banners, notices and the member / master / free / interview course
 * sections, all read from the course rows), one category's sub-categories, and a page of the
 * courses filed (course_cate_links) under a category or its sub-categories. A member course has
 * watch_set 1, a free one watch_set 0, a master's course a master_id, an interview is_interview 1.
 */
final class HomeRoutes {
    private static final int SECTION_SIZE = 6;
    private static final int PAGE_SIZE = 10;
    private static final String[] COURSE = {"id", "name", "cover_url", "description", "play_num", "mem_level"};

    private final StandInServer s;

    HomeRoutes(StandInServer s) {
        this.s = s;
        s.seed("/home-seed.json");
    }

    void register(Map<String, StandInServer.Handler> h) {
        h.put("index/index", this::home);
        h.put("index/selectCate", this::subCategories);
        h.put("index/courseList", this::courseList);
    }

    private Object home(StandInServer.Req r) {
        Map<String, Object> str = new LinkedHashMap<>();
        List<Map<String, Object>> cates = new ArrayList<>();
        for (Map<String, Object> cate : s.where("course_cates", "pid", 0)) {
            cates.add(StandInServer.pick(cate, "id", "name"));
        }
        str.put("memCate", cates);
        List<Map<String, Object>> banners = new ArrayList<>(s.rows("banners"));
        banners.sort((a, b) -> Long.compare(((Number) a.get("sort")).longValue(), ((Number) b.get("sort")).longValue()));
        List<Map<String, Object>> bannerList = new ArrayList<>();
        for (Map<String, Object> banner : banners) {
            bannerList.add(StandInServer.pick(banner, "title", "cover_url", "banner_type", "table_id"));
        }
        str.put("banners", bannerList);
        List<Map<String, Object>> notices = new ArrayList<>();
        for (Map<String, Object> notice : s.rows("home_notices")) {
            notices.add(StandInServer.pick(notice, "title"));
        }
        str.put("notice", notices);
        str.put("memCourse", section("watch_set", 1, COURSE));
        str.put("masterCourse", section("master_id", null, "id", "name", "cover_url", "play_num", "master_id"));
        str.put("freeCourse", section("watch_set", 0, COURSE));
        str.put("interview", section("is_interview", 1, COURSE));
        return StandInServer.ok(str);
    }

    /** Up to SECTION_SIZE courses whose column holds the value (a value of null: any non-zero value). */
    private List<Map<String, Object>> section(String column, Object value, String... columns) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> course : s.rows("courses")) {
            Object held = course.get(column);
            boolean in = value == null ? held instanceof Number && ((Number) held).longValue() != 0
                    : String.valueOf(held).equals(String.valueOf(value));
            if (in && list.size() < SECTION_SIZE) {
                list.add(StandInServer.pick(course, columns));
            }
        }
        return list;
    }

    private Object subCategories(StandInServer.Req r) {
        List<Map<String, Object>> cates = new ArrayList<>();
        for (Map<String, Object> cate : s.where("course_cates", "pid", r.param("id"))) {
            cates.add(StandInServer.pick(cate, "id", "name"));
        }
        Map<String, Object> str = new LinkedHashMap<>();
        str.put("category", cates);
        return StandInServer.ok(str);
    }

    private Object courseList(StandInServer.Req r) {
        String id = r.param("id");
        List<String> filed = new ArrayList<>();
        filed.add(id);
        for (Map<String, Object> sub : s.where("course_cates", "pid", id)) {
            filed.add(String.valueOf(sub.get("id")));
        }
        List<Map<String, Object>> courses = new ArrayList<>();
        for (Map<String, Object> link : s.rows("course_cate_links")) {
            Map<String, Object> course = s.row("courses", link.get("course_id"));
            if (course != null && filed.contains(String.valueOf(link.get("category_id")))) {
                courses.add(StandInServer.pick(course, COURSE));
            }
        }
        int limit = r.param("limit").matches("[1-9]\\d*") ? Integer.parseInt(r.param("limit")) : PAGE_SIZE;
        Map<String, Object> cate = s.row("course_cates", id);
        Map<String, Object> str = new LinkedHashMap<>();
        str.put("category", cate == null ? new LinkedHashMap<>() : StandInServer.pick(cate, "name", "logo", "description"));
        str.put("course", StandInServer.page(courses, r, limit));
        return StandInServer.ok(str);
    }
}
