package sdk.video.base.gl;

/**
 * Switch of the video SDK's shared GL worker thread. The app turns it off at start-up; while it is
 * off, GL work is run on the renderer's own thread.
 */
public class GLThread {

    public static volatile boolean enabled = true;

    private GLThread() {
    }
}
