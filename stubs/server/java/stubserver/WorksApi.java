// Part of the stand-in for the app's backend: works, gallery search, home lists, price options and copyright.
package stubserver;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import static stubserver.Store.i;
import static stubserver.Store.map;
import static stubserver.Store.pick;
import static stubserver.Store.s;
import static stubserver.Store.yuan;

class WorksApi {

    static final String[] STRING_FIELDS = {"worksTheme", "worksType", "worksName", "worksPic", "worksImgs", "worksInspiration",
            "worksMount", "worksMaterialQuality", "worksColorLabel", "worksOtherLabel", "worksVoice", "startTime", "worksState",
            "groundingOriginal", "groundingPrint", "groundingDerivative", "groundingDerivativeType",
            "groundingDerivativeCopyright", "groundingCopyright", "groundingArea", "roc"};
    static final String[] INT_FIELDS = {"worksLength", "worksWidth", "worksSize", "groundingOriginalPrice",
            "groundingPrintSize", "groundingDerivativePrice"};
    static final String[] COPYRIGHT_FIELDS = {"id", "worksId", "copyrightPic", "copyrightImgs", "copyrightNumber",
            "copyrightRealName", "copyrightCard", "worksName", "worksRemarks", "worksType", "worksTheme", "copyrightCer"};

    final StubServer srv;
    final Store st;

    WorksApi(StubServer srv) {
        this.srv = srv;
        this.st = srv.store;
        srv.route("home/column", r -> st.t("home_column").stream().map(c -> pick(c, "id", "name", "lang")).toList());
        srv.route("home/broadcast", this::broadcast);
        srv.route("home/artist", this::homeArtists);
        srv.route("home/hot", r -> StubServer.page(sorted(visible(x -> true), "1", "2").stream().map(this::brief).toList(), r, 10));
        srv.route("home/like", this::like);
        srv.route("home/news", this::homeNews);
        srv.route("gallery/search", this::search);
        srv.route("gallery/type", r -> st.find("dict", d -> d.get("type").equals(r.s("type", "app_works_theme")))
                .stream().map(d -> pick(d, "value", "label")).toList());
        srv.route("gallery/color", r -> StubServer.page(st.find("tag", t -> t.get("tagsType").equals(r.s("tagsType", "color")))
                .stream().map(t -> pick(t, "id", "tagsName", "remarks")).toList(), r, 100));
        srv.route("gallery/details", this::details);
        srv.route("member/works", this::save);
        srv.route("member/works/del", r -> {
            own(r, r.i("id")).put("deleted", "1");
            return null;
        });
        srv.route("gallery/worksPrice", r -> st.find("price_option", p -> p.get("worksType").equals(r.s("worksType", "1"))
                && (!r.has("type") || r.s("type").equals(p.get("type")))).stream().map(this::priceOption).toList());
        srv.route("gallery/getPrintNum", this::printNums);
        srv.route("member/copyright", r -> registerCopyright(r, true));
        srv.route("member/copyrightMember", r -> registerCopyright(r, false));
        srv.route("member/getCopyright", r -> {
            Map<String, Object> c = copyrightOf(r.i("worksId"));
            if (c == null) {
                throw new Req.Fail("该作品没有版权登记");
            }
            return c;
        });
    }

    List<Map<String, Object>> visible(Predicate<Map<String, Object>> p) {
        return st.find("works", w -> w.get("deleted") == null && p.test(w));
    }

    Map<String, Object> work(int id) {
        Map<String, Object> w = st.get("works", id);
        if (w == null || w.get("deleted") != null) {
            throw new Req.Fail("作品不存在");
        }
        return w;
    }

    Map<String, Object> own(Req r, int id) {
        Map<String, Object> w = work(id);
        if (i(w.get("memberId")) != r.meId()) {
            throw new Req.Fail("不是您的作品");
        }
        return w;
    }

    /** orderby "1" views / "2" price, sort "1" ascending / "2" descending; default newest first. */
    List<Map<String, Object>> sorted(List<Map<String, Object>> list, String orderby, String sort) {
        Comparator<Map<String, Object>> c = Comparator.comparingInt(w -> i(w.get("id")));
        if ("1".equals(orderby)) {
            c = Comparator.comparingInt(w -> i(w.get("worksViews")));
        } else if ("2".equals(orderby)) {
            c = Comparator.comparingInt(w -> i(w.get("groundingOriginalPrice")));
        }
        list.sort("1".equals(sort) ? c : c.reversed());
        return list;
    }

    Map<String, Object> owner(Map<String, Object> w) {
        Map<String, Object> m = st.get("member", i(w.get("memberId")));
        return m == null ? map() : m;
    }

    /** The lowest and highest yuan price a work can be bought for; null when nothing is for sale. */
    Map<String, Object> range(Map<String, Object> w) {
        List<Integer> prices = new ArrayList<>();
        if ("1".equals(w.get("groundingOriginal")) && i(w.get("groundingOriginalPrice")) > 0 && !"2".equals(w.get("worksState"))) {
            prices.add(i(w.get("groundingOriginalPrice")));
        }
        if ("1".equals(w.get("groundingPrint")) && i(w.get("groundingPrintSize")) > 0) {
            for (Map<String, Object> p : st.find("price_option", p -> "1".equals(p.get("worksType")))) {
                prices.add(i(p.get("price")));
            }
        }
        return prices.isEmpty() ? null : map("minY", yuan(Collections.min(prices)), "maxY", yuan(Collections.max(prices)));
    }

    /** A work as list items show it (gallery, home, my works). */
    Map<String, Object> brief(Map<String, Object> w) {
        Map<String, Object> m = owner(w);
        Map<String, Object> out = pick(w, "id", "artistId", "memberId", "worksPic", "worksThumb", "worksName", "worksLength",
                "worksWidth", "worksTheme", "worksType", "worksColorLabel", "worksOtherLabel", "worksViews", "startTime",
                "worksState", "groundingOriginalPrice", "groundingOriginal", "groundingPrint", "groundingPrintSize",
                "groundingDerivative", "groundingCopyright", "copyrightId");
        out.put("memberPortrait", s(m.get("memberPortrait")));
        out.put("memberNickname", s(m.get("memberNickname")));
        out.put("range", range(w));
        out.put("createDate", Store.date(w.get("createDate")));
        return out;
    }

    /** gallery/details: the full ProductionInfo, with the caller's flags when a token came. */
    Object details(Req r) {
        Map<String, Object> w = work(r.i("id"));
        w.put("worksViews", i(w.get("worksViews")) + 1);
        return view(w, r.uid());
    }

    Map<String, Object> view(Map<String, Object> w, int uid) {
        int id = i(w.get("id"));
        int artistId = i(w.get("artistId"));
        Map<String, Object> m = owner(w);
        Map<String, Object> a = st.get("artist", artistId);
        Map<String, Object> out = pick(w, "id", "artistId", "memberId", "worksThumb", "worksViews", "copyrightId",
                "copyrightNumber", "groundingState", "mountPrice", "freight");
        for (String f : STRING_FIELDS) {
            out.put(f, s(w.get(f)));
        }
        for (String f : INT_FIELDS) {
            out.put(f, i(w.get(f)));
        }
        out.put("memberPortrait", s(m.get("memberPortrait")));
        out.put("memberNickname", s(m.get("memberNickname")));
        out.put("memberSex", s(m.get("memberSex")));
        out.put("artistSchool", a == null ? "" : s(a.get("artistSchool")));
        int count = visible(x -> i(x.get("memberId")) == i(w.get("memberId"))).size();
        out.put("worksNumber", count);
        out.put("worksNum", String.valueOf(count));
        out.put("createDate", Store.date(w.get("createDate")));
        out.put("groundingOriginalPriceY", yuan(w.get("groundingOriginalPrice")));
        out.put("mountPriceY", yuan(w.get("mountPrice")));
        out.put("freightY", yuan(w.get("freight")));
        out.put("mountPrice", i(w.get("mountPrice")));
        out.put("freight", i(w.get("freight")));
        out.put("copyrightId", i(w.get("copyrightId")));
        out.put("copyrightNumber", s(w.get("copyrightNumber")));
        out.put("copyRight", copyrightOf(id));
        out.put("worksAdmires", st.count("praise", p -> i(p.get("worksId")) == id));
        out.put("worksComments", st.count("comment", c -> i(c.get("worksId")) == id));
        out.put("worksCollections", st.count("favorite", f -> i(f.get("worksId")) == id && "1".equals(s(f.get("favoriteType")))));
        out.put("isPraise", flag(st.count("praise", p -> i(p.get("worksId")) == id && i(p.get("memberId")) == uid)));
        out.put("isFollow", flag(artistId == 0 ? 0 : st.count("follow", f -> i(f.get("artistId")) == artistId && i(f.get("memberId")) == uid)));
        out.put("isFavorite", flag(favorited(uid, id, "1")));
        out.put("isFavoritePic", flag(favorited(uid, id, "2")));
        out.put("isFavoriteCur", flag(favorited(uid, id, "3")));
        Object notes = st.config.get("service_note");
        for (int k = 1; k <= 4; k++) {
            Object note = notes instanceof Map ? ((Map<?, ?>) notes).get("serviceNote" + k) : null;
            out.put("serviceNote" + k, note == null ? new ArrayList<>() : note);
        }
        return out;
    }

    int favorited(int uid, int worksId, String type) {
        return st.count("favorite", f -> i(f.get("worksId")) == worksId && i(f.get("memberId")) == uid && type.equals(s(f.get("favoriteType"))));
    }

    static String flag(int n) {
        return n > 0 ? "1" : "0";
    }

    Object search(Req r) {
        String keyword = r.s("keyword").trim();
        String theme = r.s("worksTheme");
        String type = r.s("worksType");
        String color = r.s("worksColorLabel");
        int artistId = r.i("artistId");
        List<Map<String, Object>> list = visible(w -> {
            if (artistId != 0 && i(w.get("artistId")) != artistId) {
                return false;
            }
            if (!keyword.isEmpty() && !(s(w.get("worksName")) + "," + s(w.get("worksColorLabel")) + "," + s(w.get("worksOtherLabel"))
                    + "," + s(owner(w).get("memberNickname"))).contains(keyword)) {
                return false;
            }
            if (!theme.isEmpty() && !theme.equals("0") && !theme.equals(w.get("worksTheme"))) {
                return false;
            }
            if (!type.isEmpty() && !type.equals("0") && !type.equals(w.get("worksType"))) {
                return false;
            }
            if (!color.isEmpty() && !("," + s(w.get("worksColorLabel")) + ",").contains("," + color + ",")) {
                return false;
            }
            int price = i(w.get("groundingOriginalPrice"));
            if (r.has("minPrice") && r.i("minPrice") >= 0 && price < r.i("minPrice") * 100) {
                return false;
            }
            if (r.has("maxPrice") && r.i("maxPrice") >= 0 && price > r.i("maxPrice") * 100) {
                return false;
            }
            int size = Math.max(i(w.get("worksLength")), i(w.get("worksWidth")));
            if (r.has("minSize") && r.i("minSize") >= 0 && size < r.i("minSize")) {
                return false;
            }
            return !(r.has("maxSize") && r.i("maxSize") >= 0 && size > r.i("maxSize"));
        });
        return StubServer.page(sorted(list, r.s("orderby"), r.s("sort", "2")).stream().map(this::brief).toList(), r, 10);
    }

    Object broadcast(Req r) {
        int position = r.i("broadcastPosition", 1);
        List<Map<String, Object>> list = st.find("broadcast", b -> i(b.get("broadcastPosition")) == position);
        list.sort(Comparator.comparingInt(b -> i(b.get("broadcastSort"))));
        return StubServer.page(list.stream().map(b -> pick(b, "id", "broadcastTitle", "broadcastPic", "broadcastSort",
                "broadcastType", "broadcastUrl", "broadcastPosition", "artistId", "worksId")).toList(), r, 10);
    }

    Object homeArtists(Req r) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> a : st.t("artist")) {
            Map<String, Object> m = st.get("member", i(a.get("memberId")));
            if (m == null) {
                continue;
            }
            list.add(map("id", a.get("id"), "memberId", m.get("id"), "memberNickname", s(m.get("memberNickname")),
                    "memberPortrait", s(m.get("memberPortrait")), "artistSchool", s(a.get("artistSchool")),
                    "memberSex", s(m.get("memberSex")),
                    "worksSize", visible(w -> i(w.get("artistId")) == i(a.get("id"))).size()));
        }
        list.sort(Comparator.comparingInt((Map<String, Object> x) -> i(x.get("worksSize"))).reversed());
        return StubServer.page(list, r, 10);
    }

    /** home/like: works of the column's theme matching the hint sent (keyword, theme, type or colour), else any. */
    Object like(Req r) {
        Map<String, Object> column = st.get("home_column", r.i("column"));
        String colTheme = column == null ? "" : s(column.get("worksTheme"));
        Predicate<Map<String, Object>> inColumn = w -> colTheme.isEmpty() || colTheme.equals(w.get("worksTheme"));
        Predicate<Map<String, Object>> hint = w -> (r.has("keyword") && s(w.get("worksName")).contains(r.s("keyword")))
                || (r.has("worksTheme") && r.s("worksTheme").equals(w.get("worksTheme")))
                || (r.has("type") && r.s("type").equals(w.get("worksType")))
                || (r.has("worksColorLabel") && s(w.get("worksColorLabel")).contains(r.s("worksColorLabel")));
        List<Map<String, Object>> list = visible(inColumn.and(hint));
        if (list.isEmpty()) {
            list = visible(inColumn);
        }
        if (list.isEmpty()) {
            list = visible(w -> true);
        }
        Collections.shuffle(list);
        return StubServer.page(list.stream().map(this::brief).toList(), r, 6);
    }

    Object homeNews(Req r) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> n : st.t("news")) {
            Map<String, Object> w = st.get("works", i(n.get("worksId")));
            if (w == null || w.get("deleted") != null) {
                continue;
            }
            list.add(0, map("id", n.get("id"), "worksId", w.get("id"), "worksThumb", s(w.get("worksThumb")),
                    "worksPic", s(w.get("worksPic")), "worksName", s(w.get("worksName")),
                    "time", Store.date(n.get("createDate")), "newsType", s(n.get("newsType"))));
        }
        return StubServer.page(list, r, 10);
    }

    /** member/works: creates (no id) or replaces (id) a work of the caller, who must be a verified artist. */
    Object save(Req r) {
        Map<String, Object> me = r.me();
        if (i(me.get("artistId")) == 0) {
            throw new Req.Fail("请先认证艺术家");
        }
        if (r.s("worksName").isEmpty() || r.s("worksPic").isEmpty()) {
            throw new Req.Fail("请填写作品名称并上传作品图片");
        }
        Map<String, Object> w;
        if (r.i("id") != 0) {
            w = own(r, r.i("id"));
        } else {
            w = map("memberId", me.get("id"), "artistId", me.get("artistId"), "worksViews", 0, "copyrightId", 0,
                    "copyrightNumber", "", "groundingState", "1", "mountPrice", 0, "freight", 0);
        }
        for (String f : STRING_FIELDS) {
            w.put(f, r.s(f));
        }
        for (String f : INT_FIELDS) {
            w.put(f, r.i(f));
        }
        if (s(w.get("worksState")).isEmpty()) {
            w.put("worksState", "1");
        }
        w.put("worksThumb", r.s("worksPic").split(",")[0]);
        w.put("updateDate", System.currentTimeMillis());
        if (r.i("id") == 0) {
            st.insert("works", w);
            srv.news(2, w.get("id"), r.meId());
        }
        return null;
    }

    Map<String, Object> priceOption(Map<String, Object> p) {
        Map<String, Object> out = pick(p, "id", "worksType", "type", "material", "size", "price");
        out.put("priceY", yuan(p.get("price")));
        out.put("name", s(p.get("material")) + " " + s(p.get("size")));
        return out;
    }

    Object printNums(Req r) {
        Map<String, Object> w = work(r.i("id"));
        int total = i(w.get("groundingPrintSize"));
        List<Object> tabs = new ArrayList<>();
        for (int from = 1; from <= total; from += 10) {
            int to = Math.min(total, from + 9);
            List<Object> nums = new ArrayList<>();
            for (int n = from; n <= to; n++) {
                nums.add(map("printNum", n, "status", srv.shop.editionTaken(i(w.get("id")), n) ? "1" : "0"));
            }
            tabs.add(map("tabName", from + "-" + to, "tabContent", nums));
        }
        return tabs;
    }

    Object registerCopyright(Req r, boolean ofWork) {
        Map<String, Object> me = r.me();
        Map<String, Object> w = ofWork ? own(r, r.i("worksId")) : null;
        if (r.s("copyrightPic").isEmpty() || r.s("copyrightRealName").isEmpty() || r.s("copyrightCard").isEmpty()) {
            throw new Req.Fail("请完整填写版权登记信息");
        }
        Map<String, Object> c = map("memberId", me.get("id"), "worksId", w == null ? 0 : w.get("id"));
        for (String f : new String[]{"worksName", "worksTheme", "worksType", "worksRemarks", "copyrightPic", "copyrightImgs",
                "copyrightCard", "copyrightRealName"}) {
            c.put(f, r.s(f));
        }
        st.insert("copyright", c);
        c.put("copyrightNumber", String.format("YJ-%d-%06d", Calendar.getInstance().get(Calendar.YEAR), i(c.get("id"))));
        c.put("copyrightCer", r.s("copyrightPic").split(",")[0]);
        if (w != null) {
            w.put("copyrightId", c.get("id"));
            w.put("copyrightNumber", c.get("copyrightNumber"));
            srv.news(1, w.get("id"), r.meId());
        }
        return null;
    }

    Map<String, Object> copyrightOf(int worksId) {
        Map<String, Object> last = null;
        for (Map<String, Object> c : st.t("copyright")) {
            if (worksId != 0 && i(c.get("worksId")) == worksId) {
                last = c;
            }
        }
        return last == null ? null : pick(last, COPYRIGHT_FIELDS);
    }
}
