/*
 * Stand-in for AgentWeb (com.just.agentweb), which no registry serves: only the members the
 * app's browser calls, doing the work on the platform WebView. It puts the WebView in its parent
 * with a thin progress line on top, runs the middleware chrome client before the page's own,
 * shows the error layout over a main frame that failed (a tap on its click id reloads), and asks
 * before a link leaves for another app.
 */
package com.just.agentweb;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

public class AgentWeb {
    public enum SecurityType {
        DEFAULT_CHECK, STRICT_CHECK
    }

    public interface UrlLoader {
        void loadUrl(String url);

        void loadDataWithBaseURL(String baseUrl, String data, String mimeType, String encoding, String historyUrl);
    }

    public interface WebCreator {
        WebView getWebView();
    }

    public interface WebLifeCycle {
        void onPause();

        void onResume();

        void onDestroy();
    }

    private final WebView webView;
    private final FrameLayout frame;
    private final ProgressBar indicator;
    private View errorView;

    private AgentWeb(Builder b) {
        webView = b.webView != null ? b.webView : new WebView(b.fragment.requireContext());
        // Only JavaScript and DOM storage are switched on here; AgentWeb's default settings also
        // set caching, zoom, file access and other WebView options.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        frame = new FrameLayout(webView.getContext());
        frame.addView(webView, new FrameLayout.LayoutParams(-1, -1));
        indicator = new ProgressBar(webView.getContext(), null, android.R.attr.progressBarStyleHorizontal);
        indicator.setProgressTintList(android.content.res.ColorStateList.valueOf(b.indicatorColor));
        int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, b.indicatorHeightDp,
                webView.getResources().getDisplayMetrics());
        frame.addView(indicator, new FrameLayout.LayoutParams(-1, height, Gravity.TOP));
        indicator.setVisibility(b.indicatorHeightDp > 0 ? View.VISIBLE : View.GONE);
        b.parent.addView(frame, b.layoutParams);
        if (b.errorLayout != 0) {
            errorView = LayoutInflater.from(webView.getContext()).inflate(b.errorLayout, frame, false);
            errorView.setVisibility(View.GONE);
            frame.addView(errorView);
            View retry = b.errorClickId != 0 ? errorView.findViewById(b.errorClickId) : errorView;
            if (retry != null) retry.setOnClickListener(v -> {
                errorView.setVisibility(View.GONE);
                webView.reload();
            });
        }
        final android.webkit.WebChromeClient pageChrome = b.chromeClient != null ? b.chromeClient : new android.webkit.WebChromeClient();
        final android.webkit.WebChromeClient chain;
        if (b.middleware != null) {
            b.middleware.setNext(pageChrome);
            chain = b.middleware;
        } else {
            chain = pageChrome;
        }
        // Only progress and title reach the middleware and the page's chrome client in this stub;
        // other chrome callbacks, such as JavaScript dialogs, file choosers or full-screen video,
        // get the platform defaults, while AgentWeb passes each of them down its chain.
        webView.setWebChromeClient(new android.webkit.WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                indicator.setProgress(newProgress);
                indicator.setVisibility(newProgress < 100 && b.indicatorHeightDp > 0 ? View.VISIBLE : View.GONE);
                chain.onProgressChanged(view, newProgress);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                chain.onReceivedTitle(view, title);
            }
        });
        final android.webkit.WebViewClient page = b.webViewClient != null ? b.webViewClient : new android.webkit.WebViewClient();
        final DefaultWebClient.OpenOtherPageWays ways = b.openOtherPageWays;
        // Only the callbacks overridden here reach the page's client; others, such as SSL or HTTP
        // errors, fall to the platform defaults, unlike AgentWeb, whose wrapping client passes
        // them on.
        webView.setWebViewClient(new android.webkit.WebViewClient() {
            @Override
            @SuppressWarnings("deprecation")
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return otherApp(url, ways) || page.shouldOverrideUrlLoading(view, url);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                return otherApp(request.getUrl().toString(), ways) || page.shouldOverrideUrlLoading(view, request);
            }

            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
                return page.shouldInterceptRequest(view, request);
            }

            @Override
            @SuppressWarnings("deprecation")
            public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
                return page.shouldInterceptRequest(view, url);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                page.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                page.onPageFinished(view, url);
            }

            @Override
            public void onLoadResource(WebView view, String url) {
                page.onLoadResource(view, url);
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                if (request.isForMainFrame() && errorView != null) errorView.setVisibility(View.VISIBLE);
                page.onReceivedError(view, request, error);
            }
        });
    }

    /** True when the link leaves for another app: then it is opened, after asking if so set. */
    private boolean otherApp(final String url, DefaultWebClient.OpenOtherPageWays ways) {
        String scheme = Uri.parse(url).getScheme();
        if (scheme == null || scheme.matches("https?|file|about|data|javascript|yy")) return false;
        if (ways == DefaultWebClient.OpenOtherPageWays.DISALLOW) return true;
        Runnable open = () -> {
            try {
                webView.getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
            } catch (ActivityNotFoundException ignored) {
                // no app takes the link
            }
        };
        if (ways == DefaultWebClient.OpenOtherPageWays.ASK) {
            new AlertDialog.Builder(webView.getContext()).setMessage("是否打开其他应用？")
                    .setPositiveButton("打开", (d, w) -> open.run()).setNegativeButton("取消", null).show();
        } else {
            open.run();
        }
        return true;
    }

    public static Builder with(Fragment fragment) {
        return new Builder(fragment);
    }

    public UrlLoader getUrlLoader() {
        return new UrlLoader() {
            @Override
            public void loadUrl(String url) {
                if (errorView != null) errorView.setVisibility(View.GONE);
                webView.loadUrl(url);
            }

            @Override
            public void loadDataWithBaseURL(String baseUrl, String data, String mimeType, String encoding, String historyUrl) {
                if (errorView != null) errorView.setVisibility(View.GONE);
                webView.loadDataWithBaseURL(baseUrl, data, mimeType, encoding, historyUrl);
            }
        };
    }

    public WebCreator getWebCreator() {
        return () -> webView;
    }

    /** Goes back a page; false when there is none. */
    public boolean back() {
        if (!webView.canGoBack()) return false;
        webView.goBack();
        return true;
    }

    public WebLifeCycle getWebLifeCycle() {
        return new WebLifeCycle() {
            @Override
            public void onPause() {
                webView.onPause();
            }

            @Override
            public void onResume() {
                webView.onResume();
            }

            @Override
            public void onDestroy() {
                if (webView.getParent() instanceof ViewGroup) ((ViewGroup) webView.getParent()).removeView(webView);
                webView.destroy();
            }
        };
    }

    public static class Builder {
        private final Fragment fragment;
        private ViewGroup parent;
        private ViewGroup.LayoutParams layoutParams;
        private int indicatorColor;
        private int indicatorHeightDp;
        private android.webkit.WebViewClient webViewClient;
        private android.webkit.WebChromeClient chromeClient;
        private MiddlewareWebChromeBase middleware;
        private int errorLayout, errorClickId;
        private DefaultWebClient.OpenOtherPageWays openOtherPageWays = DefaultWebClient.OpenOtherPageWays.ASK;
        private WebView webView;

        Builder(Fragment fragment) {
            this.fragment = fragment;
        }

        public Builder setAgentWebParent(ViewGroup parent, ViewGroup.LayoutParams layoutParams) {
            this.parent = parent;
            this.layoutParams = layoutParams;
            return this;
        }

        public Builder useDefaultIndicator(int color, int heightDp) {
            indicatorColor = color;
            indicatorHeightDp = heightDp;
            return this;
        }

        public Builder setWebViewClient(WebViewClient client) {
            webViewClient = client;
            return this;
        }

        public Builder setWebChromeClient(WebChromeClient client) {
            chromeClient = client;
            return this;
        }

        public Builder setMainFrameErrorView(int layoutRes, int clickId) {
            errorLayout = layoutRes;
            errorClickId = clickId;
            return this;
        }

        /** Kept for the call's sake: this stand-in adds no JavaScript interface to check. */
        public Builder setSecurityType(SecurityType type) {
            return this;
        }

        public Builder useMiddlewareWebChrome(MiddlewareWebChromeBase middleware) {
            this.middleware = middleware;
            return this;
        }

        public Builder setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays ways) {
            openOtherPageWays = ways;
            return this;
        }

        public Builder setWebView(WebView webView) {
            this.webView = webView;
            return this;
        }

        public Builder createAgentWeb() {
            return this;
        }

        public Builder ready() {
            return this;
        }

        public AgentWeb get() {
            return new AgentWeb(this);
        }
    }
}
