/*
 * Holds one ANR in mutable public fields and writes it to a flat JSON object with toJson, then
 * reads it back with fromJson. Thread stacks are kept as ready-built JSON objects rather than
 * typed values. The device fields are filled through chained setters that return this, and the ANR
 * fields directly or through AnrReportResolver.fillLogEntry. fromJson overwrites only fields whose
 * keys are present, so it can merge a stored record into a fresh instance.
 */
package com.galravan.radar.lag.anr;

import com.galravan.radar.core.LogRecord;
import com.galravan.radar.core.util.RadarLog;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Log record of one ANR: the common device fields, the reason, the system log and the thread
 * stacks. Level 3 (uploaded at once).
 */
public class AnrLogEntry implements LogRecord {
    /**
     * Fixed level returned by getLevel for every ANR record and written under the "level" key.
     */
    public static final int LEVEL_ANR = 3;
    /**
     * Written under the "type" key; fromJson never reads it back.
     */
    public static final String TYPE = "anr";

    /**
     * Each new record gets a random UUID; fromJson replaces it with the stored id when one is
     * present.
     */
    public String id = UUID.randomUUID().toString();
    public String reason;
    public String systemLog;
    /**
     * Copied from the report; true when the native watcher caught the ANR.
     */
    public boolean nativeAnr;
    /**
     * Final, so addThread, toJson and fromJson all work on the same list; fromJson and
     * fillLogEntry replace its contents in place rather than the list.
     */
    public final List<JSONObject> threads = new ArrayList<>();
    public String appVersion;
    public int appBuild;
    public String channel;
    public String network;
    public String userId;
    public int sdkInt;
    public String osVersion;
    public int rooted;
    public int foreground;
    /**
     * Wall-clock milliseconds; fillLogEntry stamps it with the current time when it fills the
     * record.
     */
    public long timestamp;
    public String sessionId;
    public String packageName;
    public String processName;
    public String manufacturer;
    public String model;
    public String deviceId;
    public int memoryUsage;
    public String diskInfo;
    public String screenInfo;
    public String cpuAbi;
    public String language;
    public String radarVersion;
    public String kernelVersion;
    public String networkName;
    public String appLabel;

    /**
     * Returns the current id, which fromJson may have replaced.
     */
    public String getId() {
        return id;
    }

    @Override
    public int getLevel() {
        return LEVEL_ANR;
    }

    /**
     * Builds one thread object with the keys name, tid, state, main and frames. A null frames
     * array gives an empty frames list, and a null name or state leaves that key out, because
     * org.json removes a key that is put with null. For example, ThreadKey("main", 1, "RUNNABLE",
     * true) with one frame "a.b(C.java:1)" gives
     * {"name":"main","tid":1,"state":"RUNNABLE","main":true,"frames":["a.b(C.java:1)"]}.
     */
    public void addThread(ThreadKey key, String[] frames) {
        JSONObject thread = new JSONObject();
        try {
            thread.put("name", key.name);
            thread.put("tid", key.threadId);
            thread.put("state", key.state);
            thread.put("main", key.mainThread);
            JSONArray stack = new JSONArray();
            if (frames != null) {
                for (String frame : frames) {
                    stack.put(frame);
                }
            }
            thread.put("frames", stack);
        } catch (JSONException e) {
            // Logged only in debug mode; the partly built thread is still added below, so it is
            // kept, possibly missing some keys.
            RadarLog.debug(e);
        }
        threads.add(thread);
    }

    @Override
    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            json.put("type", TYPE);
            json.put("level", getLevel());
            json.put("id", id);
            json.put("reason", reason);
            json.put("systemLog", systemLog);
            json.put("nativeAnr", nativeAnr);
            // The threads are copied into a new array, so the JSON does not hold the list itself,
            // though it holds the same thread objects.
            JSONArray threadArray = new JSONArray();
            for (JSONObject thread : threads) {
                threadArray.put(thread);
            }
            json.put("threads", threadArray);
            json.put("appVersion", appVersion);
            json.put("appBuild", appBuild);
            json.put("channel", channel);
            json.put("network", network);
            json.put("userId", userId);
            json.put("sdkInt", sdkInt);
            json.put("osVersion", osVersion);
            json.put("rooted", rooted);
            json.put("foreground", foreground);
            json.put("timestamp", timestamp);
            json.put("sessionId", sessionId);
            json.put("packageName", packageName);
            json.put("processName", processName);
            json.put("manufacturer", manufacturer);
            json.put("model", model);
            json.put("deviceId", deviceId);
            json.put("memoryUsage", memoryUsage);
            json.put("diskInfo", diskInfo);
            json.put("screenInfo", screenInfo);
            json.put("cpuAbi", cpuAbi);
            json.put("language", language);
            json.put("radarVersion", radarVersion);
            json.put("kernelVersion", kernelVersion);
            json.put("networkName", networkName);
            json.put("appLabel", appLabel);
        } catch (JSONException e) {
            RadarLog.debug(e);
        }
        return json;
    }

    /** Fills the fields from a JSON object made by toJson; missing keys keep their values. */
    public void fromJson(JSONObject json) {
        // A null object leaves the record untouched.
        if (json == null) {
            return;
        }
        // The current value is the fallback, so a missing key keeps it.
        id = json.optString("id", id);
        reason = json.optString("reason", reason);
        systemLog = json.optString("systemLog", systemLog);
        nativeAnr = json.optBoolean("nativeAnr", nativeAnr);
        // The stored threads are replaced only when a threads array is present. Entries that are
        // not objects are skipped, so an array holding one object and the number 5 yields a single
        // thread.
        JSONArray threadArray = json.optJSONArray("threads");
        if (threadArray != null) {
            threads.clear();
            for (int i = 0; i < threadArray.length(); i++) {
                JSONObject thread = threadArray.optJSONObject(i);
                if (thread != null) {
                    threads.add(thread);
                }
            }
        }
        // has() guards each string read, because optString without a fallback returns an empty
        // string for a missing key and would wipe the current value.
        appVersion = json.has("appVersion") ? json.optString("appVersion") : appVersion;
        // Numbers use the fallback overloads, so a missing key, or one that cannot be read as a
        // number, keeps the current value.
        appBuild = json.optInt("appBuild", appBuild);
        channel = json.has("channel") ? json.optString("channel") : channel;
        network = json.has("network") ? json.optString("network") : network;
        userId = json.has("userId") ? json.optString("userId") : userId;
        sdkInt = json.optInt("sdkInt", sdkInt);
        osVersion = json.has("osVersion") ? json.optString("osVersion") : osVersion;
        rooted = json.optInt("rooted", rooted);
        foreground = json.optInt("foreground", foreground);
        // Read as a long, so millisecond times beyond the int range survive the round trip.
        timestamp = json.optLong("timestamp", timestamp);
        sessionId = json.has("sessionId") ? json.optString("sessionId") : sessionId;
        packageName = json.has("packageName") ? json.optString("packageName") : packageName;
        processName = json.has("processName") ? json.optString("processName") : processName;
        manufacturer = json.has("manufacturer") ? json.optString("manufacturer") : manufacturer;
        model = json.has("model") ? json.optString("model") : model;
        deviceId = json.has("deviceId") ? json.optString("deviceId") : deviceId;
        memoryUsage = json.optInt("memoryUsage", memoryUsage);
        diskInfo = json.has("diskInfo") ? json.optString("diskInfo") : diskInfo;
        screenInfo = json.has("screenInfo") ? json.optString("screenInfo") : screenInfo;
        cpuAbi = json.has("cpuAbi") ? json.optString("cpuAbi") : cpuAbi;
        language = json.has("language") ? json.optString("language") : language;
        radarVersion = json.has("radarVersion") ? json.optString("radarVersion") : radarVersion;
        kernelVersion = json.has("kernelVersion") ? json.optString("kernelVersion") : kernelVersion;
        networkName = json.has("networkName") ? json.optString("networkName") : networkName;
        appLabel = json.has("appLabel") ? json.optString("appLabel") : appLabel;
    }

    /**
     * Every setter only assigns and returns this, so callers can fill all the common device fields
     * in one chained expression.
     */
    @Override
    public AnrLogEntry setAppVersion(String appVersion) {
        this.appVersion = appVersion;
        return this;
    }

    @Override
    public AnrLogEntry setAppBuild(int appBuild) {
        this.appBuild = appBuild;
        return this;
    }

    @Override
    public AnrLogEntry setChannel(String channel) {
        this.channel = channel;
        return this;
    }

    /**
     * network and networkName are separate fields with separate keys; nothing here keeps them in
     * step.
     */
    @Override
    public AnrLogEntry setNetwork(String network) {
        this.network = network;
        return this;
    }

    @Override
    public AnrLogEntry setUserId(String userId) {
        this.userId = userId;
        return this;
    }

    @Override
    public AnrLogEntry setSdkInt(int sdkInt) {
        this.sdkInt = sdkInt;
        return this;
    }

    @Override
    public AnrLogEntry setOsVersion(String osVersion) {
        this.osVersion = osVersion;
        return this;
    }

    @Override
    public AnrLogEntry setRooted(int rooted) {
        this.rooted = rooted;
        return this;
    }

    @Override
    public AnrLogEntry setForeground(int foreground) {
        this.foreground = foreground;
        return this;
    }

    /**
     * fillLogEntry calls this with the current time, overwriting any earlier value.
     */
    @Override
    public AnrLogEntry setTimestamp(long timestamp) {
        this.timestamp = timestamp;
        return this;
    }

    @Override
    public AnrLogEntry setSessionId(String sessionId) {
        this.sessionId = sessionId;
        return this;
    }

    @Override
    public AnrLogEntry setPackageName(String packageName) {
        this.packageName = packageName;
        return this;
    }

    @Override
    public AnrLogEntry setProcessName(String processName) {
        this.processName = processName;
        return this;
    }

    @Override
    public AnrLogEntry setManufacturer(String manufacturer) {
        this.manufacturer = manufacturer;
        return this;
    }

    @Override
    public AnrLogEntry setModel(String model) {
        this.model = model;
        return this;
    }

    @Override
    public AnrLogEntry setDeviceId(String deviceId) {
        this.deviceId = deviceId;
        return this;
    }

    @Override
    public AnrLogEntry setMemoryUsage(int memoryUsage) {
        this.memoryUsage = memoryUsage;
        return this;
    }

    @Override
    public AnrLogEntry setDiskInfo(String diskInfo) {
        this.diskInfo = diskInfo;
        return this;
    }

    @Override
    public AnrLogEntry setScreenInfo(String screenInfo) {
        this.screenInfo = screenInfo;
        return this;
    }

    @Override
    public AnrLogEntry setCpuAbi(String cpuAbi) {
        this.cpuAbi = cpuAbi;
        return this;
    }

    @Override
    public AnrLogEntry setLanguage(String language) {
        this.language = language;
        return this;
    }

    @Override
    public AnrLogEntry setRadarVersion(String radarVersion) {
        this.radarVersion = radarVersion;
        return this;
    }

    @Override
    public AnrLogEntry setKernelVersion(String kernelVersion) {
        this.kernelVersion = kernelVersion;
        return this;
    }

    @Override
    public AnrLogEntry setNetworkName(String networkName) {
        this.networkName = networkName;
        return this;
    }

    /**
     * Like the other string setters, it accepts null; toJson then leaves the key out.
     */
    @Override
    public AnrLogEntry setAppLabel(String appLabel) {
        this.appLabel = appLabel;
        return this;
    }
}
