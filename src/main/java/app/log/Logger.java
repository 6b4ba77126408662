/*
 * Logging front end over MDLog with one shared instance, created lazily by double-checked locking
 * on a volatile field. The static helpers all go through that instance. Every message is wrapped
 * as prefix + text + suffix, with null text written as "null", and then sent to MDLog at the
 * matching level. The instance field tag is used only by printError and the one-argument info; the
 * other methods take their tag or key from the caller.
 */
package app.log;

import com.galravan.mdlog.MDLog;

@Deprecated
public class Logger {
    public static volatile Logger instance = null;

    public String tag = "momo";

    public String prefix = "";

    public String suffix = "";

    public boolean enabled = false;

    @Deprecated
    public Logger() {
    }

    public static Logger getInstance() {
        // The first check skips locking once the instance exists, and the second check inside the
        // lock stops two racing threads from each creating one.
        if (instance == null) {
            synchronized (Logger.class) {
                if (instance == null) {
                    instance = new Logger();
                }
            }
        }
        return instance;
    }

    /** Logs under the given key through the shared instance. */
    public static void log(String key, Object srcMsg) {
        getInstance().debug(key, srcMsg);
    }

    /** Debug line under the given tag, through the shared instance. */
    public static void debug(String tag, String msg) {
        // The cast selects the instance debug(String, Object). Without it the call would resolve
        // to this static debug(String, String) and recurse forever.
        getInstance().debug(tag, (Object) msg);
    }

    /** Info line under the given tag. */
    public static void info(String tag, String msg) {
        Logger l = getInstance();
        MDLog.i(tag, l.prefix + (msg != null ? msg : "null") + l.suffix);
    }

    /** Warning line under the given tag. */
    public static void warn(String tag, String msg) {
        Logger l = getInstance();
        MDLog.w(tag, l.prefix + (msg != null ? msg : "null") + l.suffix);
    }

    /** Error line under the given tag. */
    public static void error(String tag, String msg) {
        Logger l = getInstance();
        MDLog.e(tag, l.prefix + (msg != null ? msg : "null") + l.suffix);
    }

    public void debug(String key, Object srcMsg) {
        String msg = prefix + (srcMsg != null ? srcMsg.toString() : "null") + suffix;
        MDLog.d(key, msg);
    }

    public void printError(Throwable err) {
        // The throwable is logged under the instance tag, and the message is that same tag wrapped
        // in prefix and suffix, passed through a "%s" format.
        MDLog.printErrStackTrace(tag, err, "%s", prefix + (tag != null ? tag : "null") + suffix);
    }

    public void info(Object srcMsg) {
        String msg = prefix + (srcMsg != null ? srcMsg.toString() : "null") + suffix;
        MDLog.i(tag, msg);
    }
}
