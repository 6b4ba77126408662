// Stand-in for the media SDK's EGL holder (sdk.av.egl; not served): the display, config, context and surface of one GL thread.
package sdk.av.egl;

import android.opengl.EGL14;
import android.opengl.EGLConfig;
import android.opengl.EGLContext;
import android.opengl.EGLDisplay;
import android.opengl.EGLSurface;

/**
 * The display is opened and initialised on construction; config, context and surface are filled
 * in by the thread that sets EGL up.
 */
public class EglContextHolder {

    public EGLDisplay display;
    public EGLConfig config;
    public EGLContext context = EGL14.EGL_NO_CONTEXT;
    public EGLSurface surface = EGL14.EGL_NO_SURFACE;

    public EglContextHolder() {
        display = EGL14.eglGetDisplay(EGL14.EGL_DEFAULT_DISPLAY);
        int[] version = new int[2];
        EGL14.eglInitialize(display, version, 0, version, 1);
    }
}
