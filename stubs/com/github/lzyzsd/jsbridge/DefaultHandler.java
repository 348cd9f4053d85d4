// Stand-in for JsBridge (com.github.lzyzsd.jsbridge), which no registry serves: the handler for
// page messages that name no handler; it acknowledges them.
package com.github.lzyzsd.jsbridge;

public class DefaultHandler implements BridgeHandler {

    @Override
    public void handler(String data, CallBackFunction function) {
        if (function != null) {
            function.onCallBack("DefaultHandler response data");
        }
    }
}
