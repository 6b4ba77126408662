package app.player.impl;

/**
 * The figures a pusher or puller keeps about its stream for the stats reports: who pushes where,
 * the video and audio settings, the room timings, and the byte counts of the latest report.
 */
public class StreamStats {

    /* Who and where */
    public String pushUrl;
    public long userId;
    public String userName;
    public String providerName;
    public String sdkVersion;
    public long sdkCode;
    public String sessionTag;
    public long platform;
    public long businessType;
    /** 1 pushes, any other value pulls. */
    public long role;
    public String mode;
    public String uidList;
    public String eventMessage;

    /* Settings */
    public long configBitrate;
    public long audioBitrate;
    public long portrait;
    public long softEncode;
    public float volume = 1.0F;
    public long videoWidth;
    public long videoHeight;
    public long srcWidth;
    public long srcHeight;
    public long canvasWidth;
    public long canvasHeight;
    public long totalGap;
    public long videoStopped;

    /* Room and timing */
    public volatile boolean joined;
    public long startTime;
    public long publishTime;
    public long enterRoomCost;
    public long firstAudioCost;
    public long duration;
    public long errorCode;

    /* Latest report */
    public long frameCount;
    public long keyFrames;
    public long outputRate;
    public long audioBytes;
    public long videoBytes;
    public long totalBytes;
    public long networkQuality;
    public long bitrate;
    public long videoKbps;
    public long fps;
    public long sampleRate;
    public long channels;
    public long frameWidth;
    public long frameHeight;
    public long remoteReadyCount;
    public long remoteVideoBytes;
    public long remoteAudioBytes;
    public long remoteTotalBytes;
}
