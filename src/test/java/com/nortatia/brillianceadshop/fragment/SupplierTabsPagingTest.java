/*
 * Opens SupplierProductMangerActivity and scrolls the on-sale tab's list. The list endpoint
 * replies with goods() pages: reaching the end of a first page of 10 rows requests page 2, and
 * reaching the end of a 3-row page sends no request. Request counts from server.paths(), taken
 * before each scroll, show whether a new request went out. tearDown destroys the activity, clears
 * the user model and stops the server.
 */
package com.nortatia.brillianceadshop.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.gson.Gson;
import com.nortatia.brillianceadshop.R;
import com.nortatia.brillianceadshop.activity.home.commoditymanage.SupplierProductMangerActivity;
import com.nortatia.brillianceadshop.base.MyApplication;
import com.nortatia.brillianceadshop.model.user.UserInfoModel;
import com.nortatia.brillianceadshop.testing.Screens;
import com.nortatia.brillianceadshop.testing.TestServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import okhttp3.mockwebserver.RecordedRequest;

import static com.nortatia.brillianceadshop.activity.home.commoditymanage.Ui.page;
import static com.nortatia.brillianceadshop.testing.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static com.nortatia.brillianceadshop.testing.Lists.row;

/** The paging of the on-sale tab (SupplierSellingProductFragment): a full page asks for the next one, a short page ends it. */
@RunWith(RobolectricTestRunner.class)
public class SupplierTabsPagingTest {

    private static final String LIST = "/commodityManage/selectDistributorGoodsByType";

    private TestServer server;
    private ActivityController<SupplierProductMangerActivity> controller;

    @Before
    public void setUp() throws Exception {
        server = new TestServer().start();
        Screens.loggedIn(2, 8, 21);
        // Installs a user model with a shop name and postage for the screen; tearDown clears it
        // again.
        MyApplication.userInfoModels = new Gson().fromJson("{\"shopName\":\"小店\",\"singleSalePostage\":5}", UserInfoModel.class);
    }

    @After
    public void tearDown() throws Exception {
        if (controller != null) {
            controller.destroy();
        }
        MyApplication.userInfoModels = null;
        server.shutdown();
    }

    /**
     * Builds one reply page: goods(11, 3) gives ids and names 11, 12 and 13, and onSaleCount stays
     * 13 on every page.
     */
    private static String goods(int from, int count) {
        StringBuilder rows = new StringBuilder();
        for (int i = 0; i < count; i++) {
            rows.append(i == 0 ? "" : ",").append("{\"shopCommodityBasicInformationId\":").append(from + i)
                    .append(",\"commodityName\":\"商品").append(from + i).append("\",\"stockCount\":5,\"skuStockCount\":5}");
        }
        return "{\"onSaleCount\":13,\"tygCommodityManageExtList\":[" + rows + "]}";
    }

    @Test
    public void aFullPageLoadsTheNextOneWhenTheEndIsReached_andAShortPageEndsThePaging() {
        server.ok(LIST, goods(1, 10));
        controller = Robolectric.buildActivity(SupplierProductMangerActivity.class).setup();
        SupplierProductMangerActivity manager = controller.get();
        RecyclerView list = (RecyclerView) page(manager, SupplierSellingProductFragment.class).getView()
                .findViewById(R.id.supplier_selling_rv);
        // The first page carries 10 rows, a full page.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() >= 10, "the first page");
        // Counts the requests so far, so a later count shows whether scrolling sent another.
        int first = server.paths().size();

        server.ok(LIST, goods(11, 3));
        // Scrolling to position 10 and laying out that row reaches the end of the first page.
        list.scrollToPosition(10);
        row(list, 10);
        waitFor(() -> list.getAdapter().getItemCount() >= 13, "the second page");
        // The newest list request is taken only if a request arrived after the first page.
        RecordedRequest more = server.paths().size() > first ? server.latest(LIST) : null;
        assertTrue(more != null);
        // clone() reads a copy, so the recorded body is not drained for later reads.
        String sent = more.getBody().clone().readUtf8();
        // The second request asks for page 2 of type 1, the on-sale tab.
        assertTrue(sent, sent.contains("pageNumber=2") && sent.contains("type=1"));
        list.scrollToPosition(12);
        // Position 12 is the third row of the second page, holding 商品13.
        View added = row(list, 12);
        assertEquals("商品13", ((android.widget.TextView) added.findViewById(R.id.item_supplier_tv_name)).getText().toString());

        int asked = server.paths().size();
        // The short second page ended paging, so reaching the last row and idling sends nothing
        // new.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        row(list, list.getAdapter().getItemCount() - 1);
        Screens.idle();
        assertEquals(asked, server.paths().size());
    }
}
