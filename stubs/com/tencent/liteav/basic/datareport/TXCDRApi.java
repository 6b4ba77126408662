// Stand-in for the Tencent LiteAV SDK's data report (not served by Maven Central): events are kept in memory, nothing is sent.
package com.tencent.liteav.basic.datareport;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class TXCDRApi {

    /** Reported events as "id:value:message", oldest first. */
    public static final List<String> reported = new ArrayList<>();

    public static synchronized void e(Context context, int eventId, int value, String message) {
        reported.add(eventId + ":" + value + ":" + message);
    }
}
