package app.player.impl;

/**
 * Base of a stream a player or pusher drives; VideoPlayer.getFilter hands it out.
 */
public abstract class StreamState {
}
