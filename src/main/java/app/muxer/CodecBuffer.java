package app.muxer;

import android.media.MediaCodec;

import java.nio.ByteBuffer;

/**
 * One encoded packet waiting for the muxer: its bytes and the codec's buffer info.
 */
public class CodecBuffer {
    public ByteBuffer data;
    public MediaCodec.BufferInfo info;
}
