package com.calvilia.xhttp.callback;

import com.google.gson.JsonSyntaxException;
import com.calvilia.xhttp.IHttpCallBack;
import com.calvilia.xhttp.bean.BaseListResult;
import com.calvilia.xhttp.exception.HttpError;
import com.calvilia.xhttp.gson.GsonUtils;

/**
 * 网络请求，data 数据是列表的情况 BaseListResult
 * 1，当你的网络请求的JSON数据外有额外的包装字段，
 * 2，目前仅仅支持服务器无错误返回，data 下的数据是有效的数据。
 * 3，字段名必须为message和data，
 * <p>
 * ---|-------------{成功}--------------------
 * <p>
 * {
 * "data": [{}, {}, {}],
 * "message": "0~ 错误",
 * }
 * <p>
 * ---|-------------{实体解析失败}--------------------
 * <p>
 * {
 * "data": [{}, {}, {}],
 * "message": "~ 错误",
 * }
 */
public abstract class HttpBaseListResultCallBack<T> extends IHttpCallBack {

    // 服务器请求成功且无错误回调，READ THIS IMPORTANCE : 自己处理成功的数据，data 的数据是有效的。
    // 代码一定要写try  { } catch(Exception e) { } 
    @Override
    public void onSuccess(int status, String result) {
        // Only syntax, index and cast errors are caught and printed. onSuccess(BaseListResult) is
        // then skipped and onFailure is called. The server status is not passed on to onSuccess.
        try {
            // 解析JSON数据
            BaseListResult<T> mResult = GsonUtils.fromJsonList(result, clazz);
            onSuccess(mResult);
        } catch (JsonSyntaxException | IndexOutOfBoundsException | ClassCastException e) {
            e.printStackTrace();
            onFailure(new HttpError(status, e.getLocalizedMessage()));
        }
    }

    // 服务器请求成功且无错误回调，READ THIS IMPORTANCE : 自己处理成功的数据，data 的数据是有效的。
    public abstract void onSuccess(BaseListResult<T> response);


    /**
     * clazz carries the element type, which generics erase at runtime.
     */
    public HttpBaseListResultCallBack(Class<T> clazz) {
        this.clazz = clazz;
    }

    private final Class<T> clazz;
}
