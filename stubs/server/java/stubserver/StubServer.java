// Part of the stand-in for the app's backend: the HTTP server, routing, upload and file serving.
package stubserver;

import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.logging.Logger;

/**
 * Replacement for the app's backend. API calls are served under the root (URLUtils.BASE_URL), the upload at
 * appfile/upload (URLUtils.UPLOAD_URL), uploaded files at files/, the H5 pages under h5/ (URLUtils.BaseUrl).
 * Start the app with -Dyijia.server=http://127.0.0.1:PORT/ to point it here.
 */
public class StubServer {

    static final Logger LOG = Logger.getLogger("stubserver");

    interface Api {
        Object handle(Req r);
    }

    final Store store = new Store();
    final Map<String, Api> routes = new HashMap<>();
    final Map<String, String> smsCodes = new HashMap<>();
    final Map<String, byte[]> files = new HashMap<>();
    final Map<String, String> fileTypes = new HashMap<>();
    final MemberApi members = new MemberApi(this);
    final WorksApi works = new WorksApi(this);
    final InteractApi interact = new InteractApi(this);
    final ShowApi shows = new ShowApi(this);
    final ShopApi shop = new ShopApi(this);
    final H5Pages pages = new H5Pages(this);
    private HttpServer http;
    private ExecutorService pool;
    private String url;

    public static void main(String[] args) throws IOException {
        StubServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("stub server listening on port " + s.port() + " (" + s.url() + ")");
    }

    /** Starts a server on the port (0 = any free port), seeded from stubs/server/seed.json. */
    public static StubServer start(int port) throws IOException {
        StubServer s = new StubServer();
        s.http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        s.url = "http://127.0.0.1:" + s.http.getAddress().getPort() + "/";
        s.seed(new String(Files.readAllBytes(seedFile()), StandardCharsets.UTF_8));
        s.http.createContext("/", s::serve);
        s.pool = Executors.newFixedThreadPool(4);
        s.http.setExecutor(s.pool);
        s.http.start();
        return s;
    }

    static Path seedFile() {
        String prop = System.getProperty("yijia.seed");
        if (prop != null) {
            return Paths.get(prop);
        }
        Path dir = Paths.get("").toAbsolutePath();
        while (dir != null && !Files.exists(dir.resolve("stubs/server/seed.json"))) {
            dir = dir.getParent();
        }
        return dir == null ? Paths.get("stubs/server/seed.json") : dir.resolve("stubs/server/seed.json");
    }

    @SuppressWarnings("unchecked")
    void seed(String json) {
        store.load(json.replace("${server}", url));
        Object seeded = store.config.remove("files");
        if (seeded instanceof Map) {
            for (Map.Entry<String, Object> e : ((Map<String, Object>) seeded).entrySet()) {
                files.put(e.getKey(), Base64.getDecoder().decode(Store.s(e.getValue())));
                fileTypes.put(e.getKey(), e.getKey().endsWith(".png") ? "image/png" : "image/jpeg");
            }
        }
    }

    public String url() {
        return url;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    // ---- for tests only (no HTTP endpoint does this) ----

    /** The last SMS code sent to the phone (also written to the log), or null. */
    public String lastSmsCode(String phone) {
        synchronized (store) {
            return smsCodes.get(phone);
        }
    }

    /** Marks an unpaid order paid, as the payment provider's notification would. */
    public void markOrderPaid(int orderId) {
        synchronized (store) {
            shop.markPaid(orderId);
        }
    }

    // ---- HTTP ----

    void serve(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath().replaceAll("^/+", "");
            if (path.startsWith("files/")) {
                serveFile(ex, path.substring(6));
            } else if (path.equals("h5") || path.startsWith("h5/")) {
                String html;
                synchronized (store) {
                    html = pages.page(path.length() > 3 ? path.substring(3) : "", query(ex.getRequestURI().getRawQuery()));
                }
                send(ex, html == null ? 404 : 200, "text/html; charset=utf-8",
                        (html == null ? "<h1>404</h1>" : html).getBytes(StandardCharsets.UTF_8));
            } else if (path.equals("appfile/upload")) {
                sendJson(ex, upload(ex));
            } else {
                sendJson(ex, api(ex, path));
            }
        } catch (RuntimeException e) {
            LOG.warning("stub server: " + e);
            sendJson(ex, Store.map("code", 0, "error", "服务器错误"));
        } finally {
            ex.close();
        }
    }

    Map<String, Object> api(HttpExchange ex, String path) throws IOException {
        Map<String, Object> body;
        String raw = new String(readAll(ex.getRequestBody()), StandardCharsets.UTF_8).trim();
        try {
            Object parsed = raw.isEmpty() ? null
                    // read as a tree first: a key the app sends twice keeps its last value
                    : Store.norm(Store.GSON.fromJson(JsonParser.parseString(raw), new TypeToken<LinkedHashMap<String, Object>>() {}.getType()));
            body = parsed == null ? new LinkedHashMap<>() : castMap(parsed);
        } catch (RuntimeException e) {
            return Store.map("code", 0, "error", "参数错误");
        }
        body.putAll(query(ex.getRequestURI().getRawQuery()));
        if (path.startsWith("derivative/getShow/")) {
            body.put("id", path.substring("derivative/getShow/".length()));
            path = "derivative/getShow";
        }
        Api api = routes.get(path);
        if (api == null) {
            return Store.map("code", 0, "error", "接口不存在: " + path);
        }
        synchronized (store) {
            String token = Store.s(body.get("token"));
            if (token.isEmpty()) {
                token = headerToken(ex);
            }
            Req r = new Req(path, body, members.byToken(token));
            try {
                Object data = api.handle(r);
                return Store.map("code", 1, "data", data);
            } catch (Req.Fail f) {
                return Store.map("code", 0, "error", f.getMessage());
            }
        }
    }

    static String headerToken(HttpExchange ex) {
        String t = ex.getRequestHeaders().getFirst("token");
        if (t != null) {
            return t;
        }
        String cookie = ex.getRequestHeaders().getFirst("Cookie");
        if (cookie != null) {
            for (String c : cookie.split(";")) {
                String[] kv = c.trim().split("=", 2);
                if (kv.length == 2 && kv[0].equals("token")) {
                    return kv[1];
                }
            }
        }
        return "";
    }

    /** Multipart with a text part "token" and a file part "file"; stores the file and answers its URL. */
    Map<String, Object> upload(HttpExchange ex) throws IOException {
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        byte[] data = readAll(ex.getRequestBody());
        int b = type == null ? -1 : type.indexOf("boundary=");
        if (b < 0) {
            return Store.map("code", 0, "error", "参数错误");
        }
        String boundary = type.substring(b + 9).replace("\"", "").split(";")[0].trim();
        String token = "";
        byte[] file = null;
        String fileName = "";
        String fileType = "image/jpeg";
        for (byte[] part : split(data, ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1))) {
            int h = indexOf(part, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), 0);
            if (h < 0) {
                continue;
            }
            String head = new String(part, 0, h, StandardCharsets.UTF_8);
            int end = part.length;
            if (end >= 2 && part[end - 2] == '\r' && part[end - 1] == '\n') {
                end -= 2;
            }
            byte[] content = java.util.Arrays.copyOfRange(part, h + 4, Math.max(h + 4, end));
            if (head.contains("name=\"token\"")) {
                token = new String(content, StandardCharsets.UTF_8).trim();
            } else if (head.contains("name=\"file\"")) {
                file = content;
                java.util.regex.Matcher m = java.util.regex.Pattern.compile("filename=\"([^\"]*)\"").matcher(head);
                fileName = m.find() ? m.group(1) : "";
                java.util.regex.Matcher t = java.util.regex.Pattern.compile("(?i)content-type:\\s*(\\S+)").matcher(head);
                if (t.find()) {
                    fileType = t.group(1);
                }
            }
        }
        synchronized (store) {
            Map<String, Object> me = members.byToken(token);
            if (me == null) {
                return Store.map("code", 0, "error", "请先登录");
            }
            if (file == null || file.length == 0) {
                return Store.map("code", 0, "error", "没有文件");
            }
            int dot = fileName.lastIndexOf('.');
            String name = UUID.randomUUID().toString().replace("-", "") + (dot >= 0 ? fileName.substring(dot) : ".jpg");
            files.put(name, file);
            fileTypes.put(name, fileType);
            String fileUrl = url + "files/" + name;
            store.insert("upload", Store.map("memberId", me.get("id"), "fileName", fileName, "url", fileUrl,
                    "contentType", fileType, "size", file.length));
            return Store.map("code", 1, "data", fileUrl);
        }
    }

    void serveFile(HttpExchange ex, String name) throws IOException {
        byte[] data;
        String type;
        synchronized (store) {
            data = files.get(name);
            type = fileTypes.get(name);
        }
        if (data == null) {
            send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
        } else {
            send(ex, 200, type, data);
        }
    }

    void sendJson(HttpExchange ex, Map<String, Object> envelope) throws IOException {
        send(ex, 200, "application/json; charset=utf-8", Store.GSON.toJson(envelope).getBytes(StandardCharsets.UTF_8));
    }

    static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        boolean head = "HEAD".equals(ex.getRequestMethod());
        ex.sendResponseHeaders(status, head ? -1 : body.length);
        if (!head) {
            try (OutputStream os = ex.getResponseBody()) {
                os.write(body);
            }
        }
    }

    static Map<String, Object> query(String raw) {
        Map<String, Object> q = new LinkedHashMap<>();
        if (raw != null) {
            for (String p : raw.split("&")) {
                String[] kv = p.split("=", 2);
                if (!kv[0].isEmpty()) {
                    q.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8),
                            kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
                }
            }
        }
        return q;
    }

    @SuppressWarnings("unchecked")
    static Map<String, Object> castMap(Object o) {
        if (!(o instanceof Map)) {
            throw new IllegalArgumentException("not an object");
        }
        return (Map<String, Object>) o;
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    static List<byte[]> split(byte[] data, byte[] sep) {
        List<byte[]> parts = new ArrayList<>();
        int from = indexOf(data, sep, 0);
        while (from >= 0) {
            int start = from + sep.length;
            if (start + 1 < data.length && data[start] == '\r' && data[start + 1] == '\n') {
                start += 2;
            }
            int next = indexOf(data, sep, start);
            if (next < 0) {
                break;
            }
            parts.add(java.util.Arrays.copyOfRange(data, start, next));
            from = next;
        }
        return parts;
    }

    static int indexOf(byte[] data, byte[] pat, int from) {
        outer:
        for (int k = from; k <= data.length - pat.length; k++) {
            for (int j = 0; j < pat.length; j++) {
                if (data[k + j] != pat[j]) {
                    continue outer;
                }
            }
            return k;
        }
        return -1;
    }

    // ---- helpers shared by the areas ----

    /** The paged payload {total,pageSize,pageNum,pageCount,list}; pageNum is 1-based. */
    static Map<String, Object> page(List<?> all, Req r, int defSize) {
        int size = Math.max(1, r.i("pageSize", defSize));
        int num = Math.max(1, r.i("pageNum", 1));
        int from = Math.min(all.size(), (num - 1) * size);
        int to = Math.min(all.size(), from + size);
        return Store.map("total", all.size(), "pageSize", size, "pageNum", num,
                "pageCount", (all.size() + size - 1) / size, "list", new ArrayList<>(all.subList(from, to)));
    }

    /** Adds a home/news event (1 copyright … 10 bought) about a work. */
    void news(int type, Object worksId, int actor) {
        store.insert("news", Store.map("newsType", String.valueOf(type), "worksId", Store.i(worksId), "actorMemberId", actor));
    }

    void route(String path, Api api) {
        routes.put(path, api);
    }
}
