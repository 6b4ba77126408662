package app.media;

/**
 * Result of taking a picture into a file: result below 0 means failed, error tells why.
 */
public interface SurfaceSource {
    void onResult(int result, Exception error);
}
