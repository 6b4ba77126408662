package app.media;

/**
 * Told when the camera preview shows its first frame.
 */
public interface FrameListener {
    void onFrame();
}
