/*
 * Battery readings kept in one lazily created shared instance. Every access, through either
 * getter, re-reads the sticky battery-changed broadcast for level and status and asks
 * BatteryManager for charge counter and current. A reading that is missing, or a refresh that
 * fails midway, leaves the previous values in the fields.
 */
package com.talvetra.medialog;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;

import app.ui.util.ViewUtils;

/**
 * Battery figures attached to media log reports: levelPercent in percent, capacityMah in mAh,
 * current = current now in mA, chargingState() = charging state.
 */
public class BatteryMetrics {

    /**
     * Volatile so the double-checked creation below publishes a fully built object.
     */
    private static volatile BatteryMetrics instance;

    public long levelPercent;

    public double capacityMah;

    public long current;

    private int status = BatteryManager.BATTERY_STATUS_UNKNOWN;

    public static BatteryMetrics refreshedInstance() {
        if (instance == null) {
            synchronized (BatteryMetrics.class) {
                if (instance == null) {
                    instance = new BatteryMetrics();
                }
            }
        }
        instance.refresh();
        return instance;
    }

    public static BatteryMetrics getInstance() {
        return refreshedInstance();
    }

    /** The charging state as a short word. */
    public String chargingState() {
        switch (status) {
            case BatteryManager.BATTERY_STATUS_CHARGING:
                return "charging";
            case BatteryManager.BATTERY_STATUS_DISCHARGING:
                return "discharging";
            case BatteryManager.BATTERY_STATUS_FULL:
                return "full";
            case BatteryManager.BATTERY_STATUS_NOT_CHARGING:
                return "not_charging";
            default:
                return "unknown";
        }
    }

    /**
     * Needs the app context from ViewUtils; without it nothing is read.
     */
    private void refresh() {
        Context context = ViewUtils.appContext;
        if (context == null) {
            return;
        }
        try {
            // A null receiver registers nothing and just returns the last sticky battery
            // broadcast, or null.
            Intent battery = context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
            if (battery != null) {
                int level = battery.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
                int scale = battery.getIntExtra(BatteryManager.EXTRA_SCALE, 100);
                // Scaled to percent, e.g. level 45 of scale 50 gives 90; a missing level or bad
                // scale gives 0.
                levelPercent = level < 0 || scale <= 0 ? 0 : level * 100L / scale;
                status = battery.getIntExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_UNKNOWN);
            }
            BatteryManager manager = (BatteryManager) context.getSystemService(Context.BATTERY_SERVICE);
            if (manager != null) {
                long chargeMicroAh = manager.getLongProperty(BatteryManager.BATTERY_PROPERTY_CHARGE_COUNTER);
                if (chargeMicroAh > 0 && levelPercent > 0) {
                    // Charge counter in µAh extrapolated to a full battery, e.g. 2,000,000 µAh at
                    // 50 % gives 2000 mAh * 100 / 50 = 4000 mAh; skipped at 0 % to avoid dividing
                    // by zero.
                    capacityMah = chargeMicroAh / 1000d * 100d / levelPercent;
                }
                long currentMicroA = manager.getLongProperty(BatteryManager.BATTERY_PROPERTY_CURRENT_NOW);
                // BatteryManager returns Long.MIN_VALUE when the property is unsupported, stored
                // as 0; otherwise µA become mA, truncated.
                current = currentMicroA == Long.MIN_VALUE ? 0 : currentMicroA / 1000;
            }
        } catch (RuntimeException ignored) {
        }
    }
}
