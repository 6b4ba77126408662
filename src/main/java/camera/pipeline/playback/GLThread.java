package camera.pipeline.playback;

/**
 * The thread a player's source is played on (PlayerControl.setPlaySource).
 */
public class GLThread {
}
