package app.live.push.channel;

import android.graphics.SurfaceTexture;
import android.view.Surface;

import app.live.push.VideoSurfaceRouter;

/**
 * One remote user's video handed to an external listener. The listener gives it the texture to
 * draw into; the channel passes that on either as a Surface to a sink or as the texture itself to
 * a callback.
 */
public class RemoteVideoChannel {

    /**
     * Takes the surface a remote user's video is drawn into.
     */
    public interface SurfaceSink {
        void setVideoSurface(int userId, Surface surface);
    }

    public final int userId;
    public final int width;
    public final int height;
    public final SurfaceSink sink;
    public final VideoSurfaceRouter.SurfaceTextureCallback callback;
    public SurfaceTexture surfaceTexture;

    public RemoteVideoChannel(int userId, int width, int height, SurfaceSink sink) {
        this.userId = userId;
        this.width = width;
        this.height = height;
        this.sink = sink;
        this.callback = null;
    }

    public RemoteVideoChannel(int userId, int width, int height, VideoSurfaceRouter.SurfaceTextureCallback callback) {
        this.userId = userId;
        this.width = width;
        this.height = height;
        this.sink = null;
        this.callback = callback;
    }

    /**
     * Gives the channel the texture to draw into. It is sized to the channel's width and height
     * before it is passed on.
     */
    public void setSurfaceTexture(SurfaceTexture surfaceTexture) {
        this.surfaceTexture = surfaceTexture;
        if (surfaceTexture == null) {
            return;
        }
        if (callback != null) {
            surfaceTexture.setDefaultBufferSize(width, height);
            callback.onSurfaceTextureReady(surfaceTexture);
        } else if (sink != null) {
            surfaceTexture.setDefaultBufferSize(width, height);
            sink.setVideoSurface(userId, new Surface(surfaceTexture));
        }
    }
}
