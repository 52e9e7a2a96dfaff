/*
 * Binds HttpBaseRequest's type parameter to this class so the request can be built from a URL.
 */
package com.calvilia.xhttp;

public class HttpRequest extends HttpBaseRequest<HttpRequest> {
    public HttpRequest(String url) {
        super(url);
    }
}
