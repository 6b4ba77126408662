package app.home.bind;

import app.core.SingleCallback;

/**
 * Shared stateless instance that throws the result away. Any non-Void, non-null argument throws
 * ClassCastException.
 */
public final class VoidCallback implements SingleCallback {
    public static final VoidCallback instance = new VoidCallback();

    private VoidCallback() {
    }

    @Override
    public final void accept(Object value) {
        // The result is not used.
        Void result = (Void) value;
    }
}
