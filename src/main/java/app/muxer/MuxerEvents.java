package app.muxer;

/**
 * Told of encoder/muxer events and errors (negative what codes are errors).
 */
public interface MuxerEvents {
    void onEvent(int what, int extra, Object obj);
}
