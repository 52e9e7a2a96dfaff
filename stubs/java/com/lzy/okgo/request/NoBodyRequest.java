/* Stand-in for OkGo's body-less request (see stubs/java/com/lzy/okgo/OkGo.java): params go in the query. */
package com.lzy.okgo.request;

import com.lzy.okgo.callback.AbsCallback;

public abstract class NoBodyRequest<T, R extends NoBodyRequest> extends Request<T, R> {
    protected NoBodyRequest(String url, String method) {
        super(url, method);
    }

    @Override
    protected okhttp3.Request buildRequest(AbsCallback<T> callback) {
        return requestBuilder().url(urlWithParams()).method(method, null).build();
    }
}
