// Stand-in for the media SDK's camera engine's frame capture filter (Momo media SDK, not served by Maven Central): tells its listener each texture it passes on.
package app.media.camera.filter;

import camera.render.FrameCaptureListener;
import graphics.image.processing.filter.BaseFilter;

/**
 * Filter at the end of the render graph that hands each drawn frame to its listener.
 */
public class FrameCaptureFilter extends BaseFilter {

    public FrameCaptureListener listener;

    @Override
    public void onDrawFrame() {
        FrameCaptureListener current = listener;
        if (current != null) {
            current.onFrameCaptured(getTextOutID(), width, height);
        }
    }

    @Override
    public void destroy() {
        listener = null;
        super.destroy();
    }
}
