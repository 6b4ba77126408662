/*
 * Turns the active connection into an upper-cased type name, such as "WIFI" or "MOBILE", with
 * fixed fallbacks when nothing can be read.
 */
package com.galravan.radar.core.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.galravan.radar.core.Radar;

/**
 * The current connection as Radar reports it: "WIFI", "MOBILE", another type name, or "NONE".
 */
public class NetworkUtils {

    @SuppressWarnings("deprecation")
    public static String getNetworkName() {
        Context context = Radar.getContext();
        // Without a context from Radar there is no system service to ask, so no connection is
        // reported.
        if (context == null) {
            return "NONE";
        }
        try {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
            // A network that exists but is not connected counts as none, the same as no network at
            // all.
            if (info == null || !info.isConnected()) {
                return "NONE";
            }
            return info.getTypeName() == null ? "UNKNOWN" : info.getTypeName().toUpperCase();
        } catch (RuntimeException e) {
            return "UNKNOWN";
        }
    }
}
