// Stand-in for the app's server: the shop, goods search, cart, goods order and shop chat endpoints.
package standin;

import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;

/**
 * Goods in categories, with attribute groups whose picked values name a variant (sku); reviews;
 * search words; the cart; goods orders (kept in the orders table with kind "goods", status 0
 * unpaid, 1 paid, 2 received; created unpaid, only a test sets one paid), their items in
 * order_items and their tracking; the chat with a shop's customer service.
 */
final class ShopRoutes {
    private static final int PAGE_SIZE = 6;
    private static final int ORDER_PAGE_SIZE = 10;
    private static final int CHAT_PAGE_SIZE = 10;

    private final StandInServer s;

    ShopRoutes(StandInServer s) {
        this.s = s;
        s.seed("/shop-seed.json");
    }

    void register(Map<String, StandInServer.Handler> h) {
        h.put("goods/index", r -> open(r, this::home));
        h.put("goods/goodsList", r -> open(r, this::categoryGoods));
        h.put("goods/details", r -> open(r, this::details));
        h.put("goods/goodsAttr", r -> open(r, this::attrs));
        h.put("goods/selectAttr", r -> open(r, this::selectAttr));
        h.put("goods/goodsComment", r -> open(r, this::comments));
        h.put("goods/searchList", r -> open(r, this::search));
        h.put("index/searchHistory", r -> open(r, this::history));
        h.put("index/clearSearch", r -> s.signedIn(r, this::clearHistory));
        h.put("goods_cart", r -> s.signedIn(r, this::cart));
        h.put("goods_cart/addCart", r -> s.signedIn(r, this::addCart));
        h.put("goods_cart/setNum", r -> s.signedIn(r, this::setNum));
        h.put("goods_cart/delCart", r -> s.signedIn(r, this::delCart));
        h.put("order/confirmOrder", r -> s.signedIn(r, this::confirmOrder));
        h.put("order/cart_confirmOrder", r -> s.signedIn(r, this::confirmCart));
        h.put("pay/goods", r -> s.signedIn(r, (q, u) -> buyNow(q, u, false)));
        h.put("wx_pay/goods", r -> s.signedIn(r, (q, u) -> buyNow(q, u, true)));
        h.put("pay/goods_cart", r -> s.signedIn(r, (q, u) -> buyCart(q, u, false)));
        h.put("wx_pay/goods_cart", r -> s.signedIn(r, (q, u) -> buyCart(q, u, true)));
        h.put("pay/waitOrder", r -> s.signedIn(r, (q, u) -> payPending(q, u, false)));
        h.put("wx_pay/waitOrder", r -> s.signedIn(r, (q, u) -> payPending(q, u, true)));
        h.put("order", r -> s.signedIn(r, this::orders));
        h.put("order/detail", r -> s.signedIn(r, this::orderDetail));
        h.put("order/delOrder", r -> s.signedIn(r, this::deleteOrder));
        h.put("order/confirmReceipt", r -> s.signedIn(r, this::confirmReceipt));
        h.put("order/editAddress", r -> s.signedIn(r, this::editAddress));
        h.put("order/tracking", r -> s.signedIn(r, this::tracking));
        h.put("chat/index", r -> s.signedIn(r, this::chat));
        h.put("chat/sendMessage", r -> s.signedIn(r, this::send));
        h.put("chat/shopMessage", r -> s.signedIn(r, this::shopMessages));
    }

    /** Browsing needs no sign-in (user null for a guest), but a stale session is still refused. */
    private Object open(StandInServer.Req r, StandInServer.UserHandler handler) {
        Map<String, Object> user = s.user(r);
        boolean guest = r.param("user_id").isEmpty() || r.param("user_id").equals("null");
        return user == null && !guest ? StandInServer.fail(-1, StandInServer.SESSION_LOST) : handler.handle(r, user);
    }

    // ---- goods ----

    private Object home(StandInServer.Req r, Map<String, Object> user) {
        List<Map<String, Object>> banner = new ArrayList<>();
        for (Map<String, Object> row : s.rows("shop_banners")) {
            banner.add(StandInServer.pick(row, "cover_url"));
        }
        List<Map<String, Object>> category = new ArrayList<>();
        for (Map<String, Object> row : s.rows("goods_categories")) {
            Map<String, Object> item = StandInServer.pick(row, "id", "name");
            item.put("select", "0");
            category.add(item);
        }
        Map<String, Object> str = goodsPage(s.rows("goods"), r);
        str.put("banner", banner);
        str.put("category", category);
        return StandInServer.ok(str);
    }

    private Object categoryGoods(StandInServer.Req r, Map<String, Object> user) {
        return StandInServer.ok(goodsPage(s.where("goods", "category_id", r.param("category_id")), r));
    }

    /** count is the number of all matching goods; list is the requested page of them. */
    private Map<String, Object> goodsPage(List<Map<String, Object>> goods, StandInServer.Req r) {
        Map<String, Object> str = new LinkedHashMap<>();
        str.put("count", goods.size());
        str.put("list", tiles(StandInServer.page(goods, r, PAGE_SIZE)));
        return str;
    }

    private static List<Map<String, Object>> tiles(List<Map<String, Object>> goods) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> row : goods) {
            list.add(StandInServer.pick(row, "id", "name", "cover_url", "price", "sales"));
        }
        return list;
    }

    private Object details(StandInServer.Req r, Map<String, Object> user) {
        Map<String, Object> goods = s.row("goods", r.param("goods_id"));
        if (goods == null) {
            return StandInServer.fail(1, "商品不存在");
        }
        Map<String, Object> str = StandInServer.pick(goods, "name", "content", "photos", "price", "original_price",
                "stock", "shop_id");
        str.put("sales", String.valueOf(goods.get("sales")));
        List<Map<String, Object>> comments = reviews(goods);
        str.put("comment", comments.subList(0, Math.min(2, comments.size())));
        return StandInServer.ok(str);
    }

    private Object attrs(StandInServer.Req r, Map<String, Object> user) {
        Map<String, Object> goods = s.row("goods", r.param("goods_id"));
        if (goods == null) {
            return StandInServer.fail(1, "商品不存在");
        }
        List<Map<String, Object>> groups = new ArrayList<>();
        for (Map<String, Object> attr : s.where("goods_attrs", "goods_id", goods.get("id"))) {
            List<Map<String, Object>> values = new ArrayList<>();
            for (Map<String, Object> value : s.where("attr_values", "attr_id", attr.get("id"))) {
                Map<String, Object> item = StandInServer.pick(value, "id", "name");
                item.put("select", "0");
                values.add(item);
            }
            Map<String, Object> group = StandInServer.pick(attr, "name");
            group.put("attr_value", values);
            groups.add(group);
        }
        Map<String, Object> str = new LinkedHashMap<>();
        str.put("goodsAttr", groups);
        str.put("goodsInfo", StandInServer.pick(goods, "cover_url", "price", "stock"));
        return StandInServer.ok(str);
    }

    /** attr_ids comes as a JSON array of ids (["1","3"]); the variant of exactly those values, or errcode 3. */
    private Object selectAttr(StandInServer.Req r, Map<String, Object> user) {
        Map<String, Object> sku = sku(r.param("goods_id"), r.param("attr_ids"));
        if (sku == null) {
            return StandInServer.fail(3, "该规格暂时缺货，请选择其他规格");
        }
        return StandInServer.ok(StandInServer.pick(sku, "id", "cover_url", "price", "stock"));
    }

    /** The goods' variant whose values are exactly the ids in the text (any separators), or null. */
    private Map<String, Object> sku(String goodsId, String attrIds) {
        TreeSet<Long> wanted = new TreeSet<>();
        for (String id : attrIds.split("\\D+")) {
            if (!id.isEmpty()) {
                wanted.add(Long.parseLong(id));
            }
        }
        String key = String.join(",", wanted.stream().map(String::valueOf).toArray(String[]::new));
        for (Map<String, Object> sku : s.where("skus", "goods_id", goodsId)) {
            if (key.equals(sku.get("attr_ids"))) {
                return sku;
            }
        }
        return null;
    }

    private Object comments(StandInServer.Req r, Map<String, Object> user) {
        Map<String, Object> goods = s.row("goods", r.param("goods_id"));
        if (goods == null) {
            return StandInServer.fail(1, "商品不存在");
        }
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> comment : StandInServer.page(reviews(goods), r, ORDER_PAGE_SIZE)) {
            Map<String, Object> item = new LinkedHashMap<>(comment);
            item.put("create_time", String.valueOf(seconds(comment.get("create_time"))));
            list.add(item);
        }
        return StandInServer.ok(Map.of("list", list));
    }

    /** The goods' reviews, latest first, with the reviewer's name and avatar. */
    private List<Map<String, Object>> reviews(Map<String, Object> goods) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> comment : s.where("goods_comments", "goods_id", goods.get("id"))) {
            Map<String, Object> item = StandInServer.pick(comment, "level", "content", "img", "create_time");
            Map<String, Object> author = s.row("users", comment.get("user_id"));
            item.put("nick_name", author == null ? "" : author.get("nick_name"));
            item.put("avatar", author == null ? "" : author.get("avatar"));
            list.add(item);
        }
        list.sort((a, b) -> String.valueOf(b.get("create_time")).compareTo(String.valueOf(a.get("create_time"))));
        return list;
    }

    // ---- search ----

    /** Goods whose name holds the keyword, paged by limit (at most 80); a signed-in search is remembered. */
    private Object search(StandInServer.Req r, Map<String, Object> user) {
        String keyword = r.param("keyword").trim();
        if (keyword.isEmpty()) {
            return StandInServer.fail(1, "请输入搜索内容");
        }
        if (user != null && r.param("page").matches("1?")) {
            s.rows("search_history").removeIf(row -> StandInServer.same(row.get("user_id"), user.get("id"))
                    && keyword.equals(row.get("keyword")));
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("user_id", user.get("id"));
            row.put("keyword", keyword);
            row.put("create_time", now());
            s.insert("search_history", row);
        }
        List<Map<String, Object>> found = new ArrayList<>();
        for (Map<String, Object> goods : s.rows("goods")) {
            if (String.valueOf(goods.get("name")).contains(keyword)) {
                found.add(goods);
            }
        }
        int limit = r.param("limit").matches("\\d+") ? Math.min(80, Math.max(1, Integer.parseInt(r.param("limit")))) : 80;
        return StandInServer.ok(Map.of("list", tiles(StandInServer.page(found, r, limit))));
    }

    /** The user's search words, latest first; null for none (or a guest). */
    private Object history(StandInServer.Req r, Map<String, Object> user) {
        List<String> words = new ArrayList<>();
        if (user != null) {
            for (Map<String, Object> row : s.where("search_history", "user_id", user.get("id"))) {
                words.add((String) row.get("keyword"));
            }
        }
        Collections.reverse(words);
        return StandInServer.ok(words.isEmpty() ? null : words);
    }

    private Object clearHistory(StandInServer.Req r, Map<String, Object> user) {
        s.rows("search_history").removeIf(row -> StandInServer.same(row.get("user_id"), user.get("id")));
        return StandInServer.ok("清除成功", null);
    }

    // ---- cart ----

    private Object cart(StandInServer.Req r, Map<String, Object> user) {
        List<Map<String, Object>> rows = s.where("cart_items", "user_id", user.get("id"));
        Collections.reverse(rows);
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> row : StandInServer.page(rows, r, ORDER_PAGE_SIZE)) {
            Map<String, Object> item = line(row);
            item.put("stock", s.row("skus", row.get("goods_info_id")).get("stock"));
            item.put("xuanl", "0");
            list.add(item);
        }
        return StandInServer.ok(Map.of("list", list));
    }

    /** A cart row as the screens show it: id, goods name, cover, variant names, price and num. */
    private Map<String, Object> line(Map<String, Object> row) {
        Map<String, Object> goods = s.row("goods", row.get("goods_id"));
        Map<String, Object> sku = s.row("skus", row.get("goods_info_id"));
        Map<String, Object> item = StandInServer.pick(row, "id", "num");
        item.put("goods_name", goods.get("name"));
        item.put("cover_url", sku.get("cover_url"));
        item.put("attr_names", sku.get("attr_names"));
        item.put("price", sku.get("price"));
        return item;
    }

    /** Adds the variant to the cart, or raises the num of the row that already holds it. */
    private Object addCart(StandInServer.Req r, Map<String, Object> user) {
        Map<String, Object> sku = s.row("skus", r.param("goods_info_id"));
        if (sku == null || !StandInServer.same(sku.get("goods_id"), r.param("goods_id"))) {
            return StandInServer.fail(1, "请选择商品规格");
        }
        long num = r.param("num").matches("\\d+") ? Long.parseLong(r.param("num")) : 0;
        if (num < 1) {
            return StandInServer.fail(1, "请选择购买数量");
        }
        Map<String, Object> row = null;
        for (Map<String, Object> item : s.where("cart_items", "user_id", user.get("id"))) {
            if (StandInServer.same(item.get("goods_info_id"), sku.get("id"))) {
                row = item;
            }
        }
        long total = num + (row == null ? 0 : number(row.get("num")));
        if (total > number(sku.get("stock"))) {
            return StandInServer.fail(1, "库存不足");
        }
        if (row == null) {
            row = new LinkedHashMap<>();
            row.put("user_id", user.get("id"));
            row.put("goods_id", sku.get("goods_id"));
            row.put("goods_info_id", sku.get("id"));
            row.put("attr_ids", sku.get("attr_ids"));
            row.put("create_time", now());
            s.insert("cart_items", row);
        }
        row.put("num", total);
        return StandInServer.ok("加入购物车成功", null);
    }

    /** type 0 takes one off (never below 1), type 1 adds one (never above the stock). */
    private Object setNum(StandInServer.Req r, Map<String, Object> user) {
        Map<String, Object> row = ownCartRow(user, r.param("id"));
        if (row == null) {
            return StandInServer.fail(1, "购物车中没有该商品");
        }
        long num = number(row.get("num")) + (r.param("type").equals("1") ? 1 : r.param("type").equals("0") ? -1 : 0);
        if (num < 1 || num > number(s.row("skus", row.get("goods_info_id")).get("stock"))) {
            return StandInServer.fail(1, num < 1 ? "数量不能少于1" : "库存不足");
        }
        row.put("num", num);
        return StandInServer.ok("修改成功", null);
    }

    private Object delCart(StandInServer.Req r, Map<String, Object> user) {
        List<Map<String, Object>> rows = ownCartRows(user, r.param("id"));
        if (rows.isEmpty()) {
            return StandInServer.fail(1, "请选择您要删除的商品");
        }
        s.rows("cart_items").removeAll(rows);
        return StandInServer.ok("删除成功", null);
    }

    private Map<String, Object> ownCartRow(Map<String, Object> user, String id) {
        Map<String, Object> row = s.row("cart_items", id);
        return row != null && StandInServer.same(row.get("user_id"), user.get("id")) ? row : null;
    }

    /** The user's cart rows named in a list such as "3,7,". */
    private List<Map<String, Object>> ownCartRows(Map<String, Object> user, String ids) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (String id : ids.split(",")) {
            Map<String, Object> row = id.trim().isEmpty() ? null : ownCartRow(user, id.trim());
            if (row != null && !rows.contains(row)) {
                rows.add(row);
            }
        }
        return rows;
    }

    // ---- checkout and payment ----

    private Object confirmOrder(StandInServer.Req r, Map<String, Object> user) {
        Map<String, Object> sku = s.row("skus", r.param("goods_info_id"));
        if (sku == null) {
            return StandInServer.fail(3, "请选择商品规格");
        }
        if (number(r.param("num")) > number(sku.get("stock"))) {
            return StandInServer.fail(3, "库存不足");
        }
        Map<String, Object> str = new LinkedHashMap<>();
        str.put("goods_name", s.row("goods", sku.get("goods_id")).get("name"));
        str.putAll(StandInServer.pick(sku, "cover_url", "attr_names", "price"));
        str.put("address", defaultAddress(user));
        return StandInServer.ok(str);
    }

    private Object confirmCart(StandInServer.Req r, Map<String, Object> user) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> row : ownCartRows(user, r.param("id"))) {
            if (number(row.get("num")) > number(s.row("skus", row.get("goods_info_id")).get("stock"))) {
                return StandInServer.fail(3, "库存不足");
            }
            list.add(line(row));
        }
        Map<String, Object> str = new LinkedHashMap<>();
        str.put("address", defaultAddress(user));
        str.put("list", list);
        return StandInServer.ok(str);
    }

    private Map<String, Object> defaultAddress(Map<String, Object> user) {
        for (Map<String, Object> row : s.where("addresses", "user_id", user.get("id"))) {
            if (StandInServer.same(row.get("is_default"), 1)) {
                return address(row);
            }
        }
        return null;
    }

    private static Map<String, Object> address(Map<String, Object> row) {
        return StandInServer.pick(row, "id", "realname", "phone", "province_id", "city_id", "area_id", "address");
    }

    private Map<String, Object> ownAddress(Map<String, Object> user, String id) {
        Map<String, Object> row = s.row("addresses", id);
        return row != null && StandInServer.same(row.get("user_id"), user.get("id")) ? row : null;
    }

    /** Buy now: a new unpaid order of num of the variant. */
    private Object buyNow(StandInServer.Req r, Map<String, Object> user, boolean wechat) {
        Map<String, Object> address = ownAddress(user, r.param("address_id"));
        if (address == null) {
            return StandInServer.fail(1, "请选择收货地址");
        }
        Map<String, Object> sku = s.row("skus", r.param("goods_info_id"));
        long num = number(r.param("num"));
        if (sku == null || num < 1) {
            return StandInServer.fail(1, "请选择商品规格和数量");
        }
        if (num > number(sku.get("stock"))) {
            return StandInServer.fail(1, "库存不足");
        }
        Map<String, Object> order = order(user, address, r.param("order_type"), wechat);
        addItem(order, sku, num);
        return payAnswer(order);
    }

    /** Cart checkout: a new unpaid order of the chosen cart rows, which leave the cart. */
    private Object buyCart(StandInServer.Req r, Map<String, Object> user, boolean wechat) {
        Map<String, Object> address = ownAddress(user, r.param("address_id"));
        if (address == null) {
            return StandInServer.fail(1, "请选择收货地址");
        }
        List<Map<String, Object>> rows = ownCartRows(user, r.param("goods_cart_id"));
        if (rows.isEmpty()) {
            return StandInServer.fail(1, "请选择您要结算的商品");
        }
        for (Map<String, Object> row : rows) {
            if (number(row.get("num")) > number(s.row("skus", row.get("goods_info_id")).get("stock"))) {
                return StandInServer.fail(1, "库存不足");
            }
        }
        Map<String, Object> order = order(user, address, r.param("order_type"), wechat);
        for (Map<String, Object> row : rows) {
            addItem(order, s.row("skus", row.get("goods_info_id")), number(row.get("num")));
        }
        s.rows("cart_items").removeAll(rows);
        return payAnswer(order);
    }

    private Object payPending(StandInServer.Req r, Map<String, Object> user, boolean wechat) {
        Map<String, Object> order = ownOrder(user, r.param("order_id"));
        if (order == null || !StandInServer.same(order.get("status"), 0)) {
            return StandInServer.fail(1, "该订单无需支付");
        }
        order.put("pay_way", wechat ? "wechat" : "alipay");
        return payAnswer(order);
    }

    private Map<String, Object> order(Map<String, Object> user, Map<String, Object> address, String type, boolean wechat) {
        Map<String, Object> order = new LinkedHashMap<>();
        order.put("kind", "goods");
        order.put("user_id", user.get("id"));
        order.put("status", 0L);
        order.put("total_price", "0.00");
        order.put("tracking_id", null);
        order.put("order_type", number(type));
        order.put("pay_way", wechat ? "wechat" : "alipay");
        order.put("address", address(address));
        order.put("create_time", now());
        s.insert("orders", order);
        order.put("order_number", "GS" + System.currentTimeMillis() + order.get("id"));
        return order;
    }

    private void addItem(Map<String, Object> order, Map<String, Object> sku, long num) {
        Map<String, Object> goods = s.row("goods", sku.get("goods_id"));
        Map<String, Object> item = new LinkedHashMap<>();
        item.put("order_id", order.get("id"));
        item.put("goods_id", goods.get("id"));
        item.put("goods_info_id", sku.get("id"));
        item.put("goods_name", goods.get("name"));
        item.put("cover_url", sku.get("cover_url"));
        item.put("attr_names", sku.get("attr_names"));
        item.put("num", num);
        item.put("price", sku.get("price"));
        item.put("is_comment", false);
        s.insert("order_items", item);
        BigDecimal total = new BigDecimal((String) order.get("total_price"))
                .add(new BigDecimal((String) sku.get("price")).multiply(BigDecimal.valueOf(num)));
        order.put("total_price", total.setScale(2).toPlainString());
    }

    /** Alipay takes an order string; WeChat the fields of its pay request. */
    private static Object payAnswer(Map<String, Object> order) {
        // As in the school race order, the Alipay string is unsigned and lacks the app id and
        // method fields that an Alipay app payment's order string carries.
        if ("alipay".equals(order.get("pay_way"))) {
            return StandInServer.ok("out_trade_no=" + order.get("order_number") + "&total_amount="
                    + order.get("total_price") + "&subject=商城订单");
        }
        Map<String, Object> str = new LinkedHashMap<>();
        str.put("appid", "wx-stand-in");
        str.put("partnerid", "stand-in");
        str.put("prepayid", order.get("order_number"));
        str.put("noncestr", StandInServer.md5(String.valueOf(order.get("order_number"))).substring(0, 16));
        str.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        // This sign is the lower-case MD5 of the order number and total alone, unlike WeChat Pay,
        // which signs all the request fields sorted by name with the merchant key appended.
        str.put("sign", StandInServer.md5(order.get("order_number") + "|" + order.get("total_price")));
        return StandInServer.ok(str);
    }

    // ---- orders ----

    private Map<String, Object> ownOrder(Map<String, Object> user, String id) {
        Map<String, Object> order = s.row("orders", id);
        return order != null && "goods".equals(order.get("kind")) && StandInServer.same(order.get("user_id"), user.get("id"))
                ? order : null;
    }

    /** The user's goods orders, latest first, of one status when status is sent. */
    private Object orders(StandInServer.Req r, Map<String, Object> user) {
        List<Map<String, Object>> mine = new ArrayList<>();
        for (Map<String, Object> order : s.where("orders", "user_id", user.get("id"))) {
            if ("goods".equals(order.get("kind")) && (!r.has("status") || StandInServer.same(order.get("status"), r.param("status")))) {
                mine.add(order);
            }
        }
        mine.sort((a, b) -> String.valueOf(b.get("create_time")).compareTo(String.valueOf(a.get("create_time"))));
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> order : StandInServer.page(mine, r, ORDER_PAGE_SIZE)) {
            Map<String, Object> item = StandInServer.pick(order, "id", "order_number", "status", "total_price", "tracking_id");
            item.put("order_info", items(order));
            list.add(item);
        }
        return StandInServer.ok(Map.of("list", list));
    }

    private List<Map<String, Object>> items(Map<String, Object> order) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> item : s.where("order_items", "order_id", order.get("id"))) {
            list.add(StandInServer.pick(item, "goods_id", "goods_name", "cover_url", "attr_names", "num", "price",
                    "is_comment"));
        }
        return list;
    }

    private Object orderDetail(StandInServer.Req r, Map<String, Object> user) {
        Map<String, Object> order = ownOrder(user, r.param("order_id"));
        if (order == null) {
            return StandInServer.fail(1, "订单不存在");
        }
        Map<String, Object> str = StandInServer.pick(order, "order_number", "total_price", "tracking_id", "address");
        str.put("create_time", String.valueOf(seconds(order.get("create_time"))));
        str.put("order_info", items(order));
        return StandInServer.ok(str);
    }

    /** Cancels an unpaid order or deletes a received one; a paid order on its way stays. */
    private Object deleteOrder(StandInServer.Req r, Map<String, Object> user) {
        Map<String, Object> order = ownOrder(user, r.param("order_id"));
        if (order == null) {
            return StandInServer.fail(1, "订单不存在");
        }
        if (StandInServer.same(order.get("status"), 1)) {
            return StandInServer.fail(1, "订单正在配送，不能删除");
        }
        boolean unpaid = StandInServer.same(order.get("status"), 0);
        s.rows("orders").remove(order);
        s.rows("order_items").removeAll(s.where("order_items", "order_id", order.get("id")));
        return StandInServer.ok(unpaid ? "订单已取消" : "订单已删除", null);
    }

    private Object confirmReceipt(StandInServer.Req r, Map<String, Object> user) {
        Map<String, Object> order = ownOrder(user, r.param("order_id"));
        if (order == null || !StandInServer.same(order.get("status"), 1)) {
            return StandInServer.fail(1, "该订单不能确认收货");
        }
        order.put("status", 2L);
        return StandInServer.ok("确认收货成功", null);
    }

    /** Only an unpaid order may change its address, to one of the user's. */
    private Object editAddress(StandInServer.Req r, Map<String, Object> user) {
        Map<String, Object> order = ownOrder(user, r.param("order_id"));
        Map<String, Object> address = ownAddress(user, r.param("address_id"));
        if (order == null || address == null || !StandInServer.same(order.get("status"), 0)) {
            return StandInServer.fail(1, "该订单不能修改地址");
        }
        order.put("address", address(address));
        return StandInServer.ok("修改成功", null);
    }

    private Object tracking(StandInServer.Req r, Map<String, Object> user) {
        Map<String, Object> order = ownOrder(user, r.param("order_id"));
        Map<String, Object> tracking = order == null ? null : s.find("tracking", "order_id", order.get("id"));
        if (tracking == null) {
            return StandInServer.fail(1, "暂无物流信息");
        }
        Map<String, Object> str = StandInServer.pick(tracking, "comName", "nu");
        str.put("data", tracking.get("events"));
        return StandInServer.ok(str);
    }

    // ---- chat with the shop ----

    /**
     * Page 1 is the latest CHAT_PAGE_SIZE messages, page 2 the ones before them, each oldest first;
     * the shop's messages listed count as seen.
     */
    private Object chat(StandInServer.Req r, Map<String, Object> user) {
        Map<String, Object> shop = s.row("shops", r.param("shop_id"));
        if (shop == null) {
            return StandInServer.fail(1, "店铺不存在");
        }
        List<Map<String, Object>> all = conversation(user, shop);
        Collections.reverse(all);
        List<Map<String, Object>> page = StandInServer.page(all, r, CHAT_PAGE_SIZE);
        Collections.reverse(page);
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> message : page) {
            message.put("seen", true);
            list.add(StandInServer.pick(message, "type", "is_img", "content", "create_time"));
        }
        Map<String, Object> str = new LinkedHashMap<>();
        str.put("count", all.size());
        str.put("shopInfo", StandInServer.pick(shop, "cover_url"));
        str.put("userInfo", StandInServer.pick(user, "avatar"));
        str.put("list", list);
        return StandInServer.ok(str);
    }

    private List<Map<String, Object>> conversation(Map<String, Object> user, Map<String, Object> shop) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> message : s.where("chat_messages", "shop_id", shop.get("id"))) {
            if (StandInServer.same(message.get("user_id"), user.get("id"))) {
                list.add(message);
            }
        }
        return list;
    }

    /** A text (is_img 0, content the text) or a picture (is_img 1, the file part "content"). */
    private Object send(StandInServer.Req r, Map<String, Object> user) {
        Map<String, Object> shop = s.row("shops", r.param("shop_id"));
        if (shop == null) {
            return StandInServer.fail(1, "店铺不存在");
        }
        boolean image = r.param("is_img").equals("1");
        String content = image ? (r.file("content") == null ? "" : s.store(r.file("content"))) : r.param("content").trim();
        if (content.isEmpty()) {
            return StandInServer.fail(1, image ? "请选择图片" : "请输入内容");
        }
        Map<String, Object> message = new LinkedHashMap<>();
        message.put("shop_id", shop.get("id"));
        message.put("user_id", user.get("id"));
        message.put("type", 1L);
        message.put("is_img", image ? 1L : 0L);
        message.put("content", content);
        message.put("create_time", now());
        message.put("seen", true);
        s.insert("chat_messages", message);
        return chat(r, user);
    }

    /** The shop's messages the user has not been shown yet, which now count as seen. */
    private Object shopMessages(StandInServer.Req r, Map<String, Object> user) {
        Map<String, Object> shop = s.row("shops", r.param("shop_id"));
        if (shop == null) {
            return StandInServer.fail(1, "店铺不存在");
        }
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> message : conversation(user, shop)) {
            if (StandInServer.same(message.get("type"), 0) && !Boolean.TRUE.equals(message.get("seen"))) {
                message.put("seen", true);
                list.add(StandInServer.pick(message, "content", "create_time", "is_img"));
            }
        }
        return StandInServer.ok(list.isEmpty() ? null : list);
    }

    // ---- helpers ----

    private static long number(Object value) {
        String text = String.valueOf(value);
        return text.matches("\\d+") ? Long.parseLong(text) : 0;
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date());
    }

    /** "yyyy-MM-dd HH:mm:ss" as seconds since 1970, which the order and review screens format. */
    private static long seconds(Object time) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(String.valueOf(time)).getTime() / 1000;
        } catch (ParseException e) {
            return 0;
        }
    }
}
