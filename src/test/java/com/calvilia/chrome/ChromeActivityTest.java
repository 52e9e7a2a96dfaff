package com.calvilia.chrome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.calvilia.chrome.cache.WebViewCacheManager;
import com.calvilia.chrome.seekbar.IndicatorSeekBar;
import com.calvilia.testing.StandIn;
import com.gardenia.base.router.RouterUtils;
import com.gardenia.base.utils.ApiUtils;
import com.gardenia.base.utils.BrowserConst;
import com.gardenia.base.utils.TaoBaoUtils;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.lang.reflect.Method;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class ChromeActivityTest {

    /**
     * Runs once before all tests, so the image URL built from StandIn's port has a server
     * answering it.
     */
    @BeforeClass
    public static void startServer() {
        StandIn.start();
    }

    /** Opens the browser as the app does, through the router. */
    private static ActivityController<ChromeActivity> open(String title, String content, Integer contentType) {
        // The router starts the browser from a context, so a live host activity is built first;
        // Robolectric records the intent instead of launching it.
        AppCompatActivity from = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // The extras chain ends in build(), which returns the same RouterBuilder, so navigation
        // sends exactly these extras.
        com.gardenia.base.router.BundleBuilder extras = RouterUtils.build("/chrome/ChromeActivity").initBundleBuilder()
                .putString("title", title).putString("content", content);
        if (contentType != null) extras.putInt("contentType", contentType);
        extras.build().navigation(from);
        Intent intent = shadowOf(from).getNextStartedActivity();
        // Building the browser from the recorded intent tests the extras the router really
        // produced; setup() carries it through create, start and resume.
        return Robolectric.buildActivity(ChromeActivity.class, intent).setup();
    }

    private static WebView webView(ChromeActivity activity) {
        // The search starts at web_container and walks down, so the WebView is found at whatever
        // depth it sits.
        FrameLayout container = activity.findViewById(R.id.web_container);
        return findWebView(container);
    }

    private static WebView findWebView(View view) {
        if (view instanceof WebView) return (WebView) view;
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                WebView found = findWebView(group.getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    private static String title(ChromeActivity activity) {
        return ((TextView) activity.findViewById(R.id.tv_browser_title)).getText().toString();
    }

    @Test
    public void opensAUrlAnHtmlStringOrDetectedContentAndReusesTheOpenBrowser() {
        String privacy = ApiUtils.INSTANCE.getPrivacyPolicyUrl(RuntimeEnvironment.getApplication());
        ActivityController<ChromeActivity> controller = open("隐私政策", privacy, 0);
        ChromeActivity activity = controller.get();
        assertEquals("隐私政策", title(activity));
        assertEquals(privacy, shadowOf(webView(activity)).getLastLoadedUrl());

        // newIntent hands a second intent to the same, already open activity; contentType 1 must
        // send the HTML through loadDataWithBaseURL as text/html.
        Intent html = new Intent(activity, ChromeActivity.class).putExtra("title", "米粉糊")
                .putExtra("content", "<h3>米粉糊</h3>").putExtra("contentType", 1);
        controller.newIntent(html);
        assertEquals("米粉糊", title(activity));
        ShadowWebView.LoadDataWithBaseURL data = shadowOf(webView(activity)).getLastLoadDataWithBaseURL();
        assertEquals("<h3>米粉糊</h3>", data.data);
        assertEquals("text/html", data.mimeType);

        controller.newIntent(new Intent().putExtra("content", "www.example.com/a"));
        assertEquals("https://www.example.com/a", shadowOf(webView(activity)).getLastLoadedUrl());
        // Text that is neither an address nor HTML must go in as text/plain data.
        controller.newIntent(new Intent().putExtra("content", "只是一段文字"));
        assertEquals("text/plain", shadowOf(webView(activity)).getLastLoadDataWithBaseURL().mimeType);

        // After recreate() the fragment manager restores its fragments; a count of 1 checks the
        // browser fragment is not added again on top.
        controller.recreate();
        assertEquals(1, controller.get().getSupportFragmentManager().getFragments().size());
    }

    @Test
    public void backForwardAndClose() {
        ChromeActivity activity = open("资讯", "http://127.0.0.1:9/a", 0).get();
        WebView web = webView(activity);
        ShadowWebView shadow = shadowOf(web);
        // Two history entries and a page start on the second give the back button something to do,
        // which must show the back/forward bar.
        shadow.pushEntryToHistory("http://127.0.0.1:9/a");
        shadow.pushEntryToHistory("http://127.0.0.1:9/b");
        shadow.getWebViewClient().onPageStarted(web, "http://127.0.0.1:9/b", null);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.rl_browser_bottom_back_forward).getVisibility());
        activity.findViewById(R.id.iv_goback).performClick();
        assertEquals(1, shadow.getGoBackInvocations());
        // A page start on the first URL again stands for the finished back step, so forward has an
        // entry ahead.
        shadow.getWebViewClient().onPageStarted(web, "http://127.0.0.1:9/a", null);
        activity.findViewById(R.id.iv_forward).performClick();
        assertEquals(1, shadow.getGoForwardInvocations());

        activity.findViewById(R.id.iv_browser_close).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void theMoreSheetSharesCopiesFindsAndSizesText() {
        ChromeActivity activity = open("资讯", "http://127.0.0.1:9/news", 0).get();
        WebView web = webView(activity);
        // onPageFinished sets the page the menu acts on and must bring the menu button into view.
        shadowOf(web).getWebViewClient().onPageFinished(web, "http://127.0.0.1:9/news/1");
        View menu = activity.findViewById(R.id.iv_browser_menu);
        assertEquals(View.VISIBLE, menu.getVisibility());

        // Position 2 of the share row must start a system chooser whose inner intent carries the
        // page URL as EXTRA_TEXT.
        tap(activity, menu, R.id.recycler_view_share, 2);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("http://127.0.0.1:9/news/1", ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT));

        // A second finished page changes the current URL to /news, so the copy at position 4 must
        // take the newest page, not /news/1.
        shadowOf(web).getWebViewClient().onPageFinished(web, "http://127.0.0.1:9/news");
        tap(activity, menu, R.id.recycler_view_function, 4);
        ClipboardManager cm = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("http://127.0.0.1:9/news", cm.getPrimaryClip().getItemAt(0).getText().toString());
        Dialog tip = ShadowDialog.getLatestDialog();
        assertTrue(tip.isShowing());
        assertEquals(activity.getString(R.string.copyed), ((TextView) tip.findViewById(R.id.tv_chrome_tips_words)).getText().toString());

        tap(activity, menu, R.id.recycler_view_function, 5);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_search_bottom_layout).getVisibility());

        // Position 0 opens the text size dialog: progress 100 must set the last step, 130, as text
        // zoom and progress 0 the first, 75.
        tap(activity, menu, R.id.recycler_view_function, 0);
        IndicatorSeekBar seekBar = ShadowDialog.getLatestDialog().findViewById(R.id.custom_seek_bar);
        seekBar.setProgress(100);
        assertEquals(BrowserConst.FONT_SIZE_ARRAY[BrowserConst.FONT_SIZE_ARRAY.length - 1], web.getSettings().getTextZoom());
        seekBar.setProgress(0);
        assertEquals(BrowserConst.FONT_SIZE_ARRAY[0], web.getSettings().getTextZoom());
    }

    /** Opens the "more" sheet and taps the cell at position of the given row. */
    private static void tap(ChromeActivity activity, View menu, int row, int position) {
        menu.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Idling and executePendingTransactions get the sheet's dialog on screen before its views
        // are looked up.
        activity.getSupportFragmentManager().executePendingTransactions();
        RecyclerView list = ShadowDialog.getLatestDialog().findViewById(row);
        // Robolectric runs no layout pass here, so the list is measured and laid out by hand at
        // 1000 by 200; otherwise it has no view holders and findViewHolderForAdapterPosition
        // returns null.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 200);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aFailedPageShowsTheErrorPageAndRetryReloads() throws Exception {
        ChromeActivity activity = open("资讯", "http://127.0.0.1:9/down", 0).get();
        WebView web = webView(activity);
        // isForMainFrame true makes this the page's own failed load rather than one of its
        // resources.
        WebResourceRequest request = new WebResourceRequest() {
            public Uri getUrl() { return Uri.parse("http://127.0.0.1:9/down"); }
            public boolean isForMainFrame() { return true; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return false; }
            public String getMethod() { return "GET"; }
            public Map<String, String> getRequestHeaders() { return java.util.Collections.emptyMap(); }
        };
        // A connect error on the page must show the error view; a click on it must hide it and
        // reload once.
        shadowOf(web).getWebViewClient().onReceivedError(web, request, new android.webkit.WebResourceError() {
            public int getErrorCode() { return android.webkit.WebViewClient.ERROR_CONNECT; }
            public CharSequence getDescription() { return "refused"; }
        });
        View error = activity.findViewById(R.id.ll_root);
        assertEquals(View.VISIBLE, error.getVisibility());
        error.performClick();
        assertEquals(View.GONE, error.getVisibility());
        assertEquals(1, shadowOf(web).getReloadInvocations());

        // Reflection reaches call(String, String, String) on whatever object is registered as
        // __nativeBridge; setAccessible lets the call through even if that class isn't public.
        Object bridge = shadowOf(web).getJavascriptInterface("__nativeBridge");
        Method call = bridge.getClass().getMethod("call", String.class, String.class, String.class);
        call.setAccessible(true);
        // The "toast" action must show its message as a toast once the main looper runs the posted
        // work.
        call.invoke(bridge, "toast", "来自网页", "cb_0");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("来自网页", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void staticResourcesAreKeptOnDisk() throws Exception {
        String image = "http://127.0.0.1:" + StandIn.start().port() + "/images/food3.png";
        WebViewCacheManager cache = WebViewCacheManager.getInstance();
        // A page is not cached: interceptRequest answers null, leaving the WebView to load it
        // itself.
        assertNull(cache.interceptRequest("http://127.0.0.1:9/page.html"));
        WebResourceResponse first = cache.interceptRequest(image);
        assertEquals("image/png", first.getMimeType());
        byte[] bytes = first.getData().readAllBytes();
        // The same URL must give identical bytes while StandIn's server is down, which only a copy
        // kept on disk by the first request can supply.
        StandIn.whileDown(() -> {
            try {
                assertTrue(java.util.Arrays.equals(bytes, cache.interceptRequest(image).getData().readAllBytes()));
            } catch (java.io.IOException e) {
                throw new AssertionError(e);
            }
        });
    }

    @Test
    public void taobaoGoodsOpenInTheBrowserWithoutTheTaobaoApp() {
        AppCompatActivity from = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // Under Robolectric the Taobao app isn't installed, so the goods link must open in
        // ChromeActivity with the link as content.
        TaoBaoUtils.INSTANCE.startTaoBaoGoodsDetailPage(from, "https://item.example/1");
        Intent started = shadowOf(from).getNextStartedActivity();
        assertEquals(ChromeActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("https://item.example/1", started.getStringExtra("content"));
        assertNotNull(RouterUtils.build("/chrome/ChromeFragment").initBundleBuilder().build().navigation());
    }
}
