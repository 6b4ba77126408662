package app.engine.thread;

import android.graphics.SurfaceTexture;
import android.opengl.EGL14;
import android.opengl.EGLConfig;
import android.opengl.EGLContext;
import android.opengl.EGLDisplay;
import android.opengl.EGLSurface;

import com.dorviria.widget.GLTextureView;

import app.egl.EglHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Render thread of a GLTextureView: owns the EGL context and the window surface made from the
 * view's SurfaceTexture, runs queued events and calls the renderer when a frame is requested. The
 * view and GlRenderManager talk to it through lock and the flags below.
 */
public class GLThread implements Runnable {

    public final Object lock = new Object();
    public final List<Runnable> eventQueue = new ArrayList<>();

    public boolean hasSurface;
    public boolean eglSurfaceCreated;
    public boolean waitingForSurface;
    public boolean exited;
    public boolean surfaceChanged;
    public SurfaceTexture surfaceTexture;
    public GLTextureView.SurfaceCallback renderer;

    public boolean shouldExit;
    public boolean renderRequested = true;
    public boolean sizeChanged = true;
    public int width;
    public int height;
    /** 0 renders when asked (requestRender), 1 renders continuously. */
    public int renderMode;

    public final ConfigChooser configChooser;
    public final ContextFactory contextFactory;
    public final DefaultWindowSurfaceFactory windowSurfaceFactory;
    public final EglHelper eglHelper;
    public Thread thread;

    public EGLDisplay eglDisplay;
    public EGLConfig eglConfig;
    public EGLContext eglContext;
    public EGLSurface eglSurface;

    public GLThread(ConfigChooser configChooser, ContextFactory contextFactory,
                    DefaultWindowSurfaceFactory windowSurfaceFactory, GLTextureView.SurfaceCallback renderer,
                    int renderMode, SurfaceTexture surfaceTexture, EglHelper eglHelper) {
        this.configChooser = configChooser;
        this.contextFactory = contextFactory;
        this.windowSurfaceFactory = windowSurfaceFactory;
        this.renderer = renderer;
        this.renderMode = renderMode;
        this.surfaceTexture = surfaceTexture;
        this.eglHelper = eglHelper;
        this.hasSurface = surfaceTexture != null;
    }

    public void start() {
        synchronized (lock) {
            if (thread == null) {
                thread = new Thread(this, "GLThread");
                thread.start();
            }
        }
    }

    @Override
    public void run() {
        try {
            loop();
        } catch (InterruptedException ignored) {
            Thread.currentThread().interrupt();
        } finally {
            releaseSurface();
            releaseContext();
            synchronized (lock) {
                exited = true;
                lock.notifyAll();
            }
        }
    }

    private void loop() throws InterruptedException {
        while (true) {
            Runnable event = null;
            boolean createSurface = false;
            boolean resize = false;
            int w;
            int h;
            synchronized (lock) {
                while (true) {
                    if (shouldExit) {
                        return;
                    }
                    if (!eventQueue.isEmpty()) {
                        event = eventQueue.remove(0);
                        break;
                    }
                    if (!hasSurface) {
                        if (eglSurface != null) {
                            releaseSurface();
                        }
                        if (!waitingForSurface) {
                            waitingForSurface = true;
                            lock.notifyAll();
                        }
                    } else {
                        waitingForSurface = false;
                        if (eglSurface == null || surfaceChanged) {
                            createSurface = true;
                        }
                        if (createSurface || sizeChanged || renderRequested || renderMode == 1) {
                            break;
                        }
                    }
                    lock.wait();
                }
                if (event == null) {
                    resize = sizeChanged || createSurface;
                    sizeChanged = false;
                    renderRequested = false;
                }
                w = width;
                h = height;
            }
            if (event != null) {
                event.run();
                continue;
            }
            if (createSurface) {
                if (surfaceChanged) {
                    releaseSurface();
                }
                if (!createEgl()) {
                    synchronized (lock) {
                        shouldExit = true;
                    }
                    continue;
                }
                synchronized (lock) {
                    surfaceChanged = false;
                    eglSurfaceCreated = true;
                    lock.notifyAll();
                }
                if (renderer != null) {
                    renderer.onSurfaceAvailable();
                }
            }
            if (resize && renderer != null) {
                renderer.onSurfaceSizeChanged(w, h);
            }
            if (renderer != null) {
                renderer.onSurfaceUpdated();
            }
            eglHelper.swap(eglDisplay, eglSurface);
        }
    }

    private boolean createEgl() {
        if (eglDisplay == null) {
            eglDisplay = eglHelper.initDisplay();
            eglConfig = configChooser.chooseConfig(eglDisplay);
            eglContext = contextFactory.createContext(eglDisplay, eglConfig);
            if (eglContext == null || eglContext == EGL14.EGL_NO_CONTEXT) {
                eglContext = null;
                return false;
            }
        }
        eglSurface = windowSurfaceFactory.createWindowSurface(eglDisplay, eglConfig, surfaceTexture);
        if (eglSurface == null || eglSurface == EGL14.EGL_NO_SURFACE) {
            eglSurface = null;
            return false;
        }
        return eglHelper.makeCurrent(eglDisplay, eglSurface, eglContext);
    }

    private void releaseSurface() {
        if (eglSurface != null) {
            if (renderer != null) {
                renderer.onSurfaceDestroyed();
            }
            eglHelper.detach(eglDisplay);
            windowSurfaceFactory.destroySurface(eglDisplay, eglSurface);
            eglSurface = null;
            eglSurfaceCreated = false;
        }
    }

    private void releaseContext() {
        if (eglContext != null) {
            contextFactory.destroyContext(eglDisplay, eglContext);
            eglContext = null;
        }
        if (eglDisplay != null) {
            eglHelper.terminate(eglDisplay);
            eglDisplay = null;
        }
    }

    public void onWindowResize(int w, int h) {
        synchronized (lock) {
            width = w;
            height = h;
            sizeChanged = true;
            renderRequested = true;
            lock.notifyAll();
        }
    }

    public void setSize(int w, int h) {
        onWindowResize(w, h);
    }

    public void requestRender() {
        synchronized (lock) {
            renderRequested = true;
            lock.notifyAll();
        }
    }

    public void requestExit() {
        synchronized (lock) {
            shouldExit = true;
            lock.notifyAll();
        }
    }

    /**
     * Asks the loop to end and waits for it, unless called from the render thread itself.
     */
    public void stop() {
        requestExit();
        synchronized (lock) {
            while (thread != null && !exited && Thread.currentThread() != thread) {
                try {
                    lock.wait();
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                    return;
                }
            }
        }
    }

    public interface ContextFactory {
        EGLContext createContext(EGLDisplay display, EGLConfig config);

        void destroyContext(EGLDisplay display, EGLContext context);
    }

    /**
     * Picks an RGBA8888 config for the given GL ES version (2 or 3), with a 16-bit depth buffer
     * when withDepth is set.
     */
    public static class ConfigChooser {
        public final boolean withDepth;
        public final int version;

        public ConfigChooser(boolean withDepth, int version) {
            this.withDepth = withDepth;
            this.version = version;
        }

        public EGLConfig chooseConfig(EGLDisplay display) {
            int renderable = version >= 3 ? 64 : 4;
            int[] attribs = {
                    EGL14.EGL_RED_SIZE, 8, EGL14.EGL_GREEN_SIZE, 8, EGL14.EGL_BLUE_SIZE, 8, EGL14.EGL_ALPHA_SIZE, 8,
                    EGL14.EGL_DEPTH_SIZE, withDepth ? 16 : 0, EGL14.EGL_RENDERABLE_TYPE, renderable, EGL14.EGL_NONE};
            EGLConfig[] configs = new EGLConfig[1];
            int[] count = new int[1];
            if (!EGL14.eglChooseConfig(display, attribs, 0, configs, 0, 1, count, 0) || count[0] <= 0) {
                throw new IllegalArgumentException("no EGL config for GL ES " + version);
            }
            return configs[0];
        }
    }

    public static class DefaultContextFactory implements ContextFactory {
        public final int version;

        public DefaultContextFactory(int version) {
            this.version = version;
        }

        @Override
        public EGLContext createContext(EGLDisplay display, EGLConfig config) {
            int[] attribs = {EGL14.EGL_CONTEXT_CLIENT_VERSION, version, EGL14.EGL_NONE};
            return EGL14.eglCreateContext(display, config, EGL14.EGL_NO_CONTEXT, attribs, 0);
        }

        @Override
        public void destroyContext(EGLDisplay display, EGLContext context) {
            EGL14.eglDestroyContext(display, context);
        }
    }

    public static class DefaultWindowSurfaceFactory {
        public EGLSurface createWindowSurface(EGLDisplay display, EGLConfig config, Object nativeWindow) {
            try {
                return EGL14.eglCreateWindowSurface(display, config, nativeWindow, new int[]{EGL14.EGL_NONE}, 0);
            } catch (IllegalArgumentException e) {
                return null;
            }
        }

        public void destroySurface(EGLDisplay display, EGLSurface surface) {
            EGL14.eglDestroySurface(display, surface);
        }
    }
}
