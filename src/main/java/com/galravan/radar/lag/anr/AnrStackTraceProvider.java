package com.galravan.radar.lag.anr;

import com.galravan.radar.core.StackTraceFrames;

import java.util.Map;

/**
 * Source of the thread stacks attached to an ANR report.
 */
public interface AnrStackTraceProvider {

    Map<ThreadKey, StackTraceFrames> getStackTraces();
}
