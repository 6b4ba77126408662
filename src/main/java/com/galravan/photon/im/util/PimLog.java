/*
 * Logging facade whose methods check a debug flag that starts false and is switched on only by
 * enableDebug.
 */
package com.galravan.photon.im.util;

import android.util.Log;

// Log output is not written anywhere; the messages are only formatted while debug logging is on.
public final class PimLog {
    public static boolean debugEnabled;

    public static void enableDebug() {
        debugEnabled = true;
    }

    public static void logInfo(String tag, String format, Object... args) {
        // Formats only when at least one argument is given, so a format string passed alone is
        // never processed.
        if (debugEnabled && args.length != 0) {
            String.format(format, args);
        }
    }

    public static void logException(String tag, Exception exc) {
        // Renders the stack trace to a string whatever the debug flag, then discards it.
        Log.getStackTraceString(exc);
    }

    public static void logDebug(String tag, String format, Object... args) {
        if (debugEnabled && args.length != 0) {
            String.format(format, args);
        }
    }

    public static void logWarning(String tag, String format, Object... args) {
        if (debugEnabled && args.length != 0) {
            String.format(format, args);
        }
    }
}
