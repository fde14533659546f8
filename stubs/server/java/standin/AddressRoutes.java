// Stand-in for the app's server: the address, region, goods review and complaint endpoints.
package standin;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class AddressRoutes {
    private final StandInServer s;

    AddressRoutes(StandInServer s) {
        this.s = s;
        s.seed("/address-seed.json");
        if (s.rows("regions").isEmpty()) {
            String json = new String(StandInServer.resource("/china_city_data.json"), StandardCharsets.UTF_8);
            addRegions(new Gson().fromJson(json, new TypeToken<List<Map<String, Object>>>() { }.getType()), 0L);
        }
    }

    void register(Map<String, StandInServer.Handler> h) {
        h.put("area", this::list);
        h.put("area/getAddress", this::get);
        h.put("area/addAddress", this::add);
        h.put("area/editAddress", this::edit);
        h.put("area/delAddress", this::delete);
        h.put("area/setDefault", this::setDefault);
        h.put("area/getData", this::regions);
        h.put("goods/addComment", this::addComment);
        h.put("goods/addComplaint", this::addComplaint);
    }

    /** The regions table from the nested province → city → district file; parent_code 0 marks a province. */
    @SuppressWarnings("unchecked")
    private void addRegions(List<Map<String, Object>> regions, long parent) {
        for (Map<String, Object> region : regions) {
            long code = Long.parseLong((String) region.get("id"));
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("area_code", code);
            row.put("area_name", region.get("name"));
            row.put("parent_code", parent);
            s.insert("regions", row);
            if (region.get("cityList") != null) {
                addRegions((List<Map<String, Object>>) region.get("cityList"), code);
            }
        }
    }

    private Object list(StandInServer.Req r) {
        Map<String, Object> user = s.user(r);
        if (user == null) {
            return StandInServer.fail(-1, StandInServer.SESSION_LOST);
        }
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> row : s.where("addresses", "user_id", user.get("id"))) {
            list.add(StandInServer.pick(row, "id", "realname", "phone", "province_id", "city_id", "area_id",
                    "address", "is_default"));
        }
        Map<String, Object> str = new LinkedHashMap<>();
        str.put("list", list);
        return StandInServer.ok(str);
    }

    /** The user's own address named by id, or null. */
    private Map<String, Object> own(Map<String, Object> user, StandInServer.Req r) {
        Map<String, Object> row = s.row("addresses", r.param("id"));
        return row != null && String.valueOf(row.get("user_id")).equals(String.valueOf(user.get("id"))) ? row : null;
    }

    private Object get(StandInServer.Req r) {
        Map<String, Object> user = s.user(r);
        if (user == null) {
            return StandInServer.fail(-1, StandInServer.SESSION_LOST);
        }
        Map<String, Object> row = own(user, r);
        if (row == null) {
            return StandInServer.fail(1, "地址不存在");
        }
        Map<String, Object> str = StandInServer.pick(row, "realname", "phone", "province_id", "city_id", "area_id",
                "address");
        str.put("province_name", regionName(row.get("province_id")));
        str.put("city_name", regionName(row.get("city_id")));
        str.put("area_name", regionName(row.get("area_id")));
        return StandInServer.ok(str);
    }

    private Object add(StandInServer.Req r) {
        Map<String, Object> user = s.user(r);
        if (user == null) {
            return StandInServer.fail(-1, StandInServer.SESSION_LOST);
        }
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("user_id", user.get("id"));
        String wrong = fill(row, r);
        if (wrong != null) {
            return StandInServer.fail(1, wrong);
        }
        // The first address of a user becomes the default.
        row.put("is_default", s.where("addresses", "user_id", user.get("id")).isEmpty() ? 1L : 0L);
        s.insert("addresses", row);
        return StandInServer.ok("添加成功", null);
    }

    private Object edit(StandInServer.Req r) {
        Map<String, Object> user = s.user(r);
        if (user == null) {
            return StandInServer.fail(-1, StandInServer.SESSION_LOST);
        }
        Map<String, Object> row = own(user, r);
        if (row == null) {
            return StandInServer.fail(1, "地址不存在");
        }
        Map<String, Object> changed = new LinkedHashMap<>();
        String wrong = fill(changed, r);
        if (wrong != null) {
            return StandInServer.fail(1, wrong);
        }
        row.putAll(changed);
        return StandInServer.ok("修改成功", null);
    }

    /**
     * Copies the form into the row; returns what is wrong with it, or null. The district must lie in
     * the city and the city in the province.
     */
    private String fill(Map<String, Object> row, StandInServer.Req r) {
        if (r.param("realname").trim().isEmpty()) {
            return "请输入收货人姓名";
        }
        if (!StandInServer.validPhone(r.param("phone"))) {
            return "手机号格式错误";
        }
        Map<String, Object> province = region(r.param("province_id"));
        Map<String, Object> city = region(r.param("city_id"));
        Map<String, Object> area = region(r.param("area_id"));
        if (province == null || city == null || area == null
                || !String.valueOf(province.get("parent_code")).equals("0")
                || !String.valueOf(city.get("parent_code")).equals(r.param("province_id"))
                || !String.valueOf(area.get("parent_code")).equals(r.param("city_id"))) {
            return "请选择正确的省市区";
        }
        if (r.param("address").trim().isEmpty()) {
            return "请输入详细地址";
        }
        row.put("realname", r.param("realname"));
        row.put("phone", r.param("phone"));
        row.put("province_id", r.param("province_id"));
        row.put("city_id", r.param("city_id"));
        row.put("area_id", r.param("area_id"));
        row.put("address", r.param("address"));
        return null;
    }

    private Object delete(StandInServer.Req r) {
        Map<String, Object> user = s.user(r);
        if (user == null) {
            return StandInServer.fail(-1, StandInServer.SESSION_LOST);
        }
        Map<String, Object> row = own(user, r);
        if (row == null) {
            return StandInServer.fail(1, "地址不存在");
        }
        s.rows("addresses").remove(row);
        return StandInServer.ok("删除成功", null);
    }

    private Object setDefault(StandInServer.Req r) {
        Map<String, Object> user = s.user(r);
        if (user == null) {
            return StandInServer.fail(-1, StandInServer.SESSION_LOST);
        }
        Map<String, Object> chosen = own(user, r);
        if (chosen == null) {
            return StandInServer.fail(1, "地址不存在");
        }
        for (Map<String, Object> row : s.where("addresses", "user_id", user.get("id"))) {
            row.put("is_default", row == chosen ? 1L : 0L);
        }
        return StandInServer.ok("设置成功", null);
    }

    private Object regions(StandInServer.Req r) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> row : s.where("regions", "parent_code", r.param("area_parent_code"))) {
            list.add(StandInServer.pick(row, "area_code", "area_name"));
        }
        Map<String, Object> str = new LinkedHashMap<>();
        str.put("list", list);
        return StandInServer.ok(str);
    }

    private Map<String, Object> region(String code) {
        return code.isEmpty() ? null : s.find("regions", "area_code", code);
    }

    private String regionName(Object code) {
        Map<String, Object> region = region(String.valueOf(code));
        return region == null ? "" : (String) region.get("area_name");
    }

    /**
     * Reviews one item of one of the user's orders, once: level 1 to 5 (the app may send "4" or
     * "4.0"), text, and up to three photos in the parts "0" to "2".
     */
    private Object addComment(StandInServer.Req r) {
        Map<String, Object> user = s.user(r);
        if (user == null) {
            return StandInServer.fail(-1, StandInServer.SESSION_LOST);
        }
        Map<String, Object> order = s.row("orders", r.param("order_id"));
        Map<String, Object> item = null;
        if (order != null && String.valueOf(order.get("user_id")).equals(String.valueOf(user.get("id")))) {
            for (Map<String, Object> row : s.where("order_items", "order_id", order.get("id"))) {
                if (String.valueOf(row.get("goods_id")).equals(r.param("goods_id"))) {
                    item = row;
                }
            }
        }
        if (item == null) {
            return StandInServer.fail(1, "订单中没有该商品");
        }
        if (Boolean.TRUE.equals(item.get("is_comment")) || "1".equals(String.valueOf(item.get("is_comment")))) {
            return StandInServer.fail(2, "该商品已评价");
        }
        double level = r.param("level").matches("\\d+(\\.\\d+)?") ? Double.parseDouble(r.param("level")) : 0;
        if (level < 1 || level > 5) {
            return StandInServer.fail(1, "请选择星级");
        }
        if (r.param("content").trim().isEmpty()) {
            return StandInServer.fail(1, "请输入评价内容");
        }
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("goods_id", item.get("goods_id"));
        row.put("order_id", order.get("id"));
        row.put("user_id", user.get("id"));
        row.put("level", (long) level);
        row.put("content", r.param("content"));
        row.put("img", photos(r));
        row.put("create_time", now());
        s.insert("goods_comments", row);
        item.put("is_comment", true);
        return StandInServer.ok("评价成功", null);
    }

    /** Categories 0 quality, 1 not as described, 2 returns, 3 other. */
    private Object addComplaint(StandInServer.Req r) {
        Map<String, Object> user = s.user(r);
        if (user == null) {
            return StandInServer.fail(-1, StandInServer.SESSION_LOST);
        }
        if (!r.param("category").matches("[0-3]")) {
            return StandInServer.fail(1, "请选择投诉问题");
        }
        if (r.param("content").trim().isEmpty()) {
            return StandInServer.fail(1, "请输入您遇见的问题或意见");
        }
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("user_id", user.get("id"));
        row.put("category", Long.parseLong(r.param("category")));
        row.put("content", r.param("content"));
        row.put("images", photos(r));
        row.put("create_time", now());
        s.insert("complaints", row);
        return StandInServer.ok("投诉成功", null);
    }

    private List<String> photos(StandInServer.Req r) {
        List<String> urls = new ArrayList<>();
        for (String part : new String[]{"0", "1", "2"}) {
            if (r.file(part) != null) {
                urls.add(s.store(r.file(part)));
            }
        }
        return urls;
    }

    private static String now() {
        return new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date());
    }
}
