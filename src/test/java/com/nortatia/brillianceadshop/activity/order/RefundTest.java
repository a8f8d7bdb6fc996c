/*
 * Covers the buyer-side refund screens. RefundInfoActivity collects a reason, a message and a pay
 * password before posting /buyerOrder/refund. RefundDetailsActivity shows the review history from
 * getRefundDetail and, after a failed review, reopens RefundInfoActivity. The password goes into a
 * PayDialog found among Robolectric's shown dialogs, and the request is expected to carry its MD5
 * instead of the digits.
 */
package com.nortatia.brillianceadshop.activity.order;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.my.base.commonui.utils.StrUtil;
import com.nortatia.brillianceadshop.R;
import com.nortatia.brillianceadshop.testing.TestServer;
import com.nortatia.brillianceadshop.view.dialog.PayDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static com.nortatia.brillianceadshop.testing.Screens.awaitToast;
import static com.nortatia.brillianceadshop.testing.Screens.click;
import static com.nortatia.brillianceadshop.testing.Screens.idle;
import static com.nortatia.brillianceadshop.testing.Screens.loggedIn;
import static com.nortatia.brillianceadshop.testing.Screens.nextStarted;
import static com.nortatia.brillianceadshop.testing.Screens.text;
import static com.nortatia.brillianceadshop.testing.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Applying for a refund, and following it. */
@RunWith(RobolectricTestRunner.class)
public class RefundTest {

    private static final OpenScreens screens = new OpenScreens();
    private TestServer server;

    @Before
    public void setUp() throws Exception {
        server = new TestServer().start();
        loggedIn(1, 8, 21);
    }

    @After
    public void tearDown() throws Exception {
        screens.closeAll();
        server.shutdown();
    }

    @Test
    public void aRefundNeedsAReasonAndIsSentWithTheMessageAndPassword() {
        server.ok("/buyerOrder/refund", "\"ok\"");
        RefundInfoActivity screen = screens.open(RefundInfoActivity.class, new Intent()
                .putExtra("totalMoney", "¥8 + 50礼品券").putExtra("mailFee", 8.0).putExtra("orderId", "55"));
        // The text joins the mailFee extra, 8.0 shown as ¥8, with the totalMoney extra taken
        // verbatim.
        assertEquals("含运费¥8，最多退¥8 + 50礼品券", text(screen, R.id.text_money));
        click(screen, R.id.btn_confirm);
        // With no reason picked, confirm must not open the pay dialog.
        assertEquals(null, payDialog());

        ListView reasons = (ListView) screen.findViewById(R.id.list_reason);
        // Picks the list item at position 1, whose reason the body check below expects to be 不想要了.
        reasons.performItemClick(null, 1, 1);
        ((EditText) screen.findViewById(R.id.edit_message)).setText("拍错了");
        click(screen, R.id.btn_confirm);
        // Nothing is clicked after the digits are set, so the request is expected to go out as
        // soon as the password is filled in.
        EditText password = OrderDetailsTest.find(payDialog().getWindow().getDecorView(), EditText.class, null);
        password.setText("123456");

        server.await("/buyerOrder/refund");
        String body = server.body("/buyerOrder/refund");
        // orderId is sent as the string "55" taken from the extra, and the password appears only
        // as StrUtil.MD5Encode of its digits.
        assertTrue(body, body.contains("\"orderId\":\"55\"") && body.contains("\"refundReason\":\"不想要了\"")
                && body.contains("\"refundMessage\":\"拍错了\"") && body.contains(StrUtil.MD5Encode("123456", "utf-8")));
        awaitToast("提交成功");
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        // A successful submit sets RESULT_OK and finishes the screen.
        assertTrue(screen.isFinishing());
    }

    @Test
    public void aFailedReviewIsShownFirstAndLetsTheBuyerApplyAgain() {
        // The last history entry is a failed review (status 3 with a failureReason), the case
        // where the apply-again button is expected.
        server.ok("/buyerOrder/getRefundDetail", "{\"orderId\":55,\"orderNumber\":\"20261201001\",\"realPayMoney\":8,"
                + "\"commodityTotalFigure\":50,\"refundReason\":\"不想要了\",\"detailVoList\":["
                + "{\"time\":1764547200000,\"status\":1},{\"time\":1764633600000,\"status\":3,\"failureReason\":\"已发货\"}]}");
        RefundDetailsActivity screen = screens.open(RefundDetailsActivity.class, new Intent()
                .putExtra("orderId", "55").putExtra("mailFee", 8.0).putExtra("tag", "dhq"));
        waitFor(() -> "20261201001".equals(text(screen, R.id.text_number)), "the refund");
        assertTrue(server.body("/buyerOrder/getRefundDetail").contains("orderId=55"));
        // realPayMoney 8 and commodityTotalFigure 50 give ¥8 + 50礼品券, the same text later handed
        // back as totalMoney.
        assertEquals("¥8 + 50礼品券", text(screen, R.id.text_money));
        // An empty refund message is shown as 无.
        assertEquals("无", text(screen, R.id.text_message));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.btn_confirm).getVisibility());

        click(screen, R.id.btn_confirm);
        Intent again = nextStarted(screen);
        assertEquals(RefundInfoActivity.class.getName(), again.getComponent().getClassName());
        assertEquals("55", again.getStringExtra("orderId"));
        assertEquals("¥8 + 50礼品券", again.getStringExtra("totalMoney"));

        server.ok("/buyerOrder/getRefundDetail", "{\"detailVoList\":[{\"time\":1764547200000,\"status\":1}]}");
        RefundDetailsActivity waiting = screens.open(RefundDetailsActivity.class, new Intent()
                .putExtra("orderId", "56").putExtra("tag", "jhdd"));
        waitFor(() -> "无".equals(text(waiting, R.id.text_message)), "the refund");
        assertFalse(waiting.findViewById(R.id.btn_confirm).isShown());
    }

    /**
     * Runs idle first, so a dialog posted to the main looper has been shown. It then returns the
     * first PayDialog that is still showing, or null.
     */
    private static Dialog payDialog() {
        idle();
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog instanceof PayDialog && dialog.isShowing()) {
                return dialog;
            }
        }
        return null;
    }
}
