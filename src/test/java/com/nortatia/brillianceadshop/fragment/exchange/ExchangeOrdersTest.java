/*
 * Drives the voucher-exchange order screens in Robolectric against a local stub server: each test
 * stubs the endpoints it needs, opens a screen, taps through it and checks both the views and the
 * request bodies the app sent. A fresh TestServer runs for each test, and every screen opened
 * through the shared OpenScreens holder is closed in tearDown so none carries into the next test.
 * The static helpers build on each other: firstRow uses page, button uses find, and all waiting
 * goes through the polling Screens.waitFor.
 */
package com.nortatia.brillianceadshop.fragment.exchange;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.my.base.commonui.utils.StrUtil;
import com.nortatia.brillianceadshop.R;
import com.nortatia.brillianceadshop.activity.home.exchange.ExchangeOrderActivity;
import com.nortatia.brillianceadshop.activity.home.exchange.ExchangeOrderDetailsActivity;
import com.nortatia.brillianceadshop.activity.home.wholesale.PaySuccessActivity;
import com.nortatia.brillianceadshop.activity.order.RefundInfoActivity;
import com.nortatia.brillianceadshop.activity.order.OpenScreens;
import com.nortatia.brillianceadshop.testing.TestServer;
import com.nortatia.brillianceadshop.view.dialog.PayDialog;
import com.nortatia.brillianceadshop.view.dialog.exchange.ExchangeSelectPayDialogFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static com.nortatia.brillianceadshop.testing.Screens.awaitToast;
import static com.nortatia.brillianceadshop.testing.Screens.click;
import static com.nortatia.brillianceadshop.testing.Screens.idle;
import static com.nortatia.brillianceadshop.testing.Screens.loggedIn;
import static com.nortatia.brillianceadshop.testing.Screens.nextStarted;
import static com.nortatia.brillianceadshop.testing.Screens.text;
import static com.nortatia.brillianceadshop.testing.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The voucher-exchange orders: the status pages, paying, confirming receipt, and one order's details. */
@RunWith(RobolectricTestRunner.class)
public class ExchangeOrdersTest {

    /**
     * One order as the list and detail endpoints return it. Tests derive other states by replacing
     * the orderState or realPayMoney substring, so those exact pieces must stay in this literal.
     * With commodityTotalFigure 50 and mailFee 8, the screens are expected to show 50 vouchers and
     * a refund of ¥8 plus 50 vouchers.
     */
    static final String ORDER = "{\"orderId\":55,\"orderState\":11,\"commodityTotalFigure\":50,\"mailFee\":8,\"realPayMoney\":0,"
            + "\"shopPhone\":\"13600000000\",\"supplyOrderGoodsVos\":[{\"commodityName\":\"茶具\",\"commodityCount\":1}]}";

    /**
     * Static, so it outlives each test instance; closeAll in tearDown empties it between tests.
     */
    private static final OpenScreens screens = new OpenScreens();
    private TestServer server;

    @Before
    public void setUp() throws Exception {
        server = new TestServer().start();
        loggedIn(1, 8, 21);
    }

    @After
    public void tearDown() throws Exception {
        screens.closeAll();
        server.shutdown();
    }

    @Test
    public void aShippedOrderIsReceivedAndAnOrderOpensItsDetails() {
        server.ok("/buyerOrder/buyerOrderList", "[" + ORDER + "]");
        server.ok("/exchangeOrder/confirmReceipt", "\"ok\"");
        ExchangeOrderActivity orders = screens.open(ExchangeOrderActivity.class, null);
        // Order state 11 is looked for on the third tab, position 2, where the row shows the
        // shipped status.
        View row = firstRow(orders, 2);
        assertEquals("商家已发货", ((TextView) row.findViewById(R.id.text_status)).getText().toString());
        assertEquals("50礼品券", ((TextView) row.findViewById(R.id.text_total_money)).getText().toString());
        assertTrue(server.body("/buyerOrder/buyerOrderList").contains("orderType=7"));

        click(row.findViewById(R.id.btn_confirm));
        // Confirming receipt goes through a NormalDialog, whose confirm button is found by its
        // label.
        click(button(dialogShown(com.flyco.dialog.widget.NormalDialog.class), "确定"));
        server.await("/exchangeOrder/confirmReceipt");
        assertTrue(server.body("/exchangeOrder/confirmReceipt").contains("orderId=55"));
        awaitToast("确认收货成功");

        // Tapping the row itself, not one of its buttons, opens the details with the order id and
        // the exchange tag.
        click(row);
        Intent details = nextStarted(orders);
        assertEquals(ExchangeOrderDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals(55, details.getIntExtra("orderId", 0));
        assertEquals("exchange", details.getStringExtra("tag"));
    }

    @Test
    public void anUnpaidOrderWithoutFreightIsPaidByPasswordAndOneWithFreightOffersThePayTypes() {
        // orderState 1 with realPayMoney 0 puts the order on the first tab, and its pay button
        // then opens the password dialog.
        server.ok("/buyerOrder/buyerOrderList", "[" + ORDER.replace("\"orderState\":11", "\"orderState\":1") + "]");
        server.ok("/orderPay/toPay", "\"ok\"");
        ExchangeOrderActivity orders = screens.open(ExchangeOrderActivity.class, null);
        View row = firstRow(orders, 0);
        click(row.findViewById(R.id.btn_pay));
        EditText password = find(dialogShown(PayDialog.class).getWindow().getDecorView(), EditText.class, null);
        // Setting six digits is enough to submit; no confirm button is tapped before the success
        // screen is expected.
        password.setText("123456");

        Intent success = nextStarted(orders);
        assertEquals(PaySuccessActivity.class.getName(), success.getComponent().getClassName());
        // The tickets extra equals commodityTotalFigure 50 from ORDER.
        assertEquals(50, success.getDoubleExtra("tickets", 0), 0.001);
        assertEquals("exchange", success.getStringExtra("tag"));
        String pay = server.body("/orderPay/toPay");
        // The pay password is compared hashed with the same StrUtil.MD5Encode call the test can
        // reach.
        assertTrue(pay, pay.contains("orderIds=55") && pay.contains("payPwd=" + StrUtil.MD5Encode("123456", "utf-8")));
        assertEquals(Activity.RESULT_OK, shadowOf(orders).getResultCode());

        // With realPayMoney 8 the same pay button opens the pay-type sheet instead of the password
        // dialog.
        server.ok("/buyerOrder/buyerOrderList", "[" + ORDER.replace("\"orderState\":11", "\"orderState\":1")
                .replace("\"realPayMoney\":0", "\"realPayMoney\":8") + "]");
        ExchangeOrderActivity withFreight = screens.open(ExchangeOrderActivity.class, null);
        // The page is fetched before the tap because the sheet is looked up in that page's child
        // fragment manager.
        Fragment page = page(withFreight, 0);
        click(firstRow(withFreight, 0).findViewById(R.id.btn_pay));
        assertTrue(page.getChildFragmentManager().findFragmentByTag("fragment_bottom_dialog") instanceof ExchangeSelectPayDialogFragment);
    }

    @Test
    public void theDetailsOfAPaidOrderOfferARefundOfFreightAndVouchers() {
        server.ok("/buyerOrder/buyerOrderDetail", ORDER.replace("\"orderState\":11", "\"orderState\":10"));
        ExchangeOrderDetailsActivity details = screens.open(ExchangeOrderDetailsActivity.class,
                new Intent().putExtra("orderId", 55).putExtra("orderStatus", 10).putExtra("tag", "exchange"));
        waitFor(() -> "买家已付款".equals(text(details, R.id.text_order_status)), "the order");
        assertTrue(server.body("/buyerOrder/buyerOrderDetail").contains("orderId=55"));

        click(details, R.id.btn_refund);
        Intent refund = nextStarted(details);
        assertEquals(RefundInfoActivity.class.getName(), refund.getComponent().getClassName());
        // Built from mailFee 8 and commodityTotalFigure 50. orderId travels as a String here but
        // as an int to the details screen.
        assertEquals("¥8 + 50礼品券", refund.getStringExtra("totalMoney"));
        assertEquals("55", refund.getStringExtra("orderId"));
        assertEquals(8, refund.getDoubleExtra("mailFee", 0), 0.001);
    }

    /**
     * Makes the tab current and idles the looper so the pager has created that page before
     * instantiateItem is asked for it. The result is cast to Fragment.
     */
    static Fragment page(Activity host, int position) {
        ViewPager pager = (ViewPager) host.findViewById(R.id.vp_order_type);
        pager.setCurrentItem(position);
        idle();
        return (Fragment) pager.getAdapter().instantiateItem(pager, position);
    }

    static View firstRow(Activity host, int position) {
        RecyclerView rows = (RecyclerView) page(host, position).getView().findViewById(R.id.rv_list_order);
        // Rows arrive from the stub server asynchronously, so this polls until at least one has
        // been laid out, then returns the first child.
        waitFor(() -> rows.getChildCount() > 0, "the order rows");
        return rows.getChildAt(0);
    }

    static Dialog dialogShown(Class<? extends Dialog> type) {
        // A one-slot array lets the lambda pass its match out, since a lambda cannot assign a
        // local variable.
        Dialog[] found = new Dialog[1];
        waitFor(() -> {
            for (Dialog dialog : ShadowDialog.getShownDialogs()) {
                // isShowing drops any dialog in the shown list that has since been dismissed.
                if (type.isInstance(dialog) && dialog.isShowing()) {
                    found[0] = dialog;
                    return true;
                }
            }
            return false;
        }, "a " + type.getSimpleName());
        return found[0];
    }

    static View button(Dialog dialog, String label) {
        TextView button = find(dialog.getWindow().getDecorView(), TextView.class, label);
        assertNotNull(label, button);
        return button;
    }

    /**
     * Depth-first search from root, parent before children. It returns the first view of the type
     * whose text equals text, or any view of the type when text is null, and null if none matches.
     * When text is not null, type must be TextView or a subclass, because a match is cast to
     * TextView.
     */
    static <T extends View> T find(View root, Class<T> type, String text) {
        if (type.isInstance(root) && (text == null || text.equals(((TextView) root).getText().toString()))) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type, text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
