package app.config;

/**
 * 连接信息 - 16个字段
 */
public class ConnectionInfo {

    public long rxBytes;
    public long txBytes;
    public String ipAddress;
    public long rxPackets;
    public String operatorName;
    public long txPackets;
    public long signalStrength;
    public String ssid;
    public long latency;
    public long jitter;
    public long loss;
    public String protocol;
    public long port;
    public long duration;
    public long startTime;
    public long endTime;

    @Override
    public String toString() {
        // Output order follows this list, not a grouping by type: ipAddress is the 3rd column and
        // operatorName the 5th.
        return ReportFormat.joinFields(rxBytes, txBytes, ipAddress, rxPackets, operatorName, txPackets,
            signalStrength, ssid, latency, jitter, loss, protocol, port, duration,
            startTime, endTime);
    }
}
