/* Stand-in for OkGo's GET request (see stubs/java/com/lzy/okgo/OkGo.java). */
package com.lzy.okgo.request;

public class GetRequest<T> extends NoBodyRequest<T, GetRequest<T>> {
    public GetRequest(String url) {
        super(url, "GET");
    }
}
