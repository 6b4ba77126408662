/*
 * Process-wide static holder for the application context, the app key and a cached user-agent
 * string that describes the device and client.
 */
package com.galravan.photon.im.util;

import android.content.ContentResolver;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import app.helper.DialogManager;
import app.ui.util.ViewUtils;

import java.util.Locale;

public class AppInfo {
    public static String appKey;
    public static Context context;
    public static ContentResolver ct;
    public static String token;
    public static String ua;

    public static Context getContext() {
        return context;
    }

    public static void setContext(Context ctx) {
        // Keeps the application context rather than the passed one, so a short-lived component is
        // not retained; ctx must not be null.
        context = ctx.getApplicationContext();
    }

    public static void setAppKey(String key) {
        appKey = key;
    }

    public static String getAppKey() {
        return appKey;
    }

    public static String getUserAgent() {
        String gapps;
        String userAgent;
        // The agent is built once and cached in ua; it is rebuilt only while ua is null or empty.
        if (TextUtils.isEmpty(ua)) {
            StringBuilder buffer = DialogManager.newBuffer("ChatClient/0.0.2 Android/2 (");
            buffer.append(ViewUtils.getDeviceName() + ";");
            buffer.append(" ");
            buffer.append("Android " + Build.VERSION.RELEASE + ";");
            buffer.append(" ");
            // The Gapps flag is 1 when the Google Maps class can be loaded, else 0.
            if (isGoogleMapsAvailable()) {
                gapps = "1";
            } else {
                gapps = "0";
            }
            buffer.append("Gapps " + gapps + ";");
            buffer.append(" ");
            // The locale part is language_country, for example en_US followed by a semicolon.
            String locale = Locale.getDefault().getLanguage() + "_" + Locale.getDefault().getCountry() + ";";
            buffer.append(locale);
            buffer.append(" 1; ");
            buffer.append(ViewUtils.getDeviceId());
            buffer.append(")");
            try {
                // Encodes with the default charset and decodes as UTF-8; if that throws, the
                // unconverted text is used.
                userAgent = new String(buffer.toString().getBytes(), "UTF-8");
            } catch (Exception e) {
                userAgent = buffer.toString();
            }
            ua = userAgent;
        }
        return ua;
    }

    public static boolean isGoogleMapsAvailable() {
        try {
            // Any Throwable from loading the class, linkage errors included, counts as
            // unavailable.
            Class.forName("com.google.android.maps.MapActivity");
            return true;
        } catch (Throwable e) {
            return false;
        }
    }
}
