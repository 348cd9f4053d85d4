// Stand-in for JsBridge (com.github.lzyzsd.jsbridge), which no registry serves: receives the
// answer of the other side of the bridge.
package com.github.lzyzsd.jsbridge;

public interface CallBackFunction {
    void onCallBack(String data);
}
