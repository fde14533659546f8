// Stand-in for the app's server: the one-card pass endpoints (passes on sale, the user's cards, visits scanned at base chains).
package standin;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class CardRoutes {
    private final StandInServer s;

    CardRoutes(StandInServer s) {
        this.s = s;
        s.seed("/card-seed.json");
    }

    void register(Map<String, StandInServer.Handler> h) {
        h.put("health/onePassList", this::passList);
        h.put("health/onePassDetail", this::passDetail);
        h.put("pay/onePass", r -> buy(r, false));
        h.put("wx_pay/onePass", r -> buy(r, true));
        h.put("health/myOnePass", this::myCards);
        h.put("health/myCardDetail", this::myCardDetail);
        h.put("health/addRecord", this::addRecord);
        h.put("health/swipeRecord", this::swipeRecords);
        h.put("health/baseChainDetail", this::baseChainDetail);
    }

    private Object passList(StandInServer.Req r) {
        if (s.user(r) == null) {
            return StandInServer.fail(-1, StandInServer.SESSION_LOST);
        }
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> pass : StandInServer.page(s.rows("one_passes"), r, 10)) {
            Map<String, Object> row = StandInServer.pick(pass, "id", "name", "cover_url", "price");
            row.put("level", bases(pass).size());
            row.put("valid_date", pass.get("valid_days") + "天");
            list.add(row);
        }
        return StandInServer.ok(listOf(list));
    }

    private Object passDetail(StandInServer.Req r) {
        if (s.user(r) == null) {
            return StandInServer.fail(-1, StandInServer.SESSION_LOST);
        }
        Map<String, Object> pass = s.row("one_passes", r.param("one_pass_id"));
        if (pass == null) {
            return StandInServer.fail(1, "一卡通不存在");
        }
        Map<String, Object> str = StandInServer.pick(pass, "name", "cover_url", "price", "description", "video_url");
        str.put("level", bases(pass).size());
        str.put("valid_date", pass.get("valid_days") + "天");
        str.put("list", bases(pass));
        return StandInServer.ok(str);
    }

    /** An unpaid card for the user, valid from today for the pass's days; the answer asks for payment. */
    private Object buy(StandInServer.Req r, boolean wechat) {
        Map<String, Object> user = s.user(r);
        if (user == null) {
            return StandInServer.fail(-1, StandInServer.SESSION_LOST);
        }
        Map<String, Object> pass = s.row("one_passes", r.param("one_pass_id"));
        if (pass == null) {
            return StandInServer.fail(1, "一卡通不存在");
        }
        if (r.param("realname").trim().isEmpty()) {
            return StandInServer.fail(1, "请输入姓名");
        }
        if (!StandInServer.validPhone(r.param("mobile"))) {
            return StandInServer.fail(1, "手机号格式错误");
        }
        Map<String, Object> card = new LinkedHashMap<>();
        card.put("user_id", user.get("id"));
        card.put("one_pass_id", pass.get("id"));
        card.put("realname", r.param("realname"));
        card.put("mobile", r.param("mobile"));
        card.put("end_time", LocalDate.now().plusDays(((Number) pass.get("valid_days")).longValue()).toString());
        card.put("paid", 0L);
        s.insert("user_cards", card);
        card.put("card_number", String.format("8800%08d", (Long) card.get("id")));
        // No request goes out to Alipay or WeChat Pay here, unlike a real payment server. The
        // Alipay string is plain unsigned text, the WeChat prepayid is only "card-" plus the card
        // id, and the sign is an MD5 of the map's own text rather than WeChat Pay's keyed
        // signature over sorted fields.
        String tradeNo = "card-" + card.get("id");
        if (!wechat) {
            return StandInServer.ok("out_trade_no=" + tradeNo + "&total_amount=" + pass.get("price") + "&subject=" + pass.get("name"));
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

    private Object myCards(StandInServer.Req r) {
        Map<String, Object> user = s.user(r);
        if (user == null) {
            return StandInServer.fail(-1, StandInServer.SESSION_LOST);
        }
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> card : StandInServer.page(paidCards(user), r, 10)) {
            Map<String, Object> pass = s.row("one_passes", card.get("one_pass_id"));
            Map<String, Object> row = StandInServer.pick(card, "id", "card_number", "end_time");
            row.putAll(StandInServer.pick(pass, "name", "cover_url"));
            row.put("level", bases(pass).size());
            row.put("expired", expired(card) ? 1 : 0);
            list.add(row);
        }
        return StandInServer.ok(listOf(list));
    }

    private Object myCardDetail(StandInServer.Req r) {
        Map<String, Object> user = s.user(r);
        if (user == null) {
            return StandInServer.fail(-1, StandInServer.SESSION_LOST);
        }
        Map<String, Object> card = paidCard(user, r.param("id"));
        if (card == null) {
            return StandInServer.fail(1, "一卡通不存在");
        }
        Map<String, Object> pass = s.row("one_passes", card.get("one_pass_id"));
        Map<String, Object> str = StandInServer.pick(pass, "name", "cover_url", "description", "video_url");
        str.put("card_number", card.get("card_number"));
        str.put("level", bases(pass).size());
        str.put("valid_date", card.get("end_time"));
        str.put("list", bases(pass));
        return StandInServer.ok(str);
    }

    /** A visit: the scanning user works at a base chain; the scanned card must be paid, valid and open that base. */
    private Object addRecord(StandInServer.Req r) {
        Map<String, Object> user = s.user(r);
        if (user == null) {
            return StandInServer.fail(-1, StandInServer.SESSION_LOST);
        }
        Map<String, Object> base = s.find("base_chains", "staff_user_id", user.get("id"));
        if (base == null) {
            return StandInServer.fail(1, "您不是基地工作人员，无法扫码");
        }
        Map<String, Object> card = s.row("user_cards", r.param("card_id"));
        if (card == null || ((Number) card.get("paid")).intValue() != 1) {
            return StandInServer.fail(1, "无效的一卡通");
        }
        if (expired(card)) {
            return StandInServer.fail(1, "一卡通已过期");
        }
        Map<String, Object> pass = s.row("one_passes", card.get("one_pass_id"));
        if (!ids(pass).contains(String.valueOf(base.get("id")))) {
            return StandInServer.fail(1, "本基地不在此一卡通范围内");
        }
        Map<String, Object> record = new LinkedHashMap<>();
        record.put("card_id", card.get("id"));
        record.put("base_chain_name", base.get("name"));
        record.put("create_time", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm")));
        s.insert("swipe_records", record);
        Map<String, Object> row = StandInServer.pick(pass, "id", "name", "cover_url", "price");
        row.put("level", bases(pass).size());
        row.put("valid_date", card.get("end_time"));
        return StandInServer.ok("扫码成功，" + base.get("name") + "已记录", listOf(List.of(row)));
    }

    /** The visits of one of the user's cards, newest first. */
    private Object swipeRecords(StandInServer.Req r) {
        Map<String, Object> user = s.user(r);
        if (user == null) {
            return StandInServer.fail(-1, StandInServer.SESSION_LOST);
        }
        List<Map<String, Object>> records = new ArrayList<>();
        if (paidCard(user, r.param("card_id")) != null) {
            for (Map<String, Object> record : s.where("swipe_records", "card_id", r.param("card_id"))) {
                records.add(0, StandInServer.pick(record, "base_chain_name", "create_time"));
            }
        }
        return StandInServer.ok(listOf(StandInServer.page(records, r, 10)));
    }

    private Object baseChainDetail(StandInServer.Req r) {
        Map<String, Object> base = s.row("base_chains", r.param("id"));
        if (base == null) {
            return StandInServer.fail(1, "基地不存在");
        }
        return StandInServer.ok(StandInServer.pick(base, "name", "cover_url", "description"));
    }

    private List<Map<String, Object>> paidCards(Map<String, Object> user) {
        List<Map<String, Object>> cards = new ArrayList<>();
        for (Map<String, Object> card : s.where("user_cards", "user_id", user.get("id"))) {
            if (((Number) card.get("paid")).intValue() == 1) {
                cards.add(card);
            }
        }
        return cards;
    }

    private Map<String, Object> paidCard(Map<String, Object> user, String id) {
        for (Map<String, Object> card : paidCards(user)) {
            if (String.valueOf(card.get("id")).equals(id)) {
                return card;
            }
        }
        return null;
    }

    private static boolean expired(Map<String, Object> card) {
        return LocalDate.parse((String) card.get("end_time")).isBefore(LocalDate.now());
    }

    private List<String> ids(Map<String, Object> pass) {
        List<String> ids = new ArrayList<>();
        for (Object id : (List<?>) pass.get("base_chain_ids")) {
            ids.add(String.valueOf(id));
        }
        return ids;
    }

    /** The base chains a pass opens: id, name, cover_url, description. */
    private List<Map<String, Object>> bases(Map<String, Object> pass) {
        List<Map<String, Object>> bases = new ArrayList<>();
        for (String id : ids(pass)) {
            bases.add(StandInServer.pick(s.row("base_chains", id), "id", "name", "cover_url", "description"));
        }
        return bases;
    }

    private static Map<String, Object> listOf(List<Map<String, Object>> list) {
        Map<String, Object> str = new LinkedHashMap<>();
        str.put("list", list);
        return str;
    }
}
