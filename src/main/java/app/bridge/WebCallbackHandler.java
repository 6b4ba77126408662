package app.bridge;

import app.net.config.callback.ResponseCallback;

/**
 * Receives a named result and its data, plus the callback used to answer it.
 */
public interface WebCallbackHandler {
    void handleResult(String name, String data, ResponseCallback callback);
}
