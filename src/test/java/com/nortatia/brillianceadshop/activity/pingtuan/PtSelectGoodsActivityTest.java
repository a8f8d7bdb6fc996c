/*
 * Tests the product picker of a group-buy activity. It lists the shop's products from a paged
 * search and keeps at most one row checked. OK returns the picked productId with result code 200.
 * The title bar's right text opens the add-product form instead.
 */
package com.nortatia.brillianceadshop.activity.pingtuan;

import android.support.v7.widget.RecyclerView;
import android.widget.CheckBox;

import com.nortatia.brillianceadshop.R;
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
import static com.nortatia.brillianceadshop.testing.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.nortatia.brillianceadshop.testing.Lists.row;

/** 选择商品: one group-buy product of the shop is picked and handed back to the activity form. */
@RunWith(RobolectricTestRunner.class)
public class PtSelectGoodsActivityTest {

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
    public void aTappedProductIsHandedBackAndATapAgainUnpicksIt() {
        // Two products; the second carries only an id and a name.
        server.ok("/group/product/searchSelectProduct", "[{\"productId\":\"5\",\"productName\":\"苹果\",\"singlePrice\":\"12\","
                + "\"experiencePrice\":\"10\",\"stockCount\":\"40\"},{\"productId\":\"6\",\"productName\":\"梨\"}]");
        PtSelectGoodsActivity select = Robolectric.buildActivity(PtSelectGoodsActivity.class).setup().get();
        RecyclerView list = (RecyclerView) select.findViewById(R.id.recycle_view);

        click(row(list, 0));
        assertTrue(((CheckBox) row(list, 0).findViewById(R.id.item_checkbox)).isChecked());
        // Tapping row 1 after row 0 moves the check, so row 0 is unchecked again.
        click(row(list, 1));
        assertFalse(((CheckBox) row(list, 0).findViewById(R.id.item_checkbox)).isChecked());
        // A second tap on the picked row unpicks it. The label goes back to "请选择" and OK stays
        // disabled until a row is picked again.
        click(row(list, 1));
        assertEquals("请选择", text(select, R.id.tvcont));
        assertFalse(select.findViewById(R.id.btn_ok).isEnabled());
        click(row(list, 1));
        assertEquals("你已经选择了一个商品", text(select, R.id.tvcont));
        String body = server.body("/group/product/searchSelectProduct");
        // The search body is JSON with shopId as a number and the first page numbered 0, unlike
        // the participant list, which starts at 1.
        assertTrue(body, body.contains("\"shopId\":21") && body.contains("\"pageNum\":0"));

        click(select, R.id.btn_ok);
        // The result code is 200 rather than RESULT_OK, and the picked row's productId "6" rides
        // in the result intent.
        assertEquals(200, shadowOf(select).getResultCode());
        assertEquals("6", shadowOf(select).getResultIntent().getStringExtra("productId"));
        assertTrue(select.isFinishing());
    }

    @Test
    public void newProductsAreAddedFromTheTitleBar() {
        PtSelectGoodsActivity select = Robolectric.buildActivity(PtSelectGoodsActivity.class).setup().get();
        click(select, R.id.txt_right_white);
        android.content.Intent add = nextStarted(select);
        assertEquals(PtAddGoodsActivity.class.getName(), add.getComponent().getClassName());
        // The add form is opened in add mode, whereas the details screen opens the same form in
        // edit mode.
        assertEquals("COMMODITY_INFO_TYPE_ADD", add.getStringExtra("type"));
    }
}
