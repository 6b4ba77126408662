/*
 * Runs registered processors in insertion order, starting with the DeviceLogEnricher added by the
 * constructor.
 */
package com.galravan.radar.core.log;

import com.galravan.radar.core.LogRecord;

import java.util.LinkedList;
import java.util.List;

public class LogProcessorChain implements LogProcessor<LogRecord> {

    public List<LogProcessor<LogRecord>> processors = new LinkedList<>();

    public LogProcessorChain() {
        addProcessor(new DeviceLogEnricher());
    }

    @Override
    public LogRecord process(final LogRecord record) {
        // Each processor changes the record in place; return values are ignored and the original
        // record is returned.
        if (!processors.isEmpty()) {
            for (final LogProcessor<LogRecord> processor: processors) {
                processor.process(record);
            }
        }
        return record;
    }

    public void addProcessor(LogProcessor<LogRecord> processor) {
        processors.add(processor);
    }

}
