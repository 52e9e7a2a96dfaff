package com.calvilia.xhttp;

import com.calvilia.xhttp.bean.HttpProgress;
import com.calvilia.xhttp.exception.HttpError;

import java.io.File;

/**
 * 1，此回调基于主线程回调
 * 2，成功或者失败都是主线程回调。
 * 3，下载回调基于线程，非主线程的回调
 */
public abstract class IHttpCallBack {

    // 请求成功回调， status: 服务器定义的状态码，如果返回的数据中没有此字段，则 请看 HttpError.NO_STATUS
    public abstract void onSuccess(int status, String result);

    // 请求失败回调
    public abstract void onFailure(HttpError error);

    // 文件上传和下载，下载的进度更新，注意：此回调会回调到子线程回调（下载回调）
    public void onProgress(HttpProgress progress) {

    }

    // 文件请求成果成功 注意：此回调会回调到子线程回调
    public void onComplete(File file) {

    }
}
