/*
 * Tests the two password-reset screens reached from the forgot-password link on LoginActivity.
 * Which screen opens depends on whether the login type was toggled first. Each screen requests an
 * SMS code and then sends a reset request whose form body is checked field by field. A third test
 * walks the checks of SetNewPasswordActivity2 in order and confirms that no reset request reaches
 * the server until all of them pass. It then confirms that a server refusal is shown as a toast
 * and leaves the screen open. Canned replies are set on the per-test TestServer with ok or reply,
 * and afterwards body and find read what was sent.
 */
package com.nortatia.brillianceadshop.activity.login.forget;

import android.content.Intent;

import com.nortatia.brillianceadshop.R;
import com.nortatia.brillianceadshop.activity.login.LoginActivity;
import com.nortatia.brillianceadshop.testing.TestServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static com.nortatia.brillianceadshop.testing.Screens.awaitToast;
import static com.nortatia.brillianceadshop.testing.Screens.click;
import static com.nortatia.brillianceadshop.testing.Screens.nextStarted;
import static com.nortatia.brillianceadshop.testing.Screens.type;
import static com.nortatia.brillianceadshop.testing.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** "忘记密码" on the login screen: a new login password by phone, or a new shop-account password by phone and shop number. */
@RunWith(RobolectricTestRunner.class)
public class SetNewPasswordTest {

    /**
     * The expected userPwd value when 654321 is typed; both reset tests require this in the body,
     * not the typed text.
     */
    private static final String MD5_654321 = "c33367701511b4f6020ec61ded352059";

    private TestServer server;

    @Before
    public void setUp() throws Exception {
        server = new TestServer().start();
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    @Test
    public void aPhoneUserSetsANewLoginPasswordWithTheSmsCode() {
        // ok returns the server, so both canned replies are set in one chain before the screen can
        // call either path.
        server.ok("/Jshop/sendMessageCode", "[]").ok("/Juser/resetLoginPwd", "[]");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login, R.id.tv_forgot_password);
        // The intent LoginActivity started is handed to the new SetNewPasswordActivity, so the
        // reset screen is built with the same extras.
        Intent started = nextStarted(login);
        assertEquals(SetNewPasswordActivity.class.getName(), started.getComponent().getClassName());

        SetNewPasswordActivity reset = Robolectric.buildActivity(SetNewPasswordActivity.class, started).setup().get();
        type(reset, R.id.et_phone, "13800000001");
        click(reset, R.id.tv_getcode);
        awaitToast("验证码获取成功");
        assertTrue(server.body("/Jshop/sendMessageCode").contains("phone=13800000001"));
        type(reset, R.id.et_getCoad, "112233");
        type(reset, R.id.et_password, "654321");
        type(reset, R.id.et_next_password, "654321");
        click(reset, R.id.btn_confirm_the_changes);

        awaitToast("设置新密码成功");
        String body = server.body("/Juser/resetLoginPwd");
        // The body is passed as the failure message, so a failed assertion prints what was
        // actually sent.
        assertTrue(body, body.contains("phone=13800000001") && body.contains("phoneCode=112233")
                && body.contains("userPwd=" + MD5_654321));
        // isFinishing shows that the screen closed itself after the success toast.
        assertTrue(reset.isFinishing());
    }

    @Test
    public void aShopAccountSetsANewPasswordWithItsShopNumber() {
        server.ok("/Jshop/sendMessageCode", "[]").ok("/Jshop/resetPwd", "[]");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Toggling the login type first makes the same link start SetNewPasswordActivity2, as the
        // class assertion below checks.
        click(login, R.id.tv_login_type);
        click(login, R.id.tv_forgot_password);
        Intent started = nextStarted(login);
        assertEquals(SetNewPasswordActivity2.class.getName(), started.getComponent().getClassName());

        SetNewPasswordActivity2 reset = Robolectric.buildActivity(SetNewPasswordActivity2.class, started).setup().get();
        type(reset, R.id.et_phone, "13800000001");
        type(reset, R.id.et_shopNo, "1001");
        click(reset, R.id.tv_getcode);
        awaitToast("验证码获取成功");
        type(reset, R.id.et_getCoad, "112233");
        type(reset, R.id.et_password, "654321");
        type(reset, R.id.et_next_password, "654321");
        click(reset, R.id.btn_confirm_the_changes);

        awaitToast("设置新密码成功");
        String body = server.body("/Jshop/resetPwd");
        assertTrue(body, body.contains("phone=13800000001") && body.contains("shopNo=1001")
                && body.contains("phoneCode=112233") && body.contains("userPwd=" + MD5_654321));
        assertTrue(reset.isFinishing());
    }

    @Test
    public void theFormRefusesWhatTheServerCannotTakeAndShowsTheServersRefusal() {
        // Built with no intent; each click adds one more valid field, so each toast names the next
        // rule that fails: phone format on the code button, then shop number, code, matching
        // passwords and length.
        SetNewPasswordActivity2 reset = Robolectric.buildActivity(SetNewPasswordActivity2.class).setup().get();
        type(reset, R.id.et_phone, "1380000");
        click(reset, R.id.tv_getcode);
        awaitToast("手机格式不正确");
        type(reset, R.id.et_phone, "13800000001");
        click(reset, R.id.btn_confirm_the_changes);
        awaitToast("请输入您的店铺编号");
        type(reset, R.id.et_shopNo, "1001");
        click(reset, R.id.btn_confirm_the_changes);
        awaitToast("验证码不能为空");
        type(reset, R.id.et_getCoad, "112233");
        type(reset, R.id.et_password, "654321");
        // 654321 and 654322 differ only in the last digit, which is enough to fail the match check
        // before length is looked at.
        type(reset, R.id.et_next_password, "654322");
        click(reset, R.id.btn_confirm_the_changes);
        awaitToast("两次输入密码不一致");
        // 123 has 3 characters, below the 4 to 15 range the toast names.
        type(reset, R.id.et_password, "123");
        type(reset, R.id.et_next_password, "123");
        click(reset, R.id.btn_confirm_the_changes);
        awaitToast("请输入4~15位密码");
        // find returns null because every attempt above was stopped on the screen before any
        // request was made.
        assertNull(server.find("/Jshop/resetPwd"));

        // With this error reply the screen is expected to show the msg field as a toast and stay
        // open, as the two assertions below check.
        server.reply("/Jshop/resetPwd", "{\"code\":\"500\",\"msg\":\"验证码错误\"}");
        type(reset, R.id.et_password, "654321");
        type(reset, R.id.et_next_password, "654321");
        click(reset, R.id.btn_confirm_the_changes);
        awaitToast("验证码错误");
        assertFalse(reset.isFinishing());
    }
}
