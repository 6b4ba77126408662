/*
 * Converts a PhotonIMMessage to a flat map of string fields and back, writing only fields that are
 * set or non-default and restoring defaults for absent ones when reading. toFields picks the body
 * fields by the body's runtime class, while fromFields builds the body from messageType, so the
 * two must agree for a body to survive a round trip. fromFields uses the caller's uid to fill in
 * chatWith and status when the map lacks them. toJson and fromJson wrap a field map as one JSON
 * string, and the tolerant number parsers let numeric fields arrive as integer or decimal text.
 */
package com.galravan.photon.im;

import com.galravan.photon.im.messagebody.PhotonIMAudioBody;
import com.galravan.photon.im.messagebody.PhotonIMBaseBody;
import com.galravan.photon.im.messagebody.PhotonIMCustomBody;
import com.galravan.photon.im.messagebody.PhotonIMImageBody;
import com.galravan.photon.im.messagebody.PhotonIMTextBody;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Turns a message into flat string fields and back. The relay (in process or over HTTP) and the
 * local database both use this form. Custom payload bytes travel as UTF-8 text; the extra map and
 * the @ list as JSON.
 */
public final class MessageCodec {

    /**
     * One shared Gson instance; PhotonIMDatabase also uses it for session extras.
     */
    static final Gson GSON = new Gson();

    private MessageCodec() {
    }

    /**
     * @param local also keep the local-only parts (local files, status, notice)
     */
    public static Map<String, String> toFields(PhotonIMMessage msg, boolean local) {
        // Insertion order is kept, so the JSON made by toJson lists keys in the order written
        // below.
        Map<String, String> f = new LinkedHashMap<>();
        put(f, "id", msg.id);
        put(f, "from", msg.from);
        put(f, "to", msg.to);
        f.put("chatType", String.valueOf(msg.chatType));
        f.put("messageType", String.valueOf(msg.messageType));
        // Zero time, seq and atType are left out; fromFields reads an absent key back as 0, so the
        // value still round-trips.
        if (msg.time > 0) {
            f.put("time", String.valueOf(msg.time));
        }
        if (msg.seq > 0) {
            f.put("seq", String.valueOf(msg.seq));
        }
        if (msg.atType != 0) {
            f.put("atType", String.valueOf(msg.atType));
        }
        // Empty lists and maps are left out. On reading, an absent extra becomes an empty map, but
        // an absent atList leaves msgAtList as the new message already has it.
        if (msg.msgAtList != null && !msg.msgAtList.isEmpty()) {
            f.put("atList", GSON.toJson(msg.msgAtList));
        }
        if (msg.extra != null && !msg.extra.isEmpty()) {
            f.put("extra", GSON.toJson(msg.extra));
        }
        if (msg.notPush) {
            f.put("notPush", "1");
        }
        // The body's class decides which keys are written; an unrecognised body class adds no body
        // keys.
        PhotonIMBaseBody body = msg.body;
        if (body instanceof PhotonIMTextBody) {
            put(f, "content", ((PhotonIMTextBody) body).content);
        } else if (body instanceof PhotonIMImageBody) {
            PhotonIMImageBody b = (PhotonIMImageBody) body;
            put(f, "url", b.url);
            put(f, "thumbUrl", b.thumbUrl);
            // whRatio and audioTime are always written, even when zero.
            f.put("whRatio", String.valueOf(b.whRatio));
            if (local) {
                put(f, "localFile", b.localFile);
            }
        } else if (body instanceof PhotonIMAudioBody) {
            PhotonIMAudioBody b = (PhotonIMAudioBody) body;
            put(f, "url", b.url);
            f.put("audioTime", String.valueOf(b.audioTime));
            if (local) {
                put(f, "localFile", b.localFile);
            }
        } else if (body instanceof PhotonIMCustomBody) {
            PhotonIMCustomBody b = (PhotonIMCustomBody) body;
            f.put("arg1", String.valueOf(b.arg1));
            f.put("arg2", String.valueOf(b.arg2));
            // A null payload is written as an empty string, which fromFields turns back into a
            // zero-length array.
            f.put("data", b.data == null ? "" : new String(b.data, StandardCharsets.UTF_8));
        }
        // Only stored copies carry these; sendMessage calls this with local false, while the
        // database stores with local true.
        if (local) {
            put(f, "chatWith", msg.chatWith);
            f.put("status", String.valueOf(msg.status));
            put(f, "notic", msg.notic);
        }
        return f;
    }

    /**
     * @param self the logged-in uid, used to work out chatWith when the fields carry none
     */
    public static PhotonIMMessage fromFields(Map<String, String> f, String self) {
        PhotonIMMessage msg = new PhotonIMMessage();
        msg.id = f.get("id");
        msg.from = f.get("from");
        msg.to = f.get("to");
        // Missing or unparsable chatType and messageType fall back to a single chat and a text
        // message.
        msg.chatType = toInt(f.get("chatType"), PhotonIMMessage.SINGLE);
        msg.messageType = toInt(f.get("messageType"), PhotonIMMessage.MESSAGE_TYPE_TEXT);
        msg.time = toLong(f.get("time"), 0);
        msg.seq = toLong(f.get("seq"), 0);
        msg.atType = toInt(f.get("atType"), 0);
        String atList = f.get("atList");
        if (atList != null && !atList.isEmpty()) {
            msg.msgAtList = GSON.fromJson(atList, new TypeToken<ArrayList<String>>() {
            }.getType());
        }
        String extra = f.get("extra");
        Map<String, String> map = null;
        if (extra != null && !extra.isEmpty()) {
            map = GSON.fromJson(extra, new TypeToken<HashMap<String, String>>() {
            }.getType());
        }
        // extra is never null after decoding, so callers can read keys without a null check.
        msg.extra = map == null ? new HashMap<>() : map;
        msg.notPush = "1".equals(f.get("notPush"));
        // An unknown messageType leaves body unset.
        switch (msg.messageType) {
            case PhotonIMMessage.MESSAGE_TYPE_TEXT: {
                PhotonIMTextBody b = new PhotonIMTextBody();
                b.content = nonNull(f.get("content"));
                msg.body = b;
                break;
            }
            case PhotonIMMessage.MESSAGE_TYPE_IMAGE: {
                PhotonIMImageBody b = new PhotonIMImageBody();
                b.url = f.get("url");
                b.thumbUrl = f.get("thumbUrl");
                b.localFile = f.get("localFile");
                b.whRatio = toDouble(f.get("whRatio"));
                msg.body = b;
                break;
            }
            case PhotonIMMessage.MESSAGE_TYPE_AUDIO: {
                PhotonIMAudioBody b = new PhotonIMAudioBody();
                b.url = f.get("url");
                b.localFile = f.get("localFile");
                b.audioTime = toLong(f.get("audioTime"), 0);
                msg.body = b;
                break;
            }
            case PhotonIMMessage.MESSAGE_TYPE_CUSTOM: {
                PhotonIMCustomBody b = new PhotonIMCustomBody();
                b.arg1 = toInt(f.get("arg1"), 0);
                b.arg2 = toInt(f.get("arg2"), 0);
                b.data = nonNull(f.get("data")).getBytes(StandardCharsets.UTF_8);
                // size is derived from the decoded bytes rather than stored.
                b.size = b.data.length;
                msg.body = b;
                break;
            }
            default:
                break;
        }
        // A stored chatWith wins. Otherwise a group message uses to. A single message uses the
        // other party: with self "u1", from "u1" to "u2" gives "u2", and from "u2" to "u1" also
        // gives "u2".
        String chatWith = f.get("chatWith");
        if (chatWith == null || chatWith.isEmpty()) {
            if (msg.chatType == PhotonIMMessage.GROUP) {
                chatWith = msg.to;
            } else {
                chatWith = self != null && self.equals(msg.from) ? msg.to : msg.from;
            }
        }
        msg.chatWith = chatWith;
        // A stored status wins; otherwise the message counts as sent when self wrote it and as
        // received if not.
        msg.status = toInt(f.get("status"), self != null && self.equals(msg.from)
                ? PhotonIMMessage.STATUS_SENT : PhotonIMMessage.STATUS_RECEIVED);
        msg.notic = f.get("notic");
        return msg;
    }

    public static String toJson(Map<String, String> fields) {
        return GSON.toJson(fields);
    }

    public static Map<String, String> fromJson(String json) {
        Map<String, String> m = GSON.fromJson(json, new TypeToken<LinkedHashMap<String, String>>() {
        }.getType());
        // Gson yields null for null or empty input, which becomes an empty map here.
        return m == null ? new LinkedHashMap<>() : m;
    }

    /** A short text for session lists: the text itself, or the message type for media. */
    static String summary(PhotonIMMessage msg) {
        // Image and audio bodies fall through to the empty string.
        if (msg.body instanceof PhotonIMTextBody) {
            return nonNull(((PhotonIMTextBody) msg.body).content);
        }
        if (msg.body instanceof PhotonIMCustomBody) {
            byte[] data = ((PhotonIMCustomBody) msg.body).data;
            return data == null ? "" : new String(data, StandardCharsets.UTF_8);
        }
        return "";
    }

    static List<PhotonIMMessage> copy(List<PhotonIMMessage> in) {
        // A shallow copy: the list is new, but the message objects are shared. A null list gives
        // an empty list.
        return in == null ? new ArrayList<>() : new ArrayList<>(in);
    }

    /**
     * Null values are skipped, so the key is absent rather than holding "null".
     */
    private static void put(Map<String, String> f, String key, String value) {
        if (value != null) {
            f.put(key, value);
        }
    }

    private static String nonNull(String s) {
        return s == null ? "" : s;
    }

    static int toInt(String s, int def) {
        try {
            // Parsed through double, so "3.0" gives 3 and "2.9" truncates to 2. Empty or
            // non-numeric text gives def.
            return s == null || s.isEmpty() ? def : (int) Double.parseDouble(s);
        } catch (NumberFormatException e) {
            return def;
        }
    }

    static long toLong(String s, long def) {
        try {
            // The exact long parse comes first to keep precision on large values; only when it
            // fails, for text such as "1.7E12", is the double parse used, giving 1700000000000.
            return s == null || s.isEmpty() ? def : Long.parseLong(s.trim());
        } catch (NumberFormatException e) {
            try {
                return (long) Double.parseDouble(s);
            } catch (NumberFormatException e2) {
                return def;
            }
        }
    }

    private static double toDouble(String s) {
        try {
            return s == null || s.isEmpty() ? 0 : Double.parseDouble(s);
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
