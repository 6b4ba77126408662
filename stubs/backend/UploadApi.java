// Stand-in for the app's API server: chunked media uploads (small-file parts and big-file init/part/finish) and the CDN that serves them back.
package backend;

import com.sun.net.httpserver.HttpExchange;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import javax.imageio.ImageIO;

import backend.Store.Upload;

/**
 * Small files arrive in parts at {@code v1/source/upload/multiPartUpload} (type, guid, length,
 * offset, source): each part is appended at its offset; the reply echoes the part's start offset
 * ("continue", status 0) until the file is complete ({"guid","ext","finish":true}, status 3).
 * Big files: {@code v1/source/bigUpload/init} (ext) gives {guid, uploadId}, parts go to
 * {@code v1/source/bigUpload/partUpload} (partNum from 1), {@code v1/source/bigUpload/finish} joins
 * them. Stored files are served at {@code GET /cdn/<bucket>/xx/yy/<guid><suffix>}; any size suffix
 * ("_S.jpg", ".mp4", ...) gives the original bytes.
 */
final class UploadApi {

    private UploadApi() {
    }

    static void register(BackendServer s) {
        // The camera's packs: no fonts; a few 花字 and cover stickers and cover layouts, drawn from placeholder images.
        s.route("v1/camera/index/list", r -> {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("typeface", new ArrayList<>());
            m.put("textEdit", textEdit(r));
            m.put("coverEdit", coverEdit(r));
            m.put("typesetting", typesetting(r));
            return m;
        });
        s.route("v1/source/upload/multiPartUpload", UploadApi::part);
        s.route("v1/source/bigUpload/init", r -> {
            Upload up = newUpload(r, UUID.randomUUID().toString().replace("-", ""));
            up.ext = r.str("ext");
            up.uploadId = UUID.randomUUID().toString().replace("-", "");
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("guid", up.guid);
            m.put("uploadId", up.uploadId);
            m.put("itemId", Long.parseLong(r.store.newId()));
            m.put("partNum", 0);
            return m;
        });
        s.route("v1/source/bigUpload/partUpload", r -> {
            Upload up = bigUpload(r);
            Req.FilePart file = r.files.get("source");
            if (file == null) {
                throw new BackendServer.ApiError(BackendServer.EC_BAD_PARAM, "缺少文件");
            }
            int partNum = r.integer("partNum", 0);
            if (partNum < 1) {
                throw new BackendServer.ApiError(BackendServer.EC_BAD_PARAM, "分片序号错误");
            }
            up.parts.put(partNum, file.bytes);
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("guid", up.guid);
            m.put("partNum", partNum);
            return m;
        });
        s.route("v1/source/bigUpload/finish", r -> {
            Upload up = bigUpload(r);
            if (up.parts.isEmpty()) {
                throw Req.fail("没有上传任何分片");
            }
            up.bytes.reset();
            for (int i = 1; i <= up.parts.size(); i++) {
                byte[] part = up.parts.get(i);
                if (part == null) {
                    throw Req.fail("缺少分片 " + i);
                }
                up.bytes.write(part, 0, part.length);
            }
            up.parts.clear();
            up.length = up.bytes.size();
            up.finished = true;
            if (r.has("ext")) {
                up.ext = r.str("ext");
            }
            return done(up);
        });
    }

    private static Upload newUpload(Req r, String guid) {
        Upload up = new Upload();
        up.guid = guid;
        up.uid = r.has("uid") ? r.str("uid") : r.uidOrNull();
        up.type = r.has("type") ? r.str("type") : "feed";
        r.store.uploads.put(guid, up);
        return up;
    }

    private static Upload bigUpload(Req r) {
        Upload up = r.store.uploads.get(r.need("guid"));
        if (up == null || up.uploadId == null || !up.uploadId.equals(r.str("uploadId"))) {
            throw Req.notFound("上传任务");
        }
        return up;
    }

    private static Object part(Req r) {
        Req.FilePart file = r.files.get("source");
        if (file == null) {
            throw new BackendServer.ApiError(BackendServer.EC_BAD_PARAM, "缺少文件");
        }
        String guid = r.has("guid") ? r.str("guid") : UUID.randomUUID().toString().replace("-", "");
        if (!guid.matches("[0-9A-Za-z_-]{1,64}")) {
            throw new BackendServer.ApiError(BackendServer.EC_BAD_PARAM, "guid 格式错误");
        }
        long length = r.lng("length", file.bytes.length);
        long offset = r.lng("offset", 0);
        Upload up = r.store.uploads.get(guid);
        if (up == null || up.finished && offset == 0) {
            up = newUpload(r, guid);
        }
        up.length = length;
        int dot = file.filename.lastIndexOf('.');
        if (dot >= 0 && up.ext.isEmpty()) {
            up.ext = file.filename.substring(dot + 1).toLowerCase();
        }
        up.filename = file.filename;
        if (offset > up.bytes.size()) {
            throw Req.fail("分片不连续，请从 " + up.bytes.size() + " 继续");
        }
        if (offset < up.bytes.size()) {
            byte[] kept = java.util.Arrays.copyOf(up.bytes.toByteArray(), (int) offset);
            up.bytes.reset();
            up.bytes.write(kept, 0, kept.length);
        }
        up.bytes.write(file.bytes, 0, file.bytes.length);
        if (up.bytes.size() >= length) {
            up.finished = true;
            return done(up);
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("guid", up.guid);
        m.put("length", length);
        m.put("offset", offset);
        m.put("status", 0);
        m.put("finish", false);
        return m;
    }

    private static Map<String, Object> done(Upload up) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("guid", up.guid);
        m.put("ext", up.ext);
        m.put("finish", true);
        m.put("status", 3);
        m.put("total", up.length);
        m.put("offset", up.length);
        return m;
    }

    /** The 花字 stickers (FlowerStickerPanel): StickerParam objects. */
    private static List<Map<String, Object>> textEdit(Req r) {
        List<Map<String, Object>> list = new ArrayList<>();
        // name, words, text colour, outline colour, plate colour
        String[][] flowers = {{"sunny", "今天也要开心", "#ffffff", "#ff8a3d", "ffc857"},
                {"mint", "好好学习", "#1b5e20", "", "a8e6cf"}, {"berry", "冲鸭", "#ffffff", "#c2185b", "f48fb1"}};
        for (String[] f : flowers) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("type", "FLOWER");
            m.put("previewIcon", placeholder(r, "flower_" + f[0], f[4]));
            m.put("editable", true);
            m.put("image", placeholder(r, "flower_" + f[0] + "_plate", f[4]));
            m.put("imageWidth", 180);
            m.put("imageHeight", 64);
            m.put("text", f[1]);
            m.put("textColor", f[2]);
            m.put("strokeColor", f[3]);
            m.put("strokeWidth", 2);
            m.put("shadowColor", "#40000000");
            m.put("shadowRadius", 3);
            m.put("shadowWidth", 1);
            m.put("shadowHeight", 1);
            m.put("fontSize", 24);
            m.put("minTextCount", 1);
            m.put("maxTextCount", 10);
            list.add(m);
        }
        return list;
    }

    /** The 封面 panel's cover-word stickers (CoverPagerAdapter): StickerParam objects. */
    private static List<Map<String, Object>> coverEdit(Req r) {
        List<Map<String, Object>> list = new ArrayList<>();
        String[][] packs = {{"cover_banner", "e5533d", "今日份", "#FFFFFF"}, {"cover_note", "3d8fe5", "日常", "#FFFF00"}};
        for (String[] p : packs) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("type", "FLOWER");
            m.put("previewIcon", placeholder(r, p[0] + "_icon", p[1]));
            m.put("editable", true);
            m.put("image", placeholder(r, p[0], p[1]));
            m.put("imageWidth", 80);
            m.put("imageHeight", 40);
            m.put("text", p[2]);
            m.put("textColor", p[3]);
            m.put("fontSize", 16);
            m.put("minTextCount", 1);
            m.put("maxTextCount", 8);
            list.add(m);
        }
        return list;
    }

    /** The cover layouts for 2 to 6 pictures (CoverPanel): CoverParamEntity, keyed "2".."6". */
    private static Map<String, Object> typesetting(Req r) {
        // In a 327 x 435 cover: the pictures in rows of two (three from five up), or the same lines
        // turned into columns; a short last line is shared out wider. A 3-unit margin round each.
        String[] colours = {"e53935", "1e88e5", "43a047", "fb8c00", "8e24aa", "00acc1", "fdd835", "6d4c41", "3949ab", "d81b60"};
        Map<String, Object> m = new LinkedHashMap<>();
        for (int n = 2; n <= 6; n++) {
            int across = n <= 4 ? 2 : 3;
            int lines = (n + across - 1) / across;
            List<Map<String, Object>> items = new ArrayList<>();
            for (int turned = 0; turned < 2; turned++) {
                List<Map<String, Object>> slots = new ArrayList<>();
                for (int i = 0; i < n; i++) {
                    int inLine = Math.min(across, n - i / across * across);
                    double along = i % across / (double) inLine;
                    double down = i / across / (double) lines;
                    Map<String, Object> slot = new LinkedHashMap<>();
                    slot.put("x", (turned == 0 ? along : down) * 327 + 3);
                    slot.put("y", (turned == 0 ? down : along) * 435 + 3);
                    slot.put("w", (turned == 0 ? 1.0 / inLine : 1.0 / lines) * 327 - 6);
                    slot.put("h", (turned == 0 ? 1.0 / lines : 1.0 / inLine) * 435 - 6);
                    slot.put("mask", placeholder(r, "mask", "ffffff"));
                    slots.add(slot);
                }
                String id = "cover" + n + (turned == 0 ? "rows" : "columns");
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("identifier", id);
                item.put("previewIcon", placeholder(r, id, colours[(n - 2) * 2 + turned]));
                item.put("layout", slots);
                items.add(item);
            }
            m.put(String.valueOf(n), items);
        }
        return m;
    }

    /** A placeholder image's address: a solid square of the given colour (rrggbb), served by this server. */
    static String placeholder(Req r, String name, String rrggbb) {
        return r.store.origin + "/cdn/camera/" + name + "_" + rrggbb + ".png";
    }

    /** Serves a finished upload for a GET whose last path segment starts with its guid. */
    static boolean serveMedia(BackendServer server, HttpExchange ex, String path) throws IOException {
        String name = path.substring(path.lastIndexOf('/') + 1);
        byte[] bytes = null;
        String ext = "";
        synchronized (server.store) {
            for (int end = name.length(); end > 0; end--) {
                Upload up = server.store.uploads.get(name.substring(0, end));
                if (up != null && up.finished) {
                    bytes = up.bytes.toByteArray();
                    ext = up.ext;
                    break;
                }
            }
        }
        if (bytes == null && path.startsWith("cdn/camera/") && name.matches(".*_[0-9a-fA-F]{6}\\.png")) {
            BufferedImage image = new BufferedImage(96, 96, BufferedImage.TYPE_INT_ARGB);
            Graphics2D g = image.createGraphics();
            g.setColor(new Color(Integer.parseInt(name.substring(name.length() - 10, name.length() - 4), 16)));
            g.fillRect(0, 0, 96, 96);
            g.dispose();
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            ImageIO.write(image, "png", png);
            bytes = png.toByteArray();
            ext = "png";
        }
        if (bytes == null) {
            if (!path.startsWith("cdn/") && !path.startsWith("genz")) {
                return false;
            }
            ex.sendResponseHeaders(404, -1);
            ex.close();
            return true;
        }
        ex.getResponseHeaders().set("Content-Type", contentType(ext));
        ex.sendResponseHeaders(200, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
        ex.close();
        return true;
    }

    private static String contentType(String ext) {
        switch (ext == null ? "" : ext.toLowerCase()) {
            case "jpg":
            case "jpeg":
                return "image/jpeg";
            case "png":
                return "image/png";
            case "gif":
                return "image/gif";
            case "webp":
                return "image/webp";
            case "mp4":
                return "video/mp4";
            case "opus":
                return "audio/ogg";
            case "aac":
            case "m4a":
                return "audio/mp4";
            default:
                return "application/octet-stream";
        }
    }
}
