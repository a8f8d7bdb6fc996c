/*
 * Exercises the finance screens under Robolectric with a TestServer that gives canned replies for
 * the balances, the bill labels and the bills. The overview screen loads balances for the
 * signed-in identity, fills a wallet list and starts the transit, details, withdraw and invoice
 * screens. The transit screen, built here from a WalletBean, shows one wallet's money, its recent
 * bills and the buttons its type allows. The first argument of loggedIn is sent as identityType,
 * and identity 2 gets no wallet list.
 */
package com.nortatia.brillianceadshop.activity.home.finance;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import com.nortatia.brillianceadshop.R;
import com.nortatia.brillianceadshop.activity.proxyarea.ProxyTransferActivity;
import com.nortatia.brillianceadshop.model.finance.WalletBean;
import com.nortatia.brillianceadshop.testing.TestServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static com.nortatia.brillianceadshop.testing.Screens.awaitToast;
import static com.nortatia.brillianceadshop.testing.Screens.click;
import static com.nortatia.brillianceadshop.testing.Screens.idle;
import static com.nortatia.brillianceadshop.testing.Screens.loggedIn;
import static com.nortatia.brillianceadshop.testing.Screens.nextStarted;
import static com.nortatia.brillianceadshop.testing.Screens.text;
import static com.nortatia.brillianceadshop.testing.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static com.nortatia.brillianceadshop.testing.Lists.row;

/**
 * The finance pages: the overview with its wallets, the paged bill list, and one wallet's page
 * with the buttons its operations allow.
 */
@RunWith(RobolectricTestRunner.class)
public class FinanceManagerTest {

    /**
     * Balances shared with InvoiceTest. Wallet type 101 shows consumerTicket 20, type 102 shows
     * balance 300, and type 106 transfers exchangeTicket 600.
     */
    static final String MONEY = "{\"payment\":1234.5,\"frozenPayment\":10,\"balance\":300,\"consumerTicket\":20,"
            + "\"exchangeTicket\":600,\"openConsumerTicketRecharge\":1}";
    /**
     * Bill labels keyed by configType and code. Type 1 names moneyType, 21 names billType1 and 22
     * names billType2; bill rows take their title and type text from these.
     */
    static final String CONFIG = "[{\"configType\":1,\"code\":3,\"message\":\"钱包\"},"
            + "{\"configType\":21,\"code\":1,\"message\":\"充值\"},{\"configType\":22,\"code\":2,\"message\":\"微信\"}]";

    private TestServer server;

    @Before
    public void setUp() throws Exception {
        server = new TestServer().start();
        // Any screen here may load bills, so the label configuration is served from the start of
        // each test.
        server.ok("/billConfig", CONFIG);
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    @Test
    public void theOverviewShowsTheBalancesListsTheWalletsAndOpensOne() {
        loggedIn(0, 8, 21);
        server.ok("/message/financialMessage", MONEY);
        Activity finance = Robolectric.buildActivity(FinanceManagerActivity.class).setup().get();

        waitFor(() -> "1234.5".equals(text(finance, R.id.text_payment)), "the payment");
        assertEquals("冻结货款10", text(finance, R.id.text_frozen_payment));
        // The balance request carries user 8, shop 21 and identity 0, taken from loggedIn(0, 8,
        // 21).
        assertTrue(server.body("/message/financialMessage").contains("userId=8&shopId=21&identityType=0"));
        RecyclerView wallets = (RecyclerView) finance.findViewById(R.id.recycler_view);
        // Identity 0 gets five wallet rows.
        assertEquals(5, wallets.getAdapter().getItemCount());

        // The second row is the wallet of type 101, whose amount 20 is consumerTicket from MONEY.
        // The bean travels whole as the serializable extra named data.
        click(row(wallets, 1));
        Intent transit = nextStarted(finance);
        assertEquals(FinanceTransitActivity.class.getName(), transit.getComponent().getClassName());
        WalletBean wallet = (WalletBean) transit.getSerializableExtra("data");
        assertEquals(101, wallet.getTypeId());
        assertEquals(20, wallet.getMoneyNum(), 0);

        click(finance, R.id.txt_right_white);
        assertEquals(FinancialDetailsActivity.class.getName(), nextStarted(finance).getComponent().getClassName());
        click(finance, R.id.btn_withdraw);
        Intent withdraw = nextStarted(finance);
        assertEquals(WithdrawActivity.class.getName(), withdraw.getComponent().getClassName());
        // Withdrawing from the overview opens the withdraw screen for wallet type 107.
        assertEquals(107, withdraw.getIntExtra("FINANCE_TYPE", 0));
        click(finance, R.id.view_shop_fp);
        assertEquals(FinancialPhysiaclActivity.class.getName(), nextStarted(finance).getComponent().getClassName());
        click(finance, R.id.text_frozen_payment);
        assertTrue(org.robolectric.shadows.ShadowDialog.getLatestDialog()
                instanceof com.nortatia.brillianceadshop.view.dialog.FreezeConfirmDialog);
    }

    @Test
    public void aSupplierSeesNoWalletsNorTransferAndAFailureIsToasted() {
        loggedIn(2, 8, 21);
        // An error answer with code 500. Its msg is what the screen is expected to toast.
        server.reply("/message/financialMessage", "{\"code\":\"500\",\"msg\":\"账户异常\"}");
        Activity finance = Robolectric.buildActivity(FinanceManagerActivity.class).setup().get();

        awaitToast("账户异常");
        assertEquals(View.GONE, finance.findViewById(R.id.btn_transfer).getVisibility());
        assertEquals(View.GONE, finance.findViewById(R.id.view_shop_fp).getVisibility());
        // The supplier's wallet list is left without an adapter.
        assertEquals(null, ((RecyclerView) finance.findViewById(R.id.recycler_view)).getAdapter());
    }

    @Test
    public void theBillListLoadsMoreWhenScrolledDownAndOpensOneRowsRemarksAtATime() {
        loggedIn(1, 8, 21);
        server.ok("/bill", bills(10));
        Activity details = Robolectric.buildActivity(FinancialDetailsActivity.class).setup().get();

        RecyclerView list = (RecyclerView) details.findViewById(R.id.rv_financial_details_list);
        // The first page is full: 10 rows, matching the requested length.
        waitFor(() -> list.getAdapter().getItemCount() >= 10, "the first page");
        String first = server.body("/bill");
        assertTrue(first, first.contains("start=0&length=10&identityType=1"));
        // The next page is queued before the rows are read, because the list may ask for more as
        // soon as its last rows are bound. This page has only 3 rows, fewer than the length of 10.
        server.ok("/bill", bills(3));
        View row = row(list, 0);
        // Row 0's title joins the configType 21 label for billType1 1 with the configType 22 label
        // for billType2 2. Its type is the configType 1 label for moneyType 3, and money 5 shows
        // as +5.
        assertEquals("充值微信", ((TextView) row.findViewById(R.id.text_title)).getText().toString());
        assertEquals("钱包", ((TextView) row.findViewById(R.id.text_type)).getText().toString());
        assertEquals("+5", ((TextView) row.findViewById(R.id.text_money)).getText().toString());
        BaseQuickAdapter adapter = (BaseQuickAdapter) list.getAdapter();
        waitFor(() -> adapter.getData().size() == 13, "the second page");
        // Binding the last row, index 12 of 13, and idling must not bring a third request, since
        // the second page held only 3 rows.
        row(list, 12);
        idle();
        assertEquals(2, count("/bill"));

        // Remarks open one row at a time: opening row 1's remarks closes row 0's.
        click(row(list, 0).findViewById(R.id.view_look_remarks));
        assertEquals(View.VISIBLE, row(list, 0).findViewById(R.id.view_remarks).getVisibility());
        click(row(list, 1).findViewById(R.id.view_look_remarks));
        assertEquals(View.GONE, row(list, 0).findViewById(R.id.view_remarks).getVisibility());
        assertEquals(View.VISIBLE, row(list, 1).findViewById(R.id.view_remarks).getVisibility());
    }

    @Test
    public void aWalletShowsItsOperationsAndItsLastBills() {
        loggedIn(0, 8, 21);
        server.ok("/message/financialMessage", MONEY).ok("/bill", bills(5));
        Activity finance = Robolectric.buildActivity(FinanceManagerActivity.class).setup().get();
        // The wallet screen is built only after the overview has loaded the balances. The
        // WalletBean passed below carries only a type id, yet the screen is expected to show 300,
        // the balance from MONEY.
        waitFor(() -> !"".equals(text(finance, R.id.text_payment)), "the balances");
        Activity wallet = transit(new WalletBean(102));

        waitFor(() -> ((RecyclerView) wallet.findViewById(R.id.recycler_view)).getAdapter() != null, "the bills");
        assertEquals("300", text(wallet, R.id.text_money_num));
        assertEquals(5, ((RecyclerView) wallet.findViewById(R.id.recycler_view)).getAdapter().getItemCount());
        // Wallet 102 shows the withdraw button but hides the permit button.
        assertEquals(View.VISIBLE, wallet.findViewById(R.id.text_withdraw).getVisibility());
        assertEquals(View.GONE, wallet.findViewById(R.id.text_permit).getVisibility());
        click(wallet, R.id.text_recharge);
        Intent recharge = nextStarted(wallet);
        assertEquals(RechargeActivity.class.getName(), recharge.getComponent().getClassName());
        assertEquals(102, recharge.getIntExtra("FINANCE_TYPE", 0));
    }

    @Test
    public void theRedPacketsRechargeWaitsForTheServersYesAndTdxpOpensTheEntryPage() {
        loggedIn(0, 8, 21);
        server.ok("/message/financialMessage", MONEY).ok("/bill", "[]");
        Activity finance = Robolectric.buildActivity(FinanceManagerActivity.class).setup().get();
        waitFor(() -> !"".equals(text(finance, R.id.text_payment)), "the balances");

        Activity red = transit(new WalletBean(101));
        // Recharging wallet 101 first asks the server whether it is open. An error answer is
        // toasted, and no screen is started.
        server.reply("/recharge/isOpenConsumerTicketRecharge", "{\"code\":\"500\",\"msg\":\"红包充值未开放\"}");
        click(red, R.id.text_recharge);
        awaitToast("红包充值未开放");
        assertEquals(null, org.robolectric.Shadows.shadowOf(red).getNextStartedActivity());
        // An answer of the JSON string 1 lets the recharge screen open for wallet 101.
        server.ok("/recharge/isOpenConsumerTicketRecharge", "\"1\"");
        click(red, R.id.text_recharge);
        Intent recharge = nextStarted(red);
        assertEquals(RechargeActivity.class.getName(), recharge.getComponent().getClassName());
        assertEquals(101, recharge.getIntExtra("FINANCE_TYPE", 0));

        Activity tdxp = transit(new WalletBean(106));
        click(tdxp, R.id.text_permit);
        Intent entry = nextStarted(tdxp);
        assertEquals(LimitedTimeOpenActivity.class.getName(), entry.getComponent().getClassName());
        // The entry page gets userType 0 while the user is signed in with identity 0.
        assertEquals(0, entry.getIntExtra("userType", -1));

        // Signs in again as identity 3 on the same screen before tapping transfer. The transfer
        // screen receives 600, the exchangeTicket amount.
        loggedIn(3, 8, 21);
        click(tdxp, R.id.text_transfer);
        Intent proxy = nextStarted(tdxp);
        assertEquals(ProxyTransferActivity.class.getName(), proxy.getComponent().getClassName());
        assertEquals(600, proxy.getDoubleExtra("MoneyNum", 0), 0);
    }

    /**
     * Builds the wallet screen directly, with the bean under data, the same key the overview uses
     * when it opens a wallet.
     */
    private static Activity transit(WalletBean wallet) {
        Intent intent = new Intent().putExtra("data", wallet);
        return Robolectric.buildActivity(FinanceTransitActivity.class, intent).setup().get();
    }

    /**
     * Counts recorded requests whose path is exactly this one. paths() keeps one entry per
     * request, repeats included.
     */
    private int count(String path) {
        int n = 0;
        for (String p : server.paths()) {
            if (p.equals(path)) {
                n++;
            }
        }
        return n;
    }

    /**
     * Builds a JSON array of n bills that differ only in billId (1 to n) and orderNumber (NO0 to
     * NO(n-1)). A comma goes before each element but the first, so bills(0) gives [] and bills(2)
     * has ids 1 and 2.
     */
    static String bills(int n) {
        StringBuilder json = new StringBuilder("[");
        for (int i = 0; i < n; i++) {
            json.append(i == 0 ? "" : ",").append("{\"billId\":").append(i + 1)
                    .append(",\"billType1\":1,\"billType2\":2,\"moneyType\":3,\"money\":5,\"orderNumber\":\"NO")
                    .append(i).append("\",\"remark\":\"备注\",\"createTime\":1600000000000}");
        }
        return json.append("]").toString();
    }
}
