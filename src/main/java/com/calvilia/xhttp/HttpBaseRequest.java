/*
 * Collects the URL, parameters, headers, tag, cache settings and upload type of one HTTP request
 * through chained setters, then hands itself to an executor for the chosen method. The type
 * parameter is the concrete subclass, and each setter's unchecked cast of this lets a chain keep
 * that subclass type. Executors read the package-private fields and call buildParams, buildJson
 * and buildHeaders, so every setter must run before execute. Parameters go out either as form
 * fields or as one JSON body, chosen by httpUploadType.
 */
package com.calvilia.xhttp;

import android.text.TextUtils;

import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.utils.HttpUtils;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;

import org.json.JSONObject;

public class HttpBaseRequest<T extends HttpBaseRequest> {

    /**
     * Keyed by parameter name: a later put for the same key replaces the earlier value, and a
     * HashMap keeps no insertion order.
     */
    Map<String, Object> paramMap = new HashMap<>();
    Map<String, String> headerMap = new HashMap<>();
    String url;
    // 0 GET, 1 POST, 2 PATCH, 3 DELETE, 4 HEAD, 5 OPTIONS, 6 PUT, 7 TRACE
    int method = 1;
    /**
     * Holds one of the HttpCacheMode constants and starts as NO_CACHE.
     */
    int cacheMode = HttpCacheMode.NO_CACHE;
    String cacheKey;
    long cacheTime = -1;
    Object tag;
    String upJson;
    // 0 表单提交, 1 json提交
    int httpUploadType = 0;

    public HttpBaseRequest(String url) {
        this.url = url;
    }




    /**
     * Package-private, so only code in this package can pick the method; without a call the field
     * keeps 1, listed above as POST.
     */
    T setMethod(int method) {
        this.method = method;
        return (T) this;
    }

    public T cacheKey(String cacheKey) {
        this.cacheKey = cacheKey;
        return (T) this;
    }

    public T cacheMode(int cacheMode) {
        this.cacheMode = cacheMode;
        return (T) this;
    }

    public T cacheTime(long cacheTime) {
        this.cacheTime = cacheTime;
        return (T) this;
    }

    public T tag(Object tag) {
        this.tag = tag;
        return (T) this;
    }

    /**
     * Stores a ready-made JSON body and switches to JSON upload; a null or empty string still
     * switches the mode, and buildJson then serialises paramMap instead.
     */
    public T json(String upJson) {
        this.upJson = upJson;
        asJson();
        return (T) this;
    }

    public T asJson() {
        this.httpUploadType = 1;
        return (T) this;
    }

    public T param(String key, int value) {
        paramMap.put(key, value);
        return (T) this;
    }

    public T param(String key, long value) {
        paramMap.put(key, value);
        return (T) this;
    }

    public T param(String key, double value) {
        paramMap.put(key, value);
        return (T) this;
    }

    public T param(String key, float value) {
        paramMap.put(key, value);
        return (T) this;
    }

    public T param(String key, String value) {
        paramMap.put(key, value);
        return (T) this;
    }

    /**
     * A null Boolean is stored, but it matches no instanceof check in buildParams, so form mode
     * drops it.
     */
    public T param(String key, Boolean value) {
        paramMap.put(key, value);
        return (T) this;
    }

    public T param(String key, char value) {
        paramMap.put(key, value);
        return (T) this;
    }

    public T param(String key, File file) {
        paramMap.put(key, file);
        return (T) this;
    }

    /**
     * The MIME type is guessed from the fileName argument, not from the file's own name or
     * content.
     */
    public T param(String key, File file, String fileName) {
        paramMap.put(key, new HttpParams.FileWrapper(file, fileName, HttpUtils.guessMimeType(fileName)));
        return (T) this;
    }

    public T param(String key, File file, String fileName, MediaType contentType) {
        paramMap.put(key, new HttpParams.FileWrapper(file, fileName, contentType));
        return (T) this;
    }

    public T header(String key, String value) {
        headerMap.put(key, value);
        return (T) this;
    }

    /**
     * Merges into the existing parameters: null or empty maps are ignored, and keys already
     * present are overwritten.
     */
    public T params(Map<String, Object> params) {
        if (params != null && !params.isEmpty()) {
            for (Map.Entry<String, Object> entry : params.entrySet()) {
                paramMap.put(entry.getKey(), entry.getValue());
            }
        }
        return (T) this;
    }

    public T headers(Map<String, String> headers) {
        if (headers != null && !headers.isEmpty()) {
            for (Map.Entry<String, String> entry : headers.entrySet()) {
                headerMap.put(entry.getKey(), entry.getValue());
            }
        }
        return (T) this;
    }

    /**
     * Builds a new HttpHeaders on each call from the current headerMap, so headers added after one
     * build appear only in later builds.
     */
    HttpHeaders buildHeaders() {
        HttpHeaders headers = new HttpHeaders();
        for (Map.Entry<String, String> entry : headerMap.entrySet()) {
            headers.put(entry.getKey(), entry.getValue());
        }
        return headers;
    }

    /**
     * Only the types checked below are copied into the form parameters. A value of any other type
     * is left out.
     */
    HttpParams buildParams() {
        HttpParams httpParams = new HttpParams();
        for (Map.Entry<String, Object> entry : paramMap.entrySet()) {
            // Each branch unboxes the stored wrapper so that the matching HttpParams.put overload
            // is chosen; some overloads also take an empty varargs array.
            if (entry.getValue() instanceof Integer) {
                httpParams.put(entry.getKey(), (int) entry.getValue());
            } else if (entry.getValue() instanceof Long) {
                httpParams.put(entry.getKey(), (long) entry.getValue());
            } else if (entry.getValue() instanceof Float) {
                httpParams.put(entry.getKey(), (float) entry.getValue(), new boolean[0]);
            } else if (entry.getValue() instanceof Double) {
                httpParams.put(entry.getKey(), (double) entry.getValue());
            } else if (entry.getValue() instanceof Character) {
                httpParams.put(entry.getKey(), (char) entry.getValue(), new boolean[0]);
            } else if (entry.getValue() instanceof Boolean) {
                httpParams.put(entry.getKey(), (boolean) entry.getValue(), new boolean[0]);
            } else if (entry.getValue() instanceof String) {
                httpParams.put(entry.getKey(), (String) entry.getValue(), new boolean[0]);
            } else if (entry.getValue() instanceof File) {
                httpParams.put(entry.getKey(), (File) entry.getValue());
            } else if (entry.getValue() instanceof HttpParams.FileWrapper) {
                httpParams.put(entry.getKey(), (HttpParams.FileWrapper) entry.getValue());
            }
        }
        return httpParams;
    }

    /**
     * An explicit upJson wins and paramMap is ignored, e.g. json("{\"a\":1}") followed by
     * param("b", 2) sends only {"a":1}; otherwise every entry of paramMap is serialised, with no
     * type filtering like buildParams.
     */
    String buildJson() {
        if (!TextUtils.isEmpty(upJson)) {
            return upJson;
        } else {
            JSONObject jsonObject = new JSONObject(paramMap);
            return jsonObject.toString();
        }
    }

    // 执行请求的具体类
    public void execute(IHttpCallBack callBack) {
        // Dispatches on the method field to the executor for that verb; the double cast through
        // the raw type only fits the executors' constructor signature and checks nothing at run
        // time.
        switch (method) {
            case HttpMethod.GET:
                new HttpGet((HttpBaseRequest<HttpRequest>) (HttpBaseRequest) this).execute(callBack);
                break;
            case HttpMethod.POST:
                new HttpPost((HttpBaseRequest<HttpRequest>) (HttpBaseRequest) this).execute(callBack);
                break;
            case HttpMethod.PATCH:
                new HttpPatch((HttpBaseRequest<HttpRequest>) (HttpBaseRequest) this).execute(callBack);
                break;
            case HttpMethod.DELETE:
                new HttpDelete((HttpBaseRequest<HttpRequest>) (HttpBaseRequest) this).execute(callBack);
                break;
            case HttpMethod.HEADER:
                new HttpHead((HttpBaseRequest<HttpRequest>) (HttpBaseRequest) this).execute(callBack);
                break;
            case HttpMethod.OPTIONS:
                new HttpOptions((HttpBaseRequest<HttpRequest>) (HttpBaseRequest) this).execute(callBack);
                break;
            case HttpMethod.PUT:
                new HttpPut((HttpBaseRequest<HttpRequest>) (HttpBaseRequest) this).execute(callBack);
                break;
            case HttpMethod.TRACE:
                new HttpTrace((HttpBaseRequest<HttpRequest>) (HttpBaseRequest) this).execute(callBack);
                break;
            // For an unknown method value this only logs, and the callback is never invoked, so
            // the caller gets neither success nor failure.
            default:
                HttpLog.e("HttpHelper=>", "无效请求方法");
                break;
        }
    }
}
