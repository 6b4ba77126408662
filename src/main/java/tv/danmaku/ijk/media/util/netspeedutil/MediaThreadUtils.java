/*
 * Runs background work for the media code on a shared pool of named threads, and names stand-alone
 * threads with the common "live-media" prefix. A static initializer builds the normal pool once,
 * when the class loads. The execute and submit overloads without a pool argument send work to that
 * pool. The overloads that take a pool do nothing when it is null, and submit then returns null.
 * getActiveCount adds up running and queued tasks across whichever of the three pool fields are
 * non-null.
 */
package tv.danmaku.ijk.media.util.netspeedutil;

import androidx.annotation.NonNull;

import media.core.thread.GLThread;
import app.executor.BoundedScheduledExecutor;

import java.util.concurrent.Callable;
import java.util.concurrent.Future;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class MediaThreadUtils {

    public static final String THREAD_PREFIX = "live-media";

    public static BoundedScheduledExecutor sNormalThreadPool;
    public static BoundedScheduledExecutor sLowThreadPool;
    public static BoundedScheduledExecutor sHighThreadPool;

    static {
        new LinkedBlockingQueue<>();
        // Threads come from MmlThreadFactory under the "live-media-normal" prefix, and the time
        // value passed is 30 * 1000 ms, i.e. 30 seconds.
        sNormalThreadPool = new BoundedScheduledExecutor(THREAD_PREFIX + "-normal", 2, 2, 30 * 1000L, TimeUnit.MILLISECONDS,
                new MmlThreadFactory(THREAD_PREFIX + "-normal"),
                new MmlRejectedExecutionHandler());
        sNormalThreadPool.allowCoreThreadTimeOut(true);
    }

    public static void execute(Runnable runnable) {
        execute(sNormalThreadPool, runnable);
    }

    /**
     * Counts both running and waiting tasks. For example, a pool with 2 running and 3 queued adds
     * 5, and a null pool adds nothing.
     */
    public static int getActiveCount() {
        int totalCount = 0;
        if (sHighThreadPool != null) {
            totalCount += sHighThreadPool.getActiveCount();
            totalCount += sHighThreadPool.getQueue().size();
        }
        if (sNormalThreadPool != null) {
            totalCount += sNormalThreadPool.getActiveCount();
            totalCount += sNormalThreadPool.getQueue().size();
        }
        if (sLowThreadPool != null) {
            totalCount += sLowThreadPool.getActiveCount();
            totalCount += sLowThreadPool.getQueue().size();
        }
        return totalCount;
    }

    public static <T> Future<T> submit(Callable<T> callable) {
        return submit(sNormalThreadPool, callable);
    }

    public static Thread newThread(Runnable runnable) {
        // The name comes from the runnable's class name, so an anonymous class Foo$1 gives
        // "live-media-" followed by its package and Foo$1.
        return newThread(runnable, runnable.getClass().getName());
    }

    public static Thread newThread(Runnable runnable, String name) {
        return GLThread.create(THREAD_PREFIX + "-" + name, runnable);
    }

    public static Thread newThread(String name, Runnable runnable) {
        return GLThread.create(THREAD_PREFIX + "-" + name, runnable);
    }

    public static void execute(BoundedScheduledExecutor executor, Runnable runnable) {
        if (executor != null) {
            executor.execute(runnable);
        }
    }

    public static <T> Future<T> submit(BoundedScheduledExecutor executor, Callable<T> callable) {
        if (executor != null) {
            return executor.submit(callable);
        }
        return null;
    }


    public static class MmlThreadFactory implements ThreadFactory {

        public String mThreadPoolName;
        /**
         * Static, so every factory shares this counter and numbers keep rising across pools
         * instead of restarting at 0 for each one.
         */
        public static int threadInitNumber;

        public MmlThreadFactory(String prefix) {
            mThreadPoolName = prefix;
        }

        /**
         * Synchronized on the class so that two threads created at the same moment never get the
         * same number.
         */
        public static synchronized int nextThreadNum() {
            return threadInitNumber++;
        }

        @Override
        public Thread newThread(@NonNull Runnable r) {
            return GLThread.create(mThreadPoolName + "-" + nextThreadNum(), r);
        }
    }

    public static class MmlRejectedExecutionHandler implements RejectedExecutionHandler {

        private MmlRejectedExecutionHandler() {
        }

        /**
         * Rejected tasks are dropped with no error or callback. A Future returned from submit for
         * such a task never completes, so a timed get on it ends in TimeoutException.
         */
        @Override
        public void rejectedExecution(Runnable r, ThreadPoolExecutor executor) {
        }
    }
}
