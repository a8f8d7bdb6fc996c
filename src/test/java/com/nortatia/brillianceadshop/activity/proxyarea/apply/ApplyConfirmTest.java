/*
 * Drives ApplyConfirmActivity against a local test server and checks two things: how the
 * red-packet balance and the terms and remittance choices set the confirm button, and where a
 * confirmed commit leads. Replies are registered before the screen needs them, because open()
 * starts the activity and blocks until the price and the balance have rendered. The body sent to
 * /agency/commitAgency is read back to check the region id, the amount and the pay type. setUp
 * logs in and registers the level-3 price config, and tearDown destroys every opened screen before
 * the server stops.
 */
package com.nortatia.brillianceadshop.activity.proxyarea.apply;

import android.app.Activity;
import android.content.Intent;

import com.nortatia.brillianceadshop.R;
import com.nortatia.brillianceadshop.activity.proxyarea.Dialogs;
import com.nortatia.brillianceadshop.activity.proxyarea.Opened;
import com.nortatia.brillianceadshop.testing.Screens;
import com.nortatia.brillianceadshop.testing.TestServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import com.nortatia.brillianceadshop.testing.ShownDialogs;

import static com.nortatia.brillianceadshop.testing.Screens.awaitToast;
import static com.nortatia.brillianceadshop.testing.Screens.click;
import static com.nortatia.brillianceadshop.testing.Screens.text;
import static com.nortatia.brillianceadshop.testing.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Confirming an agent application (申请确认): paying from the red-packet balance, or reserving the region for a remittance. */
@RunWith(RobolectricTestRunner.class)
public class ApplyConfirmTest {

    private TestServer server;
    private final Opened opened = new Opened();

    @Before
    public void setUp() throws Exception {
        server = new TestServer().start();
        Screens.loggedIn(1, 8, 21);
        // open() expects this level 3 with a yearly price of 800 to render as "¥800元".
        server.ok("/agency/selectTygAgencyConfig", "[{\"levelType\":3,\"yearPrice\":800,\"freeContent\":\"[0,50]\"}]");
    }

    @After
    public void tearDown() throws Exception {
        opened.destroyAll();
        server.shutdown();
    }

    private ApplyConfirmActivity open(double redPackets) {
        // The balance reply is built from the argument, so open(1000) sends consumerTicket 1000.0,
        // which the screen shows as "（当前拥有1000）".
        server.ok("/message/financialMessage", "{\"consumerTicket\":" + redPackets + "}");
        Intent intent = new Intent().putExtra("proxyAreaId", 330106).putExtra("proxyArea", "浙江省杭州市西湖区")
                .putExtra("level", 3);
        ApplyConfirmActivity confirm = opened.start(ApplyConfirmActivity.class, intent);
        // Both replies must land before the test goes on: the price line settles from the config
        // reply, and the balance line from the financial message.
        waitFor(() -> "¥800元".equals(text(confirm, R.id.text_money)) && text(confirm, R.id.text_money_num).contains("当前拥有"),
                "the price and the balance");
        assertEquals("浙江省杭州市西湖区", text(confirm, R.id.text_area));
        // The config request carries the level from the intent extra, here 3.
        assertTrue(server.body("/agency/selectTygAgencyConfig").contains("levelType=3"));
        return confirm;
    }

    /**
     * Polls until the activity has started another screen for a result; the one-element array lets
     * the lambda hand back what it found.
     */
    private static ShadowActivity.IntentForResult next(Activity screen) {
        ShadowActivity.IntentForResult[] next = new ShadowActivity.IntentForResult[1];
        waitFor(() -> (next[0] = shadowOf(screen).getNextStartedActivityForResult()) != null, "the next screen");
        return next[0];
    }

    @Test
    public void theRedPacketBalancePaysForTheRegion() {
        server.ok("/agency/commitAgency", "\"ok\"");
        ApplyConfirmActivity confirm = open(1000);
        assertEquals("（当前拥有1000）", text(confirm, R.id.text_money_num));
        // Paying from the balance with 1000 on hand against the 800 price labels the button
        // "确认支付".
        click(confirm, R.id.view_hongbao);
        assertEquals("确认支付", text(confirm, R.id.btn_confirm));
        Screens.click(confirm, R.id.btn_confirm);
        // The commit is sent only after the pay password dialog is filled.
        ShownDialogs.enterPayPassword("123456");

        ShadowActivity.IntentForResult success = next(confirm);
        assertEquals(ApplySuccessActivity.class.getName(), success.intent.getComponent().getClassName());
        String body = server.body("/agency/commitAgency");
        // payType 2 marks a red-packet payment, and money is the 800 price as a double.
        assertTrue(body, body.contains("regionId=330106") && body.contains("money=800.0") && body.contains("payType=2"));
        // Feeding RESULT_OK back from the success screen makes the confirm screen pass the same
        // result on and finish.
        shadowOf(confirm).receiveResult(success.intent, Activity.RESULT_OK, null);
        assertEquals(Activity.RESULT_OK, shadowOf(confirm).getResultCode());
        assertTrue(confirm.isFinishing());
    }

    @Test
    public void aShortBalanceAndUnreadTermsHoldTheButtonAndARemittanceReservesTheRegion() {
        // 500 on hand is below the 800 price, so paying from the balance disables the button and
        // points to topping up.
        ApplyConfirmActivity confirm = open(500);
        click(confirm, R.id.view_hongbao);
        assertFalse(confirm.findViewById(R.id.btn_confirm).isEnabled());
        assertEquals("资金不足，需要去买家版充值", text(confirm, R.id.btn_confirm));

        // The terms row toggles. After this first tap and choosing remittance, the button stays
        // disabled; only the second tap enables it, labelled "申请汇款".
        click(confirm, R.id.view_xieyi);
        click(confirm, R.id.view_hk_faren);
        assertFalse(confirm.findViewById(R.id.btn_confirm).isEnabled());
        click(confirm, R.id.view_xieyi);
        assertTrue(confirm.findViewById(R.id.btn_confirm).isEnabled());
        assertEquals("申请汇款", text(confirm, R.id.btn_confirm));

        // No reply is registered yet for /agency/commitAgency, so this first commit ends in the
        // region-locked toast and the screen stays open for the retry below.
        Screens.click(confirm, R.id.btn_confirm);
        ShownDialogs.enterPayPassword("123456");
        awaitToast("该区域已被锁定或已被抢！");

        server.ok("/agency/commitAgency", "\"ok\"");
        Screens.click(confirm, R.id.btn_confirm);
        ShownDialogs.enterPayPassword("123456");
        ShadowActivity.IntentForResult remit = next(confirm);
        assertEquals(ApplyResultActivity.class.getName(), remit.intent.getComponent().getClassName());
        // payType 4 marks the remittance path, which opens ApplyResultActivity instead of the
        // success screen.
        assertEquals(4, remit.intent.getIntExtra("payType", 0));

        // The result screen is started with the intent the confirm screen built, so the region and
        // the 800 price, now with two decimals, carry over.
        ApplyResultActivity result = opened.start(ApplyResultActivity.class, remit.intent);
        assertEquals("浙江省杭州市西湖区", text(result, R.id.text_area));
        assertTrue(text(result, R.id.text_money), text(result, R.id.text_money).matches("¥800\\.\\d\\d"));
        assertEquals("户名：张三", text(result, R.id.text_zh));
    }
}
