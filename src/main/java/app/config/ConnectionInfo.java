package app.config;

/**
 * Channel report (ReportFormatter.describeChannel) - 16 fields
 */
public class ConnectionInfo {

    public long timestamp;
    public String codec;
    public long eventTime;
    public long totalGap;
    public long stallCount;
    public long stallTime;
    public String sourceUrl;
    public long errorCode;
    public long errorCount;
    public long eventCount;
    public String eventDetail;
    public String localIp;
    public long networkType;
    public long connectDuration;
    public long sessionCount;
    public long endTime;

    @Override
    public String toString() {
        // Output order follows this list, not a grouping by type: codec is the 2nd column and
        // sourceUrl the 7th.
        return ReportFormatter.joinFields(timestamp, codec, eventTime, totalGap, stallCount, stallTime, sourceUrl,
            errorCode, errorCount, eventCount, eventDetail, localIp, networkType, connectDuration,
            sessionCount, endTime);
    }
}
