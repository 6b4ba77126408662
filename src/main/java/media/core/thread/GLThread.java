package media.core.thread;

/**
 * Named threads for the media code.
 */
public class GLThread {

    /** A new, not yet started thread with the given name running the runnable. */
    public static Thread create(String name, Runnable runnable) {
        return new Thread(runnable, name);
    }
}
