/* Stand-in for OkGo's DELETE request (see stubs/java/com/lzy/okgo/OkGo.java). */
package com.lzy.okgo.request;

public class DeleteRequest<T> extends BodyRequest<T, DeleteRequest<T>> {
    public DeleteRequest(String url) {
        super(url, "DELETE");
    }
}
