// Part of the stand-in for the app's backend: members, SMS login, tokens, artists and honours.
package stubserver;

import java.security.SecureRandom;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import static stubserver.Store.i;
import static stubserver.Store.map;
import static stubserver.Store.pick;
import static stubserver.Store.s;

class MemberApi {

    static final String[] ARTIST_FIELDS = {"id", "memberId", "createDate", "updateDate", "artistRealName", "artistCardType",
            "artistCard", "memberSex", "artistSchool", "artistMajor", "remarks"};
    static final String[] HONOUR_FIELDS = {"id", "artistId", "extendYear", "extendType", "extendTitle", "extendArea",
            "extendPic", "remarks"};

    final StubServer srv;
    final Store st;
    final SecureRandom random = new SecureRandom();

    MemberApi(StubServer srv) {
        this.srv = srv;
        this.st = srv.store;
        srv.route("member/sms", this::sms);
        srv.route("member/login", this::login);
        srv.route("member/ods", r -> {
            r.me().put("isSync", r.s("isSync"));
            r.me().put("oldUser", "0");
            return null;
        });
        srv.route("member/setMember", this::setMember);
        srv.route("member/info", r -> info(r.me()));
        srv.route("member/getArtist", r -> {
            Map<String, Object> a = artistOf(r.me());
            if (a == null) {
                throw new Req.Fail("尚未认证艺术家");
            }
            return pick(a, ARTIST_FIELDS);
        });
        srv.route("artist/extend", r -> honours(r.i("artistId")));
        srv.route("member/extend", this::addHonour);
        srv.route("member/author", this::author);
        srv.route("member/bind", this::bind);
        srv.route("security/clientVersion", r -> st.config.get("client_version"));
    }

    Map<String, Object> byToken(String token) {
        if (token == null || token.isEmpty()) {
            return null;
        }
        Map<String, Object> session = st.first("session", x -> token.equals(x.get("token")));
        return session == null ? null : st.get("member", i(session.get("memberId")));
    }

    Map<String, Object> artistOf(Map<String, Object> member) {
        return member == null ? null : st.get("artist", i(member.get("artistId")));
    }

    /** The member that owns an artist record (nickname, portrait live on the member). */
    Map<String, Object> memberOfArtist(int artistId) {
        Map<String, Object> a = st.get("artist", artistId);
        return a == null ? null : st.get("member", i(a.get("memberId")));
    }

    Object sms(Req r) {
        String phone = r.s("memberPhone");
        if (!phone.matches("\\d{6,15}")) {
            throw new Req.Fail("手机号格式不正确");
        }
        String code = String.valueOf(100000 + random.nextInt(900000));
        srv.smsCodes.put(phone, code);
        // The code is written to the server log instead of being sent as a text message, so a
        // client or test must read it from the log before calling member/login.
        StubServer.LOG.info("SMS code for " + phone + ": " + code);
        return null;
    }

    void checkCode(String phone, String vcode) {
        String code = srv.smsCodes.get(phone);
        if (code == null || vcode.isEmpty() || i(code) != i(vcode)) {
            throw new Req.Fail("验证码错误");
        }
        srv.smsCodes.remove(phone);
    }

    Object login(Req r) {
        Map<String, Object> m;
        if (r.has("thirdLoginSource")) {
            String source = r.s("thirdLoginSource");
            String thirdId = r.s("thirdLoginId");
            if (thirdId.isEmpty()) {
                throw new Req.Fail("登录失败");
            }
            m = st.first("member", x -> source.equals(x.get("thirdLoginSource")) && thirdId.equals(x.get("thirdLoginId")));
            if (m == null) {
                m = newMember("");
                m.put("thirdLoginSource", source);
                m.put("thirdLoginId", thirdId);
            }
            m.put("memberUniqueId", r.s("memberUniqueId"));
        } else {
            String phone = r.s("memberPhone");
            checkCode(phone, r.s("vcode"));
            m = st.first("member", x -> phone.equals(x.get("memberPhone")));
            if (m == null) {
                m = newMember(phone);
            }
        }
        String token = UUID.randomUUID().toString().replace("-", "");
        st.insert("session", map("token", token, "memberId", m.get("id")));
        Map<String, Object> out = memberView(m);
        out.put("clientToken", token);
        return out;
    }

    Map<String, Object> newMember(String phone) {
        String nick = phone.length() >= 4 ? "艺家" + phone.substring(phone.length() - 4) : "艺家用户";
        return st.insert("member", map("memberPhone", phone, "memberNickname", nick, "memberPortrait", "",
                "memberSex", "", "memberType", "0", "oldUser", "0", "artistId", 0));
    }

    Map<String, Object> memberView(Map<String, Object> m) {
        Map<String, Object> out = pick(m, "id", "memberPhone", "memberNickname", "memberPortrait", "memberSex",
                "memberType", "oldUser", "artistId", "createDate");
        for (String f : new String[]{"memberPhone", "memberNickname", "memberPortrait", "memberSex", "memberType", "oldUser"}) {
            out.putIfAbsent(f, "");
        }
        return out;
    }

    Object setMember(Req r) {
        Map<String, Object> m = r.me();
        if (r.has("memberPhone")) {
            String phone = r.s("memberPhone");
            checkCode(phone, r.s("vcode"));
            Map<String, Object> other = st.first("member", x -> phone.equals(x.get("memberPhone")) && x != m);
            if (other != null) {
                throw new Req.Fail("该手机号已绑定其他账号");
            }
            m.put("memberPhone", phone);
        }
        for (String f : new String[]{"memberType", "memberPortrait", "memberSex", "memberNickname"}) {
            if (r.has(f)) {
                m.put(f, r.s(f));
            }
        }
        return null;
    }

    /** member/info: the caller and the counts the My tab shows. */
    Map<String, Object> info(Map<String, Object> m) {
        int id = i(m.get("id"));
        int artistId = i(m.get("artistId"));
        List<Map<String, Object>> myWorks = st.find("works", w -> i(w.get("memberId")) == id && w.get("deleted") == null);
        java.util.Set<Integer> workIds = new java.util.HashSet<>();
        for (Map<String, Object> w : myWorks) {
            workIds.add(i(w.get("id")));
        }
        Map<String, Object> out = map("id", id, "memberNickname", s(m.get("memberNickname")),
                "memberPortrait", s(m.get("memberPortrait")), "artistId", artistId);
        out.put("worksSize", myWorks.size());
        out.put("csize", st.count("copyright", c -> i(c.get("memberId")) == id));
        out.put("exts", artistId == 0 ? 0 : st.count("honour", h -> i(h.get("artistId")) == artistId));
        out.put("memberFollows", st.count("follow", f -> i(f.get("memberId")) == id));
        out.put("artistFollows", artistId == 0 ? 0 : st.count("follow", f -> i(f.get("artistId")) == artistId));
        out.put("praises", st.count("praise", p -> workIds.contains(i(p.get("worksId")))));
        out.put("favorites", st.count("favorite", f -> workIds.contains(i(f.get("worksId")))));
        out.put("comments", st.count("comment", c -> i(c.get("ownerId")) == id));
        out.put("shares", st.count("share", x -> i(x.get("ownerId")) == id));
        return out;
    }

    List<Map<String, Object>> honours(int artistId) {
        List<Map<String, Object>> list = st.find("honour", h -> i(h.get("artistId")) == artistId);
        list.sort(Comparator.comparing((Map<String, Object> h) -> s(h.get("extendYear"))).reversed());
        list.replaceAll(h -> pick(h, HONOUR_FIELDS));
        return list;
    }

    Object addHonour(Req r) {
        Map<String, Object> a = artistOf(r.me());
        if (a == null) {
            throw new Req.Fail("请先认证艺术家");
        }
        Map<String, Object> h = map("artistId", a.get("id"));
        for (String f : HONOUR_FIELDS) {
            if (!f.equals("id") && !f.equals("artistId")) {
                h.put(f, r.s(f));
            }
        }
        return pick(st.insert("honour", h), HONOUR_FIELDS);
    }

    Object author(Req r) {
        Map<String, Object> m = r.me();
        if (r.s("artistRealName").isEmpty() || r.s("artistCard").isEmpty()) {
            throw new Req.Fail("请填写真实姓名和证件号码");
        }
        Map<String, Object> a = artistOf(m);
        if (a == null) {
            a = st.insert("artist", map("memberId", m.get("id")));
        }
        for (String f : new String[]{"artistRealName", "artistCardType", "artistCard", "memberSex", "artistSchool", "artistMajor", "remarks"}) {
            a.put(f, r.s(f));
        }
        a.put("updateDate", System.currentTimeMillis());
        m.put("artistId", a.get("id"));
        m.put("memberType", "2");
        for (String f : new String[]{"memberNickname", "memberPortrait", "memberSex"}) {
            if (r.has(f)) {
                m.put(f, r.s(f));
            }
        }
        return null;
    }

    /** Links the caller to an artist record that no member owns yet. */
    Object bind(Req r) {
        Map<String, Object> m = r.me();
        Map<String, Object> a = st.get("artist", r.i("artistId"));
        if (a == null) {
            throw new Req.Fail("艺术家不存在");
        }
        if (i(a.get("memberId")) != 0 && i(a.get("memberId")) != i(m.get("id"))) {
            throw new Req.Fail("该艺术家已被绑定");
        }
        a.put("memberId", m.get("id"));
        m.put("artistId", a.get("id"));
        m.put("memberType", "2");
        return null;
    }
}
