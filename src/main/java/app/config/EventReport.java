/*
 * Carries one event record filled by ReportFormatter.describeEvent; toString passes all nine
 * fields, in declaration order, to joinFields to build a single comma-separated line.
 */
package app.config;

public class EventReport {
    public long timestamp;
    public long eventTime;
    public long eventDuration;
    public String eventName;
    public String eventSource;
    public long eventCount;
    public String eventDetail;
    public long sessionId;
    public String appVersion;

    @Override
    public String toString() {
        return ReportFormatter.joinFields(timestamp, eventTime, eventDuration, eventName, eventSource,
                eventCount, eventDetail, sessionId, appVersion);
    }
}
