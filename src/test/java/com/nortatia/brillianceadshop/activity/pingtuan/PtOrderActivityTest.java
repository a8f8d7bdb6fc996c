/*
 * Tests the group-buy order screen: five tabs with per-status counts from one count request, and a
 * ViewPager of list fragments filled from the order search. ORDER and ADDRESS are shared JSON
 * fixtures that the details and send-goods tests reuse. Tapping a row opens the details screen
 * with the order bean. The row's "发货" button instead opens the shipping screen with a shipment
 * built from the order and the address reply for order 901.
 */
package com.nortatia.brillianceadshop.activity.pingtuan;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.nortatia.brillianceadshop.R;
import com.nortatia.brillianceadshop.activity.order.DeliverGoodsActivity;
import com.nortatia.brillianceadshop.bean.AllStateOrderBean;
import com.nortatia.brillianceadshop.bean.ptbean.PtOrderBean;
import com.nortatia.brillianceadshop.testing.TestServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static com.nortatia.brillianceadshop.testing.Screens.click;
import static com.nortatia.brillianceadshop.testing.Screens.loggedIn;
import static com.nortatia.brillianceadshop.testing.Screens.nextStarted;
import static com.nortatia.brillianceadshop.testing.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static com.nortatia.brillianceadshop.testing.Lists.row;

/** 拼团订单: the shop's group-buy orders in five tabs with their counts; a row opens, "发货" ships. */
@RunWith(RobolectricTestRunner.class)
public class PtOrderActivityTest {

    /**
     * orderStatus 10 is expected to read "买家已付款" and to travel on as the "type" extra "10".
     * skuAttributeValue is itself a JSON string, escaped twice, and its 颜色 value 红 becomes the
     * "规格: 红" label.
     */
    static final String ORDER = "{\"orderId\":\"901\",\"orderNumber\":\"PT901\",\"orderStatus\":10,\"roundStatus\":3,"
            + "\"groupActivityId\":\"77\",\"nickName\":\"小李\",\"logo\":\"\",\"productName\":\"苹果\",\"productPicture\":\"\","
            + "\"skuAttributeValue\":\"{\\\"颜色\\\":\\\"红\\\"}\",\"productCount\":2,\"groupPrice\":\"9.5\",\"realPayMoney\":\"19\","
            + "\"totalMoney\":\"21\",\"mailFee\":\"2\",\"createTime\":1700000000000,\"payTime\":1700000600000}";
    /**
     * Address for order 901. The two detail lines are expected joined as "杭州市西湖路1号", and the phone
     * is carried on as the long 13800000001.
     */
    static final String ADDRESS = "{\"name\":\"李四\",\"phone\":\"13800000001\",\"addressDetail1\":\"杭州市\",\"addressDetail2\":\"西湖路1号\"}";

    private TestServer server;

    @Before
    public void setUp() throws Exception {
        server = new TestServer().start();
        loggedIn(2, 8, 21);
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    @Test
    public void theTabsShowTheirCountsAndAnOrderOpensOrShipsFromTheList() {
        // Each count is distinct so a tab's badge can be matched to its field. Tab 1 shows
        // paidCount 1 and tab 3 receiveCount 5, so tab 2 lines up with deliverCount 0.
        server.ok("/group/order/selectOrderCount",
                "{\"waitPayCount\":2,\"paidCount\":1,\"deliverCount\":0,\"receiveCount\":5,\"refundedCount\":0}");
        server.ok("/group/order/searchBuyerOrderList", "[" + ORDER + "]");
        server.ok("/group/order/selectAddressByOrder/901", ADDRESS);
        PtOrderActivity orders = Robolectric.buildActivity(PtOrderActivity.class).setup().get();

        TabLayout tabs = (TabLayout) orders.findViewById(R.id.tab);
        // The custom tab views exist only once the counts arrive, so their appearance is what is
        // awaited.
        waitFor(() -> tabs.getTabAt(1).getCustomView() != null, "the counts");
        assertEquals("待发货", ((TextView) tabs.getTabAt(1).getCustomView().findViewById(R.id.text_title)).getText().toString());
        assertEquals("1", ((TextView) tabs.getTabAt(1).getCustomView().findViewById(R.id.text_count)).getText().toString());
        assertEquals("5", ((TextView) tabs.getTabAt(3).getCustomView().findViewById(R.id.text_count)).getText().toString());
        // A count of 0 is expected to hide the badge rather than show "0".
        assertEquals(View.GONE, tabs.getTabAt(2).getCustomView().findViewById(R.id.text_count).getVisibility());
        // The count request must carry sellerId "21", the same 21 given to loggedIn in setUp.
        assertTrue(server.body("/group/order/selectOrderCount").contains("\"sellerId\":\"21\""));

        ViewPager pager = (ViewPager) orders.findViewById(R.id.vp_order_type);
        // instantiateItem hands back the page-1 (paid) fragment without swiping to it. Its first
        // row is the ORDER fixture from the search reply.
        Fragment paid = (Fragment) pager.getAdapter().instantiateItem(pager, 1);
        RecyclerView list = (RecyclerView) paid.getView().findViewById(R.id.recycle_view);
        View order = row(list, 0);
        assertEquals("买家已付款", ((TextView) order.findViewById(R.id.tv_pt_orderstause)).getText().toString());
        assertEquals("规格: 红", ((TextView) order.findViewById(R.id.tv_pt_order_guige)).getText().toString());
        // The ship button is shown for this paid order.
        assertEquals(View.VISIBLE, order.findViewById(R.id.btn_pt_order_goto).getVisibility());

        click(order);
        Intent detail = nextStarted(orders);
        assertEquals(PtOrderDetailsActivity.class.getName(), detail.getComponent().getClassName());
        // The type extra is the order status as a string, and the whole PtOrderBean travels as a
        // Serializable.
        assertEquals("10", detail.getStringExtra("type"));
        assertEquals("901", ((PtOrderBean) detail.getSerializableExtra("data")).getOrderId());

        click(order.findViewById(R.id.btn_pt_order_goto));
        Intent deliver = nextStarted(orders);
        assertEquals(DeliverGoodsActivity.class.getName(), deliver.getComponent().getClassName());
        // The shipping screen is opened with gotoType 2730, the same value the details screen
        // passes.
        assertEquals(2730, deliver.getIntExtra("gotoType", 0));
        AllStateOrderBean shipment = (AllStateOrderBean) deliver.getSerializableExtra("data");
        // The shipment turns string fields into numbers: orderId "901" becomes 901 and the phone
        // becomes a long. The address is addressDetail1 followed by addressDetail2.
        assertEquals(2, shipment.getType());
        assertEquals(901, shipment.getOrderId());
        assertEquals(13800000001L, shipment.getOrderOwnerPhone());
        assertEquals("杭州市西湖路1号", shipment.getSelectedAdress());
    }
}
