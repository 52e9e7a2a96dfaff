/*
 * Turns an HttpUploadRequest into one OkGo POST and relays OkGo's callbacks to an IHttpCallBack.
 * execute first chooses the body from the request's upload type, then applies the headers and the
 * optional tag, and finally starts the call with an anonymous StringCallback. That callback reads
 * a server status out of successful bodies, maps upload progress into HttpProgress, and turns HTTP
 * errors into HttpError; each hook tolerates a null callBack.
 */
package com.calvilia.xhttp;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.calvilia.xhttp.bean.HttpProgress;
import com.calvilia.xhttp.exception.HttpError;

import org.json.JSONObject;

final class HttpUploadPost {

    private final HttpUploadRequest mHttpRequest;

    HttpUploadPost(HttpUploadRequest mHttpRequest) {
        this.mHttpRequest = mHttpRequest;
    }

    void execute(final IHttpCallBack callBack) {
        // Any type other than FILE, STRING or BYTE_ARRAY, including FORM_URL_ENCODER and JSON,
        // falls to the form-parameter branch.
        final int httpUploadType = mHttpRequest.httpUploadType;
        // form请求
        PostRequest request = OkGo.post(mHttpRequest.url);
        // 上传类型
        if (HttpUploadType.FILE == httpUploadType) {
            // 文件上传
            if (mHttpRequest.mediaType != null) {
                request.upFile(mHttpRequest.file, mHttpRequest.mediaType);
            } else {
                request.upFile(mHttpRequest.file);
            }
        } else if (HttpUploadType.STRING == httpUploadType) {
            // 文本上传
            if (mHttpRequest.mediaType != null) {
                request.upString(mHttpRequest.upString, mHttpRequest.mediaType);
            } else {
                request.upString(mHttpRequest.upString);
            }
        } else if (HttpUploadType.BYTE_ARRAY == httpUploadType) {
            // 字节数组上传
            if (mHttpRequest.mediaType != null) {
                request.upBytes(mHttpRequest.upBytes, mHttpRequest.mediaType);
            } else {
                request.upBytes(mHttpRequest.upBytes);
            }
        } else {
            // 默认继续做普通表单请求
            request.params(mHttpRequest.buildParams());
        }

        request.headers(mHttpRequest.buildHeaders());
        if (mHttpRequest.tag != null) {
            request.tag(mHttpRequest.tag);
        }
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                if (callBack == null) {
                    return;
                }
                if (response.isSuccessful()) {
                    String body = response.body();
                    int status;
                    // Reads an integer status from the body: {"status":200} gives 200, while a
                    // non-JSON body, a missing key or a non-integer value throws and yields
                    // HttpError.NO_STATUS (-10000); the raw body is passed on either way.
                    try {
                        JSONObject json = new JSONObject(body);
                        status = json.getInt("status");
                    } catch (Exception e) {
                        status = HttpError.NO_STATUS;
                    }
                    callBack.onSuccess(status, body);
                } else {
                    // A non-2xx response that reaches onSuccess becomes a failure carrying the
                    // HTTP code and the body text.
                    callBack.onFailure(new HttpError(response.code(), response.body()));
                }
            }

            @Override
            public void uploadProgress(Progress progress) {
                if (callBack != null) {
                    callBack.onProgress(new HttpProgress(
                            progress.currentSize,
                            progress.totalSize,
                            progress.filePath,
                            progress.tag,
                            progress.url)
                    );
                }
            }

            @Override
            public void onFinish() {
                // Receives the request's file field whatever the upload type, so for string, byte
                // or form uploads it is whatever upFile last set, or null.
                if (callBack != null) {
                    // 通知文件上传完成
                    callBack.onComplete(mHttpRequest.file);
                }
            }

            @Override
            public void onError(Response<String> response) {
                if (callBack != null) {
                    callBack.onFailure(new HttpError(response.code(), response.body()));
                }
            }
        });
    }
}
