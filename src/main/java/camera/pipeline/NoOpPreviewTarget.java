/*
 * FilterHost whose setFilterListener ignores its argument and whose getFilterChain returns the
 * object itself.
 */
package camera.pipeline;

import app.player.api.FilterHost;
import camera.CameraEvent;

public class NoOpPreviewTarget extends q.a.a.i.a implements FilterHost {
    @Override
    public void setFilterListener(CameraEvent cameraEvent) {

    }

    @Override
    public q.a.a.i.a getFilterChain() {
        return this;
    }
}
