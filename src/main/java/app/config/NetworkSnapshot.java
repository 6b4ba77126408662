package app.config;

import com.talvetra.medialog.BatteryMetrics;

/**
 * 网络状态快照 - 26个字段
 */
public class NetworkSnapshot {

    public long rxBytes;
    public long txBytes;
    public long rxPackets;
    public long txPackets;
    public long rxErrors;
    public String networkType;
    public long signalLevel;
    public String carrierName;
    public long wifiRssi;
    public long wifiSpeed;
    public long batteryLevel;
    public long batteryTemp;
    public long cpuTime;
    public long memoryUsed;
    public String appState;
    public long screenOnTime;
    public long wakeLockTime;
    public String sessionId;
    public long startTime;
    public long batteryCapacity;
    public long reserved1;
    public long reserved2;
    public long batteryCurrent;
    public long appVersion;
    public long reserved3;
    public long reserved4;

    @Override
    public String toString() {
        // This argument list fixes the output column order, which matches declaration order;
        // reorder both together or the columns shift.
        return ReportFormat.joinFields(rxBytes, txBytes, rxPackets, txPackets, rxErrors, networkType, signalLevel,
            carrierName, wifiRssi, wifiSpeed, batteryLevel, batteryTemp, cpuTime, memoryUsed,
            appState, screenOnTime, wakeLockTime, sessionId, startTime, batteryCapacity,
            reserved1, reserved2, batteryCurrent, appVersion, reserved3, reserved4);
    }

    /**
     * Only these seven fields are set here; the rest stay 0 or null until the caller fills them.
     */
    public NetworkSnapshot() {
        // The int cast limits the value to int range even though the field is long.
        this.batteryCapacity = (int)DeviceStats.getInstance().capacity;
        this.reserved1 = 0;
        this.reserved2 = 0;
        this.batteryCurrent = (int)BatteryMetrics.getInstance().current;
        this.appVersion = PlayerState.Instance.settings.appVersion;
        this.reserved3 = 0;
        this.reserved4 = 0;
    }
}
