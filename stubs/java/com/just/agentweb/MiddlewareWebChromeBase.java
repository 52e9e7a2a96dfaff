/* Stand-in for AgentWeb (com.just.agentweb), which no registry serves: see AgentWeb.java. */
package com.just.agentweb;

import android.webkit.WebView;

/**
 * A chrome client placed before the page's own: each call goes on to the next client unless a
 * subclass stops it.
 */
public class MiddlewareWebChromeBase extends WebChromeClient {
    private android.webkit.WebChromeClient next;

    void setNext(android.webkit.WebChromeClient next) {
        this.next = next;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        if (next != null) next.onProgressChanged(view, newProgress);
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        if (next != null) next.onReceivedTitle(view, title);
    }
}
