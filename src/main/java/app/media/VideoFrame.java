package app.media;

import java.nio.ByteBuffer;

/**
 * One buffer of media data (PCM audio or raw video) with its timestamp, passed between the
 * capture, processing and output stages.
 */
public class VideoFrame {
    public byte[] data;
    /** Presentation time, in the unit of the producing stage (us or ms). */
    public long timestamp;
    /** Channel count for audio frames, flags for video frames. */
    public int extra;
    public boolean released;

    public VideoFrame(byte[] data, long timestamp, int extra) {
        this.data = data;
        this.timestamp = timestamp;
        this.extra = extra;
    }

    /** The frame as the buffer it was handed over in (read-back video, recorded audio); null for byte[] frames. */
    public ByteBuffer buffer;

    /** A frame from a buffer: data holds a copy of the buffer's remaining bytes. */
    public VideoFrame(ByteBuffer buffer, long timestamp, int extra) {
        this(copyOf(buffer), timestamp, extra);
        this.buffer = buffer;
    }

    private static byte[] copyOf(ByteBuffer buffer) {
        if (buffer == null) {
            return null;
        }
        byte[] bytes = new byte[buffer.remaining()];
        buffer.duplicate().get(bytes);
        return bytes;
    }

    public int size() {
        return data == null ? 0 : data.length;
    }

    /** Drops the buffer; a released frame carries no data. */
    public void release() {
        data = null;
        buffer = null;
        released = true;
    }
}
