/* Stand-in for OkGo's transfer progress (see stubs/java/com/lzy/okgo/OkGo.java). */
package com.lzy.okgo.model;

public class Progress {
    public long currentSize;
    public long totalSize;
    public String filePath;
    public String tag;
    public String url;
}
