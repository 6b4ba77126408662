package com.galravan.radar.core;

/**
 * The frames of one thread's stack, as text lines.
 */
public interface StackTraceFrames {

    String[] getFrames();
}
