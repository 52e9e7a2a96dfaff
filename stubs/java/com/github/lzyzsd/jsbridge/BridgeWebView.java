/*
 * Stand-in for JsBridge (com.github.lzyzsd.jsbridge), which no registry serves: only the members
 * the app calls, on the platform WebView. A page calls
 * WebViewJavascriptBridge.callHandler(name, data, callback); the call reaches the handler
 * registered under name through a JavaScript interface, and the handler's answer goes back to
 * the callback. BridgeWebViewClient puts the WebViewJavascriptBridge object into each page.
 */
package com.github.lzyzsd.jsbridge;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

public class BridgeWebView extends WebView {
    static final String INTERFACE = "__nativeBridge";
    static final String SCRIPT = "(function(){if(window.WebViewJavascriptBridge)return;var cbs={},id=0;"
            + "window.WebViewJavascriptBridge={callHandler:function(n,d,cb){var i='cb_'+(id++);if(cb)cbs[i]=cb;"
            + INTERFACE + ".call(n,typeof d==='string'?d:JSON.stringify(d),i);},"
            + "_response:function(i,d){var cb=cbs[i];if(cb){delete cbs[i];cb(d);}}};"
            + "document.dispatchEvent(new Event('WebViewJavascriptBridgeReady'));})();";
    private final Map<String, BridgeHandler> handlers = new HashMap<>();
    private final Handler main = new Handler(Looper.getMainLooper());

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    public BridgeWebView(Context context) {
        super(context);
        getSettings().setJavaScriptEnabled(true);
        addJavascriptInterface(new Object() {
            @JavascriptInterface
            public void call(final String name, final String data, final String callbackId) {
                main.post(() -> {
                    BridgeHandler handler = handlers.get(name);
                    if (handler == null) return;
                    handler.handler(data, answer -> evaluateJavascript("WebViewJavascriptBridge._response("
                            + JSONObject.quote(callbackId) + "," + JSONObject.quote(answer) + ")", null));
                });
            }
        }, INTERFACE);
    }

    public void registerHandler(String name, BridgeHandler handler) {
        handlers.put(name, handler);
    }
}
