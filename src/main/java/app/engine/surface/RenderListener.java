package app.engine.surface;

/**
 * Told when a render view's surface becomes available and when it goes away.
 */
public interface RenderListener {

    void onSurfaceAvailable();

    void onSurfaceDestroyed();
}
