/*
 * Holds one OkHttpClient with 10 second connect and read timeouts, plus buildParams, a static
 * helper that turns a map into a form-encoded body.
 */
package auth.log;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

/**
 * The HTTP client LogUploader sends its form posts with.
 */
public class HttpLogClient implements LogTarget {

    public final OkHttpClient okHttpClient = new OkHttpClient.Builder()
            .connectTimeout(10, TimeUnit.SECONDS)
            .readTimeout(10, TimeUnit.SECONDS)
            .build();

    /**
     * Form-encodes the entries as key=value pairs joined by '&', skipping null values.
     */
    public static StringBuilder buildParams(Map<String, String> params) {
        StringBuilder sb = new StringBuilder();
        // Pairs come out in the map's iteration order; a null map throws NullPointerException.
        for (Map.Entry<String, String> entry : params.entrySet()) {
            if (entry.getValue() == null) {
                continue;
            }
            // The separator goes before every kept pair but the first, so skipped nulls leave no
            // stray '&'.
            if (sb.length() > 0) {
                sb.append('&');
            }
            try {
                sb.append(URLEncoder.encode(entry.getKey(), "UTF-8"))
                        .append('=')
                        .append(URLEncoder.encode(entry.getValue(), "UTF-8"));
            } catch (UnsupportedEncodingException e) {
                // UTF-8 is always supported, so this branch is not expected to run.
                throw new IllegalStateException(e);
            }
        }
        return sb;
    }
}
