/*
 * Runs the offscreen render loop on its own thread. It builds an EGL context on a window surface
 * backed by a throwaway SurfaceTexture and attaches the preview's SurfaceTexture to a new texture.
 * For each permit on the view's semaphore, it draws that texture into a framebuffer and dispatches
 * the result through the host's FrameDispatcher. The host's running flag chooses between rendering
 * and shutdown, and notifyAll on the host lock signals waiters after setup and after teardown.
 */
package media.encode.pipeline;

import android.graphics.Point;
import android.graphics.SurfaceTexture;
import android.opengl.EGL14;
import android.opengl.EGLConfig;
import android.opengl.EGLContext;
import android.opengl.EGLSurface;
import android.opengl.GLES20;
import com.dorviria.renderrecorder.widget.RecordTextureView;
import java.util.concurrent.Semaphore;
import sdk.av.egl.EglContextHolder;
import sdk.av.gl.FrameBuffer;
import sdk.av.gl.util.TextureUtil;
import media.encode.model.FrameData;
import app.preview.texture.PreviewSurface;

public class RenderThread implements Runnable {

    public final RecordWorker host;

    public RenderThread(RecordWorker that) {
        host = that;
    }

    @Override
    public void run() {
        RecordWorker host = this.host;
        EglContextHolder egl = new EglContextHolder();
        // 仅用于创建 EGL 窗口表面
        SurfaceTexture dummySurface = new SurfaceTexture(1);
        EGLConfig[] configs = new EGLConfig[1];
        int[] numConfigs = new int[1];
        // 窗口表面, RGBA8888, 深度8, OpenGL ES 2
        EGL14.eglChooseConfig(egl.display,
                new int[]{EGL14.EGL_SURFACE_TYPE, EGL14.EGL_WINDOW_BIT, EGL14.EGL_RED_SIZE, 8, EGL14.EGL_GREEN_SIZE, 8, EGL14.EGL_BLUE_SIZE, 8, EGL14.EGL_ALPHA_SIZE, 8, EGL14.EGL_DEPTH_SIZE, 8, EGL14.EGL_RENDERABLE_TYPE, EGL14.EGL_OPENGL_ES2_BIT, EGL14.EGL_NONE}, 0, configs, 0,
                1, numConfigs, 0);
        EGLConfig config;
        // numConfigs[0] stays 0 when nothing matches, leaving config null so context creation is
        // skipped.
        if (numConfigs[0] > 0) {
            egl.config = configs[0];
            config = configs[0];
        } else {
            config = null;
        }
        boolean eglReady;
        if (config == null) {
            // eglGetError only clears the pending error here; its value is discarded.
            EGL14.eglGetError();
            eglReady = false;
        } else {
            // Client version 2 matches the ES2 renderable bit requested above; no shared context
            // is used.
            EGLContext context = EGL14.eglCreateContext(egl.display, config, EGL14.EGL_NO_CONTEXT,
                    new int[]{EGL14.EGL_CONTEXT_CLIENT_VERSION, 2, EGL14.EGL_NONE}, 0);
            egl.context = context;
            if (context == EGL14.EGL_NO_CONTEXT) {
                EGL14.eglGetError();
                eglReady = false;
            } else {
                EGLSurface surface = EGL14.eglCreateWindowSurface(egl.display, egl.config, dummySurface,
                        new int[]{EGL14.EGL_NONE}, 0);
                egl.surface = surface;
                if (surface == EGL14.EGL_NO_SURFACE) {
                    EGL14.eglGetError();
                    eglReady = false;
                } else if (EGL14.eglMakeCurrent(egl.display, surface, surface, egl.context)) {
                    eglReady = true;
                } else {
                    EGL14.eglGetError();
                    eglReady = false;
                }
            }
        }
        // If any EGL step failed, control drops to the end, which releases EGL state and wakes
        // waiters.
        if (eglReady) {
            int createTextureID = TextureUtil.createTextureID(true);
            PreviewSurface preview = (PreviewSurface) host.params;
            // A fresh semaphore starts with zero permits, so each acquire in the loop blocks until
            // other code releases one.
            preview.view.i = new Semaphore(0);
            preview.texture.setOnFrameAvailableListener(preview.view.n);
            SurfaceTexture surfaceTexture = preview.texture;
            // Attaching to a texture in this context means updateTexImage below must run on this
            // thread.
            surfaceTexture.attachToGLContext(createTextureID);
            PreviewSurface sizeSource = (PreviewSurface) host.params;
            // Same fallback as RecordPipeline's encoder size: a null e with a 1280x720 surface
            // gives a 1280x720 framebuffer.
            Point size = sizeSource.view.e;
            if (size == null) {
                size = new Point(sizeSource.width, sizeSource.height);
            }
            int width = size.x;
            // A zero or negative width or height skips the loop and goes straight to teardown at
            // the end.
            if (width > 0) {
                int height = size.y;
                if (height > 0) {
                    // Waiters are woken once the size is known, before the framebuffer and filter
                    // are created.
                    synchronized (host.lock) {
                        host.lock.notifyAll();
                    }
                    // A RenderHolder already set on the host is reused.
                    if (host.renderThread == null) {
                        host.renderThread = new RenderHolder();
                    }
                    FrameBuffer frameBuffer = new FrameBuffer();
                    frameBuffer.create(width, height);
                    host.renderThread.filter.init();
                    host.renderThread.setMode(((PreviewSurface) host.params).view.j ? 1 : 0);
                    // One FrameData is mutated for every frame, so listeners must copy what they
                    // need before returning.
                    FrameData frame = new FrameData();
                    frame.gl = egl;
                    frame.width = width;
                    frame.height = height;
                    frame.ready = false;
                    Thread.currentThread().getId();
                    while (true) {
                        PreviewSurface frameSource = (PreviewSurface) host.params;
                        // 等待新的相机帧
                        try {
                            // Interruption is swallowed, so an interrupt only wakes the loop to
                            // recheck running.
                            frameSource.view.i.acquire();
                        } catch (InterruptedException e) {}
                        if (host.running) {
                            try {
                                // If latching fails, the frame is still drawn from whatever image
                                // was last latched.
                                surfaceTexture.updateTexImage();
                            } catch (Exception e) {}
                            // Copies the latest image's texture transform into the filter before
                            // it draws.
                            surfaceTexture.getTransformMatrix(host.renderThread.filter.transformMatrix);
                            // Draws into the offscreen framebuffer, then rebinds the default one;
                            // listeners get the framebuffer's color texture, not the camera
                            // texture.
                            GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, frameBuffer.framebufferIds[0]);
                            GLES20.glViewport(0, 0, width, height);
                            host.renderThread.filter.draw(createTextureID);
                            GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
                            frame.textureId = frameBuffer.textureIds[0];
                            PreviewSurface timeSource = (PreviewSurface) host.params;
                            long currentTimeMillis = System.currentTimeMillis();
                            RecordTextureView startView = timeSource.view;
                            // A negative view.g means no start time yet, so the first rendered
                            // frame sets it. h is then the elapsed milliseconds: start 1000 and
                            // now 1033 give 33.
                            if (startView.g < 0L) {
                                startView.g = currentTimeMillis;
                            }
                            RecordTextureView durationView = timeSource.view;
                            durationView.h = currentTimeMillis - durationView.g;
                            frame.timestamp = currentTimeMillis;
                            // SurfaceTexture timestamp in nanoseconds, from the image latched by
                            // the last updateTexImage.
                            frame.timestampNano = surfaceTexture.getTimestamp();
                            // Listeners run synchronously on this thread, in registration order,
                            // with this context current.
                            host.listener.dispatch(frame);
                            continue;
                        }
                        // 停止: 发出结束帧并释放 GL 资源
                        synchronized (host.lock) {
                            // ready=true marks the final frame; its textureId and timestamps are
                            // those of the last rendered frame, or defaults if none was drawn.
                            frame.ready = true;
                            host.listener.dispatch(frame);
                            // GL objects are deleted while this context is still current; each ID
                            // array is nulled so the FrameBuffer keeps no stale IDs.
                            GLES20.glDeleteProgram(host.renderThread.filter.programId);
                            int[] framebuffers = frameBuffer.framebufferIds;
                            if (framebuffers != null) {
                                GLES20.glDeleteFramebuffers(1, framebuffers, 0);
                                frameBuffer.framebufferIds = null;
                            }
                            int[] textures = frameBuffer.textureIds;
                            if (textures != null) {
                                GLES20.glDeleteTextures(1, textures, 0);
                                frameBuffer.textureIds = null;
                            }
                            int[] renderbuffers = frameBuffer.renderbufferIds;
                            if (renderbuffers != null) {
                                GLES20.glDeleteRenderbuffers(1, renderbuffers, 0);
                                frameBuffer.renderbufferIds = null;
                            }
                            surfaceTexture.release();
                            host.releaseEgl(egl);
                            dummySurface.release();
                            GLES20.glDeleteTextures(1, new int[]{createTextureID}, 0);
                            host.lock.notifyAll();
                            return;
                        }
                    }
                }
            }
        }
        // Reached when EGL setup failed or the size was not positive; releaseEgl also sets running
        // to false before waiters are woken.
        host.releaseEgl(egl);
        dummySurface.release();
        synchronized (host.lock) {
            host.lock.notifyAll();
        }
    }
}
