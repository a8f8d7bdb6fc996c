/*
 * Exercises the recharge screen, opened with tag duiCZ, a type and a current balance of 100. The
 * screen fetches a rate from the withdrawal-fee path, shows it, converts the typed amount with it,
 * and, once remittance is chosen, starts the remittance-details screen for a result. The second
 * test checks the order of refusals: first the method, then the amount, plus a cap that is applied
 * while typing.
 */
package com.nortatia.brillianceadshop.activity.proxyarea;

import android.content.Intent;

import com.nortatia.brillianceadshop.R;
import com.nortatia.brillianceadshop.activity.home.finance.TransferNewsActivity;
import com.nortatia.brillianceadshop.testing.Screens;
import com.nortatia.brillianceadshop.testing.TestServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import static com.nortatia.brillianceadshop.testing.Screens.awaitToast;
import static com.nortatia.brillianceadshop.testing.Screens.text;
import static com.nortatia.brillianceadshop.testing.Screens.type;
import static com.nortatia.brillianceadshop.testing.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Recharging gift vouchers by remittance (充值): the rate, the amount, choosing remittance, on to the remittance details. */
@RunWith(RobolectricTestRunner.class)
public class ProxyRechargeTest {

    private TestServer server;
    private final Opened opened = new Opened();

    @Before
    public void setUp() throws Exception {
        server = new TestServer().start();
        Screens.loggedIn(3, 8, 21);
        // The rate 5 answered here drives every converted figure: typing 20 yuan gives 20 × 5 =
        // 100 vouchers.
        server.ok("/financialInfo/withdrawalFee", "\"5\"");
    }

    @After
    public void tearDown() throws Exception {
        opened.destroyAll();
        server.shutdown();
    }

    /**
     * Waits until the rate text appears, because the rate arrives by request. It then checks the
     * balance and that the fee request asked for withdrawalType=9.
     */
    private ProxyRechargeActivity open(int type) {
        Intent intent = new Intent().putExtra("tag", "duiCZ").putExtra("type", type).putExtra("money", 100.0);
        ProxyRechargeActivity recharge = opened.start(ProxyRechargeActivity.class, intent);
        waitFor(() -> "1元 = 5礼品券".equals(text(recharge, R.id.tv_get_voucher)), "the rate");
        assertEquals("当前礼品券100", text(recharge, R.id.tv_now_money));
        assertTrue(server.body("/financialInfo/withdrawalFee").contains("withdrawalType=9"));
        return recharge;
    }

    @Test
    public void anAmountByRemittanceGoesOnToTheRemittanceDetails() {
        ProxyRechargeActivity recharge = open(4);
        type(recharge, R.id.et_recharge, "20");
        assertEquals("可兑换成 100 礼品券", text(recharge, R.id.tv_get_voucher));
        // Remittance must be chosen before the submit click, otherwise the method refusal fires
        // instead.
        Screens.click(recharge, R.id.rl_type_dui);
        Screens.click(recharge, R.id.btn_shop_withdraw);

        // The next screen is started for a result with request code 2730. The amount goes as the
        // string 20, and the type given at open (4 here) is passed on unchanged.
        ShadowActivity.IntentForResult next = shadowOf(recharge).getNextStartedActivityForResult();
        assertEquals(TransferNewsActivity.class.getName(), next.intent.getComponent().getClassName());
        assertEquals(2730, next.requestCode);
        assertEquals("20", next.intent.getExtras().getString("money"));
        assertEquals(4, next.intent.getExtras().getInt("type"));
    }

    @Test
    public void noMethodNoAmountAndTooMuchAreRefused() {
        ProxyRechargeActivity recharge = open(3);
        Screens.click(recharge, R.id.btn_shop_withdraw);
        // With no method chosen, the method is refused before the amount is even looked at.
        awaitToast("请选择充值方式");
        Screens.click(recharge, R.id.rl_type_dui);
        Screens.click(recharge, R.id.btn_shop_withdraw);
        awaitToast("请输入充值金额");
        // 30000 is over the cap of 20000, so it is refused while typing and the field is set to
        // 20000 rather than cleared.
        type(recharge, R.id.et_recharge, "30000");
        awaitToast("充值金额不能大于2万");
        assertEquals("20000", text(recharge, R.id.et_recharge));
        // A second tap on rl_type_dui unselects the method again, so the method refusal comes back
        // even though an amount is now present.
        Screens.click(recharge, R.id.rl_type_dui);
        Screens.click(recharge, R.id.btn_shop_withdraw);
        awaitToast("请选择充值方式");
        // No refusal started the remittance screen.
        assertNull(shadowOf(recharge).getNextStartedActivityForResult());
    }
}
