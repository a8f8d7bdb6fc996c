/*
 * Drives CreateBulkActivity, the group-buy activity form, in create mode (empty intent) and in
 * edit mode (a PtActivityBean under "data"). The product comes from PtSelectGoodsActivity as a
 * result with code 200. Its SKUs are then loaded from getAttributeList/5 into a RecyclerView. Each
 * SKU's group price is set in a dialog and sent as a groupPrice map keyed by groupSkuId. The tests
 * check the JSON sent to createActivity or editActivity and the toasts of the form's checks.
 */
package com.nortatia.brillianceadshop.activity.pingtuan;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;
import com.nortatia.brillianceadshop.R;
import com.nortatia.brillianceadshop.bean.ptbean.PtActivityBean;
import com.nortatia.brillianceadshop.testing.TestServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.List;

import static com.nortatia.brillianceadshop.activity.pingtuan.PtRows.inDialog;
import static com.nortatia.brillianceadshop.testing.Screens.awaitToast;
import static com.nortatia.brillianceadshop.testing.Screens.click;
import static com.nortatia.brillianceadshop.testing.Screens.loggedIn;
import static com.nortatia.brillianceadshop.testing.Screens.text;
import static com.nortatia.brillianceadshop.testing.Screens.type;
import static com.nortatia.brillianceadshop.testing.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.nortatia.brillianceadshop.testing.ShownDialogs.latestDialog;
import static com.nortatia.brillianceadshop.testing.Lists.row;

/** 创建拼团 / 修改拼团: the activity form, its product and group prices, and its checks. */
@RunWith(RobolectricTestRunner.class)
public class CreateBulkActivityTest {

    /**
     * A format template: %s takes extra SKU fields, empty for a new activity or a groupPrice of 7
     * for an existing one. The attribute value is itself a JSON string, shown in the price dialog
     * as 规格：红.
     */
    static final String SPEC = "{\"productId\":\"5\",\"productName\":\"苹果\",\"productPicture\":\"\",\"skuMsgVos\":["
            + "{\"groupSkuId\":\"s1\",\"productId\":\"5\",\"skuAttributeValue\":\"{\\\"颜色\\\":\\\"红\\\"}\","
            + "\"singlePrice\":\"12\",\"experiencePrice\":\"10\",\"stockCount\":40%s}]}";

    private TestServer server;

    @Before
    public void setUp() throws Exception {
        server = new TestServer().start();
        loggedIn(2, 8, 21);
    }

    @After
    public void tearDown() throws Exception {
        // Destroys every form this test opened, before the server stops.
        for (ActivityController<?> screen : opened) {
            screen.pause().stop().destroy();
        }
        server.shutdown();
    }

    /**
     * An instance field filled by start; JUnit creates a new instance for each test, so the list
     * only holds the current test's screens.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();

    /** Opens the form (closed again after the test, so it leaves the event bus). */
    private CreateBulkActivity start(Intent intent) {
        ActivityController<CreateBulkActivity> screen = Robolectric.buildActivity(CreateBulkActivity.class, intent).setup();
        opened.add(screen);
        return screen.get();
    }

    @Test
    public void anActivityIsCreatedForAPickedProductWithItsGroupPrice() {
        server.ok("/group/product/getAttributeList/5", String.format(SPEC, ""));
        server.ok("/group/groupActivity/createActivity", "null");
        CreateBulkActivity create = start(new Intent());

        type(create, R.id.et_pt_action_name, "周末团");
        click(create, R.id.rl_pt_start_time);
        // Accepts the date picker's preset value; the test then checks only the format of the end
        // time.
        click(inDialog("确定"));
        click(create, R.id.rl_pt_end_time);
        click(inDialog("确定"));
        assertTrue(text(create, R.id.tv_pt_end_time).matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d"));
        type(create, R.id.et_pt_opencount, "3");
        // Turning the order switch on shows the count row; the 10 typed there is sent as
        // fullCount, with activityType 1.
        click(create, R.id.switchbotton_pt_order);
        assertEquals(View.VISIBLE, create.findViewById(R.id.rl_pt_ddcuont).getVisibility());
        type(create, R.id.et_pt_count, "10");

        click(create, R.id.img_pt_add_goods);
        ShadowActivity.IntentForResult pick = shadowOf(create).getNextStartedActivityForResult();
        assertEquals(PtSelectGoodsActivity.class.getName(), pick.intent.getComponent().getClassName());
        // The picker result uses code 200 with productId 5, which leads to the attribute request
        // registered above.
        shadowOf(create).receiveResult(pick.intent, 200, new Intent().putExtra("productId", "5"));
        waitFor(() -> "苹果".equals(text(create, R.id.tv_pt_goodsname)), "the picked product");

        RecyclerView skus = (RecyclerView) create.findViewById(R.id.recycle_pt_create_type);
        click(row(skus, 0));
        View priceDialog = latestDialog();
        assertEquals("规格：红", ((TextView) priceDialog.findViewById(R.id.tv_guige)).getText().toString());
        EditText price = (EditText) priceDialog.findViewById(R.id.et_pt_action_price);
        price.setText("8.8");
        // IME_ACTION_DONE on the price field is expected to write the price into the row with two
        // decimals: 8.8 shows as ¥8.80, while the body keeps 8.8.
        price.onEditorAction(EditorInfo.IME_ACTION_DONE);
        waitFor(() -> "¥8.80".equals(((TextView) row(skus, 0).findViewById(R.id.tv_pt_item_ptprice)).getText().toString()),
                "the group price in the row");

        click(create, R.id.btn_pt_create);
        server.await("/group/groupActivity/createActivity");
        // Parsed with fastjson, so each field can be checked on its own; counts are read back as
        // strings.
        com.alibaba.fastjson.JSONObject sent = JSON.parseObject(server.body("/group/groupActivity/createActivity"));
        assertEquals("周末团", sent.getString("activityName"));
        assertEquals(1, sent.getIntValue("activityType"));
        assertEquals("10", sent.getString("fullCount"));
        assertEquals("3", sent.getString("roundCount"));
        assertEquals("5", sent.getString("productId"));
        assertEquals("21", sent.getString("shopId"));
        // A new activity goes out on the shelf, isOnShelf 1.
        assertEquals(1, sent.getIntValue("isOnShelf"));
        assertEquals("{\"s1\":\"8.8\"}", sent.getString("groupPrice"));

        // Keeps the success dialog's button before checking its message; clicking it then finishes
        // the form.
        TextView ok = inDialog("确定");
        assertTrue(inDialog("创建活动成功") != null);
        click(ok);
        assertTrue(create.isFinishing());
    }

    @Test
    public void anOffShelfActivityIsEditedWithItsOwnProduct() {
        server.ok("/group/product/getAttributeList/5", String.format(SPEC, ",\"groupPrice\":\"7\""));
        server.ok("/group/groupActivity/editActivity", "null");
        // Reuses PtActionManagerTest.ACTIVITY with activityType and activityIsOnShelf switched to
        // 0; both texts must appear verbatim in that string for the replacements to take effect.
        PtActivityBean activity = new Gson().fromJson(PtActionManagerTest.ACTIVITY
                .replace("\"activityType\":1", "\"activityType\":0")
                .replace("\"activityIsOnShelf\":1", "\"activityIsOnShelf\":0"), PtActivityBean.class);
        CreateBulkActivity edit = start(new Intent().putExtra("data", activity));

        // Edit mode labels the button 修改 and fills the per-round goods count with 10.
        assertEquals("修改", text(edit, R.id.btn_pt_create));
        assertEquals("10", text(edit, R.id.et_pt_spcount));
        waitFor(() -> "苹果".equals(text(edit, R.id.tv_pt_goodsname)), "the activity's product");
        type(edit, R.id.et_pt_action_name, "周末团2");
        click(edit, R.id.btn_pt_create);

        server.await("/group/groupActivity/editActivity");
        com.alibaba.fastjson.JSONObject sent = JSON.parseObject(server.body("/group/groupActivity/editActivity"));
        assertEquals("77", sent.getString("groupActivityId"));
        assertEquals("周末团2", sent.getString("activityName"));
        assertEquals(0, sent.getIntValue("activityType"));
        assertEquals("10", sent.getString("fullCount"));
        assertEquals(0, sent.getIntValue("isOnShelf"));
        // The expected startTime is 1700000000000 cut down to a whole minute: integer division by
        // 60000 gives 28333333, and times 60000 that is 1699999980000, so the last 20 seconds are
        // dropped.
        assertEquals(1700000000000L / 60000 * 60000, sent.getLongValue("startTime"));
        // The existing groupPrice of 7 from the SKU reply is sent back unchanged.
        assertEquals("{\"s1\":\"7\"}", sent.getString("groupPrice"));
        assertTrue(inDialog("修改活动成功") != null);
    }

    @Test
    public void theFormRefusesEachMissingPartInTurnAndClearingEmptiesIt() {
        server.ok("/group/product/getAttributeList/5", String.format(SPEC, ""));
        CreateBulkActivity create = start(new Intent());

        // Each click stops at the first check that still fails. The steps below satisfy them one
        // at a time: name, start time, end after start, group type with count, per-round goods
        // count, product, SKU prices.
        click(create, R.id.btn_pt_create);
        awaitToast("请输入活动名称");
        type(create, R.id.et_pt_action_name, "周末团");
        click(create, R.id.btn_pt_create);
        awaitToast("请选择活动开始时间");
        // The time fields are typed into directly, bypassing the picker.
        type(create, R.id.tv_pt_start_time, "2030-01-02 10:00");
        type(create, R.id.tv_pt_end_time, "2030-01-01 10:00");
        click(create, R.id.btn_pt_create);
        awaitToast("结束时间必须大于开始时间");
        type(create, R.id.tv_pt_end_time, "2030-01-03 10:00");
        type(create, R.id.et_pt_opencount, "3");
        click(create, R.id.btn_pt_create);
        // An open count alone is not enough; a group-type switch must also be on.
        awaitToast("请选择拼团类型并输入数量");
        click(create, R.id.switchbotton_pt_goods);
        click(create, R.id.btn_pt_create);
        awaitToast("请输入每轮商品数量");
        type(create, R.id.et_pt_spcount, "6");
        click(create, R.id.btn_pt_create);
        awaitToast("请选择商品");

        click(create, R.id.img_pt_add_goods);
        shadowOf(create).receiveResult(shadowOf(create).getNextStartedActivityForResult().intent, 200,
                new Intent().putExtra("productId", "5"));
        waitFor(() -> "苹果".equals(text(create, R.id.tv_pt_goodsname)), "the picked product");
        click(create, R.id.btn_pt_create);
        awaitToast("请设置规格类型价格");
        // No check let a create request through.
        assertEquals(null, server.find("/group/groupActivity/createActivity"));

        // The title bar's right button clears the form after a confirming dialog, hiding the
        // product block and showing the add button again.
        click(create.findViewById(R.id.txt_right_white));
        click(inDialog("确定"));
        assertEquals("", text(create, R.id.et_pt_action_name));
        assertEquals(View.GONE, create.findViewById(R.id.rl_add_pt_goods).getVisibility());
        assertEquals(View.VISIBLE, create.findViewById(R.id.img_pt_add_goods).getVisibility());
    }
}
