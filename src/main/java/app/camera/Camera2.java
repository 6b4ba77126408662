package app.camera;

import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;

import app.media.camera.config.CameraParams;

/**
 * A camera device as the camera controller drives it: preview into a texture, NV21 frames to a
 * callback, focus on an area.
 */
public interface Camera2 {

    void setPreviewTexture(SurfaceTexture texture);

    void setPreviewCallback(PreviewCallback callback);

    void startPreview();

    void focus(Rect area, Camera.AutoFocusCallback callback);

    int getFrameRate();

    boolean isReady();

    void release();

    /** Starts the preview into the texture; true when the camera is then ready. */
    default boolean startPreview(SurfaceTexture texture) {
        setPreviewTexture(texture);
        startPreview();
        return isReady();
    }

    /** Opens the camera again with new settings; a device that cannot keeps its settings. */
    default void reset(int cameraId, CameraParams params) {
    }

    /** Receives each preview frame (NV21). */
    interface PreviewCallback {
        void onData(byte[] data);
    }
}
