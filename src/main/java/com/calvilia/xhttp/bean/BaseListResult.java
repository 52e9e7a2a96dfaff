package com.calvilia.xhttp.bean;

import java.util.List;

/**
 * 网络请求，data 数据是列表的情况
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
public class BaseListResult<T> {
    /**
     * Gson maps by field name, so the JSON keys must be exactly "message" and "data".
     */
    public String message;
    public List<T> data;
}
