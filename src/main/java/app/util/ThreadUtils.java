/*
 * Runs tasks on the main thread through one shared Handler bound to the main Looper, so posts made
 * from any thread execute on the UI thread. init has an empty body; calling it only makes the
 * class load, which runs the static block.
 */
package app.util;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

public class ThreadUtils {

    public static Runnable pendingRunnable;
    public static final Handler mainHandler;

    static {
        new HandlerThread("genz_other_thread");
        mainHandler = new Handler(Looper.getMainLooper());
    }

    public static void init() {
       //仅方便静态初始化
    }

    public static void post(Runnable runnable) {
        mainHandler.post(runnable);
    }

    public static void postDelayed(Runnable runnable) {
        // The delay is fixed at 1000 ms.
        mainHandler.postDelayed(runnable, 1000);
    }

    public static void postDelayedWithDelay(Runnable runnable, long delayedTime) {
        Runnable pending = pendingRunnable;
        mainHandler.postDelayed(runnable, delayedTime);
    }

    /** Drops every task still waiting on mainHandler (posted here and not yet run). */
    public static void cancelAll() {
        mainHandler.removeCallbacksAndMessages(null);
    }

    public static void removeCallbacks(Runnable runnable) {
        // A null runnable returns early, so it is never handed to removeCallbacks.
        if (runnable == null) return;
        mainHandler.removeCallbacks(runnable);
    }

}
