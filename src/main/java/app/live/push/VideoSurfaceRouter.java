package app.live.push;

import android.graphics.SurfaceTexture;

/**
 * Supplies the texture a remote user's video is drawn into, when the host lays the remote videos
 * out itself instead of taking the engine's views.
 */
public interface VideoSurfaceRouter {

    /**
     * Told once the texture for the requested user exists.
     */
    interface SurfaceTextureCallback {
        void onSurfaceTextureReady(SurfaceTexture surfaceTexture);
    }

    /**
     * Asks for a texture of the given size for one remote user; the callback receives it.
     */
    void requestSurfaceTexture(int userId, SurfaceTextureCallback callback, int width, int height);

    /**
     * The user's video is gone; reason 1 means the user left or the channel was lost.
     */
    void onVideoChannelRemove(int userId, int reason);
}
