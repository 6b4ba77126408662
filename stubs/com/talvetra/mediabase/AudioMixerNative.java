// Stand-in for Momo media base's native PCM mixer (JNI, not served by Maven Central): copies samples through unchanged; no volume or mixing is applied.
package com.talvetra.mediabase;

import java.nio.ByteBuffer;

public class AudioMixerNative {

    /** Copies size bytes of src into dst; the volume is not applied. */
    public static void setVolume_Native(byte[] src, int size, float volume, byte[] dst) {
        if (src == null || dst == null) {
            return;
        }
        System.arraycopy(src, 0, dst, 0, Math.min(size, Math.min(src.length, dst.length)));
    }

    /** Leaves the first buffer's samples in out; the second buffer is not mixed in. */
    public static void mixPcmData_Native(byte[] first, float firstVolume, byte[] second, float secondVolume, int size, ByteBuffer out) {
        if (first == null || out == null || !out.hasArray() || out.array() == first) {
            return;
        }
        System.arraycopy(first, 0, out.array(), 0, Math.min(size, Math.min(first.length, out.array().length)));
    }
}
