package app.media;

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

    public int size() {
        return data == null ? 0 : data.length;
    }

    /** Drops the buffer; a released frame carries no data. */
    public void release() {
        data = null;
        released = true;
    }
}
