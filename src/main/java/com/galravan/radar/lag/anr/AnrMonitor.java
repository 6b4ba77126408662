package com.galravan.radar.lag.anr;

import com.galravan.radar.core.log.LogManager;

/**
 * Base of the ANR monitors: start and stop watching; a confirmed ANR becomes a log record.
 */
public abstract class AnrMonitor {

    public abstract void start();

    public abstract void stop();

    public void reportAnr(AnrReport report) {
        AnrLogEntry entry = new AnrLogEntry();
        AnrReportResolver.fillLogEntry(entry, report);
        LogManager.getInstance().addLog(entry);
    }
}
