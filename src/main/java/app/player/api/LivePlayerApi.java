package app.player.api;

/**
 * A player that can also start and stop a live session (the camera pipelines).
 */
public interface LivePlayerApi extends PlayerApi {

    void startLive();

    void stopLive();


}
