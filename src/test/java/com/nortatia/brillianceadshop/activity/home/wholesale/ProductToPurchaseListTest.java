/*
 * Follows a product from its detail page into the SKU chooser and on to the purchase list, against
 * a local TestServer. setUp serves the product detail and the SKU box from DETAIL and BOX. chooser
 * opens the detail page for goods 101, checks its price range, taps the join-order control and
 * opens the chooser that was started. The tests then drive the chooser through each row's increase
 * button and the amount field. The last test patches DETAIL to add gift fields and checks the
 * call-the-shop path.
 */
package com.nortatia.brillianceadshop.activity.home.wholesale;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.nortatia.brillianceadshop.R;
import com.nortatia.brillianceadshop.activity.proxyarea.Dialogs;
import com.nortatia.brillianceadshop.activity.proxyarea.Opened;
import com.nortatia.brillianceadshop.testing.Screens;
import com.nortatia.brillianceadshop.testing.TestServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import com.nortatia.brillianceadshop.testing.ShownDialogs;
import com.nortatia.brillianceadshop.testing.Lists;

import static com.nortatia.brillianceadshop.testing.Screens.awaitToast;
import static com.nortatia.brillianceadshop.testing.Screens.click;
import static com.nortatia.brillianceadshop.testing.Screens.nextStarted;
import static com.nortatia.brillianceadshop.testing.Screens.text;
import static com.nortatia.brillianceadshop.testing.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A product page (商品详情): calling its shop, and choosing per-SKU counts (选择规格) into the purchase list. */
@RunWith(RobolectricTestRunner.class)
public class ProductToPurchaseListTest {

    /**
     * The 40 and 48 wholesale bounds give the "¥40-¥48" price range. retailMinVount 10 and
     * retailRate 5 are the batch figures behind the chooser's counts.
     */
    private static final String DETAIL = "{\"goodsId\":101,\"commodityName\":\"可乐整箱\",\"minWholesalePrice\":40,"
            + "\"maxWholesalePrice\":48,\"minCommodityPrice\":60,\"maxCommodityPrice\":60,\"retailMinVount\":10,"
            + "\"retailRate\":5,\"commoditySaleCount\":12,\"shopName\":\"饮品批发\",\"shopPhone\":13900000009,"
            + "\"stockCount\":100,\"shopGoodsNum\":8}";
    /**
     * Holds two SKUs: 7001 at 40 and 7002 at 48. Only 7001 is ever increased, so 7002 must stay
     * out of the add request.
     */
    private static final String BOX = "{\"retailMinVount\":10,\"retailRate\":5,\"retailUnit\":0,\"tradeCarSKUVos\":["
            + "{\"shopCommoditySKUId\":7001,\"shopCommoditySKUName\":\"330ml×24\",\"wholesalePrice\":40,\"stockCount\":100},"
            + "{\"shopCommoditySKUId\":7002,\"shopCommoditySKUName\":\"500ml×24\",\"wholesalePrice\":48,\"stockCount\":100}]}";

    private TestServer server;
    private final Opened opened = new Opened();

    @Before
    public void setUp() throws Exception {
        server = new TestServer().start();
        Screens.loggedIn(1, 8, 21);
        server.ok("/goodsSearch/selectSupplyGoodsDetail", DETAIL).ok("/Jcar/initSupplyBox", BOX);
    }

    @After
    public void tearDown() throws Exception {
        opened.destroyAll();
        server.shutdown();
    }

    private SelectCommodityActivity chooser() {
        CommodityDetailsActivity product = opened.start(CommodityDetailsActivity.class,
                new Intent().putExtra("goodsId", 101));
        // The detail loads from the server, so the name is awaited before anything is read from
        // the page.
        waitFor(() -> "可乐整箱".equals(text(product, R.id.text_shop_name)), "the product");
        assertEquals("¥40-¥48", text(product, R.id.text_wholesale_price));
        assertTrue(server.body("/goodsSearch/selectSupplyGoodsDetail").contains("goodsId=101"));
        click(product, R.id.text_join_order);
        Intent next = nextStarted(product);
        assertEquals(SelectCommodityActivity.class.getName(), next.getComponent().getClassName());
        SelectCommodityActivity chooser = opened.start(SelectCommodityActivity.class, next);
        // Reaching row 1 means both SKU rows from BOX are bound before a test touches the list.
        Lists.row((RecyclerView) chooser.findViewById(R.id.recycler_view), 1);
        return chooser;
    }

    private static View increase(SelectCommodityActivity chooser, int row) {
        return Lists.row((RecyclerView) chooser.findViewById(R.id.recycler_view), row).findViewById(R.id.btnIncrease);
    }

    @Test
    public void chosenCountsGoIntoThePurchaseList() {
        server.ok("/Jcar/addSupplyCar", "\"ok\"");
        SelectCommodityActivity chooser = chooser();
        assertTrue(server.body("/Jcar/initSupplyBox").contains("101"));
        // Two taps on the first SKU must give a count of 15, the minimum batch of 10 plus one step
        // of 5 from BOX. At 40 each that makes a total of 15 × 40 = ¥600.
        click(increase(chooser, 0));
        click(increase(chooser, 0));
        // The label is stripped down to "共" and digits, so only the count is compared.
        assertEquals("共15", text(chooser, R.id.text_all_count).replaceAll("[^共0-9]", ""));
        assertEquals("¥600", text(chooser, R.id.text_price));
        click(chooser, R.id.btn_confirm);
        // Confirming asks first in a dialog. The add request and the purchase list follow only
        // after it is accepted.
        ShownDialogs.clickText("确定");

        Intent cart = nextStarted(chooser);
        assertEquals(PurchaseListActivity.class.getName(), cart.getComponent().getClassName());
        assertTrue(chooser.isFinishing());
        String body = server.body("/Jcar/addSupplyCar");
        // SKU 7001 with count 15 is sent, and the untouched 7002 is not.
        assertTrue(body, body.contains("7001") && body.contains("15") && !body.contains("7002"));
    }

    @Test
    public void aCountUnderTheMinimumBatchCannotBeAdded() {
        SelectCommodityActivity chooser = chooser();
        // With every count still at zero, confirming shows only the choose-a-quantity toast.
        click(chooser, R.id.btn_confirm);
        awaitToast("请先选择进货数量");

        TextView amount = (TextView) Lists.row((RecyclerView) chooser.findViewById(R.id.recycler_view), 1)
                .findViewById(R.id.etAmount);
        // 3 is under the minimum batch of 10. Once the view settles the confirm button is
        // disabled, and no add request is ever made.
        amount.setText("3");
        Screens.idle();
        assertFalse(chooser.findViewById(R.id.btn_confirm).isEnabled());
        assertNull(server.find("/Jcar/addSupplyCar"));
    }

    @Test
    public void theProductPageShowsItsGiftCountAndCallsTheShopOnceConfirmed() {
        // The call permission is granted up front, so the test can expect an ACTION_CALL intent
        // after the dialog.
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CALL_PHONE);
        // DETAIL has a single "{", so the replace puts activity type 3 and a gift count of 2 at
        // the start of its one object.
        server.ok("/goodsSearch/selectSupplyGoodsDetail", DETAIL.replace("{", "{\"activityType\":\"3\",\"giveScore\":5,\"giveCount\":2,"));
        CommodityDetailsActivity product = opened.start(CommodityDetailsActivity.class, new Intent().putExtra("goodsId", 101));
        waitFor(() -> "可乐整箱".equals(text(product, R.id.text_shop_name)), "the product");
        assertTrue(product.findViewById(R.id.view_gift_count).isShown());
        assertEquals("2", text(product, R.id.text_count));
        click(product, R.id.text_contact);
        // The call comes only after the confirmation dialog, and the number is the shop phone from
        // DETAIL.
        ShownDialogs.clickText("确定");

        Intent call = nextStarted(product);
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:13900000009", call.getDataString());
    }
}
