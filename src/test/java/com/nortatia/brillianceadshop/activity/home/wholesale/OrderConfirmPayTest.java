/*
 * Robolectric tests cover OrderConfirmActivity against TestServer stubs. It is opened with an
 * OrderConfirmBean and the chosen cart list as extras, and it loads the default address. It then
 * commits the order, after which it either pays through a wallet dialog with a pay password or
 * sends an invoice per shop order. setUp stubs the address, an empty region list, reconciliation
 * and the commit, and each test re-stubs paths as its steps need. The checks cover displayed
 * totals, commit and pay request contents, and the refusals for a short wallet and a commit that
 * returns no order data.
 */
package com.nortatia.brillianceadshop.activity.home.wholesale;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.nortatia.brillianceadshop.R;
import com.nortatia.brillianceadshop.activity.proxyarea.Dialogs;
import com.nortatia.brillianceadshop.activity.proxyarea.Opened;
import com.nortatia.brillianceadshop.bean.ListSupplyCarBean;
import com.nortatia.brillianceadshop.bean.OrderConfirmBean;
import com.nortatia.brillianceadshop.testing.Screens;
import com.nortatia.brillianceadshop.testing.TestServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.Serializable;
import java.util.List;
import com.nortatia.brillianceadshop.testing.ShownDialogs;

import static com.nortatia.brillianceadshop.testing.Screens.awaitToast;
import static com.nortatia.brillianceadshop.testing.Screens.click;
import static com.nortatia.brillianceadshop.testing.Screens.nextStarted;
import static com.nortatia.brillianceadshop.testing.Screens.text;
import static com.nortatia.brillianceadshop.testing.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Confirming a wholesale order (确认订单): the address, the totals, the region, an invoice, committing and paying from the wallet. */
@RunWith(RobolectricTestRunner.class)
public class OrderConfirmPayTest {

    /**
     * Goods 600 plus mail fee 10 give the ¥600, ¥10 and ¥610 shown on screen.
     */
    private static final String CONFIRMED = "{\"totalGoodsNum\":15,\"totalGoodsTypeNum\":1,\"totalGoodsAmount\":600,"
            + "\"totalMailFee\":10,\"supplyShopOrderForms\":[{\"shopId\":50,\"mailFee\":10,\"goodsAmount\":600}]}";
    /**
     * 15 units at 40 make 600, matching totalGoodsAmount. The commit must carry sku 7001 and count
     * 15.
     */
    private static final String CHOSEN = "[{\"shopId\":50,\"shopName\":\"饮品批发\",\"carListForms\":["
            + "{\"shopCommoditySkuId\":7001,\"commodityName\":\"可乐整箱\",\"count\":15,\"wholesalePrice\":40}]}]";
    /**
     * addressId 3 is sent on commit; the two detail parts appear concatenated on screen.
     */
    private static final String ADDRESS = "{\"addressId\":3,\"name\":\"王五\",\"phone\":13700000000,"
            + "\"addressDetail1\":\"浙江杭州\",\"addressDetail2\":\"西湖路1号\"}";
    /**
     * realPayMoney 10 is the amount shown in the pay dialog and sent as money=10.0. The shop order
     * id S1 is used for both payment and invoices.
     */
    private static final String COMMITTED = "{\"totalGoodsAmount\":600,\"realPayMoney\":10,\"shopOrderIds\":[\"S1\"]}";

    private TestServer server;
    private final Opened opened = new Opened();

    @Before
    public void setUp() throws Exception {
        server = new TestServer().start();
        Screens.loggedIn(1, 8, 21);
        // Defaults every test needs; an empty region list means no region levels to pick.
        server.ok("/Juser/getUserDefaultAddr", ADDRESS)
                .ok("/agency/getRegion", "[]")
                .ok("/reconciliationBenchmark", "\"ok\"")
                .ok("/buyerOrder/orderCommit", COMMITTED);
    }

    @After
    public void tearDown() throws Exception {
        opened.destroyAll();
        server.shutdown();
    }

    /**
     * Builds the two extras from the JSON above and returns only once the default address is
     * shown, so every test starts after that load.
     */
    private OrderConfirmActivity open() {
        Gson gson = new Gson();
        List<ListSupplyCarBean> chosen = gson.fromJson(CHOSEN, new TypeToken<List<ListSupplyCarBean>>() {
        }.getType());
        Intent intent = new Intent().putExtra("orderData", gson.fromJson(CONFIRMED, OrderConfirmBean.class))
                .putExtra("commodityInfo", (Serializable) chosen);
        OrderConfirmActivity confirm = opened.start(OrderConfirmActivity.class, intent);
        waitFor(() -> "王五".equals(text(confirm, R.id.text_name)), "the default address");
        return confirm;
    }

    @Test
    public void anOrderIsCommittedAndPaidFromTheWallet() {
        // A balance of 500 covers the 10 due. The region stub now returns the province level.
        server.ok("/message/financialMessage", "{\"balance\":500,\"consumerTicket\":0}")
                .ok("/orderPay/toPay", "\"ok\"")
                .ok("/agency/getRegion", "[{\"regionId\":33,\"regionName\":\"浙江省\"}]");
        OrderConfirmActivity confirm = open();
        // The province reply must be served and dialogs settled before the stub switches to the
        // city level, which the province pick then requests.
        Dialogs.settled();
        server.ok("/agency/getRegion", "[{\"regionId\":3301,\"regionName\":\"杭州市\"}]");
        click(confirm, R.id.view_region);
        Dialogs.pickInList("浙江省");
        Dialogs.settled();
        // An empty reply after the city pick means no further level, ending the picking.
        server.ok("/agency/getRegion", "[]");
        Dialogs.pickInList("杭州市");
        // The region text joins the province and city names.
        waitFor(() -> "浙江省杭州市".equals(text(confirm, R.id.text_region)), "the chosen region");

        assertEquals("浙江杭州西湖路1号", text(confirm, R.id.text_address));
        assertEquals("¥600", text(confirm, R.id.text_total_goods_amount));
        assertEquals("¥10", text(confirm, R.id.text_freight));
        assertEquals("¥610", text(confirm, R.id.text_total));

        // Committing opens the pay dialog with the wallet balance and COMMITTED's realPayMoney.
        click(confirm, R.id.text_confirm);
        waitFor(() -> String.valueOf(Dialogs.textOf(R.id.text_wallet)).contains("500"), "the wallet balance");
        assertEquals("¥10", Dialogs.textOf(R.id.text_money));
        Dialogs.settled();
        Dialogs.clickLaterId(R.id.text_confirm);
        ShownDialogs.enterPayPassword("123456");

        Intent paid = nextStarted(confirm);
        assertEquals(PaySuccessActivity.class.getName(), paid.getComponent().getClassName());
        assertEquals("purchase", paid.getStringExtra("tag"));
        assertEquals("3", paid.getStringExtra("payType"));
        // Besides opening the success screen, the confirm screen sets RESULT_OK.
        assertEquals(Activity.RESULT_OK, shadowOf(confirm).getResultCode());
        String commit = server.body("/buyerOrder/orderCommit");
        // regionId is sent as the string of the picked city's id.
        assertTrue(commit, commit.contains("\"addressId\":3") && commit.contains("\"goodsSkuId\":7001")
                && commit.contains("\"count\":15") && commit.contains("\"regionId\":\"3301\""));
        // The session's shop id 21 goes in the path under this parameter name.
        assertTrue(server.request("/buyerOrder/orderCommit").getPath().contains("shopIsponsorD=21"));
        String pay = server.body("/orderPay/toPay");
        assertTrue(pay, pay.contains("payType=3") && pay.contains("orderIds=S1") && pay.contains("money=10.0"));
    }

    @Test
    public void aPersonalInvoiceIsSentForEachShopOrderAndAShortWalletIsRefused() {
        // A balance of 5 is below the 10 due, so choosing the wallet must be refused.
        server.ok("/message/financialMessage", "{\"balance\":5,\"consumerTicket\":0}")
                .ok("/shopInvoice/batchCommitPersonalInvoice", "\"ok\"");
        OrderConfirmActivity confirm = open();
        click(confirm, R.id.view_invoice);
        ShownDialogs.clickText("个人");
        ShownDialogs.clickText("确定");
        // Confirming the personal invoice without a phone only raises a toast, and the dialog
        // stays open.
        awaitToast("请输入手机号");
        Dialogs.typeInto("手机号", "13600000000");
        Dialogs.typeInto("电子邮箱", "a@b.cn");
        ShownDialogs.clickText("确定");
        assertEquals("个人", text(confirm, R.id.text_invoice_title));

        click(confirm, R.id.text_confirm);
        // The invoice follows the commit, using order id S1, fpType 1 and the shop id 50 from
        // CHOSEN as the drawer.
        String invoice = awaitBody(server, "/shopInvoice/batchCommitPersonalInvoice");
        assertTrue(invoice, invoice.contains("\"orderId\":\"S1\"") && invoice.contains("\"fpType\":1")
                && invoice.contains("13600000000") && invoice.contains("\"drawerShopId\":50"));

        waitFor(() -> String.valueOf(Dialogs.textOf(R.id.text_wallet)).contains("5"), "the wallet balance");
        Dialogs.clickLaterId(R.id.view_wallet);
        awaitToast("钱包金额不够");
        // A short wallet disables the confirm button, shows no password entry and sends no pay
        // request.
        assertFalse(Dialogs.viewIn(R.id.text_confirm).isEnabled());
        assertFalse(ShownDialogs.payShowing());
        assertNull(server.find("/orderPay/toPay"));
    }

    @Test
    public void aCommitWithoutOrderDataWithAnInvoiceChosenSendsToTheUnpaidOrders() {
        // A literal null commit reply means no order data comes back, so neither the invoice nor
        // the payment can proceed.
        server.ok("/buyerOrder/orderCommit", "null")
                .ok("/shopInvoice/batchCommitPersonalInvoice", "\"ok\"");
        OrderConfirmActivity confirm = open();
        click(confirm, R.id.view_invoice);
        ShownDialogs.clickText("个人");
        Dialogs.typeInto("手机号", "13600000000");
        Dialogs.typeInto("电子邮箱", "a@b.cn");
        ShownDialogs.clickText("确定");
        assertEquals("个人", text(confirm, R.id.text_invoice_title));

        click(confirm, R.id.text_confirm);
        server.await("/buyerOrder/orderCommit");
        awaitToast("订单支付拉取失败，请去未支付订单中完成支付");
        assertNull(server.find("/shopInvoice/batchCommitPersonalInvoice"));
        assertFalse(ShownDialogs.payShowing());
    }

    /**
     * Waits for the request to arrive before reading its body.
     */
    private static String awaitBody(TestServer server, String path) {
        server.await(path);
        return server.body(path);
    }
}
