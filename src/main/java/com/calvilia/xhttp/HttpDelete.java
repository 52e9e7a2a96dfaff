/*
 * Sends one DELETE request through OkGo from the state held in an HttpBaseRequest and turns the
 * string response into IHttpCallBack calls. The body is either the request's JSON or its form
 * parameters, depending on httpUploadType; headers are always added, and the tag only when set. A
 * successful response yields the raw body with a status code parsed from it. A failed or errored
 * response yields an HttpError carrying the HTTP code and body.
 */
package com.calvilia.xhttp;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.DeleteRequest;
import com.calvilia.xhttp.exception.HttpError;

import org.json.JSONObject;

final class HttpDelete {

    private final HttpBaseRequest<HttpRequest> mHttpRequest;

    HttpDelete(HttpBaseRequest<HttpRequest> httpRequest) {
        this.mHttpRequest = httpRequest;
    }

    void execute(final IHttpCallBack callBack) {
        // Any value other than 1, including the default 0, falls back to form parameters.
        int currentUploadType = mHttpRequest.httpUploadType;
        DeleteRequest request = OkGo.delete(mHttpRequest.url);
        // 1 为json提交
        if (1 == currentUploadType) {
            request.upJson(mHttpRequest.buildJson());
        } else {
            request.params(mHttpRequest.buildParams());
        }
        request.headers(mHttpRequest.buildHeaders());
        if (mHttpRequest.tag != null) {
            request.tag(mHttpRequest.tag);
        }
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // Without a callback the result is dropped.
                if (callBack == null) {
                    return;
                }
                if (response.isSuccessful()) {
                    String coustomJson = response.body();
                    int code;
                    try {
                        // The code passed on is the top-level "status" field of the JSON body. If
                        // the body is not JSON or has no integer "status", NO_STATUS is reported
                        // with the raw body.
                        code = new JSONObject(coustomJson).getInt("status");
                    } catch (Exception e) {
                        //不是json格式，接口写死
                        code = HttpError.NO_STATUS;
                    }
                    callBack.onSuccess(code, coustomJson);
                } else {
                    // Passes the HTTP status and the raw body along, so the error payload stays
                    // available to the caller.
                    callBack.onFailure(new HttpError(response.code(), response.body()));
                }
            }

            @Override
            public void onError(Response<String> response) {
                if (callBack != null) {
                    // The network-error path also reports the response code and body, but it does
                    // not check isSuccessful and does not parse a status.
                    callBack.onFailure(new HttpError(response.code(), response.body()));
                }
            }
        });
    }

}
