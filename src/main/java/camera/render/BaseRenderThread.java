/*
 * Runs render work on its own HandlerThread. The constructor starts the thread, attaches a
 * RenderHandler to its looper with a ThreadCallback that points back at this object, and queues
 * MSG_START. The control methods only queue messages, and RenderHandler calls the matching on*
 * hook on the render thread in the order the messages were sent. stopPreview is the exception: it
 * runs on whichever thread calls it, including the render thread when MSG_STOP_PREVIEW is handled.
 * It tears down the camera source reached through cameraCallback.
 */
package camera.render;

import android.os.HandlerThread;
import android.os.Message;

import androidx.annotation.RequiresApi;

import com.galravan.mdlog.MDLog;

import app.kit.media.camera.CameraHandle;
import app.media.camera.config.Size2;
import app.media.camera.CameraMediaSource;
import app.media.camera.capture.AudioRecorder;
import face.process.CameraController;
import app.media.camera.capture.PreviewProcessor;

public abstract class BaseRenderThread {

    public HandlerThread renderThread;
    public RenderHandler handler;
    public CameraCallback cameraCallback;
    public RenderHandler.HandlerCallback handlerCallback;

    // lets the handler reach the render thread that owns it
    public class ThreadCallback implements RenderHandler.HandlerCallback {

        public BaseRenderThread getOwner() {
            return BaseRenderThread.this;
        }
    }

    /**
     * handler.callback is set before MSG_START is queued, because RenderHandler ignores every
     * message while its callback is null.
     */
    public BaseRenderThread(String name) {
        // wrap name
        String tempName = BaseRenderThread.this.getClass().getName();
        handlerCallback = new ThreadCallback();
        // A null name becomes "BaseRenderThread" followed by System.currentTimeMillis(); a given
        // name is used as is.
        tempName = name == null ? "BaseRenderThread" + System.currentTimeMillis() : name;

        renderThread = new HandlerThread(tempName);
        renderThread.start();
        handler = new RenderHandler(renderThread.getLooper());
        handler.callback = handlerCallback;
        handler.sendMessage(handler.obtainMessage(RenderHandler.MSG_START));
    }

    public void startRender() {
        // MSG_TARGET_CHANGED is queued first, so onTargetChanged can swap the listener before
        // MSG_START_RENDER re-adds the target and capture filters to it.
        handler.sendMessage(handler.obtainMessage(RenderHandler.MSG_TARGET_CHANGED));
        handler.sendMessage(handler.obtainMessage(RenderHandler.MSG_START_RENDER));
    }

    public void stopRender() {
        // The resulting onPause is cancelled if stopPreview runs before the queued message is
        // handled.
        handler.sendMessage(handler.obtainMessage(RenderHandler.MSG_PAUSE));
    }

    /**
     * size must be a Size2, because the handler casts it on the render thread.
     */
    public void setRenderSize(Object size) {
        handler.sendMessage(handler.obtainMessage(RenderHandler.MSG_RENDER_SIZE, size));
    }

    public void updateFilter(Object filter) {
        if (filter == null) {
            return;
        }
        handler.sendMessage(handler.obtainMessage(RenderHandler.MSG_UPDATE_FILTER, filter));
    }

    // handle posted messages in subclass
    public void onMessage(Message msg) {

    }

    public abstract void onStart();

    public void onTargetChanged() {
    }

    public abstract void onCreate();

    public abstract void onPause();

    public abstract void onDestroy();

    public abstract void onRelease();

    public abstract void onRenderSize(Size2 size);

    @RequiresApi(api = 18)
    public abstract void onEglReady();

    public abstract void onRemoveTarget(Object target);

    public void postMessage(Object message) {
        // The handler casts message to Message, so anything else fails on the render thread.
        handler.sendMessage(handler.obtainMessage(RenderHandler.MSG_POSTMESSAGE, message));
    }

    public void stopPreview() {
        if (handler != null) {
            // Removing queued MSG_PAUSE messages keeps an earlier stopRender from reaching onPause
            // after the preview is torn down.
            handler.removeMessages(RenderHandler.MSG_PAUSE);
        }
        if (cameraCallback != null) {
            // cameraCallback must be a CameraMediaSource.RenderThreadCallback; its owner is the
            // source whose camera, audio and preview state is reset here.
            CameraMediaSource source = ((CameraMediaSource.RenderThreadCallback) cameraCallback).getOwner();
            MDLog.i("media", "The CameraPreviewManager stopPreview !!!");
            if (source.previewing) {
                CameraController cameraController = source.cameraController;
                if (cameraController != null) {
                    CameraHandle cameraHandle = cameraController.handle;
                    if (cameraHandle != null) {
                        cameraHandle.stopPreview();
                    }
                }
                AudioRecorder audioRecorder = source.audioRecorder;
                if (audioRecorder != null) {
                    audioRecorder.stop();
                    source.audioRecorder.release();
                    source.audioRecorder = null;
                }
                PreviewProcessor previewProcessor = source.previewProcessor;
                if (previewProcessor != null) {
                    previewProcessor.release();
                    source.previewProcessor = null;
                }
                // Resetting previewing lets MSG_ADD_CAMERA_TARGET start this source again;
                // frameCount and frameReady restart from zero and false.
                source.frameCount = 0;
                source.previewing = false;
                source.frameReady = false;
            }
        }
    }
}
