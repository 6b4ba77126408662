package app.stats;

/**
 * One encoded video frame as the encoder reports it: its data, type (0 = key frame) and times.
 */
public class FrameInfo {
    public byte[] feature;
    public int type;
    public long pts;
    public long displayDts;
    public long cts;
    public long trackBase;
    public long duration;
    public long pktPos;
    public int frameRate;
}
