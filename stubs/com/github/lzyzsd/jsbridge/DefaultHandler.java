// Stand-in for JsBridge (com.github.lzyzsd:jsbridge, not served by Maven Central): handler for messages without a
// handler name; it answers with no data.
package com.github.lzyzsd.jsbridge;

public class DefaultHandler implements BridgeHandler {
    @Override
    public void handler(String data, CallBackFunction function) {
        if (function != null) {
            function.onCallBack(null);
        }
    }
}
