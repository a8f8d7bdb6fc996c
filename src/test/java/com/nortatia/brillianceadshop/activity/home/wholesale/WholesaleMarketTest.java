/*
 * Exercises the wholesale market screen against a local TestServer that serves one category, one
 * full-gift tier and one goods row. Each test opens WholesaleActivity, waits for the first row,
 * then taps sort, filter or row controls. It reads the request bodies sent to PATH_GOODS in order,
 * so the nth awaited body belongs to the nth list load. The goods reply can be swapped mid-test,
 * as the category test does to get an empty list.
 */
package com.nortatia.brillianceadshop.activity.home.wholesale;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.GridView;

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
import com.nortatia.brillianceadshop.testing.Lists;

import static com.nortatia.brillianceadshop.testing.Screens.click;
import static com.nortatia.brillianceadshop.testing.Screens.nextStarted;
import static com.nortatia.brillianceadshop.testing.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The wholesale market (批发市场): the goods list, its sorts and category filter, and opening a product. */
@RunWith(RobolectricTestRunner.class)
public class WholesaleMarketTest {

    private static final String PATH_GOODS = "/goodsSearch/selectSupplyGoods";
    /**
     * The row's activityType "1" is what the full-gift tag shows for. Its
     * shopCommodityBasicInformationId 101 becomes the goodsId passed to the product page.
     */
    private static final String GOODS = "[{\"shopCommodityBasicInformationId\":101,\"commodityName\":\"可乐整箱\","
            + "\"wholesalePrice\":48,\"singleCommodityPrice\":60,\"commonditySaleCount\":12,\"stockCount\":30,"
            + "\"skuStockCount\":30,\"shopName\":\"饮品批发\",\"activityType\":\"1\"}]";

    private TestServer server;
    private final Opened opened = new Opened();

    @Before
    public void setUp() throws Exception {
        server = new TestServer().start();
        Screens.loggedIn(1, 8, 21);
        // Serves one category with id 5 and one tier with a 1000 minimum. The category grid and
        // the full-gift bar are filled from these.
        server.ok("/goodsSearch/selectCategories", "[{\"commodityCategoriesId\":5,\"commodityCategoriesName\":\"饮料\"}]")
                .ok("/goodsSearch/queryFullGives", "[{\"minPayMoney\":1000}]")
                .ok(PATH_GOODS, GOODS);
    }

    @After
    public void tearDown() throws Exception {
        opened.destroyAll();
        server.shutdown();
    }

    private static RecyclerView list(WholesaleActivity market) {
        return (RecyclerView) market.findViewById(R.id.rv_list);
    }

    @Test
    public void theMarketListsGoodsAndOpensAProduct() {
        WholesaleActivity market = opened.start(WholesaleActivity.class, new Intent());
        View row = Lists.row(list(market), 0);
        assertEquals("可乐整箱", ((android.widget.TextView) row.findViewById(R.id.text_shop_title)).getText().toString());
        assertEquals(View.VISIBLE, row.findViewById(R.id.text_full_gift).getVisibility());
        String body = server.body(PATH_GOODS);
        // The first load uses sortType 1, page 1 and category "0".
        assertTrue(body, body.contains("\"sortType\":1") && body.contains("\"pageNum\":1") && body.contains("\"categoryIds\":\"0\""));
        // The full-gift bar fills from its own request, so its 1000 is awaited, with non-digits
        // stripped before comparing.
        waitFor(() -> "1000".equals(Screens.text(market, R.id.text_min_money).replaceAll("[^0-9]", "")), "the full-gift bar");

        click(row);
        Intent product = nextStarted(market);
        assertEquals(CommodityDetailsActivity.class.getName(), product.getComponent().getClassName());
        // The product page receives the row's id 101 as goodsId.
        assertEquals(101, product.getIntExtra("goodsId", 0));
    }

    @Test
    public void theSortsTheDiscountTabAndAnEmptyCategoryReachTheServerAndTheList() {
        WholesaleActivity market = opened.start(WholesaleActivity.class, new Intent());
        Lists.row(list(market), 0);

        // Tapping the price sort twice switches its direction. The second load sends sortType 2
        // and the third sends sortType 3.
        click(market, R.id.view_price);
        assertTrue(server.awaitBody(PATH_GOODS, 2).contains("\"sortType\":2"));
        click(market, R.id.view_price);
        assertTrue(server.awaitBody(PATH_GOODS, 3).contains("\"sortType\":3"));
        // The discount tab reloads with tagId "0" as the fourth request.
        click(market, R.id.text_discount);
        assertTrue(server.awaitBody(PATH_GOODS, 4).contains("\"tagId\":\"0\""));

        // From here the goods endpoint answers an empty list, so the category reload empties the
        // screen.
        server.ok(PATH_GOODS, "[]");
        click(market, R.id.text_classification);
        GridView categories = (GridView) market.findViewById(R.id.grid_view);
        // The grid holds 2 entries although the server sent one category. Picking position 1 sends
        // the server's category 5.
        waitFor(() -> categories.getAdapter() != null && categories.getAdapter().getCount() == 2, "the categories");
        categories.performItemClick(categories.getAdapter().getView(1, null, categories), 1, 1);
        assertTrue(server.awaitBody(PATH_GOODS, 5).contains("\"categoryIds\":\"5\""));
        // The empty reply clears the list and shows the no-data view.
        waitFor(() -> list(market).getAdapter().getItemCount() == 0, "the list to empty");
        assertEquals(View.VISIBLE, market.findViewById(R.id.view_no_data).getVisibility());
    }

    @Test
    public void afterSortingByPriceTheFirstComprehensiveSortReloadsTheListInItsOrder() {
        WholesaleActivity market = opened.start(WholesaleActivity.class, new Intent());
        Lists.row(list(market), 0);
        // A price sort first moves sortType away from 1, so going back to the comprehensive sort
        // has to send a new load.
        click(market, R.id.view_price);
        assertTrue(server.awaitBody(PATH_GOODS, 2).contains("\"sortType\":2"));

        click(market, R.id.view_comprehensive);
        GridView sorts = (GridView) market.findViewById(R.id.grid_comprehensive);
        assertEquals(View.VISIBLE, sorts.getVisibility());
        // Item 0 of the comprehensive grid reloads with sortType 1 and puts its label back in the
        // header.
        sorts.performItemClick(sorts.getAdapter().getView(0, null, sorts), 0, 0);
        String body = server.awaitBody(PATH_GOODS, 3);
        assertTrue(body, body.contains("\"sortType\":1"));
        assertEquals("综合排序", Screens.text(market, R.id.text_comprehensive));
    }
}
