/*
 * Serves as RendererTask's surface callback inside a RemoteVideoChannel when no router exists.
 * Whenever a SurfaceTexture is ready, it sizes the texture to the task's dimensions, attaches it
 * to the renderer view and binds that view to the task's user.
 */
package app.live.tx;

import android.graphics.SurfaceTexture;

import com.dorviria.rtcbase.SurfaceViewRenderer;
import com.dorviria.rtcbase.VideoCanvas;

import app.live.push.VideoSurfaceRouter;

public class RenderSurfaceFallback implements VideoSurfaceRouter.SurfaceTextureCallback {
    public final RendererTask task;
    public final SurfaceViewRenderer renderer;

    public RenderSurfaceFallback(RendererTask task, SurfaceViewRenderer renderer) {
        this.task = task;
        this.renderer = renderer;
    }

    @Override
    public void onSurfaceTextureReady(SurfaceTexture surface) {
        surface.setDefaultBufferSize(task.width, task.height);
        renderer.surfaceTextureCreated(surface);
        task.handler.engine.engine.setupRemoteVideo(new VideoCanvas(renderer, 1, task.userId));
    }
}
