/*
 * Holds one periodic statistics record as a plain bean: an indicator name, a time value and an
 * attribute map, each set and read through its own accessor with no checks.
 */
package com.galravan.photon.im.statistic;

import java.util.Map;

/**
 * A periodic statistics record: indicator name, time and attributes.
 */
public class IMPeriodicReport {
    private String indicator;
    private long time;
    /**
     * setAttributes keeps the given map reference, so later changes the caller makes to that map
     * show through getAttributes.
     */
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
