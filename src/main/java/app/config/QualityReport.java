/*
 * Carries one quality record that ReportFormatter.describeQuality fills, overwriting the default
 * qualityFlag of 0; toString emits the twelve fields through joinFields in declaration order as
 * one comma-separated line.
 */
package app.config;

public class QualityReport {
    public long timestamp;
    public long qualityTime;
    public long qualityDuration;
    public String qualityName;
    public long qualityValue;
    public String qualitySource;
    public long qualityDetail;
    public String sessionId;
    public long qualityLevel;
    public long qualityCount;
    public String appVersion;
    public long qualityFlag = 0;

    @Override
    public String toString() {
        return ReportFormatter.joinFields(timestamp, qualityTime, qualityDuration, qualityName, qualityValue,
                qualitySource, qualityDetail, sessionId, qualityLevel, qualityCount, appVersion, qualityFlag);
    }
}
