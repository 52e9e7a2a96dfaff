/*
 * Sends a PUT through OkGo and reports the outcome to an IHttpCallBack. The body is either JSON or
 * params, chosen by the request's upload type. Headers and an optional tag are copied over. Unlike
 * POST, no cache settings are applied. Upload progress, success or failure, and a final onComplete
 * are all forwarded.
 */
package com.calvilia.xhttp;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PutRequest;
import com.calvilia.xhttp.bean.HttpProgress;
import com.calvilia.xhttp.exception.HttpError;

import org.json.JSONObject;

final class HttpPut {

    private final HttpBaseRequest<HttpRequest> mHttpRequest;

    HttpPut(HttpBaseRequest<HttpRequest> httpRequest) {
        this.mHttpRequest = httpRequest;
    }

    void execute(final IHttpCallBack callBack) {
        int httpUploadType = mHttpRequest.httpUploadType;
        PutRequest<String> request = OkGo.put(mHttpRequest.url);
        // Only HttpUploadType.JSON sends buildJson() as the body. Every other value uses
        // buildParams(), which is skipped in JSON mode.
        if (HttpUploadType.JSON == httpUploadType) {
            request.upJson(mHttpRequest.buildJson());
        } else {
            request.params(mHttpRequest.buildParams());
        }
        request.headers(mHttpRequest.buildHeaders());
        // Only a non-null tag is set; without one, the request can only be cancelled through
        // cancelAll.
        if (mHttpRequest.tag != null) {
            request.tag(mHttpRequest.tag);
        }
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                if (callBack != null) {
                    // An unsuccessful response becomes an HttpError carrying its code and body.
                    if (response.isSuccessful()) {
                        String value = response.body();
                        int status;
                        try {
                            JSONObject jsonObject = new JSONObject(value);
                            status = jsonObject.getInt("status");
                        } catch (Exception exception) {
                            // A body without an integer "status" still counts as a success and is
                            // reported as NO_STATUS with the raw body.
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
                    // OkGo's upload counters, file path, tag and URL are repackaged as an
                    // HttpProgress.
                    callBack.onProgress(new HttpProgress(progress.currentSize, progress.totalSize, progress.filePath, progress.tag, progress.url));
                }
            }

            @Override
            public void onFinish() {
                if (callBack != null) {
                    // Runs when OkGo finishes the request, so onComplete, with a null argument,
                    // follows success or failure.
                    callBack.onComplete(null);
                }
            }

            @Override
            public void onError(Response<String> response) {
                if (callBack != null) {
                    // Errors reported by OkGo reach onFailure with the response's code and body.
                    callBack.onFailure(new HttpError(response.code(), response.body()));
                }
            }
        });
    }

}
