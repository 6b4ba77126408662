/*
 * Wraps one Camera2 device and passes its preview frames on. createCamera picks a DummyCamera when
 * disabled, otherwise an AlternateCamera or NormalCamera by config.alternateMode. As a
 * Camera2.PreviewCallback, onData counts each frame with FrameTracker and hands it to the
 * listener. updateFocusArea refocuses only on large changes, and stopCamera detaches and releases
 * the device. Once the device is null, the other methods do nothing or return 0 or false.
 */
package camera.pipeline;

import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;

import app.camera.AlternateCamera;
import app.camera.Camera2;
import app.camera.DummyCamera;
import app.camera.NormalCamera;
import app.player.DecodeConfig;
import app.trace.FrameTracker;

/**
 * 相机控制器
 */
public class CameraController implements Camera2.PreviewCallback {

    public Camera2 cameraDevice;
    public DecodeConfig params;
    public Listener listener;
    /**
     * Largest change in any edge or in width or height that updateFocusArea ignores while the
     * camera is ready.
     */
    public int threshold = 60;
    /**
     * Last area sent to the device; it starts empty at (0,0,0,0), so the first real area nearly
     * always differs by more than the threshold.
     */
    public Rect focusArea = new Rect(0, 0, 0, 0);
    public SurfaceTexture previewTexture = null;

    public CameraController(DecodeConfig config, boolean disabled) {
        this.params = config;
        this.createCamera(config, disabled);
    }


    public void updateFocusArea(Rect rect, Camera.AutoFocusCallback autoFocusCallback) {
        if (this.cameraDevice != null) {
            Rect oldArea = this.focusArea;
            float oldW = oldArea.width();
            float oldH = oldArea.height();
            float newW = rect.width();
            float newH = rect.height();


            // Any one of the six differences over the threshold triggers a refocus, and so does a
            // camera that is not ready. Example: a stored area (0,0,100,100) and a new area
            // (30,30,130,130) differ by 30 on every edge, so it is ignored when ready; a new area
            // (0,0,200,100) widens by 100 and refocuses.
            if ((Math.abs(newW - oldW) > this.threshold || Math.abs(newH - oldH) > this.threshold || Math.abs(oldArea.left - rect.left) > this.threshold || Math.abs(oldArea.right - rect.right) > this.threshold || Math.abs(oldArea.top - rect.top) > this.threshold || Math.abs(oldArea.bottom - rect.bottom) > this.threshold)
                    || !this.isCameraReady()) {
                //refocus when the area moved beyond the threshold
                this.focusArea.set(rect);
                // Rect.set copies the coordinates into the existing focusArea object, so later
                // changes to the caller's rect do not affect it.
                this.cameraDevice.focus(this.focusArea, autoFocusCallback);
            }
        }
    }

    @Override
    public void onData(byte[] data) {
        if (this.listener != null) {
            // The listener must be an AlternatePipeline, or this cast throws ClassCastException on
            // the first frame.
            AlternatePipeline pipeline = (AlternatePipeline) this.listener;
            FrameTracker.Holder.INSTANCE.onFrame();
            if (pipeline.config.alternateMode) {
                pipeline.handleFrame(data);
            } else {
                pipeline.handleFrame(data);
            }
        }
    }

    public int getFrameRate() {
        return this.cameraDevice != null ? this.cameraDevice.getFrameRate() : 0;
    }

    /**
     * The disabled flag wins over alternateMode.
     */
    public void createCamera(DecodeConfig config, boolean r) {
        if (r) {
            this.cameraDevice = new DummyCamera();
        } else if (config.alternateMode) {
            this.cameraDevice = new AlternateCamera(config);
        } else {
            this.cameraDevice = new NormalCamera(config);
        }
    }

    public boolean isCameraReady() {
        if (this.cameraDevice == null) {
            return false;
        } else {
            return this.cameraDevice.isReady();
        }
    }

    /**
     * The max test comes first: clamp(70, 0, 60) gives 60, clamp(-5, 0, 60) gives 0, and clamp(30,
     * 0, 60) gives 30.
     */
    public final int clamp(int value, int min, int max) {
        if (value > max) {
            return max;
        } else {
            return (value < min) ? min : value;
        }
    }

    /**
     * Each edge is rounded with Math.round, so 10.5 becomes 11 and -10.5 becomes -10.
     */
    public final Rect toRect(RectF rect) {
        return new Rect(Math.round(rect.left), Math.round(rect.top), Math.round(rect.right), Math.round(rect.bottom));
    }

    /**
     * Returns 1 on success or when there is no device, and -1 if any step throws; on failure the
     * device and texture fields stay set, so a later call tries again.
     */
    public int stopCamera() {
        if (this.cameraDevice != null) {
            try {
                this.cameraDevice.setPreviewCallback(null);
                this.cameraDevice.setPreviewTexture(null);
                this.cameraDevice.release();
            } catch (Exception e) {
                e.printStackTrace();
                return -1;
            }

            this.previewTexture = null;
            this.cameraDevice = null;
        }
        return 1;
    }

    public interface Listener {

    }
}
