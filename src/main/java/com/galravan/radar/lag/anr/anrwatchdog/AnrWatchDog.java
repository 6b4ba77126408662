package com.galravan.radar.lag.anr.anrwatchdog;

import android.os.Debug;
import android.os.Handler;
import android.os.Looper;

import com.galravan.radar.core.util.RadarLog;

/**
 * AnrWatchDog is a background thread watching for the UI thread not responding.
 * <p>
 * It posts a heartbeat task on the UI thread, then sleeps.
 * <p>
 * When it wakes up and the task has not run yet, it asks the AnrChecker whether a real ANR happened.
 * <p>
 * ANR detection is skipped while the debugger is connected or waited for, unless ignoreDebugger is set.
 */
public class AnrWatchDog extends Thread {

    public interface AnrChecker {

        /**
         * Decides whether the current stall of the UI thread is a real ANR.
         *
         * @return true if an ANR was confirmed
         */
        boolean shouldReportAnr();
    }

    public interface InterruptHandler {
        void onInterrupted(InterruptedException exception);
    }

    public interface NoOpListener {

    }

    public AnrWatchDog() {
    }

    public AnrChecker checker = THROWING_CHECKER;
    public InterruptHandler interruptHandler = DEFAULT_INTERRUPT_HANDLER;
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public int timeoutMillis = 5000;
    public boolean ignoreDebugger = false;
    /**
     * Volatile because the main thread clears these flags while the watchdog thread reads them.
     */
    public volatile long heartbeat = 0L;
    public volatile boolean anrDetected = false;

    @Override
    public void run() {
        setName("|ANR-WatchDog|");
        while (!isInterrupted()) {
            // heartbeat is 0 only at start or after the main thread ran the heartbeat task, so at
            // most one task is pending at a time.
            boolean needPost = 0 == heartbeat;
            heartbeat = 1L;
            if (needPost) {
                postHeartbeat();
            }

            try {
                Thread.sleep(timeoutMillis);
            } catch (InterruptedException e) {
                interruptHandler.onInterrupted(e);
                // Sleep clears the interrupt flag, so the loop condition would not see it;
                // returning here ends the thread.
                return;
            }
            // The main thread has not run the heartbeat task yet
            if (heartbeat != 0L && !anrDetected) {
                // When ignoreDebugger is false and a debugger is attached or awaited, a paused
                // main thread would otherwise look like an ANR.
                final boolean debuggerConnected = !ignoreDebugger && (Debug.isDebuggerConnected() || Debug
                        .waitingForDebugger());
                if (debuggerConnected) {
                    RadarLog.warn("ANRWatchdog: An ANR was detected but ignored because the debugger is connected " +
                            "(you can prevent this with setIgnoreDebugger(true))");
                    // Skip further checks until the main thread responds again
                    anrDetected = true;
                    // anrDetected stays true until the heartbeat task resets it, so one stall logs
                    // this warning only once.
                    continue;
                }

                // With the default THROWING_CHECKER this call throws, which ends run() and the
                // thread, so a real checker must be set before start.
                if (checker.shouldReportAnr()) {
                    // After a confirmed ANR no further checks happen until the main thread runs
                    // the heartbeat task.
                    timeoutMillis = 5000;

                    anrDetected = true;

                } else {
                    // No ANR confirmed, check again sooner
                    timeoutMillis = 1000;
                    anrDetected = false;
                }
            }
        }
    }

    public final void postHeartbeat() {
        try {
            mainHandler.post(heartbeatTask);
        } catch (Exception e) {
            RadarLog.error(e);
            // If posting fails, the task runs on this thread so the heartbeat resets and the
            // failure is not taken for a stall.
            heartbeatTask.run();
        }
    }

    public final Runnable heartbeatTask = new Runnable() {
        @Override
        public void run() {
            // Runs on the main thread; clearing both flags re-arms detection and lets the loop
            // post the next heartbeat.
            heartbeat = 0L;
            anrDetected = false;
        }
    };

    /**
     * Sets an alternate checker for assessing a true ANR.
     */
    public AnrWatchDog setAnrChecker(final AnrChecker anrChecker) {
        // A null argument falls back to the throwing checker, so checker is never null.
        if (anrChecker == null) {
            this.checker = THROWING_CHECKER;
        } else {
            this.checker = anrChecker;
        }
        return this;
    }

    public static final AnrChecker THROWING_CHECKER = new AnrChecker() {
        @Override
        public boolean shouldReportAnr() {
            throw new RuntimeException("ANR_ERROR");
        }
    };

    public static final InterruptHandler DEFAULT_INTERRUPT_HANDLER = new InterruptHandler() {
        @Override
        public void onInterrupted(InterruptedException exception) {
            RadarLog.warn("ANRWatchdog: Interrupted: " + exception.getMessage());
        }
    };

    public static final NoOpListener NO_OP_LISTENER = new NoOpListener() {
    };

}
