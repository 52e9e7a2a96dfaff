/*
 * Integer result codes for ads: zero means loaded, negative values are general failures, and 10001
 * to 10005 name specific load or download failures.
 */
package com.dorrilor.adcore.utils;

public interface ADErrorCode {
    int AD_NOT_OPEN = -10;
    int AD_CONTAINER_NULL = -20;

    //未知异常
    int UNKNOWN = -3;

    //广告位加载成功
    int AD_LOAD_OK = 0;

    //广告位加载失败
    int AD_LOAD_ERROR = 10001;
    //视频加载失败
    int VIDEO_LOAD_FAILED = 10002;
    //开屏广告位加载超时
    int AD_LOAD_TIME_OUT = 10003;
    //视频缓存失败
    int VIDEO_DOWNLOAD_FAILED = 10004;
    //应用下载失败
    int APP_DOWNLOAD_FAILED = 10005;
}
