/*
 * Tests the to-ship list from end to end. It loads paid orders (orderStatus "10") and shows the
 * paid count in the title. A row's ship button gives an intent that is then fed into a real
 * DeliverGoodsActivity. There a waybill number is typed, a courier is chosen through a faked
 * activity result, and confirming posts the shipment to pushProduct. After that, a plain tap on
 * the row still opens the order details.
 */
package com.nortatia.brillianceadshop.activity.pingtuan;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.nortatia.brillianceadshop.R;
import com.nortatia.brillianceadshop.activity.order.DeliverGoodsActivity;
import com.nortatia.brillianceadshop.testing.TestServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import static com.nortatia.brillianceadshop.testing.Screens.awaitToast;
import static com.nortatia.brillianceadshop.testing.Screens.click;
import static com.nortatia.brillianceadshop.testing.Screens.loggedIn;
import static com.nortatia.brillianceadshop.testing.Screens.nextStarted;
import static com.nortatia.brillianceadshop.testing.Screens.text;
import static com.nortatia.brillianceadshop.testing.Screens.type;
import static com.nortatia.brillianceadshop.testing.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.nortatia.brillianceadshop.testing.Lists.row;

/** 待发货: the shop's paid group-buy orders, their count in the title, and shipping one of them. */
@RunWith(RobolectricTestRunner.class)
public class PtSendGoodsActivityTest {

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
    public void aPaidOrderIsShippedWithItsCourierAndWaybill() {
        // Only paidCount is stubbed, and the title is expected to show it as "待发货(3)".
        server.ok("/group/order/selectOrderCount", "{\"paidCount\":3}");
        server.ok("/group/order/searchBuyerOrderList", "[" + PtOrderActivityTest.ORDER + "]");
        server.ok("/group/order/selectAddressByOrder/901", PtOrderActivityTest.ADDRESS);
        server.ok("/group/order/pushProduct", "null");
        ActivityController<PtSendGoodsActivity> controller = Robolectric.buildActivity(PtSendGoodsActivity.class).setup();
        PtSendGoodsActivity send = controller.get();

        waitFor(() -> "待发货(3)".equals(text(send, R.id.txt_title_white)), "the count in the title");
        String body = server.body("/group/order/searchBuyerOrderList");
        // Every value in this body is a JSON string, including pageNum "0" and orderStatus "10".
        assertTrue(body, body.contains("\"orderStatus\":\"10\"") && body.contains("\"sellerId\":\"21\"")
                && body.contains("\"pageNum\":\"0\""));
        RecyclerView list = (RecyclerView) send.findViewById(R.id.recycle_view);
        click(row(list, 0).findViewById(R.id.btn_pt_order_goto));
        Intent shipIntent = nextStarted(send);

        // The captured intent alone builds the shipping screen, so it must carry the buyer's phone
        // from ADDRESS, which text_number then shows.
        DeliverGoodsActivity deliver = Robolectric.buildActivity(DeliverGoodsActivity.class, shipIntent).setup().get();
        assertEquals("13800000001", text(deliver, R.id.text_number));
        type(deliver, R.id.edit_express_number, "1234567890123");
        click(deliver, R.id.view_select_express);
        // The courier picker is never run. Its for-result intent is answered with an "express"
        // extra, as if a courier had been chosen.
        ShadowActivity.IntentForResult pick = shadowOf(deliver).getNextStartedActivityForResult();
        shadowOf(deliver).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().putExtra("express", "顺丰速运"));
        click(deliver, R.id.btn_confirm);
        awaitToast("发货成功");
        // Both sides are parsed, so key order and spacing do not matter. The chosen name 顺丰速运 is
        // expected to go out as the code "SF", with orderId and shopId as strings.
        assertEquals(JSON.parseObject("{\"orderId\":\"901\",\"shopId\":\"21\",\"logisticsCompany\":\"SF\",\"waybillNumber\":\"1234567890123\"}"),
                JSON.parseObject(server.body("/group/order/pushProduct")));
        // A successful push toasts "发货成功" and closes the shipping screen.
        assertTrue(deliver.isFinishing());

        // The row is still listed and opens the details screen with type "10".
        click(row(list, 0));
        Intent detail = nextStarted(send);
        assertEquals(PtOrderDetailsActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("10", detail.getStringExtra("type"));
    }
}
