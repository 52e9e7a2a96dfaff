/*
 * Fluent builder for an upload POST: each up* method records the payload and sets the upload type,
 * and execute hands the builder to HttpUploadPost, which reads these package-private fields. The
 * last up* call decides the type, and payload fields from earlier calls are not cleared.
 */
package com.calvilia.xhttp;

import java.io.File;

import okhttp3.MediaType;

/**
 * 表单提交，适合图文发布，文件上传等。
 */
@SuppressWarnings("unused")
public final class HttpUploadRequest extends HttpBaseRequest<HttpUploadRequest> {
    // 他提交的数据
    byte[] upBytes;
    // 请求提交的内容。
    File file;
    // 他提交的内容。
    String upString;
    // 上传数据类型
    MediaType mediaType;

    public HttpUploadRequest(String url) {
        super(url);
    }

    // 上传文件
    public HttpUploadRequest upFile(File file) {
        this.httpUploadType = HttpUploadType.FILE;
        this.file = file;
        // The one-argument overloads reset mediaType to null so that a type set by an earlier call
        // is not reused, letting HttpUploadPost fall back to OkGo's default for that payload.
        mediaType = null;
        return this;
    }

    // 上传文件
    public HttpUploadRequest upFile(File file, MediaType mediaType) {
        this.httpUploadType = HttpUploadType.FILE;
        this.file = file;
        this.mediaType = mediaType;
        return this;
    }

    // 上传字符串
    public HttpUploadRequest upString(String upString) {
        this.httpUploadType = HttpUploadType.STRING;
        this.upString = upString;
        mediaType = null;
        return this;
    }

    // 上传字符串
    public HttpUploadRequest upString(String upString, MediaType mediaType) {
        this.httpUploadType = HttpUploadType.STRING;
        this.upString = upString;
        this.mediaType = mediaType;
        return this;
    }

    // 上传二进制数据
    public HttpUploadRequest upBytes(byte[] upBytes) {
        this.httpUploadType = HttpUploadType.BYTE_ARRAY;
        this.upBytes = upBytes;
        mediaType = null;
        return this;
    }

    // 上传二进制数据
    public HttpUploadRequest upBytes(byte[] upBytes, MediaType mediaType) {
        this.httpUploadType = HttpUploadType.BYTE_ARRAY;
        this.upBytes = upBytes;
        this.mediaType = mediaType;
        return this;
    }

    @Override
    public void execute(IHttpCallBack callBack) {
        // A new HttpUploadPost is created for each call and reads the builder's fields at that
        // moment.
        new HttpUploadPost(this).execute(callBack);
    }
}
