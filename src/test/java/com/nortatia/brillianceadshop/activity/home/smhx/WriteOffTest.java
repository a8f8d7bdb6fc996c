/*
 * Robolectric tests drive the pickup-code write-off screens against a local TestServer.
 * ScanWriteOffActivity opens InputCodeWriteOffActivity, which looks the order up by its code and
 * hands it to WriteOffOrderDetailsActivity, which then posts the write-off. Robolectric only
 * records started activities, so each step takes the next started Intent from the shadow and
 * builds the following screen from it. setUp starts the server, logs a session in and registers
 * the test on the default EventBus, so DeliverGoodsMsg posts land in delivered. tearDown reverses
 * this, unregistering before the server shuts down.
 */
package com.nortatia.brillianceadshop.activity.home.smhx;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.nortatia.brillianceadshop.R;
import com.nortatia.brillianceadshop.activity.my.Views;
import com.nortatia.brillianceadshop.model.msg.DeliverGoodsMsg;
import com.nortatia.brillianceadshop.testing.ShownDialogs;
import com.nortatia.brillianceadshop.testing.TestServer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static com.nortatia.brillianceadshop.testing.Screens.awaitToast;
import static com.nortatia.brillianceadshop.testing.Screens.click;
import static com.nortatia.brillianceadshop.testing.Screens.loggedIn;
import static com.nortatia.brillianceadshop.testing.Screens.nextStarted;
import static com.nortatia.brillianceadshop.testing.Screens.text;
import static com.nortatia.brillianceadshop.testing.Screens.type;
import static com.nortatia.brillianceadshop.testing.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Writing off a pickup order: its code typed in (or scanned), the order shown, and the write-off sent. */
@RunWith(RobolectricTestRunner.class)
public class WriteOffTest {

    /**
     * Canned order-detail reply for the lookup endpoint. Its orderId 6, order number and buyer
     * phone are what later assertions check. The third test also deserializes it straight into the
     * bean passed as the "data" extra.
     */
    private static final String ORDER = "{\"orderId\":6,\"orderState\":10,\"orderOwnerName\":\"赵六\",\"orderOwnerPhone\":13900000006,"
            + "\"userPhone\":13900000006,\"userNickName\":\"六六\",\"mailFee\":0,\"commodityTotalFigure\":88,\"realPayMoney\":88,"
            + "\"shopRealGetMoney\":80,\"orderNumber\":2026121200006,\"createTime\":1700000000000,\"payTime\":1700000000000,"
            + "\"myShopOrderProductVos\":[{\"commodityName\":\"苹果\",\"commodityCount\":2,\"experiencePrice\":44}]}";

    private TestServer server;
    /**
     * JUnit makes a fresh test instance per method, so this list starts empty in every test and
     * holds only the messages posted during it.
     */
    private final List<DeliverGoodsMsg> delivered = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        server = new TestServer().start();
        // The assertions below expect userId=8 and shopId=21 in the requests, matching the second
        // and third arguments given here.
        loggedIn(1, 8, 21);
        // Needed for the @Subscribe method below to receive anything. Without the unregister in
        // tearDown, the shared default bus would keep delivering to instances from earlier tests.
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() throws Exception {
        EventBus.getDefault().unregister(this);
        server.shutdown();
    }

    /**
     * Runs on the posting thread under EventBus's default thread mode, so by the time a post
     * returns the message is already in delivered.
     */
    @Subscribe
    public void on(DeliverGoodsMsg msg) {
        delivered.add(msg);
    }

    /** Clicks a view whose handler drops clicks that come within 0.8 s of the last one, until {@code done}. */
    private static void clickUntil(View view, java.util.function.BooleanSupplier done, String what) {
        // Each poll clicks again and then checks done. A click dropped by the debounce is simply
        // retried until done holds, or until waitFor gives up and reports what.
        waitFor(() -> {
            click(view);
            return done.getAsBoolean();
        }, what);
    }

    @Test
    public void aTypedCodeFindsTheOrderWhichIsThenWrittenOff() {
        // ok returns the server, so both endpoints are stubbed before the flow starts.
        server.ok("/Jshop/myShopOrder/selectOrderDetailByCode", ORDER).ok("/Jshop/myShopOrder/pushCommodity", "{}");
        ScanWriteOffActivity scan = Robolectric.buildActivity(ScanWriteOffActivity.class).setup().get();
        ShadowActivity scanShadow = shadowOf(scan);
        Intent[] started = new Intent[1];
        // getNextStartedActivity consumes the Intent it returns. The first non-null one must
        // therefore be kept, and the one-element array lets the lambda store it.
        clickUntil(scan.findViewById(R.id.text_input_code), () -> (started[0] = scanShadow.getNextStartedActivity()) != null, "the code page");
        InputCodeWriteOffActivity input = Robolectric.buildActivity(InputCodeWriteOffActivity.class, started[0]).setup().get();
        type(input, R.id.edit_code, "PK1234");
        click(input, R.id.btn_verify);

        Intent details = nextStarted(input);
        String body = server.body("/Jshop/myShopOrder/selectOrderDetailByCode");
        // The lookup request must carry the typed code plus the shop and user ids from the
        // session.
        assertTrue(body, body.contains("confirmCode=PK1234") && body.contains("shopId=21") && body.contains("userId=8"));
        assertEquals("PK1234", details.getStringExtra("confirmCode"));
        // The code screen closes itself once it has handed the order on.
        assertTrue(input.isFinishing());

        // The details screen renders from the intent alone; these texts come from ORDER's status,
        // owner name and order number.
        WriteOffOrderDetailsActivity order = Robolectric.buildActivity(WriteOffOrderDetailsActivity.class, details).setup().get();
        assertEquals("买家已付款", text(order, R.id.text_order_status));
        assertEquals("收货人：赵六", text(order, R.id.text_contacts));
        assertEquals("订单编号：2026121200006", text(order, R.id.text_order_num));
        click(order, R.id.btn_write_off);
        // Blocks until the write-off request has reached the server, so the reads below see it.
        server.await("/Jshop/myShopOrder/pushCommodity");

        // userId travels in the query path, while orderId, confirmCode and shopId travel in the
        // JSON body.
        String path = server.request("/Jshop/myShopOrder/pushCommodity").getPath();
        String writeOff = server.body("/Jshop/myShopOrder/pushCommodity");
        assertTrue(path, path.contains("userId=8"));
        assertTrue(writeOff, writeOff.contains("\"orderId\":6") && writeOff.contains("\"confirmCode\":\"PK1234\"")
                && writeOff.contains("\"shopId\":21"));
        awaitToast("核销成功");
        // A successful write-off hides the deliver area and posts exactly one DeliverGoodsMsg.
        assertEquals(View.GONE, order.findViewById(R.id.view_deliver_goods).getVisibility());
        assertEquals(1, delivered.size());
    }

    @Test
    public void anEmptyCodeAnUnknownCodeOrAnotherOrdersCodeIsRefused() {
        // reply sends this error envelope as-is; its msg is expected back as the toast for an
        // unknown code.
        server.reply("/Jshop/myShopOrder/selectOrderDetailByCode", "{\"code\":\"500\",\"msg\":\"提货码不存在\"}");
        InputCodeWriteOffActivity input = Robolectric.buildActivity(InputCodeWriteOffActivity.class).setup().get();
        // With the field still empty, the screen refuses before any lookup.
        click(input, R.id.btn_verify);
        awaitToast("请输入提货码");
        type(input, R.id.edit_code, "NOPE");
        click(input, R.id.btn_verify);
        awaitToast("提货码不存在");
        // A refused code leaves the input screen open.
        assertFalse(input.isFinishing());

        // The lookup now succeeds, so the next refusal comes from the app comparing orders, not
        // from the server.
        server.ok("/Jshop/myShopOrder/selectOrderDetailByCode", ORDER);
        // orderId 5 differs from ORDER's orderId 6; that mismatch is what makes the scanned code
        // refused.
        ScanWriteOffActivity scan = Robolectric.buildActivity(ScanWriteOffActivity.class,
                new Intent().putExtra("orderId", 5)).setup().get();
        ShadowActivity.IntentForResult[] asked = new ShadowActivity.IntentForResult[1];
        clickUntil(scan.findViewById(R.id.btn_scan), () -> (asked[0] = shadowOf(scan).getNextStartedActivityForResult()) != null, "the scanner");
        assertEquals("com.google.zxing.client.android.SCAN", asked[0].intent.getAction());
        // Clears earlier toasts so awaitToast can only match the one raised by the scan result.
        ShadowToast.reset();
        // The scanned text is padded with spaces, yet the lookup is still expected to go out
        // (checked below).
        shadowOf(scan).receiveResult(asked[0].intent, Activity.RESULT_OK, new Intent().putExtra("SCAN_RESULT", " PK1234 "));
        awaitToast("该提货码不属于当前订单");
        // Drains every started intent; none may name a component, so no app screen opens for the
        // mismatched order.
        for (Intent next; (next = shadowOf(scan).getNextStartedActivity()) != null; ) {
            assertNull(next.getComponent());
        }
        assertTrue(server.body("/Jshop/myShopOrder/selectOrderDetailByCode").length() > 0);
    }

    @Test
    public void callingTheBuyerAsksFirstAndNeedsThePhonePermission() {
        server.ok("/Jshop/myShopOrder/selectOrderDetailByCode", ORDER);
        // Builds the details intent directly with the deserialized ORDER, skipping the lookup
        // screens.
        Intent details = new Intent().putExtra("confirmCode", "PK1234")
                .putExtra("data", new com.google.gson.Gson().fromJson(ORDER, com.nortatia.brillianceadshop.bean.AllStateOrderBean.class));
        WriteOffOrderDetailsActivity order = Robolectric.buildActivity(WriteOffOrderDetailsActivity.class, details).setup().get();
        // The phone number only raises a prompt dialog; nothing is dialled yet.
        clickUntil(order.findViewById(R.id.text_contacts_phone), () -> ShadowDialog.getLatestDialog() != null, "the call prompt");
        assertTrue(Views.withText(ShadowDialog.getLatestDialog(), "13900000006").isShown());
        click(Views.withText(ShadowDialog.getLatestDialog(), "取消"));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // Cancelling closes the prompt and starts no activity.
        assertNull(shadowOf(order).getNextStartedActivity());

        android.app.Dialog[] prompt = new android.app.Dialog[1];
        // The latest dialog may still be the dismissed one, so the wait requires it to be showing
        // and keeps it for the click.
        clickUntil(order.findViewById(R.id.text_contacts_phone), () -> (prompt[0] = ShadowDialog.getLatestDialog()).isShowing(), "the prompt again");
        click(Views.withText(prompt[0], "确定"));
        // Confirming without the permission requests CALL_PHONE. The test answers "denied" by
        // calling onRequestPermissionsResult itself.
        org.robolectric.shadows.ShadowActivity.PermissionsRequest asked = shadowOf(order).getLastRequestedPermission();
        assertEquals(android.Manifest.permission.CALL_PHONE, asked.requestedPermissions[0]);
        order.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[]{android.content.pm.PackageManager.PERMISSION_DENIED});
        // Runs pending main-looper work so the permission dialog fragment is committed before it
        // is looked up.
        com.nortatia.brillianceadshop.testing.Screens.idle();
        assertTrue(order.getFragmentManager().findFragmentByTag("permissionDialog") != null);
        // After a denial, no ACTION_CALL may have been started.
        for (Intent next; (next = shadowOf(order).getNextStartedActivity()) != null; ) {
            assertFalse(Intent.ACTION_CALL.equals(next.getAction()));
        }

        // The grant is made on the application shadow, and a fresh screen is built so it starts
        // with the permission already held.
        shadowOf(order.getApplication()).grantPermissions(android.Manifest.permission.CALL_PHONE);
        WriteOffOrderDetailsActivity again = Robolectric.buildActivity(WriteOffOrderDetailsActivity.class, details).setup().get();
        // Also waits until the prompt's confirm button exists in its decor view, so the click
        // below finds it.
        clickUntil(again.findViewById(R.id.text_contacts_phone), () -> (prompt[0] = ShadowDialog.getLatestDialog()).isShowing()
                && ShownDialogs.withText(prompt[0].getWindow().getDecorView(), "确定") != null, "the prompt once more");
        click(Views.withText(prompt[0], "确定"));
        // With the permission, confirming dials ORDER's buyer phone as a tel: URI.
        Intent call = nextStarted(again);
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:13900000006", call.getDataString());
    }
}
