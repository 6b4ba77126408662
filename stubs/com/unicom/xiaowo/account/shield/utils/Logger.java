// Stand-in for China Unicom one-click login SDK com.unicom.xiaowo.account.shield (not served by Maven Central): SDK log.
package com.unicom.xiaowo.account.shield.utils;

import android.util.Log;

public class Logger {

    private static final String TAG = "UniAccount";
    public static boolean enabled;

    public static void info(String msg) {
        if (enabled) {
            Log.i(TAG, String.valueOf(msg));
        }
    }

    public static void error(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }
}
