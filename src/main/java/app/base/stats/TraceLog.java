package app.base.stats;

import app.live.media.log.Log2;

/**
 * Trace lines of feature costs, written to the log under their tag.
 */
public class TraceLog {

    public static void log(String tag, String msg) {
        Log2.getInstance().debug(tag, msg);
    }
}
