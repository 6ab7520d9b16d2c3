// Part of the stand-in for the app's backend: collect, praise, follow, share, comments and their lists.
package stubserver;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import static stubserver.Store.i;
import static stubserver.Store.map;
import static stubserver.Store.s;

class InteractApi {

    final StubServer srv;
    final Store st;

    InteractApi(StubServer srv) {
        this.srv = srv;
        this.st = srv.store;
        srv.route("interact/favorites", this::favorites);
        srv.route("interact/collect", this::collect);
        srv.route("interact/cancelCollect", r -> {
            int me = r.meId();
            st.remove("favorite", f -> i(f.get("memberId")) == me && i(f.get("worksId")) == r.i("worksId")
                    && s(f.get("favoriteType")).equals(r.s("favoriteType", "1")));
            return "取消收藏成功";
        });
        srv.route("interact/praise", this::praise);
        srv.route("interact/follow", this::follow);
        srv.route("interact/cancelFollow", r -> {
            int me = r.meId();
            st.remove("follow", f -> i(f.get("memberId")) == me && i(f.get("artistId")) == r.i("artistId"));
            return "取消关注成功";
        });
        srv.route("interact/selectFollow", this::follows);
        srv.route("interact/selectFans", this::fans);
        srv.route("interact/selectPraise", r -> received(r, "praise", null));
        srv.route("interact/selectCollect", r -> received(r, "favorite", "1"));
        srv.route("interact/selectShare", this::shares);
        srv.route("interact/share", this::share);
        srv.route("interact/comment", this::comment);
        srv.route("interact/selectComment", this::comments);
        srv.route("interact/replyComment", this::reply);
    }

    Map<String, Object> person(int memberId) {
        Map<String, Object> m = st.get("member", memberId);
        return m == null ? map("memberNickname", "", "memberPortrait", "")
                : map("memberNickname", s(m.get("memberNickname")), "memberPortrait", s(m.get("memberPortrait")));
    }

    Object favorites(Req r) {
        int me = r.meId();
        String type = r.s("favoriteType", "1");
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> f : st.t("favorite")) {
            Map<String, Object> w = st.get("works", i(f.get("worksId")));
            if (i(f.get("memberId")) != me || !type.equals(s(f.get("favoriteType"))) || w == null || w.get("deleted") != null) {
                continue;
            }
            Map<String, Object> item = map("id", f.get("id"), "favoriteType", i(type), "memberId", w.get("memberId"),
                    "worksId", w.get("id"), "worksName", s(w.get("worksName")), "worksPic", s(w.get("worksPic")),
                    "worksThumb", s(w.get("worksThumb")), "worksType", s(w.get("worksType")),
                    "worksWidth", s(w.get("worksWidth")), "worksLength", s(w.get("worksLength")), "startTime", s(w.get("startTime")));
            item.putAll(person(i(w.get("memberId"))));
            list.add(0, item);
        }
        return StubServer.page(list, r, 10);
    }

    Object collect(Req r) {
        int me = r.meId();
        Map<String, Object> w = srv.works.work(r.i("worksId"));
        String type = r.s("favoriteType", "1");
        if (srv.works.favorited(me, i(w.get("id")), type) == 0) {
            st.insert("favorite", map("memberId", me, "worksId", w.get("id"), "favoriteType", type));
            srv.news(4, w.get("id"), me);
        }
        return "收藏成功";
    }

    /** Praise toggles: a second praise of the same work takes it back. */
    Object praise(Req r) {
        int me = r.meId();
        Map<String, Object> w = srv.works.work(r.i("worksId"));
        Map<String, Object> p = st.first("praise", x -> i(x.get("memberId")) == me && i(x.get("worksId")) == i(w.get("id")));
        if (p != null) {
            st.t("praise").remove(p);
            return "取消点赞";
        }
        st.insert("praise", map("memberId", me, "worksId", w.get("id")));
        srv.news(3, w.get("id"), me);
        return "点赞成功";
    }

    Object follow(Req r) {
        int me = r.meId();
        int artistId = r.i("artistId");
        if (st.get("artist", artistId) == null) {
            throw new Req.Fail("艺术家不存在");
        }
        if (artistId == i(r.me().get("artistId"))) {
            throw new Req.Fail("不能关注自己");
        }
        if (st.first("follow", f -> i(f.get("memberId")) == me && i(f.get("artistId")) == artistId) == null) {
            st.insert("follow", map("memberId", me, "artistId", artistId));
        }
        return "关注成功";
    }

    boolean follows(int memberId, int artistId) {
        return artistId != 0 && st.first("follow", f -> i(f.get("memberId")) == memberId && i(f.get("artistId")) == artistId) != null;
    }

    Map<String, Object> artistCard(int artistId, int memberId) {
        Map<String, Object> a = st.get("artist", artistId);
        Map<String, Object> out = map("artistId", artistId, "memberId", memberId);
        out.putAll(person(memberId));
        out.put("artistSchool", a == null ? "" : s(a.get("artistSchool")));
        out.put("worksSize", srv.works.visible(w -> i(w.get("memberId")) == memberId).size());
        return out;
    }

    Object follows(Req r) {
        int me = r.meId();
        int myArtist = i(r.me().get("artistId"));
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> f : st.find("follow", x -> i(x.get("memberId")) == me)) {
            int artistId = i(f.get("artistId"));
            Map<String, Object> owner = srv.members.memberOfArtist(artistId);
            int ownerId = owner == null ? 0 : i(owner.get("id"));
            Map<String, Object> card = artistCard(artistId, ownerId);
            card.put("mutual", follows(ownerId, myArtist) ? 1 : 0);
            card.put("createDate", f.get("createDate"));
            list.add(0, card);
        }
        return StubServer.page(list, r, 10);
    }

    Object fans(Req r) {
        int me = r.meId();
        int myArtist = i(r.me().get("artistId"));
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> f : st.find("follow", x -> myArtist != 0 && i(x.get("artistId")) == myArtist)) {
            int fanId = i(f.get("memberId"));
            Map<String, Object> fan = st.get("member", fanId);
            int fanArtist = fan == null ? 0 : i(fan.get("artistId"));
            Map<String, Object> card = artistCard(fanArtist, fanId);
            card.put("mutual", follows(me, fanArtist) ? 1 : 0);
            card.put("createDate", f.get("createDate"));
            list.add(0, card);
        }
        return StubServer.page(list, r, 10);
    }

    /** Praises / collects that others gave to the caller's works, newest first. */
    Object received(Req r, String table, String favoriteType) {
        int me = r.meId();
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> x : st.t(table)) {
            Map<String, Object> w = st.get("works", i(x.get("worksId")));
            if (w == null || i(w.get("memberId")) != me || i(x.get("memberId")) == me
                    || (favoriteType != null && !favoriteType.equals(s(x.get("favoriteType"))))) {
                continue;
            }
            Map<String, Object> item = map("id", x.get("id"), "createDate", x.get("createDate"), "worksId", w.get("id"),
                    "worksName", s(w.get("worksName")), "worksPic", s(w.get("worksThumb")), "memberId", x.get("memberId"));
            item.putAll(person(i(x.get("memberId"))));
            list.add(0, item);
        }
        return StubServer.page(list, r, 10);
    }

    /** interact/share: the target is named by worksId, pictureId, curatorialId or derivativeId. */
    Object share(Req r) {
        int me = r.meId();
        Map<String, Object> target;
        String name;
        String pic;
        Object ownerId;
        if (r.has("worksId")) {
            target = srv.works.work(r.i("worksId"));
            name = s(target.get("worksName"));
            pic = s(target.get("worksThumb"));
            ownerId = target.get("memberId");
            srv.news(5, target.get("id"), me);
        } else {
            // album (pictureId), curation (curatorialId) or design show (derivativeId): table, title field, picture field
            String[] kind = r.has("pictureId") ? new String[]{"pictureId", "album", "name", "cover", "shares"}
                    : r.has("curatorialId") ? new String[]{"curatorialId", "curation", "designName", "centerWell", "size"}
                    : r.has("derivativeId") ? new String[]{"derivativeId", "derivative_show", "name", "pic", "shares"} : null;
            if (kind == null) {
                throw new Req.Fail("参数错误");
            }
            target = st.get(kind[1], r.i(kind[0]));
            if (target == null) {
                throw new Req.Fail("分享内容不存在");
            }
            name = s(target.get(kind[2]));
            pic = s(target.get(kind[3])).split(",")[0];
            ownerId = target.get("memberId");
            target.put(kind[4], i(target.get(kind[4])) + 1);
        }
        st.insert("share", map("memberId", me, "ownerId", i(ownerId), "platform", r.s("platform"), "type", r.s("type"),
                "targetId", target.get("id"), "name", name, "pic", pic));
        return "分享成功";
    }

    Object shares(Req r) {
        int me = r.meId();
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> x : st.find("share", x -> i(x.get("ownerId")) == me)) {
            Map<String, Object> item = map("id", x.get("id"), "createDate", x.get("createDate"), "name", x.get("name"),
                    "pic", x.get("pic"), "platform", x.get("platform"), "type", x.get("type"));
            item.putAll(person(i(x.get("memberId"))));
            list.add(0, item);
        }
        return StubServer.page(list, r, 10);
    }

    /** interact/comment: on a work (worksId) or a creation process (processId). */
    Object comment(Req r) {
        int me = r.meId();
        if (r.s("content").trim().isEmpty()) {
            throw new Req.Fail("请输入评论内容");
        }
        Map<String, Object> c = map("memberId", me, "content", r.s("content"));
        if (r.has("processId")) {
            Map<String, Object> p = st.get("process", r.i("processId"));
            if (p == null) {
                throw new Req.Fail("创作不存在");
            }
            c.put("processId", p.get("id"));
            c.put("ownerId", p.get("memberId"));
        } else {
            Map<String, Object> w = srv.works.work(r.i("worksId"));
            c.put("worksId", w.get("id"));
            c.put("ownerId", w.get("memberId"));
            srv.news(6, w.get("id"), me);
        }
        st.insert("comment", c);
        return "评论成功";
    }

    /** With worksId/processId: the comments on it; otherwise the comments on the caller's content. */
    Object comments(Req r) {
        List<Map<String, Object>> found;
        if (r.has("processId")) {
            found = st.find("comment", c -> i(c.get("processId")) == r.i("processId"));
        } else if (r.has("worksId")) {
            found = st.find("comment", c -> i(c.get("worksId")) == r.i("worksId"));
        } else {
            int me = r.meId();
            found = st.find("comment", c -> i(c.get("ownerId")) == me);
        }
        Collections.reverse(found);
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> c : found) {
            Map<String, Object> item = map("id", c.get("id"), "memberId", c.get("memberId"), "content", c.get("content"),
                    "createDate", Store.date(c.get("createDate")));
            item.putAll(person(i(c.get("memberId"))));
            Map<String, Object> w = st.get("works", i(c.get("worksId")));
            Map<String, Object> p = st.get("process", i(c.get("processId")));
            Map<String, Object> on = w != null ? w : p;
            item.put("worksId", c.get("worksId") == null ? 0 : c.get("worksId"));
            item.put("processId", c.get("processId") == null ? 0 : c.get("processId"));
            item.put("worksName", on == null ? "" : s(on.get("worksName")));
            item.put("worksPic", on == null ? "" : s(on.get(w != null ? "worksThumb" : "worksPic")).split(",")[0]);
            List<Object> replys = new ArrayList<>();
            for (Map<String, Object> rep : st.find("comment_reply", x -> i(x.get("commentId")) == i(c.get("id")))) {
                replys.add(map("id", rep.get("id"), "content", rep.get("content"),
                        "memberNickname", person(i(rep.get("memberId"))).get("memberNickname"),
                        "replyMemberNickname", person(i(rep.get("replyMemberId"))).get("memberNickname"),
                        "createDate", Store.date(rep.get("createDate"))));
            }
            item.put("replys", replys);
            list.add(item);
        }
        return StubServer.page(list, r, 10);
    }

    Object reply(Req r) {
        int me = r.meId();
        Map<String, Object> c = st.get("comment", r.i("commentId"));
        if (c == null) {
            throw new Req.Fail("评论不存在");
        }
        if (r.s("content").trim().isEmpty()) {
            throw new Req.Fail("请输入回复内容");
        }
        st.insert("comment_reply", map("commentId", c.get("id"), "memberId", me, "replyMemberId", c.get("memberId"),
                "content", r.s("content")));
        return "回复成功";
    }
}
