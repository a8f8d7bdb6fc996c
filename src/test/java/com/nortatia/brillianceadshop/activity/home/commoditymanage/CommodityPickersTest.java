/*
 * Exercises the screens the product form opens besides its category and unit pickers.
 * LeastActivity handles base unit, auxiliary unit and minimum batch, PreviewActivity the show
 * pictures, AddCommodityDetailsActivity the detail pictures, and there are a video player and a
 * video chooser. Each child screen is built from the intent its parent started, and its result
 * code and intent are handed back with receiveResult. The form's pictures and video come from a
 * draft stored through UserManager. Each test has its own TestServer and sets the static
 * MyApplication.userInfoModels, which tearDown clears.
 */
package com.nortatia.brillianceadshop.activity.home.commoditymanage;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.GridView;

import com.google.gson.Gson;
import com.my.base.commonui.config.UserManager;
import com.nortatia.brillianceadshop.R;
import com.nortatia.brillianceadshop.base.MyApplication;
import com.nortatia.brillianceadshop.bean.LeastBean;
import com.nortatia.brillianceadshop.model.PicModel;
import com.nortatia.brillianceadshop.model.user.UserInfoModel;
import com.nortatia.brillianceadshop.testing.Screens;
import com.nortatia.brillianceadshop.testing.TestServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import static com.nortatia.brillianceadshop.testing.Screens.awaitToast;
import static com.nortatia.brillianceadshop.testing.Screens.nextStarted;
import static com.nortatia.brillianceadshop.testing.Screens.text;
import static com.nortatia.brillianceadshop.testing.Screens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.nortatia.brillianceadshop.testing.Screens.click;
import static com.nortatia.brillianceadshop.testing.ShownDialogs.latestDialog;
import static com.nortatia.brillianceadshop.testing.Lists.row;
import static com.nortatia.brillianceadshop.testing.ShownDialogs.withText;

/** The product form's helpers: the minimum-batch setting (LeastActivity) and the picture preview (PreviewActivity). */
@RunWith(RobolectricTestRunner.class)
public class CommodityPickersTest {

    private TestServer server;

    @Before
    public void setUp() throws Exception {
        server = new TestServer().start();
        // No login happens here. Tests that open the form call loggedIn themselves, with first
        // argument 3 or 1, and the LeastActivity-only test does without.
        MyApplication.userInfoModels = new Gson().fromJson("{\"shopName\":\"小店\"}", UserInfoModel.class);
    }

    @After
    public void tearDown() throws Exception {
        MyApplication.userInfoModels = null;
        server.shutdown();
    }

    @Test
    public void aWholesalerSetsBaseUnitAuxiliaryUnitAndMinimumBatch_andTheFormTakesThem() {
        // With first argument 3, the form hides its own unit row, and units are set through the
        // minimum-batch screen instead.
        Screens.loggedIn(3, 8, 21);
        AddCommodityActivity form = Robolectric.buildActivity(AddCommodityActivity.class,
                new Intent().putExtra("type", "COMMODITY_INFO_TYPE_ADD")).setup().get();
        assertEquals(View.GONE, form.findViewById(R.id.view_unit).getVisibility());
        click(form.findViewById(R.id.view_least));
        Intent open = nextStarted(form);
        LeastActivity least = Robolectric.buildActivity(LeastActivity.class, open).setup().get();

        // The stub is registered again before each unit picker is built. The base picker therefore
        // lists 件 with code 3, and the auxiliary picker lists 箱 with code 9.
        server.ok("/unit/getAllUnits", "[{\"name\":\"件\",\"code\":3}]");
        click(least.findViewById(R.id.view_unit));
        Intent baseOpen = nextStarted(least);
        UnitActivity base = Robolectric.buildActivity(UnitActivity.class, baseOpen).setup().get();
        click(row((RecyclerView) base.findViewById(R.id.rv_list), 0));
        shadowOf(least).receiveResult(baseOpen, shadowOf(base).getResultCode(), shadowOf(base).getResultIntent());
        assertEquals("件", text(least, R.id.text_unit));

        ((CompoundButton) least.findViewById(R.id.switch_btn)).setChecked(true);
        server.ok("/unit/getAllUnits", "[{\"name\":\"箱\",\"code\":9}]");
        click(least.findViewById(R.id.view_auxiliary));
        Intent auxOpen = nextStarted(least);
        // The auxiliary unit picker is opened with type extra 2.
        assertEquals(2, auxOpen.getIntExtra("type", 0));
        UnitActivity aux = Robolectric.buildActivity(UnitActivity.class, auxOpen).setup().get();
        click(row((RecyclerView) aux.findViewById(R.id.rv_list), 0));
        shadowOf(least).receiveResult(auxOpen, shadowOf(aux).getResultCode(), shadowOf(aux).getResultIntent());
        // Picking 箱 fills the ratio label as "1 箱 =" and also becomes the unit of the minimum
        // batch.
        assertEquals("1 箱 =", text(least, R.id.text_unit_rela));
        assertEquals("箱", text(least, R.id.text_least_unit));

        // 12 fills the field after the ratio label, and 5 is the minimum batch.
        type(least, R.id.edit_count, "12");
        type(least, R.id.edit_least_count, "5");
        // Back is how this screen returns. With both units set, it finishes and returns a
        // LeastBean under least.
        least.onBackPressed();
        assertTrue(least.isFinishing());
        LeastBean chosen = (LeastBean) shadowOf(least).getResultIntent().getSerializableExtra("least");
        // The bean carries unit 3 and auxiliary unit 9 from the pickers' codes, count 12 and
        // minimum batch 5.
        assertEquals(3, chosen.getUnitId());
        assertEquals(9, chosen.getAuxiliaryUnitId());
        assertEquals(12, chosen.getCount());
        assertEquals(5, chosen.getLeastCount());

        shadowOf(form).receiveResult(open, shadowOf(least).getResultCode(), shadowOf(least).getResultIntent());
        // The form shows only that the batch is set, not the values.
        assertEquals("已设置", text(form, R.id.text_least));
    }

    @Test
    public void theBatchSettingKeepsTheUserUntilTheUnitsAreSet_andDropsTheAuxiliaryUnitWhenSwitchedOff() {
        // Built with no intent, so there is no base unit. Back then shows a toast and keeps the
        // screen open even though a batch was typed.
        LeastActivity noUnit = Robolectric.buildActivity(LeastActivity.class).setup().get();
        type(noUnit, R.id.edit_least_count, "5");
        noUnit.onBackPressed();
        awaitToast("请设置基本单位");
        assertTrue(!noUnit.isFinishing());

        LeastBean start = new LeastBean();
        start.setUnit("件");
        start.setUnitId(3);
        // A starting bean with only a base unit leaves the auxiliary section hidden until the
        // switch is turned on.
        LeastActivity least = Robolectric.buildActivity(LeastActivity.class, new Intent().putExtra("least", start)).setup().get();
        assertEquals(View.GONE, least.findViewById(R.id.view_auxiliary_info).getVisibility());
        ((CompoundButton) least.findViewById(R.id.switch_btn)).setChecked(true);
        assertEquals(View.VISIBLE, least.findViewById(R.id.view_auxiliary_info).getVisibility());
        // With the switch on, back refuses to leave until an auxiliary unit is chosen.
        least.onBackPressed();
        awaitToast("请设置辅助单位");
        assertTrue(!least.isFinishing());

        type(least, R.id.edit_count, "12");
        type(least, R.id.edit_least_count, "5");
        ((CompoundButton) least.findViewById(R.id.switch_btn)).setChecked(false);
        // Turning the switch off lets back succeed without an auxiliary unit.
        least.onBackPressed();
        assertTrue(least.isFinishing());
        LeastBean chosen = (LeastBean) shadowOf(least).getResultIntent().getSerializableExtra("least");
        // The returned bean then has auxiliary id 0 and an empty auxiliary name, while the minimum
        // batch 5 is kept.
        assertEquals(0, chosen.getAuxiliaryUnitId());
        assertEquals("", chosen.getAuxiliaryUnit());
        assertEquals(5, chosen.getLeastCount());
    }

    @Test
    public void aPictureOfTheFormIsPreviewedAndDeleted_andTheFormKeepsTheRest() {
        Screens.loggedIn(1, 8, 21);
        // The draft's pictureList has four entries: two cut pictures and two more slots. That
        // gives the grid four items, while imgs holds the two uploaded show pictures.
        UserManager.setCommodityInfo("{\"type\":\"COMMODITY_INFO_TYPE_ADD\","
                + "\"imgs\":[{\"path\":\"/sdcard/a.jpg\",\"cutPath\":\"/sdcard/a_cut.jpg\",\"url\":\"http://img/a.jpg\"},"
                + "{\"path\":\"/sdcard/b.jpg\",\"cutPath\":\"/sdcard/b_cut.jpg\",\"url\":\"http://img/b.jpg\"}],"
                + "\"pictureList\":[{\"url\":\"/sdcard/a_cut.jpg\",\"type\":3},{\"url\":\"/sdcard/b_cut.jpg\",\"type\":3},"
                + "{\"url\":\"\",\"type\":1},{\"url\":\"\",\"type\":2}]}");
        AddCommodityActivity form = Robolectric.buildActivity(AddCommodityActivity.class,
                new Intent().putExtra("type", "COMMODITY_INFO_TYPE_ADD")).setup().get();
        GridView grid = (GridView) form.findViewById(R.id.grid_commodity_picture);
        assertEquals(4, grid.getAdapter().getCount());
        Screens.waitBeforeNextTap();
        // Tapping an existing picture opens the preview tagged add rather than the chooser.
        grid.performItemClick(null, 0, 0);
        Intent open = nextStarted(form);
        assertEquals(PreviewActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("add", open.getStringExtra("tag"));

        PreviewActivity preview = Robolectric.buildActivity(PreviewActivity.class, open).setup().get();
        // The index label counts from 1 over the two show pictures only. After the pager moves and
        // Screens.idle runs, it reads 2/2.
        assertEquals("1/2", text(preview, R.id.text_update_index));
        ((ViewPager) preview.findViewById(R.id.pic_view)).setCurrentItem(1);
        Screens.idle();
        assertEquals("2/2", text(preview, R.id.text_update_index));
        // Deleting asks for confirmation first. After OK only one picture is left, so the label
        // reads 1/1.
        click(preview.findViewById(R.id.text_update_delete));
        assertTrue(withText(latestDialog(), "确定删除这张图片吗？") != null);
        click(withText(latestDialog(), "确定"));
        assertEquals("1/1", text(preview, R.id.text_update_index));
        // The back arrow finishes the preview and returns the remaining pictures under data.
        click(preview.findViewById(R.id.image_update_back));
        assertTrue(preview.isFinishing());
        @SuppressWarnings("unchecked")
        List<PicModel> left = (List<PicModel>) shadowOf(preview).getResultIntent().getSerializableExtra("data");
        assertEquals(1, left.size());
        // The second picture was the one deleted, so only a's uploaded URL is left.
        assertEquals("http://img/a.jpg", left.get(0).getUrl());

        shadowOf(form).receiveResult(open, shadowOf(preview).getResultCode(), shadowOf(preview).getResultIntent());
        // The form takes the returned list and its grid drops one entry, from four to three.
        assertEquals(3, grid.getAdapter().getCount());
    }

    @Test
    public void theDetailPicturesAreEditedOnTheirOwnScreen_andAFailedUploadAddsNothing() {
        Screens.loggedIn(1, 8, 21);
        UserManager.setCommodityInfo("{\"type\":\"COMMODITY_INFO_TYPE_ADD\",\"commodityName\":\"裤子\","
                + "\"commodityPic\":[{\"url\":\"http://img/d1.jpg\",\"path\":\"http://img/d1.jpg\"},"
                + "{\"url\":\"http://img/d2.jpg\",\"path\":\"http://img/d2.jpg\"}]}");
        AddCommodityActivity form = Robolectric.buildActivity(AddCommodityActivity.class,
                new Intent().putExtra("type", "COMMODITY_INFO_TYPE_ADD")).setup().get();
        // Two detail pictures in the draft make the details field read as added.
        assertEquals("已添加", text(form, R.id.text_details));
        click(form.findViewById(R.id.text_details));
        Intent open = nextStarted(form);
        AddCommodityDetailsActivity details = Robolectric.buildActivity(AddCommodityDetailsActivity.class, open).setup().get();
        RecyclerView list = (RecyclerView) details.findViewById(R.id.rv_list);
        assertEquals(2, list.getAdapter().getItemCount());

        // Deleting a detail row asks for confirmation, and OK removes that row.
        click(row(list, 0).findViewById(R.id.text_delete));
        click(withText(latestDialog(), "确定"));
        assertEquals(1, list.getAdapter().getItemCount());

        click(details.findViewById(R.id.text_add));
        Intent pick = nextStarted(details);
        PicModel picked = new PicModel();
        picked.setPath("/sdcard/c.jpg");
        java.util.ArrayList<PicModel> pickedList = new java.util.ArrayList<>();
        pickedList.add(picked);
        // A picked picture is uploaded as soon as it comes back. No upload reply is stubbed here,
        // so the upload fails and a toast asks for a new choice.
        shadowOf(details).receiveResult(pick, android.app.Activity.RESULT_OK, new Intent().putExtra("data", pickedList));
        awaitToast("图片上传失败，请重新选择");
        // The failed picture is not added, so the list stays at one row.
        assertEquals(1, list.getAdapter().getItemCount());

        // The title bar's right button returns the kept pictures, d2 only, and the form still
        // reads as added with one detail picture.
        Screens.click(details, R.id.txt_right_white);
        @SuppressWarnings("unchecked")
        List<PicModel> kept = (List<PicModel>) shadowOf(details).getResultIntent().getSerializableExtra("data");
        assertEquals(1, kept.size());
        assertEquals("http://img/d2.jpg", kept.get(0).getUrl());
        shadowOf(form).receiveResult(open, shadowOf(details).getResultCode(), shadowOf(details).getResultIntent());
        assertEquals("已添加", text(form, R.id.text_details));
    }

    @Test
    public void theFormsVideoOpensInThePlayer_andAVideoWhoseUploadFailsIsNotAdded() {
        Screens.loggedIn(1, 8, 21);
        UserManager.setCommodityInfo("{\"type\":\"COMMODITY_INFO_TYPE_ADD\",\"commodityName\":\"裤子\","
                + "\"videoPath\":\"/sdcard/v.mp4\",\"videoUrl\":\"http://img/v.mp4\",\"videoThumbPath\":\"/sdcard/v.jpg\","
                + "\"pictureList\":[{\"url\":\"/sdcard/v.jpg\",\"type\":4},{\"url\":\"\",\"type\":1}]}");
        // The draft holds a video and a pictureList of two entries, so the grid shows two items.
        AddCommodityActivity form = Robolectric.buildActivity(AddCommodityActivity.class,
                new Intent().putExtra("type", "COMMODITY_INFO_TYPE_ADD")).setup().get();
        GridView grid = (GridView) form.findViewById(R.id.grid_commodity_picture);
        assertEquals(2, grid.getAdapter().getCount());
        Screens.waitBeforeNextTap();
        // Tapping the video's slot plays the local videoPath, not the uploaded videoUrl.
        grid.performItemClick(null, 0, 0);
        Intent play = nextStarted(form);
        assertEquals(PreviewVideoActivity.class.getName(), play.getComponent().getClassName());
        assertEquals("/sdcard/v.mp4", play.getStringExtra("path"));

        UserManager.setCommodityInfo(null);
        // A form with no draft, where position 1 of the grid opens the video chooser.
        AddCommodityActivity fresh = Robolectric.buildActivity(AddCommodityActivity.class,
                new Intent().putExtra("type", "COMMODITY_INFO_TYPE_ADD")).setup().get();
        GridView freshGrid = (GridView) fresh.findViewById(R.id.grid_commodity_picture);
        Screens.waitBeforeNextTap();
        freshGrid.performItemClick(null, 1, 1);
        Intent pick = nextStarted(fresh);
        assertEquals(SelectVideoActivity.class.getName(), pick.getComponent().getClassName());
        // The chooser returns the video path under data and the thumbnail under ThumbPath.
        shadowOf(fresh).receiveResult(pick, android.app.Activity.RESULT_OK,
                new Intent().putExtra("data", "/sdcard/w.mp4").putExtra("ThumbPath", "/sdcard/w.jpg"));
        // The video upload fails, so no video is added and the grid stays at two entries.
        awaitToast("视频上传失败");
        assertEquals(2, freshGrid.getAdapter().getCount());
    }
}
