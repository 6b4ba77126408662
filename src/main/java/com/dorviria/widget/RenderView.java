/*
 * Sets up a GLSurfaceView for OpenGL ES 2, drawn on top of the window with a transparent
 * background. It picks an EGL config with exactly 8 bits in each of red, green, blue and alpha and
 * at least 16 depth bits. Both constructors run configure, which installs the context factory and
 * config chooser that GLSurfaceView later calls on its render thread. surfaceCreated stores the
 * holder, so getSurface only works after that callback has run.
 */
package com.dorviria.widget;

import android.content.Context;
import android.graphics.Color;
import android.opengl.EGL14;
import android.opengl.GLSurfaceView;
import android.util.AttributeSet;
import android.view.Surface;
import android.view.SurfaceHolder;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.egl.EGLDisplay;

@Deprecated
public class RenderView extends GLSurfaceView {
    public SurfaceHolder holder;

    public static class ConfigChooser implements EGLConfigChooser {
        /**
         * This minimum request to EGL only asks for at least 4 bits per color channel and ES 2
         * renderability; the exact sizes are filtered in chooseConfig.
         */
        public static int[] configSpec = new int[]{EGL10.EGL_RED_SIZE, 4, EGL10.EGL_GREEN_SIZE, 4, EGL10.EGL_BLUE_SIZE, 4, EGL10.EGL_RENDERABLE_TYPE, EGL14.EGL_OPENGL_ES2_BIT, EGL10.EGL_NONE};
        public int alphaSize;
        public int blueSize;
        public int depthSize;
        public int greenSize;
        public int redSize;
        public int stencilSize;
        /**
         * A one-element output slot reused by every eglGetConfigAttrib query in chooseConfig.
         */
        public int[] valueBuffer = new int[1];

        public ConfigChooser(int redSize, int greenSize, int blueSize, int alphaSize, int depthSize, int stencilSize) {
            this.redSize = redSize;
            this.greenSize = greenSize;
            this.blueSize = blueSize;
            this.alphaSize = alphaSize;
            this.depthSize = depthSize;
            this.stencilSize = stencilSize;
        }

        /**
         * Queries EGL twice: the first call, with a null array, only counts the matches, and the
         * second fills an array of that size. It returns the first config whose depth and stencil
         * are at least the requested values and whose RGBA sizes match exactly, or null. With
         * (8,8,8,8,16,0), a config of 8/8/8/8 with depth 24 passes, while 8/8/8/0, or one with
         * depth 0, is skipped.
         */
        public EGLConfig chooseConfig(EGL10 egl10, EGLDisplay egLDisplay) {
            int[] configNumInt = new int[1];
            egl10.eglChooseConfig(egLDisplay, configSpec, null, 0, configNumInt);
            int configSize = configNumInt[0];
            if (configSize <= 0) {
                throw new IllegalArgumentException("No configs match configSpec");
            }
            EGLConfig[] configs = new EGLConfig[configSize];
            egl10.eglChooseConfig(egLDisplay, configSpec, configs, configSize, configNumInt);
            int i = 0;
            while (i < configSize) {
                EGLConfig config = configs[i];
                // An attribute that cannot be read counts as 0, so it fails any nonzero
                // requirement.
                int d = egl10.eglGetConfigAttrib(egLDisplay, config, EGL10.EGL_DEPTH_SIZE, this.valueBuffer) ? this.valueBuffer[0] : 0;
                int s = egl10.eglGetConfigAttrib(egLDisplay, config, EGL10.EGL_STENCIL_SIZE, this.valueBuffer) ? this.valueBuffer[0] : 0;
                if (d >= this.depthSize && s >= this.stencilSize) {
                    int r = egl10.eglGetConfigAttrib(egLDisplay, config, EGL10.EGL_RED_SIZE, this.valueBuffer) ? this.valueBuffer[0] : 0;
                    int g = egl10.eglGetConfigAttrib(egLDisplay, config, EGL10.EGL_GREEN_SIZE, this.valueBuffer) ? this.valueBuffer[0] : 0;
                    int b = egl10.eglGetConfigAttrib(egLDisplay, config, EGL10.EGL_BLUE_SIZE, this.valueBuffer) ? this.valueBuffer[0] : 0;
                    int a = egl10.eglGetConfigAttrib(egLDisplay, config, EGL10.EGL_ALPHA_SIZE, this.valueBuffer) ? this.valueBuffer[0] : 0;
                    if (r == this.redSize && g == this.greenSize && b == this.blueSize && a == this.alphaSize) {
                        return config;
                    }
                }
                i++;
            }
            return null;
        }
    }

    public class ContextFactory implements EGLContextFactory {
        /**
         * Paired with the value 2 in the attribute list below, this requests an ES 2 context.
         */
        public int clientVersion = EGL14.EGL_CONTEXT_CLIENT_VERSION;

        public EGLContext createContext(EGL10 egl, EGLDisplay display, EGLConfig config) {
            EGLContext context = egl.eglCreateContext(display, config, EGL10.EGL_NO_CONTEXT, new int[]{this.clientVersion, 2, EGL10.EGL_NONE});
            while (egl.eglGetError() != EGL10.EGL_SUCCESS) {
                String.format("%s: EGL error: 0x%x", "Create EGL context", egl.eglGetError());
            }
            return context;
        }

        public void destroyContext(EGL10 egl, EGLDisplay display, EGLContext context) {
            egl.eglDestroyContext(display, context);
        }
    }

    /**
     * GLSurfaceView needs the client version, context factory and config chooser set before
     * setRenderer, so both constructors run this first.
     */
    public void configure() {
        setEGLContextClientVersion(2);
        // Puts this surface above the window's own content, which together with the transparent
        // background lets what lies below show through.
        setZOrderOnTop(true);
        getHolder().setFormat(-3);
        setBackgroundColor(Color.TRANSPARENT);
        setEGLContextFactory(new ContextFactory());
        setEGLConfigChooser(new ConfigChooser(8, 8, 8, 8, 16, 0));
    }

    public RenderView(Context context) {
        super(context);
        configure();
    }

    public RenderView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        configure();
    }

    public void surfaceCreated(SurfaceHolder holder) {
        super.surfaceCreated(holder);
        this.holder = holder;
    }

    public Surface getSurface() {
        return this.holder.getSurface();
    }
}
