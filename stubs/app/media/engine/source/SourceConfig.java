// Stand-in for the media SDK's camera engine's preview fit settings (Momo media SDK, not served by Maven Central).
package app.media.engine.source;

/**
 * How the preview view fits the camera picture: its size and rotation.
 */
public class SourceConfig {
    public int width;
    public int height;
    public int rotation;
}
