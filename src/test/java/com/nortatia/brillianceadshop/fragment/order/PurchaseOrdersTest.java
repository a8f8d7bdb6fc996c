/*
 * Tests a shop's purchase orders in OrderShareActivity with type 0 and on
 * OrderPurchaseDetailsActivity, against a local TestServer. The first test selects unpaid orders
 * one at a time and then all together. It checks the running total, the full-gift hint measured
 * against the server's thresholds, and the amount on the pay sheet. The second test opens a
 * shipped order's details with no invoice. It cancels the invoice sheet once, then fills and
 * submits a personal invoice, and finally confirms receipt. The helpers reach the invoice sheet
 * through the platform fragment manager and fill a form field by its hint.
 */
package com.nortatia.brillianceadshop.fragment.order;

import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import com.nortatia.brillianceadshop.R;
import com.nortatia.brillianceadshop.activity.MainActivity;
import com.nortatia.brillianceadshop.activity.order.OpenScreens;
import com.nortatia.brillianceadshop.activity.order.OrderPurchaseDetailsActivity;
import com.nortatia.brillianceadshop.activity.order.OrderShareActivity;
import com.nortatia.brillianceadshop.testing.TestServer;
import com.nortatia.brillianceadshop.view.dialog.SelectPayDialogFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static com.nortatia.brillianceadshop.activity.order.OrderDetailsTestViews.find;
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

/** A shop's purchase orders: paying several together with the full-gift hint, and one order's details. */
@RunWith(RobolectricTestRunner.class)
public class PurchaseOrdersTest {

    /**
     * Two unpaid orders worth 30 and 20. Only the first has activityType and buyPrice, and 15 × 2
     * matches its realPayMoney of 30.
     */
    private static final String TWO_UNPAID = "[{\"orderId\":61,\"orderState\":1,\"realPayMoney\":30,\"supplyOrderGoodsVos\":["
            + "{\"commodityName\":\"茶叶\",\"activityType\":\"1\",\"buyPrice\":15,\"commodityCount\":2}]},"
            + "{\"orderId\":62,\"orderState\":1,\"realPayMoney\":20,\"supplyOrderGoodsVos\":[{\"commodityName\":\"茶杯\",\"commodityCount\":1}]}]";

    private static final OpenScreens screens = new OpenScreens();
    private TestServer server;

    @Before
    public void setUp() throws Exception {
        server = new TestServer().start();
        loggedIn(0, 8, 21);
    }

    @After
    public void tearDown() throws Exception {
        screens.closeAll();
        server.shutdown();
    }

    @Test
    public void unpaidOrdersAreSelectedWithTheirTotalAndFullGiftHintAndPaidTogether() {
        server.ok("/buyerOrder/buyerOrderList", TWO_UNPAID);
        // Two full-gift thresholds, listed highest first; the hint asserted below is measured
        // against the lower one.
        server.ok("/goodsSearch/queryFullGives", "[{\"minPayMoney\":200},{\"minPayMoney\":100}]");
        server.ok("/reconciliationBenchmark", "\"ok\"");
        MainActivity main = screens.open(MainActivity.class, null);
        main.fun();
        Fragment orders = SupplierOrdersTest.page(main, R.id.main_view_pager, 1);
        click(find(orders.getView(), TextView.class, "进货订单  >"));
        Intent intent = nextStarted(main);
        assertEquals(OrderShareActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(0, intent.getIntExtra("type", -1));

        OrderShareActivity purchase = screens.open(OrderShareActivity.class, intent);
        Fragment unpaid = SupplierOrdersTest.page(purchase.getWindow().getDecorView(), R.id.vp_order_type, 0);
        View page = unpaid.getView();
        RecyclerView rows = (RecyclerView) page.findViewById(R.id.rv_list_order);
        waitFor(() -> rows.getChildCount() > 0
                && ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) rows.getAdapter()).getData().size() == 2, "the order rows");
        assertTrue(server.body("/buyerOrder/buyerOrderList").contains("orderType=6"));
        // The page is expected to call reconciliationBenchmark as well as the list; it is polled
        // because that call may come after the rows appear.
        waitFor(() -> server.find("/reconciliationBenchmark") != null, "the account check");
        assertTrue(server.body("/goodsSearch/queryFullGives").contains("userId=8"));

        // Selecting only order 61 gives a total of ¥30.
        click(rows.getChildAt(0).findViewById(R.id.view_select));
        assertEquals("¥30", ((TextView) page.findViewById(R.id.text_total)).getText().toString());
        assertEquals(View.VISIBLE, page.findViewById(R.id.view_three).getVisibility());
        // 70 = 100 − 30: the threshold 100 is the smallest one above the selected total, while 200
        // would give 170.
        assertEquals("70元", ((TextView) page.findViewById(R.id.text_three_money)).getText().toString());

        click(page.findViewById(R.id.view_all_select));
        // Select-all adds order 62, so the total becomes 30 + 20 = 50.
        assertEquals("¥50", ((TextView) page.findViewById(R.id.text_total)).getText().toString());
        idle();
        click(page.findViewById(R.id.text_confirm));
        // The pay sheet is a child fragment of the list page, found by its tag rather than through
        // ShadowDialog.
        Fragment pay = unpaid.getChildFragmentManager().findFragmentByTag("fragment_bottom_dialog");
        assertTrue(pay instanceof SelectPayDialogFragment);
        View sheet = ((DialogFragment) pay).getDialog().getWindow().getDecorView();
        // The sheet shows the same ¥50 as the selection total.
        assertEquals("¥50", ((TextView) sheet.findViewById(R.id.text_money)).getText().toString());
    }

    @Test
    public void aMissingInvoiceIsPatchedUpAndAShippedPurchaseIsReceived() {
        // deliverTime is the current time in milliseconds, and orderState 11 is expected to show
        // as "商家已发货".
        String shipped = "{\"orderId\":66,\"shopId\":40,\"orderState\":11,\"realPayMoney\":88,\"deliverTime\":"
                + System.currentTimeMillis() + ",\"supplyOrderGoodsVos\":[{\"commodityName\":\"茶叶\",\"commodityCount\":1}]}";
        server.ok("/buyerOrder/buyerOrderDetail", shipped);
        // A JSON null invoice is what should leave btn_patch_up visible.
        server.ok("/logistics/orderInvoice", "null");
        server.ok("/buyerOrder/supplyConfirmReceipt", "\"ok\"");
        server.ok("/shopInvoice/commitPersonalInvoice", "\"ok\"");
        OrderPurchaseDetailsActivity details = screens.open(OrderPurchaseDetailsActivity.class,
                new Intent().putExtra("orderId", 66).putExtra("orderStatus", 11));
        waitFor(() -> "商家已发货".equals(text(details, R.id.text_order_status)), "the order");
        waitFor(() -> details.findViewById(R.id.btn_patch_up).getVisibility() == View.VISIBLE, "the invoice block");

        click(details, R.id.btn_patch_up);
        View sheet = invoiceSheet(details);
        // Choosing "不开发票" must send nothing; that is checked by the absence of any
        // commitPersonalInvoice request.
        click(find(sheet, TextView.class, "不开发票"));
        idle();
        assertNull(server.find("/shopInvoice/commitPersonalInvoice"));

        click(details, R.id.btn_patch_up);
        sheet = invoiceSheet(details);
        click(find(sheet, RadioButton.class, "个人"));
        click(find(sheet, TextView.class, "确定"));
        // Confirming with the phone field empty must stop at this toast; the request is only
        // expected once the phone is filled in.
        awaitToast("请输入手机号");
        setHint(sheet, "手机号", "13700000000");
        click(find(sheet, TextView.class, "确定"));
        server.await("/shopInvoice/commitPersonalInvoice");
        String body = server.body("/shopInvoice/commitPersonalInvoice");
        // amount=88 is the order's realPayMoney, drawerShopId=40 is its shopId, and fpType=1 goes
        // with the "个人" choice.
        assertTrue(body, body.contains("orderId=66") && body.contains("fpType=1") && body.contains("amount=88")
                && body.contains("phone=13700000000") && body.contains("drawerShopId=40"));
        awaitToast("补开发票提交成功");

        click(details, R.id.btn_confirm);
        // Receipt is confirmed through a dialog, and tapping its "确定" sends the request.
        click(find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), TextView.class, "确定"));
        server.await("/buyerOrder/supplyConfirmReceipt");
        assertTrue(server.body("/buyerOrder/supplyConfirmReceipt").contains("orderId=66"));
        waitFor(details::isFinishing, "the details to close");
        // After the receipt is confirmed, the details screen must finish with RESULT_OK.
        assertEquals(android.app.Activity.RESULT_OK, org.robolectric.Shadows.shadowOf(details).getResultCode());
    }

    /**
     * Returns the root view of the invoice sheet, a platform android.app.DialogFragment tagged
     * "invoice" in the activity's non-support fragment manager. The lookup follows idle(), so the
     * sheet shown by the preceding tap can be found.
     */
    private static View invoiceSheet(OrderPurchaseDetailsActivity details) {
        idle();
        android.app.DialogFragment dialog = (android.app.DialogFragment) details.getFragmentManager().findFragmentByTag("invoice");
        return dialog.getDialog().getWindow().getDecorView();
    }

    /**
     * Walks the view tree depth-first and sets the text of every EditText whose hint equals hint;
     * String.valueOf turns a missing hint into "null" instead of throwing. Views that are neither
     * a match nor a group are skipped. A hint that matches nothing leaves the form unchanged
     * without any error.
     */
    private static void setHint(View root, String hint, String text) {
        if (root instanceof EditText && hint.equals(String.valueOf(((EditText) root).getHint()))) {
            ((EditText) root).setText(text);
        } else if (root instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) root).getChildCount(); i++) {
                setHint(((android.view.ViewGroup) root).getChildAt(i), hint, text);
            }
        }
    }
}
