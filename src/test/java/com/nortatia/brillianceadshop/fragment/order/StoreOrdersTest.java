/*
 * Tests a distributor's store orders in OrderShareActivity with type 1, and an agent's in
 * OrderProxyActivity, against a local TestServer. Two tests change an unpaid order's freight from
 * 5 to 8, once from the row's freight button and once from the details screen, and both expect the
 * row total to become ¥103. In the details path the result intent is handed back to the list
 * screen by hand, and the test also checks that changeMail was sent only once. The agent test logs
 * in with a different first argument and expects no freight editor on the same order. enterFreight
 * and firstRow are shared by all three tests.
 */
package com.nortatia.brillianceadshop.fragment.order;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.nortatia.brillianceadshop.R;
import com.nortatia.brillianceadshop.activity.MainActivity;
import com.nortatia.brillianceadshop.activity.order.OpenScreens;
import com.nortatia.brillianceadshop.activity.order.OrderDetailsActivity;
import com.nortatia.brillianceadshop.activity.order.OrderProxyActivity;
import com.nortatia.brillianceadshop.activity.order.OrderShareActivity;
import com.nortatia.brillianceadshop.testing.TestServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;
import com.nortatia.brillianceadshop.testing.Screens;

import static com.nortatia.brillianceadshop.testing.Screens.awaitToast;
import static com.nortatia.brillianceadshop.testing.Screens.click;
import static com.nortatia.brillianceadshop.testing.Screens.loggedIn;
import static com.nortatia.brillianceadshop.testing.Screens.nextStarted;
import static com.nortatia.brillianceadshop.testing.Screens.text;
import static com.nortatia.brillianceadshop.testing.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A distributor's store orders: reached from the orders page; the freight of an unpaid order is changed. */
@RunWith(RobolectricTestRunner.class)
public class StoreOrdersTest {

    /**
     * One unpaid order of shop 40 with mailFee 5 and shopRealGetMoney 100; after the freight
     * changes to 8, the row is expected to show 100 − 5 + 8 = 103.
     */
    private static final String UNPAID = "[{\"orderId\":77,\"shopId\":40,\"orderState\":1,\"mailFee\":5,\"shopRealGetMoney\":100,"
            + "\"myShopOrderProductVos\":[{\"commodityName\":\"茶叶\",\"commodityCount\":1}]}]";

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
    public void theStoreOrdersOpenFromTheOrdersPageAndAFreightChangeShowsInTheRow() {
        server.ok("/Jshop/myShopOrder/allStateOrder", UNPAID);
        server.ok("/Jshop/myShopOrder/changeMail", "\"ok\"");
        MainActivity main = screens.open(MainActivity.class, null);
        main.fun();
        Fragment orders = SupplierOrdersTest.page(main, R.id.main_view_pager, 1);
        click(com.nortatia.brillianceadshop.activity.order.OrderDetailsTestViews.find(orders.getView(), TextView.class, "店铺订单  >"));
        Intent intent = nextStarted(main);
        assertEquals(OrderShareActivity.class.getName(), intent.getComponent().getClassName());
        // type 1 marks store orders; the purchase and distribution shortcuts give 0 and 2.
        assertEquals(1, intent.getIntExtra("type", -1));

        OrderShareActivity store = screens.open(OrderShareActivity.class, intent);
        Fragment unpaid = SupplierOrdersTest.page(store.getWindow().getDecorView(), R.id.vp_order_type, 0);
        View row = firstRow(unpaid);
        // For this login an unpaid row shows the freight editor; the agent test checks that the
        // same order shows none.
        assertEquals(View.VISIBLE, row.findViewById(R.id.view_update_freight).getVisibility());
        assertTrue(server.body("/Jshop/myShopOrder/allStateOrder").contains("orderType=1,2,3"));

        click(row.findViewById(R.id.btn_update_freight));
        // The freight dialog is a child fragment of the list page tagged "updateFreight".
        enterFreight(unpaid.getChildFragmentManager().findFragmentByTag("updateFreight"), "8");
        server.await("/Jshop/myShopOrder/changeMail");
        assertTrue(server.body("/Jshop/myShopOrder/changeMail").contains("mailFee=8"));
        awaitToast("订单运费修改成功");
        // firstRow is read again on each poll, so a rebound row view is picked up once the new
        // amount arrives.
        waitFor(() -> "¥103".equals(((TextView) firstRow(unpaid).findViewById(R.id.text_total_money)).getText().toString()),
                "the row's new amount");
    }

    @Test
    public void aFreightChangeInTheDetailsIsSentOnceAndReachesTheRow() {
        server.ok("/Jshop/myShopOrder/allStateOrder", UNPAID);
        // The detail reply is UNPAID's single order without the array brackets, with createTime
        // set to now inserted after orderState.
        server.ok("/Jshop/myShopOrder/selectOrderDetail", UNPAID.substring(1, UNPAID.length() - 1)
                .replace("\"orderState\":1", "\"orderState\":1,\"createTime\":" + System.currentTimeMillis()));
        server.ok("/Jshop/myShopOrder/changeMail", "\"ok\"");
        // Opened directly with the extras type 1 and status 0 instead of going through
        // MainActivity.
        OrderShareActivity store = screens.open(OrderShareActivity.class, new Intent().putExtra("type", 1).putExtra("status", 0));
        Fragment unpaid = SupplierOrdersTest.page(store.getWindow().getDecorView(), R.id.vp_order_type, 0);
        click(firstRow(unpaid));
        Intent intent = nextStarted(store);
        assertEquals(OrderDetailsActivity.class.getName(), intent.getComponent().getClassName());
        // The tag "shareShop" and shopId 40 come from this row's order, and the detail request is
        // expected to carry shopId=40.
        assertEquals("shareShop", intent.getStringExtra("tag"));
        assertEquals(40, intent.getLongExtra("shopId", 0));

        OrderDetailsActivity details = screens.open(OrderDetailsActivity.class, intent);
        waitFor(() -> "等待买家付款".equals(text(details, R.id.text_order_status)), "the order");
        assertTrue(server.body("/Jshop/myShopOrder/selectOrderDetail").contains("shopId=40"));
        Screens.click(details, R.id.btn_update_freight);
        enterFreight(details.getSupportFragmentManager().findFragmentByTag("updateFreight"), "8");
        awaitToast("订单运费修改成功");
        // Waiting for the result intent makes sure the details screen has finished handling the
        // change before the request count is checked.
        waitFor(() -> shadowOf(details).getResultIntent() != null, "the details' result");
        // Exactly one changeMail request, so the details screen must not send the change twice.
        assertEquals(1, Collections.frequency(server.paths(), "/Jshop/myShopOrder/changeMail"));

        // The details' result is delivered to the list screen by hand through receiveResult,
        // together with the intent that started the details.
        shadowOf(store).receiveResult(intent, Activity.RESULT_OK, shadowOf(details).getResultIntent());
        waitFor(() -> "¥103".equals(((TextView) firstRow(unpaid).findViewById(R.id.text_total_money)).getText().toString()),
                "the row's new amount");
    }

    @Test
    public void anAgentsOrdersPageOpensItsStoreOrdersWhereFreightStaysTheDistributors() {
        // Replaces setUp's login with 3, which makes the store shortcut start OrderProxyActivity
        // instead of OrderShareActivity.
        loggedIn(3, 8, 21);
        server.ok("/Jshop/myShopOrder/allStateOrder", UNPAID);
        MainActivity main = screens.open(MainActivity.class, null);
        main.fun();
        Fragment orders = SupplierOrdersTest.page(main, R.id.main_view_pager, 1);
        click(com.nortatia.brillianceadshop.activity.order.OrderDetailsTestViews.find(orders.getView(), TextView.class, "店铺订单  >"));
        Intent intent = nextStarted(main);
        assertEquals(OrderProxyActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(1, intent.getIntExtra("type", -1));

        OrderProxyActivity proxy = screens.open(OrderProxyActivity.class, intent);
        View row = firstRow(SupplierOrdersTest.page(proxy.getWindow().getDecorView(), R.id.vp_order_type, 0));
        assertEquals("等待买家付款", ((TextView) row.findViewById(R.id.text_status)).getText().toString());
        assertEquals(View.GONE, row.findViewById(R.id.view_update_freight).getVisibility());
        // shopType=3 matches the 3 passed to loggedIn, just as the supplier test sees shopType=2
        // after passing 2.
        assertTrue(server.body("/Jshop/myShopOrder/allStateOrder").contains("shopType=3"));
    }

    /**
     * Types the fee into the first EditText found in the dialog's window and taps "确定". The dialog
     * must already be showing, because getDialog() is null for a DialogFragment that has not been
     * shown.
     */
    private static void enterFreight(Fragment dialog, String fee) {
        View sheet = ((DialogFragment) dialog).getDialog().getWindow().getDecorView();
        com.nortatia.brillianceadshop.activity.order.OrderDetailsTestViews.find(sheet, EditText.class, null).setText(fee);
        click(com.nortatia.brillianceadshop.activity.order.OrderDetailsTestViews.find(sheet, TextView.class, "确定"));
    }

    /**
     * Waits until the page's list has at least one child view and returns the first one.
     */
    private static View firstRow(Fragment page) {
        RecyclerView rows = (RecyclerView) page.getView().findViewById(R.id.rv_list_order);
        waitFor(() -> rows.getChildCount() > 0, "the order rows");
        return rows.getChildAt(0);
    }
}
