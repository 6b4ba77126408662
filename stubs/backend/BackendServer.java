// Stand-in for the app's API server: a loopback HTTP server (JDK HttpServer + Gson, data in memory) with the route table.
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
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
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The app's API server on 127.0.0.1. Every API path is POST (form or multipart) or GET (query) to
 * {@code <base>/<path>}; the reply is the envelope {@code {"ec","em","data","timesec"}}. The login
 * token comes in the {@code SESSIONID} header or a {@code token} field. Uploaded media are served
 * back at {@code GET /cdn/<bucket>/xx/yy/<guid><suffix>} (any path ending in the guid works).
 * <p>
 * Tests: {@code BackendServer server = BackendServer.start(0);} then set the system property
 * {@code app.backend.url} to {@link #baseUrl()}; {@link #stop()} at the end.
 */
public class BackendServer {

    /** One API path's logic: returns the reply's {@code data} (null allowed) or throws {@link ApiError}. */
    public interface Handler {
        Object handle(Req req) throws Exception;
    }

    /** A non-zero {@code ec} with its {@code em} text, and optional data. */
    public static class ApiError extends RuntimeException {
        public final int ec;
        public final Object data;

        public ApiError(int ec, String em) {
            this(ec, em, null);
        }

        public ApiError(int ec, String em, Object data) {
            super(em);
            this.ec = ec;
            this.data = data;
        }
    }

    /** A success whose envelope carries a message for the user (em) besides the data. */
    public static final class Reply {
        final String em;
        final Object data;

        public Reply(String em, Object data) {
            this.em = em;
            this.data = data;
        }
    }

    public static final int EC_NOT_LOGIN = 40101;
    public static final int EC_BAD_PARAM = 40001;
    public static final int EC_NOT_FOUND = 40401;
    public static final int EC_NOT_REGISTERED = 40203;
    public static final int EC_FAIL = 201;

    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    public final Store store = new Store();
    final Map<String, Handler> routes = new TreeMap<>();
    private HttpServer http;
    private ExecutorService executor;
    private String origin;

    public BackendServer() {
        AccountApi.register(this);
        FeedApi.register(this);
        SocialApi.register(this);
        CommunityApi.register(this);
        StudyApi.register(this);
        PaperBallApi.register(this);
        WalletApi.register(this);
        UploadApi.register(this);
        PushApi.register(this);
    }

    /** Adds a route; paths have no leading slash, e.g. "v1/common/config/appInitConfig". */
    public void route(String path, Handler handler) {
        routes.put(path, handler);
    }

    public static BackendServer start(int port) throws IOException {
        BackendServer server = new BackendServer();
        server.listen(port);
        return server;
    }

    public void listen(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        origin = "http://" + http.getAddress().getAddress().getHostAddress() + ":" + http.getAddress().getPort();
        store.origin = origin;
        executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "backend-stand-in");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(executor);
        http.createContext("/", this::serve);
        http.start();
        log("listening on " + baseUrl());
    }

    /** The API base with a trailing slash, e.g. "http://127.0.0.1:41234/". */
    public String baseUrl() {
        return origin + "/";
    }

    /** The media base the app's CDN setting should hold, e.g. "http://127.0.0.1:41234/cdn/". */
    public String cdnBaseUrl() {
        return origin + "/cdn/";
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        if (http != null) {
            http.stop(0);
            executor.shutdownNow();
            http = null;
        }
    }

    /** The last SMS code generated for a mobile number (countryCode without "+"), or null. */
    public String smsCode(String countryCode, String mobile) {
        synchronized (store) {
            return store.smsCodes.get(Store.phoneKey(countryCode, mobile));
        }
    }

    public static void main(String[] args) throws IOException {
        int port = 0;
        for (int i = 0; i < args.length; i++) {
            String a = args[i];
            if (a.equals("--port") && i + 1 < args.length) {
                port = Integer.parseInt(args[++i]);
            } else if (a.matches("\\d+")) {
                port = Integer.parseInt(a);
            }
        }
        BackendServer server = start(port);
        System.out.println(server.baseUrl());
    }

    static void log(String msg) {
        System.out.println("[backend] " + msg);
    }

    // ---- HTTP ----

    private void serve(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            while (path.startsWith("/")) {
                path = path.substring(1);
            }
            Handler handler = routes.get(path);
            if (handler == null && "GET".equals(ex.getRequestMethod()) && UploadApi.serveMedia(this, ex, path)) {
                return;
            }
            Req req = parse(ex, path);
            Map<String, Object> env = new LinkedHashMap<>();
            if (handler == null) {
                log("unknown path " + path + " " + req.params);
                env.put("ec", EC_NOT_FOUND);
                env.put("em", "接口不存在: " + path);
                env.put("data", null);
            } else {
                try {
                    Object data;
                    synchronized (store) {
                        if (path.startsWith("v1/search/") && req.has("content")) {
                            store.searchWords.merge(req.str("content"), 1, Integer::sum);
                        }
                        data = handler.handle(req);
                    }
                    env.put("ec", 0);
                    env.put("em", data instanceof Reply ? ((Reply) data).em : "");
                    env.put("data", data instanceof Reply ? ((Reply) data).data : data);
                } catch (ApiError e) {
                    env.put("ec", e.ec);
                    env.put("em", e.getMessage());
                    env.put("data", e.data);
                } catch (NumberFormatException e) {
                    env.put("ec", EC_BAD_PARAM);
                    env.put("em", "参数错误");
                    env.put("data", null);
                }
            }
            env.put("timesec", System.currentTimeMillis() / 1000);
            byte[] body = GSON.toJson(env).getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            ex.sendResponseHeaders(200, body.length);
            try (OutputStream out = ex.getResponseBody()) {
                out.write(body);
            }
        } catch (Exception e) {
            log("error on " + ex.getRequestURI() + ": " + e);
            e.printStackTrace();
            byte[] body = ("{\"ec\":500,\"em\":\"服务器异常\",\"data\":null,\"timesec\":"
                    + System.currentTimeMillis() / 1000 + "}").getBytes(StandardCharsets.UTF_8);
            ex.sendResponseHeaders(500, body.length);
            try (OutputStream out = ex.getResponseBody()) {
                out.write(body);
            }
        } finally {
            ex.close();
        }
    }

    private Req parse(HttpExchange ex, String path) throws IOException {
        Map<String, String> params = new LinkedHashMap<>();
        Map<String, Req.FilePart> files = new LinkedHashMap<>();
        parseQuery(ex.getRequestURI().getRawQuery(), params);
        byte[] body = readAll(ex.getRequestBody());
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        if (body.length > 0) {
            if (type != null && type.toLowerCase().startsWith("multipart/")) {
                parseMultipart(body, type, params, files);
            } else if (type == null || type.toLowerCase().contains("x-www-form-urlencoded") || type.startsWith("text/")) {
                parseQuery(new String(body, StandardCharsets.UTF_8), params);
            } else if (type.toLowerCase().contains("json")) {
                Map<?, ?> json = GSON.fromJson(new String(body, StandardCharsets.UTF_8), Map.class);
                if (json != null) {
                    for (Map.Entry<?, ?> e : json.entrySet()) {
                        Object v = e.getValue();
                        params.put(String.valueOf(e.getKey()), v instanceof String ? (String) v : GSON.toJson(v));
                    }
                }
            }
        }
        String token = ex.getRequestHeaders().getFirst("SESSIONID");
        if (token == null || token.isEmpty()) {
            token = params.get("token");
        }
        return new Req(this, path, params, files, token);
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[16384];
        int n;
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    static void parseQuery(String query, Map<String, String> into) {
        if (query == null || query.isEmpty()) {
            return;
        }
        for (String pair : query.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    static void parseMultipart(byte[] body, String type, Map<String, String> params, Map<String, Req.FilePart> files) {
        String boundary = null;
        for (String p : type.split(";")) {
            p = p.trim();
            if (p.startsWith("boundary=")) {
                boundary = p.substring(9).replace("\"", "");
            }
        }
        if (boundary == null) {
            return;
        }
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') {
                break;
            }
            start += 2; // CRLF
            int next = indexOf(body, delim, start);
            if (next < 0) {
                break;
            }
            int headerEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (headerEnd < 0 || headerEnd > next) {
                break;
            }
            String headers = new String(body, start, headerEnd - start, StandardCharsets.UTF_8);
            int dataStart = headerEnd + 4;
            int dataEnd = next - 2; // CRLF before the delimiter
            byte[] data = new byte[Math.max(0, dataEnd - dataStart)];
            System.arraycopy(body, dataStart, data, 0, data.length);
            String name = headerValue(headers, "name");
            String filename = headerValue(headers, "filename");
            if (name != null) {
                if (filename != null) {
                    files.put(name, new Req.FilePart(filename, data));
                } else {
                    params.put(name, new String(data, StandardCharsets.UTF_8));
                }
            }
            pos = next;
        }
    }

    private static String headerValue(String headers, String key) {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("[; ]" + key + "=\"([^\"]*)\"").matcher(headers);
        return m.find() ? m.group(1) : null;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(0, from); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }
}
