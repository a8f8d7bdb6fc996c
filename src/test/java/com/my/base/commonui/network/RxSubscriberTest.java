/*
 * Drives RxSubscriber through four failures in one test and collects, in order, each string its
 * getError receives, then checks the whole list at the end. The four failures are an HTTP 500, a
 * refused connection, a timeout error emitted directly, and a successful emission while no network
 * is active.
 */
package com.my.base.commonui.network;

import android.content.Context;
import android.net.ConnectivityManager;

import com.my.base.commonui.BaseApplication;
import com.my.base.commonui.config.HttpConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.net.ServerSocket;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import retrofit2.http.GET;
import rx.Observable;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * RxSubscriber hands getError a message a user can read for each kind of failure.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class RxSubscriberTest {

    interface ShopApi {
        @GET("shop/info")
        Observable<RxBaseModel<String>> info();
    }

    /**
     * Every subscriber shares this list, and getNext also writes here with a "next " prefix, so an
     * unexpected success breaks the final comparison.
     */
    private final List<String> errors = new ArrayList<>();

    private RxSubscriber<RxBaseModel<String>> subscriber() {
        // A fresh subscriber is built for each call, since an Rx subscriber is spent after its
        // terminal event.
        return new RxSubscriber<RxBaseModel<String>>(BaseApplication.getBaseApplicationContext()) {
            @Override
            public void getNext(RxBaseModel<String> model) {
                errors.add("next " + model.getData());
            }

            @Override
            public void getError(String error) {
                errors.add(error);
            }
        };
    }

    private void request(String api) {
        HttpConfig.API = api;
        RxHttpUtils.resetApi();
        RxHttpUtils.getInstance().getService(ShopApi.class).info().subscribe(subscriber());
    }

    @Test
    public void reportsHttpErrorRefusedConnectionTimeoutAndNoNetwork() throws Exception {
        MockWebServer server = new MockWebServer();
        server.enqueue(new MockResponse().setResponseCode(500).setBody("{}"));
        server.start();
        request(server.url("/").toString());
        // The expected list shows that a 500 reply yields the same message as the refused
        // connection.
        server.shutdown();

        int closedPort;
        // Port 0 takes a free port, and closing the socket leaves nothing listening there, so the
        // connection is refused.
        try (ServerSocket socket = new ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }
        request("http://127.0.0.1:" + closedPort + "/");

        Observable.<RxBaseModel<String>>error(new SocketTimeoutException("timeout")).subscribe(subscriber());

        ConnectivityManager cm = (ConnectivityManager) BaseApplication.getBaseApplicationContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, even a successful emission ends in getError, not getNext.
        shadowOf(cm).setActiveNetworkInfo(null);
        Observable.just(new RxBaseModel<String>()).subscribe(subscriber());

        assertEquals(Arrays.asList("连接服务器失败", "连接服务器失败", "请求超时", "请检查网络连接"), errors);
    }
}
