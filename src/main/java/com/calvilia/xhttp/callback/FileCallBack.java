/*
 * Ignores the success status and body, so subclasses only need to implement onFailure.
 */
package com.calvilia.xhttp.callback;

import com.calvilia.xhttp.IHttpCallBack;

/**
 * 文件回调，成功的字符串结果不做处理。
 */
public abstract class FileCallBack extends IHttpCallBack {

    @Override
    public void onSuccess(int status, String result) {

    }

}
