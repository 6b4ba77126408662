package com.galravan.radar.core.util;

/**
 * Runs work off the calling thread, on Radar's background thread.
 */
public class ThreadUtils {

    public static void execute(Runnable task) {
        TaskExecutor.execute(task);
    }
}
