/*
 * Calls LoginService and WzyxActiveService against a MockWebServer and records what reaches an
 * RxSubscriber. setUp points HttpConfig.API at the mock server and resets the Api so the services'
 * requests land there. Each test enqueues one reply, takes the request to check its path and form
 * body, then waits in Recorder.await(). That wait idles the main looper so the subscriber's
 * callback can run.
 */
package com.nortatia.brillianceadshop.api.service;

import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.my.base.commonui.BaseApplication;
import com.my.base.commonui.config.HttpConfig;
import com.my.base.commonui.config.UserManager;
import com.my.base.commonui.network.RxHttpUtils;
import com.my.base.commonui.network.RxSubscriber;
import com.nortatia.brillianceadshop.bean.PhaseOutBean;
import com.nortatia.brillianceadshop.model.ShopListModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The services against a local server: a success reply hands getNext the envelope's data on the
 * main thread, a failure reply hands getError the reply's json and stores its code, and a page
 * number becomes the offset the Api takes.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class ServiceReplyTest {

    private MockWebServer server;

    @Before
    public void setUp() throws Exception {
        server = new MockWebServer();
        server.start();
        HttpConfig.API = server.url("/").toString();
        // resetApi() follows the base URL change, so the services' requests reach this test's
        // server.
        RxHttpUtils.resetApi();
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    @Test
    public void loginHandsTheEnvelopesDataToGetNext() throws Exception {
        // Code "200" is the success case, so getNext receives the data object as a ShopListModel.
        server.enqueue(new MockResponse().setBody(
                "{\"code\":\"200\",\"msg\":\"成功\",\"data\":{\"userId\":8,\"shopId\":21,\"sbljToken\":\"tk\"}}"));
        Recorder<ShopListModel> recorder = new Recorder<>();

        new LoginService().doshopNoLogin("1001", "", "pwd", 2, "mac", recorder);

        // takeRequest returns null if nothing arrives within 5 seconds.
        RecordedRequest request = server.takeRequest(5, TimeUnit.SECONDS);
        assertEquals("/Jshop/shopLogin", request.getPath());
        // The form body carries the shop number passed as the first argument.
        assertTrue(request.getBody().readUtf8().contains("shopNo=1001"));
        recorder.await();
        assertNull(recorder.error);
        // getNext runs on the main thread, which await() makes possible by idling the main looper.
        assertTrue(recorder.onMainThread);
        assertEquals(Long.valueOf(21), recorder.data.getShopId());
        assertEquals("tk", recorder.data.getSbljToken());
    }

    @Test
    public void aFailureReplyHandsGetErrorTheJsonAndStoresTheCode() throws Exception {
        // A "4100" code takes the failure path even though the reply carries a data object.
        server.enqueue(new MockResponse().setBody(
                "{\"code\":\"4100\",\"msg\":\"店铺审核中\",\"data\":{\"shopNo\":123456}}"));
        Recorder<ShopListModel> recorder = new Recorder<>();

        new LoginService().doshopNoLogin("123456", "", "pwd", 2, "mac", recorder);

        server.takeRequest(5, TimeUnit.SECONDS);
        recorder.await();
        assertNull(recorder.data);
        // getError receives the raw reply json, so its code, message and data can all still be
        // read.
        JSONObject reply = JSON.parseObject(recorder.error);
        assertEquals("4100", reply.getString("code"));
        assertEquals("店铺审核中", reply.getString("msg"));
        assertEquals(123456L, reply.getJSONObject("data").getLongValue("shopNo"));
        // The failure code is also kept in UserManager after the callback.
        assertEquals("4100", UserManager.getCode());
    }

    @Test
    public void aPageNumberIsSentAsTheOffset() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"code\":\"200\",\"msg\":\"\",\"data\":[]}"));
        Recorder<List<PhaseOutBean>> recorder = new Recorder<>();

        // Page "2" with length "10" is sent as start=20, that is 2 × 10.
        new WzyxActiveService().toPhaseOut(8L, "2", "10", recorder);

        RecordedRequest request = server.takeRequest(5, TimeUnit.SECONDS);
        assertEquals("/allweek/tophaseout", request.getPath());
        // The body is exactly these three form fields, in this order.
        assertEquals("userId=8&start=20&length=10", request.getBody().readUtf8());
        recorder.await();
        // An empty data array still counts as success and reaches getNext as an empty list.
        assertTrue(recorder.data.isEmpty());
    }

    /**
     * Records what the service hands the subscriber, and on which thread.
     */
    private static class Recorder<T> extends RxSubscriber<T> {
        /**
         * Written by the callbacks and read by the test after await().
         */
        T data;
        String error;
        boolean done;
        boolean onMainThread;

        Recorder() {
            // Robolectric's application context satisfies RxSubscriber's constructor.
            super(RuntimeEnvironment.getApplication());
        }

        @Override
        public void getNext(T t) {
            data = t;
            // Looper.myLooper() equals the main looper only when called on the main thread.
            onMainThread = Looper.myLooper() == Looper.getMainLooper();
            done = true;
        }

        @Override
        public void getError(String message) {
            error = message;
            done = true;
        }

        void await() throws InterruptedException {
            // Polls every 10 ms for up to 5 seconds, idling the main looper on each pass so
            // callbacks posted there run. If no reply ever arrives, the assert below fails the
            // test.
            long end = System.currentTimeMillis() + 5000;
            while (!done && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(10);
            }
            assertTrue("no reply reached the subscriber", done);
        }
    }
}
