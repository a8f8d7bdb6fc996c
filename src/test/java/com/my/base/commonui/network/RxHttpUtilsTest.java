/*
 * Sends requests through RxHttpUtils to a MockWebServer and checks the headers its interceptor
 * adds. setUp points HttpConfig.API at a fresh server, calls RxHttpUtils.resetApi and fixes the
 * MAC before any service is built. Each exchange enqueues one response and takes one recorded
 * request, which keeps the server's two queues in step. assertSigned recomputes jToken as the md5
 * of the expected signing text plus the GMT+8 hour.
 */
package com.my.base.commonui.network;

import com.my.base.commonui.BaseApplication;
import com.my.base.commonui.config.AppLoginManager;
import com.my.base.commonui.config.HttpConfig;
import com.my.base.commonui.config.UserManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import rx.Observable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * A request made through RxHttpUtils carries the headers its interceptor adds.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class RxHttpUtilsTest {

    interface ShopApi {
        @FormUrlEncoded
        @POST("shop/save")
        Observable<RxBaseModel<String>> save(@Field("shopName") String shopName, @Field("amount") String amount);

        @GET("shop/list")
        Observable<RxBaseModel<String>> list(@Query("pageSize") int pageSize, @Query("pageNum") int pageNum);
    }

    private MockWebServer server;
    private String base;

    @Before
    public void setUp() throws Exception {
        server = new MockWebServer();
        server.start();
        base = server.url("/").toString();
        // The address is set before resetApi, so the service built afterwards targets this test's
        // server and not one left over from an earlier test.
        HttpConfig.API = base;
        RxHttpUtils.resetApi();
        AppLoginManager.setMac("00:11:22:33:44:55");
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    private RecordedRequest post() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"code\":\"200\",\"msg\":\"成功\",\"data\":\"ok\"}"));
        RxBaseModel<String> reply = RxHttpUtils.getInstance().getService(ShopApi.class)
                .save("小 店", "12.5").toBlocking().first();
        assertEquals("ok", reply.getData());
        return server.takeRequest();
    }

    @Test
    public void signsFormAndQueryRequestsAndAddsAnonymousHeaders() throws Exception {
        RecordedRequest form = post();
        assertEquals("4.6.0", form.getHeader("version"));
        assertEquals("1", form.getHeader("clientType"));
        assertEquals("00:11:22:33:44:55", form.getHeader("mac"));
        assertEquals("0", form.getHeader("loginWay"));
        // form parameters sorted by name and decoded, then the salt and the GMT+8 hour
        assertSigned(form, base + "shop/save?amount=12.5&shopName=小 店&YOUR_SIGN_SALT");
        // Nothing in this test sets a token, user or shop, so none of these three headers is sent.
        assertNull(form.getHeader("sbljToken"));
        assertNull(form.getHeader("userId"));
        assertNull(form.getHeader("shopId"));

        server.enqueue(new MockResponse().setBody("{\"code\":\"200\",\"data\":\"ok\"}"));
        RxHttpUtils.getInstance().getService(ShopApi.class).list(10, 2).toBlocking().first();
        // query parameters sorted inside the url, "&" in place of a form
        assertSigned(server.takeRequest(), base + "shop/list?pageNum=2&pageSize=10&YOUR_SIGN_SALT");
    }

    @Test
    public void addsTokenOnlyWhenLoggedInAndIdsOnlyWhenSet() throws Exception {
        // commit() writes the token synchronously, so it is stored before the next request is
        // built.
        BaseApplication.getBaseApplicationContext().getSharedPreferences("SBLJToken", 0)
                .edit().putString("sbljToken", "token-abc").commit();
        UserManager.setuserId(77L);
        // While logged out, the stored token is withheld, but the userId set just above is still
        // sent.
        RecordedRequest loggedOut = post();
        assertNull(loggedOut.getHeader("sbljToken"));
        assertEquals("77", loggedOut.getHeader("userId"));
        assertNull(loggedOut.getHeader("shopId"));

        AppLoginManager.setIsLogin(true); // clears the user's settings
        AppLoginManager.setLoginWay(2);
        UserManager.setshopId(9L);
        RecordedRequest loggedIn = post();
        assertEquals("token-abc", loggedIn.getHeader("sbljToken"));
        assertEquals("2", loggedIn.getHeader("loginWay"));
        assertEquals("9", loggedIn.getHeader("shopId"));
        // The login cleared the userId 77, so the header is gone.
        assertNull(loggedIn.getHeader("userId"));

        UserManager.setIsLogin(false); // logging out through UserManager drops the token
        assertNull(post().getHeader("sbljToken"));
    }

    /** jToken is the md5 of the text plus the hour (the hour may turn during the request). */
    private static void assertSigned(RecordedRequest request, String text) throws Exception {
        String jToken = request.getHeader("jToken");
        // For a request signed at 09:59:59.9 GMT+8 and checked at 10:00:00.1, the list holds
        // md5(text + "09") and md5(text + "10"), so the first entry still matches.
        List<String> allowed = Arrays.asList(md5(text + hour(-3600_000L)), md5(text + hour(0)));
        assertTrue(jToken + " not one of " + allowed, allowed.contains(jToken));
    }

    private static String hour(long shift) {
        SimpleDateFormat format = new SimpleDateFormat("HH");
        format.setTimeZone(TimeZone.getTimeZone("GMT+08:00"));
        return format.format(new Date(System.currentTimeMillis() + shift));
    }

    private static String md5(String text) throws Exception {
        // The UTF-8 bytes matter for the non-ASCII shop name in the form's signing text.
        byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"));
        // Signum 1 keeps the digest positive, and %032x pads to 32 lowercase hex digits, so a
        // digest that starts with byte 0x0a still yields a string that starts with "0a".
        return String.format("%032x", new BigInteger(1, digest));
    }
}
