/* Stand-in for OkGo's OPTIONS request (see stubs/java/com/lzy/okgo/OkGo.java). */
package com.lzy.okgo.request;

public class OptionsRequest<T> extends BodyRequest<T, OptionsRequest<T>> {
    public OptionsRequest(String url) {
        super(url, "OPTIONS");
    }
}
