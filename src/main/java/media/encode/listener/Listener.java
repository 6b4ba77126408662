/*
 * Generic single-method callback that FrameDispatcher calls once for each dispatched value.
 */
package media.encode.listener;

public interface Listener<Type> {

    void accept(Type val);
}
