/*
 * Runs a dedicated GL render thread that owns an EGL display and context plus either a window
 * surface or an offscreen pbuffer, and draws each incoming frame through a TextureRender to the
 * display, to up to two encoder surfaces and, in soft codec mode, to a read-back queue. Frames
 * arrive as raw camera bytes, a Bitmap or a screen-capture SurfaceTexture, and mFrameAvailable
 * under mFrameSyncObject acts as a one-slot mailbox between producers and the render loop. Other
 * threads never make GL calls for setup: they set volatile request flags under mActiviteSyncObject
 * and wait, and the loop services those flags at the start of every pass before notifying them.
 * The constructor starts the thread and blocks until it runs; release() sets the exit flag and
 * joins, and the thread itself tears down the GL objects it created. Frames reach the encoders at
 * no more than mEncoderFrameRate per second, while the display gets every frame.
 */
package tv.danmaku.ijk.media.streamer;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.opengl.EGL14;
import android.opengl.GLES20;
import android.view.Surface;

import com.talvetra.mediacore.strinf.VideoQuality;

import app.vision.face.detect.FaceDetectFilter;
import app.vision.FaceDetectResult;
import app.log.Logger;
import app.media.VideoFrame;

import java.nio.ByteBuffer;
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
import q.a.a.l.SoftFrameOutput;

import tv.danmaku.ijk.media.source.AidSource;

public class MomoSurface {

    public static final String          TAG                             = "MomoSurface";
    /**
     * Obtained from the TextureRender in setup() on the render thread; mSurface is a Surface built
     * over it, and release() releases that Surface and drops both references.
     */
    public SurfaceTexture mSurfaceTexture;
    public Surface mSurface;
    /**
     * Milliseconds spent swapping to the display (renderToDT) and drawing into codec surfaces
     * (renderToCT), summed over renderLoop passes of drawImage; drawImage restarts the window
     * every 20 passes, and the cost getters divide by renderLoop.
     */
    public long                        renderToDT = 0, renderToCT = 0, renderLoop = 0;
    public Surface mMediaCodecSurface;
    /**
     * Counts frames that passed the encoder throttle in drawImage; the processing and
     * face-detection count getters all report this same value.
     */
    public long mYUVNum = 0;
    /**
     * Measured render rate in frames per second and its period in milliseconds, recomputed by the
     * render loop every 20 frames; 20 fps and 30 ms hold until the first measurement.
     */
    public int  mRenderFRate = 20;
    public int                         mRenderTime = 30;

    public final Lock mThreadSyn = new ReentrantLock();

    public VideoQuality                mVideoQuality;
    public boolean                mReadYUV = true;

    /**
     * Created on the render thread from mMediaCodecSurface, sharing mEGLContext, so drawImage can
     * draw the codec frame between its prepare() and present() calls; replaced or released only on
     * the render thread.
     */
    public CodecSurfaceManager mCodecSurfaceManager;
    /**
     * Second encoder target, requested by addAttachedMediaCodecSurface and turned into
     * mAttachedCodecSurfaceManager on the render thread.
     */
    public Surface mAttachedMediaCodecSurface;

    public CodecSurfaceManager mAttachedCodecSurfaceManager;

    /**
     * Pbuffer width and height attribute list; eglSetup overwrites indices 1 and 3 with mOutImgW
     * and mOutImgH before each pbuffer is created.
     */
    public int[] mSurfaceAttribs = new int[]
            {
                    EGL10.EGL_WIDTH, 192,
                    EGL10.EGL_HEIGHT, 320,
                    EGL10.EGL_NONE
            };
    /**
     * Config request used when eglSetup gets no window object: 8-bit red, green and blue, pbuffer
     * capable, renderable with OpenGL ES 2.
     */
    public int[]       mPbAttribListbAttribList                 = new int[]
            {
                    EGL10.EGL_RED_SIZE, 8,
                    EGL10.EGL_GREEN_SIZE, 8,
                    EGL10.EGL_BLUE_SIZE, 8,
                    EGL10.EGL_SURFACE_TYPE, EGL10.EGL_PBUFFER_BIT,
                    EGL10.EGL_RENDERABLE_TYPE, EGL14.EGL_OPENGL_ES2_BIT,
                    EGL10.EGL_NONE
            };

    public static final int             EGL_OPENGL_ES2_BIT             = 4;
    /**
     * Config request used when eglSetup gets a window object: the same colour sizes but window
     * capable.
     */
    public int[]                       mAttribList                 = new int[]
            {
                    EGL10.EGL_RED_SIZE, 8,
                    EGL10.EGL_GREEN_SIZE, 8,
                    EGL10.EGL_BLUE_SIZE, 8,
                    EGL10.EGL_SURFACE_TYPE, EGL10.EGL_WINDOW_BIT,
                    EGL10.EGL_RENDERABLE_TYPE, EGL_OPENGL_ES2_BIT,
                    EGL10.EGL_NONE
            };
    /**
     * Context attributes asking eglCreateContext for an OpenGL ES 2 context.
     */
    public int[]       attrib_list                 = new int[]
            { EGL14.EGL_CONTEXT_CLIENT_VERSION, 2,
                    EGL10.EGL_NONE
            };
    /**
     * Scratch arrays for eglSetup, allocated on its first call and reused afterwards;
     * mNumConfigs[0] receives the match count from eglChooseConfig.
     */
    public EGLConfig[]                 mConfigs                    = null;

    public int mNumConfigs[] = null;

    public FrameRateUpdateListener mFrameRateUpdataListener = null;
    public EGL10       mEGL                        = null;

    /**
     * The EGL handles below are created and destroyed on the render thread; release() only resets
     * the fields to their EGL10 "none" values after that thread has exited.
     */
    public EGLDisplay  mEGLDisplay                 = EGL10.EGL_NO_DISPLAY;

    public EGLContext  mEGLContext                 = EGL10.EGL_NO_CONTEXT;

    public EGLSurface  mEGLSurface                 = EGL10.EGL_NO_SURFACE;

    /**
     * Offscreen pbuffer sized mOutImgW x mOutImgH, made current whenever no display window is in
     * use so the shared context still has a drawable.
     */
    public EGLSurface  mEGLDumpSurface             = EGL10.EGL_NO_SURFACE;

    /**
     * Direct buffers holding the latest luma plane and the chroma bytes that follow it; written by
     * updateYUV and read by the render loop, both under mFrameSyncObject, and dropped when the
     * frame size or capture type changes.
     */
    public ByteBuffer mYByteBuffer,mUVByteBufer,mYTextureByteBuffer,mUVTextureByteBufer;

    /**
     * When true, drawImage performs a read-back draw after each encoder frame and take() hands out
     * queued frames; set by addSoftListener() or a null codec surface, cleared by
     * removeMediaCodecSurface_l and release().
     */
    public volatile boolean            mSoftCodec                              = false;

    /**
     * Frames queued by the soft listener and drained by take(); guarded by mFramelsLock, and set
     * to null by clear() during release().
     */
    public LinkedList<VideoFrame> mSavedFrames                    = new LinkedList<VideoFrame>();
    public Object mFramelsLock                    = new Object();

    /**
     * Filter last requested through switchFilterTo; applied on the render thread by selectFilter_l
     * and destroyed when the render loop exits.
     */
    public PlayerListener                mFilterWrap               = null;

    public FaceDetectFilter      mFaceDetectFilter         = null;

    /**
     * Window object handed to activiteSurface; null makes eglSetup use the offscreen pbuffer
     * instead of a window surface.
     */
    public Object mScreenSurface                 = null;

    /**
     * Three monitors with separate roles: frame hand-off between producers and the loop, the
     * command handshake for setup requests, and the one-time start signal from the render thread
     * to the constructor.
     */
    public Object      mFrameSyncObject                        = new Object();

    public Object      mActiviteSyncObject                     = new Object();

    public Object                      mThreadSyncObject                       = new Object();

    /**
     * Created lazily by setup() on the render thread; every forwarding method checks it for null
     * because callers can run before the first surface activation.
     */
    public TextureRender       mTextureRender                          = null;

    public volatile int                mFrameWidth,mFrameHigh;
    public volatile boolean            mFrameAvailable                         ;

    public int                mCameraID = 1;

    /**
     * One-element out-parameters filled by eglQuerySurface; makeCurrent binds the window only when
     * both are non-zero.
     */
    public int[] mScreenWidth = new int[1];
    public int[]                      mScreenHight               = new int[1];

    /**
     * 0 after activiteSurface starts a request, -1 after any EGL or surface failure; nothing in
     * this class resets it back to 0 except activiteSurface.
     */
    public int                         mLastError                 = 0;
    /**
     * Default output size; eglSetup copies these into mSurfaceAttribs when it builds the pbuffer.
     */
    public int                         mOutImgW                   = 352;
    public int                         mOutImgH                   = 640;

    public Bitmap                      mWaterMark                 = null;

    /**
     * System time in milliseconds of the last frame sent to the encoders, used by drawImage to
     * enforce the minimum encoder interval.
     */
    public long mLoopBeginTriger = 0;

    /**
     * Scratch out-parameter for findConfigAttrib, shared by every query.
     */
    public int[]                       mValue                     = new int[1];

    /**
     * True while a display window is current; then drawImage swaps to the window, otherwise it
     * draws with the pbuffer bound.
     */
    public volatile boolean            mNeedRending               = false;
    /**
     * Starts true so the first loop pass runs eglSetup with mScreenSurface still null, giving the
     * thread a pbuffer and a TextureRender before any window exists.
     */
    public volatile boolean            mNeedActiveSurface         = true;

    /**
     * Request flags written by caller threads under mActiviteSyncObject and cleared by the
     * matching _l method on the render thread once serviced.
     */
    public volatile boolean            mNeedSetFilter             = false;
    public volatile boolean            mAddCodecSurface           = false;
    public volatile boolean            mAddAttachedCodecSurface   = false;
    public volatile boolean            mRemoveCodecSurface        = false;
    public volatile boolean            mRemoveAttachedCodecSurface= false;
    public volatile boolean            mAttachedAddCodecSurface   = false;
    public volatile boolean            mAttachedRemoveCodecSurface= false;
    /**
     * Target encoder rate, kept within 1 to 30 by both setters; drawImage turns it into a minimum
     * millisecond gap between encoder frames.
     */
    public volatile int                mEncoderFrameRate          = 20;
    public volatile boolean            mDropFrame                 = false;

    /**
     * Static, so shared by every instance; drawImage copies mRenderFRate into it on each frame
     * sent to the encoders.
     */
    public static int mCurFrameRate = 20;

    /**
     * Created with the object and started by the constructor; set to null by release() after it
     * has been joined.
     */
    public RenderThread mRenderThread = new RenderThread(this,"ijkStrRender");
    public volatile boolean                       mRenderShouldExit        = false;
    public PostDrawImageCallback            mPostDrawImageCallback   = null;

    public SurfaceTexture mSurfaceTextureScreen = null;
    public int                         mTextIDScreen              = 0;
    /**
     * Capture type chosen at construction; in the render loop, types 1 and 2 force mNeedRending
     * off before drawing, and setCurrenceCaptureType with any non-zero type drops the byte
     * buffers.
     */
    public int                         mCaptureType               = 0;
    public Bitmap mBitmap = null;

    /**
     * Average milliseconds per display swap over the current window; 0 before the first pass
     * avoids dividing by zero.
     */
    public int getRenderToDisplayCost(){
        if(renderLoop != 0)
            return (int) (renderToDT/renderLoop);
        else
            return 0;
    }

    /**
     * Average milliseconds per frame spent on both codec surfaces together, over the same
     * renderLoop window as the display cost.
     */
    public int getRenderToCodecSurfaceCost(){
        if(renderLoop != 0)
            return (int) (renderToCT /renderLoop);
        else
            return 0;
    }

    /**
     * Loop body: service pending setup requests, wait up to TIMEOUT_MS for a frame, upload the
     * available sources, draw, then measure the frame interval.
     */
    public class RenderThread extends Thread
    {
        public MomoSurface                 mOwr             = null;

        /**
         * Bounds the frame wait so request flags are still serviced every 40 ms when no frames
         * arrive.
         */
        public final  int TIMEOUT_MS = 40;

        /**
         * Microsecond timestamps of the previous and current drawn frame, used for the render-rate
         * measurement.
         */
        public long oldnow = 0;
        public long now = 0;
        public long count = 0;
        // frames drawn since the last frame rate update
        public int frameCount = 0;
        // accumulated time between frames, in microseconds
        public int intervalSumUs = 0;
        /**
         * Set when a codec surface is added and cleared when it is removed, both on the render
         * thread.
         */
        public volatile boolean isRecording = false;

        public RenderThread(MomoSurface owr,String name){
            super(name);
            mOwr                = owr;
        }

        @Override
        public void run()
        {
            // The constructor holds this monitor from before start() until it calls wait(), so
            // this notify cannot fire before the constructor is waiting.
            synchronized (mThreadSyncObject)
            {
                mThreadSyncObject.notifyAll();
            }

            do
            {

                // Requests are serviced here, on the thread that owns the EGL context, because GL
                // and EGL objects must be created and released on that thread.
                synchronized (mActiviteSyncObject)
                {

                    // After (re)binding, the window is cleared to opaque black and swapped once so
                    // it shows black rather than stale content until the first frame.
                    if (mNeedActiveSurface)
                    {
                        activiteSurface_l();
                        GLES20.glClearColor(0.0f, 0.0f, 0.0f, 1.0f);
                        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);


                        if (mEGLSurface != EGL10.EGL_NO_SURFACE)
                        {
                            mEGL.eglSwapBuffers(mEGLDisplay, mEGLSurface);
                        }
                    }

                    if (mNeedSetFilter)
                    {
                        selectFilter_l();
                    }

                    // A null mMediaCodecSurface still reaches this call, where it switches to soft
                    // codec mode, and isRecording is set true either way.
                    if (mAddCodecSurface)
                    {
                        addMediaCodecSurface_l(mMediaCodecSurface);
                        isRecording = true;
                    }
                    if (mAddAttachedCodecSurface)
                    {
                        addAttachedMediaCodecSurface_l(mAttachedMediaCodecSurface);
                    }

                    if (mRemoveCodecSurface)
                    {
                        removeMediaCodecSurface_l();
                        isRecording = false;
                    }
                    if (mRemoveAttachedCodecSurface)
                    {
                        removeAttachedMediaCodecSurface_l();
                    }

                    // Wakes every caller waiting in a request method; because each caller sets its
                    // flag before waiting and this block only runs after it releases the lock, its
                    // request has always been serviced by the time it wakes.
                    mActiviteSyncObject.notifyAll();

                }
                // The frame lock is held through the whole upload and draw, so a producer that
                // passes the unlocked check in updateYUV blocks until the frame is drawn.
                synchronized (mFrameSyncObject){

                    if(!mFrameAvailable){
                        try{
                            mFrameSyncObject.wait(TIMEOUT_MS);
                        }catch (InterruptedException ex){

                        }
                    }
                    // Checked again after the wait, because a timeout returns with no frame and
                    // the loop then just goes round to service requests.
                    if(mFrameAvailable){

                        // Every source that is set is uploaded, so the setters clear the sources
                        // they replace: updateScreenCapture recycles the bitmap and
                        // updateImageCapture drops the screen texture.
                        if(mYByteBuffer != null && mUVByteBufer != null){
                            mTextureRender.updatePipLine(mYByteBuffer,mUVByteBufer);
                        }
                        if(mBitmap != null && !mBitmap.isRecycled()){
                            mTextureRender.updatePipLineBitmap(mBitmap);
                        }
                        if(mSurfaceTextureScreen != null && mTextIDScreen != -1){
                            mTextureRender.updatePipLineScreen(mSurfaceTextureScreen,mTextIDScreen);
                        }
                        if (mCaptureType == 1 || mCaptureType == 2){
                            mNeedRending = false;
                        }

                        drawImage();

                        // Clearing the flag reopens the mailbox, letting the next updateYUV,
                        // updateScreenCapture call or queued producer deliver a frame.
                        mFrameAvailable = false;

                        frameCount++;
                        // Example: frames at 0, 50000 and 100000 us give intervals of 50000 us
                        // each once frameCount exceeds 3.
                        now = System.nanoTime() / 1000;
                        if(frameCount > 3){
                            intervalSumUs += now - oldnow;
                            count++;
                        }

                        // Recomputes the render rate once frameCount passes 20. Intervals are counted only
                        // from the 4th frame on, which gives 18 samples. Example: average 50000 us
                        // gives 1000000/50000 + 1 = 21 fps and mRenderTime = 1000/21 = 47 ms.
                        // count is at least 17 here, so the division is never by zero.
                        if(frameCount > 20){
                            long averageT = intervalSumUs / count;
                            if(averageT > 0)
                                mRenderFRate = (int) ((1000*1000/ averageT) + 1);
                            if(mRenderFRate > 0)
                                mRenderTime = 1000/mRenderFRate;
                            Logger.debug(TAG,"Actual mRenderTime: "+mRenderTime+";RenderFRate:"+mRenderFRate);
                            count = 0;
                            // Resetting oldnow with now makes the next frame start a fresh window
                            // at frameCount = 1. Its interval is not sampled because frameCount must exceed 3.
                            oldnow = now = 0;
                            intervalSumUs = 0;
                            frameCount = 0;
                        }
                        oldnow = now;
                    }

                }
            } while (!mRenderShouldExit);

            // Teardown runs on this thread after the loop ends, while its context can still be
            // current, so filter and TextureRender GL objects are freed in their own context.
            if (mFilterWrap != null)
            {
                mFilterWrap.destroy();
                mFilterWrap     = null;
            }

            if (mTextureRender != null)
            {
                mTextureRender.release();
                mTextureRender  = null;
            }
            if(mYByteBuffer != null){
                mYByteBuffer.clear();
                mYByteBuffer = null;
            }

            if(mUVByteBufer != null){
                mUVByteBufer.clear();
                mUVByteBufer = null;
            }
            if(mYTextureByteBuffer != null){
                mYTextureByteBuffer.clear();
                mYTextureByteBuffer = null;
            }

            if(mUVTextureByteBufer != null){
                mUVTextureByteBufer.clear();
                mUVTextureByteBufer = null;
            }

            // Both surfaces are destroyed, the context is unbound if it is current on this thread,
            // and then the context and display are released; mEGL is null only if eglSetup never
            // ran.
            if(mEGL != null) {
                mEGL.eglDestroySurface(mEGLDisplay, mEGLSurface);
                mEGL.eglDestroySurface(mEGLDisplay,mEGLDumpSurface);
                if (mEGL.eglGetCurrentContext().equals(mEGLContext)) {
                    mEGL.eglMakeCurrent(mEGLDisplay, EGL10.EGL_NO_SURFACE, EGL10.EGL_NO_SURFACE, EGL10.EGL_NO_CONTEXT);
                }
                mEGL.eglDestroyContext(mEGLDisplay, mEGLContext);
                mEGL.eglTerminate(mEGLDisplay);
                mEGL = null;
            }

            mScreenSurface = null;

            // Final wake-up for any caller that made a request during shutdown, so it does not
            // wait out its full timeout.
            synchronized (mActiviteSyncObject)
            {
                mActiviteSyncObject.notifyAll();
            }
        }


    }


    /**
     * Listener stored by setFrameRateUpdataListener; frameRateUpdate carries an encoder frame rate
     * and frameRateUpdateInfo a message plus a drop ratio.
     */
    public interface FrameRateUpdateListener{
        void frameRateUpdate(int encoderFrateRate);
        void frameRateUpdateInfo(String info,int dropFrameRatio);
    }

    /**
     * These statistics getters report mYUVNum as every count; of the durations, only the GPU one
     * is non-zero, returning mRenderTime in milliseconds.
     */
    public long getVideoCaptureNum()
    {
        return mYUVNum;
    }

    public int getVideoFrameRate()
    {
        return mRenderFRate;
    }

    public long getCpuVideoProcessingCount()
    {
        return mYUVNum;
    }

    public long getCpuVideoProcessingDuration()
    {
        return 0L;
    }

    public long getGpuVideoProcessingCount()
    {
        return mYUVNum;
    }

    public long getFaceDetectionCount()
    {
        return mYUVNum;
    }

    public long getGpuVideoProcessingDuration()
    {
        return mRenderTime;

    }

    public long getFaceDetectionDuration()
    {
        return 0L;
    }

    public EGLContext getEglContext()
    {
        return mEGLContext;
    }

    /**
     * Stops the render thread first, since it owns the GL objects and frees them itself before
     * join() returns; afterwards only Java-side references are released and the EGL fields reset,
     * with any Exception or Error in the shutdown block swallowed.
     */
    public synchronized void release(){
        Logger.info(TAG, "release");
        mNeedRending = false;
        try
        {
            if (mRenderThread != null)
            {
                mRenderShouldExit = true;
                try
                {
                    mRenderThread.join();
                }
                catch (InterruptedException ex)
                {
                    // If the joining thread is interrupted, the render thread is interrupted too
                    // and release() continues without waiting for it.
                    mRenderThread.interrupt();
                }

                mRenderThread = null;
            }

            if (mSurface != null)
            {
                mSurface.release();
                mSurface = null;
            }

        }
        catch (Exception e) {

        }
        catch (Error error) {

        }


        if (mWaterMark != null && !mWaterMark.isRecycled())
        {
            mWaterMark.recycle();
            mWaterMark = null;
        }

        mSurfaceTexture = null;
        mMediaCodecSurface = null;
        mSoftCodec = false;
        // Releases every queued soft frame and leaves mSavedFrames null, which take() treats as no
        // frame.
        clear();
        mEGLDisplay = EGL10.EGL_NO_DISPLAY;
        mEGLContext = EGL10.EGL_NO_CONTEXT;
        mEGLSurface = EGL10.EGL_NO_SURFACE;
        mEGLDumpSurface = EGL10.EGL_NO_SURFACE;
        mEGL = null;

        mFaceDetectFilter   = null;
    }


    public Surface getSurface()
    {
        return mSurface;
    }

    /**
     * Has no effect until setup() has created the TextureRender; type 2 detaches the screen
     * texture source, and any non-zero type frees the byte buffers under the frame lock so the
     * loop cannot upload stale planes.
     */
    public void setCurrenceCaptureType(int captureType){
        if(mTextureRender != null){
            mCaptureType = captureType;
            switch (captureType){
                case 0:

                    break;
                case 1:
                    break;
                case 2:
                    mSurfaceTextureScreen = null;
                    mTextIDScreen       = -1;
                    break;
            }
            if (mCaptureType != 0){
                synchronized (mFrameSyncObject){
                if(mYByteBuffer != null){
                    mYByteBuffer.clear();
                    mYByteBuffer = null;
                }
                if(mUVByteBufer != null){
                    mUVByteBufer.clear();
                    mUVByteBufer = null;
                }
                if(mYTextureByteBuffer != null){
                    mYTextureByteBuffer.clear();
                    mYTextureByteBuffer = null;
                }
                if(mUVTextureByteBufer != null){
                    mUVTextureByteBufer.clear();
                    mUVTextureByteBufer = null;
                }
                }
            }
            mTextureRender.setCurrenceCaptureType(captureType);
        }
    }

    public SurfaceTexture getSurfaceTexture()
    {
        return mSurfaceTexture;
    }

    /**
     * Blocks until the render thread has started; if interrupted it returns early, possibly before
     * the thread has signalled.
     */
    public MomoSurface(int captureType){
        synchronized (mThreadSyncObject)
        {

            mCaptureType = captureType;
            try
            {
                if (mRenderThread != null)
                {
                    mRenderThread.start();
                }

                mThreadSyncObject.wait();
            }
            catch (InterruptedException ex)
            {
            }
        }
        // The first loop pass binds only the pbuffer, so display rendering stays off until
        // activiteSurface supplies a window.
        mNeedRending = false;
    }


    /**
     * Builds or rebuilds the EGL state for a window object, or for the offscreen pbuffer when
     * object is null. The display and context are created once and kept, while the surface is
     * replaced on each call; failures set mLastError to -1 and return, and no matching config
     * throws IllegalArgumentException.
     */
    private void eglSetup( Object object)
    {



        if (mEGL == null)
        {
            mEGL                = (EGL10)EGLContext.getEGL();
        }


        // Any old window surface is destroyed and the context unbound first, so a new window, or
        // the switch to the pbuffer, never keeps the previous window bound.
        if (mEGLSurface != EGL10.EGL_NO_SURFACE)
        {
            mEGL.eglDestroySurface(mEGLDisplay, mEGLSurface);
            mEGL.eglMakeCurrent(mEGLDisplay, EGL10.EGL_NO_SURFACE, EGL10.EGL_NO_SURFACE, EGL10.EGL_NO_CONTEXT);
            mEGLSurface = EGL10.EGL_NO_SURFACE;
        }



        // The display is obtained and initialised only on the first call; later calls reuse it.
        if (mEGLDisplay == EGL10.EGL_NO_DISPLAY)
        {
            mEGLDisplay = mEGL.eglGetDisplay(EGL10.EGL_DEFAULT_DISPLAY);


            if( mEGL.eglInitialize(mEGLDisplay, null) == false)
            {
                mLastError = -1;
                return;
            }


        }



        EGLConfig eglConfig = null;
        if( mConfigs == null)
        {
            mConfigs            = new EGLConfig[1];
        }
        if ( mNumConfigs == null )
        {
            mNumConfigs = new int[1];
        }

        // Two-pass query: the first call only counts matching configs into mNumConfigs, the second
        // fills an array of that size for chooseConfig.
        if (object != null){
            if( mEGL.eglChooseConfig(mEGLDisplay, mAttribList, null, 0, mNumConfigs) == false)
            {
                mLastError = -1;
                return;
            }
            int numConfigs = mNumConfigs[ 0 ];
            if( numConfigs <= 0)
            {
                throw new IllegalArgumentException("No configs match configSpec");
            }
            EGLConfig[] configs = new EGLConfig[numConfigs];
            mEGL.eglChooseConfig(mEGLDisplay, mAttribList, configs, numConfigs, mNumConfigs);
            eglConfig = chooseConfig(mEGL, mEGLDisplay, configs);
        }
        else{
            if( mEGL.eglChooseConfig(mEGLDisplay, mPbAttribListbAttribList, null, 0, mNumConfigs) == false)
            {
                mLastError = -1;
                return;
            }
            int numConfigs = mNumConfigs[ 0 ];
            if( numConfigs <= 0)
            {
                throw new IllegalArgumentException("No configs match configSpec");
            }
            EGLConfig[] configs = new EGLConfig[numConfigs];
            mEGL.eglChooseConfig(mEGLDisplay, mPbAttribListbAttribList, configs, numConfigs, mNumConfigs);
            eglConfig = chooseConfig(mEGL, mEGLDisplay, configs);
        }

        // The context is created once and survives surface changes, so the TextureRender's
        // textures and the codec managers built with mEGLContext remain valid.
        if( mEGLContext == EGL10.EGL_NO_CONTEXT)
        {
            mEGLContext     = mEGL.eglCreateContext(mEGLDisplay, eglConfig, EGL10.EGL_NO_CONTEXT, attrib_list);
            checkEglError("eglCreateContext");
            if( mEGLContext == null)
            {
                mLastError = -1;
                return;
            }
        }

        if (object != null){
            if (mEGLSurface == EGL10.EGL_NO_SURFACE)
            {

                mEGLSurface = mEGL.eglCreateWindowSurface(mEGLDisplay, eglConfig, object, null);

                checkEglError("eglCreateWindowSurface");
                if (mEGLSurface == null)
                {
                    mLastError = -1;
                    return;
                }
            }

            // The window size is read back here because makeCurrent refuses to bind a window that
            // reports zero width or height.
            mEGL.eglQuerySurface(mEGLDisplay, mEGLSurface, EGL10.EGL_HEIGHT, mScreenHight);
            mEGL.eglQuerySurface(mEGLDisplay, mEGLSurface, EGL10.EGL_WIDTH, mScreenWidth);
            Logger.info(TAG, "mEGLSurface width = "+mScreenWidth[ 0 ]+";mEGLSurface hight ="+mScreenHight[ 0 ]);
        }
        else
        {
            // The pbuffer is always recreated so it picks up the current mOutImgW and mOutImgH.
            if (mEGLDumpSurface != EGL10.EGL_NO_SURFACE) {
                mEGL.eglDestroySurface(mEGLDisplay,mEGLDumpSurface);
                mEGLDumpSurface = EGL10.EGL_NO_SURFACE;
            }
            mSurfaceAttribs[ 1 ] = mOutImgW;
            mSurfaceAttribs[ 3 ] = mOutImgH;
            Logger.info(TAG, "mEGLDumpSurface width = "+mSurfaceAttribs[ 1 ]+";mEGLDumpSurface hight ="+mSurfaceAttribs[ 3 ]);

            if (mEGLDumpSurface == EGL10.EGL_NO_SURFACE)
            {
                mEGLDumpSurface   = mEGL.eglCreatePbufferSurface(mEGLDisplay, eglConfig,mSurfaceAttribs);
                checkEglError("eglCreatePbufferSurface");
                if (mEGLDumpSurface == null)
                {
                    mLastError = -1;
                    return;
                }
            }
        }
    }

    /**
     * Returns the attribute value through the shared mValue array, or defaultValue when the query
     * fails.
     */
    private int findConfigAttrib(EGL10 egl, EGLDisplay display, EGLConfig config, int attribute, int defaultValue) {

        if (egl.eglGetConfigAttrib(display, config, attribute, mValue)) {
            return mValue[0];
        }
        return defaultValue;
    }

    /**
     * Returns the first config whose red, green, blue and alpha sizes are each exactly 8, or null
     * when none qualifies; depth and stencil are read, but any non-negative value passes.
     */
    public EGLConfig chooseConfig(EGL10 egl, EGLDisplay display, EGLConfig[] configs) {
        for (EGLConfig config : configs) {
            int d = findConfigAttrib(egl, display, config, EGL10.EGL_DEPTH_SIZE, 0);
            int s = findConfigAttrib(egl, display, config, EGL10.EGL_STENCIL_SIZE, 0);
            if ((d >= 0) && (s >= 0)) {
                int r = findConfigAttrib(egl, display, config, EGL10.EGL_RED_SIZE, 0);
                int g = findConfigAttrib(egl, display, config, EGL10.EGL_GREEN_SIZE, 0);
                int b = findConfigAttrib(egl, display, config, EGL10.EGL_BLUE_SIZE, 0);
                int a = findConfigAttrib(egl, display, config, EGL10.EGL_ALPHA_SIZE, 0);
                if ((r == 8) && (g == 8) && (b == 8) && (a == 8)) {
                    return config;
                }
            }
        }
        return null;
    }


    /**
     * Binds the window surface only when one exists with a non-zero size; otherwise the current
     * binding is left unchanged and no error is recorded.
     */
    private void makeCurrent()
    {
        if(mEGL == null){
            mLastError = -1;
            return;
        }
        checkEglError("before makeCurrent");

        if (mEGLSurface != EGL10.EGL_NO_SURFACE && mScreenHight[0] != 0 && mScreenWidth[0] != 0 )
        {

            if( mEGL.eglMakeCurrent(mEGLDisplay, mEGLSurface, mEGLSurface, mEGLContext) == false)
            {
                mLastError = -1;


            }

        }
    }

    /**
     * Binds the pbuffer with the shared context, so drawing continues offscreen; does nothing when
     * no pbuffer exists.
     */
    private void makeUnCurrent(){
        if(mEGL == null){
            mLastError = -1;
            return;
        }
        checkEglError("before makeUnCurrent");

        if(mEGLDumpSurface != EGL10.EGL_NO_SURFACE){
            if( mEGL.eglMakeCurrent(mEGLDisplay, mEGLDumpSurface, mEGLDumpSurface, mEGLContext) == false)
            {
                mLastError = -1;
            }
        }
    }


    /**
     * Drains every pending EGL error, logging each in hex and setting mLastError to -1; mEGL must
     * already be set.
     */
    private void checkEglError(String prompt) {

        int error;
        while ((error = mEGL.eglGetError()) != EGL10.EGL_SUCCESS) {
            Logger.debug(TAG, prompt + ": EGL error: 0x" + Integer.toHexString(error));
            setLastErr(-1);
        }
    }

    /**
     * Producer for camera frames: data holds width*height luma bytes followed by width*height/2
     * chroma bytes. Example for 640x480: the Y buffer gets 307200 bytes and the chroma buffer
     * 153600 bytes, so data needs at least 460800 bytes. A frame is dropped rather than queued
     * while the previous one is still pending.
     */
    public void updateYUV(Camera camera,byte[] data,int width,int hight, FaceDetectResult info){
        if((data == null) || (width <= 0) || (hight <= 0)|| mFrameAvailable){
            Logger.debug(TAG,"---------updateYUV:"+width+","+hight+","+mFrameAvailable+","+data);
            return;
        }
        synchronized (mFrameSyncObject){
            // Rechecked under the lock because the first test ran unlocked; frames are also
            // dropped until setup() has created the TextureRender.
            if(mFrameAvailable || (mTextureRender == null)){
                return;
            }
            // A size change drops all four buffers so new ones are allocated at the new plane
            // sizes.
            if((mFrameWidth != width) || (mFrameHigh != hight)){
                mYByteBuffer = null;
                mUVByteBufer = null;
                mUVTextureByteBufer = null;
                mYTextureByteBuffer = null;
            }
            mFrameWidth = width;
            mFrameHigh = hight;


            if(mYByteBuffer == null)
                mYByteBuffer            = ByteBuffer.allocateDirect(width*hight);
            if(mUVByteBufer == null)
                mUVByteBufer            = ByteBuffer.allocateDirect(width*hight/2);
            mYByteBuffer.clear();
            mUVByteBufer.clear();
            mYByteBuffer.position(0);
            mUVByteBufer.position(0);

            mYByteBuffer.put(data,0,width*hight);
            mUVByteBufer.put(data,width*hight,width*hight/2);
            mYByteBuffer.position(0);
            mUVByteBufer.position(0);

            // Face detection results travel with the frame and are forwarded while the frame lock
            // is still held.
            if (info != null){
                updateInfo(info);
            }
            mFrameAvailable = true;
            mFrameSyncObject.notifyAll();

        }

    }

    /**
     * Registers a screen-capture texture as the next frame source; any pending bitmap is recycled
     * so the loop uploads only the screen texture.
     */
    public void updateScreenCapture(SurfaceTexture surfaceTexture,int textID,int width,int hight){
        synchronized (mFrameSyncObject){
            if((mFrameAvailable) || (surfaceTexture == null)){
                return;
            }

            mFrameWidth = width;
            mFrameHigh = hight;

            this.mSurfaceTextureScreen = surfaceTexture;
            mTextIDScreen  = textID;
            if(mBitmap != null && !mBitmap.isRecycled()){
                mBitmap.recycle();
                mBitmap = null;
            }
            mFrameAvailable = true;
            mFrameSyncObject.notifyAll();
        }

    }

    /**
     * Unlike the other producers this ignores mFrameAvailable, so a newer bitmap replaces one that
     * has not been drawn yet; it also detaches the screen texture source.
     */
    public void updateImageCapture(int width,int hight,Bitmap bitmap,boolean screenCapture){
        synchronized (mFrameSyncObject){
            if((bitmap == null)){
                return;
            }

            mFrameWidth = width;
            mFrameHigh = hight;

            this.mBitmap = bitmap;
            mSurfaceTextureScreen = null;
            mTextIDScreen  = -1;

            mFrameAvailable = true;
            mFrameSyncObject.notifyAll();
        }

    }

    public int getLastErr() {
        return mLastError;
    }

    public void setLastErr(int err) {
        this.mLastError = err;
    }

    public void setVideoQuality(VideoQuality videoQuality) {
        this.mVideoQuality = videoQuality;
    }

    /**
     * Requests that the render thread bind surface, or the pbuffer when it is null, and waits up
     * to 3 seconds. Passing the already active non-null surface sets no flag, and the call still
     * returns on the loop's next notify.
     */
    public synchronized void activiteSurface(Object surface){
        mLastError = 0;
        Logger.info(TAG, "activiteSurface" + surface);
        synchronized (mActiviteSyncObject)
        {
            try
            {
                if ((mScreenSurface != surface) || (surface == null))
                {
                    mNeedActiveSurface = true;
                }

                this.mScreenSurface = surface;

                mActiviteSyncObject.wait(3000);
            }
            catch (InterruptedException ex)
            {
            }
        }

    }

    /**
     * Thread Synchrou Activite Surface
     * @see #activiteSurface(Object)
     */
    private void activiteSurface_l()
    {
        try
        {

            // Throws IllegalArgumentException when no config matches; returning in that case
            // leaves mNeedActiveSurface set, so the loop calls this again on its next pass.
            eglSetup(mScreenSurface);


        }
        catch (IllegalArgumentException ex)
        {
            Logger.info(TAG, "activiteSurface_l eglSetup exception");

            mNeedRending = false;

            setLastErr(-1);
            return;

        }

        // With no window, drawing goes to the pbuffer and display swaps stay off; with a window,
        // drawImage swaps every frame.
        if (mScreenSurface == null)
        {
            makeUnCurrent();
            mNeedRending = false;
        }
        else
        {
            makeCurrent();
            mNeedRending = true;
        }

        // Runs after a surface is current so the TextureRender creates its GL objects in this
        // context; it only has work to do on the first activation.
        setup();


        // Cleared even when eglSetup returned early with mLastError set, so a failed activation is
        // not retried until activiteSurface is called again.
        mNeedActiveSurface = false;


    }

    /**
     * Creates the TextureRender once per render thread, with the quality and capture type current
     * at that moment, and exposes its SurfaceTexture through mSurface; an OutOfResourcesException
     * sets mLastError to -1 and leaves mSurface unset.
     */
    private void setup(){
        if(mTextureRender == null){
            mTextureRender      = new TextureRender(new GlShaderSource(),mVideoQuality,mCaptureType);
            mTextureRender.surfaceCreated();

            Logger.info(TAG, "textureID="+mTextureRender.getTextureId());
            try
            {
                mSurfaceTexture     = mTextureRender.getSurfaceTexture();
                mSurface            = new Surface(mSurfaceTexture);
            }
            catch (Surface.OutOfResourcesException e)
            {

                setLastErr(-1);
                return;
            }

        }

    }

    /**
     * Draws the current frame to the display or the pbuffer, then at most mEncoderFrameRate times
     * per second also to the encoder surfaces and the soft read-back.
     */
    private void drawImage(){

        if (!mNeedRending)
        {
            makeUnCurrent();
        }
        else
        {
            makeCurrent();
        }

        if (mTextureRender == null)
        {
            return ;
        }

        Logger.debug(TAG," drawImage codec mEncoderFrameRate:"+mEncoderFrameRate+", drop="+mDropFrame);
        renderLoop++;

        if (!mNeedRending)
        {
            mTextureRender.drawFrame();

        }
        else
        {
            long startTime = System.currentTimeMillis();
            mTextureRender.drawFrame();

            // Display timing: renderToDT accumulates until renderLoop reaches 20, then restarts
            // from this frame's cost with renderLoop set to 1. Example: costs of 5 ms over 19
            // passes give 95/19 = 5 ms average.
            mEGL.eglSwapBuffers(mEGLDisplay, mEGLSurface);
            if(renderLoop < 20){
                renderToDT += System.currentTimeMillis() - startTime;
            }else{
                renderToDT = System.currentTimeMillis() - startTime;
                renderLoop = 1;
            }
            Logger.debug(TAG," render to display use:"+renderToDT/renderLoop);


        }

        // Runs on the render thread with the context still current, receiving the output texture
        // id of the frame just drawn.
        if(mPostDrawImageCallback != null){
            mPostDrawImageCallback.postDrawImage(mTextureRender.getTextOutID());
        }

        long cur = System.currentTimeMillis();
        // Example: at 20 fps the minimum gap is 1000/20 = 50 ms, so a frame 30 ms after the last
        // encoder frame reaches the display but not the encoders; at 30 fps the gap is 1000/30 =
        // 33 ms. The setters keep the rate at least 1, so this division never hits zero.
        if (cur - mLoopBeginTriger < 1000/mEncoderFrameRate)
        {
            mDropFrame = true;
            return;
        }
        mLoopBeginTriger = System.currentTimeMillis();
        mDropFrame = false;
        mYUVNum++;

        if (mCodecSurfaceManager != null)
        {
            long startT = System.currentTimeMillis();
            if (!mDropFrame)
            {
                mCodecSurfaceManager.prepare();
                mTextureRender.drawCodecFrame();
                mCodecSurfaceManager.present();
            }
            Logger.debug(TAG," render to codecSurface use:"+(System.currentTimeMillis()-startT));
            Logger.debug(TAG," render to codecSurface use:"+renderToCT/renderLoop);
            // renderToCT restarts whenever the display window restarts at renderLoop 1; both codec
            // surfaces add into the same total.
            if(renderLoop == 1){
                renderToCT = System.currentTimeMillis()-startT;
            }else{
                renderToCT += System.currentTimeMillis()-startT;
            }
        }

        if (mAttachedCodecSurfaceManager != null)
        {
            long startT = System.currentTimeMillis();
            if (!mDropFrame)
            {
                mAttachedCodecSurfaceManager.prepare();

                mTextureRender.drawAttachScreenFrame();

                mAttachedCodecSurfaceManager.present();


            }
            Logger.debug(TAG," render to codecSurface use:"+(System.currentTimeMillis()-startT));
            Logger.debug(TAG," render to codecSurface use:"+renderToCT/renderLoop);
            if(renderLoop == 1){
                renderToCT = System.currentTimeMillis()-startT;
            }else{
                renderToCT += System.currentTimeMillis()-startT;
            }
        }
        mCurFrameRate = mRenderFRate;
        // The pbuffer is bound before the read-back draw so it does not go to the display window.
        if(mSoftCodec && !mDropFrame){
            makeUnCurrent();
            mTextureRender.drawOutputFrame();
        }
        Logger.debug(TAG," draw and rend  use:"+(System.currentTimeMillis()-cur));
    }


    /**
     * Add screen can received image
     * @param surfaceTexture screen
     */
    public void addAttachedMediaCodecSurface(Surface surfaceTexture)
    {
        Logger.debug(TAG, "addAttachedMediaCodecSurface");
        synchronized (mActiviteSyncObject)
        {
            // Handing in the current surface again returns at once without a request or wait.
            if (mAttachedMediaCodecSurface == surfaceTexture)
            {
                return;
            }
            mAttachedMediaCodecSurface = surfaceTexture;
            mAddAttachedCodecSurface = true;
            try
            {
                mActiviteSyncObject.wait(3000);
            }
            catch (InterruptedException ex)
            {
            }
        }


    }

    /**
     * Replaces any earlier manager with one built on the same context; a null surface leaves the
     * current manager in place and only clears the request flag.
     */
    private void addAttachedMediaCodecSurface_l(Surface surfaceTexture)
    {
        Logger.debug(TAG, "addAttachedMediaCodecSurface_l");
        synchronized (mActiviteSyncObject)
        {

            if (surfaceTexture != null)
            {
                if(mAttachedCodecSurfaceManager != null){
                    mAttachedCodecSurfaceManager.release();
                    mAttachedCodecSurfaceManager = null;
                }
                mAttachedCodecSurfaceManager   = new CodecSurfaceManager(surfaceTexture,2,mEGLContext);
            }

            mAddAttachedCodecSurface       = false;
        }
    }


    /**
     * These sub-view calls forward straight to the TextureRender on the caller's thread, without
     * the command handshake, and do nothing before setup() has created it.
     */
    public void addSubView(long viewID, int layer, int level) {
        if (mTextureRender != null) {
            mTextureRender.addSubView(viewID,layer,level);
        }
    }
    /**
     * Logs the requested rectangle and then the caller's full stack trace at debug level on every
     * call.
     */
    public void setSubVideoPos(long viewID,int x,int y,int w,int h,int flags){

        String param = "----merge-sample-setSubVideoPos:" + viewID + "[" + x + "," + y + "," + w + "," + h + "]";
        Logger.debug(TAG, param);
        StackTraceElement[] stackTraceElements = Thread.currentThread().getStackTrace();
        if (mTextureRender != null) {
            mTextureRender.setSubVideoPos(viewID,x,y,w,h,flags);
        }
        StringBuilder sb = new StringBuilder();
        if (stackTraceElements != null) {
            for (StackTraceElement temp : stackTraceElements) {
                sb.append(temp.getClassName() + "(" + temp.getFileName() + ":" + temp.getLineNumber() + ")");
                sb.append("\n");
            }
        }
        Logger.debug(TAG, "----merge-sample-setSubVideoPos:"+sb);
    }

    public void setSubVideoFullScreen(long viewID,boolean isFullScreen){
        if(mTextureRender != null){
            mTextureRender.setSubVideoFullScreen(viewID,isFullScreen);
        }
    }

    public void setSubVideoHide(long viewID,boolean subVideoHide){
        if (mTextureRender != null){
            mTextureRender.setSubVideoHide(viewID,subVideoHide);
        }
    }

    public void setSubVideoSize(long viewID,int w,int h,int angle,int flags){
        if(mTextureRender != null){
            mTextureRender.setSubVideoSize(viewID,w,h,angle,flags);
        }
    }

    public void subVideoClose(long viewID, boolean async){
        if(mTextureRender != null){
            mTextureRender.subVideoClose(viewID,async);
        }
    }

    public void updateTexImage(long subId,SurfaceTexture subSurfaceTexture,int subTextureId,Bitmap bitmap){
        if(mTextureRender != null){
            mTextureRender.updateTexImage(subId,subSurfaceTexture,subTextureId,bitmap);
        }
    }

    public void setSubCallback(long subId, AidSource.FirstFrameDrawCallback cb){
        if(mTextureRender != null){
            mTextureRender.setSubCallback(subId,cb);
        }
    }

    public void setViewShowMode(int showMode){
        if(mTextureRender != null){
            mTextureRender.setViewShowMode(showMode);
        }
    }

    public void addAttachedVideoQualityFilter(VideoQuality videoQuality){
        if(mTextureRender != null){
            mTextureRender.addAttachedVideoQualityFilter(videoQuality);
        }
    }

    /**
     * Remove the screen can receive image
     * @see #addAttachedMediaCodecSurface(Surface)
     */
    public void removeAttachedMediaCodecSurface()
    {
        Logger.debug(TAG, "removeAttachedMediaCodecSurface");
        synchronized (mActiviteSyncObject)
        {

            // The surface field is cleared now, but the manager is released only when the render
            // thread services the flag; the caller waits up to 3 seconds for that.
            mAttachedMediaCodecSurface = null;
            mRemoveAttachedCodecSurface = true;
            try
            {
                mActiviteSyncObject.wait(3000);
            }
            catch (InterruptedException ex)
            {
            }
        }

    }

    /**
     * Releases the attached manager if there is one; clearing the flag afterwards makes repeated
     * requests harmless.
     */
    private void removeAttachedMediaCodecSurface_l()
    {
        Logger.debug(TAG, "removeAttachedMediaCodecSurface_l");
        synchronized (mActiviteSyncObject)
        {
            if (mAttachedCodecSurfaceManager != null)
            {
                mAttachedCodecSurfaceManager.release();
                mAttachedCodecSurfaceManager = null;
            }

            mRemoveAttachedCodecSurface = false;
        }
    }

    /**
     * Forwards face detection data only while a face-detect filter has been chosen through
     * selectDetectFilter.
     */
    public void updateInfo(FaceDetectResult info)
    {

        if (mFaceDetectFilter != null)
        {
            mFaceDetectFilter.setMMCVInfo(info);
        }
    }

    /**
     * Clamps the rate into 1 to 30: 60 becomes 30, while 0 or -5 become 20. mDropFrame is
     * overwritten by drawImage on its next encoder check.
     */
    public void setEncoderFrameRate(int frameRate,boolean dropFrame)
    {
        this.mEncoderFrameRate = frameRate;

        if (mEncoderFrameRate > 30)
        {
            mEncoderFrameRate = 30;
        }
        if (mEncoderFrameRate <= 0)
        {
            mEncoderFrameRate = 20 ;
        }

        mDropFrame = dropFrame;
    }
    /**
     * Writes mEncoderFrameRate with the same clamping as setEncoderFrameRate and leaves mDropFrame
     * unchanged; the measured mRenderFRate is unaffected.
     */
    public void setRenderFrameRate(int frameRate)
    {
        this.mEncoderFrameRate = frameRate;

        if (mEncoderFrameRate > 30)
        {
            mEncoderFrameRate = 30;
        }
        if (mEncoderFrameRate <= 0)
        {
            mEncoderFrameRate = 20 ;
        }
    }



    /**
     * Set FrameRateUpdataListener
     * @param listen updata listener
     */
    public void setFrameRateUpdataListener(FrameRateUpdateListener listen)
    {
        this.mFrameRateUpdataListener = listen;
    }

    public PostDrawImageCallback getPostDrawImageCallback(){
        return mPostDrawImageCallback;
    }

    public void setPostDrawImageCallback(PostDrawImageCallback postDrawImageCallback){
        mPostDrawImageCallback = postDrawImageCallback;
    }

    /**
     * Add MediaCodecSurface surface
     * @param surfaceTexture MediaCodecSurface surface
     */
    public void addMediaCodecSurface(Surface surfaceTexture)
    {
        Logger.debug(TAG, "addMediaCodecSurface");
        synchronized (mActiviteSyncObject)
        {
            // Only a repeated non-null surface is skipped; null always issues a request, which
            // addMediaCodecSurface_l turns into soft codec mode.
            if (surfaceTexture != null && mMediaCodecSurface == surfaceTexture)
            {
                return;
            }
            mMediaCodecSurface = surfaceTexture;
            mAddCodecSurface = true;
            try
            {
                mActiviteSyncObject.wait(3000);
            }
            catch (InterruptedException ex)
            {
            }
        }


    }

    /**
     * A non-null surface replaces any earlier codec manager; null keeps the current manager and
     * turns on soft codec mode.
     */
    private void addMediaCodecSurface_l(Surface surfaceTexture)
    {
        Logger.debug(TAG, "addMediaCodecSurface_l");
        synchronized (mActiviteSyncObject)
        {
            if (surfaceTexture != null)
            {

                if(mCodecSurfaceManager != null){
                    mCodecSurfaceManager.release();
                    mCodecSurfaceManager = null;
                }
                mCodecSurfaceManager =  new CodecSurfaceManager(surfaceTexture,2,mEGLContext);
            }else
            {
                mSoftCodec  = true;
            }

            mAddCodecSurface    = false;

        }
    }
    /**
     * Installs the listener from the caller's thread, which needs mTextureRender to exist, then
     * waits without timeout for the loop's next notify.
     */
    public void addSoftListener(SoftFrameOutput.Listener listener){
        Logger.debug(TAG, "addMediaCodecSurface");
        synchronized (mActiviteSyncObject)
        {
            try
            {
                mTextureRender.setListener(listener);
                mActiviteSyncObject.wait();
            }
            catch (InterruptedException ex)
            {
            }
        }
    }

    /**
     * Turns on soft codec mode and queues each read-back buffer as a VideoFrame with its timestamp
     * converted to milliseconds, for example 33366 us becoming 33 ms.
     */
    public void addSoftListener(){
        Logger.debug(TAG, "addMediaCodecSurface");
        synchronized (mActiviteSyncObject)
        {
            try
            {
                mSoftCodec = true;
                mTextureRender.setListener(new SoftFrameOutput.Listener() {
                    @Override
                    public void outputData(ByteBuffer buffer, long show_stamp_us) {
                        putData(new VideoFrame(buffer,show_stamp_us/1000,0));
                    }
                });
                mActiviteSyncObject.wait();
            }
            catch (InterruptedException ex)
            {
            }
        }
    }

    /**
     * Detaches the listener but leaves mSoftCodec set, so drawImage keeps doing the read-back
     * draw.
     */
    public void removeSoftListener(){
        Logger.debug(TAG, "addMediaCodecSurface");
        synchronized (mActiviteSyncObject)
        {
            try
            {
                mTextureRender.setListener(null);
                mActiviteSyncObject.wait();
            }
            catch (InterruptedException ex)
            {
            }
        }
    }

    /**
     * Appends on whichever thread the listener is called; an exception, such as the list being
     * null after release(), is printed and the frame is not queued.
     */
    private void putData(VideoFrame frame){
        synchronized (mFramelsLock){
            try{
                mSavedFrames.offerLast(frame);
            }catch (Exception e){
                e.printStackTrace();
            }
        }

    }

    /**
     * Returns only the newest queued frame and releases every older one, so a slow consumer skips
     * frames instead of falling behind. Example: a queue of f1, f2, f3 returns f3 and releases f1
     * and f2. Returns null when soft mode is off, the queue is empty, or release() has run.
     */
    public VideoFrame take(){
        synchronized (mFramelsLock){
            if(mSavedFrames ==null || !mSoftCodec )
                return null;
            VideoFrame frame = null;
            try {
                frame = mSavedFrames.pollLast();
                Iterator<VideoFrame> it = mSavedFrames.iterator();
                while (it.hasNext()){
                    it.next().release();
                    it.remove();
                }

                mSavedFrames.clear();
            }catch (Exception e){
                return null;
            }

            return frame ;
        }
    }

    /**
     * Releases every queued frame and then nulls the list.
     */
    private void clear(){
        synchronized (mFramelsLock){
            try {

                Iterator<VideoFrame> it = mSavedFrames.iterator();
                while (it.hasNext()){
                    it.next().release();
                    it.remove();
                }



                mSavedFrames.clear();
                mSavedFrames = null;
            }catch (Exception e){
                e.printStackTrace();
            }
        }


    }

    /**
     * Remove MediaCodecSurface surface
     * @see #addMediaCodecSurface(Surface)
     */
    public void removeMediaCodecSurface()
    {
        Logger.debug(TAG, "removeMediaCodecSurface");
        synchronized (mActiviteSyncObject)
        {
            // The codec manager is released, and soft mode turned off, only when the render thread
            // services the flag; the caller waits up to 3 seconds.
            mMediaCodecSurface = null;
            mRemoveCodecSurface = true;
            try
            {
                mActiviteSyncObject.wait(3000);
            }
            catch (InterruptedException ex)
            {
            }
        }

    }

    /**
     * Also ends soft codec mode, so removal works the same whether recording used a codec surface
     * or the read-back.
     */
    private void removeMediaCodecSurface_l()
    {
        Logger.debug(TAG, "removeMediaCodecSurface_l");
        synchronized (mActiviteSyncObject)
        {
            if (mCodecSurfaceManager != null)
            {
                mCodecSurfaceManager.release();
                mCodecSurfaceManager = null;
            }

            mRemoveCodecSurface = false;
            mSoftCodec = false;
        }
    }

    /**
     * Hands a filter to the texture render to be destroyed
     *
     * @param filter filter to destroy
     */
    public synchronized void addFilterToDestory(PlayerListener filter)
    {
        synchronized (mActiviteSyncObject)
        {
            try
            {
                if (mTextureRender != null)
                {
                    mTextureRender.addFilterToDestory(filter);
                }
            }
            catch (Exception ex)
            {

            }

        }
    }



    /**
     * selected filter
     * @param context Application Content
     * @param filter filter to selected
     */
    public synchronized void selectFilter( Context context, PlayerListener filter)
    {
        mFaceDetectFilter = null;

        switchFilterTo(context, filter);
    }

    /**
     * The same filter twice returns at once; a filter that is not a FaceDetectFilter keeps the
     * previous face-detect filter for updateInfo.
     */
    public synchronized void selectDetectFilter( Context context,PlayerListener filter){
        if (filter == mFaceDetectFilter)
        {
            return;
        }


        if (filter instanceof FaceDetectFilter)
        {
            mFaceDetectFilter = (FaceDetectFilter)filter;
        }

        switchFilterTo(context, filter);

    }

    /**
     * Returns at once when filter is already current; otherwise the filter is stored, flagged, and
     * the caller waits without timeout until the render thread applies it.
     */
    public void switchFilterTo( Context context, PlayerListener filter)
    {

        Logger.debug(TAG,"selectFilter"+filter);


        if(filter == mFilterWrap){
            return;
        }

        synchronized (mActiviteSyncObject)
        {
            try
            {

                mFilterWrap     = filter;

                mNeedSetFilter  = true;

                mActiviteSyncObject.wait();
            }
            catch (InterruptedException ex)
            {
            }
        }

    }

    public void setScreenInputAngle(int screenAngle)
    {
        if (mTextureRender != null)
        {
            mTextureRender.setScreenInputAngle(screenAngle);
        }
    }

    public void setScreenQuality(VideoQuality hardQuality)
    {
        if (mTextureRender != null)
        {
            mTextureRender.setScreenQuality(hardQuality);
        }
    }

    public void clearScreenColor(float red, float green, float blue,
                                 float alpha, boolean force)
    {
        if (mTextureRender != null)
        {
            mTextureRender.clearScreenColor(red, green, blue, alpha, force);
        }
    }


    /**
     * select filter activite inner OpenGL thread
     * @see #switchFilterTo(Context,PlayerListener)
     */
    private void selectFilter_l()
    {


        if (mTextureRender != null)
        {
            if( mFilterWrap != null)
            {
                mTextureRender.selectFilter( mFilterWrap);
            }
        }

        mNeedSetFilter          = false;
    }

    public void setCameraID(int cameraID){
        this.mCameraID = cameraID;
    }

    /**
     * Before setup() this returns the screen capture texture id, which is -1 once a bitmap or
     * capture type 2 has replaced the screen source.
     */
    public int getSurfaceTextureID()
    {
        if (mTextureRender != null)
        {
            return mTextureRender.getTextureId();
        }
        return mTextIDScreen;
    }

    /**
     * For capture type 2 a pending frame is discarded, so it is not drawn with the camera settings
     * passed here.
     */
    public void updateCamera(int width,int height,boolean mirror,int angle,int l,int b,int t,int r){
        if(mTextureRender != null){
            if(mCaptureType == 2)
                mFrameAvailable = false;
            mTextureRender.updateCamera(width,height,mirror,angle,l,b,t,r);
        }
    }

    /**
     * Called by drawImage on the render thread after every display draw, with the current context
     * and the output texture id.
     */
    public interface PostDrawImageCallback{
        void postDrawImage(int textOutID);
    }

}
