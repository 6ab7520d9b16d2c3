// Part of the stand-in for the app's backend: the in-memory tables, seeded from stubs/server/seed.json.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

/** Tables are lists of rows; a row is a map of field name to String / Integer / Long / List / Map. */
public class Store {

    public static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    final Map<String, List<Map<String, Object>>> tables = new HashMap<>();
    final Map<String, Integer> lastIds = new HashMap<>();
    /** Everything of the seed that is not a table (files, service notes, agreements, client version). */
    Map<String, Object> config = new HashMap<>();

    @SuppressWarnings("unchecked")
    void load(String seedJson) {
        Map<String, Object> seed = GSON.fromJson(seedJson, new TypeToken<LinkedHashMap<String, Object>>() {}.getType());
        for (Map.Entry<String, Object> e : seed.entrySet()) {
            Object v = norm(e.getValue());
            if (v instanceof List) {
                for (Object row : (List<Object>) v) {
                    insert(e.getKey(), (Map<String, Object>) row);
                }
            } else {
                config.put(e.getKey(), v);
            }
        }
    }

    /** Gson reads every JSON number as Double; whole numbers become Integer (or Long when large). */
    @SuppressWarnings("unchecked")
    static Object norm(Object v) {
        if (v instanceof Double) {
            double d = (Double) v;
            if (d == Math.rint(d)) {
                return Math.abs(d) <= Integer.MAX_VALUE ? (Object) (int) d : (Object) (long) d;
            }
            return d;
        }
        if (v instanceof Map) {
            Map<String, Object> m = new LinkedHashMap<>();
            for (Map.Entry<String, Object> e : ((Map<String, Object>) v).entrySet()) {
                m.put(e.getKey(), norm(e.getValue()));
            }
            return m;
        }
        if (v instanceof List) {
            List<Object> l = new ArrayList<>();
            for (Object o : (List<Object>) v) {
                l.add(norm(o));
            }
            return l;
        }
        return v;
    }

    List<Map<String, Object>> t(String table) {
        return tables.computeIfAbsent(table, k -> new ArrayList<>());
    }

    /** Adds a row; gives it the next id and a createDate when it has none. */
    Map<String, Object> insert(String table, Map<String, Object> row) {
        int id = i(row.get("id"));
        int last = lastIds.getOrDefault(table, 0);
        if (id == 0) {
            id = last + 1;
            row.put("id", id);
        }
        lastIds.put(table, Math.max(last, id));
        if (!row.containsKey("createDate")) {
            row.put("createDate", System.currentTimeMillis());
        }
        t(table).add(row);
        return row;
    }

    Map<String, Object> get(String table, int id) {
        return first(table, r -> i(r.get("id")) == id);
    }

    List<Map<String, Object>> find(String table, Predicate<Map<String, Object>> p) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> r : t(table)) {
            if (p.test(r)) {
                out.add(r);
            }
        }
        return out;
    }

    Map<String, Object> first(String table, Predicate<Map<String, Object>> p) {
        for (Map<String, Object> r : t(table)) {
            if (p.test(r)) {
                return r;
            }
        }
        return null;
    }

    int count(String table, Predicate<Map<String, Object>> p) {
        return find(table, p).size();
    }

    void remove(String table, Predicate<Map<String, Object>> p) {
        t(table).removeIf(p);
    }

    // ---- value helpers ----

    static int i(Object o) {
        if (o instanceof Number) {
            return ((Number) o).intValue();
        }
        if (o instanceof String && !((String) o).trim().isEmpty()) {
            try {
                return new BigDecimal(((String) o).trim()).intValue();
            } catch (NumberFormatException e) {
                return 0;
            }
        }
        return 0;
    }

    static long l(Object o) {
        if (o instanceof Number) {
            return ((Number) o).longValue();
        }
        return i(o);
    }

    static String s(Object o) {
        if (o == null) {
            return "";
        }
        if (o instanceof Double && (Double) o == Math.rint((Double) o)) {
            return String.valueOf(((Double) o).longValue());
        }
        return String.valueOf(o);
    }

    /** Fen to yuan as a JSON number: 120000 -> 1200, 1250 -> 12.5. */
    static Object yuan(Object fen) {
        int f = i(fen);
        return f % 100 == 0 ? (Object) (f / 100) : (Object) (f / 100.0);
    }

    static String date(Object ms) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(l(ms)));
    }

    static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int k = 0; k + 1 < kv.length; k += 2) {
            if (kv[k + 1] != null) {
                m.put((String) kv[k], kv[k + 1]);
            }
        }
        return m;
    }

    /** A copy of the named fields of a row (absent ones left out). */
    static Map<String, Object> pick(Map<String, Object> row, String... fields) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (String f : fields) {
            if (row != null && row.get(f) != null) {
                m.put(f, row.get(f));
            }
        }
        return m;
    }
}
