/*
 * Downloads a URL with a GET into the folder and file name held by an HttpDownloadRequest, and
 * forwards progress, the finished file or an error to IHttpCallBack. Parameters are always sent
 * through buildParams; the request's JSON upload mode is never consulted here.
 */
package com.calvilia.xhttp;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.calvilia.xhttp.bean.HttpProgress;
import com.calvilia.xhttp.exception.HttpError;

import java.io.File;

final class HttpDownloadFile {

    private final HttpDownloadRequest mHttpRequest;

    HttpDownloadFile(HttpDownloadRequest httpRequest) {
        this.mHttpRequest = httpRequest;
    }

    void execute(final IHttpCallBack callBack) {
        GetRequest request = OkGo.get(mHttpRequest.url);
        request.params(mHttpRequest.buildParams());
        request.headers(mHttpRequest.buildHeaders());
        if (mHttpRequest.tag != null) {
            request.tag(mHttpRequest.tag);
        }
        request.execute(new FileCallback(mHttpRequest.fileFolder, mHttpRequest.fileName) {

            @Override
            public void onSuccess(Response<File> response) {
                if (callBack != null) {
                    callBack.onComplete(response.body());
                }
            }

            @Override
            public void downloadProgress(Progress progress) {
                if (callBack != null) {
                    // Each progress tick is repackaged into an HttpProgress with current and total
                    // size, file path, tag and URL.
                    callBack.onProgress(new HttpProgress(progress.currentSize, progress.totalSize, progress.filePath, progress.tag, progress.url));
                }
            }

            @Override
            public void onError(Response<File> response) {
                if (callBack != null) {
                    // Reports the HTTP code with a message naming the URL; unlike HttpDelete, the
                    // response body is not passed on.
                    callBack.onFailure(new HttpError(response.code(), "download failed: " + mHttpRequest.url));
                }
            }

            @Override
            public void onFinish() {
            }
        });
    }

}
