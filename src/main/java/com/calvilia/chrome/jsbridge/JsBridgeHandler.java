package com.calvilia.chrome.jsbridge;

import android.app.Activity;

import com.calvilia.common.utils.utils.ToastUtils;
import com.github.lzyzsd.jsbridge.BridgeWebView;

/**
 * The native calls a page may make through the bridge: "toast" shows its text, "close" closes the
 * browser. Each answers "ok".
 */
public class JsBridgeHandler {

    public JsBridgeHandler(final Activity activity, BridgeWebView webView) {
        webView.registerHandler("toast", (data, function) -> {
            ToastUtils.toast(activity, data);
            function.onCallBack("ok");
        });
        webView.registerHandler("close", (data, function) -> {
            function.onCallBack("ok");
            activity.finish();
        });
    }
}
