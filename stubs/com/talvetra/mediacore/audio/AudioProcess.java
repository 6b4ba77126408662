// Stand-in for Momo media core's audio effect processor (not served by Maven Central): keeps the effect settings and queues the surround frames it is given; no audio processing.
package com.talvetra.mediacore.audio;

import java.util.ArrayDeque;

import app.media.VideoFrame;

public class AudioProcess {
    /** Frames kept at most; older frames are dropped first. */
    public static final int MAX_SURROUND_FRAMES = 64;

    public int eqValue;
    public boolean eqEnabled;
    public int tuneValue;
    public boolean tuneEnabled;
    public int effectType;
    public int effectValue;
    public int effectExtra;
    public final ArrayDeque<VideoFrame> surroundFrames = new ArrayDeque<>();

    public AudioProcess() {
    }

    public void SabineEffectSet(int type, int value, int extra) {
        effectType = type;
        effectValue = value;
        effectExtra = extra;
    }

    public void adjustEQ(int equalizer, boolean enabled) {
        eqValue = equalizer;
        eqEnabled = enabled;
    }

    public void adjustTune(int pitch, boolean enabled) {
        tuneValue = pitch;
        tuneEnabled = enabled;
    }

    public void putSurroundExtraData2(VideoFrame frame) {
        synchronized (surroundFrames) {
            if (surroundFrames.size() >= MAX_SURROUND_FRAMES) {
                surroundFrames.pollFirst();
            }
            surroundFrames.addLast(frame);
        }
    }

    public void clearSurroundExtraFrames2() {
        synchronized (surroundFrames) {
            surroundFrames.clear();
        }
    }
}
