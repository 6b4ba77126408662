/*
 * Holds one running session's statistics as public mutable fields with no accessors or locking, so
 * every reader and writer works on the fields directly. Numbered stat, counter and text slots sit
 * beside named session values and prev* baselines. resetCounters is the only method, and it
 * touches just the counter slots.
 */
package app.config;

/**
 * StatsState - 统计状态字段
 */
public final class StatsState {

    /**
     * stat01 to stat55 start at 0, the Java default for long; slots that need another starting
     * value are declared with initializers further down.
     */
    public long stat01, stat02, stat03, stat04, stat05, stat06, stat07, stat08, stat09, stat10;
    public long stat11, stat12, stat13, stat14, stat15, stat16, stat17, stat18, stat19, stat20;
    public long stat21, stat22, stat23, stat24, stat25, stat26, stat27, stat28, stat29, stat30;
    public long stat31, stat32, stat33, stat34, stat35, stat36, stat37, stat38, stat39, stat40;
    public long stat41, stat42, stat43, stat44, stat45, stat46, stat47, stat48, stat49, stat50;
    public long stat51, stat52, stat53, stat54, stat55;

    // 由 resetCounters() 清零
    public long counter01, counter02, counter03, counter04, counter05, counter06, counter07;
    public long counter08, counter09, counter10, counter11, counter12, counter13;

    public String text01, text02, text03, text04, text05, text06;
    /**
     * Only text07 is volatile, so a write to it is seen by other threads without locking; the
     * neighbouring text fields get no such guarantee.
     */
    public volatile String text07;
    public String text08, text09, text10;

    /**
     * stat56 and stat59 start at -1, unlike the zero defaults around them; resetCounters does not
     * restore these or any other initialized value.
     */
    public long stat56 = -1;
    public boolean flag = false;
    public long stat57 = 0;
    public long stat58 = 0;
    public long stat59 = -1;
    public String text11 = "";
    public String ipAddress = "0.0.0.0";
    public long stat60 = 0;
    public long stat61 = 0;
    public long stat62 = 0;
    public long stat63 = 0;
    public long stat64 = 0;
    public long stat65 = 0;
    public long stat66 = 0;
    public long stat67 = 0;
    public long stat68 = 0;
    public long stat69 = 2;
    public float scale = 1.0F;
    public long stat70 = 1;
    public long stat71 = 0;
    public long stat72 = 0;

    // Values of the running session the report formatter reads (ReportFormatter.describe*):
    // what the stream is, its counters, and the prev* baselines the delta reports move on.
    public String localIp, sourceUrl, appTag, appVersion, playerCodec, playerVersion, eventDetail;
    public long width, height, bitrate, frameRate, startTime, duration, totalGap, endTime;
    public long networkType, networkKind, signalLevel, sessionCount, sessionEvents, dataSource, pageIndex;
    public long stallCount, stallTime, stallTotal, errorCode, errorCount, errorTotal, retryCount;
    public long eventTime, eventDuration, eventCount, lastId, qualityCount, qualityFlag, qualityLevel;
    public long startupTime, firstFrameTime, connectDuration, connectMillis, readMillis;
    public long bytesReceived, bytesTotal, sentBytes, uploadTotal, downloadTotal, packetCount, lostPacketCount;
    public long fpsSample, fpsTarget, droppedFrames, decodedFrames, batteryLevel, batteryTemp;
    public long rebufferCount, rebufferTime, switchCount, seekCount, seekTime, loadTotal, playTotal;
    public long bufferA, bufferB, bufferC, costTotal, idleTotal, idleCount, lastPosition, reportSequence;
    /**
     * Each prev* field is a baseline for a delta. Nothing in this class updates them, so whoever
     * computes a delta must also store the new baseline.
     */
    public long prevStallTotal, prevPosition, prevPlayTotal, prevSeekCount, prevSeekTime, prevLoadTotal;
    public long prevBytesTotal, prevSentBytes, prevBufferA, prevBufferB, prevBufferC;
    public long prevUploadTotal, prevDownloadTotal, prevCostTotal, prevIdleTotal;

    /**
     * Zeroes all thirteen counter slots and nothing else; stat, text, session and prev* fields
     * keep their values, so delta baselines survive a reset.
     */
    public void resetCounters() {
        counter01 = 0; counter02 = 0; counter03 = 0; counter04 = 0; counter05 = 0; counter06 = 0; counter07 = 0;
        counter08 = 0; counter09 = 0; counter10 = 0; counter11 = 0;
        counter12 = 0;
        counter13 = 0;
    }
}
