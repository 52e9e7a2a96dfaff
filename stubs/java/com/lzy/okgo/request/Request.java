/* Stand-in for OkGo's request base (see stubs/java/com/lzy/okgo/OkGo.java): runs the call on OkHttp. */
package com.lzy.okgo.request;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.db.CacheManager;
import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;

import java.io.IOException;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.HttpUrl;

@SuppressWarnings("unchecked")
public abstract class Request<T, R extends Request> {
    protected final String url;
    protected final String method;
    protected final HttpParams params = new HttpParams();
    protected final HttpHeaders headers = new HttpHeaders();
    protected Object tag;
    protected String cacheKey;
    protected CacheMode cacheMode = OkGo.getInstance().getCacheMode();
    protected long cacheTime = OkGo.getInstance().getCacheTime();

    protected Request(String url, String method) {
        this.url = url;
        this.method = method;
    }

    public R params(HttpParams params) {
        this.params.put(params);
        return (R) this;
    }

    public R headers(HttpHeaders headers) {
        this.headers.put(headers);
        return (R) this;
    }

    public R tag(Object tag) {
        this.tag = tag;
        return (R) this;
    }

    public R cacheKey(String cacheKey) {
        this.cacheKey = cacheKey;
        return (R) this;
    }

    public R cacheMode(CacheMode cacheMode) {
        this.cacheMode = cacheMode;
        return (R) this;
    }

    public R cacheTime(long cacheTime) {
        this.cacheTime = cacheTime;
        return (R) this;
    }

    /** The URL with the params as its query. */
    protected HttpUrl urlWithParams() {
        HttpUrl.Builder builder = HttpUrl.get(url).newBuilder();
        for (Map.Entry<String, List<String>> e : params.urlParamsMap.entrySet()) {
            for (String v : e.getValue()) builder.addQueryParameter(e.getKey(), v);
        }
        return builder.build();
    }

    /** The whole request (method, URL, params, the names and sizes of files), so only the same request shares a cache entry. */
    protected String defaultCacheKey() {
        // The method and file names and sizes join the key here; OkGo's default key is only the
        // URL with its query params.
        StringBuilder key = new StringBuilder(method).append(' ').append(urlWithParams());
        for (Map.Entry<String, List<HttpParams.FileWrapper>> e : params.fileParamsMap.entrySet()) {
            for (HttpParams.FileWrapper f : e.getValue()) {
                key.append(' ').append(e.getKey()).append('=').append(f.fileName).append(':').append(f.file.length());
            }
        }
        return key.toString();
    }

    protected abstract okhttp3.Request buildRequest(AbsCallback<T> callback);

    protected okhttp3.Request.Builder requestBuilder() {
        okhttp3.Request.Builder builder = new okhttp3.Request.Builder().tag(tag);
        for (Map.Entry<String, String> e : headers.headersMap.entrySet()) builder.header(e.getKey(), e.getValue());
        return builder;
    }

    public void execute(final AbsCallback<T> callback) {
        final String key = cacheKey != null ? cacheKey : defaultCacheKey();
        // DEFAULT never touches the cache here; in OkGo it follows the HTTP cache headers, such as
        // a 304.
        final boolean useCache = cacheMode != CacheMode.NO_CACHE && cacheMode != CacheMode.DEFAULT;
        byte[] cached = useCache ? CacheManager.getInstance().get(key, cacheTime) : null;
        final T cachedBody = cached == null ? null : callback.fromCache(cached);
        if (cachedBody != null && (cacheMode == CacheMode.IF_NONE_CACHE_REQUEST || cacheMode == CacheMode.FIRST_CACHE_THEN_REQUEST)) {
            // Cache hits go to onSuccess here; OkGo sends them to onCacheSuccess. OkGo also calls
            // onStart before a request, which this never does.
            post(() -> callback.onSuccess(Response.success(cachedBody, -1)));
            if (cacheMode == CacheMode.IF_NONE_CACHE_REQUEST) {
                post(callback::onFinish);
                return;
            }
        }
        final Call call = OkGo.getInstance().getOkHttpClient().newCall(buildRequest(callback));
        call.enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                fail(-1, e);
            }

            @Override
            public void onResponse(Call call, okhttp3.Response response) {
                final int code = response.code();
                try {
                    // Any non-2xx code fails here; OkGo fails only on 404 and codes of 500 and up,
                    // and converts the body otherwise.
                    if (!response.isSuccessful()) {
                        fail(code, new IOException("HTTP " + code));
                        return;
                    }
                    final T body = callback.convertResponse(response);
                    byte[] data = useCache ? callback.toCache(body) : null;
                    if (data != null) CacheManager.getInstance().put(key, data);
                    post(() -> {
                        callback.onSuccess(Response.success(body, code));
                        callback.onFinish();
                    });
                } catch (Throwable t) {
                    fail(code, t);
                } finally {
                    response.close();
                }
            }

            private void fail(int code, Throwable t) {
                post(() -> {
                    if (cacheMode == CacheMode.REQUEST_FAILED_READ_CACHE && cachedBody != null && !call.isCanceled()) {
                        callback.onSuccess(Response.success(cachedBody, -1));
                    } else {
                        callback.onError(Response.error(code, t));
                    }
                    callback.onFinish();
                });
            }
        });
    }

    private static void post(Runnable r) {
        OkGo.getInstance().getDelivery().post(r);
    }
}
