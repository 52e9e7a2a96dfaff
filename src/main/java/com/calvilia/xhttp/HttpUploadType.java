package com.calvilia.xhttp;

/**
 * form表单提交时的几个类型
 */
@SuppressWarnings("unused")
public @interface HttpUploadType {
    // 默认，表单请求，普通键值对。
    int FORM_URL_ENCODER = 0;
    // 表单请求，JSON格式
    int JSON = 1;
    // 文件上传
    int FILE = 2;
    // 文本上传
    int STRING = 3;
    // 字节数组上传
    int BYTE_ARRAY = 4;
}
