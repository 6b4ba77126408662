package app.config;

public class SessionReport {
    public long timestamp;
    public String videoId;
    public long width;
    public long height;
    public long bitrate;
    public long frameRate;
    public String codec;
    public long duration;
    public String sourceUrl;
    public long startTime;
    public String localAddress;
    public long stallCount;
    public long stallTime;
    public long hevcSupported;
    public long errorCode;
    public long errorCount;
    public String hostAddress;
    public long networkType;
    public long sessionCount;

    @Override
    public String toString() {
        // The position of each value in the output follows this argument order. Reordering it
        // moves columns for anything reading the text.
        return ReportFormatter.joinFields(timestamp, videoId, width, height, bitrate, frameRate, codec,
                duration, sourceUrl, startTime, localAddress, stallCount, stallTime,
                hevcSupported, errorCode, errorCount, hostAddress, networkType, sessionCount);
    }
}
