package app.error;

import android.util.Log;

/**
 * Logs exceptions the device helpers catch and carry on from.
 */
public final class ThrowableHandler {
    public static final String TAG = "ThrowableHandler";

    private ThrowableHandler() {
    }

    public static void logException(Throwable t) {
        if (t != null) {
            Log.w(TAG, String.valueOf(t), t);
        }
    }
}
