package com.galravan.photon.im;

import com.galravan.photon.im.statistic.IMRealTimeReport;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Statistics reporting of the IM client: switches, the indicator filter and the queue of real-time
 * entries. Reporting is off unless a configuration turns it on; uploads are not sent anywhere
 * (the queue is only trimmed), as the stat gateway is not used by this client.
 */
public abstract class BaseStatUrlProvider {

    private static volatile BaseStatUrlProvider current;

    public boolean reportEnabled;
    public boolean reportAllowed;
    public boolean realTimeReportEnabled;
    public boolean periodicReportEnabled;
    public List<String> reportFilter = new ArrayList<>();
    public final IMRealTimeReport realTimeReport = new IMRealTimeReport();

    public String appName = "";
    public String platform = "";
    public String version = "";
    public String buid = "";

    protected BaseStatUrlProvider() {
        current = this;
    }

    /** The provider created last (the app's StatUrlProvider by default). */
    public static BaseStatUrlProvider getInstance() {
        if (current == null) {
            StatUrlProvider.getInstance();
        }
        return current;
    }

    public void initUrls(String appName, String platform, String version, String buid) {
        this.appName = appName;
        this.platform = platform;
        this.version = version;
        this.buid = buid;
    }

    public abstract String getPeriodicUrl();

    public abstract String getRealtimeUrl();

    /** The common attributes of a report entry plus its cost in milliseconds. */
    public Map<String, Object> buildAttributes(long cost) {
        Map<String, Object> attributes = new HashMap<>();
        attributes.put("app", appName);
        attributes.put("platform", platform);
        attributes.put("version", version);
        attributes.put("buid", buid);
        attributes.put("cost", cost);
        return attributes;
    }

    /** Hands the queued real-time entries over; they are dropped since no gateway is used. */
    public synchronized void uploadRealTimeReport() {
        realTimeReport.getLogs().clear();
    }
}
