/*
 * Tests the shop hub and the screens it opens under Robolectric, with a local TestServer stubbing
 * the review status, postage and save endpoints. setUp logs in and places a static UserInfoModel
 * in MyApplication with the phone, the shop number and the voucher settings; tearDown clears it.
 * Each test starts the hub or a child screen, drives it by clicks, and reads the request body that
 * was sent. It then hands the child's result back to the hub through receiveResult, since
 * Robolectric does not deliver results between activities by itself. The typeIn, editIn and button
 * helpers reach widgets inside dialogs by searching their view trees.
 */
package com.nortatia.brillianceadshop.activity.home.shopmanage;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.nortatia.brillianceadshop.R;
import com.nortatia.brillianceadshop.activity.home.activation.ActivationActivity;
import com.nortatia.brillianceadshop.base.MyApplication;
import com.nortatia.brillianceadshop.model.DisCheckModel;
import com.nortatia.brillianceadshop.model.user.UserInfoModel;
import com.nortatia.brillianceadshop.testing.Screens;
import com.nortatia.brillianceadshop.testing.TestServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.TimeUnit;

import static com.nortatia.brillianceadshop.testing.Screens.awaitToast;
import static com.nortatia.brillianceadshop.testing.Screens.click;
import static com.nortatia.brillianceadshop.testing.Screens.nextStarted;
import static com.nortatia.brillianceadshop.testing.Screens.text;
import static com.nortatia.brillianceadshop.testing.Screens.type;
import static com.nortatia.brillianceadshop.testing.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The shop hub (ShopManageActivity) and the screens it opens: review status (ExamineStatusActivity),
 * shop phone (ChangeActivity), labels (ShopLabelActivity), freight (FreightSettingActivity) and buyer
 * e-voucher payment (BuyerHgqPayActivity), each returning to the hub as the app chains them.
 */
@RunWith(RobolectricTestRunner.class)
public class ShopManageTest {

    private TestServer server;

    @Before
    public void setUp() throws Exception {
        server = new TestServer().start();
        Screens.loggedIn(1, 8, 21);
        // The hub reads the phone and shop number from this model; openInBuyTicketPay 1 and
        // qrpayInBuyTicket 9.0 are the starting voucher state that the voucher test changes.
        MyApplication.userInfoModels = new Gson().fromJson("{\"shopPhone\":13800000001,\"shopNo\":1001,"
                + "\"openInBuyTicketPay\":1,\"qrpayInBuyTicket\":9.0}", UserInfoModel.class);
        // mailType 3 with a threshold of 99 and a fee of 10 is rendered on the hub as the
        // free-over-99 text checked in the first test.
        server.ok("/Jshop/selectShopPostage", "{\"mailType\":3,\"orderAmount\":99,\"singleSalePostage\":10}");
    }

    @After
    public void tearDown() throws Exception {
        // Static state is cleared so that phone and voucher changes saved into the model by one
        // test do not leak into the next.
        MyApplication.userInfoModels = null;
        server.shutdown();
    }

    @Test
    public void theHubShowsStatusPhoneNumberAndFreight_aFailedReviewShowsItsReasonAndLeadsToRedo() {
        // checkStatus "2" shows as the failed-review label, and checkDetail is the reason shown
        // later on the status screen.
        server.ok("/checkShop/getDisCheckStatus", "{\"checkStatus\":\"2\",\"checkDetail\":\"照片模糊\",\"shopName\":\"老店\"}");
        ShopManageActivity hub = Robolectric.setupActivity(ShopManageActivity.class);
        // Status and freight come from separate requests, so each one is awaited on its own.
        waitFor(() -> "审核失败".equals(text(hub, R.id.text_info_status)), "the review status");
        waitFor(() -> text(hub, R.id.text_freight_status).startsWith("满99包邮"), "the freight rule");

        assertEquals("满99包邮，不满时运费为10元", text(hub, R.id.text_freight_status));
        assertEquals("13800000001", text(hub, R.id.text_phone_status));
        assertEquals("1001", text(hub, R.id.text_num_status));
        // With no beSearch in this status, the voucher row stays hidden; tests that stub beSearch
        // "1" wait for it to become visible.
        assertEquals(View.GONE, hub.findViewById(R.id.view_electronic_coupons).getVisibility());
        assertTrue(server.body("/checkShop/getDisCheckStatus").contains("userId=8"));
        assertTrue(server.body("/Jshop/selectShopPostage").contains("shopId=21"));

        click(hub, R.id.view_shop_info);
        Intent status = nextStarted(hub);
        assertEquals(ExamineStatusActivity.class.getName(), status.getComponent().getClassName());
        // Child screens are built from the Intent the hub started, so they see the same extras.
        Activity examine = Robolectric.buildActivity(ExamineStatusActivity.class, status).setup().get();
        assertEquals("您的店铺信息审核失败！", text(examine, R.id.text_status));
        assertEquals("照片模糊", text(examine, R.id.text_reason));

        click(examine, R.id.btn_redo);
        Intent redo = nextStarted(examine);
        assertEquals(BasicInfoActivity.class.getName(), redo.getComponent().getClassName());
        DisCheckModel model = (DisCheckModel) redo.getSerializableExtra("EXAMINE_STATUS");
        assertEquals("老店", model.shopName);
        // Redo opens the basic-info form in editable mode, with the server's shop name carried in
        // the DisCheckModel.
        assertEquals(false, model.isNoEdit);
    }

    @Test
    public void theLabelsRowShowsTheLabelsTheServerListsForTheShop() {
        server.ok("/checkShop/getDisCheckStatus", "{}").ok("/Jshop/selectShopLabel",
                "[{\"fansCardId\":1,\"fansCardName\":\"老顾客\"},{\"fansCardId\":2,\"fansCardName\":\"会员\"}]");
        ShopManageActivity hub = Robolectric.setupActivity(ShopManageActivity.class);
        click(hub, R.id.view_shop_label);
        Intent open = nextStarted(hub);
        assertEquals(ShopLabelActivity.class.getName(), open.getComponent().getClassName());
        String sent = server.body("/Jshop/selectShopLabel");
        // The label request carries user 8, shop 21 and shopTypes 1, which is the first argument
        // passed to loggedIn.
        assertTrue(sent, sent.contains("userId=8&shopId=21&shopTypes=1"));

        Activity shown = Robolectric.buildActivity(ShopLabelActivity.class, open).setup().get();
        ViewGroup labels = (ViewGroup) shown.findViewById(R.id.labels);
        // There is one child view per label, in the order the server sent them; the no-label hint
        // is hidden once any exist.
        assertEquals(2, labels.getChildCount());
        assertEquals("老顾客", ((TextView) labels.getChildAt(0)).getText().toString());
        assertEquals("会员", ((TextView) labels.getChildAt(1)).getText().toString());
        assertEquals(View.GONE, shown.findViewById(R.id.text_no_label).getVisibility());
    }

    @Test
    public void aFixedPostageChosenOnTheFreightScreenIsSavedAndShownOnTheHub() {
        server.ok("/checkShop/getDisCheckStatus", "{\"beSearch\":\"1\"}");
        server.ok("/Jshop/setShopPostage", "\"\"");
        ShopManageActivity hub = Robolectric.setupActivity(ShopManageActivity.class);
        waitFor(() -> text(hub, R.id.text_freight_status).length() > 0, "the freight rule");

        click(hub, R.id.view_shop_freight);
        Intent open = nextStarted(hub);
        // The hub passes the loaded rule on as extras: mailType 3, and the 99 threshold as money.
        assertEquals(3, open.getIntExtra("mailType", 0));
        assertEquals(99.0, open.getDoubleExtra("money", 0), 0);
        ActivityController<FreightSettingActivity> screen = Robolectric.buildActivity(FreightSettingActivity.class, open).setup();
        FreightSettingActivity freight = screen.get();
        assertEquals("99", text(freight, R.id.tv_defined_amount));

        click(freight, R.id.ll_final_amount);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The final-amount dialog has a single text box, found by a depth-first search; "8"
        // becomes a fixed postage.
        editIn(dialog.getWindow().getDecorView()).setText("8");
        click(button(dialog.getWindow().getDecorView(), "确定"));
        assertEquals("8", text(freight, R.id.tv_final));

        click(freight, R.id.txt_right_white);
        server.await("/Jshop/setShopPostage");
        awaitToast("运费设置成功！");
        // The success toast comes first and the screen finishes afterwards, so one second of
        // looper time is run before isFinishing is checked.
        shadowOf(freight.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
        assertTrue(freight.isFinishing());
        String sent = server.body("/Jshop/setShopPostage");
        // A fixed postage is sent as mailType 5 with singleSalePostage 8.0 for shop 21.
        assertTrue(sent, sent.contains("mailType=5") && sent.contains("singleSalePostage=8.0") && sent.contains("shopId=21"));
        assertEquals(FreightSettingActivity.REQUEST_SHOP_POSTAGE, shadowOf(freight).getResultCode());

        // Handing the freight screen's result to the hub is what changes the hub's label to the
        // fixed-postage text.
        shadowOf(hub).receiveResult(open, shadowOf(freight).getResultCode(), shadowOf(freight).getResultIntent());
        assertEquals("固定运费8", text(hub, R.id.text_freight_status));
        screen.destroy();
    }

    @Test
    public void theFreightScreenRefusesMissingAmounts_fallsBackToFreeShippingOnZeroPostage_andShowsAFailure() {
        // The screen opens with mailType 3 and a threshold of 0, so the first save is refused
        // until an amount is set.
        Intent open = new Intent().putExtra("mailType", 3).putExtra("money", 0.0).putExtra("postAge", 0.0);
        ActivityController<FreightSettingActivity> screen = Robolectric.buildActivity(FreightSettingActivity.class, open).setup();
        FreightSettingActivity freight = screen.get();
        click(freight, R.id.txt_right_white);
        awaitToast("请设置包邮消费满足金额");

        click(freight, R.id.ll_def_amount);
        View box = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        typeIn(box, R.id.dialog_et_amount, "50");
        // Threshold 50 with freight 0: the edit row hides, and the save below sends mailType 1
        // instead of 3.
        typeIn(box, R.id.dialog_et_freight, "0");
        click(box.findViewById(R.id.dialog_sure));
        assertEquals(View.GONE, freight.findViewById(R.id.rl_edit).getVisibility());

        // reply returns a body with code "500"; the screen shows its msg as a toast and stays
        // open.
        server.reply("/Jshop/setShopPostage", "{\"code\":\"500\",\"msg\":\"运费设置失败\"}");
        click(freight, R.id.txt_right_white);
        awaitToast("运费设置失败");
        assertTrue(server.body("/Jshop/setShopPostage").contains("mailType=1"));
        assertTrue(!freight.isFinishing());
        screen.destroy();
    }

    @Test
    public void theBuyerVoucherSwitchIsSavedAndTheHubAndTheNextOpeningShowIt() {
        server.ok("/checkShop/getDisCheckStatus", "{\"beSearch\":\"1\"}");
        server.ok("/Jshop/setQrpayTicket", "\"\"");
        ShopManageActivity hub = Robolectric.setupActivity(ShopManageActivity.class);
        waitFor(() -> hub.findViewById(R.id.view_electronic_coupons).getVisibility() == View.VISIBLE, "the voucher row");

        click(hub, R.id.view_electronic_coupons);
        Intent open = nextStarted(hub);
        BuyerHgqPayActivity pay = Robolectric.buildActivity(BuyerHgqPayActivity.class, open).setup().get();
        // openInBuyTicketPay 1 from setUp keeps the second line hidden; one click on the switch
        // shows it, with the discount 9 taken from qrpayInBuyTicket.
        assertEquals(View.GONE, pay.findViewById(R.id.ll_second_line).getVisibility());
        click(pay, R.id.switch_button);
        assertEquals(View.VISIBLE, pay.findViewById(R.id.ll_second_line).getVisibility());
        assertEquals("消费金额*9折", text(pay, R.id.text_poundage));

        click(pay, R.id.txt_right_white);
        waitFor(pay::isFinishing, "the voucher screen to close");
        String sent = server.body("/Jshop/setQrpayTicket");
        // The switched state is sent as openQrpayInBuyTicket=0, together with the unchanged 9 and
        // the shop id.
        assertTrue(sent, sent.contains("openQrpayInBuyTicket=0") && sent.contains("qrpayInBuyTicket=9") && sent.contains("shopId=21"));

        shadowOf(hub).receiveResult(open, shadowOf(pay).getResultCode(), shadowOf(pay).getResultIntent());
        assertEquals("支持", text(hub, R.id.text_electronic_coupons));
        // The hub writes the returned value 0 into the static model, and the next time it opens
        // the voucher screen it passes that 0 as an extra.
        assertEquals(0, MyApplication.userInfoModels.getOpenInBuyTicketPay());
        click(hub, R.id.view_electronic_coupons);
        assertEquals(0, nextStarted(hub).getIntExtra("openInBuyTicketPay", -1));
    }

    @Test
    public void theVoucherScreenCallsCustomerServiceOnceTheUserConfirmsTheNumber() {
        // CALL_PHONE is granted before the screen is built, since the action expected at the end
        // is ACTION_CALL.
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CALL_PHONE);
        BuyerHgqPayActivity pay = Robolectric.buildActivity(BuyerHgqPayActivity.class,
                new Intent().putExtra("openInBuyTicketPay", 0).putExtra("qrpayInBuyTicket", 9.0)).setup().get();
        // Opening with openInBuyTicketPay 0 shows the second line straight away.
        assertEquals(View.VISIBLE, pay.findViewById(R.id.ll_second_line).getVisibility());
        click(pay, R.id.tv_connect_kf);
        // The confirmation dialog is found by the number text it displays.
        View box = com.nortatia.brillianceadshop.activity.home.commoditymanage.Ui.dialogWith("0000-12345678");
        click(button(box, "确定"));
        Intent call = nextStarted(pay);
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:0000-12345678", call.getData().toString());
        // Calling customer service sends no request to the server at all.
        assertTrue(server.paths().isEmpty());
    }

    @Test
    public void theShopPhoneIsChangedOnTheServerAndShownOnTheHub() {
        server.ok("/checkShop/getDisCheckStatus", "{\"beSearch\":\"1\"}");
        server.ok("/Jshop/updateShopMsg", "\"\"");
        ShopManageActivity hub = Robolectric.setupActivity(ShopManageActivity.class);

        click(hub, R.id.view_shop_phone);
        Intent open = nextStarted(hub);
        ChangeActivity change = Robolectric.buildActivity(ChangeActivity.class, open).setup().get();
        assertEquals("店铺电话", text(change, R.id.txt_title_white));
        // The phone box is prefilled from the model's shopPhone.
        assertEquals("13800000001", text(change, R.id.tv_changes));
        type(change, R.id.tv_changes, "13900000002");
        click(change, R.id.txt_right_white);
        waitFor(change::isFinishing, "the change screen to close");

        String sent = server.body("/Jshop/updateShopMsg");
        // The new phone is sent with shopTypes 1 and the user id; after the result is handed back,
        // the hub shows it and the model stores it as a long.
        assertTrue(sent, sent.contains("shopPhone=13900000002") && sent.contains("shopTypes=1") && sent.contains("userId=8"));
        assertEquals(ChangeActivity.RSCODE, shadowOf(change).getResultCode());
        shadowOf(hub).receiveResult(open, shadowOf(change).getResultCode(), shadowOf(change).getResultIntent());
        assertEquals("13900000002", text(hub, R.id.text_phone_status));
        assertEquals(13900000002L, MyApplication.userInfoModels.getShopPhone());
    }

    @Test
    public void theChangeScreenRefusesEmptyAndUnchangedText_andShowsAFailure() {
        server.reply("/Jshop/updateShopMsg", "{\"code\":\"500\",\"msg\":\"店铺名称已存在\"}");
        // type_key names the field to save (here shopName), and content is the current value that
        // the new text is compared against.
        Intent open = new Intent().putExtra("title", "店铺名称").putExtra("content", "老店").putExtra("type_key", "shopName");
        ChangeActivity change = Robolectric.buildActivity(ChangeActivity.class, open).setup().get();

        click(change, R.id.txt_right_white);
        // Saving text that matches content is refused before any request is made.
        awaitToast("修改内容与之前一致");
        // The delete icon has a drawable while text is present; clicking it clears the text and
        // hides the icon.
        assertNotNull(((ImageView) change.findViewById(R.id.img_delete)).getDrawable());
        click(change, R.id.img_delete);
        assertEquals(View.GONE, change.findViewById(R.id.img_delete).getVisibility());
        click(change, R.id.txt_right_white);
        awaitToast("内容不能为空");

        type(change, R.id.tv_changes, "新店");
        click(change, R.id.txt_right_white);
        // A code "500" reply shows its msg, and the screen stays open.
        awaitToast("店铺名称已存在");
        assertTrue(server.body("/Jshop/updateShopMsg").contains("shopName=新店"));
        assertTrue(!change.isFinishing());
    }

    @Test
    public void anIncompleteShopFillsItsBasicInfoAndSubmitsItForReview() {
        // A status that holds only a shop id reads as incomplete on the hub.
        server.ok("/checkShop/getDisCheckStatus", "{\"shopId\":21}");
        server.ok("/checkShop/commitCheckApply", "\"\"");
        ShopManageActivity hub = Robolectric.setupActivity(ShopManageActivity.class);
        waitFor(() -> "待完善".equals(text(hub, R.id.text_info_status)), "the review status");

        click(hub, R.id.view_shop_info);
        Intent open = nextStarted(hub);
        BasicInfoActivity info = Robolectric.buildActivity(BasicInfoActivity.class, open).setup().get();
        assertEquals("待完善", text(info, R.id.text_shop_address));
        click(info, R.id.view_shop_pic);
        // Each image row is clicked first, and then updateImg is called directly with a URL in
        // place of an upload.
        info.updateImg("http://img/pic.jpg", (ImageView) info.findViewById(R.id.image_shop_pic));
        click(info, R.id.view_shop_logo);
        info.updateImg("http://img/logo.jpg", (ImageView) info.findViewById(R.id.image_shop_logo));

        click(info, R.id.view_shop_name);
        Intent nameOpen = nextStarted(info);
        // From an unsubmitted form, the name screen gets type_key "notSubmitted" and finishes as
        // soon as it saves, so no wait is needed.
        assertEquals("notSubmitted", nameOpen.getStringExtra("type_key"));
        ChangeActivity name = Robolectric.buildActivity(ChangeActivity.class, nameOpen).setup().get();
        type(name, R.id.tv_changes, "好运小店");
        click(name, R.id.txt_right_white);
        assertTrue(name.isFinishing());
        shadowOf(info).receiveResult(nameOpen, shadowOf(name).getResultCode(), shadowOf(name).getResultIntent());
        assertEquals("好运小店", text(info, R.id.text_shop_name));

        click(info, R.id.view_shop_address);
        Intent addressOpen = nextStarted(info);
        assertEquals(ActivationActivity.class.getName(), addressOpen.getComponent().getClassName());
        // The address screen's result is supplied by hand with region, code, detail and
        // coordinates; the form shows the region followed by the detail.
        shadowOf(info).receiveResult(addressOpen, Activity.RESULT_OK, new Intent().putExtra("region", "广东省深圳市")
                .putExtra("regionCode", "440300").putExtra("addressDetail2", "科技园1号")
                .putExtra("longitude", "113.9").putExtra("latitude", "22.5"));
        assertEquals("广东省深圳市科技园1号", text(info, R.id.text_shop_address));

        click(info, R.id.btn_confirm);
        waitFor(info::isFinishing, "the form to close");
        String sent = server.body("/checkShop/commitCheckApply");
        assertTrue(sent, sent.contains("shopId=21") && sent.contains("shopName=好运小店") && sent.contains("shopLogo=http://img/logo.jpg")
                && sent.contains("regionCode=440300") && sent.contains("addressDetail2=科技园1号") && sent.contains("longitude=113.9"));
        Intent status = nextStarted(info);
        assertEquals(ExamineStatusActivity.class.getName(), status.getComponent().getClassName());
        // After the submit succeeds, the form starts the status screen with status 0, and its
        // result turns the hub's label to under review.
        assertEquals(0, ((DisCheckModel) status.getSerializableExtra("EXAMINE_STATUS")).getStatus());

        shadowOf(hub).receiveResult(open, shadowOf(info).getResultCode(), shadowOf(info).getResultIntent());
        assertEquals("审核中", text(hub, R.id.text_info_status));
    }

    @Test
    public void theBasicInfoFormNamesTheFirstMissingItem_andAVerifiedShopsInfoIsReadOnly() {
        // Every submit that passes the form's own checks gets this failure reply.
        server.reply("/checkShop/commitCheckApply", "{\"code\":\"500\",\"msg\":\"店铺名称重复\"}");
        DisCheckModel verified = new DisCheckModel();
        // With status 1, a picture and a name already set, the checks stop in order at the logo,
        // then the address, then the business licence.
        verified.setCheckStatus(1);
        verified.shopPicture = "http://img/pic.jpg";
        verified.shopName = "老店";
        BasicInfoActivity info = Robolectric.buildActivity(BasicInfoActivity.class,
                new Intent().putExtra("EXAMINE_STATUS", verified)).setup().get();
        assertEquals("必填，审核成功后不可更改", text(info, R.id.text_shop_business_tip));
        click(info, R.id.btn_confirm);
        awaitToast("请上传店铺logo");
        click(info, R.id.view_shop_logo);
        info.updateImg("http://img/logo.jpg", (ImageView) info.findViewById(R.id.image_shop_logo));
        click(info, R.id.btn_confirm);
        awaitToast("请完善店铺地址");
        click(info, R.id.view_shop_address);
        shadowOf(info).receiveResult(nextStarted(info), Activity.RESULT_OK, new Intent().putExtra("region", "深圳")
                .putExtra("regionCode", "440300").putExtra("addressDetail2", "1号")
                .putExtra("longitude", "113.9").putExtra("latitude", "22.5"));
        click(info, R.id.btn_confirm);
        awaitToast("请上传店铺营业执照");
        click(info, R.id.view_shop_business);
        info.updateImg("http://img/licence.jpg", (ImageView) info.findViewById(R.id.image_shop_business));
        click(info, R.id.btn_confirm);
        awaitToast("店铺名称重复");
        // The server's msg is shown, and the form stays open.
        assertTrue(!info.isFinishing());

        DisCheckModel searchable = new DisCheckModel();
        searchable.setBeSearch(1);
        // isNoEdit takes the value of isPerfect() for a model with beSearch 1, and the form then
        // hides its submit and licence rows.
        searchable.isNoEdit = searchable.isPerfect();
        BasicInfoActivity readOnly = Robolectric.buildActivity(BasicInfoActivity.class,
                new Intent().putExtra("EXAMINE_STATUS", searchable)).setup().get();
        assertEquals(View.GONE, readOnly.findViewById(R.id.btn_confirm).getVisibility());
        assertEquals(View.GONE, readOnly.findViewById(R.id.view_shop_business).getVisibility());
        click(readOnly, R.id.view_shop_name);
        // In read-only mode, clicking the name row starts nothing.
        assertEquals(null, shadowOf(readOnly).getNextStartedActivity());
    }

    /**
     * Sets the text directly on the TextView found by id, with no key events involved.
     */
    private static void typeIn(View root, int id, String text) {
        ((TextView) root.findViewById(id)).setText(text);
    }

    /**
     * Depth-first search that returns the first EditText in the tree, or null when there is none.
     */
    private static EditText editIn(View view) {
        if (view instanceof EditText) {
            return (EditText) view;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                EditText found = editIn(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Depth-first search for the first TextView whose text exactly equals label; Button is a
     * TextView, so dialog buttons match.
     */
    private static View button(View view, String label) {
        if (view instanceof TextView && label.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = button(group.getChildAt(i), label);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
