package camera.event;

/**
 * Events of a push/play engine: type, code and the object (stats or info) they concern.
 */
public interface EngineListener {
    void onEvent(int type, int code, Object obj);
}
