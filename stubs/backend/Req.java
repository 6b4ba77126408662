// Stand-in for the app's API server: one parsed request (form/query/multipart params, files, session token).
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Params as the app sends them (wire names), plus helpers that read them and the logged-in uid.
 */
public class Req {

    public static class FilePart {
        public final String filename;
        public final byte[] bytes;

        public FilePart(String filename, byte[] bytes) {
            this.filename = filename;
            this.bytes = bytes;
        }
    }

    public static final int PAGE = 20;

    public final BackendServer server;
    public final Store store;
    public final String path;
    public final Map<String, String> params;
    public final Map<String, FilePart> files;
    public final String token;

    public Req(BackendServer server, String path, Map<String, String> params, Map<String, FilePart> files, String token) {
        this.server = server;
        this.store = server.store;
        this.path = path;
        this.params = params;
        this.files = files;
        this.token = token;
    }

    public String str(String key) {
        String v = params.get(key);
        return v == null ? "" : v.trim();
    }

    public boolean has(String key) {
        return !str(key).isEmpty();
    }

    public String need(String key) {
        String v = str(key);
        if (v.isEmpty()) {
            throw new BackendServer.ApiError(BackendServer.EC_BAD_PARAM, "缺少参数 " + key);
        }
        return v;
    }

    public int integer(String key, int def) {
        String v = str(key);
        if (v.isEmpty()) {
            return def;
        }
        if (v.equals("true")) {
            return 1;
        }
        if (v.equals("false")) {
            return 0;
        }
        return (int) Double.parseDouble(v);
    }

    public long lng(String key, long def) {
        String v = str(key);
        return v.isEmpty() ? def : (long) Double.parseDouble(v);
    }

    public double dbl(String key, double def) {
        String v = str(key);
        return v.isEmpty() ? def : Double.parseDouble(v);
    }

    public boolean bool(String key) {
        String v = str(key);
        return v.equals("true") || v.equals("1");
    }

    /** A field that carries JSON text (images, addressInfo, params, ...); null when absent or not JSON. */
    public JsonElement json(String key) {
        String v = str(key);
        if (v.isEmpty()) {
            return null;
        }
        try {
            return JsonParser.parseString(v);
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** A JSON object field as a map (e.g. the "params" of modify calls); empty when absent. */
    public Map<String, Object> jsonMap(String key) {
        JsonElement e = json(key);
        Map<String, Object> out = new LinkedHashMap<>();
        if (e != null && e.isJsonObject()) {
            for (Map.Entry<String, JsonElement> entry : e.getAsJsonObject().entrySet()) {
                JsonElement v = entry.getValue();
                out.put(entry.getKey(), v.isJsonPrimitive() ? v.getAsString() : v.isJsonNull() ? null : v);
            }
        }
        return out;
    }

    /** A list field sent as a JSON array or as comma-separated text. */
    public List<String> list(String key) {
        List<String> out = new ArrayList<>();
        JsonElement e = json(key);
        if (e != null && e.isJsonArray()) {
            for (JsonElement item : e.getAsJsonArray()) {
                out.add(item.isJsonPrimitive() ? item.getAsString() : item.toString());
            }
            return out;
        }
        for (String s : str(key).split(",")) {
            if (!s.trim().isEmpty()) {
                out.add(s.trim());
            }
        }
        return out;
    }

    /** The logged-in uid, or null in guest mode. */
    public String uidOrNull() {
        return token == null || token.isEmpty() ? null : store.sessions.get(token);
    }

    /** The logged-in uid; a missing or unknown token is error 40101. */
    public String uid() {
        String uid = uidOrNull();
        if (uid == null || store.users.get(uid) == null) {
            throw new BackendServer.ApiError(BackendServer.EC_NOT_LOGIN, "请先登录");
        }
        return uid;
    }

    public Store.User user() {
        return store.users.get(uid());
    }

    /** The user named by t_uid, or the caller when t_uid is empty. */
    public String targetUid() {
        String t = str("t_uid");
        return t.isEmpty() ? uid() : t;
    }

    /** The paging offset from start / nextString / nextStart (all carry the number of items seen; the largest wins). */
    public int start() {
        int best = 0;
        for (String key : new String[]{"start", "nextString", "nextStart"}) {
            String v = str(key);
            if (!v.isEmpty()) {
                try {
                    best = Math.max(best, (int) Double.parseDouble(v));
                } catch (NumberFormatException e) {
                    // a cursor the stand-in did not hand out: start over
                }
            }
        }
        return best;
    }

    /** One page of items as {list, isRemain, nextStart, nextString, count, total}. */
    public <T> Map<String, Object> page(List<T> items) {
        return page(items, PAGE);
    }

    public <T> Map<String, Object> page(List<T> items, int size) {
        int start = Math.min(start(), items.size());
        int end = Math.min(items.size(), start + size);
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("list", new ArrayList<>(items.subList(start, end)));
        out.put("isRemain", end < items.size());
        out.put("nextStart", end);
        out.put("nextString", String.valueOf(end));
        out.put("count", items.size());
        out.put("total", items.size());
        return out;
    }

    public static BackendServer.ApiError fail(String em) {
        return new BackendServer.ApiError(BackendServer.EC_FAIL, em);
    }

    public static BackendServer.ApiError notFound(String what) {
        return new BackendServer.ApiError(BackendServer.EC_NOT_FOUND, what + "不存在");
    }
}
