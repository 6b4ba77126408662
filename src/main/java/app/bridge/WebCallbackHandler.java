/*
 * Declares a single handler that gets a result name, its data string and a reply function.
 */
package app.bridge;

import com.github.lzyzsd.jsbridge.CallBackFunction;

public interface WebCallbackHandler {
    void handleResult(String name, String data, CallBackFunction callback);
}
