/*
 * Tests the commission withdrawal screen, opened with a payment of 3000 and withdrawType
 * commission. On opening, the screen fetches a fee rate, the reconciliation path and the user's
 * bank cards, and the open helper waits for all of them before any input. The first test follows a
 * withdrawal through the pay password to the success screen and the posted body. The second checks
 * each refusal in the order the screen applies it.
 */
package com.nortatia.brillianceadshop.activity.proxyarea;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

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
import static com.nortatia.brillianceadshop.testing.Screens.click;
import static com.nortatia.brillianceadshop.testing.Screens.nextStarted;
import static com.nortatia.brillianceadshop.testing.Screens.text;
import static com.nortatia.brillianceadshop.testing.Screens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The agent withdraws commission (佣金提现) to a bank card. */
@RunWith(RobolectricTestRunner.class)
public class ProxyWithdrawTest {

    private TestServer server;
    private final Opened opened = new Opened();

    @Before
    public void setUp() throws Exception {
        server = new TestServer().start();
        Screens.loggedIn(3, 8, 21);
        // The fee 0.01 makes typing 200 leave 198 after 200 × 0.01 = 2 is taken. The single card
        // has id 41, and its number is what the success screen shows.
        server.ok("/reconciliationBenchmark", "\"ok\"")
                .ok("/financialInfo/withdrawalFee", "\"0.01\"")
                .ok("/Jshop/getUserBankList", "[{\"userBankId\":41,\"bankNum\":\"6222000011112222\",\"bankName\":\"工商银行\"}]");
    }

    @After
    public void tearDown() throws Exception {
        opened.destroyAll();
        server.shutdown();
    }

    /**
     * Waits for both startup requests, then for the card list to hold two items: the one card plus
     * a footer. That makes row 0 the card.
     */
    private ProxyWithdrawActivity open() {
        Intent intent = new Intent().putExtra("payment", 3000.0).putExtra("withdrawType", "commission");
        ProxyWithdrawActivity screen = opened.start(ProxyWithdrawActivity.class, intent);
        server.await("/financialInfo/withdrawalFee");
        server.await("/reconciliationBenchmark");
        Dialogs.settled();
        RecyclerView cards = (RecyclerView) screen.findViewById(R.id.rv_withdraw_list);
        Screens.waitFor(() -> cards.getAdapter().getItemCount() == 2, "the card and the footer");
        return screen;
    }

    private static RecyclerView cards(ProxyWithdrawActivity screen) {
        return (RecyclerView) screen.findViewById(R.id.rv_withdraw_list);
    }

    @Test
    public void theAgentWithdrawsToAChosenCardAndSeesTheResult() {
        server.ok("/Withdrawal/agentWithdrawal", "\"ok\"");
        ProxyWithdrawActivity screen = open();
        type(screen, R.id.activity_proxy_withdraw_et, "200");
        // The real amount may be shown with trailing zeros, so the regex strips them first: 198.0
        // or 198.00 both become 198.
        assertEquals("198", text(screen, R.id.activity_proxy_withdraw_real).replaceAll("\\.0+$", ""));
        // A card must be selected before submitting, or the card refusal fires.
        click(Lists.row(cards(screen), 0));
        Screens.click(screen, R.id.btn_withdraw);
        ShownDialogs.enterPayPassword("123456");

        Intent result = nextStarted(screen);
        assertEquals(WithdrawSuccessActivity.class.getName(), result.getComponent().getClassName());
        // text5 carries the card number and text9 the kind of withdrawal.
        assertEquals("6222000011112222", result.getExtras().getString("text5"));
        assertEquals("佣金", result.getExtras().getString("text9"));
        String body = server.body("/Withdrawal/agentWithdrawal");
        // The posted money keeps its decimal part, 200.0, and userId 8 matches the second argument
        // to loggedIn.
        assertTrue(body, body.contains("money=200.0") && body.contains("userBankId=41") && body.contains("userId=8"));
    }

    @Test
    public void theFormRefusesNoCardASmallAmountAndMoreThanTheCommission() {
        ProxyWithdrawActivity screen = open();
        Screens.click(screen, R.id.btn_withdraw);
        // The amount is checked first, before the card.
        awaitToast("请输入提现金额");

        // 150 is above the minimum, but with no card selected the card is refused next.
        type(screen, R.id.activity_proxy_withdraw_et, "150");
        Screens.click(screen, R.id.btn_withdraw);
        awaitToast("请选择银行卡");

        click(Lists.row(cards(screen), 0));
        // With a card chosen, 50 is below the minimum of 100.
        type(screen, R.id.activity_proxy_withdraw_et, "50");
        Screens.click(screen, R.id.btn_withdraw);
        awaitToast("提现金额不能少于100");

        // 3500 is more than the 3000 payment and is refused while typing, and the field is
        // cleared.
        type(screen, R.id.activity_proxy_withdraw_et, "3500");
        awaitToast("数额超出");
        assertEquals("", text(screen, R.id.activity_proxy_withdraw_et));
        // None of the refusals posted a withdrawal.
        assertTrue(server.find("/Withdrawal/agentWithdrawal") == null);
    }
}
