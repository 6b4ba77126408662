package app.player.api;

/**
 * Adds only the live stop; startLive sits in AdvancedPlayerApi.
 */
public interface LivePlayerApi extends PlayerApi {

    void stopLive();


}
