/*
 * Wraps an array of stack trace elements and turns each into its toString text on every getFrames
 * call; a null array is kept as an empty one, giving an empty frames array.
 */
package com.galravan.radar.core;

/**
 * Frames taken from a live stack trace.
 */
public class StackTraceInfo implements StackTraceFrames {

    public final StackTraceElement[] elements;

    public StackTraceInfo(StackTraceElement[] elements) {
        this.elements = elements == null ? new StackTraceElement[0] : elements;
    }

    @Override
    public String[] getFrames() {
        String[] frames = new String[elements.length];
        for (int i = 0; i < elements.length; i++) {
            // String.valueOf writes "null" for a null element.
            frames[i] = String.valueOf(elements[i]);
        }
        return frames;
    }
}
