/*
 * Robolectric tests that drive the supplier product screens against a local TestServer whose paths
 * answer with canned JSON. setUp signs a user in, fills the shared static user model and registers
 * the category and list replies before any screen is built, since each screen asks for its data
 * while it starts. Each test then clicks real views, reads the form or JSON bodies the server
 * recorded and checks the screen afterwards. Detail screens are built by hand from the intent the
 * manager tried to start, and their result is handed back with receiveResult to check that the
 * manager reloads.
 */
package com.nortatia.brillianceadshop.activity.home.commoditymanage;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.nortatia.brillianceadshop.R;
import com.nortatia.brillianceadshop.activity.home.shopmanage.FreightSettingActivity;
import com.nortatia.brillianceadshop.base.MyApplication;
import com.nortatia.brillianceadshop.fragment.SupplierSellingProductFragment;
import com.nortatia.brillianceadshop.fragment.SupplierSoldOutFragment;
import com.nortatia.brillianceadshop.fragment.SupplierUnderShelfFragment;
import com.nortatia.brillianceadshop.model.user.UserInfoModel;
import com.nortatia.brillianceadshop.testing.Screens;
import com.nortatia.brillianceadshop.testing.ShownDialogs;
import com.nortatia.brillianceadshop.testing.TestServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import okhttp3.mockwebserver.RecordedRequest;

import static com.nortatia.brillianceadshop.activity.home.commoditymanage.Ui.page;
import static com.nortatia.brillianceadshop.testing.Screens.awaitToast;
import static com.nortatia.brillianceadshop.testing.Screens.nextStarted;
import static com.nortatia.brillianceadshop.testing.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.nortatia.brillianceadshop.testing.Screens.click;
import static com.nortatia.brillianceadshop.testing.ShownDialogs.latestDialog;
import static com.nortatia.brillianceadshop.testing.Lists.row;
import static com.nortatia.brillianceadshop.testing.ShownDialogs.withText;

/**
 * Product management (SupplierProductMangerActivity) with its three tabs (on sale, off shelf, sold out),
 * their batch actions, the category filter, and the two detail screens a row opens.
 */
@RunWith(RobolectricTestRunner.class)
public class SupplierProductMangerTest {

    /**
     * The one list path every tab queries; tests count requests to this path to tell when the tabs
     * have reloaded.
     */
    private static final String LIST = "/commodityManage/selectDistributorGoodsByType";
    /**
     * Canned list reply: product 101 has stock 5 and two SKUs (1001, 1002), product 102 has stock
     * 0 and one SKU (1003). The tab titles read onSaleCount 2, unShelfCount 1 and sellOutCount 3,
     * so the sold-out tab shows "(3)" from sellOutCount, not the 9 in soldOutCount.
     */
    private static final String GOODS = "{\"onSaleCount\":2,\"unShelfCount\":1,\"soldOutCount\":9,\"sellOutCount\":3,"
            + "\"singleSalePostage\":5,\"tygCommodityManageExtList\":["
            + "{\"shopCommodityBasicInformationId\":101,\"commodityName\":\"T恤\",\"stockCount\":5,\"skuStockCount\":5,"
            + "\"singleExperiencePrice\":9.9,\"skus\":[{\"shopCommoditySkuId\":1001},{\"shopCommoditySkuId\":1002}]},"
            + "{\"shopCommodityBasicInformationId\":102,\"commodityName\":\"短裤\",\"stockCount\":0,\"skuStockCount\":0,"
            + "\"singleExperiencePrice\":19.9,\"skus\":[{\"shopCommoditySkuId\":1003}]}]}";

    /**
     * A fresh server per test; every reply a test needs must be registered before the click that
     * sends the request.
     */
    private TestServer server;
    /**
     * Set only by open(), so it stays null in tests that build a detail screen directly, and
     * tearDown skips destroying it then.
     */
    private ActivityController<SupplierProductMangerActivity> controller;

    /**
     * Runs before each test; the same GOODS reply serves every tab, so each tab lists rows 101 and
     * 102.
     */
    @Before
    public void setUp() throws Exception {
        server = new TestServer().start();
        // After this, list and detail requests carry userId=8 and shopId=21, as the assertions
        // below check.
        Screens.loggedIn(2, 8, 21);
        // Because this model has singleSalePostage 5, the shipping tip stays hidden;
        // theShippingTip test swaps in a model without it to make the tip show.
        MyApplication.userInfoModels = new Gson().fromJson("{\"shopName\":\"小店\",\"singleSalePostage\":5}", UserInfoModel.class);
        // The category panel builds from these two replies; with this one top category it shows
        // two entries, and position 1 filters by categoryId=7.
        server.ok("/goodsSearch/selectCategories", "[{\"commodityCategoriesId\":7,\"commodityCategoriesName\":\"服装\"}]");
        server.ok("/goodsSearch/selectSubCategories", "[{\"commodityCategoriesId\":71,\"commodityCategoriesName\":\"上衣\",\"parentId\":7}]");
        server.ok(LIST, GOODS);
    }

    /**
     * userInfoModels is static and outlives the test, so it is cleared here to keep the next test
     * from starting with this one's model.
     */
    @After
    public void tearDown() throws Exception {
        if (controller != null) {
            controller.destroy();
        }
        MyApplication.userInfoModels = null;
        server.shutdown();
    }

    /**
     * setup() takes the manager through create, start and resume, which sends the list requests;
     * the tab counts only appear once the GOODS reply is applied, so waiting for "售罄商品(3)" on the
     * third tab means the data has landed.
     */
    private SupplierProductMangerActivity open() {
        controller = Robolectric.buildActivity(SupplierProductMangerActivity.class).setup();
        SupplierProductMangerActivity manager = controller.get();
        TabLayout tabs = (TabLayout) manager.findViewById(R.id.supplier_tab);
        waitFor(() -> "售罄商品(3)".equals(String.valueOf(tabs.getTabAt(2).getText())), "the sold-out count");
        return manager;
    }

    /**
     * The counts arrive asynchronously, so the on-sale title is waited for rather than read at
     * once.
     */
    @Test
    public void theTabsCountTheGoods_andCheckedOnSaleGoodsGoOffTheShelf() {
        SupplierProductMangerActivity manager = open();
        TabLayout tabs = (TabLayout) manager.findViewById(R.id.supplier_tab);
        waitFor(() -> "在售商品(2)".equals(String.valueOf(tabs.getTabAt(0).getText())), "the on-sale count");
        assertEquals("下架商品(1)", String.valueOf(tabs.getTabAt(1).getText()));
        assertEquals(View.GONE, manager.findViewById(R.id.supplier_pro_shipping_setting_trip).getVisibility());
        // The list request goes as a form body with paging from page 1, ten per page.
        String sent = server.body(LIST);
        assertTrue(sent, sent.contains("userId=8") && sent.contains("shopId=21") && sent.contains("pageNumber=1")
                && sent.contains("pageSize=10") && sent.contains("source=2"));

        // page() picks the fragment by class from the manager's fragment manager, so no tab has to
        // be selected first.
        View selling = page(manager, SupplierSellingProductFragment.class).getView();
        RecyclerView list = (RecyclerView) selling.findViewById(R.id.supplier_selling_rv);
        assertEquals("T恤", ((TextView) row(list, 0).findViewById(R.id.item_supplier_tv_name)).getText().toString());
        // Row 1 is product 102, whose zero stock makes its row show the sold-out label instead of
        // a count.
        assertEquals("全部售罄", ((TextView) row(list, 1).findViewById(R.id.supplier_selling_text_null)).getText().toString());

        server.ok("/commodityManage/batchUpdateIsOnShelfState", "\"\"");
        // Batch mode shows the bottom action bar and the row checkboxes.
        click(selling.findViewById(R.id.supplier_selling_batch));
        assertEquals(View.VISIBLE, selling.findViewById(R.id.supplier_selling_self_operate_ll).getVisibility());
        // With nothing ticked, the action stops at a toast and sends no request.
        click(selling.findViewById(R.id.supplier_selling_self_operate_under_shelf));
        awaitToast("请选择商品");
        CompoundButton tick = (CompoundButton) row(list, 1).findViewById(R.id.item_supplier_iv_checkbox);
        assertEquals(View.VISIBLE, tick.getVisibility());
        tick.performClick();
        // Only 102 is ticked, so the confirmation names exactly one product.
        click(selling.findViewById(R.id.supplier_selling_self_operate_under_shelf));
        assertTrue(withText(latestDialog(), "确定要下架这1件商品吗？") != null);
        click(withText(latestDialog(), "确定"));

        server.await("/commodityManage/batchUpdateIsOnShelfState");
        awaitToast("下架商品成功");
        String off = server.body("/commodityManage/batchUpdateIsOnShelfState");
        // On this endpoint isOnShelf=1 takes goods off sale; the off-shelf tab sends isOnShelf=0
        // to put them back.
        assertTrue(off, off.contains("shopCommodityBasicInformationIds=102") && off.contains("isOnShelf=1"));
        // Six or more list requests in all is what the test takes as the tabs loading again after
        // the change.
        waitFor(() -> server.paths().stream().filter(p -> p.equals(LIST)).count() >= 6, "the tabs to reload");
        // The batch button showing again means batch mode ended after the action.
        assertEquals(View.VISIBLE, selling.findViewById(R.id.supplier_selling_batch).getVisibility());
    }

    @Test
    public void aDiscountIsSetOnEachSkuOfTheCheckedGoods_andOnlyWithinItsRange() {
        SupplierProductMangerActivity manager = open();
        View selling = page(manager, SupplierSellingProductFragment.class).getView();
        RecyclerView list = (RecyclerView) selling.findViewById(R.id.supplier_selling_rv);
        server.ok("/distributorGoods/setSkuDiscount", "\"\"");

        // Only product 101 is ticked, so only its SKUs should get the discount.
        click(selling.findViewById(R.id.supplier_selling_batch));
        ((CompoundButton) row(list, 0).findViewById(R.id.item_supplier_iv_checkbox)).performClick();
        click(selling.findViewById(R.id.text_self_set_discount));
        View box = latestDialog();
        assertEquals("设置折扣", ((TextView) box.findViewById(R.id.text_title)).getText().toString());
        ((TextView) box.findViewById(R.id.edit_integral)).setText("99");
        click(box.findViewById(R.id.btn_confirm));
        awaitToast("请输入0至95之间的整数");
        ((TextView) box.findViewById(R.id.edit_integral)).setText("80");
        click(box.findViewById(R.id.btn_confirm));

        // userId travels in the URL here while the discount itself goes in a JSON body.
        RecordedRequest request = server.await("/distributorGoods/setSkuDiscount");
        awaitToast("设置成功");
        assertTrue(request.getPath(), request.getPath().contains("userId=8"));
        String body = server.body("/distributorGoods/setSkuDiscount");
        // One entry per SKU of the ticked product: skuId 1001 and 1002 each with skuDiscount 80,
        // and product 102's SKU 1003 is absent.
        assertTrue(body, body.contains("\"commodityId\":101") && body.contains("\"skuId\":1001")
                && body.contains("\"skuId\":1002") && body.contains("\"skuDiscount\":80") && !body.contains("1003"));
    }

    @Test
    public void aRefusedBatchDeleteShowsTheServersReasonAndKeepsTheGoods() {
        SupplierProductMangerActivity manager = open();
        View selling = page(manager, SupplierSellingProductFragment.class).getView();
        RecyclerView list = (RecyclerView) selling.findViewById(R.id.supplier_selling_rv);
        // A reply whose code is "500" counts as refused; its msg is what the screen shows.
        server.reply("/commodityManage/batchUpdateCutOffState", "{\"code\":\"500\",\"msg\":\"商品有未完成订单\"}");

        click(selling.findViewById(R.id.supplier_selling_batch));
        ((CompoundButton) row(list, 0).findViewById(R.id.item_supplier_iv_checkbox)).performClick();
        click(selling.findViewById(R.id.supplier_selling_self_operate_del));
        click(withText(latestDialog(), "确定"));
        server.await("/commodityManage/batchUpdateCutOffState");
        awaitToast("商品有未完成订单");
        // The ticked product 101 was sent even though the server refused.
        assertTrue(server.body("/commodityManage/batchUpdateCutOffState").contains("shopCommodityBasicInformationIds=101"));
        // After a refusal both rows stay, and batch mode stays open so the user can try again.
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, selling.findViewById(R.id.supplier_selling_self_operate_ll).getVisibility());
    }

    @Test
    public void anOnSaleRowOpensItsDetail_whoseShelfSwitchTakesItOffAndReloadsTheList() {
        SupplierProductMangerActivity manager = open();
        SupplierSellingProductFragment sellingPage = page(manager, SupplierSellingProductFragment.class);
        RecyclerView list = (RecyclerView) sellingPage.getView().findViewById(R.id.supplier_selling_rv);
        click(row(list, 0));
        // Robolectric does not start the detail itself; nextStarted hands back the intent the
        // manager tried to start, with the product id in "pId".
        Intent open = nextStarted(manager);
        assertEquals(SupplierProductDetailActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(101, open.getIntExtra("pId", 0));

        // isOnShelf 0 here means on sale, so the shelf switch of the detail starts checked.
        server.ok("/commodityManage/selectCommodityAndSkuDetail", "{\"commodityName\":\"T恤\",\"isOnShelf\":0,"
                + "\"stockCount\":5,\"commonditySaleMonth\":12,\"commonditySaleCount\":300,\"unitName\":\"件\"}");
        server.ok("/commodityManage/batchUpdateIsOnShelfState", "\"\"");
        // The detail is built from the captured intent, so it receives exactly the extras the
        // manager sent.
        SupplierProductDetailActivity detail = Robolectric.buildActivity(SupplierProductDetailActivity.class, open).setup().get();
        waitFor(() -> "T恤".equals(Screens.text(detail, R.id.supplier_detail_name)), "the detail");
        assertTrue(server.body("/commodityManage/selectCommodityAndSkuDetail").contains("commodityId=101"));
        assertEquals("12", Screens.text(detail, R.id.supplier_detail_month_sell_count));
        assertTrue(detail.findViewById(R.id.supplier_detail_btn_edit).isShown());
        CompoundButton shelf = (CompoundButton) detail.findViewById(R.id.supplier_detail_selling);
        assertTrue(shelf.isChecked());

        // Unchecking the switch sends the off-shelf request with isOnShelf=1 and then closes the
        // detail.
        shelf.performClick();
        waitFor(detail::isFinishing, "the detail to close");
        assertTrue(server.body("/commodityManage/batchUpdateIsOnShelfState").contains("isOnShelf=1"));
        // Request count before the result is handed back, so the next recorded path is the one the
        // result causes.
        int before = server.paths().size();
        // Hands the detail's result code and intent back to the manager as if the detail had
        // returned normally.
        shadowOf(manager).receiveResult(open, shadowOf(detail).getResultCode(), shadowOf(detail).getResultIntent());
        waitFor(() -> server.paths().size() > before, "the list to reload");
        // The first request after the result is a list request, which shows the manager reloads on
        // this result.
        assertTrue(server.paths().get(before).startsWith(LIST));
    }

    @Test
    public void theOffShelfTabPutsCheckedGoodsBackOnSale_andADeletedProductLeavesTheList() {
        SupplierProductMangerActivity manager = open();
        ((TabLayout) manager.findViewById(R.id.supplier_tab)).getTabAt(1).select();
        Screens.idle();
        SupplierUnderShelfFragment offPage = page(manager, SupplierUnderShelfFragment.class);
        View off = offPage.getView();
        RecyclerView list = (RecyclerView) off.findViewById(R.id.supplier_under_shelf_rv);
        server.ok("/commodityManage/batchUpdateIsOnShelfState", "\"\"");

        click(off.findViewById(R.id.supplier_under_shelf_batch));
        ((CompoundButton) row(list, 0).findViewById(R.id.item_supplier_iv_checkbox)).performClick();
        click(off.findViewById(R.id.supplier_under_shelf_up_shelf));
        click(withText(latestDialog(), "确定"));
        awaitToast("上架商品成功");
        String on = server.body("/commodityManage/batchUpdateIsOnShelfState");
        // isOnShelf=0 puts the ticked goods back on sale.
        assertTrue(on, on.contains("shopCommodityBasicInformationIds=101") && on.contains("isOnShelf=0"));

        click(row(list, 0));
        Intent open = nextStarted(manager);
        assertEquals(SupplierUnderShelfDetailActivity.class.getName(), open.getComponent().getClassName());
        // isOnShelf 1 means off shelf; cutOff=1 on the second endpoint deletes.
        server.ok("/commodityManage/selectCommodityAndSkuDetail", "{\"commodityName\":\"T恤\",\"isOnShelf\":1}");
        server.ok("/commodityManage/batchUpdateCutOffState", "\"\"");
        SupplierUnderShelfDetailActivity detail = Robolectric.buildActivity(SupplierUnderShelfDetailActivity.class, open).setup().get();
        click(detail.findViewById(R.id.supplier_self_operate_under_detail_del_btn));
        click(withText(latestDialog(), "确定"));
        awaitToast("删除商品成功");
        // The detail closes only after the success toast, so the looper is run two seconds ahead
        // before checking that it is finishing.
        shadowOf(detail.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
        assertTrue(detail.isFinishing());
        String del = server.body("/commodityManage/batchUpdateCutOffState");
        // Only the presence of the id field is checked here, not its value.
        assertTrue(del, del.contains("shopCommodityBasicInformationIds=") && del.contains("cutOff=1"));

        int before = server.paths().size();
        // As in the on-sale test, the detail's result is handed back and must make the off-shelf
        // list reload.
        shadowOf(manager).receiveResult(open, shadowOf(detail).getResultCode(), shadowOf(detail).getResultIntent());
        waitFor(() -> server.paths().size() > before, "the off-shelf list to reload");
        assertTrue(server.paths().get(before).startsWith(LIST));
    }

    @Test
    public void aRejectedOffShelfProductShowsItsReasonAndMonthSales_andReEditingOpensTheForm() {
        // The detail is opened straight from a hand-built intent, so its reply is registered
        // before the screen is built.
        server.ok("/commodityManage/selectCommodityAndSkuDetail", "{\"shopCommodityBasicInformationId\":101,\"commodityName\":\"T恤\","
                + "\"isOnShelf\":1,\"stockCount\":5,\"commonditySaleMonth\":12,\"commonditySaleCount\":300}");
        // goodsStatus "2" together with a reason is what makes the detail show the failed-review
        // block with that reason.
        Intent open = new Intent().putExtra("pId", 101).putExtra("type", "2").putExtra("goodsStatus", "2")
                .putExtra("goodsStatusReason", "图片不清晰").putExtra("stockCount", 5).putExtra("skuStockCount", 5);
        SupplierUnderShelfDetailActivity detail = Robolectric.buildActivity(SupplierUnderShelfDetailActivity.class, open).setup().get();
        waitFor(() -> "T恤".equals(Screens.text(detail, R.id.supplier_under_detail_name)), "the detail");
        assertTrue(detail.findViewById(R.id.supplier_under_detail_check_fail).isShown());
        assertEquals("图片不清晰", Screens.text(detail, R.id.supplier_under_detail_check_fail_reason));
        assertEquals("12", Screens.text(detail, R.id.supplier_under_detail_month_sell));

        // Re-editing starts the product form in edit mode and closes the detail.
        click(detail.findViewById(R.id.supplier_under_detail_check_fail_recheck));
        Intent edit = nextStarted(detail);
        assertEquals(AddCommodityActivity.class.getName(), edit.getComponent().getClassName());
        assertEquals("COMMODITY_INFO_TYPE_EDIT", edit.getStringExtra("type"));
        assertTrue(detail.isFinishing());
    }

    @Test
    public void aRefusedShelfChangeOnTheOffShelfDetailSetsTheSwitchBackWithoutAskingAgain() {
        server.ok("/commodityManage/selectCommodityAndSkuDetail", "{\"shopCommodityBasicInformationId\":101,\"commodityName\":\"T恤\",\"isOnShelf\":1}");
        // The shelf change is refused with code "500" and a message the screen is expected to
        // show.
        server.reply("/commodityManage/batchUpdateIsOnShelfState", "{\"code\":\"500\",\"msg\":\"商品信息不完整\"}");
        // No goodsStatus extras, so the detail has no failed-review block.
        Intent open = new Intent().putExtra("pId", 101).putExtra("type", "2").putExtra("stockCount", 5).putExtra("skuStockCount", 5);
        SupplierUnderShelfDetailActivity detail = Robolectric.buildActivity(SupplierUnderShelfDetailActivity.class, open).setup().get();
        waitFor(() -> "T恤".equals(Screens.text(detail, R.id.supplier_under_detail_name)), "the detail");
        CompoundButton shelf = (CompoundButton) detail.findViewById(R.id.supplier_under_detail_selling);
        // isOnShelf 1 means off shelf, so the switch starts unchecked.
        assertFalse(shelf.isChecked());

        shelf.performClick();
        // Each request shows a loading dialog until its answer: none showing means none is still out.
        waitFor(() -> server.find("/commodityManage/batchUpdateIsOnShelfState") != null
                && ShownDialogs.inShown(root -> root) == null, "the refusal, with no request still loading");
        assertTrue(String.valueOf(ShadowToast.getTextOfLatestToast()).contains("商品信息不完整"));
        // Exactly one body proves that resetting the switch after the refusal did not send a
        // second request; isOnShelf=0 is the put-on-sale value.
        assertEquals(java.util.Arrays.asList("userId=8&shopCommodityBasicInformationIds=101&isOnShelf=0"),
                server.bodies("/commodityManage/batchUpdateIsOnShelfState"));
        // The refusal puts the switch back to unchecked and keeps the detail open.
        assertFalse(shelf.isChecked());
        assertFalse(detail.isFinishing());
    }

    @Test
    public void aWholesaleProductsDetailOffersToPutItOnThePurchaseList() {
        server.ok("/commodityManage/selectCommodityAndSkuDetail", "{\"shopCommodityBasicInformationId\":101,\"commodityName\":\"T恤\",\"isOnShelf\":0}");
        // Type "3" opens the detail for a wholesale product.
        Intent open = new Intent().putExtra("pId", 101).putExtra("type", "3").putExtra("stockCount", 5).putExtra("skuStockCount", 5);
        SupplierProductDetailActivity detail = Robolectric.buildActivity(SupplierProductDetailActivity.class, open).setup().get();
        // For type "3" the edit button is hidden from the start, before the detail has even
        // loaded.
        assertEquals(View.GONE, detail.findViewById(R.id.supplier_detail_btn_edit).getVisibility());
        waitFor(() -> "T恤".equals(Screens.text(detail, R.id.supplier_detail_name)), "the detail");
        // The main button starts the purchase-list screen and passes the loaded detail as a
        // serializable extra.
        click(detail.findViewById(R.id.supplier_detail_btn));
        Intent add = nextStarted(detail);
        assertEquals(com.nortatia.brillianceadshop.activity.home.wholesale.SelectCommodityActivity.class.getName(),
                add.getComponent().getClassName());
        assertTrue(add.getSerializableExtra("supplyGoodsDetail") != null);
    }

    @Test
    public void theSoldOutTabListsWithItsOwnTypeAndARowOpensTheDetail() {
        SupplierProductMangerActivity manager = open();
        View soldOut = page(manager, SupplierSoldOutFragment.class).getView();
        // The sold-out page reuses the same list view id as the off-shelf page.
        RecyclerView list = (RecyclerView) soldOut.findViewById(R.id.supplier_under_shelf_rv);
        assertEquals("短裤", ((TextView) row(list, 1).findViewById(R.id.item_supplier_tv_name)).getText().toString());
        // The sold-out tab sends its own type=3, which is how its request differs from the other
        // tabs'.
        assertTrue(server.bodies(LIST).stream().anyMatch(body -> body.contains("type=3")));
        click(row(list, 1));
        Intent open = nextStarted(manager);
        assertEquals(102, open.getIntExtra("pId", 0));
        // The row's zero stock is passed on in the intent; -1 as the default shows the extra is
        // really present.
        assertEquals(0, open.getIntExtra("stockCount", -1));
    }

    @Test
    public void aWholesaleCategoryChosenFromThePanelFiltersTheOnSaleTab() {
        SupplierProductMangerActivity manager = open();
        // Choosing the wholesale goods type marks that option as selected.
        click(manager.findViewById(R.id.supplier_pro_goods_type_ll_wholesale));
        assertTrue(manager.findViewById(R.id.supplier_pro_goods_type_ll_wholesale).isSelected());
        // The title bar's right button opens the category panel.
        click(manager.findViewById(R.id.txt_right_white));
        assertEquals(View.VISIBLE, manager.findViewById(R.id.supplier_pro_manger_categories).getVisibility());
        ListView categories = (ListView) manager.findViewById(R.id.supplier_pro_manger_grid_view);
        assertEquals(2, categories.getAdapter().getCount());

        int before = server.paths().size();
        // Position 1 is the 服装 category (id 7); choosing it hides the panel and reloads the
        // on-sale tab.
        categories.performItemClick(null, 1, 1);
        assertEquals(View.GONE, manager.findViewById(R.id.supplier_pro_manger_categories).getVisibility());
        waitFor(() -> server.paths().size() > before, "the filtered list");
        java.util.List<String> lists = server.bodies(LIST);
        // The last list body is the filtered one; earlier ones are the unfiltered first loads.
        String sent = lists.get(lists.size() - 1);
        // The filtered request carries the category, source=3 for the wholesale choice and type=1.
        assertTrue(sent, sent.contains("categoryId=7") && sent.contains("source=3") && sent.contains("type=1"));
    }

    @Test
    public void theShippingTipLeadsToTheFreightScreenAndGoesAwayAfterASave() {
        // Without singleSalePostage in the model the manager shows the tip asking for a shipping
        // setting.
        MyApplication.userInfoModels = new Gson().fromJson("{\"shopName\":\"小店\"}", UserInfoModel.class);
        SupplierProductMangerActivity manager = open();
        assertEquals(View.VISIBLE, manager.findViewById(R.id.supplier_pro_shipping_setting_trip).getVisibility());
        click(manager.findViewById(R.id.supplier_pro_shipping_setting_go));
        Intent open = nextStarted(manager);
        assertEquals(FreightSettingActivity.class.getName(), open.getComponent().getClassName());

        server.ok("/Jshop/setShopPostage", "\"\"");
        ActivityController<FreightSettingActivity> screen = Robolectric.buildActivity(FreightSettingActivity.class, open).setup();
        FreightSettingActivity freight = screen.get();
        // Picks a shipping option, then the title bar's right button saves it, sending mailType=1.
        click(freight.findViewById(R.id.ll_shipping));
        click(freight.findViewById(R.id.txt_right_white));
        awaitToast("运费设置成功！");
        // Runs the looper a second ahead so the freight screen's result is set after the success
        // toast.
        shadowOf(freight.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        assertTrue(server.body("/Jshop/setShopPostage").contains("mailType=1"));
        shadowOf(manager).receiveResult(open, shadowOf(freight).getResultCode(), shadowOf(freight).getResultIntent());
        // Handing the saved result back hides the tip without a new screen start.
        assertEquals(View.GONE, manager.findViewById(R.id.supplier_pro_shipping_setting_trip).getVisibility());
        // tearDown only destroys the manager, so this test destroys the freight screen it built.
        screen.destroy();
    }
}
