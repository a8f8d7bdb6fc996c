/*
 * Checks, against a local MockWebServer, that CheckAccount posts the user id to the reconciliation
 * endpoint when it is constructed and reports itself available only after a reply with code "200"
 * has been handled on the main thread. setUp points HttpConfig.API at the server and sets user id
 * 8, which the request body must carry; tearDown stops the server. Each reply is queued before its
 * CheckAccount is built, because construction sends the request. settle() runs the Robolectric
 * main looper so callbacks posted there get to run.
 */
package com.nortatia.brillianceadshop.utils;

import android.app.Activity;
import android.os.Looper;

import com.my.base.commonui.config.HttpConfig;
import com.my.base.commonui.config.UserManager;
import com.my.base.commonui.network.RxHttpUtils;
import com.nortatia.brillianceadshop.base.MyApplication;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A payment or withdrawal may go ahead only after the account check has been answered with success.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = MyApplication.class)
public class CheckAccountTest {

    private MockWebServer server;

    @Before
    public void setUp() throws Exception {
        server = new MockWebServer();
        server.start();
        // The server's root URL ends in "/", so the request path seen below is exactly
        // "/reconciliationBenchmark".
        HttpConfig.API = server.url("/").toString();
        RxHttpUtils.resetApi();
        MyApplication.closeCheckout = false;
        UserManager.setuserId(8L);
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    @Test
    public void passesOnlyAfterASuccessfulCheckReply() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        // Queued before construction: the constructor sends the request at once, and MockWebServer
        // answers it with the next reply in its queue.
        server.enqueue(new MockResponse().setBody("{\"code\":\"500\",\"msg\":\"对账异常\",\"data\":null}"));
        CheckAccount failed = new CheckAccount(Constant.FINANCE_IDENTITYTYPE_USER, activity);
        // takeRequest returns null after 5 seconds with no request, so a request that was never
        // sent fails on the next line with a NullPointerException rather than an assertion
        // message.
        RecordedRequest request = server.takeRequest(5, TimeUnit.SECONDS);
        assertEquals("/reconciliationBenchmark", request.getPath());
        assertTrue(request.getBody().readUtf8().contains("userId=8"));
        settle();
        // A code "500" reply, even after the looper has been settled, must leave the account
        // unavailable.
        assertFalse(failed.isAvailable());

        server.enqueue(new MockResponse().setBody("{\"code\":\"200\",\"msg\":\"\",\"data\":\"ok\"}"));
        CheckAccount passed = new CheckAccount(Constant.FINANCE_IDENTITYTYPE_USER, activity);
        // Checked straight after construction, before the reply is handled, so availability cannot
        // come from the constructor alone.
        assertFalse(passed.isAvailable());
        server.takeRequest(5, TimeUnit.SECONDS);
        // Polls for up to 5 seconds, because the reply arrives on another thread and only then
        // reaches the main looper.
        long end = System.currentTimeMillis() + 5000;
        while (!passed.isAvailable() && System.currentTimeMillis() < end) {
            settle();
        }
        assertTrue(passed.isAvailable());
    }

    /** Lets the reply reach the main thread. */
    private static void settle() throws InterruptedException {
        // Twenty rounds of idling plus a 10 ms sleep give about 200 ms for work from a network
        // thread to be posted and then run on the main looper.
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }
}
