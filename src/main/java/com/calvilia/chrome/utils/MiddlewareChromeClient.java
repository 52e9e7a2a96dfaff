package com.calvilia.chrome.utils;

import android.webkit.WebView;

import com.calvilia.xlog.XLog;
import com.just.agentweb.MiddlewareWebChromeBase;

/**
 * The browser's middleware chrome client: logs each page title, then passes every call on.
 */
public class MiddlewareChromeClient extends MiddlewareWebChromeBase {
    @Override
    public void onReceivedTitle(WebView view, String title) {
        XLog.d("MiddlewareChromeClient=> title: " + title);
        super.onReceivedTitle(view, title);
    }
}
