/*
 * Checks the purchase list screen against a local TestServer that serves CART, which holds two
 * shops with one item each. setUp also seeds two static full-gift tiers at 1000 and 2000, so the
 * screen can show how far the chosen total is from a gift, and tearDown clears them. The tests
 * select one shop by tapping its header row, then press confirm. Shop 50 goes on to the order
 * confirmation, while shop 132630 is stopped by its 5000 minimum before any request is sent.
 */
package com.nortatia.brillianceadshop.activity.home.wholesale;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.nortatia.brillianceadshop.R;
import com.nortatia.brillianceadshop.activity.proxyarea.Dialogs;
import com.nortatia.brillianceadshop.activity.proxyarea.Opened;
import com.nortatia.brillianceadshop.base.MyApplication;
import com.nortatia.brillianceadshop.bean.FullGiveBean;
import com.nortatia.brillianceadshop.bean.ListSupplyCarBean;
import com.nortatia.brillianceadshop.testing.Screens;
import com.nortatia.brillianceadshop.testing.TestServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import com.nortatia.brillianceadshop.testing.ShownDialogs;
import com.nortatia.brillianceadshop.testing.Lists;

import static com.nortatia.brillianceadshop.testing.Screens.click;
import static com.nortatia.brillianceadshop.testing.Screens.text;
import static com.nortatia.brillianceadshop.testing.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The purchase list (进货单): choosing shops' goods, the full-gift progress, the 5000 minimum of one shop, confirming. */
@RunWith(RobolectricTestRunner.class)
public class PurchaseListTest {

    /**
     * Shop 50 holds 15 × 40 = 600 of a full-gift item. Shop 132630 holds 10 × 100 = 1000.
     */
    private static final String CART = "[{\"shopId\":50,\"shopName\":\"饮品批发\",\"carListForms\":["
            + "{\"shopCommoditySkuId\":7001,\"commodityName\":\"可乐整箱\",\"count\":15,\"wholesalePrice\":40,\"isFullGive\":1,"
            + "\"stockCount\":100,\"retailMinVount\":10,\"retailRate\":5}]},"
            + "{\"shopId\":132630,\"shopName\":\"指定批发店\",\"carListForms\":["
            + "{\"shopCommoditySkuId\":8001,\"commodityName\":\"茶叶\",\"count\":10,\"wholesalePrice\":100,"
            + "\"stockCount\":100,\"retailMinVount\":10,\"retailRate\":1}]}]";

    private TestServer server;
    private final Opened opened = new Opened();

    @Before
    public void setUp() throws Exception {
        server = new TestServer().start();
        Screens.loggedIn(1, 8, 21);
        server.ok("/Jcar/listSupplyCar", CART);
        List<FullGiveBean> tiers = new ArrayList<>();
        // Only the tier minimums are set, and they are the figures the gap to the next tier is
        // measured against.
        for (double min : new double[]{1000, 2000}) {
            FullGiveBean tier = new FullGiveBean();
            tier.setMinPayMoney(min);
            tiers.add(tier);
        }
        MyApplication.fullGiveList = tiers;
    }

    @After
    public void tearDown() throws Exception {
        opened.destroyAll();
        MyApplication.fullGiveList = null;
        server.shutdown();
    }

    private static View shop(PurchaseListActivity cart, int position) {
        // Rows of rv_list are shops, not single goods.
        return Lists.row((RecyclerView) cart.findViewById(R.id.rv_list), position);
    }

    @Test
    public void theChosenShopsGoodsAreConfirmedIntoAnOrder() {
        server.ok("/buyerOrder/orderConfirm", "{\"totalGoodsNum\":15,\"totalGoodsTypeNum\":1,\"totalGoodsAmount\":600,"
                + "\"supplyShopOrderForms\":[{\"shopId\":50,\"mailFee\":10,\"goodsAmount\":600}]}");
        PurchaseListActivity cart = opened.start(PurchaseListActivity.class, new Intent());
        // Asking for row 1 makes sure both shops are listed before the checks run.
        shop(cart, 1);
        // Nothing is chosen yet, so confirm is disabled.
        assertFalse(cart.findViewById(R.id.text_confirm).isEnabled());

        click(shop(cart, 0).findViewById(R.id.view_top));
        assertEquals("¥600", text(cart, R.id.text_total));
        assertEquals(View.VISIBLE, cart.findViewById(R.id.view_three).getVisibility());
        // Choosing 600 leaves 1000 − 600 = 400 to reach the first tier.
        assertEquals("400元", text(cart, R.id.text_three_money));
        click(cart, R.id.text_confirm);

        // Confirm first posts to orderConfirm, so the next screen is awaited rather than read at
        // once.
        waitFor(() -> shadowOf(cart).peekNextStartedActivityForResult() != null, "the order confirmation");
        org.robolectric.shadows.ShadowActivity.IntentForResult next = shadowOf(cart).getNextStartedActivityForResult();
        assertEquals(OrderConfirmActivity.class.getName(), next.intent.getComponent().getClassName());
        // The confirmation screen is started for a result with request code 2730. Its
        // commodityInfo extra carries only the chosen shop.
        assertEquals(2730, next.requestCode);
        @SuppressWarnings("unchecked")
        List<ListSupplyCarBean> chosen = (List<ListSupplyCarBean>) next.intent.getSerializableExtra("commodityInfo");
        assertEquals(1, chosen.size());
        assertEquals(50, chosen.get(0).getShopId());
        String body = server.body("/buyerOrder/orderConfirm");
        // Only the chosen shop's goods reach the server: shop 50 and SKU 7001 with count 15, and
        // nothing of 132630.
        assertTrue(body, body.contains("\"shopId\":50") && body.contains("\"goodsSkuId\":7001") && body.contains("\"count\":15")
                && !body.contains("132630"));
    }

    @Test
    public void theDesignatedShopRefusesAnOrderUnder5000() {
        PurchaseListActivity cart = opened.start(PurchaseListActivity.class, new Intent());
        click(shop(cart, 1).findViewById(R.id.view_top));
        // 1000 is the total of shop 132630 alone, which is below its 5000 minimum.
        assertEquals("¥1000", text(cart, R.id.text_total));
        click(cart, R.id.text_confirm);
        // The dialog only warns. Accepting it sends no order request and opens no screen.
        ShownDialogs.clickText("确定");
        assertNull(server.find("/buyerOrder/orderConfirm"));
        assertNull(shadowOf(cart).getNextStartedActivityForResult());
    }
}
