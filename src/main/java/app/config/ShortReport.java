/*
 * Carries the compact record that ReportFormatter.describeShort fills; toString passes its ten
 * fields to joinFields in declaration order, producing one comma-separated line.
 */
package app.config;

public class ShortReport {
    public long timestamp;
    public long duration;
    public long sequence;
    public String videoId;
    public String sourceUrl;
    public String appVersion;
    public long codec;
    public String hostAddress;
    public long networkType;
    public long sessionCount;

    @Override
    public String toString() {
        return ReportFormatter.joinFields(timestamp, duration, sequence, videoId, sourceUrl, appVersion,
                codec, hostAddress, networkType, sessionCount);
    }
}
