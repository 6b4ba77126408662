package camera.pipeline;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.HandlerThread;

import app.media.camera.config.CameraParams;
import app.player.api.LivePlayerApi;
import camera.CameraEvent;
import camera.base.BasePipeline;
import camera.config.CameraConfig;
import camera.info.CameraInfo;

import java.nio.ByteBuffer;
import java.util.List;

/**
 * Camera pipeline of the alternate mode: the controller's camera delivers NV21 frames; each frame
 * is split into its luma and chroma planes on the pipeline's thread (PreviewFrameTask), drawn and
 * handed on to the targets as a picture of its luma plane, then the pipeline is idle again. While
 * a frame is pending further frames are dropped.
 */
public class AlternatePipeline extends BasePipeline implements CameraController.Listener, LivePlayerApi {

    public final CameraConfig config;
    public final CameraInfo cameraInfo;
    public CameraController cameraController;
    public volatile boolean idle = true;
    public int frameCount;
    public ByteBuffer yBuffer;
    public ByteBuffer uvBuffer;
    public CameraEvent filterListener;
    public boolean playing;
    public long startTime;
    public HandlerThread pipelineThread;
    public Handler handler;

    public AlternatePipeline(CameraConfig config, CameraInfo cameraInfo) {
        this.config = config;
        this.cameraInfo = cameraInfo;
        pipelineThread = new HandlerThread("CameraPipeline");
        pipelineThread.start();
        handler = new Handler(pipelineThread.getLooper());
    }

    /** Opens the camera (unless already open) and starts its preview into this pipeline. */
    public void openCamera() {
        if (cameraController == null) {
            cameraController = new CameraController(config, false);
        }
        cameraController.listener = this;
        if (cameraController.cameraDevice != null) {
            cameraController.cameraDevice.setPreviewCallback(cameraController);
            cameraController.cameraDevice.startPreview();
        }
        playing = true;
        startTime = System.currentTimeMillis();
    }

    public void handleFrame(byte[] data) {
        if (!idle || data == null || handler == null) {
            return;
        }
        handler.post(newFrameTask(data));
        handler.post(this::onDrawFrame);
    }

    public Runnable newFrameTask(byte[] data) {
        return new PreviewFrameTask(this, data);
    }

    public Runnable newClearBusyTask() {
        return new ClearBusyHandlerTask(this);
    }

    /** Draws the pending frame (its luma plane as a grey picture) to the targets, then clears busy. */
    @Override
    public void onDrawFrame() {
        if (idle) {
            return;
        }
        ByteBuffer luma = yBuffer;
        int w = width;
        int h = height;
        if (luma != null && w > 0 && h > 0 && luma.limit() >= w * h) {
            int[] pixels = new int[w * h];
            for (int i = 0; i < pixels.length; i++) {
                int y = luma.get(i) & 0xff;
                pixels[i] = 0xff000000 | (y << 16) | (y << 8) | y;
            }
            newFrameReady(Bitmap.createBitmap(pixels, w, h, Bitmap.Config.ARGB_8888), this);
        }
        newClearBusyTask().run();
    }

    public void start() {
        openCamera();
    }

    public void pause() {
        playing = false;
        if (cameraController != null) {
            cameraController.stopCamera();
            cameraController = null;
        }
    }

    public void startLive() {
        start();
    }

    public void stopLive() {
        pause();
    }

    public boolean isPlaying() {
        return playing;
    }

    public long getElapsedTime() {
        return playing ? System.currentTimeMillis() - startTime : 0;
    }

    public long getBufferedTime() {
        return 0;
    }

    public void setFilterListener(CameraEvent cameraEvent) {
        this.filterListener = cameraEvent;
    }

    public q.a.a.i.a getFilterChain() {
        return this;
    }

    /** A camera has no tracks, position, loop, subtitles or decoder to choose. */
    public void setTrackList(List<String> trackList) {
    }

    public void setAutoPlay(boolean autoPlay) {
    }

    public void seekTo(int progress) {
    }

    public void setLoop(boolean loop) {
    }

    public void setSubtitleEnabled(boolean enabled) {
    }

    public void setHardwareDecode(boolean useHardwareDecode) {
    }

    /** Takes the preview size of the stream settings for the next opening of the camera. */
    public void setStreamItem(int urlIndex, CameraParams param) {
        applyStreamItem(urlIndex, param);
    }

    public boolean applyStreamItem(int urlIndex, CameraParams param) {
        if (param == null || param.cameraSize == null) {
            return false;
        }
        config.previewWidth = param.cameraSize.width;
        config.previewHeight = param.cameraSize.height;
        return true;
    }

    /** Raw frames are given out by the normal pipeline only. */
    public void setRenderOption(NormalPipeline.RawDataCallback callback) {
    }

    @Override
    public synchronized void destroy() {
        pause();
        if (pipelineThread != null) {
            pipelineThread.quitSafely();
            pipelineThread = null;
            handler = null;
        }
        super.destroy();
    }
}
