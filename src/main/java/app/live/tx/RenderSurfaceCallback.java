/*
 * Completes RendererTask's surface-router path. When the router's SurfaceTexture is ready, it is
 * sized to the task's width and height and handed to the renderer view. The view is then bound to
 * the task's user through the engine's setupRemoteVideo.
 */
package app.live.tx;

import android.graphics.SurfaceTexture;

import com.dorviria.rtcbase.SurfaceViewRenderer;
import com.dorviria.rtcbase.VideoCanvas;

import app.live.push.VideoSurfaceRouter;

public class RenderSurfaceCallback implements VideoSurfaceRouter.SurfaceTextureCallback {
    public final RendererTask task;
    public final SurfaceViewRenderer renderer;

    public RenderSurfaceCallback(RendererTask task, SurfaceViewRenderer renderer) {
        this.task = task;
        this.renderer = renderer;
    }

    @Override
    public void onSurfaceTextureReady(SurfaceTexture surfaceTexture) {
        surfaceTexture.setDefaultBufferSize(task.width, task.height);
        renderer.surfaceTextureCreated(surfaceTexture);
        task.handler.engine.engine.setupRemoteVideo(new VideoCanvas(renderer, 1, task.userId));
    }
}
