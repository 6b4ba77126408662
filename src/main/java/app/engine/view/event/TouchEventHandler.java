package app.engine.view.event;

/**
 * Receiver of a render view's touches (the engine window); the view hands each MotionEvent on to
 * it.
 */
public interface TouchEventHandler {
}
