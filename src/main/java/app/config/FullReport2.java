/*
 * Collects one buffer report: callers set the public fields, and ten trailing fields are filled
 * when the object is built. toString hands all of them to ReportFormatter.joinFields as a fixed
 * sequence of positional columns. The argument list, not the field declarations, defines the
 * layout, though the declaration order matches it. The initialized fields read the device, battery
 * and player settings singletons at construction, so their values are captured when the report is
 * created, not when it is formatted.
 */
package app.config;

import com.talvetra.medialog.BatteryMetrics;

/**
 * Buffer report (ReportFormatter.describeBuffer) - toString writes 75 columns in order
 */
public class FullReport2 {

    /**
     * Column 0; the fields from here through stallTime fill columns 0 to 11 in order.
     */
    public long timestamp;
    public long stallDuration;
    public long bufferDuration;
    public long seekCount;
    public long seekTime;
    public long loadDuration;
    public long sentDelta;
    public String playerCodec;
    public long sessionEvents;
    public long batteryTemp;
    public long stallCount;
    public long stallTime;
    /**
     * Columns 12 and 13 are written as two 0L literals by toString.
     */
    public long dataSource;
    public long bufferDeltaB;
    public long bufferDeltaC;
    public long bufferTotal;
    public long networkKind;
    public String playerVersion;
    public long jitter;
    public long rtt;
    /**
     * deviceWidth and deviceHeight land in columns 22 and 23.
     */
    public long deviceWidth;
    public long deviceHeight;
    public long batteryLevelRaw;
    public String batteryState;
    public long sessionCount;
    public long cpuRatio;
    public long memRatio;
    public long diskRatio;
    public long netRatio;
    public long rebufferCount;
    public long rebufferTime;
    public long audioBytes;
    public long subtitleBytes;
    public long metadataBytes;
    public long fpsAverage;
    public long switchCount;
    public long errorTotal;
    public long eventCount;
    public String eventDetail;
    public long adaptCount;
    public long reportSequence;
    public long cpuUsage;
    public long cpuDelta;
    public long threadCount;
    public long gcCount;
    public long connectSeconds;
    public long readSeconds;
    public long loadPercent;
    public long uploadDelta;
    public long downloadDelta;
    public long pageIndex;
    public long isForeground;
    public long qualityLevel;
    public String sdkVersion;
    public String deviceModel;
    public String osVersion;
    public String appName;
    public String channelName;
    public long totalGap;
    public long warmupSample;
    public long warmupScaled;
    public long connectDuration;
    public long progress;

    /**
     * Column 65. The (int) cast narrows the capacity read from DeviceStats before it widens back
     * to long, and DeviceStats.getInstance() must be usable whenever a report is constructed.
     */
    public long batteryLevel = (int) DeviceStats.getInstance().capacity;
    public long reserved1 = 0L;
    public long reserved2 = 0L;
    public long reserved3 = 0L;
    /**
     * Column 69, narrowed through int in the same way from the BatteryMetrics singleton.
     */
    public long batteryCurrent = (int) BatteryMetrics.getInstance().current;
    /**
     * Column 70 takes settings.appVersion; PlayerState.Instance.settings must be non-null at
     * construction, or creating the report throws.
     */
    public long appState = PlayerState.Instance.settings.appVersion;
    /**
     * Columns 71 to 74 default to zero and empty strings, so a report whose trailing fields are
     * never set still writes all 75 columns.
     */
    public int errorCode = 0;
    public String errorMessage = "";
    public String extraInfo = "";
    public long extraValue = 0L;

    @Override
    public String toString() {
        // Count: columns 0-11 (12 values), two fixed zeros, columns 14-64 (51 values) and ten
        // trailing fields give 75. Adding or removing a field here shifts every later column.
        return ReportFormatter.joinFields(
            timestamp, stallDuration, bufferDuration, seekCount, seekTime, loadDuration,
            sentDelta, playerCodec, sessionEvents, batteryTemp, stallCount, stallTime,
            0L, 0L,  // 第12、13列固定为0
            dataSource, bufferDeltaB, bufferDeltaC, bufferTotal, networkKind, playerVersion, jitter, rtt,
            deviceWidth, deviceHeight, batteryLevelRaw, batteryState, sessionCount, cpuRatio, memRatio, diskRatio,
            netRatio, rebufferCount, rebufferTime, audioBytes, subtitleBytes, metadataBytes, fpsAverage, switchCount,
            errorTotal, eventCount, eventDetail, adaptCount, reportSequence, cpuUsage, cpuDelta, threadCount,
            gcCount, connectSeconds, readSeconds, loadPercent, uploadDelta, downloadDelta, pageIndex, isForeground,
            qualityLevel, sdkVersion, deviceModel, osVersion, appName, channelName, totalGap, warmupSample,
            warmupScaled, connectDuration, progress,
            batteryLevel,
            reserved1,
            reserved2,
            reserved3,
            batteryCurrent,
            appState,
            errorCode,
            errorMessage,
            extraInfo,
            extraValue
        );
    }
}
