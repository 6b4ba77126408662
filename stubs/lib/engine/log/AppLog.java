// Stand-in for the XE engine's log (lib.engine.log; not served): writes to the Android log.
package lib.engine.log;

import android.util.Log;

public final class AppLog {

    public static final String TAG = "XEngine";

    private AppLog() {
    }

    public static void log(String message) {
        Log.i(TAG, String.valueOf(message));
    }
}
