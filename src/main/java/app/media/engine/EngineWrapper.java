package app.media.engine;

import android.content.Context;

import com.dorviria.xeengine.xnative.XEDirector;

/**
 * Runs one XE engine director: render, resize, running state and release.
 */
public class EngineWrapper {

    public XEDirector director;

    public EngineWrapper(Context context, String tag) {
        director = new XEDirector(context, tag);
    }

    public boolean isRunning() {
        return director != null && director.isRunning();
    }

    /** Draws one frame of the default scene on the calling (render) thread. */
    public void render() {
        if (director != null) {
            director.render(null, true);
        }
    }

    public void resize(int width, int height) {
        if (director != null && director.nativeHandle != 0L) {
            director.nativeResizeWindow(director.nativeHandle, width, height);
        }
    }

    public void release() {
        if (director != null) {
            if (director.nativeHandle != 0L) {
                director.nativeEnd(director.nativeHandle);
            }
            director.nativeHandle = 0L;
            director = null;
        }
    }
}
