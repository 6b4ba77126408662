package camera.render;

/**
 * Told each frame the capture filter of a render thread drew: its texture and size, kept as the
 * thread's last captured frame.
 */
public class FrameCaptureListener {

    public final ImageTarget target;

    public FrameCaptureListener(ImageTarget target) {
        this.target = target;
    }

    public void onFrameCaptured(int texture, int width, int height) {
        target.capturedTexture = texture;
        target.capturedWidth = width;
        target.capturedHeight = height;
    }
}
