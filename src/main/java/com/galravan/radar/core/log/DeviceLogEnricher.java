/*
 * Fills each log record with app, device, session and runtime fields before it is written. process
 * sets every field on the record it receives and returns that same record, so a chain can run it
 * for its side effects alone. Values fixed for the process are read once into a DeviceInfo when
 * the enricher is built: SDK level, OS release, package, process name, manufacturer, model and
 * device id. Memory, network, foreground state, timestamp and the other helper values are queried
 * again on every call.
 */
package com.galravan.radar.core.log;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;

import com.galravan.radar.core.LogRecord;
import com.galravan.radar.core.Radar;
import com.galravan.radar.core.pagepath.PagePathTracker;
import com.galravan.radar.core.util.DeviceUtils;

public class DeviceLogEnricher implements LogProcessor<LogRecord> {

    /**
     * Built when the enricher is created, so every record from this instance shares one device
     * snapshot.
     */
    public final DeviceInfo deviceInfo = new DeviceInfo();

    @Override
    public LogRecord process(final LogRecord record) {
        long totalMemory = DeviceUtils.getTotalMemory();
        long availableMemory = com.galravan.radar.core.util.DeviceUtils.getAvailableMemory(Radar.getContext());
        // Percentage of memory in use, truncated by the int cast: 4000 total and 1000 available
        // gives 3000 * 100.0f / 4000 = 75, while 2999 in use gives 74.975, stored as 74.
        int memoryUsage = (int) ((totalMemory - availableMemory) * 100.0f / totalMemory);

        // Values from DeviceUtils, NetworkUtils, AppUtils and Radar are fetched on each call,
        // while the device fields come from deviceInfo. Rooted and foreground are stored as 1 or
        // 0, and the timestamp is the time process runs.
        record.setAppVersion(com.galravan.radar.core.util.DeviceUtils.getVersionName(Radar.getContext()))
                .setAppBuild(com.galravan.radar.core.util.DeviceUtils.getVersionCode(Radar.getContext()))
                .setChannel(com.galravan.radar.core.util.DeviceUtils.getChannel(Radar.getContext()))
                .setNetwork(com.galravan.radar.core.util.DeviceUtils.getNetworkType())
                .setUserId(com.galravan.radar.core.util.DeviceUtils.getUserId())
                .setSdkInt(deviceInfo.getSdkInt())
                .setOsVersion(deviceInfo.getRelease())
                .setRooted(DeviceUtils.isRooted() ? 1 : 0)
                .setForeground(PagePathTracker.getInstance().isForeground() ? 1 : 0)
                .setTimestamp(System.currentTimeMillis())
                .setSessionId(Radar.getSessionId())
                .setPackageName(deviceInfo.getPackageName())
                .setProcessName(deviceInfo.getProcessName())
                .setManufacturer(deviceInfo.getManufacturer())
                .setModel(deviceInfo.getModel())
                .setDeviceId(deviceInfo.getDeviceId())
                .setMemoryUsage(memoryUsage)
                .setDiskInfo(com.galravan.radar.core.util.DeviceUtils.getDiskInfo())
                .setScreenInfo(com.galravan.radar.core.util.DeviceUtils.getScreenInfo(Radar.getContext()))
                .setCpuAbi(com.galravan.radar.core.util.DeviceUtils.getCpuAbi())
                .setLanguage(com.galravan.radar.core.util.DeviceUtils.getLanguage())
                .setRadarVersion(Radar.getVersion())
                .setKernelVersion(com.galravan.radar.core.util.DeviceUtils.getKernelVersion())
                .setNetworkName(com.galravan.radar.core.util.NetworkUtils.getNetworkName())
                .setAppLabel(com.galravan.radar.core.util.AppUtils.getAppLabel(Radar.getContext()));
        return record;
    }

    /**
     * Snapshot taken once in the constructor; its public fields are never refreshed afterwards.
     */
    public static class DeviceInfo {

        public int sdkInt;
        public String release;
        public String packageName;
        public String manufacturer;
        public String model;
        public String deviceId;
        public String processName;

        /**
         * Radar.getContext() must already return a context here, since the package name is read
         * from it and then reused as the process-name fallback.
         */
        public DeviceInfo() {
            sdkInt = Build.VERSION.SDK_INT;
            release = Build.VERSION.RELEASE;
            packageName = Radar.getContext().getPackageName();
            manufacturer = Build.MANUFACTURER;
            model = Build.MODEL;
            deviceId = DeviceUtils.getDeviceId();
            processName = readProcessName(packageName);
        }

        public int getSdkInt() {
            return sdkInt;
        }

        public String getRelease() {
            return release;
        }

        public String getPackageName() {
            return packageName;
        }

        public String getProcessName() {
            return processName;
        }

        /**
         * Returns the name of the running-process entry whose pid matches this process. It falls
         * back to the package name when the ActivityManager is missing, its process list is null,
         * or no entry matches.
         */
        private static String readProcessName(String fallback) {
            ActivityManager am = (ActivityManager) Radar.getContext().getSystemService(Context.ACTIVITY_SERVICE);
            if (am != null && am.getRunningAppProcesses() != null) {
                int pid = android.os.Process.myPid();
                for (ActivityManager.RunningAppProcessInfo info : am.getRunningAppProcesses()) {
                    if (info.pid == pid) {
                        return info.processName;
                    }
                }
            }
            return fallback;
        }

        public String getManufacturer() {
            return manufacturer;
        }

        public String getModel() {
            return model;
        }

        public String getDeviceId() {
            return deviceId;
        }

    }

}
