package app.live.media.pusher;

/**
 * Timing of a pusher's stream at a frame-drop event; toString gives the stream id it belongs to.
 */
public class AudioTimingInfo {
    public final String streamId;
    public long waitTime;
    public long delay;
    public long gopSize;
    public long encodeTime;
    public int extraValue;

    public AudioTimingInfo(String streamId) {
        this.streamId = streamId;
    }

    public long getWaitTime() {
        return waitTime;
    }

    public long getDelay() {
        return delay;
    }

    public long getGopSize() {
        return gopSize;
    }

    public long getEncodeTime() {
        return encodeTime;
    }

    @Override
    public String toString() {
        return streamId;
    }
}
