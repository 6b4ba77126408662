/*
 * Empty marker type that VideoEncoderBase keeps as its listener and casts to EncoderCallback.
 */
package app.video.encode;

public interface FrameListener {
}
