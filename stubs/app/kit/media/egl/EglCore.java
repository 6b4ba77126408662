// Stand-in for the media SDK's EGL core of the camera render threads (Momo media SDK, not served by Maven Central): makes an EGL14 context and a window or pixel-buffer surface.
package app.kit.media.egl;

import android.opengl.EGL14;
import android.opengl.EGLConfig;
import android.opengl.EGLContext;
import android.opengl.EGLDisplay;
import android.opengl.EGLSurface;

import app.egl.EglHelper;

/**
 * One EGL context of a render thread, and the surface it draws to: a window (a Surface or
 * SurfaceTexture) or, with no window, a 1 x 1 pixel buffer. A context can share another
 * context's textures.
 */
public class EglCore {

    public EGLDisplay display = EGL14.EGL_NO_DISPLAY;
    public EGLContext eglContext = EGL14.EGL_NO_CONTEXT;
    public EGLSurface surface = EGL14.EGL_NO_SURFACE;
    private EGLConfig config;

    /** Makes the context, sharing sharedContext's textures when it is not null. */
    public void createContext(EGLContext sharedContext) {
        if (eglContext != EGL14.EGL_NO_CONTEXT) {
            return;
        }
        display = EglHelper.DEFAULT.initDisplay();
        int[] attributes = {
                EGL14.EGL_RED_SIZE, 8,
                EGL14.EGL_GREEN_SIZE, 8,
                EGL14.EGL_BLUE_SIZE, 8,
                EGL14.EGL_ALPHA_SIZE, 8,
                EGL14.EGL_RENDERABLE_TYPE, EGL14.EGL_OPENGL_ES2_BIT,
                EGL14.EGL_SURFACE_TYPE, EGL14.EGL_WINDOW_BIT | EGL14.EGL_PBUFFER_BIT,
                EGL14.EGL_NONE};
        EGLConfig[] configs = new EGLConfig[1];
        int[] count = new int[1];
        if (!EGL14.eglChooseConfig(display, attributes, 0, configs, 0, 1, count, 0) || count[0] == 0) {
            throw new RuntimeException("eglChooseConfig failed " + EGL14.eglGetError());
        }
        config = configs[0];
        int[] contextAttributes = {EGL14.EGL_CONTEXT_CLIENT_VERSION, 2, EGL14.EGL_NONE};
        eglContext = EGL14.eglCreateContext(display, config,
                sharedContext != null ? sharedContext : EGL14.EGL_NO_CONTEXT, contextAttributes, 0);
        if (eglContext == null || eglContext == EGL14.EGL_NO_CONTEXT) {
            eglContext = EGL14.EGL_NO_CONTEXT;
            throw new RuntimeException("eglCreateContext failed " + EGL14.eglGetError());
        }
    }

    /** Makes the context and a surface for the window, or a pixel buffer when window is null. */
    public void createSurface(EGLContext sharedContext, Object window) {
        createContext(sharedContext);
        if (window == null) {
            int[] attributes = {EGL14.EGL_WIDTH, 1, EGL14.EGL_HEIGHT, 1, EGL14.EGL_NONE};
            surface = EGL14.eglCreatePbufferSurface(display, config, attributes, 0);
        } else {
            surface = EGL14.eglCreateWindowSurface(display, config, window, new int[]{EGL14.EGL_NONE}, 0);
        }
        if (surface == null || surface == EGL14.EGL_NO_SURFACE) {
            surface = EGL14.EGL_NO_SURFACE;
            throw new RuntimeException("eglCreateSurface failed " + EGL14.eglGetError());
        }
    }

    /** Draws into a window (Surface or SurfaceTexture). */
    public void initWindow(EGLContext sharedContext, Object window) {
        if (window == null) {
            throw new IllegalArgumentException("window is null");
        }
        createSurface(sharedContext, window);
    }

    /** Draws into the given surface, or off screen when it is null. */
    public void initSurface(EGLContext sharedContext, Object window) {
        createSurface(sharedContext, window);
    }

    public boolean makeCurrent() {
        if (eglContext == EGL14.EGL_NO_CONTEXT) {
            return false;
        }
        return EglHelper.DEFAULT.makeCurrent(display, surface, eglContext);
    }

    public boolean swapBuffers() {
        return surface != EGL14.EGL_NO_SURFACE && EglHelper.DEFAULT.swap(display, surface);
    }

    public void release() {
        if (display != EGL14.EGL_NO_DISPLAY) {
            EglHelper.DEFAULT.detach(display);
            if (surface != EGL14.EGL_NO_SURFACE) {
                EGL14.eglDestroySurface(display, surface);
            }
            if (eglContext != EGL14.EGL_NO_CONTEXT) {
                EGL14.eglDestroyContext(display, eglContext);
            }
        }
        surface = EGL14.EGL_NO_SURFACE;
        eglContext = EGL14.EGL_NO_CONTEXT;
        display = EGL14.EGL_NO_DISPLAY;
    }
}
