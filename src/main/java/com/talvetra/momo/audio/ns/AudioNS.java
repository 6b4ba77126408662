/*
 * Declares native methods from the momo_ns library: the init call returns a long that the process
 * and destroy calls take as their handle.
 */
package com.talvetra.momo.audio.ns;

public class AudioNS {

    public long nativeHandle;

    public AudioNS() {
    }

    static {
        try {
            // A load failure is caught and ignored, so the class still loads and each native call
            // then throws UnsatisfiedLinkError.
            System.loadLibrary("momo_ns");
        } catch (UnsatisfiedLinkError e){

        }
    }

    public final native long native_webrtcns_init(int sampleRate, int mode, int channelInDB, int channelOutDB);

    public final native void native_denoiserDestroy(long handle);

    public final native int native_denoiserProcess(long handle, int smaple, byte[] audioData, byte[] resultData);
}
