/*
 * Wraps an OkHttp response body so reading it reports progress. Type and length come from the
 * wrapped body, and source() returns a buffered ProgressSource around the wrapped source. That
 * source reads url, listener and the shared mainHandler from here when it reports.
 */
package app.image;

import android.os.Handler;
import android.os.Looper;

import okio.Okio;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import okio.BufferedSource;

/**
 * response body that reports read progress
 */
public class ProgressResponseBody extends ResponseBody {
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());
    public String url;
    public ProgressListener listener;
    public ResponseBody body;
    public BufferedSource bufferedSource;

    public ProgressResponseBody(String url, ProgressListener listener, ResponseBody body) {
        this.url = url;
        this.listener = listener;
        this.body = body;
    }

    @Override
    public MediaType contentType() {
        return body.contentType();
    }

    @Override
    public long contentLength() {
        return body.contentLength();
    }

    @Override
    public BufferedSource source() {
        // appropriately wrapped in a ForwardingSource
        if (bufferedSource == null) {
            // The source is created once and cached, so repeated calls share one buffer and the
            // byte count keeps running instead of restarting.
            bufferedSource = Okio.buffer(new ProgressSource(this, body.source()));
        }
        return bufferedSource;
    }

    public interface ProgressListener {
        void onProgress(String url, long totalBytesRead, long totalBytes);
    }
}
