/*
 * Sends a TRACE request through OkGo with the request's params, headers and optional tag, and
 * reports the outcome to an IHttpCallBack. No cache settings, upload types, progress or completion
 * events are involved. The callback sees only onSuccess or onFailure, and nothing at all when it
 * is null.
 */
package com.calvilia.xhttp;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.TraceRequest;
import com.calvilia.xhttp.exception.HttpError;

import org.json.JSONObject;

final class HttpTrace {

    private final HttpBaseRequest<HttpRequest> mHttpRequest;

    HttpTrace(HttpBaseRequest<HttpRequest> httpRequest) {
        this.mHttpRequest = httpRequest;
    }

    void execute(final IHttpCallBack callBack) {
        TraceRequest<String> request = OkGo.trace(mHttpRequest.url);
        // Params are always sent this way for TRACE, since the request's upload type is not
        // consulted.
        request.params(mHttpRequest.buildParams());
        request.headers(mHttpRequest.buildHeaders());
        // Only a non-null tag is set, so cancelling by tag reaches this request only when one was
        // given.
        if (mHttpRequest.tag != null) {
            request.tag(mHttpRequest.tag);
        }
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                if (callBack != null) {
                    // A response that reports itself unsuccessful is reported as an HttpError with
                    // its code and body.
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
            public void onError(Response<String> response) {
                // Failures that OkGo reports are passed on with the response's code and body.
                if (callBack != null) {
                    callBack.onFailure(new HttpError(response.code(), response.body()));
                }
            }
        });
    }

}
