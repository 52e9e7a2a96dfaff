/* Stand-in for OkGo's HEAD request (see stubs/java/com/lzy/okgo/OkGo.java). */
package com.lzy.okgo.request;

public class HeadRequest<T> extends NoBodyRequest<T, HeadRequest<T>> {
    public HeadRequest(String url) {
        super(url, "HEAD");
    }
}
