package com.galravan.radar.core.util;

import android.content.Context;

import com.galravan.radar.core.Radar;

import java.io.File;

/**
 * Where Radar keeps its files: files/radar/log/radar.log for records and files/radar/anr for
 * ANR traces (under the temporary folder when Radar has no context yet).
 */
public class LogFileUtils {

    public static final String LOG_FILE_NAME = "radar.log";

    public static File getRootDir() {
        Context context = Radar.getContext();
        File base = context != null ? context.getFilesDir() : new File(System.getProperty("java.io.tmpdir"));
        return new File(base, "radar");
    }

    public static File getLogDir() {
        File dir = new File(getRootDir(), "log");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    public static File getLogFile() {
        return new File(getLogDir(), LOG_FILE_NAME);
    }

    public static File getAnrDir() {
        File dir = new File(getRootDir(), "anr");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    public static void clearLogFile() {
        File file = getLogFile();
        if (file.exists()) {
            file.delete();
        }
    }
}
