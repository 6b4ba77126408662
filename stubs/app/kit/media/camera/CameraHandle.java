// Stand-in for the media SDK's camera handle (Momo media SDK, not served by Maven Central): starts and stops the preview on the app's camera device.
package app.kit.media.camera;

import android.graphics.SurfaceTexture;

import app.camera.Camera2;
import app.media.camera.config.CameraParams;
import app.media.camera.config.Size2;

/**
 * The opened camera as the camera source drives it: preview size, frame rate, rotation and
 * mirroring of its picture, and starting and stopping the preview on a camera device.
 */
public class CameraHandle {

    public Camera2 device;
    public CameraParams params;
    public int rotation;
    public boolean mirrored;
    public boolean previewing;

    public CameraHandle(Camera2 device, CameraParams params) {
        this.device = device;
        this.params = params != null ? params : CameraParams.getDefault();
        this.mirrored = this.params.cameraFacing == 1;
    }

    public Size2 getPreviewSize() {
        return params.cameraSize;
    }

    public int getFps() {
        return device != null ? device.getFrameRate() : params.fps;
    }

    public int getRotation() {
        return rotation;
    }

    public boolean isMirrored() {
        return mirrored;
    }

    /** Starts the preview into the texture, frames going to the callback; false when it fails. */
    public boolean startPreview(SurfaceTexture texture, Camera2.PreviewCallback callback) {
        if (device == null) {
            return false;
        }
        device.setPreviewCallback(callback);
        previewing = device.startPreview(texture);
        return previewing;
    }

    public void stopPreview() {
        if (device != null) {
            device.setPreviewCallback(null);
        }
        previewing = false;
    }
}
