/*
 * Walks the "my shares" chain under Robolectric. ShareCommodityActivity lists the user's
 * red-packet goods, a row opens ShareRedPacksActivity with three tabs, a packet row opens
 * ShareRedPacksDetailActivity, and the add button leads to SendRedPacksActivity. Each screen is
 * built from the Intent its predecessor started, so extras pass exactly as the app hands them on.
 * The TestServer stubs one goods, one packet and one fan claim, and the page helper reaches a
 * tab's view through the ViewPager.
 */
package com.nortatia.brillianceadshop.activity.home.profit;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.nortatia.brillianceadshop.R;
import com.nortatia.brillianceadshop.bean.redsharebean.CanShareBean;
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
import static com.nortatia.brillianceadshop.testing.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static com.nortatia.brillianceadshop.testing.Lists.row;

/**
 * "My red-packet shares": the goods list, one goods' red packets in three tabs, a packet's detail
 * with the fans who claimed it, and the way on to sending another packet.
 */
@RunWith(RobolectricTestRunner.class)
public class ShareRedPacksTest {

    private static final String GOODS = "[{\"shopCommodityBasicInformationId\":77,\"commodityName\":\"茶叶\",\"goodsType\":2}]";
    /**
     * One packet, id 5, for goods 77; singleMoney 2.5 times shareCount 10 gives the 25 expected as
     * the detail page's total.
     */
    private static final String PACKETS = "[{\"shareRedpackageId\":5,\"singleMoney\":2.5,\"shareCount\":10,\"getCount\":4,"
            + "\"fansCount\":3,\"payType\":3,\"goodId\":77}]";

    private TestServer server;

    @Before
    public void setUp() throws Exception {
        server = new TestServer().start();
        loggedIn(1, 8, 21);
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    @Test
    public void aSharedGoodsOpensItsPacketsAndAPacketItsClaims() {
        // ok returns the server, so all three endpoints are stubbed in one chained statement.
        server.ok("/goodsSearch/selectUserRedPacketGoods", GOODS).ok("/jRedPackage/getGettingShared", PACKETS)
                .ok("/jRedPackage/getDetailPageFans", "[{\"phone\":\"138****0000\",\"money\":2.5,\"isFans\":1,\"isGet\":1,\"getTime\":1600000000000}]");
        Activity goods = Robolectric.buildActivity(ShareCommodityActivity.class).setup().get();
        RecyclerView list = (RecyclerView) goods.findViewById(R.id.rv_list);
        waitFor(() -> list.getAdapter().getItemCount() >= 1, "the goods");
        String sent = server.body("/goodsSearch/selectUserRedPacketGoods");
        assertTrue(sent, sent.contains("\"pageNum\":1") && sent.contains("\"shopId\":21"));
        // The user id travels in the query string, while the shop id and page number are in the
        // body.
        assertTrue(server.request("/goodsSearch/selectUserRedPacketGoods").getPath().contains("userId=8"));
        click(row(list, 0));
        Intent packets = nextStarted(goods);
        assertEquals(ShareRedPacksActivity.class.getName(), packets.getComponent().getClassName());

        Activity tabs = Robolectric.buildActivity(ShareRedPacksActivity.class, packets).setup().get();
        ViewPager pager = (ViewPager) tabs.findViewById(R.id.activity_share_red_packs_vp);
        // The pager has three tabs, and index 2 carries the expired title; one stub answers every
        // tab, so the same packet can appear in more than one of them.
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals("已过期", pager.getAdapter().getPageTitle(2).toString());
        RecyclerView canShare = (RecyclerView) page(pager, 0).findViewById(R.id.fragment_can_share_rv);
        waitFor(() -> canShare.getAdapter().getItemCount() >= 1, "the packets");
        // The packet request sends goods id 77 from the clicked row, followed by a search type.
        assertTrue(server.body("/jRedPackage/getGettingShared").contains("goodId=77&searchType="));
        click(row(canShare, 0));
        Intent detail = nextStarted(tabs);
        assertEquals(ShareRedPacksDetailActivity.class.getName(), detail.getComponent().getClassName());
        // A packet opened from the first tab carries flag "1", while the expired tab in the next
        // test gives "3".
        assertEquals("1", detail.getStringExtra("flag"));

        Activity claims = Robolectric.buildActivity(ShareRedPacksDetailActivity.class, detail).setup().get();
        assertEquals("该红包可分享", text(claims, R.id.share_red_packs_tip));
        assertEquals("10", text(claims, R.id.share_red_packs_taken_money));
        // The expected total is 2.5 per packet × 10 packets = 25.
        assertEquals("25", text(claims, R.id.share_red_packs_all_money));
        RecyclerView fans = (RecyclerView) claims.findViewById(R.id.share_red_packs_rv);
        waitFor(() -> fans.getAdapter().getItemCount() >= 1, "the claims");
        assertTrue(server.body("/jRedPackage/getDetailPageFans").contains("shareRedpackageId=5"));

        // The add button belongs to the tab screen, not the detail screen, so it is clicked on
        // tabs.
        click(tabs, R.id.activity_share_red_packs_add);
        Intent send = nextStarted(tabs);
        assertEquals(SendRedPacksActivity.class.getName(), send.getComponent().getClassName());
        assertTrue(send.getSerializableExtra("data") != null);
    }

    @Test
    public void theExpiredTabsPacketOpensAsExpiredAndAnEmptyTabSaysSo() {
        server.ok("/jRedPackage/getGettingShared", PACKETS);
        // The tab screen is opened directly with a ShareProfitBean that holds only the goods id
        // 77.
        Intent intent = new Intent().putExtra("data", new com.google.gson.Gson().fromJson(
                "{\"shopCommodityBasicInformationId\":77}", com.nortatia.brillianceadshop.bean.ShareProfitBean.class));
        Activity tabs = Robolectric.buildActivity(ShareRedPacksActivity.class, intent).setup().get();
        ViewPager pager = (ViewPager) tabs.findViewById(R.id.activity_share_red_packs_vp);
        RecyclerView expired = (RecyclerView) page(pager, 2).findViewById(R.id.fragment_expired_rv);
        // The expired page's adapter may still be unset when this starts, so null is checked
        // before the count.
        waitFor(() -> expired.getAdapter() != null && expired.getAdapter().getItemCount() >= 1, "the expired packets");
        click(row(expired, 0));
        Intent detail = nextStarted(tabs);
        assertEquals("3", detail.getStringExtra("flag"));
        // The detail screen receives the clicked CanShareBean, here packet 5.
        assertEquals(5, ((CanShareBean) detail.getSerializableExtra("data")).getShareRedpackageId());

        // An empty array is now returned, so a newly built tab screen finds nothing for the taken
        // tab and shows its empty-state view.
        server.ok("/jRedPackage/getGettingShared", "[]");
        Activity none = Robolectric.buildActivity(ShareRedPacksActivity.class, intent).setup().get();
        View taken = page((ViewPager) none.findViewById(R.id.activity_share_red_packs_vp), 1);
        waitFor(() -> taken.findViewById(R.id.fragment_taken_no_data).getVisibility() == View.VISIBLE, "the empty state");
    }

    private static View page(ViewPager pager, int position) {
        // Gets the page at position through the finance package's Taps helper and returns its
        // view, so a tab's widgets can be found by id.
        return com.nortatia.brillianceadshop.activity.home.finance.Taps.page(pager, position).getView();
    }
}
