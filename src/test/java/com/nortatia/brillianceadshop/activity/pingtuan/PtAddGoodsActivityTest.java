/*
 * Tests the group-buy product form in its edit and add modes. Edit loads product, sku and unit
 * data from the server and sends editProduct; add starts from a draft stored through UserManager
 * and sends addProduct. draft builds that stored CommodityInfo with one uploaded picture, one spec
 * and a start-batch setting, and its experience price decides whether the form accepts it. After a
 * save the tests go on through the confirmation dialog's 前去查看 button.
 */
package com.nortatia.brillianceadshop.activity.pingtuan;

import android.content.Intent;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.my.base.commonui.config.HttpConfig;
import com.my.base.commonui.config.UserManager;
import com.nortatia.brillianceadshop.R;
import com.nortatia.brillianceadshop.bean.CommodityPictureBean;
import com.nortatia.brillianceadshop.bean.CommoditySpecBean;
import com.nortatia.brillianceadshop.bean.LeastBean;
import com.nortatia.brillianceadshop.model.CommodityInfo;
import com.nortatia.brillianceadshop.model.PicModel;
import com.nortatia.brillianceadshop.testing.TestServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import static com.nortatia.brillianceadshop.activity.pingtuan.PtRows.inDialog;
import static com.nortatia.brillianceadshop.testing.Screens.awaitToast;
import static com.nortatia.brillianceadshop.testing.Screens.click;
import static com.nortatia.brillianceadshop.testing.Screens.loggedIn;
import static com.nortatia.brillianceadshop.testing.Screens.nextStarted;
import static com.nortatia.brillianceadshop.testing.Screens.text;
import static com.nortatia.brillianceadshop.testing.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static com.nortatia.brillianceadshop.testing.Screens.waitBeforeNextTap;

/** 添加商品 / 编辑商品 (拼团): a product with pictures, spec rows, category and start batch is saved. */
@RunWith(RobolectricTestRunner.class)
public class PtAddGoodsActivityTest {

    private TestServer server;
    /** A picture already uploaded (served from this machine). */
    private String picture;

    @Before
    public void setUp() throws Exception {
        server = new TestServer().start();
        // Prefixing HttpConfig.API keeps every picture field in the sent bodies equal to this
        // exact string, which the assertions compare against.
        picture = HttpConfig.API + "a.jpg";
        loggedIn(2, 8, 21);
        // The add screens read the stored draft when they open, so a draft left by an earlier test
        // would fill the form that should start empty.
        UserManager.clearCommodityInfo();
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    private PtAddGoodsActivity open(Intent intent) {
        return Robolectric.buildActivity(PtAddGoodsActivity.class, intent).setup().get();
    }

    @Test
    public void anOffShelfProductIsLoadedFromTheServerAndSavedAsEdited() {
        // attributeList, carouselPictures and detailPictures are JSON strings nested inside the
        // JSON, hence the escaped quotes. The key 颜色 becomes the spec name shown in edit_guige.
        server.ok("/group/product/getDetail/5", "{\"productId\":\"5\",\"productName\":\"苹果\",\"attributeList\":\"{\\\"颜色\\\":\\\"红\\\"}\","
                + "\"startCount\":\"2\",\"rate\":6,\"retailUnit\":1,\"wholesaleUnit\":2,\"categoryId\":\"3\",\"categoryName\":\"水果\","
                + "\"carouselPictures\":\"[\\\"" + picture + "\\\"]\",\"detailPictures\":\"[\\\"" + picture + "\\\"]\"}");
        // This one sku, with id 11, value 红 and stock 40, is what reappears in the sent skuList.
        server.ok("/group/product/getAttributeList/5", "{\"skuMsgVos\":[{\"groupSkuId\":\"11\",\"skuPicture\":\"" + picture
                + "\",\"skuAttributeValue\":\"{\\\"颜色\\\":\\\"红\\\"}\",\"singlePrice\":\"12\",\"experiencePrice\":\"10\",\"stockCount\":40}]}");
        server.ok("/unit/getAllUnits", "[{\"id\":1,\"name\":\"斤\"},{\"id\":2,\"name\":\"箱\"}]");
        server.ok("/group/product/editProduct", "null");
        // type COMMODITY_INFO_TYPE_EDIT with proid 5 selects the edit path; flog 0 is passed as
        // given.
        PtAddGoodsActivity edit = open(new Intent().putExtra("type", "COMMODITY_INFO_TYPE_EDIT")
                .putExtra("proid", "5").putExtra("flog", 0));

        waitFor(() -> "水果".equals(text(edit, R.id.text_classify)), "the product");
        assertEquals("颜色", text(edit, R.id.edit_guige));
        assertEquals("已设置", text(edit, R.id.text_least));
        // Confirm is tapped only after the sku and unit requests were seen, since the sent skuList
        // is built from the sku reply.
        server.await("/group/product/getAttributeList/5");
        waitFor(() -> server.find("/unit/getAllUnits") != null, "the units");
        click(edit, R.id.text_confirm);

        server.await("/group/product/editProduct");
        JSONObject sent = JSON.parseObject(server.body("/group/product/editProduct"));
        assertEquals("5", sent.getString("productId"));
        assertEquals("苹果", sent.getString("productName"));
        // The detail reply held the string "3", yet categoryId is read back as the number 3;
        // startCount 2 and rate 6 come back the same way.
        assertEquals(3, sent.getIntValue("categoryId"));
        assertEquals(1, sent.getIntValue("retailUnit"));
        assertEquals(2, sent.getIntValue("startCount"));
        assertEquals(6, sent.getIntValue("rate"));
        assertEquals(21, sent.getIntValue("shopId"));
        // The single carousel picture is sent as a JSON array, not as the escaped string the
        // detail reply used.
        assertEquals(Collections.singletonList(picture), sent.getJSONArray("carouselPictures"));
        JSONObject sku = sent.getJSONArray("skuList").getJSONObject(0);
        assertEquals("11", sku.getString("groupSkuId"));
        // The sku's attribute JSON {颜色:红} is split into attributeName and attributeValue.
        assertEquals("颜色", sku.getString("attributeName"));
        assertEquals("红", sku.getString("attributeValue"));
        assertEquals(40, sku.getIntValue("stockCount"));

        // In edit mode, 前去查看 only needs to finish the form; unlike the add test, no next screen is
        // checked.
        click(inDialog("前去查看"));
        assertTrue(edit.isFinishing());
    }

    @Test
    public void aSavedDraftIsAddedAsANewProductAndLeadsToTheProducts() {
        // The draft must be stored before open(), because the form fills itself from it when
        // created.
        UserManager.setCommodityInfo(new Gson().toJson(draft(10)));
        server.ok("/group/product/addProduct", "null");
        PtAddGoodsActivity add = open(new Intent().putExtra("type", "COMMODITY_INFO_TYPE_ADD"));
        assertEquals("苹果", text(add, R.id.edit_commodity_name));
        assertEquals("水果", text(add, R.id.text_classify));

        click(add, R.id.text_confirm);
        server.await("/group/product/addProduct");
        JSONObject sent = JSON.parseObject(server.body("/group/product/addProduct"));
        assertEquals(3, sent.getIntValue("categoryId"));
        assertEquals(Collections.singletonList(picture), sent.getJSONArray("detailPictures"));
        // The spec's retail price 12 is sent as singlePrice, and autoOnShelf is 1, matching the
        // draft's isOnShelf.
        assertEquals(12.0, sent.getJSONArray("skuList").getJSONObject(0).getDoubleValue("singlePrice"), 0);
        assertEquals(1, sent.getIntValue("autoOnShelf"));

        click(inDialog("前去查看"));
        Intent products = nextStarted(add);
        assertEquals(PtGoodsManageActivity.class.getName(), products.getComponent().getClassName());
        assertTrue(add.isFinishing());
        // After the add, the stored draft must be null or empty, so the next add starts blank.
        assertTrue(UserManager.getCommodityInfo() == null || UserManager.getCommodityInfo().isEmpty());
    }

    @Test
    public void theFormRefusesAProductWithoutPicturesOrWithAnExperiencePriceAboveRetail() {
        // With no draft and no pictures, confirm is refused with the picture toast.
        PtAddGoodsActivity empty = open(new Intent().putExtra("type", "COMMODITY_INFO_TYPE_ADD"));
        click(empty, R.id.text_confirm);
        awaitToast("请添加商品图片");

        waitBeforeNextTap();
        // draft(13) puts the experience price 13 above the retail price 12. The second form is
        // refused with that toast, and find returning null shows addProduct was never requested.
        UserManager.setCommodityInfo(new Gson().toJson(draft(13)));
        PtAddGoodsActivity dear = open(new Intent().putExtra("type", "COMMODITY_INFO_TYPE_ADD"));
        click(dear, R.id.text_confirm);
        awaitToast("商品体验价不能大于零售价");
        assertEquals(null, server.find("/group/product/addProduct"));
    }

    /** The form as the screen saves it (text_save), pictures already uploaded. */
    private CommodityInfo draft(double experiencePrice) {
        // The same uploaded PicModel fills both imgs and commodityPic, so both picture fields hold
        // the one URL.
        PicModel uploaded = new PicModel();
        uploaded.setUrl(picture);
        CommoditySpecBean spec = new CommoditySpecBean();
        spec.setSpecName("红");
        spec.setRetailPrice(12);
        spec.setExperiencePrice(experiencePrice);
        spec.setStockCount(40);
        spec.setUrlPath(picture);
        // Least count 2 and count 6 mirror the startCount and rate in the edit test's server
        // reply.
        LeastBean least = new LeastBean();
        least.setLeastCount(2);
        least.setCount(6);
        least.setUnitId(1);
        List<CommodityPictureBean> tiles = new ArrayList<>();
        tiles.add(new CommodityPictureBean(picture, 0, 3));

        CommodityInfo info = new CommodityInfo();
        info.setType("COMMODITY_INFO_TYPE_ADD");
        info.setPictureList(tiles);
        info.setImgs(new ArrayList<>(Collections.singletonList(uploaded)));
        info.setSpecList(new ArrayList<>(Collections.singletonList(spec)));
        info.setCommodityName("苹果");
        info.setClassify("水果");
        // Category 3 is set as both commodityCategoriesId and typeId; the add test expects
        // categoryId 3 in the body.
        info.setCommodityCategoriesId(3);
        info.setTypeId(3);
        info.setGuigeType("颜色");
        info.setLeast(least);
        info.setCommodityPic(new ArrayList<>(Collections.singletonList(uploaded)));
        info.setIsOnShelf(1);
        info.setUnitId(1);
        return info;
    }
}
