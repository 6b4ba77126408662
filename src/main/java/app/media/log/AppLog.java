package app.media.log;

import android.util.Log;

/**
 * Debug log of the media encoder.
 */
public final class AppLog {

    private AppLog() {
    }

    public static void debug(String tag, String message) {
        Log.d(tag, String.valueOf(message));
    }
}
