// Stand-in for the app's two HTTP servers (the zhsq property service and the aplus/rest mall gateway):
// a small working replacement on the JDK's com.sun.net.httpserver with an in-memory store.
package localserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Serves "/zhsq/api/service.do?...&sn=Xxx", "/aplus/rest/api/service?...&sn=Xxx" (dispatch on sn),
 * the h5 pages ("...h5.do?view=Name", "...api/h5?view=Name"), downloads (sn=PtDownload&file=path)
 * and multipart uploads (sn=PtUpload, field "file"). Replies are {"code","msg","result"}, "0" = success.
 */
public class LocalServer {
    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    final Store store = new Store();
    final Map<String, Api> apis = new HashMap<>();
    private HttpServer http;
    private ExecutorService pool;
    private final AtomicInteger openRequests = new AtomicInteger();
    private volatile long lastReplyTime;

    /** One endpoint: computes the "result" of the envelope, or throws ApiError. */
    interface Api {
        Object handle(Req r);
    }

    /** An error reply: code and message of the envelope. */
    static class ApiError extends RuntimeException {
        final String code;

        ApiError(String code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    /** A result with more top-level fields of the envelope (e.g. "data"). */
    static class Extra {
        final Object result;
        final Map<String, Object> fields = new LinkedHashMap<>();

        Extra(Object result, String key, Object value) {
            this.result = result;
            fields.put(key, value);
        }
    }

    static ApiError fail(String msg) {
        return new ApiError("3000", msg);
    }

    /** A parsed request. */
    static class Req {
        String sn;
        String path;
        String host;
        Map<String, String> query = new LinkedHashMap<>();
        Map<String, String> form = new LinkedHashMap<>();
        JsonObject body = new JsonObject();
        JsonArray array;
        byte[] fileBytes;
        String fileName;
        String token = "";
        Store.User user;
        LocalServer server;

        /** A body value as text (numbers and booleans too), then form, then query; "" if absent. */
        String str(String key) {
            JsonElement e = body.get(key);
            if (e != null && !e.isJsonNull())
                return e.isJsonPrimitive() ? e.getAsString() : e.toString();
            if (form.containsKey(key)) return form.get(key);
            if (query.containsKey(key)) return query.get(key);
            return "";
        }

        /** The first non-empty of several keys. */
        String any(String... keys) {
            for (String k : keys) {
                String v = str(k).trim();
                if (!v.isEmpty()) return v;
            }
            return "";
        }

        int num(String key, int def) {
            try {
                String v = str(key).trim();
                return v.isEmpty() ? def : (int) Double.parseDouble(v);
            } catch (NumberFormatException ex) {
                return def;
            }
        }

        double dbl(String key, double def) {
            try {
                String v = str(key).trim();
                return v.isEmpty() ? def : Double.parseDouble(v);
            } catch (NumberFormatException ex) {
                return def;
            }
        }

        JsonArray arr(String key) {
            JsonElement e = body.get(key);
            if (e != null && e.isJsonArray()) return e.getAsJsonArray();
            if (e != null && e.isJsonPrimitive()) {
                try {
                    JsonElement p = JsonParser.parseString(e.getAsString());
                    if (p.isJsonArray()) return p.getAsJsonArray();
                } catch (RuntimeException ignored) {
                }
            }
            return new JsonArray();
        }

        /** The logged-in user, or the 1008 error. */
        Store.User user() {
            if (user == null && server.store.replacedTokens.contains(token)) throw new ApiError("1090", "该用户在其他设备登录");
            if (user == null) throw new ApiError("1008", "登录已过期，请重新登录");
            return user;
        }

        /** The address the client used to reach this server. */
        String base() {
            return "http://" + (host == null || host.isEmpty() ? "127.0.0.1:" + server.port() : host);
        }
    }

    // ---------------------------------------------------------------- life cycle

    public static LocalServer start(int port) {
        LocalServer s = new LocalServer();
        try {
            s.http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        } catch (IOException e) {
            throw new IllegalStateException("cannot listen on port " + port, e);
        }
        AccountApi.register(s);
        ContentApi.register(s);
        ServiceApi.register(s);
        MallApi.register(s);
        s.http.createContext("/", s::handle);
        s.pool = Executors.newFixedThreadPool(4, task -> {
            Thread t = new Thread(task, "local-server");
            t.setDaemon(true);
            return t;
        });
        s.http.setExecutor(s.pool);
        s.http.start();
        return s;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port();
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    /** For tests: the last SMS code "sent" to this mobile, or null. */
    public String lastSmsCode(String mobile) {
        synchronized (store) {
            return store.sentCodes.get(mobile);
        }
    }

    /** For tests: the last new password "sent" to this mobile by find-password, or null. */
    public String lastSentPassword(String mobile) {
        synchronized (store) {
            return store.sentPasswords.get(mobile);
        }
    }

    /** For tests: forgets every issued token, so the next request gets 1008. */
    public void expireAllTokens() {
        synchronized (store) {
            store.tokens.clear();
        }
    }

    /** For tests: the Android version code that the server offers as the latest. */
    public void publishVersion(int versionCode) {
        synchronized (store) {
            store.version.versionCode = versionCode;
        }
    }

    /** For tests: the property office sends this user a new (unread) message. */
    public void sendMessage(String mobile, String title, String content) {
        synchronized (store) {
            store.message(store.userByName(mobile), title, content, System.currentTimeMillis());
        }
    }

    /** For tests: the property office adds a contact of a type to its contacts book. */
    public void addContact(String contactTypeId, String serviceName, String contactPhone) {
        synchronized (store) {
            ContentApi.Contact c = new ContentApi.Contact();
            c.contactId = store.nextId("CO");
            c.typeId = contactTypeId;
            c.serviceName = serviceName;
            c.contactName = c.address = c.serviceInfo = "";
            c.contactPhone = contactPhone;
            store.book.contacts.add(c);
        }
    }

    /** For tests: this user exchanged points for the coupon of that name, so many times (the records only). */
    public void addExchangeRecords(String mobile, String couponName, int times) {
        synchronized (store) {
            for (MallApi.Coupon c : store.mall.coupons.values())
                for (int i = 0; c.name.equals(couponName) && i < times; i++) {
                    MallApi.pointLog(store, store.userByName(mobile), "兑换" + c.name, -c.point, System.currentTimeMillis());
                    store.mall.pointLogs.get(0).couponId = c.id;
                }
        }
    }

    /** For tests: the merchant takes the codes of a service order, which finishes it (it can then be rated). */
    public void useCodes(String orderId) {
        synchronized (store) {
            for (MallApi.Order o : store.mall.orders) {
                if (!o.id.equals(orderId)) continue;
                for (MallApi.Line l : o.lines) if ("0".equals(l.isUsed)) l.isUsed = "1";
                o.status = "8";
                o.confirmTime = System.currentTimeMillis();
            }
        }
    }

    /** A door device reports a scanned visitor pass key; true if the pass opened the door. */
    public boolean scanPassKey(String deviceCode, String qrcodeKey) {
        synchronized (store) {
            return ServiceApi.scan(store, deviceCode, qrcodeKey);
        }
    }

    /** How many door openings (owner or pass) are logged for a device. */
    public int doorOpenings(String deviceCode) {
        synchronized (store) {
            int count = 0;
            for (ServiceApi.DoorLog l : store.service.doorLogs) if (deviceCode.equals(l.deviceCode)) count++;
            return count;
        }
    }

    /** For tests: true once no request is open and none has been answered for the given time. */
    public boolean quietFor(long millis) {
        return openRequests.get() == 0 && System.currentTimeMillis() - lastReplyTime >= millis;
    }

    public static void main(String[] args) {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8090;
        LocalServer s = start(port);
        System.out.println("Local server: " + s.baseUrl());
        System.out.println("  zhsq: " + s.baseUrl() + "/zhsq   rest: " + s.baseUrl() + "/aplus/rest");
        System.out.println("  account: " + Store.OWNER_MOBILE + " / " + Store.OWNER_PASSWORD);
    }

    // ---------------------------------------------------------------- HTTP

    private void handle(HttpExchange ex) throws IOException {
        openRequests.incrementAndGet();
        try {
            Req r = parse(ex);
            if (r.path.contains("/api/h5")) {
                String view = r.query.containsKey("view") ? r.query.get("view") : "";
                String html;
                synchronized (store) {
                    html = ContentApi.page(this, view, r);
                }
                send(ex, html == null ? 404 : 200, "text/html; charset=utf-8",
                        (html == null ? "<html><body>页面不存在</body></html>" : html).getBytes(StandardCharsets.UTF_8));
                return;
            }
            if (!r.path.contains("/api/service")) {
                send(ex, 404, "text/plain; charset=utf-8", "not found".getBytes(StandardCharsets.UTF_8));
                return;
            }
            if ("PtDownload".equals(r.sn)) {
                Store.FileRec f;
                synchronized (store) {
                    f = store.files.get(r.query.containsKey("file") ? r.query.get("file") : "");
                }
                if (f == null) send(ex, 404, "text/plain; charset=utf-8", "no such file".getBytes(StandardCharsets.UTF_8));
                else send(ex, 200, f.contentType, f.bytes);
                return;
            }
            String json;
            synchronized (store) {
                r.user = store.userByToken(r.token);
                if ("PtUpload".equals(r.sn)) json = GSON.toJson(ContentApi.upload(this, r));
                else json = reply(r);
            }
            send(ex, 200, "application/json; charset=utf-8", json.getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            e.printStackTrace();
            Map<String, Object> env = envelope("9999", "服务器内部错误: " + e, null);
            send(ex, 200, "application/json; charset=utf-8", GSON.toJson(env).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
            lastReplyTime = System.currentTimeMillis();
            openRequests.decrementAndGet();
        }
    }

    private String reply(Req r) {
        Api api = apis.get(r.sn);
        if (api == null) return GSON.toJson(envelope("3000", "unknown sn", null));
        try {
            Object result = api.handle(r);
            if (result instanceof Extra) {
                Map<String, Object> env = envelope("0", "操作成功", ((Extra) result).result);
                env.putAll(((Extra) result).fields);
                return GSON.toJson(env);
            }
            return GSON.toJson(envelope("0", "操作成功", result));
        } catch (ApiError e) {
            return GSON.toJson(envelope(e.code, e.getMessage() == null ? "" : e.getMessage(), null));
        }
    }

    static Map<String, Object> envelope(String code, String msg, Object result) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("code", code);
        m.put("msg", msg == null ? "" : msg);
        m.put("result", result);
        return m;
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        if (bytes.length > 0) {
            OutputStream os = ex.getResponseBody();
            os.write(bytes);
            os.close();
        }
    }

    private Req parse(HttpExchange ex) throws IOException {
        Req r = new Req();
        r.server = this;
        r.path = ex.getRequestURI().getPath();
        r.host = ex.getRequestHeaders().getFirst("Host");
        parsePairs(ex.getRequestURI().getRawQuery(), r.query);
        r.sn = r.query.containsKey("sn") ? r.query.get("sn") : "";
        byte[] body = readAll(ex.getRequestBody());
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        type = type == null ? "" : type;
        if (type.toLowerCase().startsWith("multipart/")) {
            parseMultipart(body, type, r);
        } else if (body.length > 0) {
            String text = new String(body, StandardCharsets.UTF_8).trim();
            if (!text.startsWith("{") && !text.startsWith("[")) parsePairs(text, r.form);
            else try {
                JsonElement e = JsonParser.parseString(text);
                if (e.isJsonObject()) r.body = e.getAsJsonObject();
                else if (e.isJsonArray()) r.array = e.getAsJsonArray();
            } catch (RuntimeException notJson) {
                parsePairs(text, r.form);
            }
        }
        String t = r.query.get("token");
        if (t == null || t.isEmpty()) t = r.form.get("token");
        if ((t == null || t.isEmpty()) && r.body.has("token") && r.body.get("token").isJsonPrimitive())
            t = r.body.get("token").getAsString();
        r.token = t == null ? "" : t;
        return r;
    }

    private static void parsePairs(String raw, Map<String, String> into) {
        if (raw == null || raw.isEmpty()) return;
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            int i = pair.indexOf('=');
            String k = i < 0 ? pair : pair.substring(0, i);
            String v = i < 0 ? "" : pair.substring(i + 1);
            into.put(decode(k), decode(v));
        }
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (Exception e) {
            return s;
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) out.write(buf, 0, n);
        return out.toByteArray();
    }

    /** Reads the parts of a multipart/form-data body: text fields into form, the "file" part into fileBytes. */
    private static void parseMultipart(byte[] body, String type, Req r) {
        String boundary = null;
        for (String p : type.split(";")) {
            p = p.trim();
            if (p.startsWith("boundary=")) boundary = p.substring(9).replace("\"", "");
        }
        if (boundary == null) return;
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
            start += 2; // CRLF
            int headerEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (headerEnd < 0) break;
            String headers = new String(body, start, headerEnd - start, StandardCharsets.UTF_8);
            int dataStart = headerEnd + 4;
            int next = indexOf(body, delim, dataStart);
            if (next < 0) break;
            int dataEnd = next - 2; // CRLF before the delimiter
            byte[] data = new byte[Math.max(0, dataEnd - dataStart)];
            System.arraycopy(body, dataStart, data, 0, data.length);
            String name = headerParam(headers, "name");
            String filename = headerParam(headers, "filename");
            if (filename != null) {
                if (r.fileBytes == null || "file".equals(name)) {
                    r.fileBytes = data;
                    r.fileName = filename;
                }
            } else if (name != null) {
                r.form.put(name, new String(data, StandardCharsets.UTF_8));
            }
            pos = next;
        }
    }

    private static String headerParam(String headers, String key) {
        for (String line : headers.split("\r\n")) {
            if (!line.toLowerCase().startsWith("content-disposition")) continue;
            for (String p : line.split(";")) {
                p = p.trim();
                if (p.startsWith(key + "=")) return p.substring(key.length() + 1).replace("\"", "");
            }
        }
        return null;
    }

    private static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = Math.max(0, from); i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) if (hay[i + j] != needle[j]) continue outer;
            return i;
        }
        return -1;
    }
}
