/*
 * Carries one reconnect report's twelve values and turns them into a single record by handing them
 * to ReportFormatter.joinFields in declaration order.
 */
package app.config;

/**
 * Reconnect report (ReportFormatter.describeReconnect) - 12 fields
 */
public class CellInfo {

    public long timestamp;
    public long duration;
    public String codec;
    public long sentBytes;
    public String sourceUrl;
    public long lastId;
    public long eventCount;
    public String eventDetail;
    public String localIp;
    public long networkType;
    public long connectDuration;
    public long sessionCount;

    @Override
    public String toString() {
        // Argument order fixes the column order, so a new field needs a place in this list too.
        return ReportFormatter.joinFields(timestamp, duration, codec, sentBytes, sourceUrl, lastId, eventCount,
            eventDetail, localIp, networkType, connectDuration, sessionCount);
    }
}
