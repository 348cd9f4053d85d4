// Stand-in for JsBridge (com.github.lzyzsd.jsbridge), which no registry serves: handles a message
// that the page sends to the app and answers it through the function.
package com.github.lzyzsd.jsbridge;

public interface BridgeHandler {
    void handler(String data, CallBackFunction function);
}
