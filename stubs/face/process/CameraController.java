// Stand-in for the media SDK's camera engine's camera controller (Momo media SDK, not served by Maven Central): holds the app's camera device, its handle and info.
package face.process;

import android.graphics.SurfaceTexture;

import app.camera.Camera2;
import app.kit.media.camera.CameraHandle;
import app.media.camera.config.CameraParams;

import camera.info.CameraInfo;

/**
 * The camera of a camera source: the device, the handle the source starts and stops the preview
 * through, the texture the preview goes into, and which camera it is.
 */
public class CameraController {

    public Camera2 camera;
    public CameraHandle handle;
    public SurfaceTexture previewTexture;
    public CameraInfo cameraInfo = new CameraInfo();

    public CameraController(Camera2 camera, CameraParams params) {
        this.camera = camera;
        this.handle = new CameraHandle(camera, params);
        if (params != null) {
            cameraInfo.facing = params.cameraFacing;
        }
    }

    public CameraInfo getCameraInfo() {
        return cameraInfo;
    }

    public CameraHandle getCamera() {
        return handle;
    }
}
