// Stand-in for Momo media core's non-blocking audio track (not served by Maven Central): keeps its stream type, rate and play state; plays nothing.
package com.talvetra.mediacore.audio;

public class NonBlockingAudioTrack {
    public final int streamType;
    public final int sampleRate;
    public volatile boolean playing;
    public volatile boolean released;

    public NonBlockingAudioTrack(int streamType, int sampleRate) {
        this.streamType = streamType;
        this.sampleRate = sampleRate;
    }

    public void play() {
        if (!released) {
            playing = true;
        }
    }

    public void stop() {
        playing = false;
    }

    public void release() {
        playing = false;
        released = true;
    }
}
