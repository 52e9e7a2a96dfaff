package com.calvilia.xhttp;

import android.app.Application;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.db.CacheManager;
import com.calvilia.xhttp.interceptor.HttpLogInterceptor;

import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

/**
 * Static entry point. It holds the global setup and builds requests that start with the common
 * headers and params.
 */
public class HttpHelper {

    /**
     * This is read each time a request is built, so replacing it affects only requests built
     * afterwards.
     */
    static IHttpCommons sHttpCommons;
    static Application app;

    /**
     * 初始化网络请求工具类
     * <p>
     * 尽早初始化，最好在Application
     *
     * @param app   上下文
     * @param debug 是不是debug模式
     */
    public static void init(Application app, boolean debug) {
        // Stored statically for use across the package. init must run before any request, since
        // OkGo is initialised here.
        HttpHelper.app = app;
        HttpLog.init(debug);
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        //log拦截器---
        HttpLogInterceptor loggingInterceptor = new HttpLogInterceptor("HttpHelper=>", debug);
        //log打印级别，决定了log显示的详细程度
        if (debug) {
            loggingInterceptor.setLevel(HttpLogInterceptor.Level.BODY);
        } else {
            loggingInterceptor.setLevel(HttpLogInterceptor.Level.NONE);
        }
        builder.addInterceptor(loggingInterceptor);

        // 60000 ms gives each of the read, write and connect phases up to 60 s.
        builder.readTimeout(60000L, TimeUnit.MILLISECONDS);
        builder.writeTimeout(60000L, TimeUnit.MILLISECONDS);
        builder.connectTimeout(60000L, TimeUnit.MILLISECONDS);
        // These are OkGo-wide defaults. GET and POST set their own cache mode only when given a
        // cacheKey.
        OkGo.getInstance().init(app)                       //必须调用初始化
                .setCacheMode(CacheMode.REQUEST_FAILED_READ_CACHE)             //全局统一缓存模式
                .setCacheTime(-1L)    //设置缓存时间，永不过期
                .setOkHttpClient(builder.build());
    }

    public static void addHttpCommons(IHttpCommons httpCommons) {
        // Replaces any earlier provider. Passing null makes commonHeaders and commonParams return
        // null.
        sHttpCommons = httpCommons;
    }

    /**
     * 获取CommonHeaders
     *
     * @param httpCommons common interface
     * @return common headers map.
     */
    public static Map<String, String> commonHeaders(IHttpCommons httpCommons) {
        // Returns null when no provider is set, and the request builder receives that null as it
        // is.
        if (httpCommons != null) {
            return httpCommons.commonHeaders();
        }
        return null;
    }

    /**
     * 获取CommonParams
     *
     * @param httpCommons common interface
     * @return common params map.
     */
    public static Map<String, Object> commonParams(IHttpCommons httpCommons) {
        if (httpCommons != null) {
            return httpCommons.commonParams();
        }
        return null;
    }

    /**
     * GET 请求
     * <p>
     * 针对返回string数据的场景，返回String数据，再根 据需求调用json 或 javabean
     *
     * @param url 请求url
     * @return get request obj.
     */
    public static HttpRequest get(String url) {
        // Each factory starts from the current common headers and params, then records the method
        // code from HttpMethod.
        return new HttpRequest(url)
                .headers(commonHeaders(sHttpCommons))
                .params(commonParams(sHttpCommons))
                .setMethod(HttpMethod.GET);
    }

    /**
     * POST 请求
     *
     * @param url 请求url
     * @return post request obj.
     */
    public static HttpRequest post(String url) {
        return new HttpRequest(url)
                .headers(commonHeaders(sHttpCommons))
                .params(commonParams(sHttpCommons))
                .setMethod(HttpMethod.POST);
    }

    /**
     * HEADER 请求
     *
     * @param url 请求url
     * @return header request obj.
     */
    public static HttpRequest header(String url) {
        return new HttpRequest(url)
                .headers(commonHeaders(sHttpCommons))
                .params(commonParams(sHttpCommons))
                .setMethod(HttpMethod.HEADER);
    }

    /**
     * OPTIONS 请求
     *
     * @param url 请求url
     * @return options request obj.
     */
    public static HttpRequest options(String url) {
        return new HttpRequest(url)
                .headers(commonHeaders(sHttpCommons))
                .params(commonParams(sHttpCommons))
                .setMethod(HttpMethod.OPTIONS);
    }

    /**
     * DELETE 请求
     *
     * @param url 请求url
     * @return delete request obj.
     */
    public static HttpRequest delete(String url) {
        return new HttpRequest(url)
                .headers(commonHeaders(sHttpCommons))
                .params(commonParams(sHttpCommons))
                .setMethod(HttpMethod.DELETE);
    }

    /**
     * PATCH 请求
     *
     * @param url 请求url
     * @return patch request obj.
     */
    public static HttpRequest patch(String url) {
        return new HttpRequest(url)
                .headers(commonHeaders(sHttpCommons))
                .params(commonParams(sHttpCommons))
                .setMethod(HttpMethod.PATCH);
    }

    /**
     * PUT 请求
     *
     * @param url 请求url
     * @return put request obj.
     */
    public static HttpRequest put(String url) {
        return new HttpRequest(url)
                .headers(commonHeaders(sHttpCommons))
                .params(commonParams(sHttpCommons))
                .setMethod(HttpMethod.PUT);
    }

    /**
     * TRACE 请求
     *
     * @param url 请求url
     * @return trace request obj.
     */
    public static HttpRequest trace(String url) {
        return new HttpRequest(url)
                .headers(commonHeaders(sHttpCommons))
                .params(commonParams(sHttpCommons))
                .setMethod(HttpMethod.TRACE);
    }

    /**
     * upload
     *
     * @param url 请求url
     * @return upload request obj.
     */
    public static HttpUploadRequest upload(String url) {
        // Uploads are sent as POST and start with the same common headers and params as other
        // requests.
        return new HttpUploadRequest(url)
                .headers(commonHeaders(sHttpCommons))
                .params(commonParams(sHttpCommons))
                .setMethod(HttpMethod.POST);
    }

    /**
     * 文件下载
     *
     * @param url 请求url
     * @return download request obj.
     */
    public static HttpDownloadRequest download(String url) {
        // Downloads get no common headers or params, only the GET method code.
        return new HttpDownloadRequest(url)
                .setMethod(HttpMethod.GET);
    }

    public static void clearAllCache() {
        // Removes every cached response, including those kept with the -1 never-expire time.
        CacheManager.getInstance().clear();
    }

    public static void cancelAll() {
        OkGo.getInstance().cancelAll();
    }

    public static void cancelTag(Object tag) {
        // Cancels requests whose tag equals this one. The executors set a tag only when the
        // request has a non-null tag.
        OkGo.getInstance().cancelTag(tag);
    }

}
