// Stand-in for the media SDK's camera media source (Momo media SDK, not served by Maven Central): holds the camera, render thread, recorder and AR session and passes errors on; processes no audio or video.
package app.media.camera;

import android.graphics.SurfaceTexture;
import android.opengl.GLES20;

import com.google.ar.core.Session;

import app.camera.Camera2;
import app.media.camera.capture.AudioRecorder;
import app.media.camera.capture.PreviewProcessor;
import app.media.camera.config.CameraParams;
import app.media.engine.RenderPipeline;
import app.media.engine.source.SizeListener;
import app.media.process.listener.ProcessListener;
import app.stats.FrameInfo;
import camera.config.CameraConfig;
import camera.render.CameraCallback;
import camera.render.RenderCallback;
import camera.render.RenderHandler;
import face.process.CameraController;
import face.process.DisplayLayout;
import face.process.ExifReader;
import graphics.image.processing.filter.BaseFilter;
import render.timer.RenderThread;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * A camera as a media source: its controller and settings, the render thread its preview is drawn
 * on, the microphone recorder and the AR session. Errors go to errorListener.
 */
public class CameraMediaSource {

    public CameraConfig cameraConfig = new CameraConfig();
    /** The same settings as cameraConfig. */
    public CameraConfig config = cameraConfig;
    public CameraParams cameraParams = CameraParams.getDefault();
    public RecordOptions recordOptions = new RecordOptions();

    public CameraController cameraController;
    public int cameraId;
    public RenderThread renderThread;
    public RenderPipeline renderPipeline;
    public int inputMode;

    /** The target the camera preview is shown in. */
    public Object previewTarget;
    /** The texture the camera preview goes into, made on the render thread. */
    public SurfaceTexture surfaceTexture;
    public SurfaceTexture previewSurface;
    public Camera2.PreviewCallback previewCallback;
    public boolean previewing;
    public boolean frameReady;
    public int frameCount;
    public int previewPixels;
    public int pixelCount;
    public final Queue<byte[]> frameQueue = new ConcurrentLinkedQueue<>();
    public FrameInfo frameInfo;

    public SizeListener sizeListener;
    public int viewWidth;
    public int viewHeight;
    public DisplayLayout displayLayout = new DisplayLayout();
    public ExifReader exifReader = new ExifReader();
    public BaseFilter filter;

    public AudioRecorder audioRecorder;
    public long audioBytes;
    public PreviewProcessor previewProcessor;

    public boolean arEnabled;
    public Session arSession;
    public int arMode;

    public ProcessListener errorListener;
    public int lastError;

    public CameraMediaSource(CameraController cameraController) {
        this.cameraController = cameraController;
    }

    /** Whether the microphone is recorded along with the camera. */
    public static class RecordOptions {
        public boolean audioDisabled;
    }

    /** How a render thread reaches the source that owns it. */
    public static class RenderThreadCallback implements CameraCallback {

        public final CameraMediaSource owner;

        public RenderThreadCallback(CameraMediaSource owner) {
            this.owner = owner;
        }

        public CameraMediaSource getOwner() {
            return owner;
        }

        /** A render thread's error of the given type (1 = a target could not be added). */
        public void onError(int renderId, int type, String message) {
            owner.notifyError(message, -300 - type, renderId);
        }
    }

    /** The camera callback of the source's render thread. */
    public static class CameraCallbackImpl extends RenderThreadCallback {

        public CameraCallbackImpl(CameraMediaSource owner) {
            super(owner);
        }
    }

    /** Told on the render thread when the camera's picture size is reset. */
    public static class RenderCallbackImpl implements RenderCallback {

        public final CameraMediaSource owner;

        public RenderCallbackImpl(CameraMediaSource owner) {
            this.owner = owner;
        }
    }

    public static void postError(CameraMediaSource source, String message, int code, int extra) {
        if (source != null) {
            source.notifyError(message, code, extra);
        }
    }

    public void notifyError(String message, int code, int extra) {
        lastError = code;
        ProcessListener listener = errorListener;
        if (listener != null) {
            listener.onError(code, message != null ? message : "camera error " + code + " (" + extra + ")");
        }
    }

    /** Makes the render pipeline the camera picture goes through, once. */
    public void prepareRender() {
        if (renderPipeline == null) {
            renderPipeline = new RenderPipeline();
        }
    }

    /**
     * Makes the texture the camera preview goes into and the callback its frames go to; runs on
     * the render thread.
     */
    public void preparePreview() {
        prepareRender();
        if (previewSurface == null) {
            int[] textures = new int[1];
            GLES20.glGenTextures(1, textures, 0);
            surfaceTexture = new SurfaceTexture(textures[0]);
            previewSurface = surfaceTexture;
            if (cameraController != null) {
                cameraController.previewTexture = surfaceTexture;
            }
        }
        if (previewCallback == null) {
            previewCallback = new Camera2.PreviewCallback() {
                @Override
                public void onData(byte[] data) {
                    frameCount++;
                    frameReady = true;
                    RenderThread thread = renderThread;
                    if (thread != null) {
                        thread.feedFrame(data, 0);
                    }
                }
            };
        }
    }

    /** Starts the preview into the remembered preview target on the render thread. */
    public void startPreview() {
        RenderThread thread = renderThread;
        Object target = previewTarget;
        if (thread != null && target != null) {
            thread.handler.sendMessage(thread.handler.obtainMessage(RenderHandler.MSG_ADD_CAMERA_TARGET, target));
        }
    }

    /** Opens the AR session when AR is on; there is no AR runtime here, so it tracks nothing. */
    public void startSession() {
        if (arEnabled && arSession == null) {
            arSession = new Session();
        }
    }
}
