package com.nortatia.brillianceadshop.activity.proxyarea;

import com.nortatia.brillianceadshop.testing.TestServer;

import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;

import okhttp3.mockwebserver.RecordedRequest;

/** Every request that reached the test server on one path, oldest first (TestServer.body gives only the first). */
public final class Requests {

    private Requests() {
    }

    @SuppressWarnings("unchecked")
    public static List<String> bodies(TestServer server, String path) {
        List<String> bodies = new ArrayList<>();
        try {
            java.lang.reflect.Field field = TestServer.class.getDeclaredField("requests");
            field.setAccessible(true);
            List<RecordedRequest> requests = (List<RecordedRequest>) field.get(server);
            synchronized (requests) {
                for (RecordedRequest request : requests) {
                    if (request.getPath().split("\\?")[0].equals(path)) {
                        bodies.add(URLDecoder.decode(request.getBody().clone().readUtf8(), "UTF-8"));
                    }
                }
            }
        } catch (ReflectiveOperationException | java.io.UnsupportedEncodingException e) {
            throw new AssertionError(e);
        }
        return bodies;
    }

    /** The body of the latest request to {@code path}, waiting until there are {@code count} of them. */
    public static String nth(TestServer server, String path, int count) {
        com.nortatia.brillianceadshop.testing.Screens.waitFor(() -> bodies(server, path).size() >= count,
                count + " requests to " + path);
        return bodies(server, path).get(count - 1);
    }
}
