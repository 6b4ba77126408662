package app.muxer;

import android.media.MediaMuxer;

/**
 * Holds the MediaMuxer of one recording; started is set once the muxer runs. Guard both with lock.
 */
public class MuxerHolder extends MuxerBase {
    public final Object lock = new Object();
    public MediaMuxer muxer;
    public boolean started;
}
