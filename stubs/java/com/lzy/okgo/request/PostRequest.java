/* Stand-in for OkGo's POST request (see stubs/java/com/lzy/okgo/OkGo.java). */
package com.lzy.okgo.request;

public class PostRequest<T> extends BodyRequest<T, PostRequest<T>> {
    public PostRequest(String url) {
        super(url, "POST");
    }
}
