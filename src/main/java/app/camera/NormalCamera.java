/*
 * Drives the device's default camera through the old Camera API. open() creates and configures the
 * device lazily on first use. setPreviewTexture, startPreview and setPreviewCallback share that
 * device, and a callback set before the device exists is stored and attached by startPreview.
 * focus works only after startPreview has set ready. release clears ready and the device, so the
 * next call opens it again.
 */
package app.camera;

import android.graphics.ImageFormat;
import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;

import app.player.DecodeConfig;

import java.io.IOException;
import java.util.Collections;
import java.util.List;

/**
 * The back camera through android.hardware.Camera, previewing NV21 at the configured size. The
 * device is opened on first use.
 */
@SuppressWarnings("deprecation")
public class NormalCamera implements Camera2 {

    public final DecodeConfig config;
    public Camera camera;
    public PreviewCallback callback;
    public boolean ready;
    public int frameRate;

    public NormalCamera(DecodeConfig config) {
        this.config = config;
    }

    public Camera open() {
        if (camera == null) {
            // Camera.open() returns null on a device without a back camera; that case becomes an
            // exception here.
            camera = Camera.open();
            if (camera == null) {
                throw new IllegalStateException("no camera");
            }
            Camera.Parameters params = camera.getParameters();
            params.setPreviewSize(config.previewWidth, config.previewHeight);
            params.setPreviewFormat(ImageFormat.NV21);
            camera.setParameters(params);
            // The rate is read once from the parameters just applied; getFrameRate returns 0 until
            // the device is opened.
            frameRate = params.getPreviewFrameRate();
        }
        return camera;
    }

    @Override
    public void setPreviewTexture(SurfaceTexture texture) {
        // Clearing the texture when no device is open returns early instead of opening the camera
        // just to detach it.
        if (texture == null && camera == null) {
            return;
        }
        try {
            open().setPreviewTexture(texture);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public void setPreviewCallback(PreviewCallback callback) {
        // The callback is kept even while no device is open, so startPreview can attach it later.
        this.callback = callback;
        if (camera != null) {
            camera.setPreviewCallback(callback == null ? null : (data, c) -> callback.onData(data));
        }
    }

    @Override
    public void startPreview() {
        Camera device = open();
        // Attaches the stored callback now that the device exists; one set before open() would
        // otherwise never receive frames.
        setPreviewCallback(callback);
        device.startPreview();
        ready = true;
    }

    /** The area is in camera coordinates (-1000..1000). */
    @Override
    public void focus(Rect area, Camera.AutoFocusCallback autoFocusCallback) {
        // Before startPreview, or after release, a focus request is dropped and the callback is
        // never called.
        if (camera == null || !ready) {
            return;
        }
        Camera.Parameters params = camera.getParameters();
        // The given rectangle is copied, and the area gets weight 1000, so it is the only one that
        // counts.
        List<Camera.Area> areas = Collections.singletonList(new Camera.Area(new Rect(area), 1000));
        if (params.getMaxNumFocusAreas() > 0) {
            params.setFocusAreas(areas);
        }
        if (params.getMaxNumMeteringAreas() > 0) {
            params.setMeteringAreas(areas);
        }
        camera.setParameters(params);
        // Focus and metering areas are set only where the device supports them; autoFocus still
        // runs with a no-op callback when none is given.
        camera.autoFocus(autoFocusCallback != null ? autoFocusCallback : (success, c) -> { });
    }

    @Override
    public int getFrameRate() {
        return frameRate;
    }

    @Override
    public boolean isReady() {
        return ready;
    }

    @Override
    public void release() {
        // The ready flag is cleared first, so focus calls that arrive during teardown are ignored.
        ready = false;
        if (camera != null) {
            // The callback is detached before stopping, so no frame reaches the callback while the
            // device shuts down.
            camera.setPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }
}
