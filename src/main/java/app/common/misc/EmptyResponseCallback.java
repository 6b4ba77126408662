/*
 * A ResponseCallback whose success handler ignores the result; other outcomes fall to the base
 * class.
 */
package app.common.misc;

import app.net.config.callback.ResponseCallback;

/**
 * @pacage：app.common.misc
 */
public final class EmptyResponseCallback extends ResponseCallback {

    @Override
    public void onSucceed(Object o) {

    }
}
