package com.calvilia.xhttp.callback;

import com.calvilia.xhttp.IHttpCallBack;

/**
 * 业务调用时，直接返回 JSON 字符串，不进行任何的处理。
 */
public abstract class StringCallBack extends IHttpCallBack {
}
