/*
 * Sends a HEAD request through OkGo with the request's params, headers and optional tag, and
 * reports the result to an IHttpCallBack. No cache settings are applied, and no progress or
 * completion events are forwarded. The callback hears only onSuccess or onFailure, and nothing
 * when it is null.
 */
package com.calvilia.xhttp;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.HeadRequest;
import com.calvilia.xhttp.exception.HttpError;

import org.json.JSONObject;

final class HttpHead {

    private final HttpBaseRequest<HttpRequest> mHttpRequest;

    HttpHead(HttpBaseRequest<HttpRequest> httpRequest) {
        this.mHttpRequest = httpRequest;
    }

    void execute(final IHttpCallBack callBack) {
        HeadRequest<String> request = OkGo.head(mHttpRequest.url);
        // HEAD carries no body, so params can only travel in the query string.
        request.params(mHttpRequest.buildParams());
        request.headers(mHttpRequest.buildHeaders());
        // Only a non-null tag is set, so the request can later be cancelled by that tag.
        if (mHttpRequest.tag != null) {
            request.tag(mHttpRequest.tag);
        }
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                if (callBack != null) {
                    // An unsuccessful response becomes an HttpError with its code and body instead
                    // of a success.
                    if (response.isSuccessful()) {
                        String value = response.body();
                        int status;
                        try {
                            // HTTP gives a HEAD response no body, so this parse fails and the
                            // callback gets NO_STATUS.
                            JSONObject jsonObject = new JSONObject(value);
                            status = jsonObject.getInt("status");
                        } catch (Exception exception) {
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
                // Transport and other errors OkGo reports are passed on with the response's code
                // and body.
                if (callBack != null) {
                    callBack.onFailure(new HttpError(response.code(), response.body()));
                }
            }
        });
    }

}
