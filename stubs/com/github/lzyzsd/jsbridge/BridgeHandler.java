// Stand-in for JsBridge (com.github.lzyzsd:jsbridge, not served by Maven Central): handles a message sent by the page.
package com.github.lzyzsd.jsbridge;

public interface BridgeHandler {
    void handler(String data, CallBackFunction function);
}
