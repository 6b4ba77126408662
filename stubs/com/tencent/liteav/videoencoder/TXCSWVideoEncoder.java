// Stand-in for Tencent LiteAV's software video encoder com.tencent.liteav.videoencoder (not served by Maven Central): counts the frames it is given and encodes nothing.
package com.tencent.liteav.videoencoder;

import app.video.encode.VideoEncoderBase;

public class TXCSWVideoEncoder extends VideoEncoderBase {
    /** Handle of the native encoder; 0 here, as no native encoder exists. */
    public long p;
    /** Presentation time of the frame being encoded, in ms. */
    public long t;
    /** Frames handed to the encoder so far. */
    public long encodedFrames;

    public void nativeEncode(long handle, int texture, int width, int height, long pts) {
        encodedFrames++;
    }

    public void nativeEncodeSync(long handle, int texture, int width, int height, long pts) {
        encodedFrames++;
    }

    @Override
    public long dequeueBuffer(int flags, int width, int height, long p) {
        return 0;
    }

    @Override
    public void release() {
        started = false;
    }

    @Override
    public double getFrameRate() {
        return frameRate;
    }

    @Override
    public long getPresentationTime() {
        return t;
    }

    @Override
    public void onFrameEncoded(int flags) {
    }

    @Override
    public void onEncodeError(int error) {
        errorCount++;
    }
}
