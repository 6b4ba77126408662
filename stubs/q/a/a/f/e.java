// Stand-in for the GPU image-processing library's texture renderer (project.android.imageprocessing, obfuscated q.a.a.f.e; not served by Maven Central): draws nothing without a GPU.
package q.a.a.f;

/**
 * Renderer node: onDrawFrame prepares a frame, drawFrame hands it on to the targets.
 */
public class e extends q.a.a.g.b {

    /** Whether the renderer draws on its own (FrameRenderer clears it). */
    public boolean d = true;

    public int drawnFrames;

    public void onDrawFrame() {
    }

    public void drawFrame() {
        drawnFrames++;
    }
}
