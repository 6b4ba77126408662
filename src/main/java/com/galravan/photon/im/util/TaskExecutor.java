package com.galravan.photon.im.util;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Background work of the IM client (address downloads, reports) on a small daemon pool.
 */
public final class TaskExecutor {

    private static final ExecutorService EXECUTOR = Executors.newFixedThreadPool(2, r -> {
        Thread t = new Thread(r, "photon-im-task");
        t.setDaemon(true);
        return t;
    });

    private TaskExecutor() {
    }

    public static void execute(Runnable task) {
        EXECUTOR.execute(task);
    }
}
