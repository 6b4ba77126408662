/*
 * Runs a dedicated render thread that owns an EGL context, takes camera frames from a
 * SurfaceTexture and draws them to an app window surface or an offscreen pbuffer, and optionally
 * to an encoder input surface. Calls from other threads set volatile request flags (surface
 * activation, filter switch, codec surface add or remove) while holding mActiviteSyncObject, then
 * wait on it. The loop handles those flags under that lock on each pass and calls notifyAll, so
 * callers resume after their request has run on the GL thread. onFrameAvailable sets
 * mFrameAvailable under mFrameSyncObject, and the loop waits up to 40 ms for it before drawImage
 * renders the frame and updates frame-rate and timing statistics. release stops the loop, and the
 * loop then destroys the renderer, the codec surface and the EGL objects on its own thread.
 */
package tv.danmaku.ijk.media.streamer;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PointF;
import android.graphics.SurfaceTexture;
import android.opengl.GLES20;
import android.view.Surface;

import com.talvetra.mediacore.strinf.VideoQuality;

import app.helper.DialogManager;
import app.vision.face.detect.FaceDetectFilter;
import app.log.Logger;
import app.media.VideoFrame;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.egl.EGLDisplay;
import javax.microedition.khronos.egl.EGLSurface;

import imaging.gl.pipeline.codec.CodecSurfaceManager;
import q.a.a.g.PlayerListener;
import imaging.gl.pipeline.filter.shader.GlShaderSource;

public class ScreenSurface implements SurfaceTexture.OnFrameAvailableListener {

    public static final String TAG = "ScreenSurface";
    public final Lock mThreadSyn = new ReentrantLock();
    /**
     * Measured render frame rate. It keeps this default until the first 21 frames have been timed
     * in the render loop, and mRenderTime below is derived from it as whole milliseconds per
     * frame.
     */
    public int mRenderFRate = 20;
    public int mRenderTime = 30;
    public CodecSurfaceManager mCodecSurfaceManager;
    public Surface mSurface;

    public Surface mMediaCodecSurface;

    public SurfaceTexture mSurfaceTexture;
    /**
     * Set by onFrameAvailable and cleared by the render thread after drawImage; it is read and
     * written under mFrameSyncObject.
     */
    public volatile boolean mFrameAvailable;
    public boolean mReadYUV = true;

    /**
     * renderToDT and renderToCT sum draw times to the window and to the codec surface over
     * renderLoop frames; renderLoop restarts at 1 after reaching 20, so the averages cover a short
     * recent window.
     */
    public long renderToDT = 0l;
    public long renderToCT = 0l;
    public long renderLoop = 0l;
    public long mYUVNum = 0l;

    /**
     * Pbuffer size attributes; eglSetup overwrites indices 1 and 3 with mOutImgW and mOutImgH
     * before each pbuffer is created.
     */
    public int[] mSurfaceAttribs = new int[]{EGL10.EGL_WIDTH, 192, EGL10.EGL_HEIGHT, 320, EGL10.EGL_NONE};

    /**
     * EGL's renderable-type bit for OpenGL ES 2, not declared by EGL10.
     */
    public static final int EGL_OPENGL_ES2_BIT = 4;

    /**
     * Config spec for offscreen pbuffer rendering, used when no window surface has been supplied.
     */
    public int mPbAttribListbAttribList[] = {EGL10.EGL_RED_SIZE, 8,
            EGL10.EGL_GREEN_SIZE, 8,
            EGL10.EGL_BLUE_SIZE, 8,
            EGL10.EGL_SURFACE_TYPE, EGL10.EGL_PBUFFER_BIT,
            EGL10.EGL_RENDERABLE_TYPE, EGL_OPENGL_ES2_BIT,
            EGL10.EGL_NONE};

    /**
     * EGL attribute name for the context client version; attrib_list pairs it with 2 to request an
     * ES 2 context.
     */
    private static final int EGL_CONTEXT_CLIENT_VERSION = 0x3098;
    /**
     * Config spec for window rendering, used when activiteSurface supplies a non-null device.
     */
    public int mAttribList[] = {
            EGL10.EGL_BLUE_SIZE, 8,
            EGL10.EGL_GREEN_SIZE, 8,
            EGL10.EGL_RED_SIZE, 8,
            EGL10.EGL_SURFACE_TYPE, EGL10.EGL_WINDOW_BIT,
            EGL10.EGL_RENDERABLE_TYPE, EGL_OPENGL_ES2_BIT,
            EGL10.EGL_NONE
    };

    public int[] attrib_list = {
            EGL_CONTEXT_CLIENT_VERSION, 2,
            EGL10.EGL_NONE
    };

    /**
     * Both arrays are allocated lazily in eglSetup; mNumConfigs receives the match count from
     * eglChooseConfig.
     */
    public EGLConfig[] mConfigs = null;
    public int[] mNumConfigs = null;

    public VideoQuality mVideoQuality;
    public FrameRateUpdateListener mFrameRateUpdataListener = null;
    public EGL10 mEGL = null;
    public EGLDisplay mEGLDisplay = EGL10.EGL_NO_DISPLAY;
    public EGLContext mEGLContext = EGL10.EGL_NO_CONTEXT;
    public EGLSurface mEGLSurface = EGL10.EGL_NO_SURFACE;
    public EGLSurface mEGLDumpSurface = EGL10.EGL_NO_SURFACE;
    /**
     * True after addMediaCodecSurface is called with a null surface; it enables drawOutputFrame in
     * drawImage and makes take return frames.
     */
    public volatile boolean mSoftCodec = false;
    /**
     * Frames are appended at the tail. take returns the newest one and releases the rest, and
     * clear sets the list to null on release.
     */
    public LinkedList<VideoFrame> mSavedFrames = new LinkedList<VideoFrame>();
    public Object mFramelsLock = new Object();

    public PlayerListener mFilterWrap = null;

    /**
     * 脸部检测
     */
    public FaceDetectFilter mFaceDetectFilter = null;
    public Object mScreenSurface = null;// 当前的app传进来的Surface 可能为空
    public Object mFrameSyncObject = new Object();// guards mFrameAvailable
    /**
     * Handshake monitor: public request methods set a flag and wait here, and the render loop
     * notifies it after each pass over the flags and once more on exit.
     */
    public Object mActiviteSyncObject = new Object();
    /**
     * Used only so the constructor can wait until the render thread is actually running.
     */
    public Object mThreadSyncObject = new Object();
    public ScreenRender mTextureRender = null;
    /**
     * One-element out arrays filled by eglQuerySurface; makeCurrent refuses to bind the window
     * while either is zero.
     */
    public int[] mScreenWidth = new int[1];
    public int[] mScreenHight = new int[1];
    public int mLastError = 0;
    /**
     * Output size, used as the SurfaceTexture default buffer size and as the pbuffer size.
     */
    public int mOutImgW = 352;
    public int mOutImgH = 640;

    // 水印
    public Bitmap mWaterMark = null;

    /**
     * Scratch out-parameter for findConfigAttrib, touched only on the thread that runs eglSetup.
     */
    public int[] mValue = new int[1];
    /**
     * True only while a window surface is active; drawImage uses it to choose between the window
     * and the pbuffer.
     */
    public volatile boolean mNeedRending = false;
    /**
     * Starts true, so the render loop's first pass runs EGL setup in pbuffer mode before any
     * window is supplied.
     */
    public volatile boolean mNeedActiveSurface = true;
    public volatile boolean mNeedSetFilter = false;
    public volatile boolean mAddCodecSurface = false;
    public volatile boolean mRemoveCodecSurface = false;
    /**
     * Target encoder rate; drawImage keeps at most one encoder frame per 1000 / mEncoderFrameRate
     * ms.
     */
    public volatile int mEncoderFrameRate = 25;
    public volatile boolean mDropFrame = false;
    /**
     * Created during field initialization and started by the constructor; release sets it to null
     * after joining.
     */
    public RenderThread mRenderThread = new RenderThread(this, "ijkStrRender");
    public volatile boolean mRenderShouldExit = false;
    /**
     * Preview aspect ratio, kept here so setup can apply it to a renderer created later.
     */
    public PointF previewScale = new PointF(16, 9);

    /*
     * -------------------------------------------------------
     * public function
     * ------------------------------------------------------- )
     */
    public ScreenSurface(int width, int height) {
        this.mOutImgH = height;
        this.mOutImgW = width;
        // 启动线程
        synchronized (mThreadSyncObject) {
            // The lock is taken before start, and the thread's notifyAll needs the same lock, so
            // the notify cannot fire before this wait begins. EGL setup itself happens later, on
            // the loop's first pass.
            try {
                if (mRenderThread != null) {
                    mRenderThread.start();
                }
                mThreadSyncObject.wait();
            } catch (InterruptedException ie) {
                // nop
            }
        }

        this.mNeedRending = false;
    }

    private void MonitorTask() {
        DialogManager.appendAndLog(new StringBuilder("mEncoderFrameRate:"), mEncoderFrameRate, TAG);
        mDropFrame = false;
    }

    /**
     * 选择PlayerListener对Camera采集的YUV逐帧进行处理
     *
     * @param context
     * @param filter
     */
    public synchronized void selectFilter(Context context, PlayerListener filter) {
        // Clears any detector installed by selectDetectFilter, so mFaceDetectFilter only ever
        // points at a filter chosen through that method.
        this.mFaceDetectFilter = null;
        switchFilterTo(context, filter);
    }

    public synchronized void selectDetectFilter(Context context, PlayerListener detectFilter) {
        // A filter of any other type leaves the previous mFaceDetectFilter unchanged.
        if (detectFilter instanceof FaceDetectFilter)
            mFaceDetectFilter = (FaceDetectFilter) detectFilter;
        switchFilterTo(context, detectFilter);
    }

    /**
     * Passed to the renderer by updateCamera; both stay 0 until a valid range is set.
     */
    public int mLowerLimit = 0;
    public int mUpperLimit = 0;

    public void setCutRange(int lowerLimit, int upperLimit) {
        // Negative or inverted ranges are ignored silently, for example (10, 5); equal bounds are
        // accepted.
        if (lowerLimit < 0 || upperLimit < 0 || upperLimit < lowerLimit)
            return;
        mLowerLimit = lowerLimit;
        mUpperLimit = upperLimit;
    }

    /**
     * 切换滤镜
     */
    public void switchFilterTo(Context context, PlayerListener filter) {
        Logger.debug (TAG, "selectFilter" + filter);
        // The caller blocks until the render thread applies the filter in selectFilter_l, because
        // GL work must run on the thread that owns the context. When reached through the
        // synchronized selectFilter methods, the monitor on this stays held while waiting, so
        // other synchronized methods block until then.
        synchronized (mActiviteSyncObject) {
            try {
                mFilterWrap = filter;
                this.mNeedSetFilter = true;
                mActiviteSyncObject.wait();
            } catch (InterruptedException ie) {
                // nop
            }
        }
    }

    public void updateCamera(int frameWidth, int frameHeight, boolean frontCam, int dispOrientation) {
        // Does nothing until the render thread's first setup has created the renderer; the stored
        // cut range is sent along with the camera geometry.
        if (mTextureRender != null) {
            mTextureRender.setCutRange(mLowerLimit, mUpperLimit);
            mTextureRender.updateCamera(frameWidth, frameHeight, frontCam, dispOrientation);
        }
    }

    /**
     * 设置预览缩放的宽高比 非必要接口;默认是16:9
     *
     * @param scale PointF坐标格式
     */
    public void setPreviewScale(PointF scale) {
        this.previewScale = scale;
        if (mTextureRender != null) {
            mTextureRender.setPreviewScale(scale);
        }
    }

    /**
     * Runs on the render thread under mActiviteSyncObject. The request flag is cleared whether or
     * not a renderer existed, so the request is consumed either way.
     */
    private void selectFilter_l() {
        if (mTextureRender != null && mFilterWrap != null) {
            mTextureRender.selectFilter(mFilterWrap);
        }
        mNeedSetFilter = false;
    }

    public synchronized void release() {
        Logger.info (TAG, "release");
        // Stops display rendering at once, then sets the exit flag and joins. The loop exits after
        // finishing its current pass, which waits at most 40 ms plus one draw, and it destroys GL
        // and EGL objects on its own thread, where the context is current.
        mNeedRending = false;
        try {
            if (mRenderThread != null) {
                mRenderShouldExit = true;
                try {
                    mRenderThread.join();
                } catch (InterruptedException e) {
                    // If this thread is interrupted while joining, the render thread is
                    // interrupted instead of being waited for.
                    mRenderThread.interrupt();
                }
                mRenderThread = null;
            }
            if (mSurface != null) {
                mSurface.release();
                mSurface = null;
            }
        } catch (Exception e) {

        } catch (Error e) {

        }

        if (null != mWaterMark && !mWaterMark.isRecycled()) {
            mWaterMark.recycle();
            mWaterMark = null;
        }
        mSurfaceTexture = null;
        mMediaCodecSurface = null;
        mSoftCodec = false;
        // After clear, mSavedFrames is null, so take returns null from then on.
        clear();

        // The EGL objects were already destroyed by the render thread on exit; only the handles
        // are reset here.
        mEGLDisplay = EGL10.EGL_NO_DISPLAY;
        mEGLContext = EGL10.EGL_NO_CONTEXT;
        mEGLSurface = EGL10.EGL_NO_SURFACE;
        mEGLDumpSurface = EGL10.EGL_NO_SURFACE;
        mEGL = null;
    }

    public synchronized Surface getSurface() {
        return mSurface;
    }

    public synchronized SurfaceTexture getSurfaceTexture() {
        return mSurfaceTexture;
    }

    public synchronized void activiteSurface(Object device) {
        // The error is reset first, so getLastErr afterwards reflects this activation.
        mLastError = 0;
        Logger.info (TAG, "activiteSurface" + device);
        synchronized (mActiviteSyncObject) {
            try {
                // A rebuild is requested only for a different device or for null (pbuffer mode);
                // passing the same non-null object again skips setup but still waits.
                if (mScreenSurface != device || device == null) {
                    mNeedActiveSurface = true;
                }
                mScreenSurface = device;
                // Waits at most 3 s for the render loop to process the request.
                this.mActiviteSyncObject.wait(3000);
            } catch (InterruptedException ie) {
                // nop
            }
        }
    }

    private void activiteSurface_l() {
        // eglSetup throws IllegalArgumentException when no EGL config matches. In that case
        // mNeedActiveSurface stays true, so every later loop pass retries the activation.
        try {
            eglSetup(mScreenSurface);
        } catch (IllegalArgumentException e) {
            Logger.info (TAG, "activiteSurface_l eglSetup exception");
            mNeedRending = false;
            setLastErr(-1);
            return;
        }
        // without a screen surface rendering goes to the pbuffer only
        if (mScreenSurface == null) {
            makeUnCurrent();
            mNeedRending = false;
        } else {
            makeCurrent();
            mNeedRending = true;
        }
        // Runs after the context is bound, because the renderer creates its GL texture and program
        // objects in the current context.
        setup();
        mNeedActiveSurface = false;
    }

    private void setup() {
        // The renderer, its texture and its SurfaceTexture are created only once and reused across
        // later surface switches, since the context itself persists.
        if (mTextureRender == null) {
            mTextureRender = new ScreenRender(new GlShaderSource(), mVideoQuality);
            mTextureRender.surfaceCreated();
            mTextureRender.setPreviewScale(previewScale);
            Logger.info (TAG, "textureID=" + mTextureRender.getTextureId());
            try {
                mSurfaceTexture = mTextureRender.getSurfaceTexture();
                // Frames written to mSurface arrive at the output size, and each new frame calls
                // onFrameAvailable on this object.
                mSurfaceTexture.setDefaultBufferSize(mOutImgW, mOutImgH);
                mSurfaceTexture.setOnFrameAvailableListener(this);
                mSurface = new Surface(mSurfaceTexture);
            } catch (Surface.OutOfResourcesException e) {
                mLastError = -1;
            }
        }
    }

    public void addMediaCodecSurface(Surface surface) {
        Logger.debug (TAG, "addMediaCodecSurface");
        synchronized (mActiviteSyncObject) {
            // The render loop builds the encoder surface from this value; null selects the
            // soft-codec path. This wait has no timeout.
            this.mMediaCodecSurface = surface;
            this.mAddCodecSurface = true;
            try {
                this.mActiviteSyncObject.wait();
            } catch (InterruptedException e) {
            }
        }
    }

    private void addMediaCodecSurface_l(Surface surface) {
        Logger.debug (TAG, "addMediaCodecSurface_l");
        synchronized (mActiviteSyncObject) {
            if (surface != null) {
                // The manager receives the render context so encoder frames can be drawn from it;
                // it is released on removal or at loop exit.
                mCodecSurfaceManager = new CodecSurfaceManager(surface, 2, mEGLContext);
            } else {
                mSoftCodec = true;
            }
            mAddCodecSurface = false;
        }
    }

    public void removeSoftListener() {
        Logger.debug (TAG, "addMediaCodecSurface");
        synchronized (mActiviteSyncObject) {
            try {
                // Unlike the other requests, this runs directly on the calling thread while
                // holding the lock, and then waits for the loop's next notification.
                mTextureRender.setListener(null);
                this.mActiviteSyncObject.wait();
            } catch (InterruptedException e) {
            }
        }
    }

    public void removeMediaCodecSurface() {
        Logger.debug (TAG, "removeMediaCodecSurface");
        synchronized (mActiviteSyncObject) {
            // Ends whichever encoder path is active, since removeMediaCodecSurface_l also clears
            // mSoftCodec.
            this.mRemoveCodecSurface = true;
            try {
                this.mActiviteSyncObject.wait();
            } catch (InterruptedException e) {
            }
        }
    }

    private void removeMediaCodecSurface_l() {
        Logger.debug (TAG, "removeMediaCodecSurface_l");
        synchronized (mActiviteSyncObject) {
            if (mCodecSurfaceManager != null) {
                mCodecSurfaceManager.release();
                mCodecSurfaceManager = null;
            }
            this.mRemoveCodecSurface = false;
            this.mSoftCodec = false;
        }
    }

    public synchronized void addFilterToDestory(PlayerListener pPlayerListener) {
        // Holding the activation lock keeps this from interleaving with the loop's request
        // handling; exceptions from the renderer are swallowed.
        synchronized (mActiviteSyncObject) {
            try {
                if (mTextureRender != null) {
                    mTextureRender.addFilterToDestory(pPlayerListener);
                }
            } catch (Exception ex) {

            }
        }
    }

    public void setVideoQuality(VideoQuality q) {
        this.mVideoQuality = q;
    }

    public int getLastErr() {
        return mLastError;
    }

    public void setLastErr(int mLastError) {
        this.mLastError = mLastError;
    }

    public void setFrameRateUpdataListener(FrameRateUpdateListener listener) {
        this.mFrameRateUpdataListener = listener;
    }

    /**
     * The drop flag set here is overwritten by drawImage's rate throttle on the next frame.
     */
    public void setEncoderFrameRate(int frameRate, boolean drop) {
        this.mEncoderFrameRate = frameRate;
        this.mDropFrame = drop;
    }

    public EGLContext getEglContext() {
        return this.mEGLContext;
    }

    /*
     * -------------------------------------------------------
     * internal class and interface
     * -------------------------------------------------------
     */
    public class RenderThread extends Thread {
        /**
         * Upper bound on each idle wait, so requests are still serviced about every 40 ms when no
         * frames arrive.
         */
        public final int TIMEOUT_MS = 40;// 单次最大超时时间
        /**
         * Timestamps in microseconds. intervalSumUs and count accumulate frame intervals for the
         * rate estimate.
         */
        public long oldnow;
        public long now;
        public long count = 0l;
        public int frameCount = 0;
        public int intervalSumUs = 0;
        public ScreenSurface mOwr;
        /**
         * True from the pass that adds a codec surface until the pass that removes it.
         */
        public volatile boolean isRecording = false;

        public RenderThread(ScreenSurface owr, String threadName) {
            super(threadName);
            this.mOwr = owr;
        }

        @Override
        public void run() {
            // 通知构造函数线程已启动
            synchronized (mThreadSyncObject) {
                mThreadSyncObject.notifyAll();
            }

            while (true) {
                // Phase one: handle pending requests under the activation lock. The order within a
                // pass is activation, then filter, then encoder add, then encoder remove.
                synchronized (mActiviteSyncObject) {
                    if (mNeedActiveSurface) {
                        activiteSurface_l();
                        GLES20.glClearColor(0.0f, 0.0f, 0.0f, 1);
                        // Presents the window once right after activation, when a window surface
                        // exists.
                        if (mEGLSurface != EGL10.EGL_NO_SURFACE)
                            mEGL.eglSwapBuffers(mEGLDisplay, mEGLSurface);
                    }
                    if (mNeedSetFilter)
                        selectFilter_l();
                    if (mAddCodecSurface) {
                        addMediaCodecSurface_l(mMediaCodecSurface);
                        isRecording = true;
                    }
                    if (mRemoveCodecSurface) {
                        removeMediaCodecSurface_l();
                        isRecording = false;
                    }

                    // Callers set their flag and wait while holding this lock, so the loop cannot
                    // see the lock between those two steps; the notify that wakes a caller
                    // therefore follows the handling of its request.
                    mActiviteSyncObject.notifyAll();
                }

                synchronized (mFrameSyncObject) {
                    // Phase two: wait only when no frame is pending; onFrameAvailable ends the
                    // wait early. Several frames that arrive before this point collapse into a
                    // single draw.
                    if (!mFrameAvailable) {
                        try {// 尝试等待变化
                            mFrameSyncObject.wait(TIMEOUT_MS);
                        } catch (InterruptedException ie) {
                            // nop 正常的扰动情况
                        }
                    }

                    if (mFrameAvailable) {
                        drawImage();
                        mFrameAvailable = false;
                        frameCount++;
                        now = System.nanoTime() / 1000;
                        // The first three frames are not timed, so startup jitter is excluded;
                        // intervals are counted from the fourth frame on.
                        if (frameCount > 3) {
                            intervalSumUs += now - oldnow;
                            count++;
                        }

                        // At frameCount == 21, count holds 18 intervals, so the division is never by zero.
                        // Example: an average of 40000 µs gives 1000000 / 40000 + 1 = 26 fps and
                        // mRenderTime 1000 / 26 = 38 ms.
                        if (frameCount > 20) {
                            long avgFrameInterval = intervalSumUs / count;
                            if (avgFrameInterval > 0) {
                                mRenderFRate = (int) (1000000L / avgFrameInterval + 1);
                            }

                            if (mRenderFRate > 0) {
                                mRenderTime = 1000 / mRenderFRate;
                            }
                            Logger.debug (TAG, "Actual mRenderTime: " + mRenderTime);
                            // After the reset, frameCount restarts below 4, so the zeroed oldnow
                            // is never used to compute an interval.
                            count = 0;
                            frameCount = 0;
                            intervalSumUs = 0;
                            oldnow = now = 0;

                        }
                        oldnow = now;
                    }
                }

                // The exit check comes after both phases, so requests already pending are still
                // handled on the final pass.
                if (mRenderShouldExit)
                    break;
            }

            // Teardown runs here because this thread holds the context: filter, renderer and
            // encoder surface first, then the EGL surfaces, then the context and display.
            if (mFilterWrap != null) {
                mFilterWrap.destroy();
                mFilterWrap = null;
            }

            if (mTextureRender != null) {
                mTextureRender.release();
                mTextureRender = null;
            }
            if (mCodecSurfaceManager != null) {
                mCodecSurfaceManager.release();
                mCodecSurfaceManager = null;
            }
            if (mEGL != null) {
                mEGL.eglDestroySurface(mEGLDisplay, mEGLSurface);
                mEGL.eglDestroySurface(mEGLDisplay, mEGLDumpSurface);
                if (mEGL.eglGetCurrentContext().equals(mEGLContext)) {
                    // The context is unbound before it is destroyed when it is still current on
                    // this thread.
                    mEGL.eglMakeCurrent(mEGLDisplay, EGL10.EGL_NO_SURFACE,
                            EGL10.EGL_NO_SURFACE, EGL10.EGL_NO_CONTEXT);
                }
                mEGL.eglDestroyContext(mEGLDisplay, mEGLContext);
                mEGL.eglTerminate(mEGLDisplay);
                mEGL = null;
            }

            mScreenSurface = null;
            // Wakes any caller still waiting on a request after the loop has ended.
            synchronized (mActiviteSyncObject) {
                mActiviteSyncObject.notifyAll();
            }
        }
    }

    @Override
    public void onFrameAvailable(SurfaceTexture surfaceTexture) {
        Logger.debug (TAG, "new frame available");
        // Only sets the flag and wakes the loop; all drawing happens on the render thread.
        synchronized (mFrameSyncObject) {
            mFrameAvailable = true;
            mFrameSyncObject.notifyAll();
        }
    }

    /*
     * -------------------------------------------------------
     * internal function
     * -------------------------------------------------------
     */
    public long mLoopBeginTriger = 0;

    private void drawImage() {
        // Chooses where the GL output goes: the window when it is active, otherwise the pbuffer
        // with the same context.
        if (!mNeedRending) {
            makeUnCurrent();
        } else {
            makeCurrent();//change OpenGL context.
        }
        if (mTextureRender == null) return;
        long now = System.currentTimeMillis();
        // Encoder throttle in whole milliseconds. At 25 fps the gap is 1000 / 25 = 40; after a
        // kept frame at 0 ms, a frame at 33 ms is dropped and one at 66 ms is kept. The mark moves
        // only on kept frames, and dropped frames are still drawn to the display.
        if (now - mLoopBeginTriger < 1000 / mEncoderFrameRate) {
            mDropFrame = true;
        } else {
            mLoopBeginTriger = System.currentTimeMillis();
            mDropFrame = false;

            Logger.debug (TAG, " drawImage codec:");
        }
        renderLoop++;
        if (!mNeedRending) {
            mTextureRender.drawFrame(mTextureRender.getTextureId(), mSurfaceTexture);
        } else {
            {
                long startDraw = System.currentTimeMillis();
                //Draw OpenGL data to mirror.
                mTextureRender.drawFrame(mTextureRender.getTextureId(), mSurfaceTexture);
                //show the frame on the screen surface
                mEGL.eglSwapBuffers(mEGLDisplay, mEGLSurface);
                // Accumulates draw-and-swap time until renderLoop reaches 20, then restarts with
                // one sample and renderLoop = 1. renderLoop is reset only on this window path.
                if (renderLoop < 20) {
                    renderToDT += System.currentTimeMillis() - startDraw;
                } else {
                    renderToDT = System.currentTimeMillis() - startDraw;
                    renderLoop = 1;
                }

                Logger.debug (TAG, " render to display use:" + renderToDT / renderLoop);
                // Counts only frames presented on the window; the processing-count getters all
                // report this value.
                mYUVNum++;
            }
        }

        if (null != mCodecSurfaceManager) {
            {
                long startDraw = System.currentTimeMillis();
                // A dropped frame is not encoded, but its time is still logged and added.
                if (!mDropFrame) {
                    mCodecSurfaceManager.beginFrame();
                    mTextureRender.drawScreenFrame();
                    mCodecSurfaceManager.endFrame();
                }
                Logger.debug (TAG, " render to codecSurface use:" + (System.currentTimeMillis() - startDraw));
                Logger.debug (TAG, " render to codecSurface use:" + (renderToCT / renderLoop));
                // renderToCT restarts together with renderToDT, so both averages share
                // renderLoop's window.
                if (renderLoop == 1) {
                    renderToCT = System.currentTimeMillis() - startDraw;
                } else {
                    renderToCT += System.currentTimeMillis() - startDraw;
                }
            }

        }
        if (this.mSoftCodec && !mDropFrame) {
            // The soft-codec output is read back from the pbuffer, and only for frames the
            // throttle kept.
            makeUnCurrent();
            mTextureRender.drawOutputFrame();
        }
        Logger.debug (TAG, " draw and rend  use:" + (System.currentTimeMillis() - now));
    }

    public long getFaceDetectionCount() {
        return mYUVNum;
    }


    /**
     * Average milliseconds per frame over the current window; 0 until a frame has been drawn.
     */
    public int getRenderToDisplayCost() {
        if (renderLoop != 0) {
            return (int) (renderToDT / renderLoop);
        }
        return 0;
    }

    public int getRenderToCodecSurfaceCost() {
        if (renderLoop != 0) {
            return (int) (renderToCT / renderLoop);
        }
        return 0;
    }

    public long getFaceDetectionDuration() {
        return 0;
    }

    public long getGpuVideoProcessingCount() {
        return mYUVNum;
    }

    public long getGpuVideoProcessingDuration() {
        // Returns the measured milliseconds per frame, not a processing total.
        return mRenderTime;
    }

    public long getCpuVideoProcessingCount() {
        return mYUVNum;
    }

    public long getCpuVideoProcessingDuration() {
        return 0;
    }

    public long getVideoCaptureNum() {
        return mYUVNum;
    }

    public int getVideoFrameRate() {
        return mRenderFRate;
    }

    private void checkEglError(String msg) {
        int error;
        // Loops until EGL reports success, logging each code in hex and recording -1 as the last
        // error.
        while ((error = mEGL.eglGetError()) != EGL10.EGL_SUCCESS) {
            Logger.debug (TAG, msg + ": EGL error: 0x" + Integer.toHexString(error));
            setLastErr(-1);
        }
    }

    private void makeCurrent() {
        if (mEGL == null) {
            this.setLastErr(-1);
            return;
        }
        checkEglError("before makeCurrent");
        // Binds the window only when it exists and its queried size is nonzero; otherwise the
        // current binding is left as it is.
        if (mEGLSurface != EGL10.EGL_NO_SURFACE && mScreenHight[0] != 0 && mScreenWidth[0] != 0) {
            if (!mEGL.eglMakeCurrent(mEGLDisplay, mEGLSurface, mEGLSurface, mEGLContext)) {
                this.setLastErr(-1);
            }
        }


    }

    private void makeUnCurrent() {
        if (mEGL == null) {
            this.setLastErr(-1);
            return;
        }
        checkEglError("before makeUnCurrent");
        // Binds the pbuffer as both draw and read surface with the same context, so the context
        // stays current.
        if (mEGLDumpSurface != EGL10.EGL_NO_SURFACE) {
            if (!mEGL.eglMakeCurrent(mEGLDisplay, mEGLDumpSurface, mEGLDumpSurface, mEGLContext)) {
                this.setLastErr(-1);
            }
        }
    }

    private void eglSetup(Object device) {
        if (mEGL == null) {
            mEGL = (EGL10) EGLContext.getEGL();
        }
        // The old window surface is destroyed and the context unbound first, so switching to a new
        // window or to pbuffer mode starts clean.
        if (mEGLSurface != EGL10.EGL_NO_SURFACE) {
            mEGL.eglDestroySurface(mEGLDisplay, mEGLSurface);
            mEGL.eglMakeCurrent(mEGLDisplay, EGL10.EGL_NO_SURFACE,
                    EGL10.EGL_NO_SURFACE, EGL10.EGL_NO_CONTEXT);
            mEGLSurface = EGL10.EGL_NO_SURFACE;
        }
        // 获得默认界面
        if (mEGLDisplay == EGL10.EGL_NO_DISPLAY) {
            mEGLDisplay = mEGL.eglGetDisplay(EGL10.EGL_DEFAULT_DISPLAY); //1. Defaultdisplay
            // init 初始化失败
            if (!mEGL.eglInitialize(mEGLDisplay, null)) {
                this.setLastErr(-1);
                return;
            }
        }
        // 设置默认的参数
        if (mConfigs == null) {
            mConfigs = new EGLConfig[1];
        }
        if (mNumConfigs == null) {
            mNumConfigs = new int[1];
        }

        EGLConfig config = null;
        if (device != null) {
            // 构建需要的界面
            if (!mEGL.eglChooseConfig(mEGLDisplay, mAttribList, null, 0, mNumConfigs)) {
                this.setLastErr(-1);
                return;
            }

            int numConfigs = mNumConfigs[0];

            if (numConfigs <= 0) {
                // Caught by activiteSurface_l, which disables rendering and records -1.
                throw new IllegalArgumentException("No configs match configSpec");
            }

            EGLConfig[] configs = new EGLConfig[numConfigs];
            // The second call fills an array sized from the first call's count.
            mEGL.eglChooseConfig(mEGLDisplay, mAttribList, configs, numConfigs, mNumConfigs);
            config = chooseConfig(mEGL, mEGLDisplay, configs);

        } else {
            if (!mEGL.eglChooseConfig(mEGLDisplay, mPbAttribListbAttribList, null, 0, mNumConfigs)) {
                this.setLastErr(-1);
                return;
            }

            int numConfigs = mNumConfigs[0];

            if (numConfigs <= 0) {
                throw new IllegalArgumentException("No configs match configSpec");
            }

            EGLConfig[] configs = new EGLConfig[numConfigs];
            mEGL.eglChooseConfig(mEGLDisplay, mPbAttribListbAttribList, configs, numConfigs, mNumConfigs);
            config = chooseConfig(mEGL, mEGLDisplay, configs);

        }

        // 创建默认的渲染管理环境
        if (mEGLContext == EGL10.EGL_NO_CONTEXT) {
            mEGLContext = mEGL.eglCreateContext(mEGLDisplay, config, EGL10.EGL_NO_CONTEXT, attrib_list);
            checkEglError("eglCreateContext");
            if (mEGLContext == null) {
                this.setLastErr(-1);
                return;
            }
        }

        if (device != null) {
            // 找不到窗口Surface，需要重新创建,关联一个实际场景
            if (mEGLSurface == EGL10.EGL_NO_SURFACE) {
                // The device object is passed straight to EGL as the native window.
                mEGLSurface = mEGL.eglCreateWindowSurface(mEGLDisplay, config,
                        device, null);
                checkEglError("eglCreateWindowSurface");
                if (mEGLSurface == null) {
                    this.setLastErr(-1);
                    return;
                }
            }

            // The queried size gates makeCurrent; zero in either dimension keeps rendering off the
            // window.
            mEGL.eglQuerySurface(mEGLDisplay, mEGLSurface,
                    EGL10.EGL_HEIGHT, mScreenHight);
            mEGL.eglQuerySurface(mEGLDisplay, mEGLSurface,
                    EGL10.EGL_WIDTH, mScreenWidth);
            Logger.info (TAG, "mEGLSurface width = " + mScreenWidth[0] + ";mEGLSurface hight ="
                    + mScreenHight[0]);
        } else {
            // 找不到pBuffer Surface，需要重新创建
            if (mEGLDumpSurface != EGL10.EGL_NO_SURFACE) { // todo 应该可以只创建一次，尺寸变化时重新创建即可
                mEGL.eglDestroySurface(mEGLDisplay, mEGLDumpSurface);
                mEGLDumpSurface = EGL10.EGL_NO_SURFACE;
            }
            // The pbuffer is rebuilt at the current output size on every pbuffer activation.
            mSurfaceAttribs[1] = this.mOutImgW;
            mSurfaceAttribs[3] = this.mOutImgH;
            Logger.info (TAG, "mEGLDumpSurface width = " + mSurfaceAttribs[1] + ";mEGLDumpSurface hight ="
                    + mSurfaceAttribs[3]);
            if (mEGLDumpSurface == EGL10.EGL_NO_SURFACE) {
                mEGLDumpSurface = mEGL.eglCreatePbufferSurface(mEGLDisplay, config, mSurfaceAttribs);
                checkEglError("eglCreatePbufferSurface");
                if (mEGLDumpSurface == null) {
                    this.setLastErr(-1);
                    return;
                }
            }
        }
    }

    public EGLConfig chooseConfig(EGL10 egl, EGLDisplay display, EGLConfig[] configs) {
        // Returns the first config with exactly 8 bits each of red, green, blue and alpha, and
        // null if none has them. Depth and stencil are effectively unconstrained, because any
        // value of 0 or more passes.
        for (EGLConfig config : configs) {
            int d = findConfigAttrib(egl, display, config, EGL10.EGL_DEPTH_SIZE, 0);
            int s = findConfigAttrib(egl, display, config, EGL10.EGL_STENCIL_SIZE, 0);
            if ((d >= 0) && (s >= 0)) {
                int r = findConfigAttrib(egl, display, config, EGL10.EGL_RED_SIZE, 0);
                int g = findConfigAttrib(egl, display, config, EGL10.EGL_GREEN_SIZE, 0);
                int b = findConfigAttrib(egl, display, config, EGL10.EGL_BLUE_SIZE, 0);
                int a = findConfigAttrib(egl, display, config, EGL10.EGL_ALPHA_SIZE, 0);
                if (r == 8 && g == 8 && b == 8 && a == 8) {
                    return config;
                }
            }
        }
        return null;
    }

    private int findConfigAttrib(EGL10 egl, EGLDisplay display, EGLConfig config, int attribute, int defaultValue) {
        // Falls back to defaultValue when the attribute query fails; mValue is shared scratch.
        if (egl.eglGetConfigAttrib(display, config, attribute, mValue)) {
            return mValue[0];
        }
        return defaultValue;
    }

    private void clear() {
        synchronized (mFramelsLock) {
            try {

                // Each frame is released before it is dropped, and the list is then set to null so
                // take stops returning frames.
                Iterator<VideoFrame> it = mSavedFrames.iterator();
                while (it.hasNext()) {
                    it.next().release();
                    it.remove();
                }
                mSavedFrames.clear();

                mSavedFrames = null;
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    private void putData(VideoFrame frame) {
        synchronized (mFramelsLock) {
            try {
                // Appends at the tail, the end take reads from.
                mSavedFrames.offerLast(frame); // （消费是从后往前）
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    public VideoFrame take() {
        synchronized (mFramelsLock) {
            // Frames are handed out only in soft-codec mode and before release.
            if (mSavedFrames == null || !mSoftCodec)
                return null;

            try {
                // Takes the newest frame, or null when the list is empty, and releases every older
                // frame, so a slow consumer always gets the latest frame only. The caller owns the
                // returned frame.
                VideoFrame ret = mSavedFrames.pollLast();

                Iterator<VideoFrame> it = mSavedFrames.iterator();
                while (it.hasNext()) {
                    it.next().release();
                    it.remove();
                }
                mSavedFrames.clear();
                return ret;
            } catch (Exception ex) {
                return null;
            }
        }
    }

    public interface FrameRateUpdateListener {
        void frameRateUpdate(int framerate);

        void frameRateUpdateInfo(String pInfo, int pDelay);
    }

    public static interface PostDrawImageCallback {
        void postDrawImage(int nTextureId);
    }


}
