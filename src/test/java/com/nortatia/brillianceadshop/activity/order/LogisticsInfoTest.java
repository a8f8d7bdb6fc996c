/*
 * Drives LogisticsInfoActivity against a local TestServer. Each test registers the tracking reply,
 * then opens the screen with a type and a serialized order or invoice under the "data" extra. It
 * then checks the status, company and timeline the screen builds from that reply. The timeline's
 * steps are read by reflection on the NodeProgressView's adapter field. Screens go through the
 * shared OpenScreens and are closed in tearDown before the server stops.
 */
package com.nortatia.brillianceadshop.activity.order;

import android.content.Intent;
import android.view.View;

import com.google.gson.Gson;
import com.nortatia.brillianceadshop.R;
import com.nortatia.brillianceadshop.bean.AllStateOrderBean;
import com.nortatia.brillianceadshop.bean.InvoiceOrderBean;
import com.nortatia.brillianceadshop.testing.TestServer;
import com.nortatia.brillianceadshop.view.nodeprogress.LogisticsData;
import com.nortatia.brillianceadshop.view.nodeprogress.NodeProgressAdapter;
import com.nortatia.brillianceadshop.view.nodeprogress.NodeProgressView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;

import static com.nortatia.brillianceadshop.testing.Screens.awaitToast;
import static com.nortatia.brillianceadshop.testing.Screens.idle;
import static com.nortatia.brillianceadshop.testing.Screens.loggedIn;
import static com.nortatia.brillianceadshop.testing.Screens.text;
import static com.nortatia.brillianceadshop.testing.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The tracking timeline of a goods or an invoice shipment. */
@RunWith(RobolectricTestRunner.class)
public class LogisticsInfoTest {

    /**
     * Static and shared by every test of the class; closeAll in tearDown empties it, so no screen
     * outlives its test.
     */
    private static final OpenScreens screens = new OpenScreens();
    private TestServer server;

    @Before
    public void setUp() throws Exception {
        server = new TestServer().start();
        loggedIn(2, 8, 21);
    }

    @After
    public void tearDown() throws Exception {
        // Closing the screens first takes them off the app's event bus, as OpenScreens describes,
        // before the next test opens its own.
        screens.closeAll();
        server.shutdown();
    }

    @Test
    public void anOrdersShipmentShowsItsStateAndTheNewestStepFirst() {
        // State 3 with two traces, 已揽收 first and 已签收 second; the screen is expected to map state 3
        // to the Already_signed string and to list the traces reversed, newest first.
        server.ok("/Jshop/myShopOrder/selectLogisticsTrack", "{\"Success\":true,\"State\":3,\"Traces\":["
                + "{\"AcceptTime\":\"2026-12-01 08:00:00\",\"AcceptStation\":\"已揽收\"},"
                + "{\"AcceptTime\":\"2026-12-02 09:30:00\",\"AcceptStation\":\"已签收\"}]}");
        // The two empty product entries make the goods count 2, checked through text_count.
        // ShipperCode SF is expected to come out as 顺丰速运 in text_logistics_company.
        AllStateOrderBean order = new Gson().fromJson("{\"orderId\":77,\"myShopOrderProductVos\":[{},{}],"
                + "\"logistics\":{\"LogisticCode\":\"SF1234567890\",\"ShipperCode\":\"SF\"}}", AllStateOrderBean.class);
        // Type 2 opens the screen for a goods order; the invoice test below uses type 4.
        LogisticsInfoActivity screen = open(2, order);

        NodeProgressView timeline = (NodeProgressView) screen.findViewById(R.id.node_progress_view);
        // The adapter exists only once the track reply has been applied, so a null result means
        // the screen is still waiting.
        waitFor(() -> timelineData(timeline) != null, "the timeline");
        String body = server.body("/Jshop/myShopOrder/selectLogisticsTrack");
        // The request body must carry both the waybill code and the shipper code from the order's
        // logistics block.
        assertTrue(body, body.contains("SF1234567890") && body.contains("SF"));
        assertEquals(screen.getString(R.string.Already_signed), text(screen, R.id.text_logistics_status));
        assertTrue(text(screen, R.id.text_logistics_company).endsWith("顺丰速运"));
        assertTrue(text(screen, R.id.text_count).startsWith("2"));
        List<LogisticsData> steps = timelineData(timeline);
        assertEquals("已签收", steps.get(0).getContent());
        assertEquals("已揽收", steps.get(1).getContent());
    }

    @Test
    public void anInvoiceShipmentHidesTheGoodsAndAMissingWaybillAsksNothing() {
        // Success false with a Reason: the screen is expected to show that reason as a toast
        // instead of a timeline.
        server.ok("/Jshop/myShopOrder/selectLogisticsTrack", "{\"Success\":false,\"Reason\":\"暂无轨迹信息\"}");
        InvoiceOrderBean invoice = new Gson().fromJson("{\"logisticsCompany\":\"YTO\",\"wayBillNumber\":\"YT0000000001\"}",
                InvoiceOrderBean.class);
        LogisticsInfoActivity screen = open(4, invoice);
        // With type 4 the commodity logo is hidden, since an invoice shipment shows no goods.
        assertEquals(View.GONE, screen.findViewById(R.id.view_commodity_logo).getVisibility());
        awaitToast("暂无轨迹信息");

        // With an empty AllStateOrderBean there is neither a waybill nor a shipper, and the screen
        // is expected to toast 物流单号或物流公司为空 whatever this reply says.
        server.reply("/Jshop/myShopOrder/selectLogisticsTrack", TestServer.NO_DATA);
        open(2, new AllStateOrderBean());
        awaitToast("物流单号或物流公司为空");
    }

    @SuppressWarnings("unchecked")
    private static List<LogisticsData> timelineData(NodeProgressView timeline) {
        // Reads the field by its name at run time, so renaming the adapter field in
        // NodeProgressView breaks this helper only when the test runs.
        NodeProgressAdapter adapter = ReflectionHelpers.getField(timeline, "adapter");
        // Null while no adapter is set, which waitFor above treats as not yet ready.
        return adapter == null ? null : adapter.getData();
    }

    /**
     * Puts the type and the Serializable order or invoice in the intent and opens the screen
     * through OpenScreens, so it is closed after the test. It then runs idle, so work posted
     * during setup has run before any assertion.
     */
    private static LogisticsInfoActivity open(int type, java.io.Serializable data) {
        Intent intent = new Intent().putExtra("type", type).putExtra("data", data);
        LogisticsInfoActivity screen = screens.open(LogisticsInfoActivity.class, intent);
        idle();
        return screen;
    }
}
