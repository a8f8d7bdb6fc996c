package com.nortatia.brillianceadshop.testing;

import android.app.Application;

import com.my.base.commonui.config.HttpConfig;
import com.my.base.commonui.network.RxHttpUtils;

import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * The shop backend for tests: a MockWebServer on this machine that answers each path with the
 * envelope given for it (or a failure envelope), records what reached it, and is what the app's own
 * setting (HttpConfig.API, then RxHttpUtils.resetApi()) points at.
 */
public class TestServer {

    /**
     * Sent with MockResponse's default HTTP 200, so the failure is only in the envelope's code.
     */
    public static final String NO_DATA = "{\"code\":\"500\",\"msg\":\"无数据\"}";

    /**
     * Replies may be added by the test while the server thread reads them.
     */
    private final Map<String, String> replies = new ConcurrentHashMap<>();
    /**
     * Filled on MockWebServer's thread and read on the test's, so every access synchronizes on
     * this list.
     */
    private final List<RecordedRequest> requests = new ArrayList<>();
    private final MockWebServer server = new MockWebServer();

    /** The test (its Application) that last started a server. */
    private static Application startedFor;

    /**
     * Starts the server and points the app at it. The first server of a test also frees the test of
     * what earlier tests left behind (Screens.forgetEarlierTests).
     */
    public TestServer start() throws IOException {
        // Robolectric makes a new Application for each test, so a different one marks the first
        // server of a test. Later servers in the same test do not forget anything.
        if (RuntimeEnvironment.getApplication() != startedFor) {
            startedFor = RuntimeEnvironment.getApplication();
            Screens.forgetEarlierTests();
        }
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                synchronized (requests) {
                    requests.add(request);
                }
                // The query string is ignored, so "/a?x=1" is answered with the reply given for
                // "/a". request(), find(), bodies() and latest() match the same way.
                String body = replies.get(request.getPath().split("\\?")[0]);
                return new MockResponse().setBody(body != null ? body : NO_DATA);
            }
        });
        server.start();
        HttpConfig.API = server.url("/").toString();
        HttpConfig.ANNOUNCEMENTAPI = HttpConfig.API;
        RxHttpUtils.resetApi();
        return this;
    }

    public void shutdown() throws IOException {
        server.shutdown();
    }

    /** Answers {@code path} (such as "/Jshop/shopLogin") with a success envelope around {@code dataJson}. */
    public TestServer ok(String path, String dataJson) {
        // dataJson goes in as it is, so a string must carry its own quotes: ok(p, "\"ok\"") gives
        // "data":"ok", and ok(p, "{}") gives an object.
        return reply(path, "{\"code\":\"200\",\"msg\":\"成功\",\"data\":" + dataJson + "}");
    }

    /** Answers {@code path} with the whole reply {@code json}. */
    public TestServer reply(String path, String json) {
        replies.put(path, json);
        return this;
    }

    /** The first request to {@code path}; fails when none came. */
    public RecordedRequest request(String path) {
        RecordedRequest found = find(path);
        if (found == null) {
            // paths() keeps the query strings, unlike the matching, to show exactly what came.
            throw new AssertionError("no request to " + path + "; got " + paths());
        }
        return found;
    }

    /** The body of the first request to {@code path}, form fields url-decoded. */
    public String body(String path) {
        return decode(request(path));
    }

    /** The bodies of every request to {@code path}, oldest first, form fields url-decoded. */
    public List<String> bodies(String path) {
        List<String> bodies = new ArrayList<>();
        synchronized (requests) {
            for (RecordedRequest request : requests) {
                if (request.getPath().split("\\?")[0].equals(path)) {
                    bodies.add(decode(request));
                }
            }
        }
        return bodies;
    }

    /** Waits until {@code path} has had {@code count} requests, and returns the body of the {@code count}-th. */
    public String awaitBody(String path, int count) {
        Screens.waitFor(() -> bodies(path).size() >= count, count + " requests to " + path);
        // count starts at 1: awaitBody(p, 2) returns the second body, which is at index 1.
        return bodies(path).get(count - 1);
    }

    private static String decode(RecordedRequest request) {
        try {
            // clone() reads a copy, so the body can still be read on later calls. URL-decoding
            // also turns "+" into a space.
            return java.net.URLDecoder.decode(request.getBody().clone().readUtf8(), "UTF-8");
        } catch (java.io.UnsupportedEncodingException e) {
            throw new AssertionError(e);
        }
    }

    /** Waits until a request to {@code path} has come, and returns it. */
    public RecordedRequest await(String path) {
        Screens.waitFor(() -> find(path) != null, "a request to " + path + "; got " + paths());
        // The condition above keeps no result, so the request is looked up again.
        return find(path);
    }

    /**
     * The oldest request to path, query ignored, or null when none came.
     */
    public RecordedRequest find(String path) {
        synchronized (requests) {
            for (RecordedRequest request : requests) {
                if (request.getPath().split("\\?")[0].equals(path)) {
                    return request;
                }
            }
        }
        return null;
    }

    /** The newest request to {@code path}, or null when none came. */
    public RecordedRequest latest(String path) {
        synchronized (requests) {
            for (int i = requests.size() - 1; i >= 0; i--) {
                if (requests.get(i).getPath().split("\\?")[0].equals(path)) {
                    return requests.get(i);
                }
            }
        }
        return null;
    }

    public List<String> paths() {
        List<String> paths = new ArrayList<>();
        synchronized (requests) {
            for (RecordedRequest request : requests) {
                paths.add(request.getPath());
            }
        }
        return paths;
    }
}
