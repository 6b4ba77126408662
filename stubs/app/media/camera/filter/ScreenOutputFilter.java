// Stand-in for the media SDK's camera engine's screen output filter (Momo media SDK, not served by Maven Central): draws nothing without a GPU.
package app.media.camera.filter;

/**
 * Output filter of a screen (window) target.
 */
public class ScreenOutputFilter extends TargetOutputFilter {
}
