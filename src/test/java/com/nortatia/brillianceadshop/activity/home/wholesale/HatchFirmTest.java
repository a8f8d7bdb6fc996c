/*
 * Robolectric tests cover the incubated-firm list and one firm's page, with every reply stubbed on
 * TestServer. Screens are started through opened, so tearDown can destroy them before the server
 * stops. The list test checks row contents, the separately loaded cart count, and which screen and
 * extras each click opens. The firm test checks the sortType sent for each sort control and the
 * intro pictures shown in the pager.
 */
package com.nortatia.brillianceadshop.activity.home.wholesale;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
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
import com.nortatia.brillianceadshop.testing.Lists;

import static com.nortatia.brillianceadshop.testing.Screens.click;
import static com.nortatia.brillianceadshop.testing.Screens.nextStarted;
import static com.nortatia.brillianceadshop.testing.Screens.text;
import static com.nortatia.brillianceadshop.testing.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The incubated firms (孵化企业): the list with three goods each, and one firm's page of goods and intro pictures. */
@RunWith(RobolectricTestRunner.class)
public class HatchFirmTest {

    /**
     * One firm with three goods. Clicking the second goods cell must pass id 302. shopId is a JSON
     * string and shopStart a number, matching the string and int extras checked later.
     */
    private static final String FIRMS = "[{\"shopId\":\"66\",\"shopName\":\"山泉企业\",\"shopLogo\":\"http://127.0.0.1/l.png\","
            + "\"shopStart\":4,\"shopSellerTotal\":\"120\",\"hatchGoods\":["
            + "{\"shopCommodityBasicInformationId\":301,\"commodityName\":\"矿泉水\",\"wholesalePrice\":\"20\"},"
            + "{\"shopCommodityBasicInformationId\":302,\"commodityName\":\"苏打水\",\"wholesalePrice\":\"30\"},"
            + "{\"shopCommodityBasicInformationId\":303,\"commodityName\":\"气泡水\",\"wholesalePrice\":\"40\"}]}]";
    /**
     * Requested once per sort change; awaitBody with an index reads the body of that numbered
     * request.
     */
    private static final String PATH_GOODS = "/singleSaleProduct/findShopGoods";

    private TestServer server;
    /**
     * Tracks every activity it starts so tearDown can destroy them all.
     */
    private final Opened opened = new Opened();

    @Before
    public void setUp() throws Exception {
        server = new TestServer().start();
        Screens.loggedIn(1, 8, 21);
    }

    @After
    public void tearDown() throws Exception {
        opened.destroyAll();
        server.shutdown();
    }

    @Test
    public void theFirmListShowsTheCartCountAndOpensAFirmOrOneOfItsGoods() {
        // The cart count reply is a JSON string, and the badge shows it as-is.
        server.ok("/Jshop/selectHatchList", FIRMS).ok("/car/countGoodInCar", "\"3\"");
        HatchFirmActivity hatch = opened.start(HatchFirmActivity.class, new Intent());
        View row = Lists.row((RecyclerView) hatch.findViewById(R.id.recycle_view), 0);
        assertEquals("山泉企业", ((TextView) row.findViewById(R.id.text_shop_name)).getText().toString());
        assertEquals("苏打水", ((TextView) row.findViewById(R.id.text_goods_name2)).getText().toString());
        // The cart count loads apart from the list, so it is waited for instead of read once.
        waitFor(() -> "3".equals(text(hatch, R.id.tv_num)), "the cart count");

        // Clicking a goods cell opens the goods details with that good's id, while clicking
        // elsewhere on the row opens the firm page.
        click(row.findViewById(R.id.lin_goods2));
        Intent goods = nextStarted(hatch);
        assertEquals(CommodityDetailsActivity.class.getName(), goods.getComponent().getClassName());
        assertEquals(302, goods.getIntExtra("goodsId", 0));

        click(row);
        Intent firm = nextStarted(hatch);
        assertEquals(FirmActivity.class.getName(), firm.getComponent().getClassName());
        assertEquals("66", firm.getStringExtra("shopid"));
        assertEquals(4, firm.getIntExtra("shopstar", 0));
        // The list loads its first page.
        assertTrue(server.request("/Jshop/selectHatchList").getPath().contains("pageNo=1"));
    }

    /**
     * Adds up the children of each attached pager page's view_parent layout; pages without one
     * count zero. For example, two shop pictures in one page give 2.
     */
    private static int introPictures(ViewPager pages) {
        int count = 0;
        for (int i = 0; i < pages.getChildCount(); i++) {
            View parent = pages.getChildAt(i).findViewById(R.id.view_parent);
            if (parent != null) {
                count += ((LinearLayout) parent).getChildCount();
            }
        }
        return count;
    }

    @Test
    public void aFirmPageSortsItsGoodsAndShowsItsIntroPictures() {
        // One good is returned. The intro has two shop pictures and an empty project map, so one
        // intro page should show pictures and the other the empty view.
        server.ok(PATH_GOODS, "[{\"shopCommodityBasicInformationId\":301,\"commodityName\":\"矿泉水\",\"wholesalePrice\":20}]")
                .ok("/Jshop/getShopAndProjectIntro", "{\"shopIntroMap\":{\"shopIntro1\":\"http://127.0.0.1/a.png\","
                        + "\"shopIntro2\":\"http://127.0.0.1/b.png\"},\"projectIntroMap\":{}}");
        Intent intent = new Intent().putExtra("shopid", "66").putExtra("shopname", "山泉企业")
                .putExtra("shoptotal", "120").putExtra("shopstar", 4);
        FirmActivity firm = opened.start(FirmActivity.class, intent);
        // The count line is built from the shoptotal extra.
        assertEquals("120件商品在售", text(firm, R.id.cont_tv));
        ViewPager pages = (ViewPager) firm.findViewById(R.id.viewPage);
        RecyclerView goods = (RecyclerView) firm.findViewById(R.id.rv);
        View cell = Lists.row(goods, 0);
        assertEquals("矿泉水", ((TextView) cell.findViewById(R.id.goods_name)).getText().toString());
        String first = server.body(PATH_GOODS);
        // The first goods request sorts with type 1 for shop "66", page 1.
        assertTrue(first, first.contains("\"sortType\":1") && first.contains("\"shopId\":\"66\"") && first.contains("\"pageNum\":1"));

        click(firm.findViewById(R.id.rl_sell_well));
        // The second goods request follows the sell-well click and carries sortType 4.
        assertTrue(server.awaitBody(PATH_GOODS, 2).contains("\"sortType\":4"));
        click(firm.findViewById(R.id.rl_price));
        // Two price clicks send types 3 and 2. The check accepts either order, so it pins only the
        // toggling between them, not which comes first.
        click(firm.findViewById(R.id.rl_price));
        String up = server.awaitBody(PATH_GOODS, 3);
        String down = server.awaitBody(PATH_GOODS, 4);
        assertTrue(up + down, up.contains("\"sortType\":3") && down.contains("\"sortType\":2")
                || up.contains("\"sortType\":2") && down.contains("\"sortType\":3"));

        // Moving to page 1 and idling lets the pager attach both neighbours, giving three pages.
        pages.setCurrentItem(1);
        Screens.idle();
        assertEquals(3, pages.getChildCount());
        waitFor(() -> introPictures(pages) == 2, "the two shop pictures");
        int emptyIntros = 0;
        for (int i = 0; i < pages.getChildCount(); i++) {
            View empty = pages.getChildAt(i).findViewById(R.id.ll_no_data);
            // Counts intro pages whose empty view is visible; exactly one is expected, for the
            // project intro.
            if (pages.getChildAt(i).findViewById(R.id.view_parent) != null && empty.getVisibility() == View.VISIBLE) {
                emptyIntros++;
            }
        }
        assertEquals("the project intro has no pictures", 1, emptyIntros);
        // The intro request carries the shop id as a parameter.
        assertTrue(server.body("/Jshop/getShopAndProjectIntro").contains("shopId=66"));

        // A goods cell on the firm page opens details with that good's id.
        click(Lists.row(goods, 0));
        assertEquals(301, nextStarted(firm).getIntExtra("goodsId", 0));
    }
}
