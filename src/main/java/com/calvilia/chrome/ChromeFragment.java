/*
 * Displays content in an AgentWeb that wraps a BridgeWebView. The "content" extra is classified as
 * URL, HTML, asset, file or plain text and loaded the matching way. Arguments flow
 * afterOnCreateView → initView → initIntentData → initWebView, and onNewIntent reruns the last two
 * on the same web view. The WebViewClient first asks WebViewCacheManager and then delegates to a
 * BridgeWebViewClient. Page events refresh the back/forward bar, the menu button and any open
 * in-page search. Toolbar, bottom bar and bottom menu drive navigation, sharing, link copying,
 * font zoom and search, and a soft-keyboard listener lifts the search bar.
 */
package com.calvilia.chrome;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.BridgeWebViewClient;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.DefaultWebClient;
import com.just.agentweb.MiddlewareWebChromeBase;
import com.just.agentweb.WebChromeClient;
import com.just.agentweb.WebViewClient;
import com.calvilia.chrome.bean.PopFuncBean;
import com.calvilia.chrome.cache.WebViewCacheManager;
import com.calvilia.chrome.dialog.ChromeBottomBarUtils;
import com.calvilia.chrome.dialog.CustomTipsDialog;
import com.calvilia.chrome.dialog.SearchController;
import com.calvilia.chrome.jsbridge.JsBridgeHandler;
import com.calvilia.chrome.utils.MiddlewareChromeClient;
import com.calvilia.common.base.BaseFragment;
import com.calvilia.common.utils.utils.ClipBoardUtils;
import com.calvilia.common.utils.utils.FileUtils;
import com.calvilia.common.utils.utils.KeyBoardUtils;
import com.calvilia.filechooser.FileShare;
import com.calvilia.xlog.XLog;
import com.gardenia.base.utils.LiveEventUtils;
import com.gardenia.base.utils.RegexUtils;

import java.net.MalformedURLException;
import java.net.URL;

/**
 * Acts as click listener for the close, menu, back and forward buttons, all dispatched by view id
 * in onClick.
 */
public class ChromeFragment extends BaseFragment implements View.OnClickListener {
    protected AgentWeb mAgentWeb;
    private SearchController mSearchController;
    private BridgeWebView mBridgeWebView;


    private ImageView mIvBrowserClose;
    private TextView mTvBrowserTitle;
    private ImageView mIvBrowserMenu;
    /**
     * Normalized content that initWebView loads; the bottom menu title also takes its host name
     * from this value.
     */
    String mContent;
    /**
     * Starts as the raw content before normalization, then is replaced by each finished page URL
     * and is what share and copy-link use.
     */
    String mTempUrl;
    String mTitleText;
    boolean showToolbar = false;
    private RelativeLayout mRlBrowserToolbar;
    private RelativeLayout mRlBrowserBottomBackForward;
    private ImageView mIvGoback;
    private ImageView mIvForward;
    private FrameLayout mWebContainer;
    /**
     * Kept so onDestroy can unregister the exact listener that initView registered.
     */
    private ViewTreeObserver.OnGlobalLayoutListener mSoftInputListener;

    /**
     * 0 url ； 1 html ； 2 asset； 3 file； 4 text
     */
    private int mContentType = -1;

    /**
     * The intent's extras become the fragment arguments; if there are none, afterOnCreateView
     * skips initIntentData.
     */
    public static ChromeFragment newInstance(Intent intent) {
        ChromeFragment chromeFragment = new ChromeFragment();
        chromeFragment.setArguments(intent.getExtras());
        return chromeFragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.chrome_fragment_chrome;
    }

    @Override
    protected void beforeOnCreateView(Bundle savedInstanceState) {

    }

    @Override
    protected void afterOnCreateView(View rootView) {
        initView();
        // 初始化内容
        Bundle arguments = getArguments();
        if (arguments != null) {
            // Wrapping the arguments back into an Intent lets initIntentData serve both first
            // creation and onNewIntent.
            initIntentData(new Intent().putExtras(arguments));
        }
        // Must run after initIntentData so mContentType is set; with no arguments it stays -1 and
        // no branch loads anything.
        initWebView();

    }

    /**
     * Reads title, toolbar flag, content and type, then fills in a type when none was given. Views
     * from initView are dereferenced here, so initView must have run first.
     */
    public void initIntentData(Intent intent) {
        mTitleText = intent.getStringExtra("title");
        showToolbar = intent.getBooleanExtra("showToolbar", false);
        mTitleText = mTitleText == null ? "" : mTitleText;
        mContent = intent.getStringExtra("content");
        int contentType = intent.getIntExtra("contentType", -1);
        mContentType = contentType;
        // Captured before any scheme rewriting below changes mContent.
        mTempUrl = mContent;
        // -1 means the caller gave no type, so detection runs in order URL, HTML, asset, file,
        // text, and the first match wins.
        if (mContentType == -1) {
            if (TextUtils.isEmpty(mContent)) {
                // Null or empty content is turned into an empty string treated as a URL.
                mContent = "";
                mContentType = 0;
            } else if (RegexUtils.isUrl(mContent)) {
                // 是否是url
                mContentType = 0;
                if (!mContent.startsWith("http://")
                        && !mContent.startsWith("https://")
                        && !mContent.startsWith("ftp://")
                        && !mContent.startsWith("sftp://")
                ) {
                    mContent = "https://" + RegexUtils.findUrl(mContent);
                }
            } else if (RegexUtils.isHtmlText(mContent)) {
                //是否是html
                mContentType = 1;
            } else if (!TextUtils.isEmpty(mContent) && mContent.startsWith("file:///android_asset/")) {
                // 是否是asset
                mContentType = 2;
            } else if (FileUtils.isFileExist(mContent)) {
                //是否是文件
                mContentType = 3;
            } else {
                // 普通文本
                mContentType = 4;
            }
        } else if (mContentType == 0 && RegexUtils.isUrl(mContent)) {
            // 是否是url
            mContentType = 0;
            // An explicit type 0 gets the same scheme rewrite when the content passes isUrl; if it
            // does not, the content is kept unchanged as type 0. Any other explicit type is used
            // as given.
            if (!mContent.startsWith("http://")
                    && !mContent.startsWith("https://")
                    && !mContent.startsWith("ftp://")
                    && !mContent.startsWith("sftp://")
            ) {
                mContent = "https://" + RegexUtils.findUrl(mContent);
            }
        }
        XLog.d("ChromeFragment=> content:" + mContent + " ， contentType:" + mContentType);
        if (showToolbar) {
            mRlBrowserToolbar.setVisibility(View.VISIBLE);
        } else {
            mRlBrowserToolbar.setVisibility(View.GONE);
        }
        // An empty title leaves whatever text the title view already shows.
        if (!TextUtils.isEmpty(mTitleText)) {
            mTvBrowserTitle.setText(mTitleText);
        }
    }

    public void initView() {
        mIvBrowserClose = (ImageView) findViewById(R.id.iv_browser_close);
        mTvBrowserTitle = (TextView) findViewById(R.id.tv_browser_title);
        mIvBrowserMenu = (ImageView) findViewById(R.id.iv_browser_menu);
        // Hidden until the first onPageFinished makes it visible.
        mIvBrowserMenu.setVisibility(View.GONE);
        mRlBrowserToolbar = (RelativeLayout) findViewById(R.id.rl_browser_toolbar);

        mWebContainer = (FrameLayout) findViewById(R.id.web_container);
        mIvGoback = (ImageView) findViewById(R.id.iv_goback);
        mIvForward = (ImageView) findViewById(R.id.iv_forward);
        mRlBrowserBottomBackForward = (RelativeLayout) findViewById(R.id.rl_browser_bottom_back_forward);
        // 关闭
        mIvBrowserClose.setOnClickListener(this);
        // 菜单
        mIvBrowserMenu.setOnClickListener(this);
        // 返回
        mIvGoback.setOnClickListener(this);
        // 前进
        mIvForward.setOnClickListener(this);

        // Any reported height above 100 counts as an open keyboard, and the search layout's bottom
        // margin is set to that height so it sits above the keyboard. For example, 780 gives a
        // margin of 780, and 0 resets it to 0. Nothing happens while no search controller exists.
        mSoftInputListener = KeyBoardUtils.registerSoftInputChangedListener(mActivity, new KeyBoardUtils.OnSoftInputChangedListener() {
            @Override
            public void onSoftInputChanged(int height) {
                if (height > 100) {
                    if (mSearchController != null) {
                        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) mSearchController.getSearchLayout().getLayoutParams();
                        params.bottomMargin = height;
                        mSearchController.getSearchLayout().setLayoutParams(params);
                    }
                } else {
                    if (mSearchController != null) {
                        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) mSearchController.getSearchLayout().getLayoutParams();
                        params.bottomMargin = 0;
                        mSearchController.getSearchLayout().setLayoutParams(params);
                    }
                }

            }
        });
    }

    private void initWebView() {
        // AgentWeb is built once per fragment; later calls from onNewIntent reuse it and only load
        // the new content.
        if (mAgentWeb == null) {
            if (mBridgeWebView == null) {
                mBridgeWebView = new BridgeWebView(mActivity);
                // The bridge handler is attached to the web view before AgentWeb wraps it.
                initJsBridge();
            }
            // mBridgeWebView must already exist here, because getWebViewClient builds a
            // BridgeWebViewClient around it. The builder sets the error page layout, strict
            // security checks and asking before opening other pages.
            mAgentWeb = AgentWeb.with(this)
                    .setAgentWebParent(mWebContainer, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT))
                    .useDefaultIndicator(ContextCompat.getColor(mActivity, R.color.browser_progress_color), 2)
                    .setWebViewClient(getWebViewClient())
                    .setWebChromeClient(mWebChromeClient)
                    .setMainFrameErrorView(R.layout.chrome_error_page_layout, R.id.ll_root)
                    .setSecurityType(AgentWeb.SecurityType.STRICT_CHECK)
                    .useMiddlewareWebChrome(getMiddlewareWebChrome())
                    .setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays.ASK)
                    .setWebView(mBridgeWebView)
                    .createAgentWeb()
                    .ready()
                    .get();
        }
        // Types 0 and 2 load through loadUrl. Text and HTML go through loadDataWithBaseURL with a
        // null base URL and differ only in MIME type. A type of -1 loads nothing.
        if (mContentType == 0 || mContentType == 2) {
            //0 url ； 2 asset
            mAgentWeb.getUrlLoader().loadUrl(mContent);
        } else if (4 == mContentType) {
            //  text
            mAgentWeb.getUrlLoader().loadDataWithBaseURL(null, mContent, "text/plain", "utf-8", null);
        } else if (mContentType == 1) {
            // html
            mAgentWeb.getUrlLoader().loadDataWithBaseURL(null, mContent, "text/html", "utf-8", null);
        } else if (mContentType == 3) {
            //  file
            String fileContent = FileUtils.readFile(mContent);
            // An empty or unreadable file loads nothing, so the previous page stays visible.
            if (!TextUtils.isEmpty(fileContent)) {
                // File content is checked again and shown as HTML or as plain text.
                if (RegexUtils.isHtmlText(fileContent)) {
                    mAgentWeb.getUrlLoader().loadDataWithBaseURL(null, fileContent, "text/html", "utf-8", null);
                } else {
                    mAgentWeb.getUrlLoader().loadDataWithBaseURL(null, fileContent, "text/plain", "utf-8", null);
                }
            }
        }

    }

    private void initJsBridge() {
        if (mBridgeWebView != null) {
            new JsBridgeHandler(mActivity, mBridgeWebView);
        }
    }

    /**
     * Protected so a subclass can supply different middleware for the chrome client.
     */
    protected MiddlewareWebChromeBase getMiddlewareWebChrome() {
        return new MiddlewareChromeClient();
    }

    /**
     * Loads the new content into the already built web view, keeping its history.
     */
    public void onNewIntent(Intent intent) {
        initIntentData(intent);
        initWebView();
    }

    private final WebChromeClient mWebChromeClient = new WebChromeClient() {
        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            // The received title is only stored; nothing here writes it to the title view.
            mTitleText = title;
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
        }
    };

    private WebViewClient getWebViewClient() {
        return new WebViewClient() {

            // Built when getWebViewClient runs, so it wraps the bridge web view created earlier in
            // initWebView.
            private final BridgeWebViewClient bridgeWebViewClient = new BridgeWebViewClient(mBridgeWebView);

            // Older string overload: the URL is passed to the cache manager, and the bridge
            // client's answer is returned as is.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // 使用 WebViewCacheManager 进行预加载
                WebViewCacheManager.getInstance().loadUrl(view, url);
                Log.e("ChromeActivity", "=121=shouldOverrideUrlLoading: url=" + url);
                return bridgeWebViewClient.shouldOverrideUrlLoading(view, url);

            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                WebViewCacheManager.getInstance().loadUrl(view, request.getUrl().toString());
                // If the bridge client claims the URL, loading stops with true; otherwise
                // AgentWeb's default handling decides.
                if (bridgeWebViewClient.shouldOverrideUrlLoading(view, request.getUrl().toString())) {
                    return true;
                }
                return super.shouldOverrideUrlLoading(view, request);
            }

            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
                Log.e("ChromeActivity", "=121=shouldInterceptRequest: url=" + request.getUrl());
                // 尝试从缓存中获取资源
                WebResourceResponse cachedResponse = WebViewCacheManager.getInstance().interceptRequest(request);
                // A cached response is served directly; on a miss the request falls through to the
                // bridge client.
                if (cachedResponse != null) {
                    XLog.d("shouldInterceptRequest:");
                    return cachedResponse;
                }
                return bridgeWebViewClient.shouldInterceptRequest(view, request);
            }

            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
                // 尝试从缓存中获取资源
                WebResourceResponse cachedResponse = WebViewCacheManager.getInstance().interceptRequest(url);
                if (cachedResponse != null) {
                    XLog.d("shouldInterceptRequest:");
                    return cachedResponse;
                }
                return bridgeWebViewClient.shouldInterceptRequest(view, url);
            }

            @Override
            public void onPageStarted(final WebView view, final String url, final Bitmap favicon) {
                // Delegates to the bridge client instead of super, then refreshes the back/forward
                // controls for the history at page start.
                bridgeWebViewClient.onPageStarted(view, url, favicon);
                changeBackForwardIconStatus();
                Log.e("ChromeActivity", "=121=onPageStarted: url=" + url);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                bridgeWebViewClient.onPageFinished(view, url);
                // Once shown after the first finished page, the menu stays visible for later
                // pages.
                if (mIvBrowserMenu.getVisibility() == View.GONE) {
                    mIvBrowserMenu.setVisibility(View.VISIBLE);
                }

                Log.e("ChromeActivity", "=121=onPageFinished: url=" + url);
                // Records the latest finished page so share and copy-link act on the current URL.
                mTempUrl = url;
                if (!TextUtils.equals(mContent, url)) {
                    if (mSearchController != null && mSearchController.isShowing()) {
                        mSearchController.research();
                    }
                }
            }

            @Override
            public void onLoadResource(WebView view, String url) {
                super.onLoadResource(view, url);
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
            }
        };
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Forward only moves when history allows it. Back goes through AgentWeb, and close posts
        // to the "back" event that ChromeActivity observes.
        if (id == R.id.iv_forward) {
            //前进
            if (mAgentWeb.getWebCreator().getWebView().canGoForward()) {
                mAgentWeb.getWebCreator().getWebView().goForward();
            }
        } else if (id == R.id.iv_goback) {
            //后退
            mAgentWeb.back();
        } else if (id == R.id.iv_browser_menu) {
            showBottomDialog();
        } else if (id == R.id.iv_browser_close) {
            // The posted value does not matter; the observer in ChromeActivity calls finish on any
            // value.
            LiveEventUtils.get("back").post("close");
        }
    }

    private void showBottomDialog() {
        // An open search bar is dismissed so it does not stay over the bottom menu.
        if (mSearchController != null) {
            mSearchController.dismiss();
        }
        // The menu title shows the host of mContent, not of the current page. Each row's callback
        // dispatches on the item's tag, and unmatched tags do nothing.
        ChromeBottomBarUtils.showBottomMenu(mAppCompatActivity, getString(R.string.browser_pop_title_text, getHostNameFromUrl(mContent)), (view, bean, position) -> {
            //第一排
            if ("more".equals(bean.getTag())) {
                // Shares the current page URL as plain text, always through the system chooser.
                FileShare.with(mActivity)
                        .setContentType("text/plain")
                        .setTitle("ShareTo")
                        .setTextContent(mTempUrl)
                        .forcedUseSystemChooser(true)
                        .build().share();
            } else if ("send_friends".equals(bean.getTag())) {
                onBottomMenuItemClicked(view, bean, position);
            } else if ("global_circle".equals(bean.getTag())) {
                onBottomMenuItemClicked(view, bean, position);
            }
        }, (view, bean, position) -> {
            //第二排
            if ("font".equals(bean.getTag())) {
                showChangeFontPop();
            } else if ("report".equals(bean.getTag())) {
                onBottomMenuItemClicked(view, bean, position);
            } else if ("refresh".equals(bean.getTag())) {
                mAgentWeb.getWebCreator().getWebView().reload();
            } else if ("translate".equals(bean.getTag())) {
                // 翻译
                onBottomMenuItemClicked(view, bean, position);
            } else if ("copy_link".equals(bean.getTag())) {
                ClipBoardUtils.copyToClipBoard(mActivity, mTempUrl);
                CustomTipsDialog copyDialog = new CustomTipsDialog.Builder(mActivity)
                        .setIconType(CustomTipsDialog.Builder.ICON_TYPE_SUCCESS)
                        .setTipWord(getString(R.string.copyed))
                        .create();
                copyDialog.show();
                // The confirmation is dismissed after 1000 ms through the container view's
                // handler.
                mWebContainer.postDelayed(() -> {
                    copyDialog.dismiss();
                }, 1000);
            } else if ("search".equals(bean.getTag())) {
                searchWebContent();
            }
        });
    }

    /**
     * 返回
     */
    public boolean back() {
        // Returns AgentWeb's result; ChromeActivity treats false as "not handled" and falls back
        // to default back handling.
        return mAgentWeb.back();
    }

    /**
     * The bottom back/forward bar is shown only when there is back history. Disabled buttons also
     * lose their click listener, and enabled ones get this fragment back.
     */
    protected void changeBackForwardIconStatus() {
        // 是否可以后退
        if (mAgentWeb.getWebCreator().getWebView().canGoBack()) {
            mRlBrowserBottomBackForward.setVisibility(View.VISIBLE);
            mIvGoback.setEnabled(true);
            mIvGoback.setOnClickListener(this);
        } else {
            mRlBrowserBottomBackForward.setVisibility(View.GONE);
            mIvGoback.setEnabled(false);
            mIvGoback.setOnClickListener(null);
        }
        // 是否可以前进
        if (mAgentWeb.getWebCreator().getWebView().canGoForward()) {
            mIvForward.setEnabled(true);
            mIvForward.setOnClickListener(this);
        } else {
            mIvForward.setEnabled(false);
            mIvForward.setOnClickListener(null);
        }
    }

    @Override
    public void onPause() {
        // Web view lifecycle is forwarded to AgentWeb before the fragment's own pause and resume.
        mAgentWeb.getWebLifeCycle().onPause();
        super.onPause();

    }

    @Override
    public void onResume() {
        mAgentWeb.getWebLifeCycle().onResume();
        super.onResume();
    }

    @Override
    public void onDestroy() {
        // Removes the keyboard listener that initView registered on the activity, then lets
        // AgentWeb tear down the web view.
        KeyBoardUtils.unregisterSoftInputChangedListener(mActivity, mSoftInputListener);
        mAgentWeb.getWebLifeCycle().onDestroy();
        super.onDestroy();
    }

    protected void searchWebContent() {
        //搜索并滚动至内容
        if (mSearchController == null) {
            // Created lazily once and kept, so the keyboard listener and onPageFinished can reach
            // the same search bar later.
            mSearchController = new SearchController(mAppCompatActivity, mAgentWeb.getWebCreator().getWebView());
        }
        mSearchController.show();
    }

    /**
     * 菜单的点击
     */
    private void onBottomMenuItemClicked(View view, PopFuncBean bean, int position) {
        if ("translate".equals(bean.getTag())) {
        } else if ("report".equals(bean.getTag())) {

        }
    }

    /**
     * 从url中提取 host name
     */
    protected String getHostNameFromUrl(String url) {
        if (!TextUtils.isEmpty(url)) {
            try {
                return new URL(url).getHost();
            } catch (MalformedURLException e) {
                e.printStackTrace();
            }
        }
        return "browser.example";
    }


    /**
     * 显示修改字体的弹框
     */
    protected void showChangeFontPop() {
        //获取当前字体的大小
        int currentTextZoom = mAgentWeb.getWebCreator().getWebView().getSettings().getTextZoom();
        // The current text zoom percentage seeds the popup, and the chosen fontSize becomes the
        // new text zoom; type and level are ignored.
        ChromeBottomBarUtils.showFontPop(mAppCompatActivity, currentTextZoom, new ChromeBottomBarUtils.OnFontSizeChangeListener() {
            @Override
            public void onChanged(int fontSize, int type, int fontSizeLevel) {
                mAgentWeb.getWebCreator().getWebView().getSettings().setTextZoom(fontSize);
            }
        });
    }

}
