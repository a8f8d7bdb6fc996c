/*
 * Drives the agent's transfer screen, opened with a balance of 1000, against a local test server.
 * The wallet tab looks up the payee by phone, shows the amount left after the fee and sends the
 * transfer once the pay password is entered. The voucher tab moves the amount into the shop's own
 * vouchers. Refusals must show as toasts, with no transfer request recorded.
 */
package com.nortatia.brillianceadshop.fragment.proxy;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.TextView;

import com.nortatia.brillianceadshop.R;
import com.nortatia.brillianceadshop.activity.home.finance.WithdrawSuccessActivity;
import com.nortatia.brillianceadshop.activity.proxyarea.Dialogs;
import com.nortatia.brillianceadshop.activity.proxyarea.Opened;
import com.nortatia.brillianceadshop.activity.proxyarea.ProxyTransferActivity;
import com.nortatia.brillianceadshop.testing.Screens;
import com.nortatia.brillianceadshop.testing.TestServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import com.nortatia.brillianceadshop.testing.ShownDialogs;

import static com.nortatia.brillianceadshop.testing.Screens.awaitToast;
import static com.nortatia.brillianceadshop.testing.Screens.nextStarted;
import static com.nortatia.brillianceadshop.testing.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The agent's transfer screen (identity 3): gift vouchers to another user by phone, or to one's own activity vouchers. */
@RunWith(RobolectricTestRunner.class)
public class ProxyTransferTest {

    /**
     * Both tabs post to this one path; transferType tells them apart (3 to a payee, 4 to the
     * shop's own vouchers).
     */
    private static final String PATH_TRAN = "/transfer/userTransfer";
    private TestServer server;
    private final Opened opened = new Opened();
    private ProxyTransferActivity screen;

    @Before
    public void setUp() throws Exception {
        server = new TestServer().start();
        Screens.loggedIn(3, 8, 21);
        // The fee rate 0.01 in this reply is what turns 100 into 99 and 200 into 198 in the tests.
        server.ok("/reconciliationBenchmark", "\"ok\"")
                .ok("/financialInfo/withdrawalFee", "\"0.01\"");
        // MoneyNum is the available balance: the wallet shows it as 1000 and refuses amounts above
        // it.
        Intent intent = new Intent().putExtra("MoneyNum", 1000.0);
        screen = opened.start(ProxyTransferActivity.class, intent);
        // The screen has reached its startup request before any test starts typing.
        server.await("/reconciliationBenchmark");
        Dialogs.settled();
    }

    @After
    public void tearDown() throws Exception {
        opened.destroyAll();
        server.shutdown();
    }

    private View page(String tag) {
        // The tab pages are fragments added under the tags WALLET and VOUCHER.
        return screen.getSupportFragmentManager().findFragmentByTag(tag).getView();
    }

    private static void type(View page, int id, String text) {
        ((TextView) page.findViewById(id)).setText(text);
        // Runs the main thread's queue, so whatever the screen posts in reaction to the new text
        // runs before the next step, such as the payee lookup or the net amount.
        Screens.idle();
    }

    private static String text(View page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    @Test
    public void giftVouchersGoToAnotherUserFoundByPhone() {
        server.ok("/Juser/paySelectUserMsg", "{\"userId\":99,\"name\":\"张三\"}").ok(PATH_TRAN, "\"ok\"");
        View wallet = page("WALLET");
        assertEquals("1000", text(wallet, R.id.tv_wealth_num));
        type(wallet, R.id.et_phone_tran, "13900000001");
        waitFor(() -> "张三".equals(text(wallet, R.id.tv_touser_name)), "the payee's name");
        type(wallet, R.id.et_transfer_num, "100");
        // 100 less the 0.01 fee is 99.
        waitFor(() -> "99".equals(text(wallet, R.id.text_account_money)), "the amount after the fee");
        Screens.click(wallet.findViewById(R.id.btn_transfer));
        ShownDialogs.enterPayPassword("123456");

        Intent done = nextStarted(screen);
        assertEquals(WithdrawSuccessActivity.class.getName(), done.getComponent().getClassName());
        assertEquals("13900000001", done.getExtras().getString("text5"));
        String body = server.body(PATH_TRAN);
        // The amount sent is the 100 typed, not the 99 after the fee, and the payee goes by phone.
        assertTrue(body, body.contains("shopId=-9999") && body.contains("transferType=3") && body.contains("payType=5")
                && body.contains("phone=13900000001") && body.contains("money=100"));
        assertTrue(server.body("/Juser/paySelectUserMsg").contains("phone=13900000001"));
    }

    @Test
    public void theTransferRefusesOneselfAShortPhoneAndMoreThanTheBalance() {
        // The lookup answers with user 8, the logged-in user, so the second attempt is refused as
        // a transfer to oneself.
        server.ok("/Juser/paySelectUserMsg", "{\"userId\":8,\"name\":\"我\"}");
        View wallet = page("WALLET");
        type(wallet, R.id.et_phone_tran, "1390000");
        type(wallet, R.id.et_transfer_num, "100");
        Screens.click(wallet.findViewById(R.id.btn_transfer));
        awaitToast("手机号有误！请重新输入");

        type(wallet, R.id.et_phone_tran, "13800000008");
        waitFor(() -> "我".equals(text(wallet, R.id.tv_touser_name)), "the payee's name");
        Screens.click(wallet.findViewById(R.id.btn_transfer));
        awaitToast("不能转给自己");

        // 1500 is over the balance of 1000. The screen refuses it as it is typed, without a click,
        // and empties the field.
        type(wallet, R.id.et_transfer_num, "1500");
        awaitToast("转账数额大于可用金额");
        assertEquals("", text(wallet, R.id.et_transfer_num));
        // None of the three refusals may reach the transfer path.
        assertNull(server.find(PATH_TRAN));
    }

    @Test
    public void theSecondTabMovesTheAmountIntoOnesOwnActivityVouchers() {
        server.ok(PATH_TRAN, "\"ok\"");
        TabLayout tabs = (TabLayout) screen.findViewById(R.id.tab_layout);
        tabs.getTabAt(1).select();
        Screens.idle();
        View voucher = page("VOUCHER");
        assertTrue(voucher.isShown());
        type(voucher, R.id.et_transfer_num, "200");
        // The regex strips a trailing point and zeros, so 198, 198.0 and 198.00 all match; 200
        // less the fee is 198.
        waitFor(() -> "198".equals(text(voucher, R.id.text_account_money).replaceAll("\\.0+$", "")), "the net amount");
        Screens.click(voucher.findViewById(R.id.btn_transfer));
        ShownDialogs.enterPayPassword("123456");

        Intent done = nextStarted(screen);
        assertEquals("活动券", done.getExtras().getString("text5"));
        String body = server.body(PATH_TRAN);
        // Here shopId is the logged-in shop 21 and money is the gross 200.
        assertTrue(body, body.contains("shopId=21") && body.contains("transferType=4") && body.contains("payType=5")
                && body.contains("money=200"));
    }
}
