// Stand-in for the media SDK's camera engine's EGL-bound filter type (Momo media SDK, not served by Maven Central).
package app.media.engine.filter;

import app.kit.media.egl.EglCore;

/**
 * A filter that draws into a target's EGL core, returning to the render thread's core after.
 */
public interface NodeFilter {

    void bindEgl(EglCore target, EglCore shared);
}
