/* Stand-in for OkGo's PUT request (see stubs/java/com/lzy/okgo/OkGo.java). */
package com.lzy.okgo.request;

public class PutRequest<T> extends BodyRequest<T, PutRequest<T>> {
    public PutRequest(String url) {
        super(url, "PUT");
    }
}
