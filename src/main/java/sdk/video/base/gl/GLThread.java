package sdk.video.base.gl;

/**
 * Switch of the video library's shared GL thread; the application turns it off at start.
 */
public class GLThread {
    public static volatile boolean enabled = true;
}
