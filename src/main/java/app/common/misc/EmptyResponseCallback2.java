/*
 * Response callback that ignores the success result entirely.
 */
package app.common.misc;

import app.net.config.callback.ResponseCallback;

public final class EmptyResponseCallback2 extends ResponseCallback {

    public EmptyResponseCallback2() {
    }

    @Override
    public void onSucceed(Object o) {
    }
}
