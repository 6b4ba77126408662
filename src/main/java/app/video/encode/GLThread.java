package app.video.encode;

/**
 * The encoder's GL thread side: the encoder told when a frame is done, and the input width it is
 * told with.
 */
public class GLThread {
    public VideoEncoderBase listener;
    public int inWidth;
}
