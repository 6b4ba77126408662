/*
 * Counts bytes as they pass through a wrapped source and posts the running total, with the url and
 * expected length, to the body's listener on the main thread.
 */
package app.image;

import androidx.annotation.NonNull;

import java.io.IOException;

import okio.Buffer;
import okio.ForwardingSource;
import okio.Source;

public class ProgressSource extends ForwardingSource {
    public long totalBytesRead = 0;
    public long lastReportedBytes = 0;
    public final ProgressResponseBody responseBody;

    public ProgressSource(ProgressResponseBody body, Source delegate) {
        super(delegate);
        responseBody = body;
    }

    @Override
    public long read(@NonNull Buffer sink, long byteCount) throws IOException {
        long bytesRead = super.read(sink, byteCount);
        // -1 marks the end of the stream and adds nothing. For example, reads of 8192 and 4096
        // bytes give a total of 12288, and the final -1 leaves it there, so the check below posts
        // nothing for it.
        totalBytesRead += bytesRead == -1 ? 0 : bytesRead;
        if (responseBody.listener != null && lastReportedBytes != totalBytesRead) {
            lastReportedBytes = totalBytesRead;
            ProgressResponseBody.mainHandler.post(() -> responseBody.listener.onProgress(responseBody.url, totalBytesRead, responseBody.contentLength()));
        }
        return bytesRead;
    }

}
