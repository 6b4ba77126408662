// Stand-in for the media SDK's camera engine's view size listener (Momo media SDK, not served by Maven Central).
package app.media.engine.source;

/**
 * Told the view size the camera picture is shown at after the picture size changed.
 */
public interface SizeListener {
    void onSizeChanged(int width, int height);
}
