package com.galravan.radar.core.util;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

/**
 * Radar's single background thread (a daemon). execute runs a task later; submit runs a task
 * there and waits for its answer, false when it failed.
 */
public class TaskExecutor {

    private static final TaskExecutor INSTANCE = new TaskExecutor();

    private final ExecutorService executor = Executors.newSingleThreadExecutor(r -> {
        Thread thread = new Thread(r, "radar-task");
        thread.setDaemon(true);
        return thread;
    });
    private volatile Thread workerThread;

    private TaskExecutor() {
    }

    public static TaskExecutor getInstance() {
        return INSTANCE;
    }

    public static void execute(Runnable task) {
        INSTANCE.executor.execute(() -> {
            INSTANCE.workerThread = Thread.currentThread();
            try {
                task.run();
            } catch (Throwable t) {
                RadarLog.error(t);
            }
        });
    }

    public boolean submit(Callable<Boolean> task) {
        // Called from the worker itself, the task runs in place instead of waiting on itself.
        if (Thread.currentThread() == workerThread) {
            try {
                return Boolean.TRUE.equals(task.call());
            } catch (Throwable t) {
                RadarLog.error(t);
                return false;
            }
        }
        Future<Boolean> future = executor.submit(() -> {
            workerThread = Thread.currentThread();
            return task.call();
        });
        try {
            return Boolean.TRUE.equals(future.get());
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            return false;
        } catch (Exception e) {
            RadarLog.error(e);
            return false;
        }
    }
}
