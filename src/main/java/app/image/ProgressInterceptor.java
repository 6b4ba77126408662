/*
 * Reports the progress of OkHttp response bodies to listeners registered per URL. intercept runs
 * the request, then returns a copy of the response whose body is a ProgressResponseBody tied to
 * the request's URL, and reads on that body report through RESPONSE_BODY_FACTORY to onProgress.
 * onProgress finds the listener by toKey of the URL, sends it the percent, and removes it once the
 * percent reaches 100. A listener must therefore be in listeners under the same key before the
 * body is read, and it serves one transfer.
 */
package app.image;

import android.net.Uri;
import android.text.TextUtils;


import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.Handshake;
import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.internal.connection.Exchange;

/**
 * 网络数据进度监听
 */
public class ProgressInterceptor {

    /**
     * Keyed by toKey, not by the full URL; the synchronized wrapper makes each single get, put and
     * remove atomic across threads.
     */
    public static Map<String, TransferListener> listeners = Collections.synchronizedMap(new HashMap<>());
    public final static ProgressResponseBody.ProgressListener RESPONSE_BODY_FACTORY = ProgressInterceptor::onProgress;
    public static OkHttpClient client;

    /**
     * Keeps only scheme, host and path, so URLs that differ in query, port or fragment share one
     * key, and any scheme other than https becomes http.
     */
    public static String toKey(String url) {
        Uri uri = Uri.parse(url);
        return !url.startsWith("https://") ? new StringBuilder("http://").append(uri.getHost()).append(uri.getPath()).toString()
                : new StringBuilder("https://").append(uri.getHost()).append(uri.getPath()).toString();
    }

    public static Response intercept(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        Response originalResponse = chain.proceed(request);
        if (originalResponse == null) {
            throw null;
        }
        Intrinsics.checkNotNullParameter(originalResponse, "response");
        // 复制原响应的各项属性，只替换响应体
        Request responseRequest = originalResponse.request();
        Protocol protocol = originalResponse.protocol();
        int code = originalResponse.code();
        String message = originalResponse.message();
        Handshake handshake = originalResponse.handshake();
        Headers.Builder headers = originalResponse.headers().newBuilder();
        ResponseBody originalBody = originalResponse.body();
        Response networkResponse = originalResponse.networkResponse();
        Response cacheResponse = originalResponse.cacheResponse();
        Response priorResponse = originalResponse.priorResponse();
        long sentRequestAtMillis = originalResponse.sentRequestAtMillis();
        long receivedResponseAtMillis = originalResponse.receivedResponseAtMillis();
        Exchange exchange = originalResponse.exchange();
        // Tied to request.url() of the request sent down the chain; that string is what onProgress
        // turns into a key.
        ProgressResponseBody body = new ProgressResponseBody(request.url().toString(),
                ProgressInterceptor.RESPONSE_BODY_FACTORY,
                originalResponse.body());
        // These checks match what OkHttp's own response builder enforces before it builds a
        // Response.
        if (code < 0) {
            String error = "code < 0: " + code;
            throw new IllegalStateException(error.toString());
        }
        if (responseRequest == null) {
            throw new IllegalStateException("request == null".toString());
        }
        if (protocol == null) {
            throw new IllegalStateException("protocol == null".toString());
        }
        if (message == null) {
            throw new IllegalStateException("message == null".toString());
        }
        Headers builtHeaders = headers.build();
        // Every field except the body comes from the original response, so callers see the same
        // status, headers and timings.
        return new Response(responseRequest, protocol, message, code, handshake, builtHeaders, body,
                networkResponse, cacheResponse, priorResponse, sentRequestAtMillis, receivedResponseAtMillis, exchange);
    }

    public static void onProgress(String url, long bytesRead, long contentLength) {
        // Gives null for an empty URL or an empty map, so no key is computed when nobody is
        // listening.
        TransferListener listener = !TextUtils.isEmpty(url) && listeners != null && listeners.size() != 0 ? listeners.get(toKey(url)) : null;
        if (listener != null) {
            // The 1.0f makes the division float; with long division, 512 of 2048 bytes would give
            // 0 instead of 25. A contentLength of 0 with bytes read makes the result infinite,
            // which the int cast turns into Integer.MAX_VALUE, so done becomes true.
            final int percent = (int) (1.0f * bytesRead / contentLength * 100);
            final boolean done = percent >= 100;
            listener.onTransferUpdate(done, percent, bytesRead, contentLength);
            // Removing the listener after 100 means one registration covers one transfer; a later
            // load of the same key needs a new listener.
            if (done && !TextUtils.isEmpty(url)) {
                listeners.remove(toKey(url));
            }
        }
    }
}
