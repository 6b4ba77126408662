/*
 * Base for video encoders that holds the configured size, frame rate, extra data and options, and
 * passes encoded frames to a listener. configure fills these settings and resets the key-frame
 * counter. queueFrame packs frame metadata into a FrameInfo, hands it to the listener as an
 * EncoderCallback, and then advances the counter.
 */
package app.video.encode;

import android.media.MediaCodec;

import app.video.core.EncoderCallback;
import app.gpu.filter.BaseFilter;
import app.stats.FrameInfo;
import app.media.video.common.status.StatusRecorder;

import com.tencent.liteav.videoencoder.TXSVideoEncoderParam;

import java.nio.ByteBuffer;

import org.json.JSONArray;

public abstract class VideoEncoderBase extends StatusRecorder {
    public BaseFilter callbacks;
    public FrameListener listener = null;
    public boolean hasInput;
    public int outWidth = 0;
    public int outHeight = 0;
    public int inWidth = 0;
    public int inHeight = 0;
    public Object extraData = null;
    public long lastPts = 0;
    public boolean ptsReported = false;
    public int frameRate = 2;
    public int errorCount = 0;
    public JSONArray options = null;
    public boolean started = false;

    public void flush() {

    }

    public abstract long dequeueBuffer(int flags, int width, int height, long p);

    public abstract void release();

    public abstract double getFrameRate();

    public abstract long getPresentationTime();

    public int getStatus() {
        return 0;
    }

    public abstract void onFrameEncoded(int flags);

    public abstract void onEncodeError(int error);

    /**
     * The frame is queued with type 0, so it resets the counter as a key frame would; with no
     * listener it has no effect.
     */
    public void sendEmptyFrame(int flags) {
        queueFrame(null, 0, 0, 0, 0, 0, 0, 0, flags, null, null);
    }

    public void queueFrame(byte[] feature, int type, long pts, long displayDts, long cts, long trackBase, long duration, long pktPos, int flags, ByteBuffer data, MediaCodec.BufferInfo info) {
        MediaCodec.BufferInfo dump = null;
        if (data != null)
            data.asReadOnlyBuffer();
        if (info != null)
            dump = new MediaCodec.BufferInfo();
        if (dump != null)
            dump.set(info.offset, info.size, info.presentationTimeUs, info.flags);
        FrameListener frameListener = listener;
        // Without a listener the frame is dropped and the counter stays unchanged.
        if (frameListener != null) {
            FrameInfo fi = new FrameInfo();
            fi.feature = feature;
            fi.type = type;
            fi.pts = pts;
            fi.displayDts = displayDts;
            fi.cts = cts;
            fi.trackBase = trackBase;
            fi.duration = duration;
            fi.pktPos = pktPos;
            fi.frameRate = frameRate;
            ((EncoderCallback) frameListener).onEncodedFrame(fi, flags);

            // Count frames since the last key frame and report the count.
            if (type == 0) {
                // Starting from 0: a key frame reports nothing and sets the count to 1. Two
                // following frames report 2 and 3. The next key frame reports 3, sets ptsReported
                // and restarts the count at 1, after which only key frames report.
                if (lastPts != 0) {
                    ptsReported = true;
                    queryStatus(4006, lastPts);
                }
                lastPts = 1;
            } else {
                lastPts++;
                if (!ptsReported)
                    queryStatus(4006, lastPts);
            }
        }
    }


    /**
     * A null param keeps the earlier settings but still resets the counter. The same constant is
     * returned in every case.
     */
    public int configure(TXSVideoEncoderParam param) {
        if (param != null) {
            inWidth = param.a;
            inHeight = param.b;
            outWidth = inWidth;
            outHeight = inHeight;
            extraData = param.g;
            frameRate = param.q;
            options = param.w;
        }

        lastPts = 0;
        ptsReported = false;

        return 10000002;
    }
}
