/*
 * Log processor that passes each record through unchanged, except ArtAnrReport entries, which
 * first load their saved JSON from disk.
 */
package com.galravan.radar.lag.anr.arthacker;

import com.galravan.radar.core.LogRecord;
import com.galravan.radar.core.log.LogProcessor;

public class ArtAnrRecordProcessor implements LogProcessor<LogRecord> {
    @Override
    public LogRecord process(LogRecord record) {
        if (!(record instanceof ArtAnrReport)) {
            return record;
        }

        ArtAnrReport anrReport = (ArtAnrReport) record;
        anrReport.loadFromFile();
        return anrReport;
    }
}
