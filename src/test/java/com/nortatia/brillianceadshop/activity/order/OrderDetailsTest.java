/*
 * Opens OrderDetailsActivity for order 77 against a TestServer whose selectOrderDetail reply sets
 * the order state. Each test then checks the status text, the request parameters and the action
 * that state offers. A paid order (state 10) leads to DeliverGoodsActivity, an unpaid one (state
 * 1) counts down and changes its freight in a code-built dialog, and a finished one (state 12)
 * leads to OpenInvoiceActivity. The static find helper walks a view tree to reach dialog views
 * that have no id; RefundTest and OrderDetailsTestViews reuse it.
 */
package com.nortatia.brillianceadshop.activity.order;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.nortatia.brillianceadshop.R;
import com.nortatia.brillianceadshop.bean.AllStateOrderBean;
import com.nortatia.brillianceadshop.bean.InvoiceOrderBean;
import com.nortatia.brillianceadshop.testing.TestServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import static com.nortatia.brillianceadshop.testing.Screens.awaitToast;
import static com.nortatia.brillianceadshop.testing.Screens.click;
import static com.nortatia.brillianceadshop.testing.Screens.idle;
import static com.nortatia.brillianceadshop.testing.Screens.loggedIn;
import static com.nortatia.brillianceadshop.testing.Screens.nextStarted;
import static com.nortatia.brillianceadshop.testing.Screens.text;
import static com.nortatia.brillianceadshop.testing.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** One shop order's details: status, money, invoice block, and the actions it offers. */
@RunWith(RobolectricTestRunner.class)
public class OrderDetailsTest {

    /**
     * The shared detail reply. Other tests get other states by replacing the exact text
     * "orderState":10, so that substring must stay in it unchanged.
     */
    private static final String PAID = "{\"orderId\":77,\"orderState\":10,\"orderOwnerName\":\"王五\",\"orderOwnerPhone\":13900000000,"
            + "\"selectedAdress\":\"北京路1号\",\"realPayMoney\":20,\"shopRealGetMoney\":18.5,\"mailFee\":8,\"commodityTotalFigure\":12,"
            + "\"myShopOrderProductVos\":[{\"commodityName\":\"茶叶\",\"commodityCount\":2,\"experiencePrice\":6}]}";

    private static final OpenScreens screens = new OpenScreens();
    private TestServer server;

    @Before
    public void setUp() throws Exception {
        server = new TestServer().start();
        loggedIn(2, 8, 21);
    }

    @After
    public void tearDown() throws Exception {
        screens.closeAll();
        server.shutdown();
    }

    @Test
    public void aPaidOrderShowsItsDetailsAndOffersDelivery() {
        server.ok("/Jshop/myShopOrder/selectOrderDetail", PAID);
        // Only this test passes the tag "temp"; the others pass null.
        OrderDetailsActivity screen = open("temp", 10);

        // State 10 is expected to read 买家已付款 once the detail reply has been applied.
        waitFor(() -> "买家已付款".equals(text(screen, R.id.text_order_status)), "the order");
        // The detail request carries orderId and shopId as form parameters; 21 is the last value
        // given to loggedIn in setUp.
        assertTrue(server.body("/Jshop/myShopOrder/selectOrderDetail").contains("orderId=77"));
        assertTrue(server.body("/Jshop/myShopOrder/selectOrderDetail").contains("shopId=21"));
        assertEquals("收货人：王五", text(screen, R.id.text_contacts));
        // The screen may show the full-width yen sign, so it is normalised before comparing; 20 is
        // realPayMoney from PAID.
        assertEquals("¥20", text(screen, R.id.text_total).replace("￥", "¥"));
        assertEquals("请尽快发货", text(screen, R.id.text_order_explain));
        assertTrue(screen.findViewById(R.id.btn_deliver_goods).isShown());

        click(screen, R.id.btn_deliver_goods);
        Intent deliver = nextStarted(screen);
        assertEquals(DeliverGoodsActivity.class.getName(), deliver.getComponent().getClassName());
        // 2730 is the gotoType the delivery screen receives here; ShipOrderTest opens
        // DeliverGoodsActivity with the same value to ship an order.
        assertEquals(2730, deliver.getIntExtra("gotoType", 0));
        assertEquals(77, ((AllStateOrderBean) deliver.getSerializableExtra("data")).getOrderId());
    }

    @Test
    public void anUnpaidOrderCountsDownAndItsFreightCanBeChanged() {
        // createTime is set to now, so the countdown starts at its full length. One simulated
        // second later the explanation is expected to begin with 29 whole minutes left (若买家未在29分).
        server.ok("/Jshop/myShopOrder/selectOrderDetail", PAID.replace("\"orderState\":10",
                "\"orderState\":1,\"createTime\":" + System.currentTimeMillis()));
        server.ok("/Jshop/myShopOrder/changeMail", "\"ok\"");
        OrderDetailsActivity screen = open(null, 1);
        waitFor(() -> "等待买家付款".equals(text(screen, R.id.text_order_status)), "the order");
        // Advances the main looper's clock by one second so the countdown ticks once.
        shadowOf(screen.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(text(screen, R.id.text_order_explain), text(screen, R.id.text_order_explain).startsWith("若买家未在29分"));

        click(screen, R.id.btn_update_freight);
        // The freight dialog is a DialogFragment found by its tag updateFreight; its views have no
        // ids, so find locates them by type and text.
        DialogFragment freight = (DialogFragment) screen.getSupportFragmentManager().findFragmentByTag("updateFreight");
        Dialog dialog = freight.getDialog();
        // A null text matches the first EditText in the dialog.
        EditText fee = find(dialog.getWindow().getDecorView(), EditText.class, null);
        // Confirming with the fee still empty must stop with 请输入运费 and send nothing.
        click(find(dialog.getWindow().getDecorView(), TextView.class, "确定"));
        awaitToast("请输入运费");
        fee.setText("6.5");
        click(find(dialog.getWindow().getDecorView(), TextView.class, "确定"));

        // Blocks until the server has seen changeMail, so its body can be read.
        server.await("/Jshop/myShopOrder/changeMail");
        String body = server.body("/Jshop/myShopOrder/changeMail");
        assertTrue(body, body.contains("orderId=77") && body.contains("mailFee=6.5"));
        awaitToast("订单运费修改成功");
        // After the change the screen sets RESULT_OK with the new mailFee extra. It is compared as
        // text, so both a String and a number pass.
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertEquals("6.5", String.valueOf(shadowOf(screen).getResultIntent().getExtras().get("mailFee")));
    }

    @Test
    public void theInvoiceBlockFollowsTheOrdersInvoice() {
        // State 12 is expected to read 交易成功 and to allow opening an invoice.
        server.ok("/Jshop/myShopOrder/selectOrderDetail", PAID.replace("\"orderState\":10", "\"orderState\":12"));
        server.ok("/logistics/orderInvoice", "{\"invoiceRecordId\":5,\"jzType\":\"纸质发票\",\"fpType\":0,\"invoiceStatus\":0,"
                + "\"buyerName\":\"某某公司\",\"buyerTaxno\":\"9133\",\"phone\":13700000000,\"amount\":1}");
        OrderDetailsActivity screen = open(null, 12);
        // The invoice and the order come from two separate requests, so each is waited for on its
        // own.
        waitFor(() -> "某某公司".equals(text(screen, R.id.text_invoice_title)), "the invoice");
        waitFor(() -> "交易成功".equals(text(screen, R.id.text_order_status)), "the order");
        assertEquals("9133", text(screen, R.id.text_invoice_number));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.btn_not_opened).getVisibility());

        click(screen, R.id.btn_not_opened);
        Intent open = nextStarted(screen);
        assertEquals(OpenInvoiceActivity.class.getName(), open.getComponent().getClassName());
        InvoiceOrderBean invoice = (InvoiceOrderBean) open.getSerializableExtra("data");
        assertEquals(77, invoice.getOrderId());
        // The amount handed on is 20, the order's realPayMoney, not the invoice reply's amount of
        // 1.
        assertEquals(20, invoice.getAmount(), 0.001);

        // An order still waiting for delivery may not be invoiced yet.
        server.ok("/Jshop/myShopOrder/selectOrderDetail", PAID);
        // A second screen on the same class-level OpenScreens; tearDown closes both.
        OrderDetailsActivity waiting = open(null, 10);
        waitFor(() -> "买家已付款".equals(text(waiting, R.id.text_order_status)), "the order");
        waitFor(() -> "某某公司".equals(text(waiting, R.id.text_invoice_title)), "the invoice");
        click(waiting, R.id.btn_not_opened);
        idle();
        // In state 10 the click starts no activity, even though the invoice block is filled.
        assertNull(shadowOf(waiting).getNextStartedActivity());
    }

    /**
     * Always uses order id 77; only tag and orderStatus vary by test.
     */
    private static OrderDetailsActivity open(String tag, int status) {
        Intent intent = new Intent().putExtra("tag", tag).putExtra("orderId", 77).putExtra("orderStatus", status);
        OrderDetailsActivity screen = screens.open(OrderDetailsActivity.class, intent);
        idle();
        return screen;
    }

    /** The first view of {@code type} (with {@code text}, when given) under {@code root}. */
    static <T extends View> T find(View root, Class<T> type, String text) {
        // Depth-first and pre-order: the root itself is tested before its children. When text is
        // given, a view of the wanted type is cast to TextView, so only TextView kinds such as
        // EditText or Button can be matched by text.
        if (type.isInstance(root) && (text == null || text.equals(((TextView) root).getText().toString()))) {
            return type.cast(root);
        }
        // Children are searched in index order and the first match wins; with two 确定 views, the
        // one earlier in the tree is returned.
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type, text);
                if (found != null) {
                    return found;
                }
            }
        }
        // Null when nothing in the tree matches; the callers in these tests use the result
        // directly.
        return null;
    }
}
