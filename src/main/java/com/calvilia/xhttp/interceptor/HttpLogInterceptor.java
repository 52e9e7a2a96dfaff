package com.calvilia.xhttp.interceptor;

import com.calvilia.xhttp.HttpLog;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;

/**
 * Logs each request and its response through HttpLog under the given tag, as much as the level
 * says: NONE nothing, BASIC the request and status lines, HEADERS the headers too, BODY the
 * bodies too. Nothing is logged unless debug.
 */
public class HttpLogInterceptor implements Interceptor {

    public enum Level {
        NONE, BASIC, HEADERS, BODY
    }

    private final String tag;
    private final boolean debug;
    private Level level = Level.NONE;

    public HttpLogInterceptor(String tag, boolean debug) {
        this.tag = tag;
        this.debug = debug;
    }

    public void setLevel(Level level) {
        this.level = level;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        if (!debug || level == Level.NONE) {
            return chain.proceed(request);
        }
        HttpLog.d(tag, "--> " + request.method() + " " + request.url());
        if (level.compareTo(Level.HEADERS) >= 0) {
            HttpLog.d(tag, request.headers().toString());
        }
        if (level == Level.BODY && request.body() != null) {
            Buffer buffer = new Buffer();
            request.body().writeTo(buffer);
            HttpLog.d(tag, buffer.readUtf8());
        }
        Response response = chain.proceed(request);
        HttpLog.d(tag, "<-- " + response.code() + " " + response.message() + " " + response.request().url());
        if (level.compareTo(Level.HEADERS) >= 0) {
            HttpLog.d(tag, response.headers().toString());
        }
        if (level == Level.BODY && response.body() != null) {
            ResponseBody body = response.peekBody(Long.MAX_VALUE);
            HttpLog.d(tag, body.string());
        }
        return response;
    }
}
