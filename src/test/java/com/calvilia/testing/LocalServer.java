/*
 * Serves HTTP on loopback for tests. Binding port 0 lets the system pick a free port, and url()
 * builds addresses from that bound port. Each request passes through answer, which records it as a
 * Seen before asking the handler for a reply, so a handler can count the requests seen so far, its
 * own included. The server runs until close.
 */
package com.calvilia.testing;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Function;

/** A test HTTP server on 127.0.0.1 that records each request and answers through a handler. */
public final class LocalServer implements AutoCloseable {
    /**
     * A snapshot of one request. The query is kept raw (still percent-encoded), and the body is
     * decoded as UTF-8.
     */
    public static final class Seen {
        public String method, path, query, body;
        public com.sun.net.httpserver.Headers headers;
    }

    /** What the handler returns: an HTTP code and a body. */
    public static final class Answer {
        final int code;
        final byte[] body;

        public Answer(int code, String body) {
            this(code, body.getBytes(StandardCharsets.UTF_8));
        }

        public Answer(int code, byte[] body) {
            this.code = code;
            this.body = body;
        }
    }

    /**
     * Requests are recorded on server threads while tests read the list, so a copy-on-write list
     * is used.
     */
    public final List<Seen> seen = new CopyOnWriteArrayList<>();
    private final HttpServer server;

    public LocalServer(Function<Seen, Answer> handler) throws IOException {
        // A backlog of 0 leaves the queue length to the system default.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // The root context matches every path, so one handler answers all requests.
        server.createContext("/", exchange -> answer(exchange, handler));
        server.start();
    }

    private void answer(HttpExchange exchange, Function<Seen, Answer> handler) throws IOException {
        Seen s = new Seen();
        s.method = exchange.getRequestMethod();
        s.path = exchange.getRequestURI().getPath();
        s.query = exchange.getRequestURI().getRawQuery();
        s.headers = exchange.getRequestHeaders();
        s.body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        seen.add(s);
        Answer a = handler.apply(s);
        // For HttpExchange, -1 means no response body and a positive value is the fixed length, so
        // an empty answer is sent without a body.
        exchange.sendResponseHeaders(a.code, a.body.length == 0 ? -1 : a.body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(a.body);
        }
    }

    public String url(String path) {
        return "http://127.0.0.1:" + server.getAddress().getPort() + path;
    }

    @Override
    public void close() {
        // A delay of 0 stops at once without waiting for exchanges in progress.
        server.stop(0);
    }
}
