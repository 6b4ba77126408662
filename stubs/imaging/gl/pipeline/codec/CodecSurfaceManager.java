// Stand-in for the GPU image-processing library (project.android.imageprocessing; not served by Maven Central): the EGL window on an encoder's input surface; without a GPU nothing is drawn into it.
package imaging.gl.pipeline.codec;

import android.view.Surface;

import javax.microedition.khronos.egl.EGLContext;

/**
 * Holds an encoder's input surface, to be drawn into with the given shared context. Without a GPU
 * there is no window to make current, so the frame calls only count frames.
 */
public class CodecSurfaceManager {

    public Surface surface;

    public int glVersion;

    public EGLContext sharedContext;

    public boolean released;

    /** Frames presented so far. */
    public long frameCount;

    public CodecSurfaceManager(Surface surface, int glVersion, EGLContext sharedContext) {
        this.surface = surface;
        this.glVersion = glVersion;
        this.sharedContext = sharedContext;
    }

    /** Makes the encoder's window current; nothing to do without a GPU. */
    public void prepare() {
    }

    /** Hands the drawn frame to the encoder. */
    public void present() {
        if (!released) {
            frameCount++;
        }
    }

    public void beginFrame() {
        prepare();
    }

    public void endFrame() {
        present();
    }

    public void release() {
        released = true;
        surface = null;
        sharedContext = null;
    }
}
