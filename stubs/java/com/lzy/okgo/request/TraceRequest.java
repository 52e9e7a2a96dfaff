/* Stand-in for OkGo's TRACE request (see stubs/java/com/lzy/okgo/OkGo.java). */
package com.lzy.okgo.request;

public class TraceRequest<T> extends NoBodyRequest<T, TraceRequest<T>> {
    public TraceRequest(String url) {
        super(url, "TRACE");
    }
}
