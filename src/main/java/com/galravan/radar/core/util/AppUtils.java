/*
 * Reads the application's display label from the package manager, returning an empty string for a
 * null context, a null label or a runtime failure, so the record field is never null.
 */
package com.galravan.radar.core.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;

/**
 * Application facts for Radar's records.
 */
public class AppUtils {

    public static String getAppLabel(Context context) {
        if (context == null) {
            return "";
        }
        try {
            ApplicationInfo info = context.getApplicationInfo();
            CharSequence label = context.getPackageManager().getApplicationLabel(info);
            return label == null ? "" : label.toString();
        } catch (RuntimeException e) {
            return "";
        }
    }
}
