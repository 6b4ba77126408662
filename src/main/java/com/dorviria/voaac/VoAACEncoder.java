/*
 * Wraps a native encoder that turns PCM byte arrays into encoded bytes. The constructor loads the
 * native library once per process under the class lock and records whether that worked; Init, Enc
 * and Uninit are direct native calls.
 */
package com.dorviria.voaac;

public class VoAACEncoder {
    public static volatile boolean libraryLoaded;
    public Object lock = new Object();
    public volatile boolean initialized = false;
    public final native int Init(int sampleRate, int bitRate, short channels, short adtsUsed);

    public final native byte[] Enc(byte[] pcm);

    public final native int Uninit();

    public VoAACEncoder() {
        synchronized (VoAACEncoder.class) {
            // Any load failure leaves libraryLoaded false, so the next construction tries loading
            // again.
            if (!libraryLoaded) {
                try {
                    System.loadLibrary("VoAACEncoder");
                    libraryLoaded = true;
                } catch (Error e) {
                    libraryLoaded = false;
                } catch (Exception e) {
                    libraryLoaded = false;
                }
            }
        }
    }
}
