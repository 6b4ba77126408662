/*
 * Shared stateless callback for a list result, passed where a result callback is required.
 */
package app.home.bind;

import app.core.SingleCallback;

import java.util.List;

public final class ListCallback implements SingleCallback {
    public static final ListCallback instance = new ListCallback();

    private ListCallback() {
    }

    @Override
    public final void accept(Object value) {
        // The result is not used.
        List result = (List) value;
    }
}
