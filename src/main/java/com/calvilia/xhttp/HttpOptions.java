/*
 * Sends an OPTIONS request through OkGo and reports the outcome to an IHttpCallBack. The request
 * carries either a JSON body or params, chosen by the request's upload type. No cache settings are
 * applied and no progress or completion events are forwarded, so the callback sees only onSuccess
 * or onFailure.
 */
package com.calvilia.xhttp;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.OptionsRequest;
import com.calvilia.xhttp.exception.HttpError;

import org.json.JSONObject;

final class HttpOptions {

    private final HttpBaseRequest<HttpRequest> mHttpRequest;

    HttpOptions(HttpBaseRequest<HttpRequest> httpRequest) {
        this.mHttpRequest = httpRequest;
    }

    void execute(final IHttpCallBack callBack) {
        int httpUploadType = mHttpRequest.httpUploadType;
        OptionsRequest<String> request = OkGo.options(mHttpRequest.url);
        // Only HttpUploadType.JSON sends buildJson() as the body. Every other value, including
        // unknown ones, sends buildParams() instead. buildParams is not called in JSON mode.
        if (HttpUploadType.JSON == httpUploadType) {
            request.upJson(mHttpRequest.buildJson());
        } else {
            request.params(mHttpRequest.buildParams());
        }
        // Only a non-null tag is set, so cancelling by tag reaches this request only when one was
        // given.
        if (mHttpRequest.tag != null) {
            request.tag(mHttpRequest.tag);
        }
        request.headers(mHttpRequest.buildHeaders());
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                if (callBack != null) {
                    // An unsuccessful response is reported as an HttpError with its code and body
                    // rather than as a success.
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
                if (callBack != null) {
                    // Failures OkGo reports are passed on with the response's code and body; a
                    // null callback drops them.
                    callBack.onFailure(new HttpError(response.code(), response.body()));
                }
            }
        });
    }

}
