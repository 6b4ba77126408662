package liveroom.adapter;

/**
 * Per-user media statistics the live-room engine reports with its stream and audio updates: byte
 * totals, rates, network delay figures and the video frame size.
 */
public class LiveRoomAudioInfo {

    public long uid;

    /** Totals sent or received since the room was entered. */
    public long audioBytes;
    public long videoBytes;

    public int bitrate;
    /** Volume level; also used as the video rate in kbps by the push statistics. */
    public int level;
    public int fps;
    public int outputRate;
    public int sampleRate;
    public int channels;
    public int frameWidth;
    public int frameHeight;

    public int networkQuality;
    public int rtt;
    public int jitter;
    public int latency;
    public int loss;

    /** Frames received in the last interval; 0 means no video is arriving. */
    public int count;
    public int errors;
    public int packets;
}
