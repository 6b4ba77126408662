package app.video.core;

import app.stats.FrameInfo;

/**
 * Receives each encoded frame of a video encoder with the encoder's flags.
 */
public interface EncoderCallback {
    void onEncodedFrame(FrameInfo info, int flags);
}
