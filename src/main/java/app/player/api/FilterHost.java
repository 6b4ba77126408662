/*
 * Pairs a CameraEvent listener setter with a getter returning a q.a.a.i.a.
 */
package app.player.api;

import camera.CameraEvent;

public interface FilterHost {
    void setFilterListener(CameraEvent filterListener);

    q.a.a.i.a getFilterChain();
}
