package app.image;

import android.net.Uri;
import android.text.TextUtils;

import g.c.a.a.a;

import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import l.p.c.i_2;

import n.a0;
import n.d0;
import n.e0;
import n.f0;
import n.j0;
import n.k0;
import n.n0.f.c_2;

/**
 * 网络数据进度监听
 */
public class ProgressInterceptor {

    public static Map<String, TransferListener> listeners = Collections.synchronizedMap(new HashMap<>());
    public final static ProgressResponseBody.ProgressListener RESPONSE_BODY_FACTORY = ProgressInterceptor::onProgress;
    public static d0 client;

    public static String toKey(String url) {
        Uri uri = Uri.parse(url);
        return !url.startsWith("https://") ? a.M("http://").append(uri.getHost()).append(uri.getPath()).toString()
                : a.M("https://").append(uri.getHost()).append(uri.getPath()).toString();
    }

    public static j0 intercept(a0.a chain) throws IOException {
        f0 request = chain.request();
        j0 originalResponse = chain.a(request);
        if (originalResponse == null) {
            // throw null raises a NullPointerException.
            throw null;
        }
        i_2.e(originalResponse, "response");
        // 复制原响应的各项属性，只替换响应体
        f0 responseRequest = originalResponse.a_4;
        e0 protocol = originalResponse.b;
        int code = originalResponse.d;
        String message = originalResponse.c;
        n.x handshake = originalResponse.e;
        n.y.a headers = originalResponse.f.e();
        k0 originalBody = originalResponse.g_4;
        j0 networkResponse = originalResponse.h;
        j0 cacheResponse = originalResponse.i;
        j0 priorResponse = originalResponse.j;
        long sentRequestAtMillis = originalResponse.k;
        long receivedResponseAtMillis = originalResponse.l_3;
        c_2 exchange = originalResponse.m;
        // The rebuilt response copies every original field and replaces only the body, which is
        // wrapped so reads are reported to onProgress.
        ProgressResponseBody body = new ProgressResponseBody(request.b.j,
                ProgressInterceptor.RESPONSE_BODY_FACTORY,
                originalResponse.g_4);
        // A negative code, or a missing request, protocol or message, fails fast with
        // IllegalStateException.
        if (code < 0) {
            String error = a.p("code < 0: ", code);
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
        n.y builtHeaders = headers.c();
        return new j0(responseRequest, protocol, message, code, handshake, builtHeaders, body,
                networkResponse, cacheResponse, priorResponse, sentRequestAtMillis, receivedResponseAtMillis, exchange);
    }

    public static void onProgress(String url, long bytesRead, long contentLength) {
        // Listeners are looked up by toKey(url), so any registration must use the same key.
        TransferListener listener = !TextUtils.isEmpty(url) && listeners != null && listeners.size() != 0 ? listeners.get(toKey(url)) : null;
        if (listener != null) {
            // 1.0f forces float division: 512 of 2048 bytes gives 25. A contentLength of 0 gives
            // Infinity, cast to Integer.MAX_VALUE, so the first update is "done". A contentLength
            // of -1 gives a negative percent that never reaches done.
            final int percent = (int) (1.0f * bytesRead / contentLength * 100);
            final boolean done = percent >= 100;
            listener.onTransferUpdate(done, percent, bytesRead, contentLength);
            if (done && !TextUtils.isEmpty(url)) {
                // The listener is removed after its done update. The get and the remove are two
                // separate calls on the synchronized map.
                listeners.remove(toKey(url));
            }
        }
    }
}
