/*
 * Gathers device and application facts for Radar's records. Each method catches its own failures
 * and falls back to an empty string, 0, false or "default", so a failed read never stops a record
 * from being built. Methods with no context parameter that need one use Radar's stored context and
 * so give fallbacks before Radar starts. The device id is made once, stored in preferences and
 * cached in memory.
 */
package com.galravan.radar.core.util;

import android.app.ActivityManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.StatFs;
import android.util.DisplayMetrics;

import com.galravan.radar.core.Radar;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.Locale;
import java.util.UUID;

/**
 * Device and application facts for Radar's records. Values that cannot be read come back empty
 * (or 0) instead of failing.
 */
public class DeviceUtils {

    /**
     * Cached after the first getDeviceId; volatile so the unsynchronized first check sees a value
     * written inside the synchronized block.
     */
    private static volatile String deviceId;

    /** Total RAM in bytes, from /proc/meminfo or else the ActivityManager. */
    public static long getTotalMemory() {
        try (BufferedReader reader = new BufferedReader(new FileReader("/proc/meminfo"))) {
            String line;
            while ((line = reader.readLine()) != null) {
                if (line.startsWith("MemTotal:")) {
                    // A line such as "MemTotal:  3809080 kB" gives 3809080, and times 1024 that is
                    // 3900497920 bytes.
                    String value = line.substring("MemTotal:".length()).replace("kB", "").trim();
                    return Long.parseLong(value) * 1024L;
                }
            }
        } catch (IOException | RuntimeException ignored) {
        }
        // Reached when the file is missing or unreadable, lacks the line or holds a non-number; it
        // uses Radar's context, so before Radar starts it gives 0.
        ActivityManager.MemoryInfo info = memoryInfo(Radar.getContext());
        return info == null ? 0L : info.totalMem;
    }

    public static long getAvailableMemory(Context context) {
        ActivityManager.MemoryInfo info = memoryInfo(context);
        return info == null ? 0L : info.availMem;
    }

    public static String getVersionName(Context context) {
        PackageInfo info = packageInfo(context);
        return info == null || info.versionName == null ? "" : info.versionName;
    }

    @SuppressWarnings("deprecation")
    public static int getVersionCode(Context context) {
        PackageInfo info = packageInfo(context);
        // The int versionCode is used; 0 when the package info cannot be read.
        return info == null ? 0 : info.versionCode;
    }

    /** The "channel" meta-data of the application, "default" when it has none. */
    public static String getChannel(Context context) {
        if (context == null) {
            return "default";
        }
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle meta = info.metaData;
            // Bundle.get returns the raw value, so a channel written as a number comes back as its
            // toString text.
            Object channel = meta == null ? null : meta.get("channel");
            return channel == null ? "default" : channel.toString();
        } catch (Exception e) {
            return "default";
        }
    }

    public static String getNetworkType() {
        return NetworkUtils.getNetworkName();
    }

    public static String getUserId() {
        String userId = Radar.getUserId();
        return userId == null ? "" : userId;
    }

    public static boolean isRooted() {
        // Only these four fixed paths are checked; true as soon as one exists.
        String[] paths = {"/system/bin/su", "/system/xbin/su", "/sbin/su", "/system/app/Superuser.apk"};
        for (String path : paths) {
            if (new File(path).exists()) {
                return true;
            }
        }
        return false;
    }

    /** Free and total bytes of the data partition, "free/total". */
    public static String getDiskInfo() {
        try {
            StatFs stat = new StatFs(Environment.getDataDirectory().getPath());
            // 2 GiB free of 32 GiB gives "2147483648/34359738368".
            return stat.getAvailableBytes() + "/" + stat.getTotalBytes();
        } catch (RuntimeException e) {
            return "";
        }
    }

    /** "widthxheight@densityDpi". */
    public static String getScreenInfo(Context context) {
        if (context == null) {
            return "";
        }
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // Pixel sizes as the current display metrics report them, such as "1080x2340@440".
        return metrics.widthPixels + "x" + metrics.heightPixels + "@" + metrics.densityDpi;
    }

    public static String getCpuAbi() {
        String[] abis = Build.SUPPORTED_ABIS;
        // The first supported ABI is the device's preferred one.
        return abis == null || abis.length == 0 ? "" : abis[0];
    }

    public static String getLanguage() {
        Locale locale = Locale.getDefault();
        // Gives "en-US" for English in the United States; a locale with no country gives a
        // trailing dash, as in "en-".
        return locale.getLanguage() + "-" + locale.getCountry();
    }

    public static String getKernelVersion() {
        String version = System.getProperty("os.version");
        return version == null ? "" : version;
    }

    /** A random id made once and kept in Radar's preferences. */
    public static String getDeviceId() {
        if (deviceId != null) {
            return deviceId;
        }
        // Double-checked locking: only one thread reads or creates the stored id, and later
        // callers take the cached value without the lock.
        synchronized (DeviceUtils.class) {
            if (deviceId != null) {
                return deviceId;
            }
            Context context = Radar.getContext();
            // Without Radar's context the id is random and kept only in memory, so it changes in
            // the next process; being cached, it does not switch to the stored id later in this
            // process.
            if (context == null) {
                deviceId = UUID.randomUUID().toString();
                return deviceId;
            }
            SharedPreferences prefs = context.getSharedPreferences("radar_device", Context.MODE_PRIVATE);
            String id = prefs.getString("device_id", null);
            if (id == null) {
                id = UUID.randomUUID().toString();
                // apply writes in the background; the id is used from memory at once.
                prefs.edit().putString("device_id", id).apply();
            }
            deviceId = id;
            return id;
        }
    }

    /** The thread state of a trace header line, with its priority and thread id. */
    public static String formatThreadState(int priority, String tailInfo, long threadId) {
        String state = tailInfo == null ? "" : tailInfo.trim();
        // Priority 5, tail " Runnable " and id 12 give "Runnable prio=5 tid=12"; Locale.US keeps
        // the digits ASCII.
        return String.format(Locale.US, "%s prio=%d tid=%d", state, priority, threadId);
    }

    /**
     * Shared by total and available memory; null for a null context, a missing service or a
     * runtime failure, and the callers then return 0.
     */
    private static ActivityManager.MemoryInfo memoryInfo(Context context) {
        if (context == null) {
            return null;
        }
        try {
            ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            if (am == null) {
                return null;
            }
            ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
            am.getMemoryInfo(info);
            return info;
        } catch (RuntimeException e) {
            return null;
        }
    }

    private static PackageInfo packageInfo(Context context) {
        if (context == null) {
            return null;
        }
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (Exception e) {
            return null;
        }
    }
}
