package app.executor;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs BackgroundTasks on a shared background thread; results and failures come back on the main
 * thread.
 */
public class TaskHelper {

    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    /** A job with a background part and main-thread result / failure callbacks. */
    public abstract static class BackgroundTask {

        public Object tag;

        public abstract Object doInBackground(Object[] params) throws Exception;

        public void onSuccess(Object result) {
        }

        public void onFail(Exception e) {
        }
    }

    /** Runs task in the background; tag identifies the caller. */
    public static void execute(Object tag, BackgroundTask task, Object... params) {
        if (task == null) {
            return;
        }
        task.tag = tag;
        EXECUTOR.execute(() -> {
            try {
                Object result = task.doInBackground(params);
                MAIN.post(() -> task.onSuccess(result));
            } catch (Exception e) {
                MAIN.post(() -> task.onFail(e));
            }
        });
    }

    /** No loading dialog is shown by these tasks, so there is nothing to dismiss. */
    public static void dismissLoading() {
    }
}
