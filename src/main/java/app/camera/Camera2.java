package app.camera;

import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;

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

    /** Receives each preview frame (NV21). */
    interface PreviewCallback {
        void onData(byte[] data);
    }
}
