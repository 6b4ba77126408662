package app.camera;

import android.hardware.Camera;

import app.player.DecodeConfig;

/**
 * The camera with buffered preview callbacks: frames are written into one reused NV21 buffer that
 * is handed back to the camera after each frame.
 */
@SuppressWarnings("deprecation")
public class AlternateCamera extends NormalCamera {

    public byte[] buffer;

    public AlternateCamera(DecodeConfig config) {
        super(config);
    }

    @Override
    public void setPreviewCallback(PreviewCallback callback) {
        this.callback = callback;
        if (camera == null) {
            return;
        }
        if (callback == null) {
            camera.setPreviewCallbackWithBuffer(null);
            return;
        }
        int size = config.previewWidth * config.previewHeight * 3 / 2;
        if (buffer == null || buffer.length != size) {
            buffer = new byte[size];
        }
        camera.addCallbackBuffer(buffer);
        camera.setPreviewCallbackWithBuffer((data, c) -> {
            callback.onData(data);
            c.addCallbackBuffer(data);
        });
    }
}
