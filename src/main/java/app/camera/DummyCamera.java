/*
 * Stands in for the camera when it is disabled: every call does nothing, the frame rate is 0 and
 * it never reports ready.
 */
package app.camera;

import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;

/**
 * Used when the camera is disabled: never ready, delivers no frames.
 */
public class DummyCamera implements Camera2 {

    @Override
    public void setPreviewTexture(SurfaceTexture texture) {
    }

    @Override
    public void setPreviewCallback(PreviewCallback callback) {
    }

    @Override
    public void startPreview() {
    }

    @Override
    public void focus(Rect area, Camera.AutoFocusCallback callback) {
    }

    @Override
    public int getFrameRate() {
        return 0;
    }

    @Override
    public boolean isReady() {
        // Because this is always false, Camera2's default startPreview(texture) returns false for
        // this device.
        return false;
    }

    @Override
    public void release() {
    }
}
