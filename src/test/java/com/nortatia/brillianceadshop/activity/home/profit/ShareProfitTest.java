/*
 * Drives ShareProfitActivity under Robolectric against a local TestServer whose red-packet goods
 * endpoint returns one item. setUp starts the server and a login. tearDown stops the server and
 * clears the static MyApplication.userInfoModels, which the second test sets. Each test builds the
 * screen, waits for the list to fill from the stub, and then checks the request that was sent and
 * what a click opens or shows. The count helper counts recorded requests by path and ignores query
 * strings.
 */
package com.nortatia.brillianceadshop.activity.home.profit;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.nortatia.brillianceadshop.R;
import com.nortatia.brillianceadshop.base.MyApplication;
import com.nortatia.brillianceadshop.model.user.UserInfoModel;
import com.nortatia.brillianceadshop.testing.TestServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static com.nortatia.brillianceadshop.testing.Screens.awaitToast;
import static com.nortatia.brillianceadshop.testing.Screens.idle;
import static com.nortatia.brillianceadshop.testing.Screens.loggedIn;
import static com.nortatia.brillianceadshop.testing.Screens.nextStarted;
import static com.nortatia.brillianceadshop.testing.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static com.nortatia.brillianceadshop.testing.Screens.click;
import static com.nortatia.brillianceadshop.testing.Lists.row;

/** Red-packet goods: the list by type and sales, the keyword search (a second page), and the way to my shares. */
@RunWith(RobolectricTestRunner.class)
public class ShareProfitTest {

    /**
     * One goods entry, so a loaded list holds exactly one row, and the tests wait on that count.
     */
    private static final String GOODS = "[{\"shopCommodityBasicInformationId\":77,\"commodityName\":\"茶叶\",\"goodsType\":2}]";

    private TestServer server;

    @Before
    public void setUp() throws Exception {
        server = new TestServer().start();
        server.ok("/goodsSearch/selectRedPacketGoods", GOODS);
        loggedIn(1, 8, 21);
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
        // The user model is static and outlives the activity, so it is reset here; otherwise the
        // next test would start with the empty model set by the second test.
        MyApplication.userInfoModels = null;
    }

    @Test
    public void retailGoodsAreListedAndTheSearchPageSendsItsKeyword() throws Exception {
        Activity goods = Robolectric.buildActivity(ShareProfitActivity.class).setup().get();
        RecyclerView list = (RecyclerView) goods.findViewById(R.id.rv_list);
        waitFor(() -> list.getAdapter().getItemCount() == 1, "the goods");
        String sent = server.body("/goodsSearch/selectRedPacketGoods");
        // The first load asks for page 1, sort type 1 and type 2; if the check fails, its message
        // is the whole body.
        assertTrue(sent, sent.contains("\"pageNum\":1") && sent.contains("\"sortType\":1") && sent.contains("\"type\":2"));

        click(goods, R.id.btn_red_envelopes);
        assertEquals(ShareCommodityActivity.class.getName(), nextStarted(goods).getComponent().getClassName());

        // A keyword typed on this page opens a second one in search mode (the page starts itself so).
        Intent search = new Intent().putExtra("type", 1).putExtra("likeValue", "茶");
        // A new server with the same stub is started before the search page is built, so the body
        // read below comes from a server that has seen only that page's request.
        server.shutdown();
        server = new TestServer().start();
        server.ok("/goodsSearch/selectRedPacketGoods", GOODS);
        Activity found = Robolectric.buildActivity(ShareProfitActivity.class, search).setup().get();
        // Opened with a likeValue extra, the page shows its search bar, sends the keyword and puts
        // it back in the text box.
        assertEquals(View.VISIBLE, found.findViewById(R.id.view_search_content).getVisibility());
        server.await("/goodsSearch/selectRedPacketGoods");
        assertTrue(server.body("/goodsSearch/selectRedPacketGoods").contains("\"likeValue\":\"茶\""));
        assertEquals("茶", ((android.widget.TextView) found.findViewById(R.id.edit_search_content)).getText().toString());
    }

    @Test
    public void sortingBySalesReloadsAndAShopWithoutRightsCannotShare() {
        MyApplication.userInfoModels = new UserInfoModel();
        Activity goods = Robolectric.buildActivity(ShareProfitActivity.class).setup().get();
        RecyclerView list = (RecyclerView) goods.findViewById(R.id.rv_list);
        waitFor(() -> list.getAdapter().getItemCount() == 1, "the goods");
        // An empty UserInfoModel carries no sharing rights, so pressing share on the row only
        // shows the refusal toast.
        click(row(list, 0).findViewById(R.id.btn_share));
        awaitToast("暂无分享权限，您可以去开通共享店铺或升级用户等级到v1");

        // The stub now answers with an empty array, so the reload triggered by sorting on sales
        // leaves the list empty.
        server.ok("/goodsSearch/selectRedPacketGoods", "[]");
        click(goods, R.id.text_selling);
        waitFor(() -> goods.findViewById(R.id.view_empty).getVisibility() == View.VISIBLE, "the empty list");
        idle();
        // There are two calls: the first load and the reload after the sales tab; idling first
        // lets any further pending request be recorded, so a third call would be caught.
        assertEquals(2, count("/goodsSearch/selectRedPacketGoods"));
    }

    private int count(String path) {
        int n = 0;
        for (String p : server.paths()) {
            // Everything from the first question mark is cut off, so a path that carries a query
            // string still matches.
            if (p.split("\\?")[0].equals(path)) {
                n++;
            }
        }
        return n;
    }
}
