/*
 * Drives the gift-voucher screens under Robolectric against a local TestServer that returns the
 * JSON registered with server.ok. The tests check what the screens show and the key=value bodies
 * the screens post to the transfer path. Each test starts with a fresh server and a logged-in
 * state from setUp. Every screen goes through the shared Opened helper, so tearDown can destroy
 * the screens before the server stops. One flow chains the details screen's roll-in button to the
 * transfer screen, then through a pay-password dialog to the success screen; the other tests open
 * their screens directly with intent extras.
 */
package com.nortatia.brillianceadshop.activity.proxyarea;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.nortatia.brillianceadshop.R;
import com.nortatia.brillianceadshop.activity.home.finance.WithdrawSuccessActivity;
import com.nortatia.brillianceadshop.testing.Screens;
import com.nortatia.brillianceadshop.testing.TestServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import com.nortatia.brillianceadshop.testing.ShownDialogs;
import com.nortatia.brillianceadshop.testing.Lists;

import static com.nortatia.brillianceadshop.testing.Screens.awaitToast;
import static com.nortatia.brillianceadshop.testing.Screens.nextStarted;
import static com.nortatia.brillianceadshop.testing.Screens.text;
import static com.nortatia.brillianceadshop.testing.Screens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** A gift-voucher activity's shops (赠礼品券详情), turning vouchers over between the agent's two kinds (转账), rolling in (转入). */
@RunWith(RobolectricTestRunner.class)
public class GiftVoucherTransferTest {

    /**
     * Every transfer in this class posts here, and the tests tell the directions apart only by the
     * transferType and payType values in the body.
     */
    private static final String PATH_TRAN = "/transfer/userTransfer";
    private TestServer server;
    private final Opened opened = new Opened();

    @Before
    public void setUp() throws Exception {
        server = new TestServer().start();
        // The 21 passed here is the shopId that later assertions expect in the list and roll-in
        // request bodies.
        Screens.loggedIn(3, 8, 21);
        // Answered before any screen opens, because the tests wait for this path after opening the
        // details and transfer screens.
        server.ok("/reconciliationBenchmark", "\"ok\"");
    }

    @After
    public void tearDown() throws Exception {
        // Screens are destroyed before the server stops, so none stays registered to take the next
        // test's pay password.
        opened.destroyAll();
        server.shutdown();
    }

    @Test
    public void theActivitysShopsAreListedAndGiftVouchersAreRolledIn() {
        // The list holds a single shop; the transfer path is answered up front because this test
        // goes on to roll in.
        server.ok("/activityCommodity/activityTicketDetail", "[{\"shopName\":\"小王超市\",\"createTime\":1767225600000}]")
                .ok(PATH_TRAN, "\"ok\"");
        // agentActive 30.0 is what the row shows as 礼品券30, money 500.0 becomes the balance shown
        // as 500 on the transfer screen, and id 12 is sent as activityId in the list request.
        Intent intent = new Intent().putExtra("agentActive", 30.0).putExtra("money", 500.0).putExtra("id", 12);
        GiftVoucherDetailsActivity details = opened.start(GiftVoucherDetailsActivity.class, intent);
        View row = Lists.row((RecyclerView) details.findViewById(R.id.recycler_view), 0);
        assertEquals("小王超市", ((TextView) row.findViewById(R.id.text_shop_name)).getText().toString());
        assertEquals("礼品券30", ((TextView) row.findViewById(R.id.text_money)).getText().toString());
        String list = server.body("/activityCommodity/activityTicketDetail");
        // The list request asks for the first page (pageNum=1) of activity 12 for shop 21.
        assertTrue(list, list.contains("activityId=12") && list.contains("pageNum=1") && list.contains("shopId=21"));
        server.await("/reconciliationBenchmark");
        Dialogs.settled();

        Screens.click(details, R.id.text_roll_in);
        // nextStarted only reads the intent the details screen fired; the transfer screen is then
        // started from that same intent, so it sees exactly the extras the details screen passed.
        Intent toTrans = nextStarted(details);
        assertEquals(ProxyGiftTransActivity.class.getName(), toTrans.getComponent().getClassName());
        ProxyGiftTransActivity trans = opened.start(ProxyGiftTransActivity.class, toTrans);
        // The 500.0 handed over in the intent is shown without its decimal part.
        assertEquals("500", text(trans, R.id.tv_wealth_num));
        // The transfer screen requests the reconciliation path again on opening, so the wait
        // repeats before the amount is typed.
        server.await("/reconciliationBenchmark");
        Dialogs.settled();
        type(trans, R.id.et_transfer_num, "25");
        Screens.click(trans, R.id.btn_transfer);
        // The transfer is posted only after the pay password is entered, not on the button click
        // itself.
        ShownDialogs.enterPayPassword("123456");

        Intent done = nextStarted(trans);
        assertEquals(WithdrawSuccessActivity.class.getName(), done.getComponent().getClassName());
        // text5 names where the vouchers went: this roll-in lands in 活动券, while the type 0
        // direction in the next test lands in 礼品券.
        assertEquals("活动券", done.getExtras().getString("text5"));
        String body = server.body(PATH_TRAN);
        // A roll-in from the details screen posts transferType=4 and payType=5 with the amount as
        // typed, money=25, with no decimal part.
        assertTrue(body, body.contains("transferType=4") && body.contains("payType=5") && body.contains("money=25"));
    }

    @Test
    public void aRollInUnder20OrOverTheBalanceIsRefusedAndTheOtherWayUsesItsOwnTransferType() {
        server.ok(PATH_TRAN, "\"ok\"");
        // The controller is kept so this screen can be closed by hand mid-test; Opened still holds
        // it, and its destroyAll swallows the RuntimeException from destroying it a second time.
        org.robolectric.android.controller.ActivityController<ProxyGiftTransActivity> rollInScreen =
                opened.controller(ProxyGiftTransActivity.class, new Intent().putExtra("type", 1).putExtra("money", 500.0));
        ProxyGiftTransActivity rollIn = rollInScreen.get();
        // An empty amount is refused before the minimum is checked.
        Screens.click(rollIn, R.id.btn_transfer);
        awaitToast("请输入数额");
        type(rollIn, R.id.et_transfer_num, "10");
        Screens.click(rollIn, R.id.btn_transfer);
        // 10 is below the minimum of 20, so it is refused when the button is clicked.
        awaitToast("最低转入20");
        // 600 is more than the 500 balance and is refused while typing, with no click; the next
        // assertion shows the field is cleared.
        type(rollIn, R.id.et_transfer_num, "600");
        awaitToast("转账数额大于可用金额");
        assertEquals("", text(rollIn, R.id.et_transfer_num));
        // None of the three refusals reached the server.
        assertNull(server.find(PATH_TRAN));
        // Closed here so that only one transfer screen is alive when the password is entered
        // below.
        rollInScreen.pause().stop().destroy();

        // type 0 with money 80.0 is the other direction. Here 10 is accepted, so the minimum of 20
        // checked above does not stop this one.
        ProxyGiftTransActivity out = opened.start(ProxyGiftTransActivity.class,
                new Intent().putExtra("type", 0).putExtra("money", 80.0));
        assertEquals("活动券", text(out, R.id.tv_touser_name));
        server.await("/reconciliationBenchmark");
        Dialogs.settled();
        type(out, R.id.et_transfer_num, "10");
        Screens.click(out, R.id.btn_transfer);
        ShownDialogs.enterPayPassword("123456");
        assertEquals("礼品券", nextStarted(out).getExtras().getString("text5"));
        String body = server.body(PATH_TRAN);
        // This direction posts its own pair, transferType=5 and payType=6.
        assertTrue(body, body.contains("transferType=5") && body.contains("payType=6") && body.contains("money=10"));
    }

    @Test
    public void anActivityVoucherAmountIsRolledIn() {
        server.ok(PATH_TRAN, "\"ok\"");
        // The money extra 300.0 is shown as 当前活动券 300.
        ProxyRollInActivity rollIn = opened.start(ProxyRollInActivity.class, new Intent().putExtra("money", 300.0));
        assertEquals("当前活动券 300", text(rollIn, R.id.tv_now_money));
        Screens.click(rollIn, R.id.btn_shop_withdraw);
        // Clicking with no amount is refused before any pay-password dialog appears.
        awaitToast("请输入充值金额");
        type(rollIn, R.id.et_recharge, "50");
        Screens.click(rollIn, R.id.btn_shop_withdraw);
        ShownDialogs.enterPayPassword("123456");

        Intent done = nextStarted(rollIn);
        assertEquals(WithdrawSuccessActivity.class.getName(), done.getComponent().getClassName());
        // text7 carries the amount as it was typed, 50.
        assertEquals("50", done.getExtras().getString("text7"));
        String body = server.body(PATH_TRAN);
        // Posts the same transferType=4 and payType=5 pair as the roll-in from the details screen,
        // and also sends the logged-in shopId.
        assertTrue(body, body.contains("transferType=4") && body.contains("payType=5") && body.contains("money=50")
                && body.contains("shopId=21"));
    }
}
