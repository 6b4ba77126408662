// Stand-in for the media SDK's camera engine's render target filter (Momo media SDK, not served by Maven Central): skips drawing while its target is stopped, draws nothing.
package app.media.engine.filter;

import app.kit.media.egl.EglCore;
import app.media.camera.filter.TargetOutputFilter;
import camera.render.Stoppable;

/**
 * Output filter of a render target added to the render thread; it draws nothing while its render
 * target reports stopped.
 */
public class RenderFilter extends TargetOutputFilter implements NodeFilter {

    public Stoppable renderTarget;

    /** Size of the picture drawn into the target and how it is fitted (2: black borders). */
    public int displayWidth;
    public int displayHeight;
    public int displayMode;

    public void setDisplayMode(int width, int height, int mode) {
        displayWidth = width;
        displayHeight = height;
        displayMode = mode;
    }

    /** Rebuilds the filter at its new render size; nothing to rebuild without a GPU. */
    public void reInitialize() {
    }

    @Override
    public void bindEgl(EglCore target, EglCore shared) {
        bindTarget(target, shared);
    }

    @Override
    public void onDrawFrame() {
        Stoppable target = renderTarget;
        if (target != null && target.isStopped()) {
            return;
        }
        super.onDrawFrame();
    }
}
