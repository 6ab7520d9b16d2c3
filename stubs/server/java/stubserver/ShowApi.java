// Part of the stand-in for the app's backend: albums (picture/*), curations, derivatives and design shows, creation diary.
package stubserver;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import static stubserver.Store.i;
import static stubserver.Store.map;
import static stubserver.Store.pick;
import static stubserver.Store.s;

class ShowApi {

    static final String[] ALBUM_FIELDS = {"memberName", "name", "org", "preface", "prefacePic", "dirPic", "cover"};
    static final String[] CURATION_FIELDS = {"designName", "curator", "cover", "leftWell", "centerWell", "rightWell",
            "preface", "place"};

    final StubServer srv;
    final Store st;

    ShowApi(StubServer srv) {
        this.srv = srv;
        this.st = srv.store;
        srv.route("picture/save", r -> saveAlbum(r, 0));
        srv.route("picture/update", r -> saveAlbum(r, r.i("id")));
        srv.route("picture/list", this::albums);
        srv.route("picture/get", r -> {
            Map<String, Object> a = readable(r, "album", r.i("id"));
            a.put("views", i(a.get("views")) + 1);
            return albumView(a);
        });
        srv.route("picture/delete", r -> deleteOwn(r, "album", r.ids("ids")));
        srv.route("curatorial/template", r -> StubServer.page(st.t("template"), r, 10));
        srv.route("curatorial/save", this::saveCuration);
        srv.route("curatorial/update", this::saveCuration);
        srv.route("curatorial/myCuratorial", r -> {
            int me = r.meId();
            return curations(r, c -> i(c.get("memberId")) == me && (!r.has("finish") || i(c.get("finish")) == r.i("finish")), false);
        });
        srv.route("curatorial/fineCuratorial", r -> curations(r, c -> i(c.get("isRelease")) == 1, true));
        srv.route("curatorial/getCuratorial", r -> curationView(readable(r, "curation", r.i("id"))));
        srv.route("curatorial/delete", r -> deleteOwn(r, "curation", List.of(r.i("id"))));
        srv.route("derivative/type", r -> st.t("derivative_type"));
        srv.route("derivative/save", this::saveDerivative);
        srv.route("derivative/list", r -> {
            int me = r.meId();
            List<Map<String, Object>> list = st.find("derivative", d -> i(d.get("memberId")) == me);
            Collections.reverse(list);
            return StubServer.page(list, r, 10);
        });
        srv.route("derivative/delete", r -> deleteOwn(r, "derivative", r.ids("ids")));
        srv.route("derivative/saveShow", this::saveShow);
        srv.route("derivative/listShow", r -> {
            List<Map<String, Object>> list = st.find("derivative_show", x -> !r.has("memberId") || i(x.get("memberId")) == r.i("memberId"));
            Collections.reverse(list);
            return StubServer.page(list.stream().map(x -> pick(x, "id", "memberId", "name", "pic", "views", "shares", "createDate")).toList(), r, 10);
        });
        srv.route("derivative/deleteShow", r -> deleteOwn(r, "derivative_show", r.ids("ids")));
        srv.route("derivative/getShow", r -> {
            Map<String, Object> show = st.get("derivative_show", r.i("id"));
            if (show == null) {
                throw new Req.Fail("设计展不存在");
            }
            show.put("views", i(show.get("views")) + 1);
            return show;
        });
        srv.route("process/save", this::saveProcess);
        srv.route("process/select", this::processes);
        srv.route("process/get", r -> {
            Map<String, Object> p = st.get("process", r.i("id"));
            if (p == null) {
                throw new Req.Fail("创作不存在");
            }
            p.put("views", i(p.get("views")) + 1);
            return st.find("process_stage", x -> i(x.get("processId")) == i(p.get("id")));
        });
        srv.route("process/delete", r -> {
            deleteOwn(r, "process", r.ids("ids"));
            st.remove("process_stage", x -> st.get("process", i(x.get("processId"))) == null);
            return "删除成功";
        });
        srv.route("process/deleteProcess", r -> {
            Map<String, Object> stage = st.get("process_stage", r.i("id"));
            if (stage == null) {
                throw new Req.Fail("阶段不存在");
            }
            own(r, "process", i(stage.get("processId")));
            st.t("process_stage").remove(stage);
            return "删除成功";
        });
    }

    Map<String, Object> own(Req r, String table, int id) {
        Map<String, Object> x = st.get(table, id);
        if (x == null) {
            throw new Req.Fail("内容不存在");
        }
        if (i(x.get("memberId")) != r.meId()) {
            throw new Req.Fail("没有权限");
        }
        return x;
    }

    /** Published items are readable by anyone, drafts by their owner only. */
    Map<String, Object> readable(Req r, String table, int id) {
        Map<String, Object> x = st.get(table, id);
        if (x == null) {
            throw new Req.Fail("内容不存在");
        }
        if (i(x.get("isRelease")) != 1 && i(x.get("memberId")) != r.uid()) {
            throw new Req.Fail("没有权限");
        }
        return x;
    }

    Object deleteOwn(Req r, String table, List<Integer> ids) {
        for (int id : ids) {
            own(r, table, id);
        }
        st.remove(table, x -> ids.contains(i(x.get("id"))));
        return null;
    }

    // ---- albums ----

    Object saveAlbum(Req r, int id) {
        Map<String, Object> a = id == 0 ? map("memberId", r.meId(), "views", 0, "shares", 0) : own(r, "album", id);
        for (String f : ALBUM_FIELDS) {
            if (r.body.containsKey(f)) {
                a.put(f, r.s(f));
            }
        }
        a.put("finish", r.i("finish", 2));
        a.put("isRelease", r.i("isRelease", 2));
        a.put("works", r.maps("works"));
        a.put("result", r.maps("result"));
        a.put("updateDate", System.currentTimeMillis());
        if (id == 0) {
            st.insert("album", a);
        }
        if (i(a.get("isRelease")) == 1) {
            for (Map<String, Object> w : r.maps("works")) {
                srv.news(7, w.get("worksId"), r.meId());
            }
        }
        return a.get("id");
    }

    Map<String, Object> albumView(Map<String, Object> a) {
        Map<String, Object> out = pick(a, "id", "memberId", "views", "shares", "finish", "isRelease", "works", "result", "createDate");
        for (String f : ALBUM_FIELDS) {
            out.put(f, s(a.get(f)));
        }
        if (s(out.get("memberName")).isEmpty()) {
            out.put("memberName", srv.interact.person(i(a.get("memberId"))).get("memberNickname"));
        }
        return out;
    }

    Object albums(Req r) {
        List<Map<String, Object>> list = st.find("album", a -> (r.has("memberId") ? i(a.get("memberId")) == r.i("memberId")
                : i(a.get("isRelease")) == 1)
                && (!r.has("finish") || i(a.get("finish")) == r.i("finish"))
                && (!r.has("isRelease") || i(a.get("isRelease")) == r.i("isRelease"))
                && (i(a.get("isRelease")) == 1 || i(a.get("memberId")) == r.uid()));
        Collections.reverse(list);
        return StubServer.page(list.stream().map(this::albumView).toList(), r, 10);
    }

    // ---- curations ----

    Object saveCuration(Req r) {
        int id = r.i("id");
        Map<String, Object> c = id == 0 ? map("memberId", r.meId(), "views", 0, "size", 0) : own(r, "curation", id);
        for (String f : CURATION_FIELDS) {
            if (r.body.containsKey(f)) {
                c.put(f, r.s(f));
            }
        }
        c.put("templateId", r.i("templateId", i(c.get("templateId"))));
        c.put("extension", r.i("extension", Math.max(3, i(c.get("extension")))));
        c.put("finish", r.i("finish", 2));
        c.put("isRelease", r.i("isRelease", 2));
        if (r.body.containsKey("list")) {
            List<Map<String, Object>> list = r.maps("list");
            int n = 0;
            for (Map<String, Object> w : list) {
                w.put("id", ++n);
                Map<String, Object> work = st.get("works", i(w.get("worksId")));
                if (work != null) {
                    w.putIfAbsent("artistId", work.get("artistId"));
                    w.putIfAbsent("worksPic", work.get("worksThumb"));
                    w.putAll(srv.interact.person(i(work.get("memberId"))));
                }
            }
            c.put("list", list);
        }
        c.put("updateDate", System.currentTimeMillis());
        if (id == 0) {
            st.insert("curation", c);
            Map<String, Object> t = st.get("template", i(c.get("templateId")));
            if (t != null) {
                t.put("usageCount", i(t.get("usageCount")) + 1);
            }
        }
        if (i(c.get("isRelease")) == 1) {
            for (Object w : (List<?>) c.getOrDefault("list", List.of())) {
                srv.news(8, ((Map<?, ?>) w).get("worksId"), r.meId());
            }
        }
        return map("id", c.get("id"));
    }

    Map<String, Object> curationView(Map<String, Object> c) {
        Map<String, Object> out = pick(c, "id", "memberId", "templateId", "finish", "isRelease", "extension", "views", "size", "createDate");
        for (String f : CURATION_FIELDS) {
            out.put(f, s(c.get(f)));
        }
        List<?> list = (List<?>) c.getOrDefault("list", new ArrayList<>());
        for (Object w : list) {
            @SuppressWarnings("unchecked")
            Map<String, Object> m = (Map<String, Object>) w;
            m.put("curatorialId", c.get("id"));
        }
        out.put("list", list);
        out.put("worksNum", list.size());
        Map<String, Object> t = st.get("template", i(c.get("templateId")));
        out.put("templateLeftWell", t == null ? "" : s(t.get("leftWell")));
        out.put("templateCenterWell", t == null ? "" : s(t.get("centerWell")));
        out.put("templateRightWell", t == null ? "" : s(t.get("rightWell")));
        out.putAll(map("memberNickname", srv.interact.person(i(c.get("memberId"))).get("memberNickname")));
        return out;
    }

    Object curations(Req r, java.util.function.Predicate<Map<String, Object>> p, boolean byViews) {
        List<Map<String, Object>> list = st.find("curation", p);
        Collections.reverse(list);
        if (byViews) {
            list.sort(Comparator.comparingInt((Map<String, Object> c) -> i(c.get("views"))).reversed());
        }
        return StubServer.page(list.stream().map(this::curationView).toList(), r, 10);
    }

    // ---- derivatives ----

    Object saveDerivative(Req r) {
        int me = r.meId();
        Map<String, Object> type = st.get("derivative_type", r.i("derivativeId"));
        if (type == null) {
            throw new Req.Fail("衍生品类型不存在");
        }
        Map<String, Object> w = srv.works.work(r.i("worksId"));
        if (r.s("pic").isEmpty()) {
            throw new Req.Fail("请先生成衍生品图片");
        }
        st.insert("derivative", map("memberId", me, "derivativeTypeId", type.get("id"), "derivativeName", type.get("name"),
                "worksId", w.get("id"), "priceId", r.i("priceId"), "pic", r.s("pic"), "meprintPic", r.s("meprintPic"),
                "remarks", r.s("remarks")));
        srv.news(9, w.get("id"), me);
        return null;
    }

    Object saveShow(Req r) {
        int me = r.meId();
        if (r.s("name").trim().isEmpty() || r.maps("list").isEmpty()) {
            throw new Req.Fail("请填写名称并选择衍生品");
        }
        List<Object> items = new ArrayList<>();
        int sort = 0;
        for (Map<String, Object> x : r.maps("list")) {
            Map<String, Object> d = own(r, "derivative", Store.i(x.get("derivativeId")));
            Map<String, Object> item = pick(d, "derivativeName", "worksId", "priceId", "meprintPic", "derivativeTypeId");
            item.put("derivativeId", d.get("id"));
            item.put("pic", s(x.get("pic")).isEmpty() ? d.get("pic") : x.get("pic"));
            item.put("sort", ++sort);
            items.add(item);
        }
        Map<String, Object> show = st.insert("derivative_show", map("memberId", me, "name", r.s("name"),
                "pic", r.s("pic", s(((Map<?, ?>) items.get(0)).get("pic"))), "views", 0, "shares", 0, "list", items));
        return show.get("id");
    }

    // ---- creation diary ----

    /** process/save: without id starts a creation, with id adds a stage to it. */
    Object saveProcess(Req r) {
        int me = r.meId();
        Map<String, Object> p;
        if (r.i("id") != 0) {
            p = own(r, "process", r.i("id"));
            if (r.has("worksState")) {
                p.put("worksState", r.s("worksState"));
            }
        } else {
            if (r.s("worksName").trim().isEmpty()) {
                throw new Req.Fail("请填写作品名称");
            }
            p = st.insert("process", map("memberId", me, "worksName", r.s("worksName"), "worksPic", r.s("pic"),
                    "worksState", r.s("worksState", "0"), "views", 0));
        }
        if (r.has("pic") || r.has("remarks")) {
            int num = st.count("process_stage", x -> i(x.get("processId")) == i(p.get("id"))) + 1;
            st.insert("process_stage", map("processId", p.get("id"), "num", num, "remarks", r.s("remarks"), "pic", r.s("pic")));
            if (r.has("pic")) {
                p.put("worksPic", r.s("pic"));
            }
        }
        return p.get("id");
    }

    Object processes(Req r) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> p : st.t("process")) {
            int size = st.count("process_stage", x -> i(x.get("processId")) == i(p.get("id")));
            if (size == 0 || (r.has("memberId") && i(p.get("memberId")) != r.i("memberId"))) {
                continue;
            }
            Map<String, Object> item = pick(p, "id", "memberId", "worksName", "worksPic", "worksState", "views", "createDate");
            item.putAll(srv.interact.person(i(p.get("memberId"))));
            item.put("size", size);
            list.add(0, item);
        }
        if ("1".equals(r.s("sort"))) {
            list.sort(Comparator.comparingInt((Map<String, Object> x) -> i(x.get("size")) * 1000 + i(x.get("views"))).reversed());
        }
        return StubServer.page(list, r, 10);
    }
}
