// Stand-in for the media SDK's camera engine's preview renderer (Momo media SDK, not served by Maven Central): keeps camera frames, rotation and mirroring; draws nothing.
package app.media.camera.renderer;

import app.media.engine.filter.RenderFilter;
import imaging.gpu.base.input.FrameSource;

/**
 * Renderer of the camera preview: camera frames go into frameInput, which is the graph's source;
 * rotation and mirroring are applied at the next update.
 */
public class PreviewRenderer extends RenderListener {

    public FrameSource frameInput;
    public FrameSource frameSource;
    public RenderFilter targetFilter;
    public int rotation;
    public boolean mirrored;
    /** Orientation of the display the preview is shown on. */
    public int orientation;
    /** Rotation and mirroring in force since the last update. */
    public int appliedRotation;
    public boolean appliedMirrored;

    public PreviewRenderer() {
        source = frameSource = frameInput = new FrameSource();
    }

    /** Applies the rotation and mirroring set so far. */
    public void update() {
        appliedRotation = rotation;
        appliedMirrored = mirrored;
    }
}
