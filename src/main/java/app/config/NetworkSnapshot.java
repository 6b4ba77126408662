/*
 * Collects one connection report as positional columns that toString passes to
 * ReportFormatter.joinFields. Callers set most fields, while the constructor fills the battery,
 * app version and reserved slots from singletons.
 */
package app.config;

import com.talvetra.medialog.BatteryMetrics;

/**
 * Connection report (ReportFormatter.describeConnection) - 29 fields
 */
public class NetworkSnapshot {

    public long timestamp;
    public long jitter;
    public long rtt;
    public long deviceWidth;
    public long deviceHeight;
    public long dataSource;
    /**
     * Here bufferDeltaC comes before bufferDeltaB (columns 6 and 7), the reverse of their order in
     * the buffer report.
     */
    public long bufferDeltaC;
    public long bufferDeltaB;
    public long bufferTotal;
    public long networkKind;
    public long signalLevel;
    public long qualityCount;
    public String playerVersion;
    public long qualityFlag;
    public long sessionCount;
    public long eventCount;
    public String eventDetail;
    public long warmupSample;
    public long warmupScaled;
    public long batteryLevelRaw;
    public String batteryState;
    public long reportSequence;
    public long batteryCapacity;
    public long reserved1;
    public long reserved2;
    public long batteryCurrent;
    public long appVersion;
    public long reserved3;
    public long reserved4;

    @Override
    public String toString() {
        return ReportFormatter.joinFields(timestamp, jitter, rtt, deviceWidth, deviceHeight, dataSource, bufferDeltaC,
            bufferDeltaB, bufferTotal, networkKind, signalLevel, qualityCount, playerVersion, qualityFlag,
            sessionCount, eventCount, eventDetail, warmupSample, warmupScaled, batteryLevelRaw, batteryState,
            reportSequence, batteryCapacity, reserved1, reserved2, batteryCurrent, appVersion, reserved3,
            reserved4);
    }

    /**
     * The singletons are read once here, so later changes in them do not reach an existing
     * snapshot. The (int) casts narrow capacity and current before they are stored as long.
     */
    public NetworkSnapshot() {
        this.batteryCapacity = (int)DeviceStats.getInstance().capacity;
        this.reserved1 = 0;
        this.reserved2 = 0;
        this.batteryCurrent = (int)BatteryMetrics.getInstance().current;
        this.appVersion = PlayerState.Instance.settings.appVersion;
        this.reserved3 = 0;
        this.reserved4 = 0;
    }
}
