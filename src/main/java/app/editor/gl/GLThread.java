package app.editor.gl;

import android.os.Handler;
import android.os.HandlerThread;

/**
 * Shared worker threads of the picture editor's GL work, made on first use.
 */
public class GLThread {

    private static final Object LOCK = new Object();

    private static HandlerThread[] threads = new HandlerThread[0];

    private static Handler[] handlers = new Handler[0];

    private GLThread() {
    }

    /** Makes sure at least count worker threads run. */
    public static void prepare(int count) {
        synchronized (LOCK) {
            if (threads.length >= count) {
                return;
            }
            HandlerThread[] newThreads = new HandlerThread[count];
            Handler[] newHandlers = new Handler[count];
            System.arraycopy(threads, 0, newThreads, 0, threads.length);
            System.arraycopy(handlers, 0, newHandlers, 0, handlers.length);
            for (int i = threads.length; i < count; i++) {
                HandlerThread thread = new HandlerThread("editor-gl-" + i);
                thread.start();
                newThreads[i] = thread;
                newHandlers[i] = new Handler(thread.getLooper());
            }
            threads = newThreads;
            handlers = newHandlers;
        }
    }

    /** Runs the task on worker index (modulo the thread count), preparing one thread if none runs. */
    public static void post(int index, Runnable task) {
        Handler handler;
        synchronized (LOCK) {
            if (handlers.length == 0) {
                prepare(1);
            }
            handler = handlers[Math.abs(index) % handlers.length];
        }
        handler.post(task);
    }
}
