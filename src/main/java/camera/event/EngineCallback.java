package camera.event;

/**
 * Texts and flags an engine asks its listener for when it logs a stream's stats.
 */
public interface EngineCallback {
    long getStableFlag(Object obj, int type);

    String getEncodeInfo(Object obj);

    String getExtInfo(Object obj, int code);
}
