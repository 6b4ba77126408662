// Stand-in for SVGAPlayer-Android com.opensource.svgaplayer (not served by Maven Central): a decoded SVGA movie
// (view box, frame rate, bitmaps and per-frame sprite layout/transform/alpha; vector shapes are not kept).
package com.opensource.svgaplayer;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class SVGAVideoEntity {
    private SVGARect videoSize = new SVGARect(0, 0, 0, 0);
    private int FPS = 15;
    private int frames = 0;
    final Map<String, Bitmap> images = new HashMap<>();
    final List<Sprite> sprites = new ArrayList<>();

    SVGAVideoEntity() {
    }

    public SVGARect getVideoSize() {
        return videoSize;
    }

    public int getFPS() {
        return FPS;
    }

    public int getFrames() {
        return frames;
    }

    /** One image layer and its state per frame. */
    static final class Sprite {
        String imageKey;
        final List<Frame> frames = new ArrayList<>();
    }

    static final class Frame {
        float alpha;
        float x, y, width, height;
        /** a, b, c, d, tx, ty; null = identity. */
        float[] transform;
    }

    // ---- binary (protobuf MovieEntity, SVGA 2.x) ----

    static SVGAVideoEntity fromProto(byte[] data, Map<String, byte[]> externalImages) throws IOException {
        SVGAVideoEntity entity = new SVGAVideoEntity();
        ProtoReader movie = new ProtoReader(data);
        while (movie.next()) {
            switch (movie.field) {
                case 2: {
                    ProtoReader params = new ProtoReader(movie.bytes());
                    float width = 0, height = 0;
                    while (params.next()) {
                        if (params.field == 1) width = params.float32();
                        else if (params.field == 2) height = params.float32();
                        else if (params.field == 3) entity.FPS = (int) params.varint();
                        else if (params.field == 4) entity.frames = (int) params.varint();
                        else params.skip();
                    }
                    entity.videoSize = new SVGARect(0, 0, width, height);
                    break;
                }
                case 3: {
                    ProtoReader entry = new ProtoReader(movie.bytes());
                    String key = null;
                    byte[] value = null;
                    while (entry.next()) {
                        if (entry.field == 1) key = new String(entry.bytes(), "UTF-8");
                        else if (entry.field == 2) value = entry.bytes();
                        else entry.skip();
                    }
                    if (key != null && value != null) {
                        Bitmap bitmap = BitmapFactory.decodeByteArray(value, 0, value.length);
                        if (bitmap == null && externalImages != null) {
                            byte[] file = externalImages.get(new String(value, "UTF-8"));
                            if (file != null) {
                                bitmap = BitmapFactory.decodeByteArray(file, 0, file.length);
                            }
                        }
                        if (bitmap != null) {
                            entity.images.put(key, bitmap);
                        }
                    }
                    break;
                }
                case 4:
                    entity.sprites.add(readSprite(movie.bytes()));
                    break;
                // Movie fields other than the parameters, images and sprites are skipped here,
                // audio among them, while the library reads the audio entries and plays them with
                // the animation.
                default:
                    movie.skip();
            }
        }
        if (externalImages != null) {
            for (Sprite sprite : entity.sprites) {
                if (sprite.imageKey != null && !entity.images.containsKey(sprite.imageKey)) {
                    byte[] file = externalImages.get(sprite.imageKey + ".png");
                    if (file != null) {
                        Bitmap bitmap = BitmapFactory.decodeByteArray(file, 0, file.length);
                        if (bitmap != null) entity.images.put(sprite.imageKey, bitmap);
                    }
                }
            }
        }
        return entity;
    }

    private static Sprite readSprite(byte[] data) throws IOException {
        Sprite sprite = new Sprite();
        ProtoReader reader = new ProtoReader(data);
        while (reader.next()) {
            if (reader.field == 1) {
                sprite.imageKey = new String(reader.bytes(), "UTF-8");
            } else if (reader.field == 2) {
                Frame frame = new Frame();
                ProtoReader fr = new ProtoReader(reader.bytes());
                while (fr.next()) {
                    if (fr.field == 1) {
                        frame.alpha = fr.float32();
                    } else if (fr.field == 2) {
                        ProtoReader layout = new ProtoReader(fr.bytes());
                        while (layout.next()) {
                            if (layout.field == 1) frame.x = layout.float32();
                            else if (layout.field == 2) frame.y = layout.float32();
                            else if (layout.field == 3) frame.width = layout.float32();
                            else if (layout.field == 4) frame.height = layout.float32();
                            else layout.skip();
                        }
                    } else if (fr.field == 3) {
                        float[] t = {1, 0, 0, 1, 0, 0};
                        ProtoReader transform = new ProtoReader(fr.bytes());
                        while (transform.next()) {
                            if (transform.field >= 1 && transform.field <= 6) t[transform.field - 1] = transform.float32();
                            else transform.skip();
                        }
                        frame.transform = t;
                    } else {
                        fr.skip();
                    }
                }
                sprite.frames.add(frame);
            } else {
                reader.skip();
            }
        }
        return sprite;
    }

    // ---- JSON (movie.spec, SVGA 1.x) ----

    static SVGAVideoEntity fromJson(JSONObject json, Map<String, byte[]> files) throws Exception {
        SVGAVideoEntity entity = new SVGAVideoEntity();
        JSONObject movie = json.optJSONObject("movie");
        if (movie != null) {
            JSONObject viewBox = movie.optJSONObject("viewBox");
            if (viewBox != null) {
                entity.videoSize = new SVGARect(0, 0, viewBox.optDouble("width", 0), viewBox.optDouble("height", 0));
            }
            entity.FPS = movie.optInt("fps", 20);
            entity.frames = movie.optInt("frames", 0);
        }
        JSONObject images = json.optJSONObject("images");
        if (images != null) {
            Iterator<String> keys = images.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                String name = images.optString(key);
                byte[] file = files.get(name + ".png");
                if (file == null) file = files.get(name);
                if (file != null) {
                    Bitmap bitmap = BitmapFactory.decodeByteArray(file, 0, file.length);
                    if (bitmap != null) entity.images.put(key, bitmap);
                }
            }
        }
        JSONArray sprites = json.optJSONArray("sprites");
        if (sprites != null) {
            for (int i = 0; i < sprites.length(); i++) {
                JSONObject obj = sprites.getJSONObject(i);
                Sprite sprite = new Sprite();
                sprite.imageKey = obj.optString("imageKey", null);
                JSONArray frames = obj.optJSONArray("frames");
                if (frames != null) {
                    for (int j = 0; j < frames.length(); j++) {
                        JSONObject f = frames.getJSONObject(j);
                        Frame frame = new Frame();
                        frame.alpha = (float) f.optDouble("alpha", 0);
                        JSONObject layout = f.optJSONObject("layout");
                        if (layout != null) {
                            frame.x = (float) layout.optDouble("x", 0);
                            frame.y = (float) layout.optDouble("y", 0);
                            frame.width = (float) layout.optDouble("width", 0);
                            frame.height = (float) layout.optDouble("height", 0);
                        }
                        JSONObject t = f.optJSONObject("transform");
                        if (t != null) {
                            frame.transform = new float[]{(float) t.optDouble("a", 1), (float) t.optDouble("b", 0),
                                    (float) t.optDouble("c", 0), (float) t.optDouble("d", 1),
                                    (float) t.optDouble("tx", 0), (float) t.optDouble("ty", 0)};
                        }
                        sprite.frames.add(frame);
                    }
                }
                entity.sprites.add(sprite);
            }
        }
        return entity;
    }

    /** Minimal protobuf wire-format reader. */
    static final class ProtoReader {
        private final byte[] buf;
        private int pos;
        int field;
        int wireType;

        ProtoReader(byte[] buf) {
            this.buf = buf;
        }

        boolean next() throws IOException {
            if (pos >= buf.length) return false;
            long tag = varint();
            field = (int) (tag >>> 3);
            wireType = (int) (tag & 7);
            return true;
        }

        long varint() throws IOException {
            long result = 0;
            int shift = 0;
            while (shift < 64) {
                if (pos >= buf.length) throw new IOException("Truncated varint");
                byte b = buf[pos++];
                result |= (long) (b & 0x7F) << shift;
                if ((b & 0x80) == 0) return result;
                shift += 7;
            }
            throw new IOException("Malformed varint");
        }

        float float32() throws IOException {
            if (wireType != 5) {
                skip();
                return 0;
            }
            if (pos + 4 > buf.length) throw new IOException("Truncated float");
            int bits = (buf[pos] & 0xFF) | (buf[pos + 1] & 0xFF) << 8 | (buf[pos + 2] & 0xFF) << 16 | (buf[pos + 3] & 0xFF) << 24;
            pos += 4;
            return Float.intBitsToFloat(bits);
        }

        byte[] bytes() throws IOException {
            int length = (int) varint();
            if (length < 0 || pos + length > buf.length) throw new IOException("Truncated field");
            byte[] out = new byte[length];
            System.arraycopy(buf, pos, out, 0, length);
            pos += length;
            return out;
        }

        void skip() throws IOException {
            switch (wireType) {
                case 0: varint(); break;
                case 1: pos += 8; break;
                case 2: pos += (int) varint(); break;
                case 5: pos += 4; break;
                default: throw new IOException("Unsupported wire type " + wireType);
            }
        }
    }

    static byte[] readAll(java.io.InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }
}
