/*
 * Holds a real-time statistics upload as a list of LogsBean entries, each carrying an indicator
 * name, a time value and an attribute map. The accessors do no checks.
 */
package com.galravan.photon.im.statistic;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * A real-time statistics upload: a list of log entries.
 */
public class IMRealTimeReport {
    /**
     * Starts as an empty list, so getLogs returns a list the caller can add to until setLogs
     * replaces it; setLogs stores the given reference, null included.
     */
    private List<LogsBean> logs = new ArrayList<>();

    public List<LogsBean> getLogs() {
        return logs;
    }

    public void setLogs(List<LogsBean> logs) {
        this.logs = logs;
    }

    /** One entry: indicator name, time and attributes. */
    public static class LogsBean {
        private String indicator;
        private long time;
        private Map<String, Object> attributes;

        public String getIndicator() {
            return indicator;
        }

        public void setIndicator(String indicator) {
            this.indicator = indicator;
        }

        public long getTime() {
            return time;
        }

        public void setTime(long time) {
            this.time = time;
        }

        public Map<String, Object> getAttributes() {
            return attributes;
        }

        public void setAttributes(Map<String, Object> attributes) {
            this.attributes = attributes;
        }
    }
}
