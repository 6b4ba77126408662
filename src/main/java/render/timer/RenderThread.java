/*
 * Drives a preview render thread. Frames from feedFrame go to the preview renderer's frame input
 * and are drawn at once or, when scheduled is set, through a Timer paced by frameIntervalMs,
 * startTime and frameDeadline; onPause and onResume shift these past paused time. onMessage
 * handles control requests (camera reset to a new picture size, EXIF processing, text overlay
 * placement, render target and view source swaps, and per-target filters with their own EGL
 * surfaces), then forwards each message to the listener. onInit builds the EGL context from the
 * static eglContext, onCreate builds the renderers, and onDestroy releases them.
 */
package render.timer;

import android.graphics.SurfaceTexture;
import android.opengl.EGLContext;
import android.os.Message;

import com.galravan.mdlog.MDLog;
import com.google.ar.core.Session;

import camera.config.CameraConfig;
import app.media.camera.config.CameraParams;
import app.media.camera.config.Size2;
import app.camera.Camera2;
import app.kit.media.egl.EglCore;
import app.media.camera.CameraMediaSource;
import app.media.camera.CameraMediaSource.CameraCallbackImpl;
import app.media.camera.CameraMediaSource.RenderCallbackImpl;
import face.process.CameraController;
import face.process.DisplayLayout;
import face.process.ExifReader;
import app.media.engine.filter.NodeFilter;
import app.media.engine.filter.PreviewView;
import app.media.engine.filter.RenderFilter;
import app.media.engine.overlay.OverlayState;
import app.media.engine.process.MediaProcessor.Listener;
import camera.render.ImageTarget;
import camera.render.PreviewRenderThread;
import camera.render.RenderCallback;
import camera.render.Stoppable;
import app.media.camera.renderer.ImageRenderer;
import app.media.camera.renderer.PreviewRenderer;
import app.media.camera.renderer.RenderListener;
import app.stats.FrameInfo;
import app.media.engine.source.SizeListener;
import app.media.engine.source.SourceConfig;
import app.media.SurfaceSource;
import q.a.a.g.PlayerListener;
import imaging.gpu.base.input.FrameSource;

import java.util.Timer;

public class RenderThread extends PreviewRenderThread{

    public Object frameLock = new Object();
    public Object renderLock = new Object();

    /**
     * Static, so one value is shared by every instance: onInit passes it to createContext as the
     * context to share, and onDestroy of any instance sets it back to null.
     */
    public static EGLContext eglContext;

    public Session arSession = null;
    public int sessionState = 0;

    public PreviewRenderer previewRenderer;
    public ImageRenderer imageRenderer;
    public RenderFilter currentFilter;
    public Stoppable renderTarget = null;

    /**
     * When true, feedFrame and onStart draw through the timer path instead of drawing directly on
     * each frame.
     */
    public boolean scheduled = false;
    /**
     * Spacing between paced draws in milliseconds; 40 ms gives 25 draws per second.
     */
    public int frameIntervalMs = 40;

    public Timer timer = null;

    /**
     * Set once feedFrame has queued or run a draw in scheduled mode. While true, further frames
     * only refresh the frame input, and onStart creates the timer only when it is true.
     */
    public boolean pendingSchedule = false;

    /**
     * Must be a RenderCallbackImpl, since onMessage casts it to one to reach the owning
     * CameraMediaSource; when null, camera messages are dropped.
     */
    public RenderCallback resetListener = null;

    /**
     * Pacing clock for scheduled mode, in wall-clock milliseconds: startTime stays zero until the
     * first onStart, frameDeadline is when the next draw is due, and pauseStart is when the last
     * pause began.
     */
    public long startTime = 0;
    public long frameDeadline = 0;
    public long pauseStart = 0;

    public PreviewView view = null;
    /**
     * Copied to the preview renderer only when onCreate builds it, so later changes do not reach
     * an existing renderer.
     */
    public int orientation = 0;



    public RenderThread(String name) {
        super(name);
    }

    /**
     * Stores the config and pushes it to the view at once if one is attached; with no view it is
     * only stored.
     */
    public void setConfig(SourceConfig config) {
        this.config = config;
           if (view != null) {
               view.setSourceConfig( config);
           }
    }

    public SourceConfig config;
    public SurfaceSource surface;

    /**
     * The frame is handed to the renderer's input before any draw starts, so the draw sees it. A
     * null frame or a missing preview renderer is ignored entirely.
     */
    public void feedFrame(final byte[] frame, int format) {

        if (previewRenderer != null && frame != null) {
            if (previewRenderer.frameInput != null) {
                previewRenderer.frameInput.putFrame(frame, format);
            }

            // In scheduled mode only the first frame triggers a draw, through the timer if one
            // exists and inline otherwise; unscheduled mode draws every frame on the calling
            // thread.
            if (scheduled) {
                if (!pendingSchedule) {
                    if (timer != null) {
                        timer.schedule(new RenderTimerTask(this), 0);
                    } else {
                        drawFrame();
                    }
                    pendingSchedule = true;
                }
            } else {
                drawFrame();
            }
        }
    }

    @Override
    public void onInit() {
        // Builds the EGL core only once per thread and makes it current here, so the GL work that
        // follows runs on this thread with this context.
        if (eglCore == null) {
            eglCore = new EglCore();
            eglCore.createContext(eglContext);
            eglCore.makeCurrent();
        }
    }

    @Override
    public void onMessage(Message msg) {
        // The base class handles the message first; the cases below add the camera, overlay,
        // target and view handling.
        super.onMessage(msg);

        switch (msg.what) {
            // Camera callback messages arrive wrapped: the real message sits in obj, and its what
            // selects the action.
            case 16: {
                Message camMsg = (Message) msg.obj;
                if (resetListener == null) {
                    break;
                }

                RenderCallbackImpl callback1 = (RenderCallbackImpl) resetListener;
                switch (camMsg.what) {
                    case 1: {
                        // params holds the new picture size at index 0 and the FrameInfo at index
                        // 1; nothing is done without a size.
                        Object [] params = (Object [])camMsg.obj;

                        if (params != null && params[0] != null) {

                            CameraMediaSource source = callback1.owner;
                            Size2 pictureSize = (Size2) params[0];
                            FrameInfo frame = (FrameInfo) params[1];
                            int targetWidth = pictureSize.width;
                            int targetHeight = pictureSize.height;
                            MDLog.d("media", "targetWidth = " + targetWidth + " targetHeight = " + targetHeight);
                            long resetStart = System.currentTimeMillis();
                            // The target size is written to both the config and the params before
                            // the reset, so the camera reset and the pipeline sizes below see the
                            // new values.
                            CameraConfig cameraConfig = source.cameraConfig;
                            cameraConfig.targetWidth = targetWidth;
                            cameraConfig.targetHeight = targetHeight;
                            CameraParams cameraParams = source.cameraParams;
                            cameraParams.targetSize = pictureSize;
                            CameraController controller = source.cameraController;
                            int cameraId = source.cameraId;
                            MDLog.i("Camera", "CameraMediaSourceManager resetCamera !!!");
                            Camera2 camera = controller.camera;
                            // The camera is reset and restarted on the texture it used before;
                            // with no camera this step is skipped and only the render side is
                            // rebuilt.
                            if (camera != null) {
                                camera.reset(cameraId, cameraParams);
                                controller.camera.startPreview(controller.previewTexture);
                            }
                            MDLog.d("media", "Reset camera cost time "
                                    + (System.currentTimeMillis() - resetStart) + " ms");
                            long previewStart = System.currentTimeMillis();
                            // The pipeline reads camera input at the preview size and outputs at
                            // the target size, e.g. a 1280×720 preview into a 1920×1080 target.
                            source.prepareRender();
                            source.renderPipeline.setInputSize(source.inputMode,
                                    new Size2(source.cameraConfig.previewWidth, source.cameraConfig.previewHeight));
                            source.renderPipeline.setOutputSize(
                                    new Size2(source.cameraConfig.targetWidth, source.cameraConfig.targetHeight));
                            SizeListener sizeListener = source.sizeListener;
                            if (sizeListener != null) {
                                sizeListener.onSizeChanged(source.viewWidth, source.viewHeight);
                            }
                            CameraConfig currentConfig = source.cameraConfig;
                            int width = currentConfig.targetWidth;
                            int height = currentConfig.targetHeight;
                            // Pixel count of the target, e.g. 1920×1080 gives 2073600.
                            source.pixelCount = width * height;
                            DisplayLayout layout = source.displayLayout;
                            if (layout != null) {
                                // A rotation of 0 uses the camera's own orientation; any other
                                // value is mapped to 270 minus it, so 90 gives 180 and 270 gives
                                // 0.
                                int rotation = currentConfig.rotation;
                                layout.update(width, height,
                                        rotation == 0 ? source.cameraController.getCameraInfo().getOrientation() : 270 - rotation,
                                        source.cameraController.getCameraInfo().getOrientation(),
                                        source.cameraController.getCameraInfo().isFront(), 17);
                            }
                            CameraController previewController = source.cameraController;
                            SurfaceTexture texture = source.surfaceTexture;
                            Camera2 previewCamera = previewController.camera;
                            boolean started;
                            // Preview restarts on the source's current texture, which is also
                            // stored on the controller, so a later reset restarts on the same one.
                            if (previewCamera != null) {
                                previewController.previewTexture = texture;
                                started = previewCamera.startPreview(texture);
                            } else {
                                started = false;
                            }
                            // A failed or impossible start reports error -303 and leaves the frame
                            // queue and frameInfo untouched.
                            if (!started) {
                                source.notifyError(null, -303, 0);
                                break;
                            }
                            MDLog.d("media", "StartPreview  camera cost "
                                    + (System.currentTimeMillis() - previewStart) + " ms");
                            // Frames queued under the old size are dropped before the new
                            // FrameInfo is recorded.
                            if (source.renderPipeline != null) {
                                source.frameQueue.clear();
                            }
                            source.frameInfo = frame;

                        }
                        break;
                    }
                    case 2: {

                        // When EXIF is required, status 0x11 processes directly; any other status
                        // processes only if no EXIF was obtained yet and bit 16 is set, e.g. 0x10
                        // with gotExif false. Without the requirement, bit 16 alone decides.
                        if (callback1.owner.exifReader.needExif) {

                            ExifReader reader = callback1.owner.exifReader;
                            if (reader.status == 0x11) {
                                reader.process();
                            } else {
                                MDLog.d("media", "[status=" + reader.status + "][needExif=" + reader.needExif
                                        + "][gotExif=" + reader.gotExif + "]");
                                if (!reader.gotExif && (reader.status & 16) != 0) {
                                    reader.process();
                                }
                            }
                        } else {
                            if ((callback1.owner.exifReader.status & 16) != 0) {
                                callback1.owner.exifReader.process();
                            } else {
                                MDLog.d("media", "Status error, Do not have bitmap info [status="
                                        + callback1.owner.exifReader.status + "]");
                            }
                        }

                        break;
                    }
                    default:
                        break;
                }
                break;
            }
            // Places a text overlay on the view from seven args: text, type, x, y, width, height
            // and the enabled flag. A null obj returns early, which also skips the listener
            // forward below.
            case 17: {
                Object obj = msg.obj;
                if (obj == null) {
                    return;
                }

                Object[] args = (Object[]) obj;
                String text = (String) args[0];
                int type = (Integer) args[1];
                int x = (Integer) args[2];
                int y = (Integer) args[3];
                int width = (Integer) args[4];
                int height = (Integer) args[5];
                boolean enabled = (Boolean) args[6];
                // The overlay is ignored unless the view has overlay state and a nonzero size and
                // the text is nonempty.
                if (view != null && view.overlayState != null && view.getWidth() > 0 && view.getHeight() > 0
                        && text != null && text.length() > 0) {
                    view.overlayText = text;
                    view.overlayType = type;
                    // Position is clamped into the view. A width or height of 0, or one that runs
                    // past the edge, is replaced by the space left: with a 1080-wide view, x=1000
                    // and width=200, the width becomes 80.
                    view.overlayX = Math.min(Math.max(x, 0), view.getWidth());
                    view.overlayY = Math.min(Math.max(y, 0), view.getHeight());
                    int clampedWidth = Math.min(Math.max(width, 0), view.getWidth());
                    int clampedHeight = Math.min(Math.max(height, 0), view.getHeight());
                    view.overlayWidth = clampedWidth + view.overlayX > view.getWidth() || clampedWidth == 0
                            ? view.getWidth() - view.overlayX : clampedWidth;
                    view.overlayHeight = clampedHeight + view.overlayY > view.getHeight() || clampedHeight == 0
                            ? view.getHeight() - view.overlayY : clampedHeight;
                    OverlayState state = view.overlayState;
                    // Every accepted update flags the overlay state as changed and applies the
                    // enabled flag from the args.
                    state.dirty = true;
                    state.enabled = enabled;
                }
                break;
            }
            case 18: {
                // A null target is ignored and the previous one kept; otherwise it is stored and
                // also given to the current filter, so both point at the same target.
                Stoppable target = (Stoppable) msg.obj;
                if (target != null) {
                    renderTarget = target;

                    if (currentFilter != null) {
                        currentFilter.renderTarget = renderTarget;
                    }
                }
                break;
            }
            case 19: {
                Object obj = msg.obj;

                // The type of obj chooses the update: a SourceConfig or SurfaceSource is set on
                // the view, the Integer 1 clears the config and 0 clears the surface. Other
                // values, or a missing view, do nothing.
                if (obj == null) {
                    break;
                }

                if (view != null) {
                    if (obj != null) {
                        if (obj instanceof SourceConfig) {
                            view.setSourceConfig( (SourceConfig)obj);
                        } else if (obj instanceof SurfaceSource) {
                            view.setSurfaceSource((SurfaceSource)obj);
                        }else if (obj instanceof Integer) {
                            Integer index = (Integer)obj;
                            if (index == 1) { view.setSourceConfig(null); } else if (index == 0) { view.setSurfaceSource(null); }
                        }
                    }
                }

                break;
            }

            // here add target
            case 20: {

                // A null target returns early and skips the listener forward. Otherwise a fresh
                // filter is built with the current render target and becomes currentFilter even if
                // the EGL setup below fails.
                Object target = msg.obj;
                if (target == null) {
                    return;
                }
                currentFilter = new RenderFilter();
                currentFilter.renderTarget = renderTarget;
                if (target != null) {
                    // Each target keeps one filter and one EGL core in the two maps. A filter
                    // already registered for the target is removed from the preview renderer and
                    // destroyed before its replacement is added.
                    if (targetFilters != null && targetEglCores != null) {
                        final PlayerListener old = targetFilters.get(target);
                        if (old != null) {
                            RenderListener dispatcher = previewRenderer;
                            if (dispatcher != null) {
                                dispatcher.removeFilter(old);
                            }
                            old.destroy();
                        }

                        // The EGL core is reused for a known target. A new one shares this
                        // thread's context, and a RenderThread target gets no window surface.
                        EglCore core = targetEglCores.get(target);
                        if (core == null) {
                            core = new EglCore();

                            try {
                                core.createSurface((eglCore == null) ? null : eglCore.eglContext, (target instanceof  RenderThread) ? null : target);
                            } catch (Exception e) {
                                MDLog.e("mediaRender", "Create egl devices failed ! Add Target failed !");
                                MDLog.printErrStackTrace("mediaRender", e);

                                if (target instanceof ImageTarget) {
                                    targets.remove(1);
                                }

                                if (cameraCallback != null) {
                                    CameraMediaSource.postError(((CameraCallbackImpl) cameraCallback).owner, null, 305, 0);
                                }

                                break;
                            }
                        }

                        if (currentFilter instanceof NodeFilter) {
                            ((NodeFilter)currentFilter).bindEgl(core, eglCore);
                        }

                        // The filter is wired into the frame source only when the preview renderer
                        // has one; it is registered in the maps either way.
                        if (previewRenderer != null) {
                            RenderFilter filter = currentFilter;
                            FrameSource source = previewRenderer.frameSource;
                            if (source != null) {
                                previewRenderer.targetFilter = filter;
                                source.addTarget(filter);
                            }
                        }

                        targetFilters.put(target, currentFilter);
                        targetEglCores.put(target, core);
                    }
                }
                break;
            }
            default:
                break;
        }

        // Every message that reaches here, including unhandled codes, is forwarded to the listener
        // after local handling.
        if (listener != null) {
            ((Listener)listener).onRenderMessage(msg);
        }

    }

    @Override
    public void onDestroy() {

        // The timer is cancelled first so no queued task calls drawFrame while the thread is torn
        // down.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }

        if (listener != null) {
            // The listener gets a stop notice with code 265 before the base class tears down.
            Message stop = new Message();
            stop.what = 265;

            ((Listener)listener).onRenderMessage(stop);
        }

        super.onDestroy();

        // References are dropped after the base teardown; clearing the static eglContext affects
        // every instance.
        resetListener = null;

        currentFilter = null;
        view = null;
        renderTarget = null;
        surface = null;
        eglContext = null;

    }

    @Override
    public void onCreate() {

        // The preview renderer is built once and becomes the active renderer. When
        // useImageRenderer is set, an image renderer is built and replaces it as the active one,
        // while previewRenderer stays set for feedFrame.
        if (previewRenderer == null) {
            previewRenderer = new PreviewRenderer();
            previewRenderer.orientation = orientation;
            renderer = previewRenderer;
        }

        if (useImageRenderer) {
            if (imageRenderer == null) {
                imageRenderer = new ImageRenderer();
                renderer = imageRenderer;
            }
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Stopping cancels the timer only in scheduled mode; onStart builds a new one when
        // pendingSchedule is set.
        if (scheduled) {
            if (timer != null) {
                timer.cancel();
                timer = null;
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Recorded so onResume can shift the pacing clock by the paused time.
        pauseStart = System.currentTimeMillis();
    }

    @Override
    public void onResume() {
        if ( listener != null) {
            ((Listener)listener).owner.resume();
        }

        // Both pacing times move forward by the pause length, so the pause is not counted as
        // overdue frames; a pause from 5000 to 5300 adds 300 to each.
        if (scheduled) {
            long time = System.currentTimeMillis();
            long resumeTime = time - pauseStart;
            startTime += resumeTime;
            frameDeadline += resumeTime;
        }
    }

    @Override
    public void onStart() {
        // The prepare listener is called before any draw is scheduled.
        if (prepareListener != null) {
            prepareListener.prepare();
        }

        if (scheduled) {
            if (pendingSchedule) {
                // The timer is only created once feedFrame has started scheduling; without it, the
                // draw below runs inline.
                if (timer == null) {
                    timer = new Timer();
                }
            }

            long time = 0;

            // On the first start the draw waits one full interval. Later starts advance the
            // deadline by one interval and wait for what is left: with startTime 1000 the first
            // deadline is 1040, the next is 1080, and a call at 1070 waits 10 ms.
            if (startTime == 0) {
                startTime = System.currentTimeMillis();
                time = frameIntervalMs;
                frameDeadline = startTime + frameIntervalMs;
            } else {
                frameDeadline += frameIntervalMs;
                time = (System.currentTimeMillis() - frameDeadline);

                // a late frame is drawn at once, an early one waits until its deadline
                if (time >= 0) {
                    time = 0;
                } else {
                    time = time * -1;
                }
            }

            if (timer != null) {
                // Each start schedules one draw; with no timer it draws at once on this thread.
                timer.schedule(new RenderTimerTask(this), (int) time);
            } else {
                drawFrame();
            }
        }
    }


}
