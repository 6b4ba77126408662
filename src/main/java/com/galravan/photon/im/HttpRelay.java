/*
 * Implements the IM transport over HTTP. start launches a daemon thread that long-polls im/poll,
 * moves since up to the highest lastSeq reported, and hands each non-empty list to the listener;
 * send and history make one-off requests. Every request goes through call, which builds the query
 * or form body, adds the token, and unwraps the envelope; a missing body or a non-zero ec becomes
 * an IOException. Poll failures report a disconnect once, then back off before the next try. A
 * thread identity check lets stop, or a new start, retire an old loop.
 */
package com.galravan.photon.im;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The relay on the API server: {@code im/send} (form POST), {@code im/poll?since=&wait=} (long
 * poll) and {@code im/history}, each answering the API envelope {ec, em, data}. The login token
 * goes in the SESSIONID header.
 */
final class HttpRelay implements PhotonIMTransport {

    /**
     * Tells the server how long to hold a poll open; the read timeout adds 15000 ms on top, so a
     * full 20000 ms wait does not time out.
     */
    private static final int POLL_WAIT_MS = 20000;

    private final String baseUrl;
    private volatile boolean running;
    private volatile long since;
    private String token;
    private volatile Thread thread;

    HttpRelay(String baseUrl) {
        // Adds a trailing slash so paths join directly; a base ending in "api" becomes "api/" and
        // then "api/im/poll".
        this.baseUrl = baseUrl.endsWith("/") ? baseUrl : baseUrl + "/";
    }

    @Override
    public void start(String uid, String token, long sinceSeq, Listener listener) {
        // Any previous loop is retired first; its thread then fails current() and exits, even if
        // it is in the middle of a request.
        stop();
        this.token = token;
        this.since = sinceSeq;
        running = true;
        // The field is set before the thread starts, so the new thread passes current() on its
        // first check.
        thread = new Thread(() -> pollLoop(listener), "photon-im-http");
        thread.setDaemon(true);
        thread.start();
    }

    private void pollLoop(Listener listener) {
        boolean connected = false;
        // Backoff in milliseconds: it doubles after each failure up to 15000 and resets after a
        // success, giving waits of 1000, 2000, 4000, 8000 and then 15000.
        long backoff = 1000;
        while (current()) {
            try {
                Map<String, String> q = new LinkedHashMap<>();
                q.put("since", String.valueOf(since));
                q.put("wait", String.valueOf(POLL_WAIT_MS));
                // If data is null or not an object, this throws a RuntimeException, which the
                // catch treats as a failed poll.
                JsonObject data = call("GET", "im/poll", q, POLL_WAIT_MS + 15000).getAsJsonObject();
                // If stop or a restart happened during the long wait, the response is dropped
                // without reaching the listener.
                if (!current()) {
                    return;
                }
                // The connection is reported up once per run of successful polls, not on every
                // poll.
                if (!connected) {
                    connected = true;
                    listener.onConnectionChanged(true);
                }
                backoff = 1000;
                // A missing lastSeq keeps the current position.
                long lastSeq = data.has("lastSeq") ? data.get("lastSeq").getAsLong() : since;
                List<Map<String, String>> list = toList(data.get("list"));
                // For example, with since 50 and lastSeq 12, since becomes 0 and this list is
                // dropped; the next poll reads the relay again from the start.
                if (lastSeq < since) {
                    // The relay started over: read it again from the beginning.
                    since = 0;
                    continue;
                }
                // Max keeps the position from moving backwards; for example, since 40 and lastSeq
                // 45 give 45.
                since = Math.max(since, lastSeq);
                if (!list.isEmpty() && current()) {
                    listener.onMessages(list);
                }
            } catch (IOException | RuntimeException e) {
                // Errors caused by stop or a restart end the loop silently; any other error
                // reports a disconnect once and then waits.
                if (!current()) {
                    return;
                }
                if (connected) {
                    connected = false;
                    listener.onConnectionChanged(false);
                }
                try {
                    Thread.sleep(backoff);
                } catch (InterruptedException ie) {
                    // An interrupt during the wait, such as the one stop sends, ends the loop.
                    return;
                }
                backoff = Math.min(backoff * 2, 15000);
            }
        }
    }

    private boolean current() {
        // True only on the thread started last, so an older loop that outlived a stop or restart
        // ends at its next check.
        return running && thread == Thread.currentThread();
    }

    @Override
    public void stop() {
        // running is cleared before the interrupt, so the woken thread sees that it was stopped.
        running = false;
        if (thread != null) {
            thread.interrupt();
            thread = null;
        }
    }

    @Override
    public Map<String, String> send(Map<String, String> fields) throws IOException {
        JsonElement data = call("POST", "im/send", fields, 15000);
        return toMap(data);
    }

    @Override
    public List<Map<String, String>> history(int chatType, String chatWith, long beforeSeq, int size) throws IOException {
        Map<String, String> q = new LinkedHashMap<>();
        q.put("chatType", String.valueOf(chatType));
        q.put("chatWith", chatWith);
        q.put("before", String.valueOf(beforeSeq));
        q.put("size", String.valueOf(size));
        JsonElement data = call("GET", "im/history", q, 15000);
        // Accepts either a list inside a data object or a bare array as data.
        return toList(data != null && data.isJsonObject() ? data.getAsJsonObject().get("list") : data);
    }

    @Override
    public long lastSeq() {
        // The position the poll loop has reached; a caller can pass it back to start later to
        // resume.
        return since;
    }

    private JsonElement call(String method, String path, Map<String, String> params, int readTimeout) throws IOException {
        String form = encode(params);
        // GET puts the encoded parameters in the query string; POST sends the same string as the
        // body.
        URL url = new URL(baseUrl + path + ("GET".equals(method) ? "?" + form : ""));
        HttpURLConnection conn = (HttpURLConnection) url.openConnection();
        try {
            conn.setRequestMethod(method);
            conn.setConnectTimeout(10000);
            conn.setReadTimeout(readTimeout);
            // Without a token, no SESSIONID header is sent.
            if (token != null && !token.isEmpty()) {
                conn.setRequestProperty("SESSIONID", token);
            }
            if ("POST".equals(method)) {
                conn.setDoOutput(true);
                conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=utf-8");
                try (OutputStream out = conn.getOutputStream()) {
                    out.write(form.getBytes(StandardCharsets.UTF_8));
                }
            }
            int code = conn.getResponseCode();
            // Error statuses read the error stream, so an envelope with ec and em still reaches
            // the checks below.
            InputStream in = code >= 400 ? conn.getErrorStream() : conn.getInputStream();
            String body = in == null ? "" : read(in);
            JsonElement env = body.isEmpty() ? null : JsonParser.parseString(body);
            if (env == null || !env.isJsonObject()) {
                // An empty or non-object body becomes an IOException that carries only the HTTP
                // status.
                throw new IOException("HTTP " + code);
            }
            JsonObject o = env.getAsJsonObject();
            // A missing or null ec counts as -1, so it fails the same way as a refusal.
            int ec = o.has("ec") && !o.get("ec").isJsonNull() ? o.get("ec").getAsInt() : -1;
            if (ec != 0) {
                // RelayRefused carries ec, so callers can tell a server refusal from a network
                // failure; a missing em becomes an empty message.
                throw new RelayRefused(ec, o.has("em") && !o.get("em").isJsonNull() ? o.get("em").getAsString() : "");
            }
            // May be null when data is absent; send and history then turn it into an empty map or
            // list.
            return o.get("data");
        } finally {
            // Runs in finally, so the connection is also released when an exception is thrown.
            conn.disconnect();
        }
    }

    /** The relay answered with a non-zero ec. */
    static final class RelayRefused extends IOException {
        final int ec;

        RelayRefused(int ec, String em) {
            super(em);
            this.ec = ec;
        }
    }

    private static String encode(Map<String, String> params) throws IOException {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> e : params.entrySet()) {
            if (sb.length() > 0) {
                sb.append('&');
            }
            // Null values are encoded as empty; for example, a null chatWith gives "chatWith=".
            sb.append(URLEncoder.encode(e.getKey(), "UTF-8")).append('=')
                    .append(URLEncoder.encode(e.getValue() == null ? "" : e.getValue(), "UTF-8"));
        }
        return sb.toString();
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        int n;
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
        in.close();
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }

    private static List<Map<String, String>> toList(JsonElement e) {
        List<Map<String, String>> out = new ArrayList<>();
        if (e != null && e.isJsonArray()) {
            JsonArray a = e.getAsJsonArray();
            for (JsonElement item : a) {
                out.add(toMap(item));
            }
        }
        return out;
    }

    private static Map<String, String> toMap(JsonElement e) {
        Map<String, String> m = new LinkedHashMap<>();
        if (e == null || !e.isJsonObject()) {
            return m;
        }
        for (Map.Entry<String, JsonElement> f : e.getAsJsonObject().entrySet()) {
            JsonElement v = f.getValue();
            if (v == null || v.isJsonNull()) {
                continue;
            }
            // Primitives become their string form, for example the number 7 becomes "7"; objects
            // and arrays keep their JSON text, and nulls are skipped above.
            m.put(f.getKey(), v.isJsonPrimitive() ? v.getAsString() : v.toString());
        }
        return m;
    }

}
