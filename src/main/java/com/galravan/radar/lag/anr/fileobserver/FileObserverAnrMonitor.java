/*
 * Detects ANRs by watching /data/anr/ for files closed after writing; when a trace file appears,
 * it reads /data/anr/traces.txt into a report. start() defers setup to the main thread by 5 ms. If
 * the directory cannot be watched, it falls back to an AnrWatchdogMonitor. stop() tears down
 * whichever of the observer, the watchdog or the still-pending setup is active. Report resolution
 * runs on TaskExecutor, at most once per 10 seconds.
 */
package com.galravan.radar.lag.anr.fileobserver;

import android.os.FileObserver;
import android.os.Handler;
import android.os.Looper;

import com.galravan.radar.core.Radar;
import com.galravan.radar.core.util.RadarLog;
import com.galravan.radar.core.util.TaskExecutor;
import com.galravan.radar.lag.anr.AnrMonitor;
import com.galravan.radar.lag.anr.AnrReport;
import com.galravan.radar.lag.anr.AnrReportResolver;
import com.galravan.radar.lag.anr.AnrStackTraceProvider;
import com.galravan.radar.lag.anr.anrwatchdog.AnrWatchdogMonitor;

import java.io.File;

public class FileObserverAnrMonitor extends AnrMonitor {

    public FileObserver observer;
    public AnrWatchdogMonitor watchdogMonitor;
    public Runnable pendingCheck;
    public long lastProcessTime = 0;
    public boolean started;

    public Handler handler = new Handler(Looper.getMainLooper());

    public FileObserverAnrMonitor() {
    }

    @Override
    public synchronized void start() {
        if (started) {
            return;
        }

        started = true;
        // pendingCheck is non-null here only when an earlier start/stop cycle left it unrun; its
        // old posting is removed so it runs once.
        if (pendingCheck == null) {
            pendingCheck = new Runnable() {
                @Override
                public void run() {
                    startObserving();
                    // Fall back to the watchdog when the trace directory cannot be observed
                    if (observer == null) {
                        watchdogMonitor = new AnrWatchdogMonitor();
                        watchdogMonitor.start();
                    }
                    // Clearing the field marks setup as done, so a later start() builds a new
                    // task.
                    pendingCheck = null;
                }
            };
        } else {
            handler.removeCallbacks(pendingCheck);
        }

        handler.postDelayed(pendingCheck, 5L);
    }

    @Override
    public synchronized void stop() {
        if (!started) {
            return;
        }

        started = false;
        // At most one of observer and watchdog exists; when neither does, setup has not run yet,
        // so the pending task is cancelled instead.
        if (observer != null) {
            observer.stopWatching();
            observer = null;
        } else {
            if (watchdogMonitor != null) {
                watchdogMonitor.stop();
                watchdogMonitor = null;
            } else {
                if (pendingCheck != null) {
                    handler.removeCallbacks(pendingCheck);
                }
            }
        }
    }

    public final synchronized void startObserving() {
        observer = new FileObserver("/data/anr/", FileObserver.CLOSE_WRITE) {
            @Override
            public void onEvent(int event, String path) {
                String targetPath = "/data/anr/" + path;
                // Events without a file name are ignored.
                if (path == null) {
                    return;
                }

                // Any file whose name contains "trace" triggers a check, not only traces.txt.
                if (targetPath.contains("trace")) {
                    resolveAnrThrottled();
                }
            }
        };

        try {
            observer.startWatching();
            RadarLog.debug("start anr monitor!", new Object[0]);
        } catch (Throwable throwable) {
            observer = null;
            RadarLog.debug("start anr monitor failed!", new Object[0]);
        }
    }

    public final void resolveAnrThrottled() {
        long now = System.currentTimeMillis();
        // With events at 0, 4000 and 10000 ms: the first is processed because lastProcessTime
        // starts at 0, the second falls within 10 s and is skipped, and the third is processed
        // because 10000 - 0 is not below 10000.
        if (now - lastProcessTime < 10 * 1000) {
            RadarLog.debug("should not process ANR too Fre in 10000", new Object[0]);
        } else {
            RadarLog.debug("ANR happened, go resolve", new Object[0]);
            lastProcessTime = now;
            // Parsing the trace file runs on TaskExecutor, away from the observer's callback
            // thread.
            TaskExecutor.execute(new Runnable() {
                @Override
                public void run() {
                    AnrReport report = AnrReportResolver.resolve(Radar.getContext(), createStackTraceProvider());
                    if (report.isFound()) {
                        FileObserverAnrMonitor.this.reportAnr(report);
                    }
                }
            });
        }
    }

    public final AnrStackTraceProvider createStackTraceProvider() {
        // The fixed traces.txt path is read whatever file name triggered the event.
        File anrFile = new File("/data/anr/traces.txt");
        RadarLog.debug("use FileANRStackTraceProvider", new Object[0]);
        return new FileTraceStackTraceProvider(anrFile);
    }
}
