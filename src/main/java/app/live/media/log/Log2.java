package app.live.media.log;

import android.util.Log;

/**
 * Shared logger of the live/media pipeline: tagged messages go to logcat at the matching level.
 */
public class Log2 {
    private static final Log2 INSTANCE = new Log2();

    public static Log2 getInstance() {
        return INSTANCE;
    }

    public void debug(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public void info(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    /** Plain log line, at info level. */
    public void log(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    /** Log line meant for the persistent log, at info level. */
    public void write(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public void warn(String tag, String msg) {
        Log.w(tag, String.valueOf(msg));
    }

    public void error(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }
}
