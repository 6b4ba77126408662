/*
 * Passes each dispatched object, in insertion order, to every registered Listener; a null or empty
 * list makes dispatch do nothing.
 */
package media.encode.pipeline;

import java.util.ArrayList;
import media.encode.listener.Listener;

public class FrameDispatcher {

    /**
     * Raw list: each element is cast to Listener at dispatch time, so anything else added here
     * fails only when a frame is sent.
     */
    public ArrayList listeners;

    public void dispatch(Object ins) {
        if (listeners == null || listeners.isEmpty())
            return;
        for (Object listener : listeners) {
            ((Listener) listener).accept(ins);
        }
    }
}
