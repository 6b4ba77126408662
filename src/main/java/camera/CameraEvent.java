package camera;

import android.opengl.EGLContext;

/**
 * Listener a filter host is given for the events of the camera session it renders. It carries the
 * EGL context the session renders in, so pushers can share its textures.
 */
public class CameraEvent {

    public volatile EGLContext eglContext;

    public EGLContext getEglContext() {
        return eglContext;
    }
}
