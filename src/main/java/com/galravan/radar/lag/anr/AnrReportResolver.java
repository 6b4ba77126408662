/*
 * resolve asks ActivityManager for the processes in an error state and marks the report found only
 * when this process is listed as not responding. It takes the short and long messages from that
 * entry as reason and system log. fillLogEntry stamps the time and copies the report, including
 * the stacks pulled from its provider, into an AnrLogEntry, which AnrMonitor passes to the log
 * manager.
 */
package com.galravan.radar.lag.anr;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Process;

import com.galravan.radar.core.StackTraceFrames;

import java.util.List;
import java.util.Map;

/**
 * Confirms an ANR with the system (a NOT_RESPONDING error state for this process) and copies a
 * report into a log record.
 */
public class AnrReportResolver {

    /**
     * Returns a not-found report that still carries the provider when the context is null, the
     * service or list is missing, no entry matches, or the call throws.
     */
    public static AnrReport resolve(Context context, AnrStackTraceProvider provider) {
        AnrReport.AnrReportBuilder builder = new AnrReport.AnrReportBuilder()
                .setStackTraceProvider(provider)
                .setFound(false);
        if (context == null) {
            return builder.build();
        }
        try {
            ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            List<ActivityManager.ProcessErrorStateInfo> errors = am == null ? null : am.getProcessesInErrorState();
            if (errors != null) {
                int myPid = Process.myPid();
                for (ActivityManager.ProcessErrorStateInfo info : errors) {
                    // The first matching entry wins; entries of other processes, or of this
                    // process in a condition other than not responding, are ignored.
                    if (info != null && info.pid == myPid
                            && info.condition == ActivityManager.ProcessErrorStateInfo.NOT_RESPONDING) {
                        builder.setFound(true).setReason(info.shortMsg).setSystemLog(info.longMsg);
                        break;
                    }
                }
            }
        } catch (RuntimeException ignored) {
        }
        return builder.build();
    }

    /** Copies reason, system log, native flag and thread stacks; a null report sets only the time. */
    public static void fillLogEntry(AnrLogEntry entry, AnrReport report) {
        entry.setTimestamp(System.currentTimeMillis());
        if (report == null) {
            return;
        }
        entry.reason = report.reason;
        entry.systemLog = report.systemLog;
        entry.nativeAnr = report.nativeAnr;
        // Clearing first means that refilling the same entry replaces its stacks instead of adding
        // to them.
        entry.threads.clear();
        if (report.stackTraceProvider != null) {
            Map<ThreadKey, StackTraceFrames> stacks = report.stackTraceProvider.getStackTraces();
            if (stacks != null) {
                for (Map.Entry<ThreadKey, StackTraceFrames> item : stacks.entrySet()) {
                    // A null frames object becomes a thread with an empty frames list.
                    entry.addThread(item.getKey(), item.getValue() == null ? null : item.getValue().getFrames());
                }
            }
        }
    }
}
