package app.net.config.transfer;

/**
 * The default progress handling of upload listeners: nothing to do beyond the listener's own code.
 */
public final class ProgressDispatch {

    private ProgressDispatch() {
    }

    public static void dispatchBytes(Object listener, long total, long current) {
    }

    public static void dispatchProgress(Object listener, int progress) {
    }

    public static void onTransferred(Object listener, long current, long total) {
    }

    public static void onProgress(Object listener, int progress) {
    }
}
