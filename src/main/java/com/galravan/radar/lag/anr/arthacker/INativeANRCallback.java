package com.galravan.radar.lag.anr.arthacker;

/**
 * Callback of the native ANR watcher: told the path of each trace file it writes.
 */
public interface INativeANRCallback {

    void onANR(String anrFilePath);

    void start();

    void stop();
}
