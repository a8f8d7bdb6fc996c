/*
 * Drives the group-buy product manager against a local test server. Opening it loads the
 * categories, the tab counts and one product page per tab. The tests then check the tab titles and
 * opening a product's details. They also cover the category filter with pull-to-refresh, batch
 * delete and take-off-shelf on chosen rows, and sharing gated on the user's level. The last check
 * is that a destroyed manager no longer reacts to category events. freshServer runs before each
 * step whose requests are checked, so the first recorded request to a path belongs to that step.
 */
package com.nortatia.brillianceadshop.fragment.ptfragment;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.nortatia.brillianceadshop.R;
import com.nortatia.brillianceadshop.activity.pingtuan.PtGoodsDetailsActivity;
import com.nortatia.brillianceadshop.activity.pingtuan.PtGoodsManageActivity;
import com.nortatia.brillianceadshop.model.msg.EventIdMsg;
import com.nortatia.brillianceadshop.testing.TestServer;
import com.nortatia.brillianceadshop.view.dialog.ShareBottomDialog;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import static com.nortatia.brillianceadshop.activity.pingtuan.PtRows.pull;
import static com.nortatia.brillianceadshop.activity.pingtuan.PtRows.inDialog;
import static com.nortatia.brillianceadshop.testing.Screens.awaitToast;
import static com.nortatia.brillianceadshop.testing.Screens.click;
import static com.nortatia.brillianceadshop.testing.Screens.idle;
import static com.nortatia.brillianceadshop.testing.Screens.loggedIn;
import static com.nortatia.brillianceadshop.testing.Screens.nextStarted;
import static com.nortatia.brillianceadshop.testing.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static com.nortatia.brillianceadshop.testing.Lists.row;

/** 商品管理 (拼团): products in three tabs with their counts, the category filter, batch actions on a page. */
@RunWith(RobolectricTestRunner.class)
public class PtGoodsManageTest {

    /**
     * Every tab's product page requests share this path. Their JSON bodies carry pageNum,
     * categoryId and the tab's own filter, such as isOnShelf or sellOut.
     */
    private static final String GOODS = "/group/product/searchSelectProduct";

    private TestServer server;

    @Before
    public void setUp() throws Exception {
        server = new TestServer().start();
        // Identity 2, user 8, shop 21; the count path in open ends in that shop id.
        loggedIn(2, 8, 21);
    }

    /** The manager this test opened (closed after it, so its pages leave the event bus). */
    private ActivityController<PtGoodsManageActivity> opened;

    @After
    public void tearDown() throws Exception {
        if (opened != null) {
            // Null when a test builds and closes its own manager, as
            // aClosedManagerNoLongerAnswersCategoryPicks does.
            opened.pause().stop().destroy();
        }
        server.shutdown();
    }

    /** A page of {@code n} products, ids 5, 6, ... */
    private static String goods(int n) {
        StringBuilder json = new StringBuilder("[");
        for (int i = 0; i < n; i++) {
            // Ids start at 5, so goods(2) holds products 5 and 6. Every product has stock 40,
            // activityStatus 2 and checkStatus 1.
            json.append(i == 0 ? "" : ",").append("{\"productId\":\"").append(5 + i).append("\",\"productName\":\"苹果")
                    .append(i).append("\",\"categoryName\":\"水果\",\"singlePrice\":\"12\",\"experiencePrice\":\"10\","
                    + "\"stockCount\":\"40\",\"productIsOnShelf\":1,\"activityStatus\":\"2\",\"checkStatus\":\"1\"}");
        }
        return json.append("]").toString();
    }

    /** From here on the server records afresh (so the next request to a path is the first one). */
    private void freshServer(String goodsReply) throws Exception {
        // The new server starts with empty replies and records, and start points the app's API at
        // its url. As the Application is unchanged, start does not reset statics again. Only the
        // product path is answered, so any other reply a step needs must be set after this call.
        server.shutdown();
        server = new TestServer().start();
        server.ok(GOODS, goodsReply);
    }

    private PtGoodsManageActivity open() {
        server.ok("/group/category/selectByType/0", "[{\"categoryId\":\"3\",\"categoryName\":\"水果\"}]");
        server.ok("/group/product/selectProductCount/21", "{\"onShelfCount\":10,\"unShelfCount\":1,\"sellOutCount\":0}");
        server.ok(GOODS, goods(10));
        // setup runs the activity through create, start and resume.
        ActivityController<PtGoodsManageActivity> screen = Robolectric.buildActivity(PtGoodsManageActivity.class,
                new Intent().putExtra("tag", "add")).setup();
        opened = screen;
        PtGoodsManageActivity manage = screen.get();
        // One product request per tab page. paths() keeps query strings, so only requests to the
        // bare path count.
        waitFor(() -> server.paths().stream().filter(p -> p.equals(GOODS)).count() == 3, "the three pages");
        return manage;
    }

    private static View page(PtGoodsManageActivity manage, int position) {
        ViewPager pager = (ViewPager) manage.findViewById(R.id.supplier_vp);
        return ((Fragment) pager.getAdapter().instantiateItem(pager, position)).getView();
    }

    @Test
    public void theProductsShowByTabAndCategoryAndOneOpensItsDetails() throws Exception {
        PtGoodsManageActivity manage = open();
        TabLayout tabs = (TabLayout) manage.findViewById(R.id.supplier_tab);
        // The titles take their numbers from onShelfCount 10 and unShelfCount 1.
        waitFor(() -> "在售商品(10)".equals(String.valueOf(tabs.getTabAt(0).getText())), "the counts");
        assertEquals("下架商品(1)", String.valueOf(tabs.getTabAt(1).getText()));
        RecyclerView onSale = (RecyclerView) page(manage, 0).findViewById(R.id.supplier_selling_rv);
        View first = row(onSale, 0);
        assertEquals("正在拼团", ((TextView) first.findViewById(R.id.tv_pt_status)).getText().toString());

        click(first);
        Intent details = nextStarted(manage);
        assertEquals(PtGoodsDetailsActivity.class.getName(), details.getComponent().getClassName());
        // The extras match the row's activityStatus 2 and stockCount 40.
        assertEquals("2", details.getStringExtra("type"));
        assertEquals("40", details.getStringExtra("kucun"));
        assertEquals("1", details.getStringExtra("flog"));

        freshServer(goods(1));
        // The right title button opens the category panel; row 0 is the all entry and row 1 is
        // category 3.
        click(manage, R.id.txt_right_white);
        RecyclerView categories = (RecyclerView) manage.findViewById(R.id.supplier_pro_manger_grid_view);
        assertEquals("全部", ((TextView) row(categories, 0).findViewById(R.id.supplier_item_text_name)).getText().toString());
        click(row(categories, 1));
        assertEquals(View.GONE, manage.findViewById(R.id.supplier_pro_manger_categories).getVisibility());
        // Reading a clone of the body leaves the recorded buffer readable. Picking a category
        // reloads the on-sale list from page 0.
        JSONObject filtered = JSON.parseObject(server.await(GOODS).getBody().clone().readUtf8());
        assertEquals("3", filtered.getString("categoryId"));
        assertEquals("0", filtered.getString("pageNum"));
        assertEquals("1", filtered.getString("isOnShelf"));
        waitFor(() -> onSale.getAdapter().getItemCount() == 1, "the filtered list");

        freshServer(goods(1));
        pull(page(manage, 0).findViewById(R.id.supplier_selling_refresh));
        // A pull-to-refresh keeps the chosen category.
        assertEquals("3", JSON.parseObject(server.await(GOODS).getBody().clone().readUtf8()).getString("categoryId"));
    }

    @Test
    public void pickedProductsAreDeletedOrTakenOffShelfAndTheListReloads() throws Exception {
        PtGoodsManageActivity manage = open();
        View onSalePage = page(manage, 0);
        RecyclerView onSale = (RecyclerView) onSalePage.findViewById(R.id.supplier_selling_rv);
        // Waits until the list has laid out its rows before management mode is switched on.
        row(onSale, 0);

        click(onSalePage.findViewById(R.id.pt_tv_goodsmanager_manage));
        click(onSalePage.findViewById(R.id.pt_tv_goodsmanager_detele));
        awaitToast("请先选择商品");

        // Row 1 is product 6, since ids start at 5.
        click(row(onSale, 1).findViewById(R.id.item_checkbox));
        freshServer(goods(2));
        // freshServer dropped the earlier replies, so the delete reply is set after it.
        server.ok("/group/product/batchDeleteProduct", "null");
        click(onSalePage.findViewById(R.id.pt_tv_goodsmanager_detele));
        click(inDialog("确定"));
        assertEquals("DELETE", server.await("/group/product/batchDeleteProduct").getMethod());
        // The chosen ids go as a JSON array in a DELETE body. The on-sale page then reloads from
        // page 0 and shows the new reply's two products.
        assertEquals("[\"6\"]", server.body("/group/product/batchDeleteProduct"));
        assertEquals("0", JSON.parseObject(server.await(GOODS).getBody().clone().readUtf8()).getString("pageNum"));
        waitFor(() -> onSale.getAdapter().getItemCount() == 2, "the reloaded list");

        View soldOutPage = page(manage, 2);
        RecyclerView soldOut = (RecyclerView) soldOutPage.findViewById(R.id.supplier_selling_rv);
        // On the sold-out page the row is checked before management mode is switched on.
        click(row(soldOut, 0).findViewById(R.id.item_checkbox));
        click(soldOutPage.findViewById(R.id.pt_tv_goodsmanager_manage));
        freshServer(goods(1));
        server.ok("/group/product/batchDownShelf", "null");
        click(soldOutPage.findViewById(R.id.pt_tv_goodsmanager_shelves));
        assertTrue(inDialog("确定要下架这1件商品吗？") != null);
        click(inDialog("确定"));
        server.await("/group/product/batchDownShelf");
        assertEquals("[\"5\"]", server.body("/group/product/batchDownShelf"));
        JSONObject reload = JSON.parseObject(server.await(GOODS).getBody().clone().readUtf8());
        assertEquals("0", reload.getString("pageNum"));
        // The reload asks for page 0 of the sold-out list.
        assertEquals("1", reload.getString("sellOut"));
    }

    @Test
    public void aClosedManagerNoLongerAnswersCategoryPicks() throws Exception {
        // Built without the tag extra. opened stays null here, so tearDown leaves this controller
        // alone once it is destroyed below.
        ActivityController<PtGoodsManageActivity> controller = Robolectric.buildActivity(PtGoodsManageActivity.class);
        server.ok(GOODS, goods(1));
        controller.setup();
        waitFor(() -> server.paths().stream().filter(p -> p.equals(GOODS)).count() == 3, "the three pages");
        controller.pause().stop().destroy();
        // forgetEarlierTests replaced the default EventBus when this test's server started, so the
        // only possible subscribers were this manager's pages.
        assertFalse(EventBus.getDefault().hasSubscriberForEvent(EventIdMsg.class));
        freshServer(goods(1));

        EventIdMsg pick = new EventIdMsg();
        pick.setId(3);
        pick.setType("0");
        EventBus.getDefault().post(pick);
        idle();
        // With nothing subscribed, posting the pick must not lead to a product request.
        assertNull(server.find(GOODS));
    }

    @Test
    public void onlyAMicroShopOwnerMayShareAProductInAGroupBuy() {
        PtGoodsManageActivity manage = open();
        RecyclerView onSale = (RecyclerView) page(manage, 0).findViewById(R.id.supplier_selling_rv);
        View share = row(onSale, 0).findViewById(R.id.item_img_pt_deleteGoods_share);
        assertEquals(View.VISIBLE, share.getVisibility());

        // userLevel 0 is refused with a toast; the request carries the logged-in user 8.
        server.ok("/Juser/getUerLevelMsg", "{\"userLevel\":0,\"shopId\":\"21\"}");
        click(share);
        awaitToast("您还不是微商");
        assertTrue(server.body("/Juser/getUerLevelMsg").contains("userId=8"));

        // A second ok for the same path replaces the reply, so the next tap sees userLevel 1 and
        // opens the share sheet.
        server.ok("/Juser/getUerLevelMsg", "{\"userLevel\":1,\"shopId\":\"21\"}");
        click(share);
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof ShareBottomDialog
                && ShadowDialog.getLatestDialog().isShowing(), "the share sheet");
    }
}
