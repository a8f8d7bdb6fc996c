/*
 * Tests AccountSettingsActivity and the ChangePasswordAct it opens. setUp logs in with loggedIn(0,
 * 8, 21) and places a UserInfoModel in the static MyApplication.userInfoModels, which tearDown
 * clears again. The page reads its fields from that model and updates it after a rename or a new
 * logo. Other values for the first loggedIn argument hide the shop rows or stop them from
 * responding. Logout completes only when shopLogout answers without an error. The password tests
 * check each tab's rules and that both the old and new passwords are sent as fixed hashes to
 * resetPwdByPass.
 */
package com.nortatia.brillianceadshop.activity.my;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.my.base.commonui.config.AppLoginManager;
import com.nortatia.brillianceadshop.R;
import com.nortatia.brillianceadshop.activity.home.shopmanage.ChangeActivity;
import com.nortatia.brillianceadshop.base.MyApplication;
import com.nortatia.brillianceadshop.model.user.UserInfoModel;
import com.nortatia.brillianceadshop.testing.TestServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import static com.nortatia.brillianceadshop.testing.Screens.awaitToast;
import static com.nortatia.brillianceadshop.testing.Screens.click;
import static com.nortatia.brillianceadshop.testing.Screens.loggedIn;
import static com.nortatia.brillianceadshop.testing.Screens.nextStarted;
import static com.nortatia.brillianceadshop.testing.Screens.text;
import static com.nortatia.brillianceadshop.testing.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The account page: what it shows, renaming the shop, a new logo, and logging out. */
@RunWith(RobolectricTestRunner.class)
public class AccountSettingsTest {

    private TestServer server;

    @Before
    public void setUp() throws Exception {
        server = new TestServer().start();
        loggedIn(0, 8, 21);
        // The page shows userLevel 1 as 微商, as the first test asserts.
        UserInfoModel user = new UserInfoModel();
        user.setPhone(13800000000L);
        user.setShopName("老街小店");
        user.setShopPhone(1012345678L);
        user.setUserLevel(1);
        // The page reads this static model, so it must be set before any activity is built.
        MyApplication.userInfoModels = user;
    }

    @After
    public void tearDown() throws Exception {
        // Cleared so later tests do not see this user; a successful logout is also expected to
        // leave it null.
        MyApplication.userInfoModels = null;
        server.shutdown();
    }

    @Test
    public void theShopIsRenamedAndTheUserLogsOut() {
        server.ok("/Jshop/shopLogout", "\"ok\"");
        AccountSettingsActivity activity = Robolectric.buildActivity(AccountSettingsActivity.class).setup().get();
        // text_shop_phone shows the user's phone 13800000000, not the shopPhone 1012345678.
        assertEquals("13800000000", text(activity, R.id.text_shop_phone));
        assertEquals("老街小店", text(activity, R.id.text_shop_name));
        assertEquals("微商", text(activity, R.id.text_member_level));

        click(activity, R.id.view_shop_name);
        ShadowActivity.IntentForResult rename = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(ChangeActivity.class.getName(), rename.intent.getComponent().getClassName());
        assertEquals("老街小店", rename.intent.getStringExtra("content"));
        assertEquals("shopName", rename.intent.getStringExtra("type_key"));
        // Returns the new name as ChangeActivity would, with result code 17 and a data extra; the
        // page must update both its view and the shared model.
        shadowOf(activity).receiveResult(rename.intent, 17, new Intent().putExtra("data", "新街小店"));
        assertEquals("新街小店", text(activity, R.id.text_shop_name));
        assertEquals("新街小店", MyApplication.userInfoModels.getShopName());

        click(activity, R.id.btn_sign_out);
        // Logout asks for confirmation in a dialog; its 确定 sends shopLogout with shop id 21.
        click(Views.withText(ShadowDialog.getLatestDialog(), "确定"));
        waitFor(activity::isFinishing, "the page to close");
        assertTrue(server.body("/Jshop/shopLogout").contains("shopId=21"));
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // A successful logout finishes with RESULT_OK, clears the shared model and clears the
        // login flag.
        assertNull(MyApplication.userInfoModels);
        assertFalse(AppLoginManager.isLogin());
    }

    @Test
    public void aNewLogoIsUploadedAndSavedToTheShop() throws Exception {
        // PhotoUpload is shut down in finally, so it is released even if an assertion fails.
        PhotoUpload photos = new PhotoUpload().start(server);
        try {
            server.ok("/Jshop/updateShopMsg", "\"ok\"");
            AccountSettingsActivity activity = Robolectric.buildActivity(AccountSettingsActivity.class).setup().get();
            click(activity, R.id.view_head);
            PhotoUpload.pickFromGallery(activity);
            server.await("/Jshop/updateShopMsg");
            String body = server.body("/Jshop/updateShopMsg");
            // photos.url(1) is expected as shopLogo in the request and then as the model's logo
            // after the success toast.
            assertTrue(body, body.contains("shopLogo=" + photos.url(1)) && body.contains("shopTypes=0"));
            awaitToast("修改成功");
            assertEquals(photos.url(1), MyApplication.userInfoModels.getShopLogo());
        } finally {
            photos.shutdown();
        }
    }

    @Test
    public void otherIdentitiesMayNotChangeTheShopAndAFailedLogoutKeepsTheSession() {
        // The failing logout reply is set before any click, and identity 2 is logged in for the
        // first screen.
        server.reply("/Jshop/shopLogout", "{\"code\":\"500\",\"msg\":\"退出失败\"}");
        loggedIn(2, 8, 21);
        AccountSettingsActivity supplier = Robolectric.buildActivity(AccountSettingsActivity.class).setup().get();
        click(supplier, R.id.view_shop_name);
        click(supplier, R.id.view_head);
        // For identity 2, tapping the name and head rows starts no activity and shows no dialog.
        assertNull(shadowOf(supplier).getNextStartedActivity());
        assertNull(ShadowDialog.getLatestDialog());

        click(supplier, R.id.btn_sign_out);
        click(Views.withText(ShadowDialog.getLatestDialog(), "确定"));
        awaitToast("退出失败");
        // After the error toast the page stays open and the login flag stays set.
        assertFalse(supplier.isFinishing());
        assertTrue(AppLoginManager.isLogin());

        loggedIn(1, 8, 21);
        AccountSettingsActivity distributor = Robolectric.buildActivity(AccountSettingsActivity.class).setup().get();
        // Identity 1 hides the shop-number row but still shows the shop name; identity 3 hides
        // both the name row and the head row.
        assertEquals(View.GONE, distributor.findViewById(R.id.view_shop_number).getVisibility());
        assertEquals("老街小店", text(distributor, R.id.text_shop_name));

        loggedIn(3, 8, 21);
        AccountSettingsActivity proxy = Robolectric.buildActivity(AccountSettingsActivity.class).setup().get();
        assertEquals(View.GONE, proxy.findViewById(R.id.view_shop_name).getVisibility());
        assertEquals(View.GONE, proxy.findViewById(R.id.view_head).getVisibility());
    }

    @Test
    public void theLoginPasswordIsChangedWithBothPasswordsHashed() {
        server.ok("/Jshop/resetPwdByPass", "\"ok\"");
        AccountSettingsActivity account = Robolectric.buildActivity(AccountSettingsActivity.class).setup().get();
        click(account, R.id.view_change_password);
        ChangePasswordAct activity = Robolectric.buildActivity(ChangePasswordAct.class, nextStarted(account)).setup().get();
        // The login tab's fields live in the fragment tagged login, so typing goes through that
        // fragment's view.
        View login = activity.getSupportFragmentManager().findFragmentByTag("login").getView();
        Views.type(login, R.id.edit_old_password, "1234");
        Views.type(login, R.id.edit_new_password, "abcdef");
        Views.type(login, R.id.edit_password, "abcdef");
        click(activity, R.id.btn_confirm);

        server.await("/Jshop/resetPwdByPass");
        String body = server.body("/Jshop/resetPwdByPass");
        // Both passwords must appear as fixed hashes, never as typed, and payOrLogin=1 is sent for
        // the login-password tab.
        assertTrue(body, body.contains("oldPass=81dc9bdb52d04dc20036dbd8313ed055")
                && body.contains("newPass=e80b5017098950fc58aad83c8c14978e") && body.contains("payOrLogin=1"));
        awaitToast("修改成功");
        assertTrue(activity.isFinishing());
    }

    @Test
    public void eachPasswordKindHasItsOwnLengthRuleAndTheConfirmationMustMatch() {
        // The tag extra pay makes the pay-password fragment the one shown first.
        ChangePasswordAct activity = Robolectric.buildActivity(ChangePasswordAct.class,
                new Intent().putExtra("tag", "pay")).setup().get();
        View pay = activity.getSupportFragmentManager().findFragmentByTag("pay").getView();
        assertTrue(pay.isShown());
        click(activity, R.id.btn_confirm);
        awaitToast("请输入旧密码");
        Views.type(pay, R.id.edit_old_password, "123456");
        // A 5-digit new password breaks the 6-digit pay rule; after that, 654321 against 654320
        // fails the match check.
        Views.type(pay, R.id.edit_new_password, "12345");
        Views.type(pay, R.id.edit_password, "12345");
        click(activity, R.id.btn_confirm);
        awaitToast("请输入6位数的新密码");
        Views.type(pay, R.id.edit_new_password, "654321");
        Views.type(pay, R.id.edit_password, "654320");
        click(activity, R.id.btn_confirm);
        awaitToast("两次输入的密码不一致");

        // Selecting tab 0 switches to the login fragment, whose rule is 4 to 15 characters, so abc
        // with 3 is refused.
        activity.<android.support.design.widget.TabLayout>findViewById(R.id.tab).getTabAt(0).select();
        View login = activity.getSupportFragmentManager().findFragmentByTag("login").getView();
        Views.type(login, R.id.edit_old_password, "old1");
        Views.type(login, R.id.edit_new_password, "abc");
        Views.type(login, R.id.edit_password, "abc");
        click(activity, R.id.btn_confirm);
        awaitToast("请输入4-15位数的新密码");
        // No password request was sent for either tab, because every attempt was stopped on the
        // screen.
        assertNull(server.find("/Jshop/resetPwdByPass"));

        // The forgot-password link starts SetNewPasswordActivity from the login package.
        click(activity, R.id.tv_forget_pwd);
        assertEquals("com.nortatia.brillianceadshop.activity.login.forget.SetNewPasswordActivity",
                nextStarted(activity).getComponent().getClassName());
    }
}
