/*
 * Drives AddCommodityActivity under Robolectric against a TestServer that stubs replies by path,
 * records request bodies and lets a test wait for a request. Each test opens the form with an
 * intent, fills or restores fields, and clicks controls. When the form starts another screen, the
 * test takes that intent with nextStarted and builds the screen from it. It then hands the
 * screen's result code and intent back through shadowOf(form).receiveResult, so pickers run
 * without a real back stack. Drafts pass through UserManager's stored commodity info, which an add
 * opening restores and the save button writes.
 */
package com.nortatia.brillianceadshop.activity.home.commoditymanage;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.my.base.commonui.config.UserManager;
import com.nortatia.brillianceadshop.R;
import com.nortatia.brillianceadshop.base.MyApplication;
import com.nortatia.brillianceadshop.bean.SupplyGoodsDetailBean;
import com.nortatia.brillianceadshop.model.CommodityInfo;
import com.nortatia.brillianceadshop.model.user.UserInfoModel;
import com.nortatia.brillianceadshop.testing.Screens;
import com.nortatia.brillianceadshop.testing.TestServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static com.nortatia.brillianceadshop.testing.Screens.awaitToast;
import static com.nortatia.brillianceadshop.testing.Screens.nextStarted;
import static com.nortatia.brillianceadshop.testing.Screens.text;
import static com.nortatia.brillianceadshop.testing.Screens.type;
import static com.nortatia.brillianceadshop.testing.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.nortatia.brillianceadshop.testing.Screens.click;
import static com.nortatia.brillianceadshop.testing.ShownDialogs.latestDialog;
import static com.nortatia.brillianceadshop.testing.Lists.row;
import static com.nortatia.brillianceadshop.testing.ShownDialogs.withText;

/**
 * Adding a product (AddCommodityActivity with its category and unit pickers), saving the form as a draft,
 * and editing an existing product. The pictures were uploaded earlier and come from the saved draft or
 * from the server (uploading goes to the picture host, which no test reaches).
 */
@RunWith(RobolectricTestRunner.class)
public class AddCommodityTest {

    /** A draft the app saved earlier: one uploaded show picture, detail pictures, one spec row with its picture. */
    private static final String DRAFT = "{\"type\":\"COMMODITY_INFO_TYPE_ADD\",\"isOnShelf\":1,"
            + "\"imgs\":[{\"path\":\"/sdcard/a.jpg\",\"cutPath\":\"/sdcard/a_cut.jpg\",\"url\":\"http://img/a.jpg\"}],"
            + "\"pictureList\":[{\"url\":\"/sdcard/a_cut.jpg\",\"type\":3},{\"url\":\"\",\"type\":1},{\"url\":\"\",\"type\":2}],"
            + "\"commodityPic\":[{\"url\":\"http://img/d1.jpg\"}],"
            + "\"specList\":[{\"specName\":\"红色\",\"urlPath\":\"http://img/s.jpg\"}]}";

    /**
     * A new stub server is started in setUp and shut down in tearDown for every test, so stubs and
     * recorded bodies from one test are not seen by the next.
     */
    private TestServer server;

    @Before
    public void setUp() throws Exception {
        server = new TestServer().start();
        // The third argument reappears as "shopId":21 in the add request checked in the first
        // test.
        Screens.loggedIn(1, 8, 21);
        // This is a static field shared by the whole process, so tearDown sets it back to null and
        // a later test class does not start with this shop.
        MyApplication.userInfoModels = new Gson().fromJson("{\"shopName\":\"小店\",\"shopActive\":1}", UserInfoModel.class);
    }

    @After
    public void tearDown() throws Exception {
        MyApplication.userInfoModels = null;
        server.shutdown();
    }

    /**
     * Every add opening in this class uses this intent. The edit test builds its own intent with
     * COMMODITY_INFO_TYPE_EDIT and a data extra.
     */
    private static Intent add() {
        return new Intent().putExtra("type", "COMMODITY_INFO_TYPE_ADD");
    }

    @Test
    public void aProductIsAddedWithItsCategoryUnitAndSpec_andTheUserGoesOnToTheProductList() {
        // Restoring the draft supplies pictures that were already uploaded, so the details field
        // reads as added and the submit never needs the picture host.
        UserManager.setCommodityInfo(DRAFT);
        // All stubs are registered before any picker is built, so the requests those pickers send
        // during setup find a reply.
        server.ok("/goodsSearch/selectCategories", "[{\"commodityCategoriesId\":7,\"commodityCategoriesName\":\"服装\"}]");
        server.ok("/goodsSearch/selectSubCategories", "[{\"commodityCategoriesId\":71,\"commodityCategoriesName\":\"上衣\"},"
                + "{\"commodityCategoriesId\":72,\"commodityCategoriesName\":\"裤子\"}]");
        server.ok("/unit/getAllUnits", "[{\"name\":\"件\",\"code\":3},{\"name\":\"箱\",\"code\":4}]");
        server.ok("/distributorGoods/add", "{}");
        // setup() takes the activity through create, start and resume, so its views and restored
        // draft are ready before the first assertion.
        AddCommodityActivity form = Robolectric.buildActivity(AddCommodityActivity.class, add()).setup().get();
        assertEquals("添加商品", text(form, R.id.txt_title_white));
        assertEquals("已添加", text(form, R.id.text_details));

        // The click only records the started intent. The picker is built from that same intent so
        // it gets the form's extras, and the intent is kept to match the result later.
        click(form.findViewById(R.id.text_classify));
        Intent classifyOpen = nextStarted(form);
        CommodityClassificationActivity classify = Robolectric.buildActivity(CommodityClassificationActivity.class, classifyOpen).setup().get();
        RecyclerView right = (RecyclerView) classify.findViewById(R.id.rv_classification_right);
        // Row 1 of the right list is the second sub-category, 72 裤子, which must come back as
        // "categoryId":72 in the add request.
        click(row(right, 1));
        Screens.click(classify, R.id.txt_right_white);
        // The sub-category request carries 7, the id of the only top-level category, so
        // sub-categories are loaded for the selected parent.
        assertTrue(server.body("/goodsSearch/selectSubCategories").contains("7"));
        // The two activities were built separately, so the picker's result code and intent are
        // passed to the form by hand before its text can change.
        shadowOf(form).receiveResult(classifyOpen, shadowOf(classify).getResultCode(), shadowOf(classify).getResultIntent());
        // The field joins the parent and child names with one backslash; the Java literal escapes
        // it.
        assertEquals("服装\\裤子", text(form, R.id.text_classify));

        click(form.findViewById(R.id.text_unit));
        Intent unitOpen = nextStarted(form);
        UnitActivity unit = Robolectric.buildActivity(UnitActivity.class, unitOpen).setup().get();
        // Unlike the category picker, which needs its title-bar button, tapping a unit row is
        // enough to finish this picker.
        click(row((RecyclerView) unit.findViewById(R.id.rv_list), 0));
        assertTrue(unit.isFinishing());
        // The form opens the unit list with type=1. LeastActivity in CommodityPickersTest opens it
        // with type 2 for the auxiliary unit.
        assertTrue(server.body("/unit/getAllUnits").contains("type=1"));
        shadowOf(form).receiveResult(unitOpen, shadowOf(unit).getResultCode(), shadowOf(unit).getResultIntent());
        // Row 0 is 件 with code 3, which must appear as "unit":3 in the request.
        assertEquals("件", text(form, R.id.text_unit));

        type(form, R.id.edit_commodity_name, "纯棉裤");
        // The draft's single specList entry gives one spec row that already holds the name 红色 and
        // its picture URL, so only the four numbers are typed into it.
        View spec = row((RecyclerView) form.findViewById(R.id.recycler_commodity_spec), 0);
        ((TextView) spec.findViewById(R.id.edit_retail_price)).setText("100");
        ((TextView) spec.findViewById(R.id.edit_experience_price)).setText("80");
        ((TextView) spec.findViewById(R.id.edit_discount)).setText("90");
        ((TextView) spec.findViewById(R.id.edit_stock_count)).setText("50");
        // Confirm runs the form's checks in order. With every field valid it sends the add
        // request.
        click(form.findViewById(R.id.text_confirm));

        // Waits until the add request has reached the stub server, so its body can be read.
        server.await("/distributorGoods/add");
        String body = server.body("/distributorGoods/add");
        // Traces each value to its source: the name from the typed text, categoryId 72 from row 1,
        // and unit 3 from row 0. shopId 21 comes from loggedIn, autoOnShelf 1 from the draft's
        // isOnShelf, and both image URLs from the draft's imgs and commodityPic.
        assertTrue(body, body.contains("\"commodityName\":\"纯棉裤\"") && body.contains("\"categoryId\":72")
                && body.contains("\"unit\":3") && body.contains("\"shopId\":21") && body.contains("\"goodsType\":2")
                && body.contains("\"autoOnShelf\":1") && body.contains("http://img/a.jpg") && body.contains("http://img/d1.jpg"));
        // The spec row keeps the draft's name and picture URL and sends the typed numbers as
        // integers: price 100, experiencePrice 80, skuDiscount 90 and stock 50.
        assertTrue(body, body.contains("\"skuName\":\"红色\"") && body.contains("\"price\":100") && body.contains("\"experiencePrice\":80")
                && body.contains("\"skuDiscount\":90") && body.contains("\"stock\":50") && body.contains("\"image\":\"http://img/s.jpg\""));

        // The success message says the new product stays off the shelf until review passes.
        View done = Ui.dialogWith("商品添加成功！该商品暂时处于下架中，需要审核成功后才会上架");
        // The button that opens the list starts the supplier product list and finishes the form,
        // so going back does not return to the submitted form.
        click(withText(done, "前去查看"));
        assertEquals(SupplierProductMangerActivity.class.getName(), nextStarted(form).getComponent().getClassName());
        assertTrue(form.isFinishing());
    }

    @Test
    public void theFormNamesWhatIsMissingOrWrong_andAFailureReplyIsShown() {
        // Without pictures the first check to fail is the picture one, before the name is even
        // looked at.
        AddCommodityActivity empty = Robolectric.buildActivity(AddCommodityActivity.class, add()).setup().get();
        click(empty.findViewById(R.id.text_confirm));
        awaitToast("请添加商品图片");

        // From here, each click fixes only the field the previous toast named. The toasts
        // therefore show the order of the checks: name, category, unit, then the spec prices,
        // discount and stock.
        UserManager.setCommodityInfo(DRAFT);
        AddCommodityActivity form = Robolectric.buildActivity(AddCommodityActivity.class, add()).setup().get();
        click(form.findViewById(R.id.text_confirm));
        awaitToast("请输入商品名称");
        type(form, R.id.edit_commodity_name, "纯棉裤");
        click(form.findViewById(R.id.text_confirm));
        awaitToast("请选择商品分类");
        // The category picker's reply is built directly here. The click before receiveResult is
        // still needed so that nextStarted has an intent to answer.
        Intent picked = new Intent().putExtra("typeId", 7).putExtra("typeName", "服装")
                .putExtra("subCategoriesId", 72).putExtra("subCategoriesName", "裤子");
        click(form.findViewById(R.id.text_classify));
        shadowOf(form).receiveResult(nextStarted(form), Activity.RESULT_OK, picked);
        click(form.findViewById(R.id.text_confirm));
        awaitToast("请选择基本单位");
        click(form.findViewById(R.id.text_unit));
        // The unit reply is built the same way, with the unit name and its code 3.
        shadowOf(form).receiveResult(nextStarted(form), Activity.RESULT_OK, new Intent().putExtra("unit", "件").putExtra("unitId", 3));

        View spec = row((RecyclerView) form.findViewById(R.id.recycler_commodity_spec), 0);
        ((TextView) spec.findViewById(R.id.edit_retail_price)).setText("100");
        ((TextView) spec.findViewById(R.id.edit_experience_price)).setText("120");
        // An experience price of 120 above the retail price of 100 is refused; 80 then passes this
        // check.
        click(form.findViewById(R.id.text_confirm));
        awaitToast("商品体验价不能大于零售价");
        ((TextView) spec.findViewById(R.id.edit_experience_price)).setText("80");
        click(form.findViewById(R.id.text_confirm));
        // Once the prices are valid, a missing discount is named on its own.
        awaitToast("请设置商品折扣");
        ((TextView) spec.findViewById(R.id.edit_discount)).setText("90");
        click(form.findViewById(R.id.text_confirm));
        // A missing stock is reported only as incomplete spec info.
        awaitToast("请完整填写规格信息");

        ((TextView) spec.findViewById(R.id.edit_stock_count)).setText("50");
        // A reply with code "500" makes the form show the server's msg as a toast and keep the
        // form open instead of finishing.
        server.reply("/distributorGoods/add", "{\"code\":\"500\",\"msg\":\"商品名称含违禁词\"}");
        click(form.findViewById(R.id.text_confirm));
        awaitToast("商品名称含违禁词");
        assertTrue(!form.isFinishing());
    }

    @Test
    public void aSavedDraftComesBackOnTheNextOpening_andClearingEmptiesTheForm() {
        // Clears any stored draft first, because the stored info outlives a form, and a draft left
        // by an earlier test would prefill this one.
        UserManager.setCommodityInfo(null);
        AddCommodityActivity form = Robolectric.buildActivity(AddCommodityActivity.class, add()).setup().get();
        type(form, R.id.edit_commodity_name, "草稿商品");
        type(form, R.id.edit_tb_name, "淘宝名");
        click(form.findViewById(R.id.text_classify));
        shadowOf(form).receiveResult(nextStarted(form), Activity.RESULT_OK, new Intent().putExtra("typeId", 7)
                .putExtra("typeName", "服装").putExtra("subCategoriesId", 72).putExtra("subCategoriesName", "裤子"));
        // Saving stores the form as a draft, confirms with a toast and finishes the form.
        click(form.findViewById(R.id.text_save));
        awaitToast("保存成功");
        assertTrue(form.isFinishing());
        // The stored draft is the form as CommodityInfo JSON and keeps the add type, which is what
        // lets the next add opening restore it.
        CommodityInfo saved = new Gson().fromJson(UserManager.getCommodityInfo(), CommodityInfo.class);
        assertEquals("COMMODITY_INFO_TYPE_ADD", saved.getType());

        // A second add opening restores the name, the second name and the joined category text
        // from that draft.
        AddCommodityActivity again = Robolectric.buildActivity(AddCommodityActivity.class, add()).setup().get();
        assertEquals("草稿商品", text(again, R.id.edit_commodity_name));
        assertEquals("淘宝名", text(again, R.id.edit_tb_name));
        assertEquals("服装\\裤子", text(again, R.id.text_classify));

        // The title bar's right button asks for confirmation before clearing. After OK the name
        // field is empty.
        click(again.findViewById(R.id.txt_right_white));
        click(withText(latestDialog(), "确定"));
        assertEquals("", text(again, R.id.edit_commodity_name));
    }

    @Test
    public void anExistingProductIsEditedWithItsOwnPicturesAndSavedUnderItsId_evenWithAnAddDraftSaved() {
        // The add draft is stored on purpose. The edit opening must ignore it, which the update
        // check below confirms by the absence of the draft's picture URL.
        UserManager.setCommodityInfo(DRAFT);
        // The bean carries product id 101, category 71 and one SKU with id 1001, but no pictures.
        // Those are fetched separately by goodsId.
        SupplyGoodsDetailBean bean = new Gson().fromJson("{\"shopCommodityBasicInformationId\":101,\"commodityName\":\"T恤\","
                + "\"commodityCategoriesId\":71,\"commodityCategoriesName\":\"上衣\",\"unitName\":\"件\",\"unitCode\":3,\"isOnShelf\":0,"
                + "\"skuDetailtVos\":[{\"shopCommoditySkuId\":1001,\"commoditySkuName\":\"白色\",\"singleCommodityPrice\":100,"
                + "\"singleExperiencePrice\":80,\"skuDiscount\":90,\"stockCount\":50,\"specificationPictureAdress\":\"http://img/w.jpg\"}]}",
                SupplyGoodsDetailBean.class);
        // The show and detail pictures come from this call, each with a picture id that the update
        // must send back as imageId.
        server.ok("/goodsSearch/selectGoodsImages", "{\"showImages\":[{\"commodityPictureId\":11,\"commodityPictureAdress\":\"http://img/t1.jpg\"}],"
                + "\"detailImages\":[{\"commodityPictureId\":12,\"commodityPictureAdress\":\"http://img/t2.jpg\"}]}");
        // The update reply is a bare empty JSON string.
        server.ok("/distributorGoods/update", "\"\"");
        Intent open = new Intent().putExtra("type", "COMMODITY_INFO_TYPE_EDIT").putExtra("data", bean);
        AddCommodityActivity form = Robolectric.buildActivity(AddCommodityActivity.class, open).setup().get();
        assertEquals("编辑商品", text(form, R.id.txt_title_white));
        assertEquals("T恤", text(form, R.id.edit_commodity_name));
        // The picture request goes out with goodsId=101 from the bean. Its reply is handled
        // asynchronously, so the test waits for the details field to read as added before it edits
        // anything.
        assertTrue(server.await("/goodsSearch/selectGoodsImages") != null);
        assertTrue(server.body("/goodsSearch/selectGoodsImages").contains("goodsId=101"));
        waitFor(() -> "已添加".equals(text(form, R.id.text_details)), "the product's pictures");

        // Only the name changes, so every other value in the update comes from the bean and the
        // fetched pictures.
        type(form, R.id.edit_commodity_name, "T恤2");
        click(form.findViewById(R.id.text_confirm));
        server.await("/distributorGoods/update");
        String body = server.body("/distributorGoods/update");
        // The update keeps id 101, category 71, SKU 1001 and picture ids 11 and 12, and carries
        // none of the add draft's pictures.
        assertTrue(body, body.contains("\"commodityId\":101") && body.contains("\"commodityName\":\"T恤2\"")
                && body.contains("\"imageId\":11") && body.contains("http://img/t1.jpg") && body.contains("\"imageId\":12")
                && body.contains("\"skuId\":1001") && body.contains("\"categoryId\":71") && !body.contains("http://img/a.jpg"));
        // The edit has its own success message, again saying the product stays off the shelf until
        // review passes.
        Ui.dialogWith("商品修改成功！该商品暂时处于下架中，需要审核成功后才会上架");
    }

    @Test
    public void pickedPicturesAreCroppedInTurn_andEachWhoseUploadFailsIsDropped() {
        // This form has no draft pictures, and position 0 of its grid opens the picture chooser.
        AddCommodityActivity form = Robolectric.buildActivity(AddCommodityActivity.class, add()).setup().get();
        android.widget.GridView grid = (android.widget.GridView) form.findViewById(R.id.grid_commodity_picture);
        Screens.waitBeforeNextTap();
        grid.performItemClick(null, 0, 0);
        Intent pick = nextStarted(form);
        assertEquals(SelectPictureActivity.class.getName(), pick.getComponent().getClassName());
        // Two chosen paths are returned in a single chooser result.
        java.util.ArrayList<com.nortatia.brillianceadshop.model.PicModel> picked = new java.util.ArrayList<>();
        for (String path : new String[]{"/sdcard/a.jpg", "/sdcard/b.jpg"}) {
            com.nortatia.brillianceadshop.model.PicModel model = new com.nortatia.brillianceadshop.model.PicModel();
            model.setPath(path);
            picked.add(model);
        }
        shadowOf(form).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra("data", picked));

        // Crops run one at a time: the second crop starts only after the first crop's result comes
        // back, and each crop intent carries its source path as data.
        Intent cropA = nextStarted(form);
        assertEquals(CropImageActivity.class.getName(), cropA.getComponent().getClassName());
        assertEquals("/sdcard/a.jpg", cropA.getData().getPath());
        shadowOf(form).receiveResult(cropA, Activity.RESULT_OK, new Intent().putExtra("output", "/cache/a_cut.jpg"));
        Intent cropB = nextStarted(form);
        assertEquals("/sdcard/b.jpg", cropB.getData().getPath());

        // No reply is stubbed for /easyToken in this test. After a's crop the form requests a
        // token, and the toast reports that the upload failed.
        server.await("/easyToken");
        awaitToast("图片上传失败");
        shadowOf(form).receiveResult(cropB, Activity.RESULT_OK, new Intent().putExtra("output", "/cache/b_cut.jpg"));
        // The test reads its own picked list, so the form is working on that same list. After b's
        // crop, entry 0 holds b's cut path, which means a's entry was already dropped.
        assertEquals("/cache/b_cut.jpg", picked.get(0).getCutPath());
        // The list then empties once b's upload fails too.
        waitFor(picked::isEmpty, "the second failed picture to be dropped too");
        // Nothing further is started, and the grid stays at two entries, the same count as the
        // fresh form in the video test of CommodityPickersTest.
        assertEquals(null, shadowOf(form).getNextStartedActivity());
        assertEquals(2, grid.getAdapter().getCount());
    }

    @Test
    public void specRowsAreAddedAndRemovedButNeverTheLast_andADiscountAboveTheLimitIsCutBack() {
        AddCommodityActivity form = Robolectric.buildActivity(AddCommodityActivity.class, add()).setup().get();
        RecyclerView specs = (RecyclerView) form.findViewById(R.id.recycler_commodity_spec);
        // A new form starts with one spec row, and the add view appends one more.
        assertEquals(1, specs.getAdapter().getItemCount());
        click(form.findViewById(R.id.view_add_commodity_spec));
        assertEquals(2, specs.getAdapter().getItemCount());
        ((TextView) row(specs, 1).findViewById(R.id.edit_spec)).setText("蓝色");

        // Deleting row 0 shifts the 蓝色 row up into its place.
        click(row(specs, 0).findViewById(R.id.image_delete_spec));
        assertEquals(1, specs.getAdapter().getItemCount());
        assertEquals("蓝色", ((TextView) row(specs, 0).findViewById(R.id.edit_spec)).getText().toString());
        // Deleting the last remaining row is ignored, so the count stays at 1.
        click(row(specs, 0).findViewById(R.id.image_delete_spec));
        assertEquals(1, specs.getAdapter().getItemCount());

        TextView discount = (TextView) row(specs, 0).findViewById(R.id.edit_discount);
        // 98 is outside the 1-95 range, so the field is cut back to its first digit, 9, and a
        // toast names the range.
        discount.setText("98");
        awaitToast("请输入1-95的整数");
        assertEquals("9", discount.getText().toString());
    }
}
