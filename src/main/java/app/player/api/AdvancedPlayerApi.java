/*
 * Extends PlayerApi with startLive and a setter taking a q.a.a.g.b.
 */
package app.player.api;

public interface AdvancedPlayerApi extends PlayerApi {

    void startLive();

    void setLiveRenderer(q.a.a.g.b listener);
}
