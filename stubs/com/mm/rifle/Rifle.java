// Stand-in for the Momo "Rifle" crash-reporting SDK (not served by Maven Central): installs no handler, keeps the user data in memory.
package com.mm.rifle;

import android.content.Context;
import android.util.Log;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class Rifle {
    private static final String TAG = "Rifle";

    private static volatile boolean initialized;
    private static volatile String appId;
    private static volatile String userId;
    private static volatile UserStrategy strategy;
    private static final Map<String, String> userKeyValues = Collections.synchronizedMap(new HashMap<>());

    private Rifle() {
    }

    public static void init(Context context, String appId, boolean debug, UserStrategy strategy) {
        Rifle.appId = appId;
        Rifle.strategy = strategy;
        initialized = true;
        if (debug) {
            Log.d(TAG, "init " + appId);
        }
    }

    public static boolean isInitialized() {
        return initialized;
    }

    public static void setUserId(String userId) {
        Rifle.userId = userId;
    }

    public static String getUserId() {
        return userId;
    }

    public static void putUserKeyValue(String key, String value) {
        if (key != null) {
            userKeyValues.put(key, value);
        }
    }

    public static Map<String, String> getUserKeyValues() {
        return new HashMap<>(userKeyValues);
    }

    public static UserStrategy getStrategy() {
        return strategy;
    }
}
