/*
 * Starts the performance monitor once per process: with stores the configuration, the application
 * context and a new random session id, registers the page path tracker and installs each
 * configured kit. The static getters read these values from any thread and return null before the
 * start.
 */
package com.galravan.radar.core;

import android.content.Context;

import com.galravan.radar.core.pagepath.PagePathTracker;

import java.util.UUID;

/**
 * Entry point of the performance monitor: keeps the configuration and the session, and installs
 * the configured kits.
 */
public class Radar {
    public static final String VERSION = "1.0.0";

    private static volatile RadarConfig config;
    private static volatile Context context;
    private static volatile String sessionId;

    private Radar() {
    }

    /** Starts Radar once; later calls are ignored. */
    public static synchronized void with(RadarConfig radarConfig) {
        // A second call, or a null config, returns without touching existing state, so the first
        // config's kits, context and session id stay in force.
        if (config != null || radarConfig == null) {
            return;
        }
        config = radarConfig;
        context = radarConfig.application.getApplicationContext();
        // A fresh random session id on each start, so it differs with every process.
        sessionId = UUID.randomUUID().toString();
        // The page path tracker is registered before any kit installs.
        PagePathTracker.getInstance().register(radarConfig.application);
        for (BaseKit kit : radarConfig.kits) {
            kit.install(radarConfig.application, radarConfig);
        }
    }

    public static boolean isStarted() {
        return config != null;
    }

    public static RadarConfig getConfig() {
        return config;
    }

    public static Context getContext() {
        return context;
    }

    public static String getSessionId() {
        return sessionId;
    }

    public static String getVersion() {
        return VERSION;
    }

    public static String getUserId() {
        RadarConfig c = config;
        return c == null ? null : c.userId;
    }
}
