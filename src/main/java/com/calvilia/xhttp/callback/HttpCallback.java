package com.calvilia.xhttp.callback;

import com.google.gson.JsonSyntaxException;
import com.calvilia.xhttp.HttpLog;
import com.calvilia.xhttp.IHttpCallBack;
import com.calvilia.xhttp.bean.BaseListResult;
import com.calvilia.xhttp.bean.BaseResult;
import com.calvilia.xhttp.exception.HttpError;
import com.calvilia.xhttp.gson.GsonUtils;

/**
 * 自动解析 data 字段数据。支持 BaseResult 和 BaseListResult
 * 1，当你的网络请求的JSON数据外有额外的包装字段，
 * 2，目前仅仅支持服务器无错误返回，data 下的数据是有效的数据。
 * 3，字段名data，
 * ---|-------------{BaseResult 格式}--------------------
 * {
 * "data": {},
 * "message": "0~ error",
 * }
 * ---|-------------{BaseListResult 格式}--------------------
 * {
 * "data": [{}, {}, {}],
 * "message": "0~ error",
 * }
 */
public abstract class HttpCallback<T> extends IHttpCallBack {

    /**
     * Fixed at construction. It picks list or single-object parsing, and only the matching
     * onSuccess overload is called.
     */
    private boolean isDataList = false;

    // 服务器请求成功回调，按 isDataList 解析为列表或单个对象
    @Override
    public void onSuccess(int status, String result) {
        try {
            if (isDataList) {
                // 解析JSON数据
                BaseListResult<T> mResult = GsonUtils.fromJsonList(result, clazz);
                onSuccess(mResult);
            } else {
                // 解析JSON数据
                BaseResult<T> mResult = GsonUtils.fromJson(result, clazz);
                onSuccess(mResult);
            }
        } catch (JsonSyntaxException | IndexOutOfBoundsException | ClassCastException e) {
            // On a parse failure neither overload runs; the error is logged and goes to onFailure.
            HttpLog.e("HttpHelper=>", e.getLocalizedMessage());
            onFailure(new HttpError(status, e.getLocalizedMessage()));
        }
    }

    // 服务器请求成功且无错误回调
    public void onSuccess(BaseResult<T> response) {
    }

    // 服务器请求成功且无错误回调
    public void onSuccess(BaseListResult<T> response) {
    }


    // 构造函数注入class参数
    public HttpCallback(Class<T> clazz, boolean isDataList) {
        this.clazz = clazz;
        this.isDataList = isDataList;
    }

    /**
     * Defaults to parsing data as a single object.
     */
    public HttpCallback(Class<T> clazz) {
        this(clazz, false);
    }

    // class T
    private Class<T> clazz;
}
