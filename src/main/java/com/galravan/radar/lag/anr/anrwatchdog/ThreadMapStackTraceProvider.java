/*
 * Turns a Thread-to-stack map, such as the one Thread.getAllStackTraces() returns, into the
 * ThreadKey-to-frames map an AnrStackTraceProvider returns, with the main looper thread always
 * listed first.
 */
package com.galravan.radar.lag.anr.anrwatchdog;

import android.os.Looper;

import com.galravan.radar.core.StackTraceFrames;
import com.galravan.radar.core.StackTraceInfo;
import com.galravan.radar.lag.anr.AnrStackTraceProvider;
import com.galravan.radar.lag.anr.ThreadKey;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class ThreadMapStackTraceProvider implements AnrStackTraceProvider {

    public Map<Thread, StackTraceElement[]> threadStackTraces;

    public ThreadMapStackTraceProvider(Map<Thread, StackTraceElement[]> stackTraces) {
        threadStackTraces = stackTraces;
        Thread mainThread = Looper.getMainLooper().getThread();
        // The passed map is changed in place: if it has no entry for the main thread, that
        // thread's current stack is added, so getStackTraces() always finds one.
        if (threadStackTraces.get(mainThread) == null) {
            threadStackTraces.put(mainThread, mainThread.getStackTrace());
        }
    }

    @Override
    public Map<ThreadKey, StackTraceFrames> getStackTraces() {
        // LinkedHashMap keeps insertion order, so the main thread entry put next stays first.
        HashMap<ThreadKey, StackTraceFrames> result = new LinkedHashMap<>();
        Thread mainThread = Looper.getMainLooper().getThread();
        StackTraceElement[] mainStackTraces = threadStackTraces.get(mainThread);
        result.put(new ThreadKey(mainThread, true), new StackTraceInfo(mainStackTraces));
        for (Map.Entry<Thread, StackTraceElement[]> entry : threadStackTraces.entrySet()) {
            StackTraceElement[] stackTraceElements = entry.getValue();
            Thread thread = entry.getKey();
            // The main thread is skipped because it was added above; other threads with a null or
            // empty stack are left out.
            if (thread != mainThread) {
                if (stackTraceElements != null && stackTraceElements.length > 0) {
                    result.put(new ThreadKey(thread, false), new StackTraceInfo(stackTraceElements));
                }
            }
        }
        return result;
    }
}
