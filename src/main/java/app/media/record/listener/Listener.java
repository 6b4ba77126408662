package app.media.record.listener;

/**
 * An output of the record pipeline: the frame dispatcher hands each frame to accept, which draws
 * it.
 */
public interface Listener<T> extends media.encode.listener.Listener<T> {

    void drawFrame(T frame);

    @Override
    default void accept(T frame) {
        drawFrame(frame);
    }
}
