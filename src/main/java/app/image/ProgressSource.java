package app.image;

import androidx.annotation.NonNull;

import java.io.IOException;

import o.e;
import o.j_2;
import o.y;

public class ProgressSource extends j_2 {
    public long totalBytesRead = 0;
    public long lastReportedBytes = 0;
    public final ProgressResponseBody responseBody;

    public ProgressSource(ProgressResponseBody body, y delegate) {
        super(delegate);
        responseBody = body;
    }

    @Override
    public long read(@NonNull e sink, long byteCount) throws IOException {
        long bytesRead = super.read(sink, byteCount);
        // End of stream returns -1, which is not added, so totalBytesRead never decreases.
        totalBytesRead += bytesRead == -1 ? 0 : bytesRead;
        // Posts only when the count changed, so the final -1 read posts nothing.
        if (responseBody.listener != null && lastReportedBytes != totalBytesRead) {
            lastReportedBytes = totalBytesRead;
            // The lambda reads totalBytesRead when it runs, so it may report a later total than
            // this read.
            ProgressResponseBody.mainHandler.post(() -> responseBody.listener.onProgress(responseBody.url, totalBytesRead, responseBody.contentLength()));
        }
        return bytesRead;
    }

}
