package camera.stream.output;

/**
 * Where a stream is played out: the player level and the stream index the stats report.
 */
public interface Sink {
    int getPlayerLevel();

    int getStreamIndex();
}
