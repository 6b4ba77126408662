// Stand-in for the Tencent LiteAV SDK's log (not served by Maven Central): writes to the Android log.
package com.tencent.liteav.basic.log;

import android.util.Log;

public class TXCLog {

    /** Level 0 verbose, 1 debug, 2 info, 3 warn, 4 error. */
    public static void f(int level, String tag, String msg) {
        int priority;
        switch (level) {
            case 0: priority = Log.VERBOSE; break;
            case 1: priority = Log.DEBUG; break;
            case 2: priority = Log.INFO; break;
            case 3: priority = Log.WARN; break;
            default: priority = Log.ERROR; break;
        }
        Log.println(priority, tag, String.valueOf(msg));
    }
}
