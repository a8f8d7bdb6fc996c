package com.nortatia.brillianceadshop.activity.my;

import com.nortatia.brillianceadshop.testing.TestServer;

import java.lang.reflect.Field;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;

import okhttp3.mockwebserver.RecordedRequest;

/** Every request a path got (TestServer.body gives only the first): for paged lists and repeated searches. */
public final class Requests {

    private Requests() {
    }

    /** The url-decoded form bodies of every request to {@code path}, in the order they came. */
    @SuppressWarnings("unchecked")
    public static List<String> bodies(TestServer server, String path) throws Exception {
        Field field = TestServer.class.getDeclaredField("requests");
        field.setAccessible(true);
        List<RecordedRequest> requests = (List<RecordedRequest>) field.get(server);
        List<String> bodies = new ArrayList<>();
        synchronized (requests) {
            for (RecordedRequest request : requests) {
                if (request.getPath().split("\\?")[0].equals(path)) {
                    bodies.add(URLDecoder.decode(request.getBody().clone().readUtf8(), "UTF-8"));
                }
            }
        }
        return bodies;
    }
}
