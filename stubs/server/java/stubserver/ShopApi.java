// Part of the stand-in for the app's backend: tasks and score, coupons, addresses, cart, orders, payment requests, earnings.
package stubserver;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import static stubserver.Store.i;
import static stubserver.Store.l;
import static stubserver.Store.map;
import static stubserver.Store.pick;
import static stubserver.Store.s;
import static stubserver.Store.yuan;

class ShopApi {

    static final long PAY_TIMEOUT = 30 * 60 * 1000L;
    static final String[] ADDRESS_FIELDS = {"name", "phone", "prov", "city", "area", "address"};

    final StubServer srv;
    final Store st;

    ShopApi(StubServer srv) {
        this.srv = srv;
        this.st = srv.store;
        srv.route("score/selectTask", r -> tasks(r.me()));
        srv.route("score/get", r -> score(r.me()));
        srv.route("score/myCoupon", this::coupons);
        srv.route("address/select", r -> {
            int me = r.meId();
            List<Map<String, Object>> list = st.find("address", a -> i(a.get("memberId")) == me);
            list.sort((a, b) -> s(a.get("isdef")).compareTo(s(b.get("isdef"))));
            return StubServer.page(list, r, 10);
        });
        srv.route("address/get", r -> ownAddress(r, r.i("id")));
        srv.route("address/update", r -> saveAddress(r, r.i("id")));
        srv.route("address/save", r -> saveAddress(r, 0));
        srv.route("address/delete", r -> {
            st.t("address").remove(ownAddress(r, r.i("id")));
            return null;
        });
        srv.route("order/saveShopping", this::saveShopping);
        srv.route("order/selectShopping", this::cart);
        srv.route("order/deleteShoppings", r -> {
            int me = r.meId();
            List<Integer> ids = r.ids("ids");
            st.remove("cart", c -> i(c.get("memberId")) == me && ids.contains(i(c.get("id"))));
            return null;
        });
        srv.route("order/placeOrder", this::placeOrder);
        srv.route("order/setShipping", this::setShipping);
        srv.route("order/getOrder", r -> orderView(visibleOrder(r, r.i("id"), r.s("type", "1"))));
        srv.route("order/pay", this::pay);
        srv.route("order/selectOrder", this::orders);
        srv.route("order/setLogistics", this::ship);
        srv.route("order/getLogistics", this::logistics);
        srv.route("order/collectOrder", r -> {
            Map<String, Object> o = visibleOrder(r, r.i("id"), "1");
            if (!"5".equals(o.get("status"))) {
                throw new Req.Fail("订单尚未发货");
            }
            o.put("status", "7");
            o.put("completionDate", System.currentTimeMillis());
            o.put("updateDate", System.currentTimeMillis());
            return null;
        });
        srv.route("order/evaluationOrder", this::evaluate);
        srv.route("order/getProfitsMember", this::profits);
        srv.route("order/getProfitsMemberRecord", this::profitRecords);
    }

    // ---- tasks, score, coupons ----

    List<Map<String, Object>> tasks(Map<String, Object> m) {
        int me = i(m.get("id"));
        int artistId = i(m.get("artistId"));
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> t : st.t("task")) {
            boolean done = switch (s(t.get("jumpId"))) {
                case "1" -> artistId != 0;
                case "2" -> artistId != 0 && st.count("honour", h -> i(h.get("artistId")) == artistId) > 0;
                case "3" -> st.count("works", w -> i(w.get("memberId")) == me) > 0;
                case "4" -> st.count("copyright", c -> i(c.get("memberId")) == me) > 0;
                case "5" -> st.count("curation", c -> i(c.get("memberId")) == me) > 0;
                case "6" -> st.count("album", c -> i(c.get("memberId")) == me) > 0;
                case "7" -> st.count("derivative", c -> i(c.get("memberId")) == me) > 0;
                case "20" -> st.count("process", c -> i(c.get("memberId")) == me) > 0;
                default -> false;
            };
            Map<String, Object> item = pick(t, "id", "name", "ref", "jumpId");
            item.put("finish", done ? "1" : "0");
            out.add(item);
        }
        return out;
    }

    /** The member's points: the finished tasks' points, all of them usable. */
    Map<String, Object> score(Map<String, Object> m) {
        int total = 0;
        for (Map<String, Object> t : tasks(m)) {
            total += "1".equals(t.get("finish")) ? i(t.get("ref")) : 0;
        }
        return map("memberId", i(m.get("id")), "totalScore", total, "useScore", total);
    }

    Object coupons(Req r) {
        int me = r.meId();
        long now = System.currentTimeMillis();
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> c : st.find("coupon", c -> i(c.get("memberId")) == me)) {
            Map<String, Object> item = pick(c, "id", "name", "type", "fullAmoun", "sale", "apply", "state", "expireDate");
            if ("2".equals(c.get("state")) && l(c.get("expireDate")) < now) {
                item.put("state", "3");
            }
            list.add(item);
        }
        return StubServer.page(list, r, 10);
    }

    // ---- addresses ----

    Map<String, Object> ownAddress(Req r, int id) {
        Map<String, Object> a = st.get("address", id);
        if (a == null || i(a.get("memberId")) != r.meId()) {
            throw new Req.Fail("地址不存在");
        }
        return a;
    }

    Object saveAddress(Req r, int id) {
        int me = r.meId();
        Map<String, Object> a = id == 0 ? map("memberId", me, "isdef", "2") : ownAddress(r, id);
        for (String f : ADDRESS_FIELDS) {
            if (r.has(f)) {
                a.put(f, r.s(f));
            }
        }
        if (s(a.get("name")).isEmpty() || s(a.get("phone")).isEmpty() || s(a.get("address")).isEmpty()) {
            throw new Req.Fail("请填写收货人、电话和详细地址");
        }
        boolean first = st.count("address", x -> i(x.get("memberId")) == me) == 0;
        String isdef = r.s("isdef", first ? "1" : s(a.get("isdef")));
        if ("1".equals(isdef)) {
            for (Map<String, Object> x : st.find("address", x -> i(x.get("memberId")) == me)) {
                x.put("isdef", "2");
            }
        }
        a.put("isdef", isdef);
        if (id == 0) {
            st.insert("address", a);
        }
        for (int orderId : r.ids("orderIds")) {
            shipTo(visibleOrder(r, orderId, "1"), a);
        }
        return a.get("id");
    }

    // ---- cart ----

    Object saveShopping(Req r) {
        int me = r.meId();
        List<Map<String, Object>> forms = r.maps("list");
        if (forms.isEmpty()) {
            throw new Req.Fail("请选择商品");
        }
        for (Map<String, Object> f : forms) {
            Map<String, Object> w = srv.works.work(i(f.get("worksId")));
            Map<String, Object> row = map("memberId", me, "worksId", w.get("id"));
            for (String k : new String[]{"buyType", "worksFrame", "isMount", "size", "pic", "meprintPic"}) {
                row.put(k, s(f.get(k)));
            }
            for (String k : new String[]{"printNum", "freight", "mountPrice", "priceId"}) {
                row.put(k, i(f.get(k)));
            }
            st.insert("cart", row);
        }
        return null;
    }

    Object cart(Req r) {
        int me = r.meId();
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> c : st.find("cart", c -> i(c.get("memberId")) == me)) {
            Map<String, Object> w = st.get("works", i(c.get("worksId")));
            if (w == null) {
                continue;
            }
            Map<String, Object> item = new LinkedHashMap<>(c);
            Map<String, Object> option = st.get("price_option", i(c.get("priceId")));
            item.put("worksName", s(w.get("worksName")));
            item.put("worksThumb", s(w.get("worksThumb")));
            item.put("memberNickname", srv.interact.person(i(w.get("memberId"))).get("memberNickname"));
            item.put("groundingOriginalPrice", yuan(w.get("groundingOriginalPrice")));
            item.put("price", yuan(option == null ? w.get("groundingOriginalPrice") : option.get("price")));
            list.add(0, item);
        }
        return StubServer.page(list, r, 10);
    }

    // ---- orders ----

    /** Unpaid orders past their time limit close and give back what they reserved. */
    void expire() {
        long now = System.currentTimeMillis();
        for (Map<String, Object> o : st.find("order", o -> "1".equals(o.get("status")) && l(o.get("timeoutDate")) < now)) {
            o.put("status", "6");
            o.put("closeDate", now);
            for (Map<String, Object> it : items(o)) {
                Map<String, Object> w = st.get("works", i(it.get("worksId")));
                if ("1".equals(it.get("buyType")) && w != null && "3".equals(w.get("worksState"))) {
                    w.put("worksState", "1");
                }
            }
        }
    }

    @SuppressWarnings("unchecked")
    List<Map<String, Object>> items(Map<String, Object> o) {
        return (List<Map<String, Object>>) o.get("list");
    }

    /** An edition of a print is taken while an order holding it is unpaid or paid (not closed). */
    boolean editionTaken(int worksId, int printNum) {
        expire();
        for (Map<String, Object> o : st.t("order")) {
            if ("6".equals(o.get("status"))) {
                continue;
            }
            for (Map<String, Object> it : items(o)) {
                if (i(it.get("worksId")) == worksId && "2".equals(it.get("buyType")) && i(it.get("printNum")) == printNum) {
                    return true;
                }
            }
        }
        return false;
    }

    Map<String, Object> option(Map<String, Object> form, String worksType) {
        Map<String, Object> p = st.get("price_option", i(form.get("priceId")));
        if (p == null || !worksType.equals(p.get("worksType"))) {
            throw new Req.Fail("请选择规格");
        }
        return p;
    }

    /** Prices one OrderItemForm into an order line. */
    Map<String, Object> line(Map<String, Object> f, Set<String> taken) {
        Map<String, Object> w = srv.works.work(i(f.get("worksId")));
        String buyType = s(f.get("buyType"));
        int qty = 1;
        int unit;
        String size;
        switch (buyType) {
            case "1" -> {
                if (!"1".equals(w.get("groundingOriginal")) || i(w.get("groundingOriginalPrice")) <= 0
                        || "2".equals(w.get("worksState")) || "3".equals(w.get("worksState")) || !taken.add("o" + w.get("id"))) {
                    throw new Req.Fail("原画已售出或不可购买");
                }
                unit = i(w.get("groundingOriginalPrice"));
                size = i(w.get("worksLength")) + "*" + i(w.get("worksWidth"));
            }
            case "2" -> {
                int n = i(f.get("printNum"));
                if (n < 1 || n > i(w.get("groundingPrintSize")) || editionTaken(i(w.get("id")), n) || !taken.add("p" + w.get("id") + "-" + n)) {
                    throw new Req.Fail("版号" + n + "已售出");
                }
                Map<String, Object> p = option(f, "1");
                unit = i(p.get("price"));
                size = s(p.get("size"));
            }
            case "3", "4" -> {
                Map<String, Object> p = option(f, buyType.equals("3") ? "2" : "3");
                qty = buyType.equals("3") ? Math.max(1, i(f.get("printNum"))) : 1;
                unit = i(p.get("price"));
                size = s(p.get("size"));
            }
            default -> throw new Req.Fail("购买类型错误");
        }
        boolean physical = !buyType.equals("4");
        int mount = "1".equals(s(f.get("isMount"))) && (buyType.equals("1") || buyType.equals("2")) ? i(w.get("mountPrice")) : 0;
        int freight = physical ? i(w.get("freight")) : 0;
        String pic = s(w.get("worksPic")).split(",")[0];
        int dot = pic.lastIndexOf('.');
        Map<String, Object> it = map("worksId", w.get("id"), "buyType", buyType, "buyNum", qty,
                "printNum", buyType.equals("2") ? i(f.get("printNum")) : 0, "priceId", i(f.get("priceId")),
                "isMount", s(f.get("isMount")), "worksFrame", s(f.get("worksFrame")), "worksSize", size,
                "wirksName", s(w.get("worksName")), "wirksPrice", unit, "wirksPriceY", s(yuan(unit)),
                "wirksTotalPrice", unit * qty, "wirksTotalPriceY", yuan(unit * qty), "mountPrice", mount, "mountPriceY", yuan(mount),
                "freight", freight, "freightY", yuan(freight), "worksPic", s(w.get("worksPic")),
                "worksPicSuffix", dot >= 0 ? pic.substring(dot + 1) : "jpg", "worksThumb", s(w.get("worksThumb")),
                "pic", s(f.get("pic")), "meprintPic", s(f.get("meprintPic")), "sellerId", s(w.get("memberId")));
        it.put("sellerNickname", srv.interact.person(i(w.get("memberId"))).get("memberNickname"));
        return it;
    }

    /** order/placeOrder: one unpaid order per seller; reserves originals and print editions. */
    Object placeOrder(Req r) {
        int me = r.meId();
        expire();
        List<Map<String, Object>> forms = r.maps("list");
        if (forms.isEmpty()) {
            throw new Req.Fail("请选择商品");
        }
        Map<String, List<Map<String, Object>>> bySeller = new LinkedHashMap<>();
        Set<String> taken = new java.util.HashSet<>();
        for (Map<String, Object> f : forms) {
            Map<String, Object> it = line(f, taken);
            if (i(it.get("sellerId")) == me) {
                throw new Req.Fail("不能购买自己的作品");
            }
            bySeller.computeIfAbsent(s(it.get("sellerId")), k -> new ArrayList<>()).add(it);
        }
        Map<String, Object> address = st.first("address", a -> i(a.get("memberId")) == me && "1".equals(a.get("isdef")));
        long now = System.currentTimeMillis();
        List<Object> out = new ArrayList<>();
        for (Map.Entry<String, List<Map<String, Object>>> e : bySeller.entrySet()) {
            int amount = 0;
            int freight = 0;
            int mount = 0;
            for (Map<String, Object> it : e.getValue()) {
                amount += i(it.get("wirksTotalPrice")) + i(it.get("mountPrice")) + i(it.get("freight"));
                freight += i(it.get("freight"));
                mount += i(it.get("mountPrice"));
            }
            Map<String, Object> o = st.insert("order", map("memberId", me, "sellerId", e.getKey(), "status", "1",
                    "commentStatus", "0", "logisticsStatus", 0, "orderAmoun", amount, "payAmount", amount, "couponAmount", 0,
                    "freight", freight, "mountPrice", mount, "remarks", "", "timeoutDate", now + PAY_TIMEOUT, "updateDate", now,
                    "list", e.getValue()));
            o.put("orderNum", new SimpleDateFormat("yyyyMMddHHmmss").format(new Date(now)) + String.format("%04d", i(o.get("id"))));
            int n = 0;
            for (Map<String, Object> it : e.getValue()) {
                it.put("id", ++n);
                it.put("orderId", o.get("id"));
                Map<String, Object> w = st.get("works", i(it.get("worksId")));
                if ("1".equals(it.get("buyType"))) {
                    w.put("worksState", "3");
                }
                st.remove("cart", c -> i(c.get("memberId")) == me && i(c.get("worksId")) == i(it.get("worksId"))
                        && s(c.get("buyType")).equals(it.get("buyType"))
                        // a derivative's cart row keeps its count in printNum; only a print's edition must match
                        && (!"2".equals(it.get("buyType")) || i(c.get("printNum")) == i(it.get("printNum")))
                        && i(c.get("priceId")) == i(it.get("priceId")));
            }
            if (address != null) {
                shipTo(o, address);
            }
            out.add(orderView(o));
        }
        return out;
    }

    void shipTo(Map<String, Object> o, Map<String, Object> address) {
        if (!"1".equals(o.get("status"))) {
            throw new Req.Fail("订单状态不允许修改地址");
        }
        Map<String, Object> ship = pick(address, ADDRESS_FIELDS);
        ship.put("orderId", o.get("id"));
        o.put("shipping", ship);
    }

    Object setShipping(Req r) {
        Map<String, Object> a = ownAddress(r, r.i("addressId"));
        List<Integer> ids = r.ids("orderIds");
        if (ids.isEmpty() && r.has("orderId")) {
            ids = List.of(r.i("orderId"));
        }
        for (int id : ids) {
            shipTo(visibleOrder(r, id, "1"), a);
        }
        return null;
    }

    /** The order as its buyer (type "1") or its seller (type "2") may see it. */
    Map<String, Object> visibleOrder(Req r, int id, String type) {
        expire();
        int me = r.meId();
        Map<String, Object> o = st.get("order", id);
        if (o == null || ("2".equals(type) ? i(o.get("sellerId")) : i(o.get("memberId"))) != me) {
            throw new Req.Fail("订单不存在");
        }
        return o;
    }

    Map<String, Object> orderView(Map<String, Object> o) {
        Map<String, Object> out = new LinkedHashMap<>(o);
        out.put("orderAmounY", s(yuan(o.get("orderAmoun"))));
        out.put("payAmountY", yuan(o.get("payAmount")));
        out.put("couponAmountY", yuan(o.get("couponAmount")));
        out.put("freightY", yuan(o.get("freight")));
        out.put("mountPriceY", yuan(o.get("mountPrice")));
        out.put("memberNickname", srv.interact.person(i(o.get("memberId"))).get("memberNickname"));
        out.put("sellerNickname", srv.interact.person(i(o.get("sellerId"))).get("memberNickname"));
        return out;
    }

    /**
     * order/pay: answers what the app hands to its payment SDK (WeChat parameters for payType "1", an Alipay order
     * string otherwise). It never marks an order paid: only the provider's notification would (tests: markOrderPaid).
     */
    Object pay(Req r) {
        List<Integer> ids = r.ids("orderIds");
        if (ids.isEmpty()) {
            throw new Req.Fail("请选择订单");
        }
        int amount = 0;
        StringBuilder nums = new StringBuilder();
        for (int id : ids) {
            Map<String, Object> o = visibleOrder(r, id, "1");
            if (!"1".equals(o.get("status"))) {
                throw new Req.Fail("订单不是待支付状态");
            }
            if (o.get("shipping") == null) {
                throw new Req.Fail("请添加收货地址");
            }
            amount += i(o.get("payAmount"));
            nums.append(nums.length() == 0 ? "" : ",").append(o.get("orderNum"));
        }
        String tradeNo = UUID.randomUUID().toString().replace("-", "");
        String payType = r.s("payType", "2");
        st.insert("payment", map("memberId", r.meId(), "orderIds", ids, "payType", payType, "tradeNo", tradeNo,
                "amount", amount, "state", "0"));
        // The prepayid is this stub's own trade number, appid and partnerid are fixed, and sign is
        // the trade number's last 16 characters upper-cased. WeChat Pay instead issues the prepay
        // id itself and expects sign to be a signature computed over these fields with the
        // merchant key.
        if ("1".equals(payType)) {
            return map("appid", "wx-stand-in", "partnerid", "stand-in", "prepayid", tradeNo, "package", "Sign=WXPay",
                    "noncestr", tradeNo.substring(0, 16), "timestamp", String.valueOf(System.currentTimeMillis() / 1000),
                    "sign", tradeNo.substring(16).toUpperCase());
        }
        String biz = Store.GSON.toJson(map("out_trade_no", tradeNo, "total_amount", s(yuan(amount)),
                "subject", "艺家订单 " + nums, "product_code", "QUICK_MSECURITY_PAY"));
        // The order string declares sign_type RSA2 but carries no sign parameter, and app_id is
        // fixed. An Alipay app payment string must end with an RSA2 signature over the other
        // parameters.
        return "app_id=stand-in&method=alipay.trade.app.pay&charset=utf-8&sign_type=RSA2&timestamp="
                + new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()) + "&version=1.0&biz_content="
                + java.net.URLEncoder.encode(biz, java.nio.charset.StandardCharsets.UTF_8);
    }

    /** Called only by tests (StubServer.markOrderPaid): the provider confirmed the payment. */
    void markPaid(int orderId) {
        expire();
        Map<String, Object> o = st.get("order", orderId);
        if (o == null || !"1".equals(o.get("status"))) {
            throw new IllegalStateException("order " + orderId + " is not an unpaid order");
        }
        long now = System.currentTimeMillis();
        o.put("status", "2");
        o.put("payDate", now);
        o.put("updateDate", now);
        for (Map<String, Object> p : st.find("payment", p -> ((List<?>) p.get("orderIds")).contains(orderId))) {
            p.put("state", "1");
        }
        for (Map<String, Object> it : items(o)) {
            Map<String, Object> w = st.get("works", i(it.get("worksId")));
            if ("1".equals(it.get("buyType"))) {
                w.put("worksState", "2");
            }
            st.insert("profit", map("memberId", i(o.get("sellerId")), "reason", 1, "type", i(it.get("buyType")),
                    "sharerType", 0, "sharerName", "", "orderId", orderId, "worksId", it.get("worksId"),
                    "worksName", it.get("wirksName"), "worksPic", it.get("worksThumb"),
                    "amoun", i(it.get("wirksTotalPrice")) + i(it.get("mountPrice")), "state", 1));
            srv.news(10, it.get("worksId"), i(o.get("memberId")));
        }
    }

    Object orders(Req r) {
        expire();
        int me = r.meId();
        boolean seller = "2".equals(r.s("type", "1"));
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> o : st.t("order")) {
            int status = i(o.get("status"));
            if (i(o.get(seller ? "sellerId" : "memberId")) != me || (seller && (status == 1 || status == 6))) {
                continue;
            }
            if (r.has("finish") && (r.i("finish") == 1 ? status < 6 : status > 5)) {
                continue;
            }
            if (r.has("send") && (r.i("send") == 1 ? status != 5 && status != 7 : status < 2 || status > 4)) {
                continue;
            }
            list.add(orderView(o));
        }
        Collections.reverse(list);
        return StubServer.page(list, r, 10);
    }

    Object ship(Req r) {
        Map<String, Object> o = visibleOrder(r, r.i("orderId"), "2");
        int status = i(o.get("status"));
        if (status < 2 || status > 4) {
            throw new Req.Fail("订单不是待发货状态");
        }
        if (r.s("lnum").isEmpty()) {
            throw new Req.Fail("请填写物流单号");
        }
        long now = System.currentTimeMillis();
        o.put("status", "5");
        o.put("logisticsStatus", 1);
        o.put("lname", r.s("lname"));
        o.put("lnum", r.s("lnum"));
        o.put("deliveryDate", now);
        o.put("updateDate", now);
        return null;
    }

    /** order/getLogistics: data is a JSON string in the courier-tracking format the app parses again. */
    Object logistics(Req r) {
        Map<String, Object> o = visibleOrder(r, r.i("id"), r.s("type", "1"));
        if (s(o.get("lnum")).isEmpty()) {
            throw new Req.Fail("暂无物流信息");
        }
        List<Object> trace = new ArrayList<>();
        if ("7".equals(o.get("status"))) {
            trace.add(trace(l(o.get("completionDate")), "已签收"));
        }
        trace.add(trace(l(o.get("deliveryDate")), "卖家已发货，运单号 " + o.get("lnum")));
        return Store.GSON.toJson(map("message", "ok", "nu", o.get("lnum"), "com", o.get("lname"),
                "state", "7".equals(o.get("status")) ? "3" : "0", "data", trace));
    }

    static Map<String, Object> trace(long ms, String context) {
        String time = Store.date(ms);
        return map("time", time, "ftime", time, "context", context, "location", "");
    }

    Object evaluate(Req r) {
        Map<String, Object> o = visibleOrder(r, r.i("orderId"), "1");
        if (!"7".equals(o.get("status"))) {
            throw new Req.Fail("确认收货后才能评价");
        }
        if ("1".equals(o.get("commentStatus"))) {
            throw new Req.Fail("订单已评价");
        }
        st.insert("evaluation", map("orderId", o.get("id"), "memberId", r.meId(), "score", r.i("score", 5),
                "content", r.s("content"), "pic", r.s("pic")));
        o.put("commentStatus", "1");
        return null;
    }

    Object profits(Req r) {
        int me = r.meId();
        int[] byType = new int[5];
        int[] byShare = new int[4];
        int total = 0;
        for (Map<String, Object> p : st.find("profit", p -> i(p.get("memberId")) == me)) {
            int amount = i(p.get("amoun"));
            total += amount;
            if (i(p.get("reason")) == 3) {
                byShare[Math.min(3, i(p.get("sharerType")))] += amount;
            } else {
                byType[Math.min(4, i(p.get("type")))] += amount;
            }
        }
        return map("id", me, "memberId", me, "totalAmoun", total, "useAmoun", 0, "worksAmoun", byType[1],
                "printAmoun", byType[2], "derivativeAmoun", byType[3], "copyrightAmoun", byType[4],
                "sharerAmoun1", byShare[1], "sharerAmoun2", byShare[2], "sharerAmoun3", byShare[3]);
    }

    Object profitRecords(Req r) {
        int me = r.meId();
        List<Map<String, Object>> list = st.find("profit", p -> i(p.get("memberId")) == me
                && (!r.has("reason") || i(p.get("reason")) == r.i("reason"))
                && (!r.has("type") || i(p.get("type")) == r.i("type"))
                && (!r.has("sharerType") || i(p.get("sharerType")) == r.i("sharerType")));
        Collections.reverse(list);
        return StubServer.page(list, r, 10);
    }
}
