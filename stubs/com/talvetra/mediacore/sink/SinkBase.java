// Stand-in for Momo media core's sink base (not served by Maven Central): the PCM data callback interfaces of audio sources.
package com.talvetra.mediacore.sink;

public class SinkBase {

    public interface PcmDateCallback {
        void onPcmDateCallback(long timestamp, byte[] pcm, int size, boolean echoCanceled);
    }

    public interface ExtPcmDateCallback {
        void onPcmDateCallback(byte[] pcm, int size, long extra);
    }
}
