// Stand-in for the media engine's settings and event hub (momo media core; not served by any registry): holds the camera event sink and relays engine events to one listener.
package app.engine;

import camera.CameraEvent;
import camera.info.CameraInfo;

/**
 * The engine settings a pipeline hands to its pushers and audio sources. Pushers and sources post
 * their events here (code, two arguments and the object concerned); the decompiled callers name
 * that call notifyEvent, sendEvent or postEvent.
 */
public class EngineSettings extends CameraInfo {

    /** Marker of objects that take part in the engine's events (the push engines). */
    public interface EngineListener {
    }

    public CameraEvent cameraEvent = new CameraEvent();

    public volatile camera.event.EngineListener listener;

    public void notifyEvent(int what, int arg1, int arg2, Object obj) {
        camera.event.EngineListener l = listener;
        if (l != null) {
            l.onEvent(what, arg1, obj);
        }
    }

    public void sendEvent(int what, int arg1, int arg2, Object obj) {
        notifyEvent(what, arg1, arg2, obj);
    }

    public void postEvent(int what, int arg1, int arg2, Object obj) {
        notifyEvent(what, arg1, arg2, obj);
    }
}
