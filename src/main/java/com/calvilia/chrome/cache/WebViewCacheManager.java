package com.calvilia.chrome.cache;

import android.content.Context;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import com.calvilia.chrome.cache.utils.FileUtil;
import com.calvilia.chrome.cache.utils.MimeTypeMapUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

/**
 * A disk cache of the pages' static resources (scripts, styles, images, fonts): the first request
 * of one is fetched and kept in the app's cache folder, and later requests are answered from
 * there. Requests it does not keep go to the network (null).
 */
public class WebViewCacheManager {
    private static final WebViewCacheManager INSTANCE = new WebViewCacheManager();
    private static final Set<String> CACHED_TYPES = new HashSet<>(Arrays.asList(
            "js", "css", "png", "jpg", "jpeg", "gif", "webp", "svg", "ico", "woff", "woff2", "ttf"));
    private volatile File cacheDir;

    public static WebViewCacheManager getInstance() {
        return INSTANCE;
    }

    /** Notes the WebView's context, whose cache folder holds the resources. */
    public void loadUrl(WebView view, String url) {
        init(view.getContext());
    }

    /** Keeps the resources in the context's cache folder; the app calls it at start, so the first page is kept too. */
    public void init(Context context) {
        cacheDir = new File(context.getCacheDir(), "webview_cache");
    }

    public WebResourceResponse interceptRequest(WebResourceRequest request) {
        if (!"GET".equalsIgnoreCase(request.getMethod())) return null;
        return interceptRequest(request.getUrl().toString());
    }

    public WebResourceResponse interceptRequest(String url) {
        File dir = cacheDir;
        if (dir == null || url == null || !url.startsWith("http")) return null;
        String ext = MimeTypeMapUtils.getFileExtensionFromUrl(url);
        if (ext == null || !CACHED_TYPES.contains(ext.toLowerCase())) return null;
        File file = new File(dir, key(url));
        try {
            if (!file.isFile()) fetch(url, file);
            return new WebResourceResponse(MimeTypeMapUtils.getMimeTypeFromUrl(url), "utf-8", new FileInputStream(file));
        } catch (IOException e) {
            return null;
        }
    }

    private static void fetch(String url, File file) throws IOException {
        File dir = file.getParentFile();
        if (!dir.exists() && !dir.mkdirs()) throw new IOException("cannot make " + dir);
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        try {
            if (conn.getResponseCode() != 200) throw new IOException("HTTP " + conn.getResponseCode());
            File part = new File(dir, file.getName() + ".part");
            FileUtil.copy(conn.getInputStream(), new FileOutputStream(part));
            if (!part.renameTo(file)) throw new IOException("cannot keep " + file);
        } finally {
            conn.disconnect();
        }
    }

    private static String key(String url) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(url.getBytes("UTF-8"));
            StringBuilder b = new StringBuilder();
            for (byte d : digest) b.append(String.format("%02x", d));
            return b.toString();
        } catch (NoSuchAlgorithmException | IOException e) {
            return Integer.toHexString(url.hashCode());
        }
    }
}
