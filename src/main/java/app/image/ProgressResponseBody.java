package app.image;

import android.os.Handler;
import android.os.Looper;

import g.o0.d.e0;

import n.b0;
import n.k0;

import o.g_2;

/**
 * response body that reports read progress
 */
public class ProgressResponseBody extends k0 {
    /**
     * A single shared main-looper handler. Every progress callback runs on the main thread.
     */
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());
    public String url;
    public ProgressListener listener;
    public k0 body;
    public g_2 bufferedSource;

    public ProgressResponseBody(String url, ProgressListener listener, k0 body) {
        this.url = url;
        this.listener = listener;
        this.body = body;
    }

    @Override
    public b0 contentType() {
        return body.contentType();
    }

    @Override
    public long contentLength() {
        return body.contentLength();
    }

    @Override
    public g_2 source() {
        // appropriately wrapped in a ForwardingSource
        if (bufferedSource == null) {
            // Wrapped once and cached, so repeated source() calls share one stream and one running
            // byte count. Creating a new wrapper per call would restart progress at zero.
            bufferedSource = e0.s0(new ProgressSource(this, body.source()));
        }
        return bufferedSource;
    }

    public interface ProgressListener {
        void onProgress(String url, long totalBytesRead, long totalBytes);
    }
}
