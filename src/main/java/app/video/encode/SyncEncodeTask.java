/*
 * Encoder listener that pushes a frame into the native software encoder with the encoder's stored
 * handle, input size and extra field. A flag fixed at construction picks the synchronous or the
 * asynchronous native call.
 */
package app.video.encode;

import com.tencent.liteav.videoencoder.TXCSWVideoEncoder;

import app.gpu.filter.BaseFilter;

public class SyncEncodeTask implements BaseFilter.EncoderListener {
    public final TXCSWVideoEncoder encoder;
    public final boolean sync;
    public final int flags;

    public SyncEncodeTask(TXCSWVideoEncoder encoder, boolean sync, int flags) {
        this.encoder = encoder;
        this.sync = sync;
        this.flags = flags;
    }

    @Override
    public void encodeFrame(int flags) {
        // Locking on the shared encoder object makes calls from tasks that share one encoder run
        // one at a time.
        synchronized (encoder) {
            if (sync)
                encoder.nativeEncodeSync(encoder.p, this.flags, encoder.inWidth, encoder.inHeight, encoder.t);
            else
                encoder.nativeEncode(encoder.p, this.flags, encoder.inWidth, encoder.inHeight, encoder.t);
        }
    }
}
