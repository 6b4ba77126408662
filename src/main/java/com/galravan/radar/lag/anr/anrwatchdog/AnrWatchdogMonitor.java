/*
 * Runs ANR detection through an AnrWatchDog thread. On each missed heartbeat, the thread's checker
 * snapshots every thread's stack and asks AnrReportResolver for a report. start() and stop() are
 * synchronized and guard the single watchdog field. Repeated starts therefore keep the running
 * thread, and a stop followed by a start creates a fresh one.
 */
package com.galravan.radar.lag.anr.anrwatchdog;

import com.galravan.radar.core.Radar;
import com.galravan.radar.core.util.RadarLog;
import com.galravan.radar.lag.anr.AnrMonitor;
import com.galravan.radar.lag.anr.AnrReport;
import com.galravan.radar.lag.anr.AnrReportResolver;
import com.galravan.radar.lag.anr.AnrStackTraceProvider;

public class AnrWatchdogMonitor extends AnrMonitor {

    public AnrWatchDog watchdog;

    public AnrWatchdogMonitor() {
    }

    @Override
    public synchronized void stop() {
        // Does nothing without a running watchdog; clearing the field lets a later start() create a new watchdog.
        if (watchdog == null) {
            return;
        }
        watchdog.interrupt();
        watchdog = null;
    }

    @Override
    public synchronized void start() {
        if (watchdog != null) {
            return;
        }

        watchdog = new AnrWatchDog()
                .setAnrChecker(new AnrWatchDog.AnrChecker() {
                    @Override
                    public boolean shouldReportAnr() {
                        // The checker runs on the watchdog thread; once stop() has cleared the
                        // field it reports no ANR, so a stopping thread does not resolve a report.
                        if (watchdog == null) {
                            return false;
                        }

                        RadarLog.debug("onAppNotResponding, check ANR error", new Object[0]);
                        AnrReport report = AnrReportResolver.resolve(Radar.getContext(), createStackTraceProvider());
                        if (report.isFound()) {
                            AnrWatchdogMonitor.this.reportAnr(report);
                            // Returning true makes AnrWatchDog mark the stall as handled and skip
                            // checks until the main thread runs its heartbeat; returning false
                            // makes it check again after 1000 ms.
                            return true;
                        } else {
                            RadarLog.debug("do not find ANR Message", new Object[0]);
                            return false;
                        }
                    }
                });
        watchdog.start();
    }

    public final AnrStackTraceProvider createStackTraceProvider() {
        RadarLog.debug("use ANRStackTraceProvider", new Object[0]);
        // Stacks are captured at call time, so each check sees the threads as they are during the
        // stall.
        return new ThreadMapStackTraceProvider(Thread.getAllStackTraces());
    }
}
