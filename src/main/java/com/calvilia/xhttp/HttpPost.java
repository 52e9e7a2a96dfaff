/*
 * Sends a POST through OkGo and reports every stage to an IHttpCallBack. The body is either JSON
 * or params, chosen by upload type. Headers and an optional tag are copied over. When a cache key
 * is given, the library's cache mode is mapped onto OkGo's. The StringCallback turns OkGo events
 * into onSuccess or onFailure, then upload progress and a final onComplete.
 */
package com.calvilia.xhttp;

import android.text.TextUtils;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.calvilia.xhttp.bean.HttpProgress;
import com.calvilia.xhttp.exception.HttpError;

import org.json.JSONObject;

final class HttpPost {

    /**
     * Read only when execute runs, so later changes made before that call are used.
     */
    private final HttpBaseRequest<HttpRequest> mHttpRequest;

    HttpPost(HttpBaseRequest<HttpRequest> httpRequest) {
        this.mHttpRequest = httpRequest;
    }

    void execute(final IHttpCallBack callBack) {
        int httpUploadType = mHttpRequest.httpUploadType;
        PostRequest<String> request = OkGo.post(mHttpRequest.url);
        // Only HttpUploadType.JSON sends buildJson() as the body. Every other upload type,
        // including unknown ones, sends buildParams(), which is not called in JSON mode.
        if (HttpUploadType.JSON == httpUploadType) {
            request.upJson(mHttpRequest.buildJson());
        } else {
            request.params(mHttpRequest.buildParams());
        }
        request.headers(mHttpRequest.buildHeaders());
        // A tag is set only when given, which is what lets the request be cancelled by tag.
        if (mHttpRequest.tag != null) {
            request.tag(mHttpRequest.tag);
        }
        // Without a non-empty cache key, no cache key, time or mode is set here, and OkGo's
        // defaults apply.
        if (!TextUtils.isEmpty(mHttpRequest.cacheKey)) {
            request.cacheKey(mHttpRequest.cacheKey);
            request.cacheTime(mHttpRequest.cacheTime);
            if (HttpCacheMode.IF_NONE_CACHE_REQUEST == mHttpRequest.cacheMode) {
                request.cacheMode(CacheMode.IF_NONE_CACHE_REQUEST);
            } else if (HttpCacheMode.REQUEST_FAILED_READ_CACHE == mHttpRequest.cacheMode) {
                request.cacheMode(CacheMode.REQUEST_FAILED_READ_CACHE);
            } else if (HttpCacheMode.DEFAULT == mHttpRequest.cacheMode) {
                request.cacheMode(CacheMode.DEFAULT);
            } else if (HttpCacheMode.FIRST_CACHE_THEN_REQUEST == mHttpRequest.cacheMode) {
                request.cacheMode(CacheMode.FIRST_CACHE_THEN_REQUEST);
            } else {
                // Any cache mode not matched above, including unknown values, disables caching for
                // this request.
                request.cacheMode(CacheMode.NO_CACHE);
            }
        }
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                if (callBack != null) {
                    // An unsuccessful response is reported as an HttpError with its code and body
                    // instead of a success.
                    if (response.isSuccessful()) {
                        String value = response.body();
                        int status;
                        try {
                            JSONObject jsonObject = new JSONObject(value);
                            // Example: a body of {"status":0,"msg":"ok"} gives status 0, and the
                            // whole body is still passed along.
                            status = jsonObject.getInt("status");
                        } catch (Exception exception) {
                            // A body that is not JSON, or has no integer "status", still counts as
                            // a success and is reported as NO_STATUS.
                            status = HttpError.NO_STATUS;
                        }
                        callBack.onSuccess(status, value);
                    } else {
                        callBack.onFailure(new HttpError(response.code(), response.body()));
                    }
                }
            }

            @Override
            public void uploadProgress(Progress progress) {
                if (callBack != null) {
                    // Copies OkGo's byte counts, file path, tag and URL into an HttpProgress for
                    // the caller.
                    callBack.onProgress(new HttpProgress(progress.currentSize, progress.totalSize, progress.filePath, progress.tag, progress.url));
                }
            }

            @Override
            public void onFinish() {
                if (callBack != null) {
                    // OkGo calls this as the request ends, so onComplete with a null argument
                    // comes after the success or failure report.
                    callBack.onComplete(null);
                }
            }

            @Override
            public void onError(Response<String> response) {
                if (callBack != null) {
                    // Failures from OkGo reach the callback with the response's code and body.
                    callBack.onFailure(new HttpError(response.code(), response.body()));
                }
            }
        });
    }

}
