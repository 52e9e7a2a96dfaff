/* Stand-in for OkGo's string callback (see stubs/java/com/lzy/okgo/OkGo.java). */
package com.lzy.okgo.callback;

import java.nio.charset.StandardCharsets;

public abstract class StringCallback extends AbsCallback<String> {
    @Override
    public String convertResponse(okhttp3.Response response) throws Throwable {
        return response.body() == null ? null : response.body().string();
    }

    @Override
    public byte[] toCache(String body) {
        return body == null ? null : body.getBytes(StandardCharsets.UTF_8);
    }

    @Override
    public String fromCache(byte[] data) {
        return new String(data, StandardCharsets.UTF_8);
    }
}
