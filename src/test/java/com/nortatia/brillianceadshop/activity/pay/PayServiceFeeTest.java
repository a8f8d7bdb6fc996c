/*
 * Drives PayServiceFeeActivity against a TestServer. The fee comes from
 * /payPlatformServiceFee/serviceFee and is shown in tv_money. Confirm needs a payment method
 * (view_zfb), the agreement (image_gz) and a known fee before /payPlatformServiceFee/pay is
 * requested. The activities are built directly with Robolectric and are not destroyed in tearDown.
 */
package com.nortatia.brillianceadshop.activity.pay;

import com.nortatia.brillianceadshop.R;
import com.nortatia.brillianceadshop.testing.TestServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static com.nortatia.brillianceadshop.testing.Screens.awaitToast;
import static com.nortatia.brillianceadshop.testing.Screens.click;
import static com.nortatia.brillianceadshop.testing.Screens.loggedIn;
import static com.nortatia.brillianceadshop.testing.Screens.text;
import static com.nortatia.brillianceadshop.testing.Screens.waitFor;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * The platform service fee after a shop application: the fee the server asks, the choices the
 * payment needs, and the order request (answered with a refusal, so that the Alipay SDK, which
 * would reach outside hosts, is never started).
 */
@RunWith(RobolectricTestRunner.class)
public class PayServiceFeeTest {

    private TestServer server;

    @Before
    public void setUp() throws Exception {
        server = new TestServer().start();
        loggedIn(0, 8, 21);
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    @Test
    public void theFeeIsShownAndItsOrderIsAskedForTheShop() {
        // The fee reply is a bare JSON string; ok and reply chain on the same server.
        server.ok("/payPlatformServiceFee/serviceFee", "\"365.00\"")
                .reply("/payPlatformServiceFee/pay", "{\"code\":\"500\",\"msg\":\"订单创建失败\"}");
        PayServiceFeeActivity activity = Robolectric.buildActivity(PayServiceFeeActivity.class).setup().get();
        waitFor(() -> "365.00".equals(text(activity, R.id.tv_money)), "the fee");

        click(activity, R.id.view_zfb);
        click(activity, R.id.image_gz);
        click(activity, R.id.btn_confirm);
        server.await("/payPlatformServiceFee/pay");
        // The pay parameters are checked in the request path, not in the body.
        String path = server.request("/payPlatformServiceFee/pay").getPath();
        assertTrue(path, path.contains("shopId=21") && path.contains("source=1"));
        awaitToast("订单创建失败");
        // After the refusal the screen stays open.
        assertFalse(activity.isFinishing());
    }

    @Test
    public void aMethodTheAgreementAndAKnownFeeAreNeeded() {
        // No fee reply is registered in this test, so the fee stays unknown.
        PayServiceFeeActivity activity = Robolectric.buildActivity(PayServiceFeeActivity.class).setup().get();
        // Waits for the fee request before clicking, so the checks below run after it.
        server.await("/payPlatformServiceFee/serviceFee");
        click(activity, R.id.btn_confirm);
        awaitToast("请选择支付方式");
        click(activity, R.id.view_zfb);
        click(activity, R.id.btn_confirm);
        awaitToast("请同意平台使用协议");
        click(activity, R.id.image_gz);
        // view_zfb toggles, so this second click unselects the method, and the method check fires
        // again even though the agreement is now accepted.
        click(activity, R.id.view_zfb);
        click(activity, R.id.btn_confirm);
        awaitToast("请选择支付方式");
        click(activity, R.id.view_zfb);
        click(activity, R.id.btn_confirm);
        // With method and agreement both set, only the unknown fee is left, giving 支付金额错误.
        awaitToast("支付金额错误");
        // None of the refused attempts sent a pay request.
        assertNull(server.find("/payPlatformServiceFee/pay"));
    }
}
