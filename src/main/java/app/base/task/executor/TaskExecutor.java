package app.base.task.executor;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Background threads by kind of work: 1 runs tasks one after another, any other kind on a shared
 * pool (2 is camera and media work).
 */
public final class TaskExecutor {

    private static final ExecutorService SERIAL = Executors.newSingleThreadExecutor(r -> {
        Thread thread = new Thread(r, "task-serial");
        thread.setDaemon(true);
        return thread;
    });

    private static final ExecutorService POOL = Executors.newCachedThreadPool(r -> {
        Thread thread = new Thread(r, "task-pool");
        thread.setDaemon(true);
        return thread;
    });

    private TaskExecutor() {
    }

    public static void execute(int type, Runnable task) {
        if (task == null) {
            return;
        }
        (type == 1 ? SERIAL : POOL).execute(task);
    }
}
