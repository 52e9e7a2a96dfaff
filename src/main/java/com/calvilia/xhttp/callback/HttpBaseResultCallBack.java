package com.calvilia.xhttp.callback;

import com.google.gson.JsonSyntaxException;
import com.calvilia.xhttp.IHttpCallBack;
import com.calvilia.xhttp.bean.BaseResult;
import com.calvilia.xhttp.exception.HttpError;
import com.calvilia.xhttp.gson.GsonUtils;

/**
 * 网络请求，data 数据是单个对象的情况 BaseResult
 * 1，当你的网络请求的JSON数据外有额外的包装字段，
 * 2，目前仅仅支持服务器无错误返回，data 下的数据是有效的数据。
 * 3，字段名必须为message和data，
 * ---|-------------{成功}--------------------
 * {
 * "data": {},
 * "message": "0~ 错误",
 * }
 * ---|-------------{失败}--------------------
 * <p>
 * {
 * "data": {},
 * "message": "0~ 错误",
 * }
 */
public abstract class HttpBaseResultCallBack<T> extends IHttpCallBack {
    // 服务器请求成功且无错误回调，READ THIS IMPORTANCE : 自己处理成功的数据，data 的数据是有效的。
    @Override
    public void onSuccess(int status, String result) {
        // Same as the list version, but the status is passed along. A caught parse error goes to
        // onFailure.
        try {
            // 解析JSON数据
            BaseResult<T> mResult = GsonUtils.fromJson(result, clazz);
            onSuccess(status, mResult);
        } catch (JsonSyntaxException | IndexOutOfBoundsException | ClassCastException e) {
            e.printStackTrace();
            onFailure(new HttpError(status, e.getLocalizedMessage()));
        }
    }

    // 服务器请求成功且无错误回调，READ THIS IMPORTANCE : 自己处理成功的数据，data 的数据是有效的。
    public abstract void onSuccess(int status, BaseResult<T> response);


    /**
     * clazz carries T, which generics erase at runtime.
     */
    public HttpBaseResultCallBack(Class<T> clazz) {
        this.clazz = clazz;
    }

    private final Class<T> clazz;
}
