/*
 * A ResponseCallback that discards successful results and leaves other handling to the base class.
 */
package app.common.misc;

import app.net.config.callback.ResponseCallback;

public final class SilentResponseCallback extends ResponseCallback {

    @Override
    public void onSucceed(Object o) {

    }
}
