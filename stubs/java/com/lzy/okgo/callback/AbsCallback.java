/* Stand-in for OkGo's callback base (see stubs/java/com/lzy/okgo/OkGo.java). All calls come on the main thread. */
package com.lzy.okgo.callback;

import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;

public abstract class AbsCallback<T> {
    /** Turns the HTTP answer into the body; runs on OkHttp's thread. */
    public abstract T convertResponse(okhttp3.Response response) throws Throwable;

    /** The bytes the cache keeps for body, or null to keep none. */
    public byte[] toCache(T body) {
        return null;
    }

    /** The body that cached bytes stand for. */
    public T fromCache(byte[] data) {
        return null;
    }

    /** A cached answer comes here too, with code -1. */
    public abstract void onSuccess(Response<T> response);

    public void onError(Response<T> response) {
    }

    public void onFinish() {
    }

    public void uploadProgress(Progress progress) {
    }

    public void downloadProgress(Progress progress) {
    }
}
