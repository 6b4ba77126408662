/*
 * Immutable snapshot of one ANR, built step by step through the nested builder and then read
 * through public final fields. The builder starts with found set to true, so a report built
 * without setFound counts as confirmed. AnrReportResolver.resolve sets it to false first and sets
 * it back to true only on a match.
 */
package com.galravan.radar.lag.anr;

/**
 * What is known about one ANR: whether the system confirmed it, its reason and system log, the
 * thread stacks, and whether the native watcher caught it.
 */
public class AnrReport {
    public final boolean found;
    public final String reason;
    public final String systemLog;
    public final boolean nativeAnr;
    /**
     * Queried only when the report is copied into a log record, not when the report is built.
     */
    public final AnrStackTraceProvider stackTraceProvider;

    /**
     * Package-private, so reports come only from build(). The values are copied here, so later
     * builder calls do not change a report that is already built.
     */
    AnrReport(AnrReportBuilder builder) {
        this.found = builder.found;
        this.reason = builder.reason;
        this.systemLog = builder.systemLog;
        this.nativeAnr = builder.nativeAnr;
        this.stackTraceProvider = builder.stackTraceProvider;
    }

    public boolean isFound() {
        return found;
    }

    public static class AnrReportBuilder {
        boolean found = true;
        String reason;
        String systemLog;
        boolean nativeAnr;
        AnrStackTraceProvider stackTraceProvider;

        public AnrReportBuilder setFound(boolean found) {
            this.found = found;
            return this;
        }

        public AnrReportBuilder setReason(String reason) {
            this.reason = reason;
            return this;
        }

        public AnrReportBuilder setSystemLog(String systemLog) {
            this.systemLog = systemLog;
            return this;
        }

        public AnrReportBuilder setNativeAnr(boolean nativeAnr) {
            this.nativeAnr = nativeAnr;
            return this;
        }

        public AnrReportBuilder setStackTraceProvider(AnrStackTraceProvider provider) {
            this.stackTraceProvider = provider;
            return this;
        }

        public AnrReport build() {
            return new AnrReport(this);
        }
    }
}
