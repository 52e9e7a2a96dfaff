/*
 * Runs HttpHelper requests against a LocalServer on loopback and checks what arrives on each side.
 * Every request is built fluently and executed with a callback. The test thread then drives the
 * main looper through Loop.until until the callback holds an answer, because results cross from
 * network threads to the main thread. The cases cover query and JSON parameters with common
 * headers, every verb, error codes, bodies without a status, upload and download progress, the
 * cache fallback, cancelling by tag, typed parsing, logging, and reuse of XSql managers. tearDown
 * clears the installed commons and closes any server still set.
 */
package com.calvilia.xhttp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.robolectric.RuntimeEnvironment;

import com.calvilia.testing.LocalServer;
import com.calvilia.testing.Loop;
import com.calvilia.xhttp.bean.BaseListResult;
import com.calvilia.xhttp.bean.BaseResult;
import com.calvilia.xhttp.bean.HttpProgress;
import com.calvilia.xhttp.callback.HttpBaseListResultCallBack;
import com.calvilia.xhttp.callback.HttpBaseResultCallBack;
import com.calvilia.xhttp.callback.HttpCallback;
import com.calvilia.xhttp.exception.HttpError;
import com.calvilia.xlog.XLog;
import com.calvilia.xsql.XSql;
import com.calvilia.xsql.config.DBConfig;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;

@RunWith(RobolectricTestRunner.class)
public class HttpHelperTest {
    /**
     * Each test creates its own server. A test that closes it early sets the field to null so
     * tearDown skips it.
     */
    private LocalServer server;

    /** Records what reaches an IHttpCallBack. */
    static class Result extends IHttpCallBack {
        Integer status;
        String body;
        HttpError error;
        File file;
        final List<HttpProgress> progress = new ArrayList<>();

        @Override
        public void onSuccess(int status, String result) {
            this.status = status;
            this.body = result;
        }

        @Override
        public void onFailure(HttpError error) {
            this.error = error;
        }

        @Override
        public void onProgress(HttpProgress p) {
            progress.add(p);
        }

        @Override
        public void onComplete(File file) {
            this.file = file;
        }

        /**
         * The downloaded file is not counted as an answer, so download tests wait on it
         * separately.
         */
        boolean answered() {
            return status != null || error != null;
        }
    }

    /**
     * The target type for the typed callbacks, which read only name from each data entry.
     */
    public static class Item {
        String name;
    }

    @After
    public void tearDown() {
        // Removes the commons one test installs, so later tests run without its token and app
        // parameter.
        HttpHelper.addHttpCommons(null);
        if (server != null) server.close();
    }

    /**
     * Waits up to Loop's time limit for success or failure, and fails the test if neither arrives.
     */
    private Result run(HttpBaseRequest<?> request) {
        Result r = new Result();
        request.execute(r);
        Loop.until(r::answered);
        return r;
    }

    @Test
    public void getAndJsonPostCarryParamsBodyAndCommonHeaders() throws Exception {
        // The callback status comes from the body's status field, not the HTTP code: {"status":7}
        // with HTTP 200 gives status 7.
        server = new LocalServer(s -> new LocalServer.Answer(200, "{\"status\":7}"));
        HttpHelper.addHttpCommons(new IHttpCommons() {
            @Override
            public Map<String, String> commonHeaders() {
                return Collections.singletonMap("X-Token", "t1");
            }

            @Override
            public Map<String, Object> commonParams() {
                return Collections.singletonMap("app", "bf");
            }
        });
        // On a GET, call and common parameters both go into the query. Their order is not fixed,
        // so each is checked with contains.
        Result get = run(HttpHelper.get(server.url("/items")).param("page", 2).param("vip", true));
        // asJson sends the call and common parameters as a JSON body with a JSON content type, and
        // the common header still applies.
        Result post = run(HttpHelper.post(server.url("/user")).param("phone", "138").asJson());

        assertEquals(7, (int) get.status);
        assertEquals(7, (int) post.status);
        LocalServer.Seen g = server.seen.get(0), p = server.seen.get(1);
        assertEquals("GET", g.method);
        assertTrue(g.query.contains("page=2") && g.query.contains("app=bf") && g.query.contains("vip=true"));
        assertEquals("t1", g.headers.getFirst("X-Token"));
        assertEquals("POST", p.method);
        assertTrue(p.headers.getFirst("Content-Type").startsWith("application/json"));
        JSONObject json = new JSONObject(p.body);
        assertEquals("138", json.getString("phone"));
        assertEquals("bf", json.getString("app"));
        assertEquals("t1", p.headers.getFirst("X-Token"));
    }

    @Test
    public void everyVerbReachesTheServerWithItsMethod() throws Exception {
        server = new LocalServer(s -> new LocalServer.Answer(200, "{\"status\":0}"));
        String[] methods = {"PUT", "PATCH", "DELETE", "OPTIONS", "TRACE", "HEAD"};
        HttpRequest[] requests = {HttpHelper.put(server.url("/a")), HttpHelper.patch(server.url("/a")),
                HttpHelper.delete(server.url("/a")), HttpHelper.options(server.url("/a")),
                HttpHelper.trace(server.url("/a")), HttpHelper.header(server.url("/a"))};
        // run waits for each answer before the next request starts, so server.seen[i] is request
        // i.
        for (int i = 0; i < methods.length; i++) {
            Result r = run(requests[i].param("k", "v"));
            assertEquals(methods[i], server.seen.get(i).method);
            // HEAD has no body to read a status from.
            assertEquals(i == 5 ? HttpError.NO_STATUS : 0, (int) r.status);
        }
    }

    @Test
    public void failuresReachOnFailureAndABodyWithoutStatusComesBackRaw() throws Exception {
        // Routing: /missing gives 404 with no body, /forbidden gives 403 with a status body, and
        // any other path gives 200 with plain text.
        server = new LocalServer(s -> s.path.equals("/missing") ? new LocalServer.Answer(404, "")
                : s.path.equals("/forbidden") ? new LocalServer.Answer(403, "{\"status\":0}")
                : new LocalServer.Answer(200, "plain text"));
        Result missing = run(HttpHelper.get(server.url("/missing")));
        // Any non-2xx code ends in onFailure with that code, even when the body carries a status,
        // as the 403 case shows.
        assertEquals(404, missing.error.getErrorCode());
        Result forbidden = run(HttpHelper.get(server.url("/forbidden")));
        assertEquals(403, forbidden.error.getErrorCode());

        // A 200 body that is not JSON with a status still succeeds, with NO_STATUS and the raw
        // text.
        Result raw = run(HttpHelper.get(server.url("/raw")));
        assertEquals(HttpError.NO_STATUS, (int) raw.status);
        assertEquals("plain text", raw.body);

        // The address is taken while the port is still bound. After close, the connection is
        // refused and only onFailure fires.
        String closed = server.url("/gone");
        server.close();
        server = null;
        Result refused = run(HttpHelper.post(closed));
        assertNotNull(refused.error);
        assertNull(refused.status);
    }

    @Test
    public void uploadReportsProgressAndTheServerGetsTheBytes() throws Exception {
        // The reply includes the received body's length. All bytes are 'a', so UTF-8 characters
        // and bytes agree: 256 * 1024 = 262144.
        server = new LocalServer(s -> new LocalServer.Answer(200, "{\"status\":0,\"size\":" + s.body.length() + "}"));
        byte[] bytes = new byte[256 * 1024];
        java.util.Arrays.fill(bytes, (byte) 'a');
        Result r = run(HttpHelper.upload(server.url("/upload")).upBytes(bytes));
        assertEquals(0, (int) r.status);
        assertEquals(bytes.length, server.seen.get(0).body.length());
        // Progress reports can arrive after the success callback, so this waits until the last
        // report equals the full size.
        Loop.until(() -> !r.progress.isEmpty() && r.progress.get(r.progress.size() - 1).currentSize == bytes.length);
        assertEquals(bytes.length, r.progress.get(r.progress.size() - 1).totalSize);
    }

    @Test
    public void downloadWritesTheFile() throws Exception {
        // A fixed seed makes the 102400 random bytes repeatable. They are served as a binary body.
        byte[] bytes = new byte[100 * 1024];
        new java.util.Random(3).nextBytes(bytes);
        server = new LocalServer(s -> s.path.endsWith("missing.bin") ? new LocalServer.Answer(404, "")
                : new LocalServer.Answer(200, bytes));
        Application app = RuntimeEnvironment.getApplication();
        Result r = new Result();
        // The saved file is named after the last segment of the URL path, "pic.bin", inside the
        // given folder.
        HttpHelper.download(server.url("/files/pic.bin")).fileFolder(app.getCacheDir().getPath()).execute(r);
        Loop.until(() -> r.file != null);
        assertEquals("pic.bin", r.file.getName());
        assertTrue(java.util.Arrays.equals(bytes, Files.readAllBytes(r.file.toPath())));
        Loop.until(() -> !r.progress.isEmpty() && r.progress.get(r.progress.size() - 1).currentSize == bytes.length);

        Result missing = run(HttpHelper.download(server.url("/files/missing.bin")).fileFolder(app.getCacheDir().getPath()));
        assertEquals(404, missing.error.getErrorCode());
    }

    @Test
    public void aCachedAnswerIsServedByKeyWhenTheNetworkFailsUntilTheCacheIsCleared() throws Exception {
        boolean[] down = {false};
        // The down flag switches the same server from success to a 500.
        server = new LocalServer(s -> down[0] ? new LocalServer.Answer(500, "")
                : new LocalServer.Answer(200, "{\"status\":0,\"v\":1}"));
        // In this mode a successful answer is stored under the key "news", and a later failed
        // request with that key gets the stored body instead of an error.
        Result first = run(HttpHelper.get(server.url("/news")).cacheKey("news")
                .cacheMode(HttpCacheMode.REQUEST_FAILED_READ_CACHE));
        assertEquals(0, (int) first.status);

        down[0] = true;
        Result cached = run(HttpHelper.get(server.url("/news")).cacheKey("news")
                .cacheMode(HttpCacheMode.REQUEST_FAILED_READ_CACHE));
        assertEquals(first.body, cached.body);

        // Once the cache is emptied, the same failure reaches onFailure with the server's 500.
        HttpHelper.clearAllCache();
        Result none = run(HttpHelper.get(server.url("/news")).cacheKey("news")
                .cacheMode(HttpCacheMode.REQUEST_FAILED_READ_CACHE));
        assertEquals(500, none.error.getErrorCode());
    }

    @Test
    public void withoutAKeyOnlyTheSameRequestIsAnsweredFromTheCacheWhenTheNetworkFails() throws Exception {
        boolean[] down = {false};
        // The reply echoes the request body, so each parameter set produces a different answer.
        server = new LocalServer(s -> down[0] ? new LocalServer.Answer(500, "")
                : new LocalServer.Answer(200, "{\"status\":0,\"echo\":" + s.body + "}"));
        Result a = run(HttpHelper.post(server.url("/login")).param("phone", "A").asJson());
        down[0] = true;
        // With no key, the repeated request with phone A is served from the cache. Phone B has no
        // stored answer and fails with 500.
        assertEquals(a.body, run(HttpHelper.post(server.url("/login")).param("phone", "A").asJson()).body);
        assertEquals(500, run(HttpHelper.post(server.url("/login")).param("phone", "B").asJson()).error.getErrorCode());
    }

    @Test
    public void cancelTagStopsTheRequestAndTheCacheDoesNotAnswerIt() throws Exception {
        CountDownLatch release = new CountDownLatch(1);
        // The first request is answered at once. LocalServer records a request before calling the
        // handler, so from the second request on the count exceeds 1 and the handler blocks on the
        // latch.
        server = new LocalServer(s -> {
            try {
                if (server.seen.size() > 1) release.await();
            } catch (InterruptedException ignored) {
            }
            return new LocalServer.Answer(200, "{\"status\":0}");
        });
        assertEquals(0, (int) run(HttpHelper.get(server.url("/slow"))).status);
        Result r = new Result();
        HttpHelper.get(server.url("/slow")).tag("page").execute(r);
        // Waiting until the server holds the second request ensures the cancel hits a request
        // already in flight.
        Loop.until(() -> server.seen.size() == 2);
        HttpHelper.cancelTag("page");
        Loop.until(r::answered);
        // The blocked server thread is released only after the callback has answered, so the
        // cancel, not a reply, produced the failure.
        release.countDown();
        assertNull(r.status);
        assertNotNull(r.error);
    }

    @Test
    public void typedCallbacksParseTheBody() throws Exception {
        // /one returns an object as data, /bad returns a string as data, and any other path
        // returns a two-item list.
        server = new LocalServer(s -> new LocalServer.Answer(200, s.path.equals("/one")
                ? "{\"status\":0,\"message\":\"ok\",\"data\":{\"name\":\"carrot\"}}"
                : s.path.equals("/bad") ? "{\"status\":0,\"message\":\"ok\",\"data\":\"none\"}"
                : "{\"status\":0,\"message\":\"ok\",\"data\":[{\"name\":\"pea\"},{\"name\":\"rice\"}]}"));
        List<Object> got = new ArrayList<>();
        HttpHelper.get(server.url("/one")).execute(new HttpBaseResultCallBack<Item>(Item.class) {
            @Override
            public void onSuccess(int status, BaseResult<Item> response) {
                got.add(response.data.name);
            }

            @Override
            public void onFailure(HttpError error) {
            }
        });
        // The true flag makes this callback parse data as a list. Index 1 is "rice".
        HttpHelper.get(server.url("/list")).execute(new HttpCallback<Item>(Item.class, true) {
            @Override
            public void onSuccess(BaseListResult<Item> response) {
                got.add(response.data.get(1).name);
            }

            @Override
            public void onFailure(HttpError error) {
            }
        });
        // Both typed successes must arrive before the failure cases start.
        Loop.until(() -> got.size() == 2);
        assertTrue(got.contains("carrot") && got.contains("rice"));

        // A data field of the wrong shape ends in onFailure for each typed callback.
        List<IHttpCallBack> typed = new ArrayList<>();
        typed.add(new HttpBaseResultCallBack<Item>(Item.class) {
            public void onSuccess(int status, BaseResult<Item> response) {
            }

            public void onFailure(HttpError error) {
                got.add(error);
            }
        });
        typed.add(new HttpBaseListResultCallBack<Item>(Item.class) {
            public void onSuccess(BaseListResult<Item> response) {
            }

            public void onFailure(HttpError error) {
                got.add(error);
            }
        });
        typed.add(new HttpCallback<Item>(Item.class) {
            public void onFailure(HttpError error) {
                got.add(error);
            }
        });
        for (IHttpCallBack callBack : typed) {
            HttpHelper.get(server.url("/bad")).execute(callBack);
        }
        // Five entries in total: the two names from above plus one error from each of the three
        // callbacks.
        Loop.until(() -> got.size() == 5);
    }

    @Test
    public void logsOnlyWhenSwitchedOn() throws Exception {
        server = new LocalServer(s -> new LocalServer.Answer(200, "{\"status\":0,\"logged\":true}"));
        // With logging off (the state the test starts with), neither XLog nor the request may
        // write under their tags.
        XLog.d("hidden");
        run(HttpHelper.get(server.url("/quiet")));
        assertTrue(ShadowLog.getLogsForTag("XLog").isEmpty());
        assertTrue(ShadowLog.getLogsForTag("HttpHelper::HttpHelper=>").isEmpty());

        XLog.setLogEnable(true);
        // Both switches are turned on for the logged part and restored in finally, so later tests
        // run quiet even if a request fails.
        HttpHelper.init(RuntimeEnvironment.getApplication(), true);
        try {
            XLog.d("shown");
            run(HttpHelper.get(server.url("/loud")));
        } finally {
            XLog.setLogEnable(false);
            HttpHelper.init(RuntimeEnvironment.getApplication(), false);
        }
        assertEquals("shown", ShadowLog.getLogsForTag("XLog").get(0).msg);
        // The logged output must include the response body.
        assertTrue(ShadowLog.getLogsForTag("HttpHelper::HttpHelper=>").stream()
                .anyMatch(l -> l.msg.contains("\"logged\":true")));
    }

    @Test
    public void xsqlGivesOneManagerPerDatabase() {
        Application app = RuntimeEnvironment.getApplication();
        // Managers are kept per database. Two separate DBConfig objects with the same name and
        // version return the same manager, while the default database gets a different one.
        assertSame(XSql.getDBManager(app), XSql.getDBManager(app));
        assertSame(XSql.getDBManager(app, new DBConfig("foods.db", 1)), XSql.getDBManager(app, new DBConfig("foods.db", 1)));
        assertNotSame(XSql.getDBManager(app), XSql.getDBManager(app, new DBConfig("foods.db", 1)));
        assertEquals("foods.db", XSql.getDBManager(app, new DBConfig("foods.db", 1)).getDatabaseName());
    }
}
