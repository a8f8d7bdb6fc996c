/*
 * Drives the payment-waiting screen against a local TestServer and follows it to the paid screen.
 * Each test opens PayingActivity with an intent built by paying, which carries the order number,
 * order ids, amount and pay type, and the screen then asks PATH_STATE whether the payment went
 * through. The first test seeds the static full-gift tiers so the paid screen can show which tier
 * the payment reached. tearDown clears those tiers again because the field is shared across tests.
 */
package com.nortatia.brillianceadshop.activity.home.wholesale;

import android.content.Intent;
import android.view.View;

import com.nortatia.brillianceadshop.R;
import com.nortatia.brillianceadshop.activity.proxyarea.Opened;
import com.nortatia.brillianceadshop.base.MyApplication;
import com.nortatia.brillianceadshop.bean.FullGiveBean;
import com.nortatia.brillianceadshop.testing.Screens;
import com.nortatia.brillianceadshop.testing.TestServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import static com.nortatia.brillianceadshop.testing.Screens.nextStarted;
import static com.nortatia.brillianceadshop.testing.Screens.text;
import static com.nortatia.brillianceadshop.testing.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Waiting for a WeChat/Alipay payment to be confirmed (支付中), then the paid screen with the full gift reached. */
@RunWith(RobolectricTestRunner.class)
public class PayingTest {

    private static final String PATH_STATE = "/orderPay/payState";
    private TestServer server;
    private final Opened opened = new Opened();

    @Before
    public void setUp() throws Exception {
        server = new TestServer().start();
        Screens.loggedIn(1, 8, 21);
    }

    @After
    public void tearDown() throws Exception {
        opened.destroyAll();
        // The tiers live in a static field, so leaving them set would change what later tests'
        // screens show.
        MyApplication.fullGiveList = null;
        server.shutdown();
    }

    private static Intent paying(String orderNo) {
        // orderIds "S1:S2", orderNo and payType "1" come back in the state request body, and money
        // "10.0" becomes "¥10" on the paid screen.
        return new Intent().putExtra("tag", "purchase").putExtra("orderNo", orderNo).putExtra("orderIds", "S1:S2")
                .putExtra("tickets", 600.0).putExtra("money", "10.0").putExtra("payType", "1");
    }

    private static FullGiveBean tier(double min, int type, double number) {
        FullGiveBean tier = new FullGiveBean();
        tier.setMinPayMoney(min);
        tier.setGivingType(type);
        tier.setGivingNumber(number);
        return tier;
    }

    @Test
    public void aConfirmedPaymentShowsThePaidScreenWithTheGiftReached() {
        List<FullGiveBean> tiers = new ArrayList<>();
        tiers.add(tier(1000, 2, 50));
        tiers.add(tier(2000, 4, 80));
        // Only the first tier carries a paid amount. 1500 is past its 1000 minimum but short of
        // the second tier's 2000, so the paid screen shows row one with its 50 and hides row two.
        tiers.get(0).setFullGiftPayMoney(1500);
        MyApplication.fullGiveList = tiers;
        // The state endpoint answers "true", so the first check confirms the payment and the paid
        // screen is started.
        server.ok(PATH_STATE, "\"true\"");
        PayingActivity paying = opened.start(PayingActivity.class, paying("N1"));

        Intent paid = nextStarted(paying);
        assertEquals(PaySuccessActivity.class.getName(), paid.getComponent().getClassName());
        String body = server.body(PATH_STATE);
        assertTrue(body, body.contains("orderIds=S1:S2") && body.contains("orderNo=N1") && body.contains("payType=1"));

        PaySuccessActivity success = opened.start(PaySuccessActivity.class, paid);
        assertEquals("¥10", text(success, R.id.text_money));
        // Pay type "1" is shown as the WeChat label.
        assertEquals("微信支付", text(success, R.id.text_pay_type));
        assertEquals(View.VISIBLE, success.findViewById(R.id.view_full_gift).getVisibility());
        assertEquals(View.VISIBLE, success.findViewById(R.id.view1).getVisibility());
        assertEquals("50", text(success, R.id.text_num1));
        assertEquals(View.GONE, success.findViewById(R.id.view2).getVisibility());
    }

    @Test
    public void anUnconfirmedPaymentIsAskedAgainOnceThenFailsAndNoOrderNumberIsAnException() {
        // No reply is registered for PATH_STATE here, so the check does not confirm the payment.
        PayingActivity paying = opened.start(PayingActivity.class, paying("N1"));
        // Each pass advances the main looper three seconds, the delay before the screen asks
        // again. The loop ends once the failure text is shown.
        waitFor(() -> {
            ShadowLooper.idleMainLooper(3, java.util.concurrent.TimeUnit.SECONDS);
            return "支付失败".equals(text(paying, R.id.tv_pay_status));
        }, "the failure after one retry three seconds later");
        // Three more idle seconds with no new request show that the screen stops after one retry,
        // for two state requests in all.
        ShadowLooper.idleMainLooper(3, java.util.concurrent.TimeUnit.SECONDS);
        assertEquals(2, server.bodies(PATH_STATE).size());

        // With a null order number the screen shows the exception status straight away. It sends
        // no state request, so the count stays 2, and it starts nothing.
        PayingActivity noOrder = opened.start(PayingActivity.class, paying(null));
        assertEquals("支付异常", text(noOrder, R.id.tv_pay_status));
        assertEquals(2, server.bodies(PATH_STATE).size());
        assertNull(org.robolectric.Shadows.shadowOf(noOrder).getNextStartedActivity());
    }
}
