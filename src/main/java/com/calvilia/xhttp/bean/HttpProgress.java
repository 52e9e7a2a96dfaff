/*
 * Holds one upload progress snapshot copied from OkGo's Progress by HttpUploadPost; the fields are
 * public and mutable, and the no-argument constructor leaves them zero or null.
 */
package com.calvilia.xhttp.bean;

@SuppressWarnings("unused")
public class HttpProgress {
    public long currentSize;
    public long totalSize;
    public String fileAbsPath;
    public String tag;
    public String url;

    public HttpProgress(long currentSize,
                        long totalSize,
                        String fileAbsPath,
                        String tag,
                        String url) {
        this.currentSize = currentSize;
        this.totalSize = totalSize;
        this.fileAbsPath = fileAbsPath;
        this.tag = tag;
        this.url = url;
    }

    public HttpProgress() {
    }
}
