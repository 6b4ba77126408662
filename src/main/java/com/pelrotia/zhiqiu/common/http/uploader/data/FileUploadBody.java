/*
 * An OkHttp request body that sends a byte array it holds, reporting the array's length and the
 * given media type, and copying the bytes into the sink's buffer one chunk of up to PART_SIZE
 * bytes at a time.
 */
package com.pelrotia.zhiqiu.common.http.uploader.data;

import androidx.annotation.Nullable;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.BufferedSink;

public class FileUploadBody extends RequestBody {
    public final byte[] content;
    public MediaType contentType;
    /**
     * Static and non-final, so a change alters chunking for every instance.
     */
    public static int PART_SIZE = 100 * 1024;

    public FileUploadBody(MediaType contentType, byte[] content) {
        this.contentType = contentType;
        this.content = content;
    }


    @Override
    public long contentLength() {
        return content.length;
    }

    @Override
    public MediaType contentType() {
        return contentType;
    }

    // 按PART_SIZE分块写入
    @Override
    public void writeTo(@Nullable BufferedSink sink) {
        int offset = 0;
        if (sink == null) return;
        // Ceiling division, so a short tail gets its own part: 250000 bytes over 102400 gives 2 +
        // 1 = 3 parts. Empty content gives 0 parts and writes nothing.
        int part = content.length / PART_SIZE + (content.length % PART_SIZE != 0 ? 1 : 0);
        for (int i = 0; i < part; i++) {
            // The last part takes the remainder, 250000 - 204800 = 45200 bytes.
            int size = i != part - 1 ? PART_SIZE : content.length - offset;
            sink.getBuffer().write(content, offset, size);
            offset += size;
        }
    }
}
