/* Stand-in for OkGo's PATCH request (see stubs/java/com/lzy/okgo/OkGo.java). */
package com.lzy.okgo.request;

public class PatchRequest<T> extends BodyRequest<T, PatchRequest<T>> {
    public PatchRequest(String url) {
        super(url, "PATCH");
    }
}
