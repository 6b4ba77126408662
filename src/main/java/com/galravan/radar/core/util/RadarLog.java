/*
 * Formats messages with String.format and writes them to the Android log under one tag. Debug
 * output is gated by a volatile flag that any thread may change, while info, warn and error lines
 * are always written.
 */
package com.galravan.radar.core.util;

import android.util.Log;

/**
 * Radar's logger: android.util.Log with the tag "Radar"; debug lines only while debug is set.
 */
public class RadarLog {
    public static final String TAG = "Radar";

    /**
     * Volatile so a change made on one thread is seen by loggers on other threads without locking.
     */
    public static volatile boolean debug = false;

    private RadarLog() {
    }

    public static boolean isDebug() {
        return debug;
    }

    public static void debug(String format, Object... args) {
        if (debug) {
            Log.d(TAG, format(format, args));
        }
    }

    public static void debug(Throwable t) {
        if (debug) {
            Log.d(TAG, String.valueOf(t), t);
        }
    }

    public static void info(String format, Object... args) {
        Log.i(TAG, format(format, args));
    }

    public static void warn(String format, Object... args) {
        Log.w(TAG, format(format, args));
    }

    public static void warnException(Throwable t) {
        Log.w(TAG, String.valueOf(t), t);
    }

    public static void error(String format, Object... args) {
        Log.e(TAG, format(format, args));
    }

    public static void error(Throwable t) {
        Log.e(TAG, String.valueOf(t), t);
    }

    /**
     * Never throws: a null format logs "null", no arguments skip formatting so "50%" comes out as
     * "50%", and a bad pattern or an argument mismatch logs the raw format.
     */
    private static String format(String format, Object... args) {
        if (format == null) {
            return "null";
        }
        if (args == null || args.length == 0) {
            return format;
        }
        try {
            return String.format(format, args);
        } catch (RuntimeException e) {
            return format;
        }
    }
}
