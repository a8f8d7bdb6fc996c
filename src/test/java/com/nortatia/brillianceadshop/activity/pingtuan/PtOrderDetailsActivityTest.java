/*
 * Tests the order details screen, built from a PtOrderBean that Gson parses from the shared ORDER
 * fixture, plus a "type" extra. A paid order loads the buyer's address and the activity's
 * participants, and links to the participant list and the activity page. It also dials the buyer
 * after a confirm dialog and opens shipping. An unpaid copy of the same order hides the pay time,
 * the participants and shipping.
 */
package com.nortatia.brillianceadshop.activity.pingtuan;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.google.gson.Gson;
import com.nortatia.brillianceadshop.R;
import com.nortatia.brillianceadshop.activity.order.DeliverGoodsActivity;
import com.nortatia.brillianceadshop.bean.ptbean.PtOrderBean;
import com.nortatia.brillianceadshop.testing.TestServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static com.nortatia.brillianceadshop.activity.pingtuan.PtRows.inDialog;
import static com.nortatia.brillianceadshop.testing.Screens.click;
import static com.nortatia.brillianceadshop.testing.Screens.loggedIn;
import static com.nortatia.brillianceadshop.testing.Screens.nextStarted;
import static com.nortatia.brillianceadshop.testing.Screens.text;
import static com.nortatia.brillianceadshop.testing.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** 订单详情: one group-buy order with its buyer, goods, participants and amounts; call the buyer or ship. */
@RunWith(RobolectricTestRunner.class)
public class PtOrderDetailsActivityTest {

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

    private PtOrderDetailsActivity open(String order, String type) {
        // Gson turns the JSON fixture into the same kind of bean that the order list puts into its
        // intent.
        Intent intent = new Intent().putExtra("data", new Gson().fromJson(order, PtOrderBean.class)).putExtra("type", type);
        return Robolectric.buildActivity(PtOrderDetailsActivity.class, intent).setup().get();
    }

    @Test
    public void aPaidOrderShowsItsBuyerAndGroupAndIsShippedOrTheBuyerCalled() {
        server.ok("/group/order/selectAddressByOrder/901", PtOrderActivityTest.ADDRESS);
        // Five participants are returned. The screen is expected to show the third head image and
        // to sum up the rest as "+2".
        server.ok("/group/order/selectJoinUser", "[{\"logo\":\"\"},{\"logo\":\"\"},{\"logo\":\"\"},{\"logo\":\"\"},{\"logo\":\"\"}]");
        PtOrderDetailsActivity details = open(PtOrderActivityTest.ORDER, "10");

        assertEquals("买家已付款", text(details, R.id.text_order_status));
        // The address and participant replies arrive asynchronously, so each is awaited on its own
        // label.
        waitFor(() -> "收货人: 李四".equals(text(details, R.id.text_contacts)), "the buyer's address");
        assertEquals("收货地址: 杭州市西湖路1号", text(details, R.id.text_address));
        waitFor(() -> "+2".equals(text(details, R.id.tv_head_size)), "the participants");
        assertEquals(View.VISIBLE, details.findViewById(R.id.img_pt_head3).getVisibility());
        // The settlement shows realPayMoney 19, not totalMoney 21 or groupPrice 9.5.
        assertEquals("¥19", text(details, R.id.text_settlement));
        assertEquals(View.VISIBLE, details.findViewById(R.id.text_pay_time).getVisibility());
        assertEquals(View.VISIBLE, details.findViewById(R.id.view_deliver_goods).getVisibility());

        click(details, R.id.rlimg_head);
        // The head row opens the participant screen with groupActivityId "77" as its "id".
        assertEquals("77", nextStarted(details).getStringExtra("id"));
        ListView goods = (ListView) details.findViewById(R.id.list_commodity);
        // The goods list is a ListView, so the row is built through the adapter and the view
        // inside it is clicked.
        click(goods.getAdapter().getView(0, null, goods).findViewById(R.id.tv_ptaction_bh));
        Intent activity = nextStarted(details);
        assertEquals(PtActionDetailActivity.class.getName(), activity.getComponent().getClassName());
        assertEquals("77", activity.getStringExtra("id"));

        // Granted before the tap, because starting ACTION_CALL needs the CALL_PHONE permission.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        click(details, R.id.text_contacts_phone);
        click(inDialog("确定"));
        Intent call = nextStarted(details);
        assertEquals(Intent.ACTION_CALL, call.getAction());
        // The number dialled is the phone from the address reply.
        assertEquals("tel:13800000001", call.getDataString());

        click(details, R.id.btn_deliver_goods);
        Intent deliver = nextStarted(details);
        assertEquals(DeliverGoodsActivity.class.getName(), deliver.getComponent().getClassName());
        assertEquals(2730, deliver.getIntExtra("gotoType", 0));
    }

    @Test
    public void anUnpaidOrderHidesItsPayTimeParticipantsAndShipping() {
        // Only orderStatus changes, from 10 to 1, and the type is "1". This is expected to read
        // "等待买家付款" and to hide the paid-only parts.
        PtOrderDetailsActivity details = open(PtOrderActivityTest.ORDER.replace("\"orderStatus\":10", "\"orderStatus\":1"), "1");

        assertEquals("等待买家付款", text(details, R.id.text_order_status));
        assertEquals(View.GONE, details.findViewById(R.id.text_pay_time).getVisibility());
        assertEquals(View.GONE, details.findViewById(R.id.rlimg_head).getVisibility());
        assertEquals(View.GONE, details.findViewById(R.id.view_deliver_goods).getVisibility());
    }
}
