/*
 * Tests ActivationingActivity, which asks /distribution/readOpenVipCallBackResult about an order
 * and, on "1", opens RenewalSuccessActivity and finishes. It also tests the success page, whose
 * wording follows its "type" extra. setUp logs in and places a UserInfoModel with vipIsEnd 1 in
 * the static MyApplication.userInfoModels. tearDown sets that field back to null so it does not
 * leak into other tests.
 */
package com.nortatia.brillianceadshop.activity.home.activation;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.nortatia.brillianceadshop.R;
import com.nortatia.brillianceadshop.activity.home.shopmanage.ShopQRCodeActivity;
import com.nortatia.brillianceadshop.base.MyApplication;
import com.nortatia.brillianceadshop.model.user.UserInfoModel;
import com.nortatia.brillianceadshop.testing.TestServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static com.nortatia.brillianceadshop.testing.Screens.click;
import static com.nortatia.brillianceadshop.testing.Screens.loggedIn;
import static com.nortatia.brillianceadshop.testing.Screens.nextStarted;
import static com.nortatia.brillianceadshop.testing.Screens.text;
import static com.nortatia.brillianceadshop.testing.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** After paying for the shop: the payment state the server reports, and the success page with its share sheet. */
@RunWith(RobolectricTestRunner.class)
public class ActivationResultTest {

    private TestServer server;

    @Before
    public void setUp() throws Exception {
        server = new TestServer().start();
        loggedIn(1, 8, 21);
        MyApplication.userInfoModels = new UserInfoModel();
        // vipIsEnd starts at 1 so that the success page's change to 0 can be seen.
        MyApplication.userInfoModels.setVipIsEnd(1);
    }

    @After
    public void tearDown() throws Exception {
        MyApplication.userInfoModels = null;
        server.shutdown();
    }

    private static Intent order(int type) {
        // orderNo is sent as outTradeNo, and the type picks the pages' wording; 2 gives the
        // renewal text checked below.
        return new Intent().putExtra("orderNo", "VIP2026").putExtra("type", type);
    }

    @Test
    public void aPaidRenewalLeadsToItsSuccessPageWhichMarksTheShopActive() {
        // The reply is a JSON string. "1" counts as paid, while "0" in the next test leaves the
        // order unpaid.
        server.ok("/distribution/readOpenVipCallBackResult", "\"1\"");
        ActivationingActivity waiting = Robolectric.buildActivity(ActivationingActivity.class, order(2)).setup().get();
        Intent success = nextStarted(waiting);
        String body = server.body("/distribution/readOpenVipCallBackResult");
        assertTrue(body, body.contains("outTradeNo=VIP2026") && body.contains("shopId=21") && body.contains("userId=8"));
        assertEquals(RenewalSuccessActivity.class.getName(), success.getComponent().getClassName());
        assertTrue(waiting.isFinishing());

        RenewalSuccessActivity page = Robolectric.buildActivity(RenewalSuccessActivity.class, success).setup().get();
        assertEquals("续费成功！", text(page, R.id.tv_tip));
        // Only building the success page happened in between, so the page itself marks the shop
        // active and the VIP as not ended.
        assertEquals(1, MyApplication.userInfoModels.getShopActive());
        assertEquals(0, MyApplication.userInfoModels.getVipIsEnd());

        click(page, R.id.tv_dialog_ok);
        // tv_dialog_ok opens a share dialog, and its QR-code entry starts ShopQRCodeActivity from
        // the page.
        Dialog share = ShadowDialog.getLatestDialog();
        click(share.findViewById(R.id.ll_share_qr_code));
        assertEquals(ShopQRCodeActivity.class.getName(), nextStarted(page).getComponent().getClassName());
    }

    @Test
    public void anUnpaidOrderStaysAndEachPageKindHasItsWords() {
        server.ok("/distribution/readOpenVipCallBackResult", "\"0\"");
        ActivationingActivity waiting = Robolectric.buildActivity(ActivationingActivity.class, order(4)).setup().get();
        // waitFor is needed because the unpaid status appears only once the server's reply is
        // handled.
        waitFor(() -> "未支付".equals(text(waiting, R.id.tv_pay_status)), "the unpaid state");
        assertFalse(waiting.isFinishing());

        // Without a type extra, the page shows the opening wording.
        RenewalSuccessActivity opened = Robolectric.buildActivity(RenewalSuccessActivity.class).setup().get();
        assertEquals("开通成功！", text(opened, R.id.tv_tip));
        RenewalSuccessActivity paid = Robolectric.buildActivity(RenewalSuccessActivity.class,
                new Intent().putExtra("type", 100)).setup().get();
        assertEquals("支付成功", text(paid, R.id.tv_tip));
        // Type 100 also hides the button row that the renewal page used for sharing.
        assertEquals(View.GONE, paid.findViewById(R.id.view_btn).getVisibility());
    }
}
