/*
 * Download variant of the request builder that adds a target folder and file name and always runs
 * through HttpDownloadFile.
 */
package com.calvilia.xhttp;

import android.text.TextUtils;

import java.io.File;

public final class HttpDownloadRequest extends HttpBaseRequest<HttpDownloadRequest> {

    String fileName;
    /**
     * Evaluated for each new instance, so HttpHelper.app must already be set before any download
     * request is built.
     */
    String fileFolder = HttpHelper.app.getFilesDir().getAbsolutePath();

    public HttpDownloadRequest(String url) {
        super(url);
    }

    //按最后一个分隔符拆分为文件夹和文件名
    public HttpDownloadRequest filePath(String filePath) {
        // Example: "/data/x/a.apk" gives folder "/data/x" and name "a.apk", while "dir/" keeps the
        // previous name because the part after the separator is empty.
        if (TextUtils.isEmpty(filePath)) {
            return this;
        }
        if (filePath.contains(File.separator)) {
            int index = filePath.lastIndexOf(File.separator);
            String folder = filePath.substring(0, index).trim();
            String name = filePath.substring(index + 1).trim();
            if (!folder.isEmpty()) {
                fileFolder = folder;
            }
            if (!name.isEmpty()) {
                fileName = name;
            }
        } else {
            // 没有分隔符时整体作为文件名
            fileName = filePath.trim();
        }
        return this;
    }

    public HttpDownloadRequest fileName(String fileName) {
        this.fileName = fileName;
        return this;
    }

    public HttpDownloadRequest fileFolder(String folder) {
        this.fileFolder = folder;
        return this;
    }

    // 执行请求的具体类
    @Override
    public void execute(IHttpCallBack callBack) {
        new HttpDownloadFile(this).execute(callBack);
    }
}
