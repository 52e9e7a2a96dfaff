/* Stand-in for JsBridge (com.github.lzyzsd.jsbridge), which no registry serves: see BridgeWebView.java. */
package com.github.lzyzsd.jsbridge;

public interface BridgeHandler {
    void handler(String data, CallBackFunction function);
}
