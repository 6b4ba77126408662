// Stand-in for SVGAPlayer-Android com.opensource.svgaplayer (not served by Maven Central): decodes .svga files
// (zlib protobuf 2.x, zip with movie.binary or movie.spec) from assets, URLs or streams off the main thread.
package com.opensource.svgaplayer;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.zip.Inflater;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class SVGAParser {
    public static final Companion Companion = new Companion();
    private static final SVGAParser shareParser = new SVGAParser(null);
    private static final ExecutorService threadPool = Executors.newCachedThreadPool();

    private Context mContext;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public SVGAParser(Context context) {
        mContext = context != null ? context.getApplicationContext() : null;
    }

    public void init(Context context) {
        mContext = context.getApplicationContext();
    }

    public void decodeFromAssets(String name, ParseCompletion callback) {
        if (mContext == null) {
            invokeError(callback);
            return;
        }
        threadPool.execute(() -> {
            try (InputStream in = mContext.getAssets().open(name)) {
                decode(SVGAVideoEntity.readAll(in), callback);
            } catch (Exception e) {
                invokeError(callback);
            }
        });
    }

    /**
     * Every call downloads the file again, unlike the library, which first looks up its cache
     * under a key built from the URL and stores finished downloads there.
     */
    public void decodeFromURL(URL url, ParseCompletion callback) {
        threadPool.execute(() -> {
            HttpURLConnection connection = null;
            try {
                connection = (HttpURLConnection) url.openConnection();
                connection.setConnectTimeout(20000);
                connection.setReadTimeout(20000);
                try (InputStream in = connection.getInputStream()) {
                    decode(SVGAVideoEntity.readAll(in), callback);
                }
            } catch (Exception e) {
                invokeError(callback);
            } finally {
                if (connection != null) {
                    connection.disconnect();
                }
            }
        });
    }

    /**
     * The cacheKey argument is ignored and nothing is cached here, unlike the library, which uses
     * it as the key of its on-disk cache of decoded movies.
     */
    public void decodeFromInputStream(InputStream inputStream, String cacheKey, ParseCompletion callback, boolean closeInputStream) {
        threadPool.execute(() -> {
            try {
                decode(SVGAVideoEntity.readAll(inputStream), callback);
            } catch (Exception e) {
                invokeError(callback);
            } finally {
                if (closeInputStream) {
                    try {
                        inputStream.close();
                    } catch (Exception ignored) {
                    }
                }
            }
        });
    }

    private void decode(byte[] data, ParseCompletion callback) throws Exception {
        SVGAVideoEntity entity;
        if (data.length > 4 && data[0] == 'P' && data[1] == 'K') {
            Map<String, byte[]> files = new HashMap<>();
            try (ZipInputStream zip = new ZipInputStream(new ByteArrayInputStream(data))) {
                ZipEntry entry;
                while ((entry = zip.getNextEntry()) != null) {
                    if (!entry.isDirectory() && !entry.getName().contains("../")) {
                        String name = entry.getName();
                        files.put(name.substring(name.lastIndexOf('/') + 1), SVGAVideoEntity.readAll(zip));
                    }
                }
            }
            if (files.containsKey("movie.binary")) {
                entity = SVGAVideoEntity.fromProto(files.get("movie.binary"), files);
            } else if (files.containsKey("movie.spec")) {
                entity = SVGAVideoEntity.fromJson(new JSONObject(new String(files.get("movie.spec"), "UTF-8")), files);
            } else {
                throw new IllegalArgumentException("No movie in svga archive");
            }
        } else {
            entity = SVGAVideoEntity.fromProto(inflate(data), null);
        }
        final SVGAVideoEntity result = entity;
        mainHandler.post(() -> callback.onComplete(result));
    }

    private static byte[] inflate(byte[] data) throws Exception {
        Inflater inflater = new Inflater();
        inflater.setInput(data);
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream(data.length * 2);
        byte[] buffer = new byte[8192];
        while (!inflater.finished()) {
            int count = inflater.inflate(buffer);
            if (count == 0 && (inflater.needsInput() || inflater.needsDictionary())) {
                break;
            }
            out.write(buffer, 0, count);
        }
        inflater.end();
        return out.toByteArray();
    }

    private void invokeError(ParseCompletion callback) {
        mainHandler.post(callback::onError);
    }

    public interface ParseCompletion {
        void onComplete(SVGAVideoEntity videoItem);

        void onError();
    }

    /** Kotlin companion object of the library. */
    public static final class Companion {
        private Companion() {
        }

        public SVGAParser shareParser() {
            return shareParser;
        }
    }
}
