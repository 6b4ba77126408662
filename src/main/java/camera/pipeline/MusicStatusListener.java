package camera.pipeline;

/**
 * Status of the accompaniment (surround music) player: the player, an error/status code pair.
 */
public interface MusicStatusListener {
    void OnSurroundMusicStatus(Object player, int error, int status);
}
