package camera.render;

import android.os.Message;

import app.kit.media.egl.EglCore;
import app.media.camera.config.Size2;
import app.media.camera.filter.FrameCaptureFilter;
import app.media.camera.filter.SourceFilter;
import app.media.camera.renderer.RenderListener;
import app.media.process.listener.ProcessListener;
import app.vision.FaceDetectResult;
import graphics.image.processing.filter.BaseFilter;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * A render thread that draws its render graph (listener) into targets: windows, surfaces or the
 * input surface of another (child) render thread. Each target has an EGL core sharing this
 * thread's context and, optionally, an output filter. RenderHandler works on these fields on the
 * thread's looper.
 */
public abstract class ImageTarget extends BaseRenderThread {

    public RenderListener listener;
    public FrameCaptureFilter captureFilter;
    public final List<ImageTarget> childTargets = new CopyOnWriteArrayList<>();
    public final Map<Object, EglCore> eglTargets = new HashMap<>();
    /** The same map as eglTargets. */
    public final Map<Object, EglCore> targetEglCores = eglTargets;
    public final Map<Object, BaseFilter> targetFilters = new HashMap<>();
    /** Targets by type (1 = window, 2 = camera preview surface). */
    public final Map<Integer, Object> targets = new HashMap<>();
    public final LinkedList<FaceDetectResult> detectResults = new LinkedList<>();

    /** This thread's EGL core, made in onInit. */
    public EglCore eglCore;
    /** The EGL core whose context the targets' cores share; eglCore once EGL is ready. */
    public EglCore sharedEgl;

    public CameraCallback cameraCallback;
    public ProcessListener processListener;
    public Renderable prepareListener;
    /** The surface a parent render thread draws into for this thread, when it is a child target. */
    public Object inputSurface;
    public int renderId;
    public boolean paused;
    public boolean useImageRenderer;

    public final Object rendererLock = new Object();
    public final Object sessionLock = new Object();
    public int arMode;

    public SourceFilter sourceFilter;
    public int sourceOption;
    public int sourceMode;

    public Size2 renderSize;
    public int capturedTexture;
    public int capturedWidth;
    public int capturedHeight;

    public ImageTarget(String name) {
        super(name);
    }

    public abstract void setRotation(int rotation);

    public Object getInputSurface() {
        return inputSurface;
    }

    /** Builds this thread's EGL core; subclasses make it. */
    public void onInit() {
    }

    /** Hook run when rendering pauses (onPause). */
    public void onStop() {
    }

    /** Hook for subclasses whose owner resumes them after a pause. */
    public void onResume() {
    }

    @Override
    public void onEglReady() {
        onInit();
        sharedEgl = eglCore;
    }

    @Override
    public void onPause() {
        paused = true;
        onStop();
    }

    @Override
    public void onRenderSize(Size2 size) {
        renderSize = size;
    }

    /** Takes the target off: its output filter leaves the graph and its EGL core is released. */
    @Override
    public void onRemoveTarget(Object target) {
        BaseFilter filter = targetFilters.remove(target);
        if (filter != null) {
            if (listener != null) {
                listener.removeFilter(filter);
            }
            filter.destroy();
        }
        EglCore core = eglTargets.remove(target);
        if (core != null) {
            core.release();
        }
        childTargets.remove(target);
    }

    @Override
    public void onDestroy() {
        detectResults.clear();
        if (eglCore != null) {
            eglCore.release();
            eglCore = null;
        }
        sharedEgl = null;
        listener = null;
    }

    @Override
    public void onRelease() {
        renderThread.quitSafely();
    }

    /** Clears this thread's targets, then destroys and ends the thread. */
    public void destroyTarget() {
        handler.sendMessage(handler.obtainMessage(RenderHandler.MSG_CLEAR_TARGET));
        handler.sendMessage(handler.obtainMessage(RenderHandler.MSG_DESTROY));
        handler.sendMessage(handler.obtainMessage(RenderHandler.MSG_RELEASE));
    }

    /** Draws one frame of the render graph on the render thread. */
    public void drawFrame() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                RenderListener current = listener;
                if (paused || current == null) {
                    return;
                }
                if (eglCore != null) {
                    eglCore.makeCurrent();
                }
                current.render();
            }
        });
    }

    public void updateEndPointFilter(Object target, int type, BaseFilter filter) {
        handler.sendMessage(handler.obtainMessage(RenderHandler.MSG_UPDATE_ENDPOINT_FILTER,
                new Object[]{target, type, filter}));
    }

    public void updateScreenRenderSize(Object target, Size2 size) {
        handler.sendMessage(handler.obtainMessage(RenderHandler.MSG_UPDATE_SCREEN_SIZE, new TargetSize(target, size)));
    }

    /** Posts a message with only a code; onMessage handles it on the render thread. */
    public void postSimpleMessage(int what) {
        Message message = new Message();
        message.what = what;
        postMessage(message);
    }
}
