/*
 * Drives real-name authentication under Robolectric: filling the form with two photo uploads, the
 * form's checks, and the page each server status shows. setUp starts the TestServer, then
 * PhotoUpload, which needs that server to answer /easyToken and stands up its own upload host.
 * Uploads are counted in order, so the first picked photo gets url(1) and the second url(2).
 * tearDown stops PhotoUpload first, restoring the image address it changed, then the server.
 */
package com.nortatia.brillianceadshop.activity.my;

import android.view.View;

import com.nortatia.brillianceadshop.R;
import com.nortatia.brillianceadshop.testing.TestServer;
import com.nortatia.brillianceadshop.view.dialog.RealNameAuthenticationConfirmDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static com.nortatia.brillianceadshop.testing.Screens.awaitToast;
import static com.nortatia.brillianceadshop.testing.Screens.click;
import static com.nortatia.brillianceadshop.testing.Screens.loggedIn;
import static com.nortatia.brillianceadshop.testing.Screens.text;
import static com.nortatia.brillianceadshop.testing.Screens.type;
import static com.nortatia.brillianceadshop.testing.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Real-name authentication: the form with both ID photos uploaded, and the status the server reports. */
@RunWith(RobolectricTestRunner.class)
public class RealNameAuthenticationTest {

    private TestServer server;
    private PhotoUpload photos;

    @Before
    public void setUp() throws Exception {
        server = new TestServer().start();
        photos = new PhotoUpload().start(server);
        loggedIn(0, 8, 21);
    }

    @After
    public void tearDown() throws Exception {
        photos.shutdown();
        server.shutdown();
    }

    @Test
    public void theNameTheIdAndBothPhotosAreSubmittedAndShownMasked() throws Exception {
        // checkUserAuths with authentication 0 shows the empty form; userAuths replies 2, which
        // leads to the confirmation dialog and the masked summary.
        server.ok("/Jshop/checkUserAuths", "{\"authentication\":0}").ok("/Jshop/userAuths", "{\"authentication\":2}");
        RealNameAuthenticationActivity activity = Robolectric.buildActivity(RealNameAuthenticationActivity.class).setup().get();
        waitFor(() -> activity.findViewById(R.id.edit_name).isShown(), "the form");

        type(activity, R.id.edit_name, "张三丰");
        type(activity, R.id.edit_number, "110101199001011237");
        click(activity, R.id.img_front_picture);
        PhotoUpload.pickFromGallery(activity);
        // After the front photo alone, nothing may be submitted yet.
        waitFor(() -> photos.count() == 1, "the front photo's upload");
        assertNull(server.find("/Jshop/userAuths"));
        click(activity, R.id.img_opposite_picture);
        PhotoUpload.pickFromGallery(activity);
        // Confirm enables only once both uploads have finished, so waiting on it waits for the
        // second upload.
        waitFor(() -> activity.findViewById(R.id.btn_confirm).isEnabled(), "both photos uploaded");

        click(activity, R.id.btn_confirm);
        server.await("/Jshop/userAuths");
        String body = server.body("/Jshop/userAuths");
        // idZ is the front photo, uploaded first as url(1); idF is the back photo, uploaded second
        // as url(2).
        assertTrue(body, body.contains("realName=张三丰") && body.contains("idNo=110101199001011237")
                && body.contains("idZ=" + photos.url(1)) && body.contains("idF=" + photos.url(2)));
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof RealNameAuthenticationConfirmDialog, "the confirmation");
        click(Views.withText(ShadowDialog.getLatestDialog(), "确定"));
        assertTrue(activity.findViewById(R.id.text_name).isShown());
        // Masking keeps the first character: "张三丰" becomes "张**".
        assertEquals("张**", text(activity, R.id.text_name));
        // The 18-digit ID keeps its first 3 and last 4 digits, and the other 11 become stars.
        assertEquals("110***********1237", text(activity, R.id.text_card_num));
    }

    @Test
    public void theFormRefusesAMissingNameABadIdOrMissingPhotos() {
        server.ok("/Jshop/checkUserAuths", "{\"authentication\":0}");
        RealNameAuthenticationActivity activity = Robolectric.buildActivity(RealNameAuthenticationActivity.class).setup().get();
        waitFor(() -> activity.findViewById(R.id.edit_name).isShown(), "the form");
        View confirm = activity.findViewById(R.id.btn_confirm);
        // Confirm starts disabled, so it is forced on here to reach each validation message in
        // turn.
        confirm.setEnabled(true);

        click(confirm);
        awaitToast("请输入真实姓名");
        type(activity, R.id.edit_name, "张三");
        // 17 digits is refused with "身份证格式不正确".
        type(activity, R.id.edit_number, "11010119900101123");
        confirm.setEnabled(true);
        click(confirm);
        awaitToast("身份证格式不正确");
        // A 15-digit number passes the format check, so the next refusal is for the missing
        // photos; the button stays disabled because no photo is uploaded.
        type(activity, R.id.edit_number, "110101900101123");
        assertFalse(confirm.isEnabled());
        confirm.setEnabled(true);
        click(confirm);
        awaitToast("请上传身份证照片");
        assertNull(server.find("/Jshop/userAuths"));
    }

    @Test
    public void eachStatusShowsItsOwnPage() {
        // Status 2 shows the under-review summary with the name and number exactly as the server
        // sent them, not the form.
        server.ok("/Jshop/checkUserAuths", "{\"authentication\":2,\"realName\":\"张*\",\"idNo\":\"110***1234\"}");
        RealNameAuthenticationActivity pending = Robolectric.buildActivity(RealNameAuthenticationActivity.class).setup().get();
        waitFor(() -> "张*".equals(text(pending, R.id.text_name)), "the summary");
        assertEquals(pending.getString(R.string.real_name_authentication_audit), text(pending, R.id.text_status));
        assertEquals("110***1234", text(pending, R.id.text_card_num));
        assertTrue(pending.findViewById(R.id.text_status).isShown());
        assertFalse(pending.findViewById(R.id.edit_name).isShown());

        // Status 3 shows the failure page; btn_apply hides it and reopens the form.
        server.ok("/Jshop/checkUserAuths", "{\"authentication\":3}");
        RealNameAuthenticationActivity failed = Robolectric.buildActivity(RealNameAuthenticationActivity.class).setup().get();
        waitFor(() -> failed.findViewById(R.id.text_fail_reason).isShown(), "the failure page");
        click(failed, R.id.btn_apply);
        assertTrue(failed.findViewById(R.id.edit_name).isShown());
        assertEquals(View.GONE, failed.findViewById(R.id.view_fail).getVisibility());
    }
}
