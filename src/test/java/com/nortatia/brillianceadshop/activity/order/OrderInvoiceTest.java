/*
 * Drives the invoice list and the issue/update screen under Robolectric against a local TestServer
 * stubbed per path. Screens are opened through a shared OpenScreens and all closed in tearDown, so
 * none outlive a test. One test issues a paper invoice with a waybill from the to-issue tab. The
 * other issues an electronic invoice straight from an intent, then changes the waybill of an
 * issued paper invoice and hands the result back to the list. Each refresh is proven by looking
 * only at requests recorded after a saved size of server.paths().
 */
package com.nortatia.brillianceadshop.activity.order;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.nortatia.brillianceadshop.R;
import com.nortatia.brillianceadshop.bean.InvoiceOrderBean;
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
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Orders that need an invoice, and issuing or changing one. */
@RunWith(RobolectricTestRunner.class)
public class OrderInvoiceTest {

    /**
     * The JSON is left without its closing brace so each use can append extra fields before
     * closing it; invoiceStatus 0 lists the invoice as not yet issued.
     */
    private static final String PAPER = "{\"invoiceRecordId\":5,\"orderId\":77,\"amount\":20,\"jzType\":\"纸质发票\",\"fpType\":0,"
            + "\"invoiceStatus\":0,\"buyerName\":\"某某公司\",\"buyerTaxno\":\"9133\",\"phone\":13700000000,\"version\":0";

    private static final OpenScreens screens = new OpenScreens();
    private TestServer server;

    @Before
    public void setUp() throws Exception {
        server = new TestServer().start();
        // 21 reappears as drawerShopId in the list request.
        loggedIn(2, 8, 21);
    }

    @After
    public void tearDown() throws Exception {
        screens.closeAll();
        server.shutdown();
    }

    @Test
    public void anInvoiceToIssueIsIssuedOnPaperWithItsWaybillAndTheListRefreshes() {
        server.ok("/shopInvoice/queryInvoiceList", "[" + PAPER + "}]");
        server.ok("/logistics/orderLogistic", "{\"userName\":\"王五\",\"userPhone\":\"13900000000\",\"address\":\"北京路1号\"}");
        server.ok("/shopInvoice/issueInvoice", "\"ok\"");
        server.ok("/logistics/add", "\"ok\"");
        // This is the courier list the screen matches against; SF is the code it must send.
        server.ok("/Jshop/myShopOrder/selectLogisticsCompany", "{\"Shippers\":[{\"ShipperName\":\"顺丰速运\",\"ShipperCode\":\"SF\"}]}");
        OrderInvoiceActivity list = screens.open(OrderInvoiceActivity.class, null);
        View row = firstRow(list, 0);
        assertEquals("未开具", ((TextView) row.findViewById(R.id.text_status)).getText().toString());
        assertTrue(server.body("/shopInvoice/queryInvoiceList").contains("drawerShopId=21"));

        click(row.findViewById(R.id.btn_invoicing));
        Intent intent = nextStarted(list);
        assertEquals(OpenInvoiceActivity.class.getName(), intent.getComponent().getClassName());
        OpenInvoiceActivity screen = screens.open(OpenInvoiceActivity.class, intent);
        waitFor(() -> "王五".equals(text(screen, R.id.text_taker)), "the receiver");
        assertEquals("某某公司", text(screen, R.id.text_invoice_title));

        click(screen, R.id.view_paper);
        // A paper invoice needs a courier, so confirming before one is matched only shows a toast.
        click(screen, R.id.btn_confirm);
        awaitToast("请选择快递公司");
        type(screen, R.id.edit_logistics_number, "SF1234567890");
        // The courier is looked up only after typing settles. Two seconds are advanced, and the
        // wait lasts until the lookup has been requested and confirm is enabled.
        shadowOf(screen.getMainLooper()).idleFor(Duration.ofSeconds(2));
        waitFor(() -> server.find("/Jshop/myShopOrder/selectLogisticsCompany") != null
                && screen.findViewById(R.id.btn_confirm).isEnabled(), "the courier to be matched");

        // The saved size marks where new requests start, so the earlier list request cannot
        // satisfy the refresh check.
        int before = server.paths().size();
        click(screen, R.id.btn_confirm);
        server.await("/logistics/add");
        assertTrue(server.body("/shopInvoice/issueInvoice").contains("invoiceRecordId=5"));
        assertTrue(server.body("/shopInvoice/issueInvoice").contains("jzType=纸质发票"));
        String add = server.body("/logistics/add");
        // issueInvoice is sent as a form and logistics/add as JSON; type 2 and the matched code SF
        // go with the waybill.
        assertTrue(add, add.contains("\"invoiceRecordId\":5") && add.contains("\"type\":2")
                && add.contains("\"logisticsCompany\":\"SF\"") && add.contains("\"waybillNumber\":\"SF1234567890\""));
        awaitToast("发票开具成功");
        waitFor(screen::isFinishing, "the screen to close");
        waitFor(() -> server.paths().subList(before, server.paths().size()).contains("/shopInvoice/queryInvoiceList"),
                "the list to refresh");
    }

    @Test
    public void anElectronicInvoiceNeedsNoWaybillAndAChangedWaybillRefreshesTheIssuedList() {
        server.ok("/shopInvoice/issueInvoice", "\"ok\"");
        server.ok("/logistics/update", "\"ok\"");
        // PAPER plus the brace is a complete invoice, passed straight in as the data extra.
        InvoiceOrderBean invoice = new com.google.gson.Gson().fromJson(PAPER + "}", InvoiceOrderBean.class);
        OpenInvoiceActivity electronic = screens.open(OpenInvoiceActivity.class,
                new Intent().putExtra("data", invoice));
        // An electronic invoice skips the waybill, so no logistics/add request is made.
        click(electronic, R.id.view_electron);
        click(electronic, R.id.btn_confirm);
        server.await("/shopInvoice/issueInvoice");
        awaitToast("发票开具成功");
        assertTrue(server.body("/shopInvoice/issueInvoice").contains("jzType=电子发票"));
        assertNull(server.find("/logistics/add"));

        // Status 1 with logistics fields puts the row on the issued tab, index 1, as a paper
        // invoice.
        server.ok("/shopInvoice/queryInvoiceList", "[" + PAPER.replace("\"invoiceStatus\":0", "\"invoiceStatus\":1")
                + ",\"logisticsId\":9,\"logisticsCompany\":\"YTO\",\"wayBillNumber\":\"YT0000000001\"}]");
        server.ok("/logistics/orderLogistic", "{\"userName\":\"王五\"}");
        OrderInvoiceActivity list = screens.open(OrderInvoiceActivity.class, null);
        View row = firstRow(list, 1);
        assertEquals("纸质发票已开", ((TextView) row.findViewById(R.id.text_status)).getText().toString());
        click(row.findViewById(R.id.btn_update));
        Intent intent = nextStarted(list);
        assertEquals("update", intent.getStringExtra("tag"));
        OpenInvoiceActivity update = screens.open(OpenInvoiceActivity.class, intent);
        waitFor(() -> "YT0000000001".equals(text(update, R.id.edit_logistics_number)), "the shipment");
        // The stored company YTO is kept, so no courier lookup is made and only the waybill
        // changes in the update.
        shadowOf(update.getMainLooper()).idleFor(Duration.ofSeconds(2));
        type(update, R.id.edit_logistics_number, "YT0000000002");
        click(update, R.id.btn_confirm);
        server.await("/logistics/update");
        assertNull(server.find("/Jshop/myShopOrder/selectLogisticsCompany"));
        String body = server.body("/logistics/update");
        assertTrue(body, body.contains("\"logisticsId\":9") && body.contains("\"logisticsCompany\":\"YTO\"")
                && body.contains("\"waybillNumber\":\"YT0000000002\""));
        waitFor(update::isFinishing, "the screen to close");

        int before = server.paths().size();
        assertEquals(Activity.RESULT_OK, shadowOf(update).getResultCode());
        // The update screen's RESULT_OK is delivered to the list by hand; the list must reload and
        // stay open.
        shadowOf(list).receiveResult(intent, shadowOf(update).getResultCode(), shadowOf(update).getResultIntent());
        waitFor(() -> server.paths().subList(before, server.paths().size()).contains("/shopInvoice/queryInvoiceList"),
                "the issued list to refresh");
        assertFalse(list.isFinishing());
    }

    /** The first row of the tab at {@code position}, once the list has come. */
    private static View firstRow(OrderInvoiceActivity list, int position) {
        // Selecting the tab and idling lets the adapter create the page, and instantiateItem then
        // returns the fragment at that position. The short idle and the wait cover that page's
        // list request.
        ViewPager pager = (ViewPager) list.findViewById(R.id.vp_order_type);
        pager.setCurrentItem(position);
        idle();
        Fragment page = (Fragment) pager.getAdapter().instantiateItem(pager, position);
        shadowOf(list.getMainLooper()).idleFor(Duration.ofMillis(500));
        RecyclerView rows = (RecyclerView) page.getView().findViewById(R.id.rv_list_order);
        waitFor(() -> rows.getChildCount() > 0, "the invoice rows");
        return rows.getChildAt(0);
    }
}
