/*
 * Dispatches render-thread messages by their code. Several codes just call the matching hook on
 * the BaseRenderThread reached through callback. The target, filter and camera codes do their work
 * here against the owner's ImageTarget state. Targets are tracked by target object in eglTargets
 * for the EGL core and in targetFilters for the output filter, with childTargets holding targets
 * that are themselves ImageTargets; adds, endpoint updates and clears keep these in step. Face
 * results flow down to child targets and into a queue that MSG_CLEAR_FACE_DATA drains from the
 * front, and every case does nothing while callback is null.
 */
package camera.render;

import android.opengl.EGLContext;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.annotation.RequiresApi;

import com.galravan.mdlog.MDLog;
import com.google.ar.core.Session;

import app.base.task.executor.TaskExecutor;
import camera.config.CameraConfig;
import app.media.camera.config.Size2;
import app.vision.FaceDetectResult;
import app.kit.media.egl.EglCore;
import app.kit.media.stats.DataRecorder;
import app.media.camera.AudioDataCallback;
import app.media.camera.CameraMediaSource;
import app.media.camera.StartPreviewTask;
import app.media.camera.capture.AudioRecorder;
import app.media.process.listener.ProcessListener;
import app.media.camera.filter.FrameCaptureFilter;
import app.media.camera.filter.ScreenOutputFilter;
import app.media.camera.filter.SourceFilter;
import app.media.camera.filter.TargetOutputFilter;
import render.timer.RenderThread;
import app.media.camera.renderer.RenderListener;
import graphics.image.processing.SizedRenderer;
import graphics.image.processing.filter.BaseFilter;
import graphics.image.processing.output.TextureOutput;
import graphics.image.processing.pool.FilterPool;

import java.util.Iterator;
import java.util.Map;

public class RenderHandler extends Handler {

    public static final int MSG_ADD_TARGET = 1;
    public static final int MSG_REMOVE_TARGET = 2;
    public static final int MSG_PAUSE = 4;
    public static final int MSG_POSTMESSAGE = 5;
    public static final int MSG_DETECT_DELIVERY = 6;
    public static final int MSG_EGL_READY = 7;
    public static final int MSG_START_RENDER = 8;
    public static final int MSG_STOP_PREVIEW = 9;
    public static final int MSG_CLEAR_TARGET = 16;
    public static final int MSG_ON_CREATE = 17;
    public static final int MSG_RENDER_SIZE = 18;
    public static final int MSG_UPDATE_SCREEN_SIZE = 19;
    public static final int MSG_TARGET_CHANGED = 21;
    public static final int MSG_UPDATE_FILTER = 22;
    public static final int MSG_CLEAR_FACE_DATA = 23;
    public static final int MSG_START = 24;
    public static final int MSG_UPDATE_ENDPOINT_FILTER = 25;
    public static final int MSG_START_PREVIEW = 26;
    public static final int MSG_START_SESSION = 27;
    public static final int MSG_DESTROY = 28;
    public static final int MSG_RELEASE = 29;
    public static final int MSG_ADD_FILTER_TO_DESTORY = 31;
    public static final int MSG_ADD_CAMERA_TARGET = 32;

    /**
     * Must be a BaseRenderThread.ThreadCallback whenever it is set, because every case casts it to
     * reach the owning thread.
     */
    public HandlerCallback callback;

    /**
     * Lists the 23 message constants in ascending order; handleMessage switches on msg.what
     * directly rather than using this array.
     */
    public int[] messageCodes = {
            MSG_ADD_TARGET,
            MSG_REMOVE_TARGET,
            MSG_PAUSE,
            MSG_POSTMESSAGE,
            MSG_DETECT_DELIVERY,
            MSG_EGL_READY,
            MSG_START_RENDER,
            MSG_STOP_PREVIEW,
            MSG_CLEAR_TARGET,
            MSG_ON_CREATE,
            MSG_RENDER_SIZE,
            MSG_UPDATE_SCREEN_SIZE,
            MSG_TARGET_CHANGED,
            MSG_UPDATE_FILTER,
            MSG_CLEAR_FACE_DATA,
            MSG_START,
            MSG_UPDATE_ENDPOINT_FILTER,
            MSG_START_PREVIEW,
            MSG_START_SESSION,
            MSG_DESTROY,
            MSG_RELEASE,
            MSG_ADD_FILTER_TO_DESTORY,
            MSG_ADD_CAMERA_TARGET};

    public RenderHandler(Looper looper) {
        super(looper);
    }

    @RequiresApi(api = 18)
    @Override
    public void handleMessage(Message msg) {
        // Never reassigned, so when the owner has no sharedEgl the EGL cores are created with a
        // null shared context.
        EGLContext context = null;
        switch (msg.what) {
            case MSG_ADD_TARGET: {
                if (callback != null) {
                    Object obj = msg.obj;
                    if (obj == null) {
                        MDLog.e("mediaRender", "Invalid parameter, add target failed ! ");
                        break;
                    }
                    // obj is {target, Integer type, Boolean withFilter}; a short array or a
                    // wrong-typed entry throws on the render thread.
                    Object[] params = (Object[]) obj;
                    Object target = params[0];
                    int targetType = (Integer) params[1];
                    boolean withFilter = (Boolean) params[2];
                    if (target == null) {
                        MDLog.e("mediaRender", "Invalid parameter, add target failed ! ");
                        break;
                    }
                    // Target handling assumes the owner is an ImageTarget.
                    ImageTarget thread = (ImageTarget) ((BaseRenderThread.ThreadCallback) callback).getOwner();
                    MDLog.i("mediaRender", "handleAddTarget !!!");
                    // Type 3 is not an EGL target. It replaces the frame-capture filter, removing
                    // the old one from the listener and destroying it, and stops without touching
                    // the target maps.
                    if (targetType == 3) {
                        FrameCaptureFilter captureFilter = thread.captureFilter;
                        if (captureFilter != null) {
                            thread.listener.removeFilter(captureFilter);
                            thread.captureFilter.destroy();
                        }
                        (thread.captureFilter = new FrameCaptureFilter()).listener = new FrameCaptureListener(thread);
                        RenderListener listener = thread.listener;
                        if (listener != null) {
                            listener.addFilter(thread.captureFilter);
                        }
                        break;
                    }
                    // The subclass's onRemoveTarget runs for this target before it is set up
                    // again, so re-adding a target goes through the removal path first.
                    thread.onRemoveTarget(target);
                    EglCore eglCore = new EglCore();
                    boolean isThreadTarget = target instanceof ImageTarget;
                    Object surface;
                    // For a child ImageTarget, drawing goes to its input surface. When that
                    // surface is null, the add aborts, and processListener hears error 7001 only
                    // if cameraCallback is set.
                    if (isThreadTarget) {
                        ImageTarget targetThread = (ImageTarget) target;
                        surface = targetThread.getInputSurface();
                        if (surface == null) {
                            MDLog.e("mediaRender", "Get TargetRenderThread input surface is null");
                            CameraCallback cameraCallback = thread.cameraCallback;
                            if (cameraCallback != null) {
                                ((CameraMediaSource.RenderThreadCallback) cameraCallback)
                                        .onError(thread.renderId, 1, "Get target input surfae is null !");
                                ProcessListener processListener = thread.processListener;
                                if (processListener != null) {
                                    processListener.onError(7001, "Get target input surfae is null !");
                                }
                            }
                            break;
                        }
                        // The child is recorded before EGL setup, which is why the failure path
                        // below removes it again.
                        thread.childTargets.add(targetThread);
                    } else {
                        surface = target;
                    }
                    try {
                        // Type 1 gets a window surface through initWindow; every other non-capture
                        // type, such as 2, uses initSurface.
                        if (targetType == 1) {
                            eglCore.initWindow(thread.sharedEgl != null ? thread.sharedEgl.eglContext : context, surface);
                        } else {
                            eglCore.initSurface(thread.sharedEgl != null ? thread.sharedEgl.eglContext : context, surface);
                        }
                    } catch (Exception e) {
                        MDLog.e("mediaRender", "Create egl devices failed ! Add Target failed !");
                        MDLog.printErrStackTrace("mediaRender", e);
                        if (isThreadTarget) {
                            // Undoes the childTargets add above. The error goes to cameraCallback
                            // and, separately, to processListener with 7001 and the exception
                            // text.
                            thread.childTargets.remove(target);
                        }
                        CameraCallback cameraCallback = thread.cameraCallback;
                        if (cameraCallback != null) {
                            ((CameraMediaSource.RenderThreadCallback) cameraCallback)
                                    .onError(thread.renderId, 1, "Create target Egl device has exception !");
                        }
                        ProcessListener processListener = thread.processListener;
                        if (processListener != null) {
                            processListener.onError(7001, "Create target Egl device has exception !" + e.toString());
                        }
                        break;
                    }
                    // Reached only when EGL setup succeeded, so eglTargets holds initialized
                    // cores.
                    thread.eglTargets.put(target, eglCore);
                    // With withFilter, a ScreenOutputFilter draws into the new EGL core. Storing
                    // it in targetFilters lets MSG_START_RENDER re-add it and MSG_CLEAR_TARGET
                    // destroy it.
                    if (withFilter) {
                        ScreenOutputFilter outputFilter = new ScreenOutputFilter();
                        outputFilter.bindTarget(eglCore, thread.sharedEgl);
                        RenderListener listener = thread.listener;
                        if (listener != null) {
                            listener.addFilter(outputFilter);
                        }
                        thread.targetFilters.put(target, outputFilter);
                    }
                }
                break;
            }
            case MSG_REMOVE_TARGET: {
                if (callback != null) {
                    Object obj = msg.obj;
                    if (obj == null) {
                        MDLog.e("mediaRender", "Invalid parameter, remove target failed !");
                        break;
                    }
                    ((BaseRenderThread.ThreadCallback) callback).getOwner().onRemoveTarget(obj);
                }
                break;
            }
            // onPause is the only work here; MSG_START_RENDER is where this handler sets paused
            // back to false.
            case MSG_PAUSE:
                if (callback != null) {
                    ((BaseRenderThread.ThreadCallback) callback).getOwner().onPause();
                }
                break;
            case MSG_POSTMESSAGE:
                if (callback != null) {
                    ((BaseRenderThread.ThreadCallback) callback).getOwner().onMessage((Message) msg.obj);
                }
                break;
            case MSG_DETECT_DELIVERY: {
                if (callback != null) {
                    Object obj = msg.obj;
                    if (obj == null) {
                        break;
                    }
                    ImageTarget thread = (ImageTarget) ((BaseRenderThread.ThreadCallback) callback).getOwner();
                    FaceDetectResult result = (FaceDetectResult) obj;
                    // Each child target gets the same result on its own handler, so a result
                    // reaches the whole tree of targets. This thread then keeps the result at the
                    // tail of detectResults.
                    Iterator<ImageTarget> iterator = thread.childTargets.iterator();
                    while (iterator.hasNext()) {
                        BaseRenderThread child = iterator.next();
                        Handler childHandler = child.handler;
                        childHandler.sendMessage(childHandler.obtainMessage(MSG_DETECT_DELIVERY, result));
                    }
                    thread.detectResults.addLast(result);
                }
                break;
            }
            case MSG_EGL_READY:
                if (callback != null) {
                    ((BaseRenderThread.ThreadCallback) callback).getOwner().onEglReady();
                }
                break;
            case MSG_START_RENDER: {
                if (callback != null) {
                    ImageTarget thread = (ImageTarget) ((BaseRenderThread.ThreadCallback) callback).getOwner();
                    MDLog.i("mediaRender", "handleStartRender !!!");
                    // Unpausing re-adds every stored target filter and the capture filter to the
                    // current listener, which may have just changed through MSG_TARGET_CHANGED.
                    thread.paused = false;
                    for (BaseFilter filter : thread.targetFilters.values()) {
                        RenderListener listener = thread.listener;
                        if (listener != null) {
                            listener.addFilter(filter);
                        }
                    }
                    FrameCaptureFilter captureFilter = thread.captureFilter;
                    if (captureFilter != null) {
                        thread.listener.addFilter(captureFilter);
                    }
                }
                break;
            }
            case MSG_STOP_PREVIEW:
                // Does the same teardown as calling BaseRenderThread.stopPreview directly, but on
                // the render thread and in queue order.
                if (callback != null) {
                    ((BaseRenderThread.ThreadCallback) callback).getOwner().stopPreview();
                }
                break;
            case MSG_CLEAR_TARGET: {
                if (callback != null) {
                    ImageTarget thread = (ImageTarget) ((BaseRenderThread.ThreadCallback) callback).getOwner();
                    MDLog.i("mediaRender", "Handle clear all target !");
                    // EGL cores are released first, then the capture and target filters are
                    // removed from the listener and destroyed, then each child target is
                    // destroyed. All three collections end empty.
                    for (EglCore eglCore : thread.eglTargets.values()) {
                        if (eglCore != null) {
                            eglCore.release();
                        }
                    }
                    FrameCaptureFilter captureFilter = thread.captureFilter;
                    if (captureFilter != null) {
                        thread.listener.removeFilter(captureFilter);
                        thread.captureFilter.destroy();
                        thread.captureFilter = null;
                    }
                    thread.eglTargets.clear();
                    for (BaseFilter filter : thread.targetFilters.values()) {
                        thread.listener.removeFilter(filter);
                        filter.destroy();
                    }
                    thread.targetFilters.clear();
                    for (ImageTarget child : thread.childTargets) {
                        child.destroyTarget();
                    }
                    thread.childTargets.clear();
                }
                break;
            }
            case MSG_ON_CREATE:
                // MSG_ON_CREATE is queued by PreviewRenderThread's constructor right after
                // MSG_START, so onCreate follows onStart.
                if (callback != null) {
                    ((BaseRenderThread.ThreadCallback) callback).getOwner().onCreate();
                }
                break;
            case MSG_RENDER_SIZE:
                if (callback != null) {
                    ((BaseRenderThread.ThreadCallback) callback).getOwner().onRenderSize((Size2) msg.obj);
                }
                break;
            case MSG_UPDATE_SCREEN_SIZE: {
                if (callback != null) {
                    BaseRenderThread owner = ((BaseRenderThread.ThreadCallback) callback).getOwner();
                    Object obj = msg.obj;
                    ImageTarget thread = (ImageTarget) owner;
                    MDLog.i("mediaRender", "handleUpdateScreenRenderSize !!!");
                    // obj is either a TargetSize, which resizes that one target's filter if it has
                    // one, or a bare Size2, which resizes the capture filter. Any other type
                    // throws on the cast.
                    if (obj instanceof TargetSize) {
                        TargetSize targetSize = (TargetSize) obj;
                        Size2 size = targetSize.size;
                        SizedRenderer targetRenderer = thread.targetFilters.get(targetSize.target);
                        if (targetRenderer != null) {
                            MDLog.i("mediaRender", "input render filterSize  = " + size.width);
                            targetRenderer.setRenderSize(size.width, size.height);
                        }
                        break;
                    }
                    Size2 screenSize = (Size2) obj;
                    SizedRenderer captureRenderer = thread.captureFilter;
                    if (captureRenderer != null) {
                        captureRenderer.setRenderSize(screenSize.width, screenSize.height);
                    }
                }
                break;
            }
            case MSG_TARGET_CHANGED:
                if (callback != null) {
                    ((BaseRenderThread.ThreadCallback) callback).getOwner().onTargetChanged();
                }
                break;
            case MSG_UPDATE_FILTER: {
                if (callback != null) {
                    BaseRenderThread owner = ((BaseRenderThread.ThreadCallback) callback).getOwner();
                    BaseFilter filter = (BaseFilter) msg.obj;
                    ImageTarget thread = (ImageTarget) owner;
                    if (filter != null) {
                        RenderListener listener = thread.listener;
                        if (listener != null) {
                            TextureOutput endFilter = listener.endFilter;
                            // Passing the current end filter again changes nothing.
                            if (endFilter != filter) {
                                // Before the listener has a source, the filter is only stored.
                                // Once a source exists, the old end filter is detached and pooled,
                                // and the source is rewired to feed the new one.
                                if (listener.source == null) {
                                    listener.endFilter = filter;
                                } else {
                                    if (endFilter != null) {
                                        endFilter.clearTarget();
                                        // The replaced end filter is detached from its targets and
                                        // handed to filterPool, not destroyed here.
                                        listener.filterPool.add(listener.endFilter);
                                    }
                                    listener.endFilter = filter;
                                    // The source's targets are cleared before the new end filter
                                    // is added, so the source feeds only that filter, which is
                                    // then passed to attachFilter.
                                    listener.source.clearTarget();
                                    listener.source.addTarget(listener.endFilter);
                                    listener.attachFilter(listener.endFilter);
                                }
                            }
                            MDLog.i("mediaRender", "handle update filter !!!");
                        }
                    }
                }
                break;
            }
            case MSG_CLEAR_FACE_DATA: {
                if (callback != null) {
                    ImageTarget thread = (ImageTarget) ((BaseRenderThread.ThreadCallback) callback).getOwner();
                    // Drops the oldest queued face result, pairing with the addLast in
                    // MSG_DETECT_DELIVERY. For example, deliveries A then B followed by one clear
                    // leave only B; an empty queue is left alone.
                    if (thread.detectResults.size() > 0) {
                        thread.detectResults.pollFirst();
                    }
                }
                break;
            }
            case MSG_START:
                if (callback != null) {
                    ((BaseRenderThread.ThreadCallback) callback).getOwner().onStart();
                }
                break;
            case MSG_UPDATE_ENDPOINT_FILTER: {
                if (callback != null) {
                    Object obj = msg.obj;
                    if (obj == null) {
                        break;
                    }
                    // obj is {target, Integer type, filter}; nothing changes unless both target
                    // and filter are non-null.
                    Object[] params = (Object[]) obj;
                    Object target = params[0];
                    int targetType = (Integer) params[1];
                    BaseFilter filter = (BaseFilter) params[2];
                    ImageTarget thread = (ImageTarget) ((BaseRenderThread.ThreadCallback) callback).getOwner();
                    MDLog.i("mediaRender", "handle update end point filter !!!");
                    if (target != null && filter != null) {
                        // Nothing changes if either map is null.
                        Map<Object, BaseFilter> targetFilters = thread.targetFilters;
                        if (targetFilters != null && thread.eglTargets != null) {
                            // The target's previous filter is taken out of the listener and
                            // destroyed before the new one is bound.
                            BaseFilter oldFilter = targetFilters.get(target);
                            if (oldFilter != null) {
                                RenderListener listener = thread.listener;
                                if (listener != null) {
                                    listener.removeFilter(oldFilter);
                                }
                                oldFilter.destroy();
                            }
                            // An existing EGL core for the target is reused. A core is created
                            // only for a target not yet in eglTargets, with type 1 meaning a
                            // window surface as in MSG_ADD_TARGET.
                            EglCore eglCore = thread.eglTargets.get(target);
                            if (eglCore == null) {
                                eglCore = new EglCore();
                                boolean isThreadTarget = target instanceof ImageTarget;
                                Object surface;
                                if (isThreadTarget) {
                                    surface = ((ImageTarget) target).getInputSurface();
                                } else {
                                    surface = target;
                                }
                                try {
                                    if (targetType == 1) {
                                        eglCore.initWindow(thread.sharedEgl != null ? thread.sharedEgl.eglContext : context, surface);
                                    } else {
                                        eglCore.initSurface(thread.sharedEgl != null ? thread.sharedEgl.eglContext : context, surface);
                                    }
                                } catch (Exception e) {
                                    MDLog.e("mediaRender", "Create egl devices failed ! Add Target failed !");
                                    MDLog.printErrStackTrace("mediaRender", e);
                                    if (isThreadTarget) {
                                        thread.childTargets.remove(target);
                                    }
                                    CameraCallback cameraCallback = thread.cameraCallback;
                                    // This failure is reported through cameraCallback only, and
                                    // the case stops before the new filter is stored.
                                    if (cameraCallback != null) {
                                        ((CameraMediaSource.RenderThreadCallback) cameraCallback)
                                                .onError(thread.renderId, 1, "Create target Egl device has exception !");
                                    }
                                    break;
                                }
                            }
                            // Only TargetOutputFilter instances are bound to the EGL core; other
                            // filters are still added to the listener and stored.
                            if (filter instanceof TargetOutputFilter) {
                                ((TargetOutputFilter) filter).bindTarget(eglCore, thread.sharedEgl);
                            }
                            RenderListener listener = thread.listener;
                            if (listener != null) {
                                listener.addFilter(filter);
                            }
                            // Both maps are written together, so a later MSG_CLEAR_TARGET releases
                            // the core and destroys the filter.
                            thread.targetFilters.put(target, filter);
                            thread.eglTargets.put(target, eglCore);
                        }
                    }
                }
                break;
            }
            case MSG_START_PREVIEW: {
                if (callback != null) {
                    CameraCallback cameraCallback = ((BaseRenderThread.ThreadCallback) callback).getOwner().cameraCallback;
                    if (cameraCallback != null) {
                        CameraMediaSource source = ((CameraMediaSource.RenderThreadCallback) cameraCallback).getOwner();
                        // Preview start is handed to TaskExecutor as a StartPreviewTask for the
                        // camera source rather than done inline.
                        TaskExecutor.execute(2, new StartPreviewTask(source));
                    }
                }
                break;
            }
            case MSG_START_SESSION: {
                if (callback != null) {
                    CameraCallback cameraCallback = ((BaseRenderThread.ThreadCallback) callback).getOwner().cameraCallback;
                    // startSession runs directly on this thread, unlike the preview start above.
                    if (cameraCallback != null) {
                        ((CameraMediaSource.RenderThreadCallback) cameraCallback).getOwner().startSession();
                    }
                }
                break;
            }
            case MSG_DESTROY:
                if (callback != null) {
                    ((BaseRenderThread.ThreadCallback) callback).getOwner().onDestroy();
                }
                break;
            case MSG_RELEASE:
                if (callback != null) {
                    ((BaseRenderThread.ThreadCallback) callback).getOwner().onRelease();
                }
                break;
            case MSG_ADD_FILTER_TO_DESTORY: {
                if (callback != null) {
                    BaseRenderThread owner = ((BaseRenderThread.ThreadCallback) callback).getOwner();
                    // The filter goes into the listener's filterPool, the same pool that
                    // MSG_UPDATE_FILTER puts replaced end filters into. Nothing happens without a
                    // listener or pool.
                    BaseFilter filter = (BaseFilter) msg.obj;
                    ImageTarget thread = (ImageTarget) owner;
                    if (filter != null) {
                        RenderListener listener = thread.listener;
                        if (listener != null) {
                            FilterPool filterPool = listener.filterPool;
                            if (filterPool != null) {
                                filterPool.add(filter);
                            }
                            MDLog.i("mediaRender", "handle add filter to destory " + filter.toString());
                        }
                    }
                }
                break;
            }
            case MSG_ADD_CAMERA_TARGET: {
                if (callback != null) {
                    Object obj = msg.obj;
                    // obj is the preview target; a null one is ignored.
                    if (obj == null) {
                        break;
                    }
                    CameraCallback cameraCallback = ((BaseRenderThread.ThreadCallback) callback).getOwner().cameraCallback;
                    if (cameraCallback != null) {
                        // Runs only when the source has a render thread and a camera controller
                        // and is not yet previewing, so a second request during preview is
                        // ignored.
                        CameraMediaSource source = ((CameraMediaSource.RenderThreadCallback) cameraCallback).getOwner();
                        if (source.renderThread != null) {
                            boolean previewing = source.previewing;
                            if (!previewing && source.cameraController != null && !previewing) {
                                // The source is prepared first. A SourceFilter is then built from
                                // the render thread's option and mode and installed as the
                                // endpoint filter for this target with type 2, which takes the
                                // initSurface path.
                                source.previewTarget = obj;
                                source.preparePreview();
                                RenderThread renderThread = source.renderThread;
                                (renderThread.sourceFilter = new SourceFilter()).setSourceOption(renderThread.sourceOption);
                                renderThread.sourceFilter.setSourceMode(renderThread.sourceMode);
                                renderThread.updateEndPointFilter(obj, 2, renderThread.sourceFilter);
                                CameraConfig config = source.config;
                                source.renderThread.updateScreenRenderSize(obj, new Size2(config.targetWidth, config.targetHeight));
                                // startRender, setRenderSize and updateFilter only queue messages
                                // on source.renderThread's handler, so their effects may not be in
                                // place when the camera preview starts below.
                                source.renderThread.startRender();
                                config = source.config;
                                source.renderThread.setRenderSize(new Size2(config.videoWidth, config.videoHeight));
                                Size2 cameraSize = source.cameraController.getCamera().getPreviewSize();
                                // Camera fps, camera preview size and video size are recorded in
                                // DataRecorder's info object.
                                DataRecorder.getInstance().getRecoderDataDotInfo().setCameraSourceFps(source.cameraController.getCamera().getFps());
                                DataRecorder.getInstance().getRecoderDataDotInfo().setCameraSizeWidth(cameraSize.width);
                                DataRecorder.getInstance().getRecoderDataDotInfo().setCameraSizeHeight(cameraSize.height);
                                DataRecorder.getInstance().getRecoderDataDotInfo().setCameraPreviewVideoWidth(source.config.videoWidth);
                                DataRecorder.getInstance().getRecoderDataDotInfo().setCameraPreviewVideoHeight(source.config.videoHeight);
                                source.renderThread.setRotation(source.cameraController.getCamera().getRotation());
                                source.renderThread.setMirrored(source.cameraController.getCamera().isMirrored());
                                BaseFilter filter = source.filter;
                                if (filter != null) {
                                    source.renderThread.updateFilter(filter);
                                }
                                config = source.config;
                                // previewPixels is the video area; for example, 1280 by 720 gives
                                // 921600.
                                source.previewPixels = config.videoWidth * config.videoHeight;
                                boolean started;
                                try {
                                    // A false return and an exception are treated alike: the
                                    // source gets error -303 and previewing stays false, while the
                                    // messages queued above stay queued.
                                    started = source.cameraController.getCamera().startPreview(source.previewSurface, source.previewCallback);
                                } catch (Exception e) {
                                    MDLog.e("media", "The camera startPreview failed !!!" + e.getMessage());
                                    started = false;
                                }
                                if (!started) {
                                    source.notifyError(null, -303, 0);
                                    MDLog.e("media", "The camera startPreview failed !!!");
                                    break;
                                }
                                // Audio capture starts only when recordOptions does not disable
                                // it. The recorder is prepared with 16 as its second argument and
                                // gets its AudioDataCallback listener after it starts.
                                if (!source.recordOptions.audioDisabled) {
                                    config = source.config;
                                    int sampleRate = config.audioSampleRate;
                                    int channels = config.audioChannels;
                                    int format = config.audioFormat;
                                    (source.audioRecorder = new AudioRecorder()).prepare(sampleRate, 16, channels, format);
                                    source.audioRecorder.start();
                                    AudioRecorder audioRecorder = source.audioRecorder;
                                    if (audioRecorder != null) {
                                        audioRecorder.listener = new AudioDataCallback(source);
                                    }
                                }
                                // previewing is set only after the camera preview has started, and
                                // stopPreview checks this flag before tearing anything down.
                                source.previewing = true;
                                // With AR enabled, the session and mode are published under
                                // sessionLock and code 8 is posted. PreviewRenderThread.onMessage
                                // handles that value by copying them into the AR filter.
                                // stopRender is then called after the earlier startRender.
                                if (source.arEnabled) {
                                    RenderThread arThread = source.renderThread;
                                    Session session = source.arSession;
                                    int arMode = source.arMode;
                                    synchronized (arThread.sessionLock) {
                                        arThread.arSession = session;
                                        arThread.arMode = arMode;
                                    }
                                    arThread.postSimpleMessage(8);
                                    source.renderThread.stopRender();
                                }
                            }
                        }
                    }
                }
                break;
            }
            default:
                break;
        }
    }

    /**
     * BaseRenderThread.ThreadCallback implements this to expose the owning thread.
     */
    public interface HandlerCallback {
    }
}
