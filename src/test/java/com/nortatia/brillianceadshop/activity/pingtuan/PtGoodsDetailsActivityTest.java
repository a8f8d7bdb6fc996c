/*
 * Drives the group-buy product details screen under Robolectric, against a TestServer that is
 * started before each test and shut down after it. setUp logs in and answers the spec-list request
 * for product 5 before any screen is built, because the screen asks for its specs as it opens.
 * open builds the screen with the extras the product list passes, and only the shelf flag and the
 * type change between tests. The tests cover editing an off-shelf product, a refused and then
 * accepted take-down followed by deletion, and the read-only view reached from an activity.
 */
package com.nortatia.brillianceadshop.activity.pingtuan;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.kyleduo.switchbutton.SwitchButton;
import com.nortatia.brillianceadshop.R;
import com.nortatia.brillianceadshop.testing.TestServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static com.nortatia.brillianceadshop.activity.pingtuan.PtRows.inDialog;
import static com.nortatia.brillianceadshop.testing.Screens.awaitToast;
import static com.nortatia.brillianceadshop.testing.Screens.click;
import static com.nortatia.brillianceadshop.testing.Screens.loggedIn;
import static com.nortatia.brillianceadshop.testing.Screens.nextStarted;
import static com.nortatia.brillianceadshop.testing.Screens.text;
import static com.nortatia.brillianceadshop.testing.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** 商品详情 (拼团): a product and its specs; on/off shelf, delete, and edit while off shelf. */
@RunWith(RobolectricTestRunner.class)
public class PtGoodsDetailsActivityTest {

    /**
     * Spec request path. The trailing 5 matches the productId extra that open always passes.
     */
    private static final String SPEC = "/group/product/getAttributeList/5";

    private TestServer server;

    @Before
    public void setUp() throws Exception {
        server = new TestServer().start();
        loggedIn(2, 8, 21);
        // Stubbed for every test rather than in each one, since each screen built by open loads
        // its specs while it starts. The reply is CreateBulkActivityTest's template, and the first
        // test expects it to give exactly one spec row.
        server.ok(SPEC, String.format(CreateBulkActivityTest.SPEC, ""));
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    /** As the product list opens it. */
    private PtGoodsDetailsActivity open(String onShelf, String type) {
        // productId "5" ties the screen to SPEC and to the "[5]" take-down body. CategoryName "水果"
        // and kucun "40" come back as the "商品分类: 水果" and "库存 40" labels.
        Intent intent = new Intent().putExtra("productId", "5").putExtra("productName", "苹果")
                .putExtra("CategoryName", "水果").putExtra("productImg", "").putExtra("kucun", "40")
                .putExtra("checkStatus", "1").putExtra("flog", onShelf).putExtra("type", type);
        // setup() takes the activity through create, start and resume, so its first requests are
        // already sent when open returns.
        return Robolectric.buildActivity(PtGoodsDetailsActivity.class, intent).setup().get();
    }

    @Test
    public void anOffShelfProductShowsItsSpecsAndOpensForEditing() {
        // flog "0" opens the product as off shelf, and type "2" is the editable entry.
        PtGoodsDetailsActivity details = open("0", "2");
        assertEquals("商品分类: 水果", text(details, R.id.tv_pt_class));
        assertEquals("库存 40", text(details, R.id.tv_pt_goods_inventory));
        assertEquals(View.VISIBLE, details.findViewById(R.id.rrr).getVisibility());
        RecyclerView specs = (RecyclerView) details.findViewById(R.id.speci_recycler);
        // The spec list fills asynchronously, so its count is polled until it reaches one rather
        // than read once.
        waitFor(() -> specs.getAdapter().getItemCount() == 1, "the specs");

        click(details, R.id.btn_pt_goods_edit);
        Intent edit = nextStarted(details);
        assertEquals(PtAddGoodsActivity.class.getName(), edit.getComponent().getClassName());
        assertEquals("COMMODITY_INFO_TYPE_EDIT", edit.getStringExtra("type"));
        assertEquals("5", edit.getStringExtra("proid"));
        // flog arrived as the string "0" but is handed on as the int 0, and the details screen is
        // expected to finish once it starts the edit form.
        assertEquals(0, edit.getIntExtra("flog", -1));
        assertTrue(details.isFinishing());
    }

    @Test
    public void theShelfSwitchGoesBackWhenRefusedAndAnOffShelfProductIsDeleted() {
        // The first take-down is refused with code 500 and a message. The screen is expected to
        // toast that message and leave the switch on.
        server.reply("/group/product/batchDownShelf", "{\"code\":\"500\",\"msg\":\"商品在拼团中\"}");
        PtGoodsDetailsActivity details = open("1", "2");
        SwitchButton shelf = (SwitchButton) details.findViewById(R.id.switchbotton_pt_goods);
        assertTrue(shelf.isChecked());
        assertEquals(View.GONE, details.findViewById(R.id.lin_pt_delete_and_edite).getVisibility());

        click(shelf);
        awaitToast("商品在拼团中");
        assertTrue(shelf.isChecked());
        // The take-down body is a JSON array of product ids, here only 5.
        assertEquals("[5]", server.body("/group/product/batchDownShelf"));

        // Re-stubbed with a success so the second tap takes the product off shelf, which reveals
        // the delete and edit row.
        server.ok("/group/product/batchDownShelf", "null");
        click(shelf);
        waitFor(() -> details.findViewById(R.id.lin_pt_delete_and_edite).getVisibility() == View.VISIBLE, "edit and delete");

        server.ok("/group/product/batchDeleteProduct", "null");
        click(details, R.id.btn_pt_goods_delete);
        // Deleting goes through a confirm dialog, and its "确定" button is found by its text once
        // the dialog shows.
        click(inDialog("确定"));
        // await blocks until the request arrives, and the delete is expected as an HTTP DELETE.
        assertEquals("DELETE", server.await("/group/product/batchDeleteProduct").getMethod());
        waitFor(details::isFinishing, "the screen to close");
    }

    @Test
    public void fromAnActivityTheProductCannotBeEditedOrDeleted() {
        // type "1" (opened from an activity) hides both the delete-edit row and rrr, even though
        // flog "0" marks the product as off shelf.
        PtGoodsDetailsActivity details = open("0", "1");
        assertEquals(View.GONE, details.findViewById(R.id.lin_pt_delete_and_edite).getVisibility());
        assertEquals(View.GONE, details.findViewById(R.id.rrr).getVisibility());
    }
}
