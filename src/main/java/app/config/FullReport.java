/*
 * Holds one periodic sample of playback and device metrics, which ReportFormatter.describeFull
 * fills field by field and then serializes through toString. A few fields are set when the object
 * is constructed instead: cpuLimit and batteryCapacity come from the DeviceStats and
 * BatteryMetrics singletons, and sessionTag and startMillis come from PlayerState, so create an
 * instance only once those singletons are ready. toString fixes the output layout by passing
 * fields to joinFields in its own order, which is not the declaration order. Changing either side
 * shifts every later position in the line.
 */
package app.config;

import com.talvetra.medialog.BatteryMetrics;

import app.helper.DialogManager;

public class FullReport {
    public long timestamp;
    public long stallDuration;
    public long bufferDuration;
    public long playDuration;
    public long seekCount;
    public long seekTime;
    public long loadDuration;
    public long startupTime;
    public long firstFrameTime;
    public long bytesReceived;
    public long bytesSent;
    public long bytesDelta;
    public long packetCount;
    public long lostPacketCount;
    public long jitter;
    public long rtt;
    public long fpsSample;
    public long droppedFrames;
    public long decodedFrames;
    public String playerCodec;
    public long cpuUsage;
    public long cpuDelta;
    public long memoryDelta;
    public long memoryUsage;
    public long threadCount;
    public long gcCount;
    public long sessionEvents;
    public long batteryLevel;
    public long batteryTemp;
    public long fpsTarget;
    public long videoWidth;
    public long videoHeight;
    public long dataSource;
    public long bufferCount;
    public long bufferDeltaA;
    public long bufferDeltaB;
    public long bufferDeltaC;
    public String playerVersion;
    public long deviceWidth;
    public long deviceHeight;
    public long batteryLevelRaw;
    public String batteryState;
    public long uptime;
    public long cpuPercent;
    public long memPercent;
    public long diskPercent;
    public long netPercent;
    public long reportSequence;
    public long rebufferCount;
    public long rebufferTime;
    public long audioBytes;
    public long videoBytes;
    public long subtitleBytes;
    public long metadataBytes;
    public long fpsAverage;
    public long switchCount;
    public long adaptCount;
    public long errorTotal;
    public long retryCount;
    public long connectSeconds;
    public long readSeconds;
    public long loadPercent;
    public long uploadDelta;
    public long downloadDelta;
    public long pageIndex;
    public long isForeground;
    public long qualityLevel;
    public String sdkVersion;
    public String extraInfo;
    public String deviceModel;
    public String osVersion;
    public String appName;
    public String channelName;
    public long totalTime;
    public long cpuSample;
    public long progress;
    /**
     * Read once at construction and cast to int before widening to long, so the value is cut to
     * int range and describeFull never refreshes it.
     */
    public long cpuLimit = (int) DeviceStats.getInstance().cpuLimit;
    public long cpuBaseline = 0;
    public long totalTimeBase = 0;
    public long cpuSampleBase = 0;
    /**
     * Battery capacity in mAh, taken from BatteryMetrics.refreshedInstance() at construction with
     * the same int cast.
     */
    public long batteryCapacity = (int) BatteryMetrics.refreshedInstance().capacityMah;
    public String sessionTag;
    public long startMillis;
    public int errorFlag;
    public long costEstimate;
    public long idleTime;

    public FullReport() {
        PlayerState.LogTag tag = PlayerState.Instance.instance.logTag;
        // throw null raises a NullPointerException, so constructing a report fails when
        // PlayerState has no log tag.
        if (tag == null) throw null;
        // The tag's text is wrapped between "[(" and ")]" and emitted near the end of the output
        // line.
        sessionTag = DialogManager.newBuilder("[(").append(tag.value.toString()).append(")]").toString();
        startMillis = PlayerState.Instance.instance.startMillis;
        errorFlag = 0;
    }

    @Override
    public String toString() {
        // Two positions are written as a literal 0L, one after playerVersion and one after
        // netPercent. reportSequence is emitted after adaptCount, and extraInfo always comes last.
        return ReportFormatter.joinFields(timestamp, stallDuration, bufferDuration, playDuration, seekCount, seekTime,
                loadDuration, startupTime, firstFrameTime, bytesReceived, bytesSent, bytesDelta,
                packetCount, lostPacketCount, jitter, rtt, fpsSample, droppedFrames, decodedFrames,
                playerCodec, cpuUsage, cpuDelta, memoryDelta, memoryUsage, threadCount, gcCount,
                sessionEvents, batteryLevel, batteryTemp, fpsTarget, videoWidth, videoHeight,
                dataSource, bufferCount, bufferDeltaA, bufferDeltaB, bufferDeltaC, playerVersion,
                0L, deviceWidth, deviceHeight, batteryLevelRaw, batteryState, uptime,
                cpuPercent, memPercent, diskPercent, netPercent, 0L, rebufferCount,
                rebufferTime, audioBytes, videoBytes, subtitleBytes, metadataBytes, fpsAverage,
                switchCount, adaptCount, reportSequence, errorTotal, retryCount, connectSeconds, readSeconds,
                loadPercent, uploadDelta, downloadDelta, pageIndex, isForeground, qualityLevel, sdkVersion,
                deviceModel, osVersion, appName, channelName, cpuSample, progress, cpuLimit,
                cpuBaseline, totalTime, cpuSampleBase, batteryCapacity, sessionTag, startMillis, errorFlag,
                costEstimate, idleTime, extraInfo);
    }
}
