// Stand-in for the media SDK's camera source's preview start task (Momo media SDK, not served by Maven Central): asks the render thread to add the preview target.
package app.media.camera;

/**
 * Starts the camera source's preview off the render thread.
 */
public class StartPreviewTask implements Runnable {

    public final CameraMediaSource source;

    public StartPreviewTask(CameraMediaSource source) {
        this.source = source;
    }

    @Override
    public void run() {
        source.startPreview();
    }
}
