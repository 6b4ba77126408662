package app.net.config.transfer;

/**
 * The default start/end handling of upload listeners: nothing to do beyond the listener's own code.
 */
public final class TransferStateDispatch {

    private TransferStateDispatch() {
    }

    public static void dispatchStart(Object listener, Object task) {
    }

    public static void dispatchEnd(Object listener, Object task) {
    }

    public static void onStart(Object listener, Object task) {
    }

    public static void onEnd(Object listener, Object task) {
    }
}
