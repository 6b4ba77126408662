/*
 * Log entry backed by a JSON file; loadFromFile() reads the whole file and applies it through
 * fromJson. Any exception while reading or parsing is logged and not rethrown.
 */
package com.galravan.radar.lag.anr.arthacker;

import com.galravan.radar.core.util.FileIoUtils;
import com.galravan.radar.core.util.RadarLog;
import com.galravan.radar.lag.anr.AnrLogEntry;

import java.io.File;

import org.json.JSONObject;

public class ArtAnrReport extends AnrLogEntry {

    public final File file;

    public ArtAnrReport(File file) {
        this.file = file;
    }

    public void loadFromFile() {
        try {
            String content = FileIoUtils.readString(file);
            fromJson(new JSONObject(content));
        } catch (Exception e) {
            RadarLog.error(e);
        }
    }
}
