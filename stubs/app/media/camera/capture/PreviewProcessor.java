// Stand-in for the media SDK's camera preview frame processor (Momo media SDK, not served by Maven Central): finds nothing.
package app.media.camera.capture;

/**
 * Processes the camera's preview frames (face detection) while the preview runs; it finds
 * nothing here.
 */
public class PreviewProcessor {

    public boolean released;

    public void release() {
        released = true;
    }
}
