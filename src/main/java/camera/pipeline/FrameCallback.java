package camera.pipeline;

/**
 * Video option of a player's or pusher's playback (PlayerControl.setVideoOption).
 */
public interface FrameCallback {
}
