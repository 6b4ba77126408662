package camera.event;

/**
 * State changes and errors of a push engine.
 */
public interface EngineObserver {
    void onPushStateChanged(int code, int clazz, Object obj);

    void onPushError(int code, int clazz, Object obj);
}
