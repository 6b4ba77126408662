// Stand-in for Tencent LiteAV's status registry: keeps the values set under each open record key in memory.
package com.tencent.liteav.basic.module;

import java.util.HashMap;
import java.util.Map;

public class TXCStatus {

    public static final Map<String, Map<Integer, Object>> records = new HashMap<>();

    public static synchronized void nativeStatusStartRecord(String key) {
        records.put(key, new HashMap<>());
    }

    public static synchronized void nativeStatusStopRecord(String key) {
        records.remove(key);
    }

    /** Sets a value under an open record; false when no record is open under the key. */
    public static synchronized boolean c(String key, int id, Object value) {
        Map<Integer, Object> record = records.get(key);
        if (record == null) {
            return false;
        }
        record.put(id, value);
        return true;
    }
}
