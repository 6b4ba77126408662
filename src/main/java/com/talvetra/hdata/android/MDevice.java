package com.talvetra.hdata.android;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.text.TextUtils;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

/**
 * Device data collection: keeps the last reported device record on the device and derives the
 * device's stable mmuid from the app's device uuid.
 */
public class MDevice {

    private static final String PREFS = "hdata_device";

    private MDevice() {
    }

    /** Records the device together with the user, token and app it was collected for. */
    public static void collect(Context context, String oaid, String userId, String token, String appVersion,
                               String uuidHash, String appId) {
        if (context == null) {
            return;
        }
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        prefs.edit()
                .putString("oaid", oaid == null ? "" : oaid)
                .putString("userId", userId == null ? "" : userId)
                .putString("token", token == null ? "" : token)
                .putString("appVersion", appVersion == null ? "" : appVersion)
                .putString("uuidHash", uuidHash == null ? "" : uuidHash)
                .putString("appId", appId == null ? "" : appId)
                .putString("model", Build.MODEL == null ? "" : Build.MODEL)
                .putString("brand", Build.BRAND == null ? "" : Build.BRAND)
                .putInt("sdkInt", Build.VERSION.SDK_INT)
                .putLong("collectTime", System.currentTimeMillis())
                .apply();
    }

    /** The device id of this install: made once from the device uuid and kept. */
    public static String getmmuid(Context context, String uuid) {
        if (context == null) {
            return nameId(uuid);
        }
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String mmuid = prefs.getString("mmuid", null);
        if (TextUtils.isEmpty(mmuid)) {
            mmuid = nameId(uuid);
            prefs.edit().putString("mmuid", mmuid).apply();
        }
        return mmuid;
    }

    private static String nameId(String uuid) {
        String seed = TextUtils.isEmpty(uuid) ? UUID.randomUUID().toString() : uuid;
        return UUID.nameUUIDFromBytes(("mmuid:" + seed).getBytes(StandardCharsets.UTF_8)).toString().replace("-", "");
    }
}
