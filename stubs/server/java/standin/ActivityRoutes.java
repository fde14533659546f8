// Stand-in for the app's server: offline activities, wisdom travel (智慧旅修), health routes and activities, health bases, lodgings and base chains by city.
package standin;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class ActivityRoutes {
    private final StandInServer s;

    ActivityRoutes(StandInServer s) {
        this.s = s;
        s.seed("/activity-seed.json");
    }

    void register(Map<String, StandInServer.Handler> h) {
        h.put("activity/index", r -> categories(r, "activity"));
        h.put("wisdom/index", r -> categories(r, "wisdom"));
        h.put("health/index", this::baseCategories);
        h.put("activity/themeList", r -> themes(r, "activity", "category_id"));
        h.put("wisdom/themeList", r -> themes(r, "wisdom", "research_id"));
        h.put("health/themeList", r -> themes(r, "health", "category_id"));
        h.put("activity/routeList", this::routes);
        h.put("wisdom/routeList", this::routes);
        h.put("health/routeList", this::routes);
        h.put("activity/selectRoute", this::selectRoute);
        h.put("wisdom/selectRoute", this::selectRoute);
        h.put("health/selectRoute", this::selectRoute);
        h.put("health/healthActivity", this::healthActivity);
        h.put("activity/detail", this::detail);
        h.put("activity/cancel", this::cancel);
        h.put("activity/pastList", this::pastList);
        h.put("activity/pastDetail", this::pastDetail);
        h.put("wisdom/pastList", this::periods);
        h.put("wisdom/selectCate", this::periodEntries);
        h.put("wisdom/pastDetail", this::periodEntry);
        for (String family : new String[]{"activity", "health", "research"}) {
            h.put("pay/" + family + "Regist", r -> register(r, family, false));
            h.put("wx_pay/" + family + "Regist", r -> register(r, family, true));
        }
        h.put("health/baseList", r -> places(r, "bases", "base"));
        h.put("health/roomList", r -> places(r, "bases", "room"));
        h.put("health/baseChainList", r -> places(r, "base_chains", null));
        h.put("health/baseDetail", r -> place(r, "base_id", "base"));
        h.put("health/roomDetail", r -> place(r, "id", "room"));
        h.put("Healthbase/getHealthByPid", this::oldBases);
        h.put("Healthbase/getCityids", this::oldBaseCities);
    }

    // ---- categories, themes, routes and the activity of a route ----

    private Object categories(StandInServer.Req r, String family) {
        if (s.user(r) == null) {
            return StandInServer.fail(-1, StandInServer.SESSION_LOST);
        }
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> row : s.where("activity_categories", "family", family)) {
            list.add(StandInServer.pick(row, "id", "name", "cover_url", "description", "type"));
        }
        return StandInServer.ok(listOf(list));
    }

    private Object baseCategories(StandInServer.Req r) {
        if (s.user(r) == null) {
            return StandInServer.fail(-1, StandInServer.SESSION_LOST);
        }
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> row : s.rows("base_categories")) {
            list.add(StandInServer.pick(row, "id", "name", "cover_url", "description", "type"));
        }
        return StandInServer.ok(listOf(list));
    }

    /** The family's themes under the category (wisdom names it research_id), each with its routes. */
    private Object themes(StandInServer.Req r, String family, String categoryParam) {
        if (s.user(r) == null) {
            return StandInServer.fail(-1, StandInServer.SESSION_LOST);
        }
        List<Map<String, Object>> themes = new ArrayList<>();
        for (Map<String, Object> theme : s.where("themes", "family", family)) {
            if (String.valueOf(theme.get("category_id")).equals(r.param(categoryParam))) {
                themes.add(theme);
            }
        }
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> theme : StandInServer.page(themes, r, 10)) {
            Map<String, Object> row = StandInServer.pick(theme, "id", "name", "cover_url");
            row.put("route", routesOf(theme.get("id")));
            list.add(row);
        }
        return StandInServer.ok(listOf(list));
    }

    /** The theme's routes and the one shown first (null when it has none). */
    private Object routes(StandInServer.Req r) {
        if (s.user(r) == null) {
            return StandInServer.fail(-1, StandInServer.SESSION_LOST);
        }
        List<Map<String, Object>> routes = routesOf(r.param("theme_id"));
        Map<String, Object> str = new LinkedHashMap<>();
        str.put("route", routes.isEmpty() ? null : routes.get(0));
        str.put("list", routes);
        return StandInServer.ok(str);
    }

    private Object selectRoute(StandInServer.Req r) {
        if (s.user(r) == null) {
            return StandInServer.fail(-1, StandInServer.SESSION_LOST);
        }
        if (s.row("routes", r.param("route_id")) == null) {
            return StandInServer.fail(1, "路线不存在");
        }
        return activityAnswer(s.find("activities", "route_id", r.param("route_id")));
    }

    private Object healthActivity(StandInServer.Req r) {
        if (s.user(r) == null) {
            return StandInServer.fail(-1, StandInServer.SESSION_LOST);
        }
        return activityAnswer(s.find("activities", "category_id", r.param("category_id")));
    }

    private Object activityAnswer(Map<String, Object> activity) {
        Map<String, Object> str = new LinkedHashMap<>();
        str.put("activity", activity == null ? null : StandInServer.pick(activity, "id", "cover_url", "description",
                "high_light", "itinerary", "video_url", "price", "start_time", "end_time", "status", "photos"));
        return StandInServer.ok(str);
    }

    private List<Map<String, Object>> routesOf(Object themeId) {
        List<Map<String, Object>> routes = new ArrayList<>();
        for (Map<String, Object> route : s.where("routes", "theme_id", themeId)) {
            routes.add(StandInServer.pick(route, "id", "name"));
        }
        return routes;
    }

    // ---- the 名家讲坛 offline activity: detail, registering, cancelling, past activities ----

    /** The activity named by activity_id, else the latest 名家讲坛 activity; is_regist from the user's paid registration. */
    private Object detail(StandInServer.Req r) {
        Map<String, Object> user = s.user(r);
        if (user == null) {
            return StandInServer.fail(-1, StandInServer.SESSION_LOST);
        }
        Map<String, Object> activity = s.row("activities", r.param("activity_id"));
        if (activity == null) {
            List<Map<String, Object>> lectures = s.where("activities", "family", "lecture");
            activity = lectures.isEmpty() ? null : lectures.get(lectures.size() - 1);
        }
        if (activity == null) {
            return StandInServer.fail(1, "活动不存在");
        }
        Map<String, Object> str = new LinkedHashMap<>();
        str.put("activityInfo", StandInServer.pick(activity, "id", "title", "cover_url", "description", "location",
                "start_time", "status", "android_money"));
        str.put("is_regist", paidRegistration(user, activity) ? 1 : 0);
        str.put("masterList", activity.get("masters") == null ? new ArrayList<>() : activity.get("masters"));
        List<Map<String, Object>> past = new ArrayList<>();
        for (Map<String, Object> row : s.where("past_activities", "family", "activity")) {
            past.add(StandInServer.pick(row, "id", "title", "cover_url", "start_time", "period"));
        }
        str.put("pastActivity", past);
        return StandInServer.ok(str);
    }

    /** Registrations are cancelled by phone: the number to call. */
    private Object cancel(StandInServer.Req r) {
        if (s.user(r) == null) {
            return StandInServer.fail(-1, StandInServer.SESSION_LOST);
        }
        return StandInServer.ok(s.rows("app_info").get(0).get("phone"));
    }

    private Object pastList(StandInServer.Req r) {
        if (s.user(r) == null) {
            return StandInServer.fail(-1, StandInServer.SESSION_LOST);
        }
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> row : StandInServer.page(s.where("past_activities", "family", "activity"), r, 10)) {
            list.add(StandInServer.pick(row, "id", "title", "cover_url", "start_time", "period"));
        }
        return StandInServer.ok(listOf(list));
    }

    private Object pastDetail(StandInServer.Req r) {
        if (s.user(r) == null) {
            return StandInServer.fail(-1, StandInServer.SESSION_LOST);
        }
        Map<String, Object> row = s.row("past_activities", r.param("id"));
        if (row == null || !"activity".equals(row.get("family"))) {
            return StandInServer.fail(1, "活动不存在");
        }
        return StandInServer.ok(StandInServer.pick(row, "title", "content", "create_time"));
    }

    // ---- wisdom travel past periods ----

    /** The periods, the latest first shown. */
    private Object periods(StandInServer.Req r) {
        if (s.user(r) == null) {
            return StandInServer.fail(-1, StandInServer.SESSION_LOST);
        }
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> row : s.rows("research_periods")) {
            list.add(StandInServer.pick(row, "id", "name"));
        }
        Map<String, Object> str = new LinkedHashMap<>();
        str.put("research", list.isEmpty() ? null : list.get(list.size() - 1));
        str.put("research_list", list);
        return StandInServer.ok(str);
    }

    private Object periodEntries(StandInServer.Req r) {
        if (s.user(r) == null) {
            return StandInServer.fail(-1, StandInServer.SESSION_LOST);
        }
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> row : StandInServer.page(s.where("past_activities", "research_id", r.param("research_id")), r, 10)) {
            list.add(StandInServer.pick(row, "id", "name", "cover_url", "start_time"));
        }
        return StandInServer.ok(listOf(list));
    }

    private Object periodEntry(StandInServer.Req r) {
        if (s.user(r) == null) {
            return StandInServer.fail(-1, StandInServer.SESSION_LOST);
        }
        Map<String, Object> row = s.row("past_activities", r.param("past_id"));
        if (row == null || !"wisdom".equals(row.get("family"))) {
            return StandInServer.fail(1, "往期不存在");
        }
        return StandInServer.ok(StandInServer.pick(row, "name", "content", "create_time"));
    }

    // ---- registering for an activity (unpaid until the payment is confirmed) ----

    private Object register(StandInServer.Req r, String family, boolean wechat) {
        Map<String, Object> user = s.user(r);
        if (user == null) {
            return StandInServer.fail(-1, StandInServer.SESSION_LOST);
        }
        Map<String, Object> activity = s.row("activities", r.param("activity_id"));
        if (activity == null) {
            return StandInServer.fail(1, "活动不存在");
        }
        if (((Number) activity.get("status")).intValue() != 0) {
            return StandInServer.fail(1, "报名已结束");
        }
        if (r.param("realname").trim().isEmpty()) {
            return StandInServer.fail(1, "请输入姓名");
        }
        if (!StandInServer.validPhone(r.param("mobile"))) {
            return StandInServer.fail(1, "手机号格式错误");
        }
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("user_id", user.get("id"));
        row.put("activity_id", activity.get("id"));
        row.put("family", family);
        row.put("realname", r.param("realname"));
        row.put("mobile", r.param("mobile"));
        row.put("paid", 0L);
        row.put("create_time", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm")));
        s.insert("registrations", row);
        String tradeNo = "regist-" + row.get("id");
        if (!wechat) {
            // This order string has no app_id, sign or the other fields the Alipay SDK needs, so a
            // real Alipay payment cannot start from it.
            return StandInServer.ok("out_trade_no=" + tradeNo + "&total_amount=" + activity.get("price") + "&subject=" + activity.get("title"));
        }
        Map<String, Object> str = new LinkedHashMap<>();
        // The appid and partnerid are fixed, and the sign is only an MD5 of this map's text;
        // WeChat Pay checks the sign against one made with the merchant key, so it would reject
        // these values.
        str.put("appid", "wxstandin");
        str.put("partnerid", "standin");
        str.put("prepayid", tradeNo);
        str.put("noncestr", StandInServer.md5(tradeNo).substring(0, 16));
        str.put("timestamp", "" + System.currentTimeMillis() / 1000);
        str.put("sign", StandInServer.md5(str.toString()));
        return StandInServer.ok(str);
    }

    private boolean paidRegistration(Map<String, Object> user, Map<String, Object> activity) {
        for (Map<String, Object> row : s.where("registrations", "user_id", user.get("id"))) {
            if (String.valueOf(row.get("activity_id")).equals(String.valueOf(activity.get("id")))
                    && ((Number) row.get("paid")).intValue() == 1) {
                return true;
            }
        }
        return false;
    }

    // ---- bases, lodgings and base chains in a city ----

    /**
     * A page of the table's rows (of the kind, in the category when a kind is given) in the city: by area_name
     * when one is sent, else by area_code, else everywhere.
     */
    private Object places(StandInServer.Req r, String table, String kind) {
        if (s.user(r) == null) {
            return StandInServer.fail(-1, StandInServer.SESSION_LOST);
        }
        String city = r.param("area_name");
        String code = r.param("area_code");
        List<Map<String, Object>> found = new ArrayList<>();
        for (Map<String, Object> row : s.rows(table)) {
            if (kind != null && (!kind.equals(row.get("kind"))
                    || !String.valueOf(row.get("category_id")).equals(r.param("category_id")))) {
                continue;
            }
            if (!city.isEmpty() && !city.equals("null") ? city.equals(row.get("area_name"))
                    : code.isEmpty() || code.equals(String.valueOf(row.get("area_code")))) {
                found.add(row);
            }
        }
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> row : StandInServer.page(found, r, 10)) {
            list.add(StandInServer.pick(row, "id", "name", "cover_url", "description"));
        }
        return StandInServer.ok(listOf(list));
    }

    private Object place(StandInServer.Req r, String idParam, String kind) {
        if (s.user(r) == null) {
            return StandInServer.fail(-1, StandInServer.SESSION_LOST);
        }
        Map<String, Object> row = s.row("bases", r.param(idParam));
        if (row == null || !kind.equals(row.get("kind"))) {
            return StandInServer.fail(1, "基地不存在");
        }
        return StandInServer.ok(StandInServer.pick(row, "name", "cover_url", "description", "address", "mobile",
                "planner", "latitude", "longitude", "photos"));
    }

    // ---- the older Healthbase API: one form field "data" holding JSON, answers {code, data} ----

    private Object oldBases(StandInServer.Req r) {
        JsonObject data = JsonParser.parseString(r.param("data")).getAsJsonObject();
        List<Map<String, Object>> found = new ArrayList<>();
        for (Map<String, Object> row : s.where("healthbases", "health_pid", data.get("health_pid").getAsInt())) {
            if (String.valueOf(row.get("city_id")).equals(data.get("city_id").getAsString())) {
                found.add(row);
            }
        }
        int page = data.get("page").getAsInt();
        int from = Math.max(0, (page - 1) * 10);
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> row : found.subList(Math.min(from, found.size()), Math.min(from + 10, found.size()))) {
            list.add(StandInServer.pick(row, "id", "health_name", "health_thumb", "health_intr"));
        }
        Map<String, Object> inner = new LinkedHashMap<>();
        inner.put("data", list);
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("code", 0);
        answer.put("data", inner);
        return answer;
    }

    /** The cities that have bases of the kind (health_id), each once. */
    private Object oldBaseCities(StandInServer.Req r) {
        JsonObject data = JsonParser.parseString(r.param("data")).getAsJsonObject();
        List<Object> seen = new ArrayList<>();
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> row : s.where("healthbases", "health_pid", data.get("health_id").getAsInt())) {
            Map<String, Object> region = s.find("regions", "area_code", row.get("city_id"));
            if (region == null || seen.contains(row.get("city_id"))) {
                continue;
            }
            seen.add(row.get("city_id"));
            Map<String, Object> city = new LinkedHashMap<>();
            city.put("addressname", StandInServer.pick(region, "area_name"));
            list.add(city);
        }
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("data", list);
        return answer;
    }

    private static Map<String, Object> listOf(List<Map<String, Object>> list) {
        Map<String, Object> str = new LinkedHashMap<>();
        str.put("list", list);
        return str;
    }
}
