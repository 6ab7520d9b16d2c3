// Part of the stand-in for the app's backend: one API call (its JSON body and the member its token names).
package stubserver;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class Req {

    /** Answers {"code":0,"error":message}. */
    public static class Fail extends RuntimeException {
        public Fail(String message) {
            super(message);
        }
    }

    final String path;
    final Map<String, Object> body;
    final Map<String, Object> member;   // null when no valid token came

    Req(String path, Map<String, Object> body, Map<String, Object> member) {
        this.path = path;
        this.body = body;
        this.member = member;
    }

    boolean has(String key) {
        Object v = body.get(key);
        return v != null && !Store.s(v).isEmpty();
    }

    String s(String key) {
        return Store.s(body.get(key));
    }

    String s(String key, String def) {
        return has(key) ? s(key) : def;
    }

    int i(String key) {
        return Store.i(body.get(key));
    }

    int i(String key, int def) {
        return has(key) ? i(key) : def;
    }

    @SuppressWarnings("unchecked")
    List<Object> list(String key) {
        Object v = body.get(key);
        return v instanceof List ? (List<Object>) v : Collections.emptyList();
    }

    @SuppressWarnings("unchecked")
    List<Map<String, Object>> maps(String key) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Object o : list(key)) {
            if (o instanceof Map) {
                out.add((Map<String, Object>) o);
            }
        }
        return out;
    }

    List<Integer> ids(String key) {
        List<Integer> out = new ArrayList<>();
        for (Object o : list(key)) {
            out.add(Store.i(o));
        }
        return out;
    }

    /** The calling member; per-user calls fail without a valid token. */
    Map<String, Object> me() {
        if (member == null) {
            throw new Fail("请先登录");
        }
        return member;
    }

    int meId() {
        return Store.i(me().get("id"));
    }

    /** The caller's id, 0 when anonymous. */
    int uid() {
        return member == null ? 0 : Store.i(member.get("id"));
    }
}
