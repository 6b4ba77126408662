/*
 * No-op result callback shared through one instance, for requests whose caller ignores the
 * outcome.
 */
package app.deeplink;

import java.util.Map;

public final class EmptyResultCallback implements DeepLinkRequest.ResultCallback {
    public static final EmptyResultCallback instance = new EmptyResultCallback();

    private EmptyResultCallback() {}

    @Override
    public final void onResult(boolean success, Map map) {
    }
}
