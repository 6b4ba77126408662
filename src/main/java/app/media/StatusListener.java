package app.media;

/**
 * Playback events of the edit player: the position (ms, relative to the played range) and the
 * end of the range.
 */
public interface StatusListener {
    void onProgress(long time);

    void onPlayEnd();
}
