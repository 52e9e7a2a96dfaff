/*
 * Integer cache-mode constants kept in an annotation type, whose fields are implicitly public,
 * static and final.
 */
package com.calvilia.xhttp;

public @interface HttpCacheMode {
    /**
     * 默认：按照 HTTP 协议的默认缓存规则，例如有 304 响应头时缓存
     */
    int DEFAULT = 1;

    /**
     * 不使用缓存：不读取缓存，不写入缓存
     */
    int NO_CACHE = 0;

    /**
     * 请求网络失败后，读取缓存
     */
    int REQUEST_FAILED_READ_CACHE = 2;

    /**
     * 如果缓存不存在才请求网络，否则使用缓存
     */
    int IF_NONE_CACHE_REQUEST = 3;

    /**
     * 先使用缓存，不管是否存在，仍然请求网络
     */
    int FIRST_CACHE_THEN_REQUEST = 4;
}
