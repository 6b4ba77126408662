package com.galravan.radar.core.api;

import com.galravan.radar.core.util.RadarLog;

import java.io.File;

/**
 * Sends Radar's log packages and page paths. No APM server is configured in this build, so
 * nothing is sent: upload answers false (the uploader then keeps nothing) and page paths are
 * only logged.
 */
public class UploadApi {

    public static boolean upload(File file) {
        RadarLog.info("no APM server configured, log package not sent: " + (file == null ? null : file.getName()));
        return false;
    }

    public static void uploadPagePaths(String[] paths) {
        RadarLog.debug("no APM server configured, %d page paths not sent", paths == null ? 0 : paths.length);
    }
}
