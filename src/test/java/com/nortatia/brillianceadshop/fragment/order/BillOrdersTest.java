/*
 * Tests the store's bill orders under Robolectric against a local TestServer. Each test registers
 * JSON replies for the list and detail paths, opens screens through the shared OpenScreens, waits
 * for the UI, and checks both what is shown and which request bodies reached the server. The first
 * test fills a page of ten orders and scrolls past it to check that page two is requested. The
 * second starts from a status shortcut on MainActivity's orders page and follows each started
 * intent through OrderEntityActivity to OrderDetailsEntityActivity. setUp starts the server and
 * logs in before any screen opens.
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
import com.nortatia.brillianceadshop.activity.order.OpenScreens;
import com.nortatia.brillianceadshop.activity.order.OrderDetailsEntityActivity;
import com.nortatia.brillianceadshop.activity.order.OrderEntityActivity;
import com.nortatia.brillianceadshop.testing.TestServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.nortatia.brillianceadshop.activity.order.OrderDetailsTestViews.find;
import static com.nortatia.brillianceadshop.testing.Lists.row;
import static com.nortatia.brillianceadshop.testing.Screens.click;
import static com.nortatia.brillianceadshop.testing.Screens.loggedIn;
import static com.nortatia.brillianceadshop.testing.Screens.nextStarted;
import static com.nortatia.brillianceadshop.testing.Screens.text;
import static com.nortatia.brillianceadshop.testing.Screens.waitFor;
import static com.nortatia.brillianceadshop.testing.ShownDialogs.inShown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** A store's 买单 orders: a status picked on the orders page, the list, and one order's payment details. */
@RunWith(RobolectricTestRunner.class)
public class BillOrdersTest {

    /**
     * Static, so one OpenScreens serves every test in the class; the closeAll in tearDown is what
     * keeps screens opened by one test out of the next.
     */
    private static final OpenScreens screens = new OpenScreens();
    private TestServer server;

    @Before
    public void setUp() throws Exception {
        server = new TestServer().start();
        // The third argument, 21, comes back as shopId=21 in the list request checked in the
        // second test.
        loggedIn(0, 8, 21);
    }

    @After
    public void tearDown() throws Exception {
        screens.closeAll();
        server.shutdown();
    }

    @Test
    public void scrollingPastAFullFirstPageOfOrdersAsksForPageTwo() {
        String path = "/Jshop/myEntityShopOrder/buyOrderIsPayList";
        // Builds ten orders with orderId 90 to 99, all in orderState 1; the comma is left out only
        // when i == 0, so the array stays valid JSON.
        StringBuilder orders = new StringBuilder("[");
        for (int i = 0; i < 10; i++) {
            orders.append(i == 0 ? "" : ",").append("{\"orderId\":").append(90 + i).append(",\"orderNumber\":2026120109")
                    .append(i).append(",\"orderState\":1,\"commodityFigure\":100}");
        }
        // Ten orders make a full first page, matching the pageSize=10 expected in the next-page
        // request.
        server.ok(path, orders.append("]").toString());
        OrderEntityActivity bills = screens.open(OrderEntityActivity.class, new Intent());
        Fragment first = SupplierOrdersTest.page(bills.getWindow().getDecorView(), R.id.vp_order_type, 0);
        RecyclerView rows = (RecyclerView) first.getView().findViewById(R.id.rv_list_order);
        // More than ten items means the adapter holds the ten orders plus at least one extra item.
        // The second condition waits until no shown dialog has a tv_loading_msg view, so the first
        // load is over before scrolling.
        waitFor(() -> rows.getAdapter().getItemCount() > 10 && inShown(root -> root.findViewById(R.id.tv_loading_msg)) == null,
                "the first page of orders");

        // Position 10 is just past the last order, which is what should trigger the request for
        // page two.
        row(rows, 10);
        String[] more = new String[1];
        // The one-element array lets the lambda hand the matched body out. It takes the first body
        // for this path that ends with orderState=1 and lacks pageNumber=1&, which excludes the
        // first page's request.
        waitFor(() -> (more[0] = server.bodies(path).stream().filter(body -> body.endsWith("orderState=1")
                && !body.contains("pageNumber=1&")).findFirst().orElse(null)) != null, "the next page of orders");
        // The body is passed as the message, so a wrong page or size shows the actual request.
        assertTrue(more[0], more[0].contains("pageNumber=2&pageSize=10"));
    }

    @Test
    public void aPickedStatusOpensItsTabAndAnOrderShowsHowItWasPaid() {
        // orderState 12 is the value this test expects to be listed under the "已完成" tab and
        // labelled "交易成功".
        server.ok("/Jshop/myEntityShopOrder/buyOrderIsPayList", "[{\"orderId\":91,\"orderNumber\":20261201091,\"orderState\":12,"
                + "\"commodityFigure\":100}]");
        server.ok("/Jshop/myEntityShopOrder/buyOrderIsPayDetail", "{\"orderNumber\":20261201091,\"payMethod\":1,\"realPayMoney\":90,"
                + "\"offsetFigure\":10,\"offsetMode\":3,\"sponsorGetWelfare\":4,\"sponsorGetWelfareFigure\":5,"
                + "\"fullGetConsumerTicket\":2,\"commodityFigure\":100}");
        MainActivity main = screens.open(MainActivity.class, null);
        main.fun();
        Fragment orders = SupplierOrdersTest.page(main, R.id.main_view_pager, 1);
        // The click must start OrderEntityActivity, and that intent is then used unchanged to open
        // the screen, so whatever extras it carries reach the activity.
        click(find(orders.getView(), TextView.class, "已完成"));
        Intent intent = nextStarted(main);
        assertEquals(OrderEntityActivity.class.getName(), intent.getComponent().getClassName());

        OrderEntityActivity bills = screens.open(OrderEntityActivity.class, intent);
        ViewPager pager = (ViewPager) bills.findViewById(R.id.vp_order_type);
        TabLayout tabs = (TabLayout) bills.findViewById(R.id.tab);
        // The pager's current item must be the tab titled like the picked status, which need not
        // be the first page.
        assertEquals("已完成", tabs.getTabAt(pager.getCurrentItem()).getText().toString());
        Fragment done = SupplierOrdersTest.page(bills.getWindow().getDecorView(), R.id.vp_order_type, pager.getCurrentItem());
        RecyclerView rows = (RecyclerView) done.getView().findViewById(R.id.rv_list_order);
        waitFor(() -> rows.getChildCount() > 0, "the order rows");
        View row = rows.getChildAt(0);
        assertEquals("交易成功", ((TextView) row.findViewById(R.id.text_status)).getText().toString());
        // The shop id given to loggedIn is expected as shopId in the list request.
        assertTrue(server.body("/Jshop/myEntityShopOrder/buyOrderIsPayList").contains("shopId=21"));

        click(row);
        Intent detailsIntent = nextStarted(bills);
        // Both extras come from the tapped row's order: orderId 91 and orderState 12.
        assertEquals(91, detailsIntent.getIntExtra("orderId", 0));
        assertEquals(12, detailsIntent.getIntExtra("orderStatus", 0));
        OrderDetailsEntityActivity details = screens.open(OrderDetailsEntityActivity.class, detailsIntent);
        // The status text is polled, so the later checks run only after the detail reply is shown.
        waitFor(() -> "交易成功".equals(text(details, R.id.text_order_status)), "the order");
        assertTrue(server.body("/Jshop/myEntityShopOrder/buyOrderIsPayDetail").contains("orderId=91"));
        // The ¥90 and ¥10 are realPayMoney and offsetFigure from the detail reply, and payMethod
        // there is 1.
        assertEquals("付款方式：支付宝¥90，代金券抵扣¥10", text(details, R.id.text_payment_method));
        // The total is the reply's commodityFigure of 100.
        assertEquals("¥100", text(details, R.id.text_total_price));
        assertEquals("赠代金券", text(details, R.id.text_give));
        // No single reply field is 7; it equals sponsorGetWelfareFigure 5 plus
        // fullGetConsumerTicket 2.
        assertEquals("¥7", text(details, R.id.text_present));
    }
}
