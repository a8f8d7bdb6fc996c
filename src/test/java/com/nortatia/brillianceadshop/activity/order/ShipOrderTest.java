/*
 * Drives DeliverGoodsActivity with an AllStateOrderBean built from JSON and a gotoType. 2730 ships
 * through pushCommodity, 3003 changes a shipment through modifyLogistics, and an order with type 1
 * ships through /group/order/pushProduct. The courier comes either from the server's
 * selectLogisticsCompany match on a typed waybill or from SelectExpressActivity, whose result the
 * test feeds back with receiveResult. Confirm stays disabled until both a courier and a long
 * enough waybill are set, and each test checks the JSON body the server received.
 */
package com.nortatia.brillianceadshop.activity.order;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;

import com.google.gson.Gson;
import com.nortatia.brillianceadshop.R;
import com.nortatia.brillianceadshop.bean.AllStateOrderBean;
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
import static com.nortatia.brillianceadshop.testing.Screens.type;
import static com.nortatia.brillianceadshop.testing.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Shipping an order, changing its shipment, and picking the courier. */
@RunWith(RobolectricTestRunner.class)
public class ShipOrderTest {

    /**
     * Not a complete JSON object: each use appends either a closing brace or more fields and then
     * the brace.
     */
    private static final String ORDER = "{\"orderId\":77,\"orderState\":10,\"orderOwnerName\":\"王五\","
            + "\"orderOwnerPhone\":13900000000,\"selectedAdress\":\"北京路1号\"";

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
    public void aWaybillFindsItsCourierAndShipsTheOrder() {
        server.ok("/Jshop/myShopOrder/selectLogisticsCompany", "{\"Shippers\":[{\"ShipperName\":\"顺丰速运\",\"ShipperCode\":\"SF\"}]}");
        server.ok("/Jshop/myShopOrder/pushCommodity", "{}");
        // 2730 opens the screen to ship an order that has no courier yet.
        DeliverGoodsActivity screen = open(2730, ORDER + "}");
        assertEquals("收货人：王五", text(screen, R.id.text_contacts).replace(" ", ""));

        type(screen, R.id.edit_express_number, "SF1234567890");
        // Advances the clock two seconds, so a delayed courier lookup for the typed waybill can
        // run.
        shadowOf(screen.getMainLooper()).idleFor(Duration.ofSeconds(2));
        server.await("/Jshop/myShopOrder/selectLogisticsCompany");
        // Confirm enables only once the courier match has arrived.
        waitFor(() -> screen.findViewById(R.id.btn_confirm).isEnabled(), "the courier to be matched");
        assertEquals("顺丰速运", text(screen, R.id.text_express));

        click(screen, R.id.btn_confirm);
        server.await("/Jshop/myShopOrder/pushCommodity");
        String body = server.body("/Jshop/myShopOrder/pushCommodity");
        // In this body orderId and shopId are numbers, unlike the group-buy body below, where both
        // are strings.
        assertTrue(body, body.contains("\"orderId\":77") && body.contains("\"logisticsCompany\":\"SF\"")
                && body.contains("\"waybillNumber\":\"SF1234567890\"") && body.contains("\"shopId\":21"));
        waitFor(screen::isFinishing, "the screen to close");
    }

    @Test
    public void changingTheShipmentKeepsTheCourierAndSendsTheNewWaybill() {
        server.ok("/Jshop/myShopOrder/modifyLogistics", "{}");
        DeliverGoodsActivity screen = open(3003, ORDER + ",\"orderState\":11,"
                + "\"logistics\":{\"LogisticCode\":\"YT0000000001\",\"ShipperCode\":\"YTO\"}}");
        // When a shipment is changed, the waybill and courier are prefilled from the order's
        // logistics block, with YTO shown as 圆通速递.
        assertEquals("YT0000000001", text(screen, R.id.edit_express_number));
        assertEquals("圆通速递", text(screen, R.id.text_express));

        type(screen, R.id.edit_express_number, "YT0000000002");
        click(screen, R.id.btn_confirm);
        server.await("/Jshop/myShopOrder/modifyLogistics");
        String body = server.body("/Jshop/myShopOrder/modifyLogistics");
        // The courier code stays YTO; only the waybill changes.
        assertTrue(body, body.contains("\"logisticsCompany\":\"YTO\"") && body.contains("\"waybillNumber\":\"YT0000000002\""));
        awaitToast(screen.getString(R.string.Modifying_Logistics_Information_Success));
    }

    @Test
    public void aShortWaybillIsRefusedAndAHandPickedCourierIsSentByItsCode() {
        // A code 500 reply with a msg: the screen is expected to toast the msg and stay open.
        server.reply("/Jshop/myShopOrder/pushCommodity", "{\"code\":\"500\",\"msg\":\"订单已发货\"}");
        DeliverGoodsActivity screen = open(2730, ORDER + "}");
        // Eight characters keep confirm disabled, while ZT123456789 (eleven) enables it once a
        // courier is picked.
        type(screen, R.id.edit_express_number, "12345678");
        assertFalse(screen.findViewById(R.id.btn_confirm).isEnabled());

        click(screen, R.id.view_select_express);
        Intent pick = nextStarted(screen);
        assertEquals(SelectExpressActivity.class.getName(), pick.getComponent().getClassName());
        SelectExpressActivity picker = screens.open(SelectExpressActivity.class, pick);
        ListView couriers = (ListView) picker.findViewById(R.id.list_express);
        // The picker lists 18 couriers; the loop finds 中通快递 by name instead of using a fixed
        // index.
        assertEquals(18, couriers.getAdapter().getCount());
        int zto = 0;
        while (!"中通快递".equals(((com.nortatia.brillianceadshop.bean.ExpressBean) couriers.getAdapter().getItem(zto)).getCompany())) {
            zto++;
        }
        couriers.performItemClick(null, zto, zto);
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        assertTrue(picker.isFinishing());
        // The picker's result is not delivered to the delivery screen on its own, so the test
        // hands it over with the original request intent.
        shadowOf(screen).receiveResult(pick, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        // A courier alone does not enable confirm while the short waybill is still in the field.
        assertFalse(screen.findViewById(R.id.btn_confirm).isEnabled());

        type(screen, R.id.edit_express_number, "ZT123456789");
        assertTrue(screen.findViewById(R.id.btn_confirm).isEnabled());
        click(screen, R.id.btn_confirm);
        awaitToast("订单已发货");
        // The hand-picked 中通快递 is sent as its code, ZTO.
        assertTrue(server.body("/Jshop/myShopOrder/pushCommodity").contains("\"logisticsCompany\":\"ZTO\""));
        assertFalse(screen.isFinishing());
    }

    @Test
    public void aGroupBuyOrderIsShippedThroughTheGroupBuyService() {
        server.ok("/group/order/pushProduct", "{}");
        DeliverGoodsActivity screen = open(2730, ORDER + ",\"type\":1}");
        click(screen, R.id.view_select_express);
        Intent pick = nextStarted(screen);
        // The result carries only a courier name; the body below expects it to be sent as the code
        // SF.
        shadowOf(screen).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra("express", "顺丰速运"));
        type(screen, R.id.edit_express_number, "SF1234567890");
        click(screen, R.id.btn_confirm);

        server.await("/group/order/pushProduct");
        String body = server.body("/group/order/pushProduct");
        assertTrue(body, body.contains("\"orderId\":\"77\"") && body.contains("\"shopId\":\"21\"")
                && body.contains("\"logisticsCompany\":\"SF\"") && body.contains("\"waybillNumber\":\"SF1234567890\""));
        // The shop path must not have been hit, so only the group-buy path ran.
        assertEquals(null, server.find("/Jshop/myShopOrder/pushCommodity"));
        awaitToast(screen.getString(R.string.delivery_success));
    }

    private static DeliverGoodsActivity open(int gotoType, String orderJson) {
        Intent intent = new Intent().putExtra("gotoType", gotoType)
                .putExtra("data", new Gson().fromJson(orderJson, AllStateOrderBean.class));
        // Gives the intent an explicit component in the app's package, besides the class passed to
        // OpenScreens.
        intent.setClassName("com.nortatia.brillianceadshop", DeliverGoodsActivity.class.getName());
        DeliverGoodsActivity screen = screens.open(DeliverGoodsActivity.class, intent);
        idle();
        return screen;
    }
}
