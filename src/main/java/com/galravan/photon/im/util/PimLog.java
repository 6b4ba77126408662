package com.galravan.photon.im.util;

import android.util.Log;

// Log output is not written anywhere; the messages are only formatted while debug logging is on.
public final class PimLog {
    public static boolean debugEnabled;

    public static void enableDebug() {
        debugEnabled = true;
    }

    public static void logInfo(String str, String str2, Object... objArr) {
        // Formatting runs only with debug on and at least one argument. So a bad format string
        // throws only then, and a message without arguments is never formatted.
        if (debugEnabled && objArr.length != 0) {
            String.format(str2, objArr);
        }
    }

    public static void logException(String str, Exception exc) {
        // The stack trace text is built on every call, whether or not debug is on.
        Log.getStackTraceString(exc);
    }

    public static void logDebug(String str, String str2, Object... objArr) {
        if (debugEnabled && objArr.length != 0) {
            String.format(str2, objArr);
        }
    }

    public static void logWarning(String str, String str2, Object... objArr) {
        if (debugEnabled && objArr.length != 0) {
            String.format(str2, objArr);
        }
    }
}
