/*
 * Base for a monitoring kit whose install and uninstall are idempotent: both are synchronized,
 * change the installed flag only on a real change and log the kit's getName. Overrides that skip
 * the super call leave installed unchanged.
 */
package com.galravan.radar.core;

import android.app.Application;

import com.galravan.radar.core.util.RadarLog;

/**
 * One monitoring kit of Radar. Radar.with installs every configured kit once.
 */
public abstract class BaseKit {

    public volatile boolean installed;

    public abstract String getName();

    public synchronized void install(Application application, RadarConfig config) {
        if (installed) {
            return;
        }
        installed = true;
        RadarLog.info("kit installed: " + getName());
    }

    public synchronized void uninstall() {
        if (!installed) {
            return;
        }
        installed = false;
        RadarLog.info("kit uninstalled: " + getName());
    }
}
