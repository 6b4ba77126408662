// Stand-in for Momo glcore's camera log (not served by Maven Central): writes each line to the Android log.
package com.core.glcore.util;

import android.util.Log;

public class Log4Cam {
    public static final String TAG = "Log4Cam";

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        Log.e(tag == null ? TAG : tag, String.valueOf(msg));
    }
}
