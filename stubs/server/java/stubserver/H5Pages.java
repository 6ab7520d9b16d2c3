// Part of the stand-in for the app's backend: the H5 pages under URLUtils.BaseUrl, built from the store.
package stubserver;

import java.util.List;
import java.util.Map;

import static stubserver.Store.i;
import static stubserver.Store.s;

/** Plain pages; buttons call the app's JavaScript bridge "test" (BaseWebFragment.InJavaScriptLocalObj). */
class H5Pages {

    final StubServer srv;
    final Store st;

    H5Pages(StubServer srv) {
        this.srv = srv;
        this.st = srv.store;
    }

    /** The page at a path below h5/, or null when there is none. */
    String page(String path, Map<String, Object> q) {
        int id = Store.i(q.get("id"));
        String[] p = path.split("/");
        switch (p[0]) {
            case "agreement":
                return agreement(p.length > 1 ? p[1] : "0");
            case "personal":
                return p.length > 2 ? profile(Store.i(p[2])) : null;
            case "artist":
                return artists();
            case "share":
                return work(p.length > 1 ? Store.i(p[1]) : id);
            case "curation":
                return curation(id);
            case "derivative":
                return derivative(id);
            case "album":
                return album(id, srv.members.byToken(s(q.get("token"))));
            case "task":
                return task(srv.members.byToken(s(q.get("token"))));
            case "article":
                return p.length > 1 ? article(Store.i(p[1])) : null;
            default:
                return null;
        }
    }

    static String esc(Object o) {
        return s(o).replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;").replace("'", "&#39;");
    }

    static String html(String title, String body) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width\">"
                + "<title>" + esc(title) + "</title><style>body{font-family:sans-serif;margin:12px}img{max-width:100%}"
                + ".item{margin:8px 0}</style><script>function resetH5Lang(lang){document.documentElement.lang=lang;}"
                + "if(window.test){test.getNativeLang(navigator.language);}</script></head><body><h1>" + esc(title) + "</h1>"
                + body + "</body></html>";
    }

    static String img(Object url) {
        String u = s(url).split(",")[0];
        return u.isEmpty() ? "" : "<img src=\"" + esc(u) + "\">";
    }

    static String worksLink(Map<String, Object> w) {
        return "<div class=\"item\"><a href=\"javascript:void(0)\" onclick=\"window.test&&test.gotoWorksDetail('" + i(w.get("id"))
                + "')\">" + img(w.get("worksThumb")) + "<br>" + esc(w.get("worksName")) + "</a></div>";
    }

    String agreement(String n) {
        Object all = st.config.get("agreement");
        Object a = all instanceof Map ? ((Map<?, ?>) all).get(n) : null;
        if (!(a instanceof Map)) {
            return null;
        }
        return html(s(((Map<?, ?>) a).get("title")), "<p>" + esc(((Map<?, ?>) a).get("text")) + "</p>");
    }

    String profile(int artistId) {
        Map<String, Object> a = st.get("artist", artistId);
        Map<String, Object> m = srv.members.memberOfArtist(artistId);
        if (a == null || m == null) {
            return null;
        }
        StringBuilder b = new StringBuilder(img(m.get("memberPortrait")));
        b.append("<p>").append(esc(a.get("artistSchool"))).append(" ").append(esc(a.get("artistMajor"))).append("</p>");
        b.append("<p>").append(esc(a.get("remarks"))).append("</p><h2>艺术履历</h2>");
        for (Map<String, Object> h : srv.members.honours(artistId)) {
            b.append("<div class=\"item\">").append(esc(h.get("extendYear"))).append(" ").append(esc(h.get("extendArea")))
                    .append(" ").append(esc(h.get("remarks"))).append("</div>");
        }
        b.append("<h2>作品</h2>");
        for (Map<String, Object> w : srv.works.visible(w -> i(w.get("artistId")) == artistId)) {
            b.append(worksLink(w));
        }
        return html(s(m.get("memberNickname")), b.toString());
    }

    String artists() {
        StringBuilder b = new StringBuilder();
        for (Map<String, Object> a : st.t("artist")) {
            Map<String, Object> m = st.get("member", i(a.get("memberId")));
            if (m != null) {
                b.append("<div class=\"item\"><a href=\"../personal/achievement/").append(i(a.get("id"))).append("\">")
                        .append(esc(m.get("memberNickname"))).append("</a> ").append(esc(a.get("artistSchool"))).append("</div>");
            }
        }
        return html("艺术家", b.toString());
    }

    String work(int id) {
        Map<String, Object> w = st.get("works", id);
        if (w == null || w.get("deleted") != null) {
            return null;
        }
        Map<String, Object> m = srv.works.owner(w);
        StringBuilder b = new StringBuilder();
        for (String u : s(w.get("worksPic")).split(",")) {
            b.append(img(u));
        }
        b.append("<p>作者：").append(esc(m.get("memberNickname"))).append("</p><p>").append(esc(w.get("worksInspiration")))
                .append("</p>").append(worksLink(w));
        return html(s(w.get("worksName")), b.toString());
    }

    @SuppressWarnings("unchecked")
    String curation(int id) {
        Map<String, Object> c = st.get("curation", id);
        if (c == null) {
            return null;
        }
        c.put("views", i(c.get("views")) + 1);
        StringBuilder b = new StringBuilder("<p>策展人：" + esc(c.get("curator")) + "　" + esc(c.get("place")) + "</p>");
        b.append("<p>").append(esc(c.get("preface"))).append("</p>");
        b.append(img(c.get("leftWell"))).append(img(c.get("centerWell"))).append(img(c.get("rightWell")));
        for (Object o : (List<Object>) c.getOrDefault("list", List.of())) {
            Map<String, Object> w = st.get("works", i(((Map<String, Object>) o).get("worksId")));
            if (w != null && w.get("deleted") == null) {
                b.append(worksLink(w));
            }
        }
        return html(s(c.get("designName")), b.toString());
    }

    @SuppressWarnings("unchecked")
    String derivative(int id) {
        Map<String, Object> show = st.get("derivative_show", id);
        if (show == null) {
            return null;
        }
        show.put("views", i(show.get("views")) + 1);
        StringBuilder b = new StringBuilder();
        for (Object o : (List<Object>) show.getOrDefault("list", List.of())) {
            Map<String, Object> it = (Map<String, Object>) o;
            String json = Store.GSON.toJson(Store.map("type", s(it.get("derivativeName")), "pic", s(it.get("pic")),
                    "meprintPic", s(it.get("meprintPic")), "worksId", i(it.get("worksId")), "derivativeId", i(it.get("derivativeTypeId"))));
            b.append("<div class=\"item\">").append(img(it.get("pic"))).append("<br>").append(esc(it.get("derivativeName")))
                    .append(" <button onclick=\"window.test&&test.gotoBugDerivative(this.dataset.json)\" data-json=\"")
                    .append(esc(json)).append("\">购买</button></div>");
        }
        return html(s(show.get("name")), b.toString());
    }

    @SuppressWarnings("unchecked")
    String album(int id, Map<String, Object> viewer) {
        Map<String, Object> a = st.get("album", id);
        if (a == null || (i(a.get("isRelease")) != 1 && (viewer == null || i(viewer.get("id")) != i(a.get("memberId"))))) {
            return null;
        }
        a.put("views", i(a.get("views")) + 1);
        StringBuilder b = new StringBuilder("<p>" + esc(a.get("org")) + "</p><p>" + esc(a.get("preface")) + "</p>");
        for (String u : s(a.get("prefacePic")).split(",")) {
            b.append(img(u));
        }
        for (String u : s(a.get("dirPic")).split(",")) {
            b.append(img(u));
        }
        for (Object o : (List<Object>) a.getOrDefault("result", List.of())) {
            b.append(img(((Map<String, Object>) o).get("pic")));
        }
        return html(s(a.get("name")), b.toString());
    }

    String task(Map<String, Object> member) {
        StringBuilder b = new StringBuilder();
        List<Map<String, Object>> tasks = member == null ? st.t("task") : srv.shop.tasks(member);
        if (member != null) {
            Map<String, Object> score = srv.shop.score(member);
            b.append("<p>总积分 ").append(i(score.get("totalScore"))).append("　可用积分 ").append(i(score.get("useScore"))).append("</p>");
        }
        for (Map<String, Object> t : tasks) {
            boolean done = "1".equals(t.get("finish"));
            b.append("<div class=\"item\">").append(esc(t.get("name"))).append(" 积分+").append(i(t.get("ref"))).append(" ")
                    .append(done ? "<span>已完成</span>" : "<button onclick=\"window.test&&test.taskToJump('"
                            + esc(t.get("jumpId")) + "')\">去完成</button>").append("</div>");
        }
        return html("任务", b.toString());
    }

    String article(int id) {
        Map<String, Object> a = st.get("broadcast", id);
        if (a == null) {
            return null;
        }
        return html(s(a.get("broadcastTitle")), img(a.get("broadcastPic")) + "<p>" + esc(a.get("content")) + "</p>");
    }
}
