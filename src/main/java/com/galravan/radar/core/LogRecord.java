/*
 * Describes one monitoring record: a level, a JSON form, and one setter for each device,
 * application and session field. Every setter returns a LogRecord, which lets a record's fields be
 * filled in one chained call; whether that is the same object is left to the implementation.
 * Rooted and foreground are passed as ints, not booleans.
 */
package com.galravan.radar.core;

import org.json.JSONObject;

/**
 * One monitoring record: the level, the device/app/session fields the processors fill, and its
 * JSON form as written to the log file.
 */
public interface LogRecord {

    int getLevel();

    /**
     * The JSON object returned here is the form written to the log file, so every field set above
     * should appear in it.
     */
    JSONObject toJson();

    LogRecord setAppVersion(String appVersion);

    LogRecord setAppBuild(int appBuild);

    LogRecord setChannel(String channel);

    LogRecord setNetwork(String network);

    LogRecord setUserId(String userId);

    LogRecord setSdkInt(int sdkInt);

    LogRecord setOsVersion(String osVersion);

    LogRecord setRooted(int rooted);

    LogRecord setForeground(int foreground);

    LogRecord setTimestamp(long timestamp);

    LogRecord setSessionId(String sessionId);

    LogRecord setPackageName(String packageName);

    LogRecord setProcessName(String processName);

    LogRecord setManufacturer(String manufacturer);

    LogRecord setModel(String model);

    LogRecord setDeviceId(String deviceId);

    LogRecord setMemoryUsage(int memoryUsage);

    LogRecord setDiskInfo(String diskInfo);

    LogRecord setScreenInfo(String screenInfo);

    LogRecord setCpuAbi(String cpuAbi);

    LogRecord setLanguage(String language);

    LogRecord setRadarVersion(String radarVersion);

    LogRecord setKernelVersion(String kernelVersion);

    LogRecord setNetworkName(String networkName);

    LogRecord setAppLabel(String appLabel);
}
