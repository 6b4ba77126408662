// Stand-in for the media SDK's camera engine's overlay state (Momo media SDK, not served by Maven Central).
package app.media.engine.overlay;

/**
 * Whether the preview's text overlay is shown, and whether its text or box changed since it was
 * last drawn.
 */
public class OverlayState {
    public boolean dirty;
    public boolean enabled;
}
