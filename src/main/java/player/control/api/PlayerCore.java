/*
 * Base interface: exposes state as a FilterHost, takes untyped events, and has a prepare step.
 */
package player.control.api;

import app.player.api.FilterHost;

public interface PlayerCore {
    FilterHost getState();

    void onEvent(Object event);

    void prepare();
}
