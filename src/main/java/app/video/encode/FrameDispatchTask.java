/*
 * Runnable that, when run, passes the encoder's inWidth to its listener's onFrameEncoded, or does
 * nothing if no listener is set.
 */
package app.video.encode;

public class FrameDispatchTask implements Runnable {
    public final GLThread encoder;

    public FrameDispatchTask(GLThread encoder) {
        this.encoder = encoder;
    }

    @Override
    public void run() {
        VideoEncoderBase listener = encoder.listener;
        if (!(listener == null))
            listener.onFrameEncoded(encoder.inWidth);
    }
}
