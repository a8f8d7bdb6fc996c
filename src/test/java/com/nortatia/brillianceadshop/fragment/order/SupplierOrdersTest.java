/*
 * Tests the supplier's orders tab on MainActivity against a local TestServer. It checks that the
 * count reply fills each status tab's badge, and that the order row on the second status page
 * shows its status. It then checks where the row's deliver button, the row itself and the invoice
 * icon lead, by inspecting the intents they start. The static page helpers find the fragment
 * behind any ViewPager position and are used by every order test class in this package.
 */
package com.nortatia.brillianceadshop.fragment.order;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.nortatia.brillianceadshop.R;
import com.nortatia.brillianceadshop.activity.MainActivity;
import com.nortatia.brillianceadshop.activity.order.DeliverGoodsActivity;
import com.nortatia.brillianceadshop.activity.order.LogisticsInfoActivity;
import com.nortatia.brillianceadshop.activity.order.OrderDetailsActivity;
import com.nortatia.brillianceadshop.activity.order.OrderInvoiceActivity;
import com.nortatia.brillianceadshop.bean.AllStateOrderBean;
import com.nortatia.brillianceadshop.activity.order.OpenScreens;
import com.nortatia.brillianceadshop.testing.TestServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import com.nortatia.brillianceadshop.testing.Screens;

import static com.nortatia.brillianceadshop.testing.Screens.click;
import static com.nortatia.brillianceadshop.testing.Screens.idle;
import static com.nortatia.brillianceadshop.testing.Screens.loggedIn;
import static com.nortatia.brillianceadshop.testing.Screens.nextStarted;
import static com.nortatia.brillianceadshop.testing.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The supplier's orders tab: status pages with counts, and what an order row leads to. */
@RunWith(RobolectricTestRunner.class)
public class SupplierOrdersTest {

    /**
     * Order 77 in orderState 10, which is expected to show as "买家已付款" on the second status page;
     * shopRealGetMoney 12.5 equals 2 × 6.25.
     */
    static final String ORDER = "{\"orderId\":77,\"orderState\":10,\"userNickName\":\"小王\",\"shopRealGetMoney\":12.5,"
            + "\"orderOwnerName\":\"王五\",\"orderOwnerPhone\":13900000000,\"selectedAdress\":\"北京路1号\","
            + "\"myShopOrderProductVos\":[{\"commodityName\":\"茶叶\",\"commodityCount\":2,\"experiencePrice\":6.25}]}";

    private static final OpenScreens screens = new OpenScreens();
    private TestServer server;

    @Before
    public void setUp() throws Exception {
        server = new TestServer().start();
        // Logging in with 2 is followed by shopType=2 in the list query below.
        loggedIn(2, 8, 21);
    }

    @After
    public void tearDown() throws Exception {
        screens.closeAll();
        server.shutdown();
    }

    @Test
    public void theOrdersTabShowsCountsAndAnOrderLeadsToItsDetailsAndDelivery() {
        server.ok("/Jshop/myShopOrder/shopOrderNumber", "{\"waitPay\":3,\"waitDeliver\":2,\"waitReceive\":0}");
        server.ok("/Jshop/myShopOrder/allStateOrder", "[" + ORDER + "]");
        MainActivity main = screens.open(MainActivity.class, null);
        main.fun();
        OrderFragment orders = (OrderFragment) page(main, R.id.main_view_pager, 1);

        server.await("/Jshop/myShopOrder/shopOrderNumber");
        // The count request and the list request carry the same order types, 1,3,6,7,8,9.
        assertTrue(server.body("/Jshop/myShopOrder/shopOrderNumber").contains("orderTypes=1,3,6,7,8,9"));
        TabLayout tabs = (TabLayout) orders.getView().findViewById(R.id.tab);
        // Counts are read from each tab's custom view, so the test waits until tab 0 has one.
        waitFor(() -> tabs.getTabAt(0).getCustomView() != null, "the counted tabs");
        assertEquals("3", count(tabs, 0));
        assertEquals("2", count(tabs, 1));
        // waitPay 3 and waitDeliver 2 land on tabs 0 and 1, while waitReceive 0 hides the badge
        // instead of showing "0".
        assertEquals(View.GONE, tabs.getTabAt(2).getCustomView().findViewById(R.id.text_count).getVisibility());

        // Page 1 of the inner pager is the list where order 77 is expected.
        Fragment waitDeliver = page(orders.getView(), R.id.vp_order_type, 1);
        RecyclerView list = (RecyclerView) waitDeliver.getView().findViewById(R.id.rv_list_order);
        waitFor(() -> list.getChildCount() > 0, "the order rows");
        View row = list.getChildAt(0);
        assertEquals("买家已付款", ((TextView) row.findViewById(R.id.text_status)).getText().toString());
        String query = server.body("/Jshop/myShopOrder/allStateOrder");
        assertTrue(query, query.contains("shopType=2") && query.contains("orderType=1,3,6,7,8,9"));

        click(row.findViewById(R.id.btn_deliver_goods));
        Intent deliver = nextStarted(main);
        assertEquals(DeliverGoodsActivity.class.getName(), deliver.getComponent().getClassName());
        // 2730 is the gotoType expected from the deliver button, and the whole order bean travels
        // as the "data" extra.
        assertEquals(2730, deliver.getIntExtra("gotoType", 0));
        assertEquals(77, ((AllStateOrderBean) deliver.getSerializableExtra("data")).getOrderId());

        // Tapping the row itself, not its button, opens OrderDetailsActivity tagged "temp" with
        // the order's id and state.
        click(row);
        Intent details = nextStarted(main);
        assertEquals(OrderDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("temp", details.getStringExtra("tag"));
        assertEquals(77, details.getIntExtra("orderId", 0));
        assertEquals(10, details.getIntExtra("orderStatus", 0));

        Screens.click(orders.getView().findViewById(R.id.img_invoice_order));
        assertEquals(OrderInvoiceActivity.class.getName(), nextStarted(main).getComponent().getClassName());
    }

    /**
     * Reads the badge text from one tab's custom view; it throws if that tab has no custom view
     * yet.
     */
    private static String count(TabLayout tabs, int position) {
        return ((TextView) tabs.getTabAt(position).getCustomView().findViewById(R.id.text_count)).getText().toString();
    }

    /**
     * Searches from the activity's decor view, so the pager is found anywhere in the window.
     */
    static Fragment page(MainActivity main, int pagerId, int position) {
        return page(main.getWindow().getDecorView(), pagerId, position);
    }

    /**
     * idle() runs first, and then the pager's adapter is asked through instantiateItem for the
     * item at position. For a fragment adapter, that item is the page's fragment; any other item
     * fails the cast.
     */
    static Fragment page(View root, int pagerId, int position) {
        ViewPager pager = (ViewPager) root.findViewById(pagerId);
        idle();
        return (Fragment) pager.getAdapter().instantiateItem(pager, position);
    }
}
