/* Stand-in for OkGo's request with a body (see stubs/java/com/lzy/okgo/OkGo.java): JSON, string, bytes, a file, a form or multipart. */
package com.lzy.okgo.request;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.utils.HttpUtils;

import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okio.Buffer;
import okio.BufferedSink;
import okio.ByteString;
import okio.ForwardingSink;
import okio.Okio;

@SuppressWarnings("unchecked")
public abstract class BodyRequest<T, R extends BodyRequest> extends Request<T, R> {
    private RequestBody upBody;
    /** What the cache key tells of upBody: a hash of the text or bytes, or the file's name and size. */
    private String upBodyKey;

    protected BodyRequest(String url, String method) {
        super(url, method);
    }

    public R upJson(String json) {
        return upString(json, MediaType.parse("application/json;charset=utf-8"));
    }

    public R upString(String string) {
        return upString(string, MediaType.parse("text/plain;charset=utf-8"));
    }

    public R upString(String string, MediaType mediaType) {
        upBody = RequestBody.create(mediaType, string);
        upBodyKey = ByteString.encodeUtf8(string).sha256().hex();
        return (R) this;
    }

    public R upBytes(byte[] bytes) {
        return upBytes(bytes, MediaType.parse("application/octet-stream"));
    }

    public R upBytes(byte[] bytes, MediaType mediaType) {
        upBody = RequestBody.create(mediaType, bytes);
        upBodyKey = ByteString.of(bytes).sha256().hex();
        return (R) this;
    }

    public R upFile(File file) {
        return upFile(file, HttpUtils.guessMimeType(file.getName()));
    }

    public R upFile(File file, MediaType mediaType) {
        upBody = RequestBody.create(mediaType, file);
        upBodyKey = file.getName() + ':' + file.length();
        return (R) this;
    }

    @Override
    protected String defaultCacheKey() {
        // A hash of the raw body joins the key here; OkGo keys the cache on the URL and its params
        // alone, so bodies never tell entries apart there.
        return upBodyKey == null ? super.defaultCacheKey() : super.defaultCacheKey() + ' ' + upBodyKey;
    }

    private RequestBody body() {
        if (upBody != null) return upBody;
        if (params.fileParamsMap.isEmpty()) {
            FormBody.Builder form = new FormBody.Builder();
            for (Map.Entry<String, List<String>> e : params.urlParamsMap.entrySet()) {
                for (String v : e.getValue()) form.add(e.getKey(), v);
            }
            return form.build();
        }
        MultipartBody.Builder multipart = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (Map.Entry<String, List<String>> e : params.urlParamsMap.entrySet()) {
            for (String v : e.getValue()) multipart.addFormDataPart(e.getKey(), v);
        }
        for (Map.Entry<String, List<HttpParams.FileWrapper>> e : params.fileParamsMap.entrySet()) {
            for (HttpParams.FileWrapper f : e.getValue()) {
                multipart.addFormDataPart(e.getKey(), f.fileName, RequestBody.create(f.contentType, f.file));
            }
        }
        return multipart.build();
    }

    @Override
    protected okhttp3.Request buildRequest(AbsCallback<T> callback) {
        return requestBuilder().url(url).method(method, new ProgressBody(body(), callback, url)).build();
    }

    /** Reports upload progress to the callback on the main thread as the body is written. */
    private static final class ProgressBody extends RequestBody {
        private final RequestBody body;
        private final AbsCallback<?> callback;
        private final String url;

        ProgressBody(RequestBody body, AbsCallback<?> callback, String url) {
            this.body = body;
            this.callback = callback;
            this.url = url;
        }

        @Override
        public MediaType contentType() {
            return body.contentType();
        }

        @Override
        public long contentLength() throws IOException {
            return body.contentLength();
        }

        @Override
        public void writeTo(BufferedSink sink) throws IOException {
            final long total = contentLength();
            BufferedSink counting = Okio.buffer(new ForwardingSink(sink) {
                long done;

                @Override
                public void write(Buffer source, long byteCount) throws IOException {
                    super.write(source, byteCount);
                    done += byteCount;
                    final Progress progress = new Progress();
                    progress.currentSize = done;
                    progress.totalSize = total;
                    progress.url = url;
                    // Progress is posted after every write here; OkGo throttles upload progress to
                    // about every 300 ms.
                    OkGo.getInstance().getDelivery().post(() -> callback.uploadProgress(progress));
                }
            });
            body.writeTo(counting);
            counting.flush();
        }
    }
}
