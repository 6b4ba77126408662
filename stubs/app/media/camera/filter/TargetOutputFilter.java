// Stand-in for the media SDK's camera engine's target output filter (Momo media SDK, not served by Maven Central): makes the target's EGL surface current and shows it, drawing nothing.
package app.media.camera.filter;

import app.kit.media.egl.EglCore;
import graphics.image.processing.filter.BaseFilter;

/**
 * Last filter before a render target: draws the frame into the target's EGL surface, with the
 * render thread's own EGL core as the context it returns to.
 */
public class TargetOutputFilter extends BaseFilter {

    /** The target's EGL core, drawn into. */
    public EglCore targetEgl;
    /** The render thread's EGL core, made current again after drawing. */
    public EglCore sharedEgl;

    public void bindTarget(EglCore target, EglCore shared) {
        this.targetEgl = target;
        this.sharedEgl = shared;
    }

    @Override
    public void onDrawFrame() {
        EglCore target = targetEgl;
        if (target == null) {
            return;
        }
        // Without a GPU there is nothing drawn; the target's surface is shown as it is.
        if (target.makeCurrent()) {
            target.swapBuffers();
        }
        EglCore shared = sharedEgl;
        if (shared != null) {
            shared.makeCurrent();
        }
    }

    @Override
    public void destroy() {
        targetEgl = null;
        sharedEgl = null;
        super.destroy();
    }
}
