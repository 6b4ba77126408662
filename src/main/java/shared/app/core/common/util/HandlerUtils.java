/*
 * Loading the class starts one background thread that runs for the life of the process. Delayed
 * posts and their removal go to the main thread's queue. runOnWorker queues work on the background
 * thread in the order it is posted.
 */
package shared.app.core.common.util;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

/**
 * A main-thread handler and one background handler thread.
 */
public class HandlerUtils {
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());
    public static final Handler workerHandler;

    static {
        HandlerThread thread = new HandlerThread("HandlerUtils-worker");
        thread.start();
        // getLooper waits until the started thread has created its looper.
        workerHandler = new Handler(thread.getLooper());
    }

    public static void postDelayed(Runnable runnable, long delayMillis) {
        mainHandler.postDelayed(runnable, delayMillis);
    }

    public static void removeCallbacks(Runnable runnable) {
        // Removes only pending posts of this same Runnable instance, and only from the main queue.
        mainHandler.removeCallbacks(runnable);
    }

    public static void runOnWorker(Runnable runnable) {
        workerHandler.post(runnable);
    }
}
