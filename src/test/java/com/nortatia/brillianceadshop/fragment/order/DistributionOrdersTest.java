/*
 * Follows the distribution-orders shortcut from MainActivity's orders page into OrderShareActivity
 * against a server whose shop has shopActive 0 and whose order list is empty. The test waits for
 * MyApplication.userInfoModels to be filled, then checks the list query and that the empty and
 * shop-extension views show. It taps the extension button twice. Between the taps it flips
 * shopActive on the shared userInfoModels, so the same button is expected to open
 * LimitedPromotionDiaLog first and ShareBottomDialog second.
 */
package com.nortatia.brillianceadshop.fragment.order;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import com.nortatia.brillianceadshop.R;
import com.nortatia.brillianceadshop.activity.MainActivity;
import com.nortatia.brillianceadshop.activity.order.OpenScreens;
import com.nortatia.brillianceadshop.activity.order.OrderShareActivity;
import com.nortatia.brillianceadshop.base.MyApplication;
import com.nortatia.brillianceadshop.testing.TestServer;
import com.nortatia.brillianceadshop.view.dialog.LimitedPromotionDiaLog;
import com.nortatia.brillianceadshop.view.dialog.ShareBottomDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static com.nortatia.brillianceadshop.activity.order.OrderDetailsTestViews.find;
import static com.nortatia.brillianceadshop.testing.Screens.click;
import static com.nortatia.brillianceadshop.testing.Screens.loggedIn;
import static com.nortatia.brillianceadshop.testing.Screens.nextStarted;
import static com.nortatia.brillianceadshop.testing.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** A distributor's distribution orders: with none yet, the page invites to promote the shop, or to activate it first. */
@RunWith(RobolectricTestRunner.class)
public class DistributionOrdersTest {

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
    public void noOrdersYetInviteAnInactiveShopToActivateAndAnActiveOneToShare() {
        server.ok("/Jshop/initPhysicalShop", "{\"shopId\":21,\"shopActive\":0,\"shopName\":\"小店\"}");
        server.ok("/Jshop/myShopOrder/allStateOrder", "[]");
        MainActivity main = screens.open(MainActivity.class, null);
        // The shop reply fills this static field; waiting here also keeps the later setShopActive
        // call from running on null.
        waitFor(() -> MyApplication.userInfoModels != null, "the shop's details");
        main.fun();
        Fragment orders = SupplierOrdersTest.page(main, R.id.main_view_pager, 1);
        click(find(orders.getView(), TextView.class, "分销订单  >"));
        Intent intent = nextStarted(main);
        // type 2 marks distribution orders; the store and purchase shortcuts in the other tests
        // give 1 and 0.
        assertEquals(2, intent.getIntExtra("type", -1));

        OrderShareActivity distribution = screens.open(OrderShareActivity.class, intent);
        View page = SupplierOrdersTest.page(distribution.getWindow().getDecorView(), R.id.vp_order_type, 0).getView();
        // The empty array from allStateOrder is what should make view_empty visible on page 0.
        waitFor(() -> page.findViewById(R.id.view_empty).getVisibility() == View.VISIBLE, "the empty list");
        String query = server.body("/Jshop/myShopOrder/allStateOrder");
        // The whole query is the failure message, and the three parameters are checked together.
        assertTrue(query, query.contains("orderType=1,2,3") && query.contains("shopType=1") && query.contains("getCommodityMethod=1"));
        // The extension block shows alongside the empty list, which is how the empty page invites
        // promoting the shop.
        assertEquals(View.VISIBLE, page.findViewById(R.id.view_shop_extension).getVisibility());

        click(page.findViewById(R.id.btn_shop_extension));
        // With shopActive 0 from the shop reply, the button opens the promotion dialog instead of
        // sharing.
        assertTrue(ShadowDialog.getLatestDialog() instanceof LimitedPromotionDiaLog);

        // The shared model is changed in place with no new request, so the button is expected to
        // read shopActive at the moment it is tapped.
        MyApplication.userInfoModels.setShopActive(1);
        click(page.findViewById(R.id.btn_shop_extension));
        Dialog share = ShadowDialog.getLatestDialog();
        // The dialog is included in the message, so a failure names whatever dialog did open.
        assertTrue(String.valueOf(share), share instanceof ShareBottomDialog && share.isShowing());
    }
}
