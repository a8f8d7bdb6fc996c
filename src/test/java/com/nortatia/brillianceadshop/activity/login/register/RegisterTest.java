/*
 * Tests registration starting from LoginActivity. After a dialog's 继续, the register link starts
 * RegisterActivity for a result. That screen requests an SMS code and sends the form, and its
 * success dialog finishes it with RESULT_OK and the new userId. Handing that result back to
 * LoginActivity stores the userId and starts ChooseIdentityActivity. The second test checks that
 * the register button stays disabled until a code request succeeds, and that the phone must match
 * the number the code went to. setUp clears the login flag, so each test starts logged out.
 */
package com.nortatia.brillianceadshop.activity.login.register;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.my.base.commonui.config.AppLoginManager;
import com.my.base.commonui.config.UserManager;
import com.nortatia.brillianceadshop.R;
import com.nortatia.brillianceadshop.activity.home.change.ChooseIdentityActivity;
import com.nortatia.brillianceadshop.activity.login.LoginActivity;
import com.nortatia.brillianceadshop.testing.TestServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import static com.nortatia.brillianceadshop.testing.Screens.awaitToast;
import static com.nortatia.brillianceadshop.testing.Screens.click;
import static com.nortatia.brillianceadshop.testing.Screens.nextStarted;
import static com.nortatia.brillianceadshop.testing.Screens.type;
import static com.nortatia.brillianceadshop.testing.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.nortatia.brillianceadshop.testing.ShownDialogs.clickText;

/** Registering from the login screen: SMS code, the register form, the success dialog, and on to the identity choice. */
@RunWith(RobolectricTestRunner.class)
public class RegisterTest {

    private TestServer server;

    @Before
    public void setUp() throws Exception {
        server = new TestServer().start();
        AppLoginManager.setIsLogin(false);
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    @Test
    public void aNewMemberRegistersAndGoesOnToChooseAnIdentity() {
        server.ok("/Jshop/sendMessageCode", "[]").ok("/Juser/userRegister", "{\"userId\":77}");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login, R.id.view_register);
        clickText("继续");
        ShadowActivity.IntentForResult toRegister = shadowOf(login).getNextStartedActivityForResult();
        assertEquals(RegisterActivity.class.getName(), toRegister.intent.getComponent().getClassName());
        // The login screen starts registration with request code 2730; the same intent is used
        // below to route the result back.
        assertEquals(2730, toRegister.requestCode);

        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class, toRegister.intent).setup().get();
        type(register, R.id.edit_phone, "13800000001");
        click(register, R.id.text_code);
        awaitToast("验证码获取成功");
        // The code request carries the typed phone in its body.
        assertTrue(server.body("/Jshop/sendMessageCode").contains("phone=13800000001"));
        type(register, R.id.edit_password, "123456");
        type(register, R.id.edit_code, "654321");
        // Enabled because a code request succeeded and both the password and the code are filled;
        // the second test shows the button stays disabled after a failed request.
        assertTrue(register.findViewById(R.id.btn_register).isEnabled());
        click(register, R.id.btn_register);

        server.await("/Juser/userRegister");
        String body = server.body("/Juser/userRegister");
        // userPwd must equal a fixed hash rather than the typed 123456, and parentPhone is
        // 19900000000 even though no inviter was typed here.
        assertTrue(body, body.contains("phone=13800000001") && body.contains("phoneCode=654321")
                && body.contains("userPwd=e10adc3949ba59abbe56e057f20f883e") && body.contains("parentPhone=19900000000"));
        // Clicking 确定 in the success dialog is what finishes the screen, so the result is checked
        // only after this click.
        clickText("确定");
        assertTrue(register.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(register).getResultCode());
        Intent result = shadowOf(register).getResultIntent();
        assertEquals(77L, result.getLongExtra("userId", 0));

        // Delivering the result by hand plays Android's part in returning from RegisterActivity to
        // the login screen.
        shadowOf(login).receiveResult(toRegister.intent, Activity.RESULT_OK, result);
        Intent choose = nextStarted(login);
        assertEquals(ChooseIdentityActivity.class.getName(), choose.getComponent().getClassName());
        // The extra named LOGIN carries the string LOGIN as its value.
        assertEquals("LOGIN", choose.getStringExtra("LOGIN"));
        assertEquals(Long.valueOf(77), UserManager.getuserId());
        assertTrue(login.isFinishing());
    }

    @Test
    public void theFormWaitsForTheCodeAndRegistersOnlyTheNumberItWasSentTo() {
        server.reply("/Jshop/sendMessageCode", "{\"code\":\"500\",\"msg\":\"发送过于频繁\"}");
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        // A 7-digit number is refused on the screen, and no code request is sent, so find returns
        // null.
        type(register, R.id.edit_phone, "1380000");
        click(register, R.id.text_code);
        awaitToast("请输入手机号");
        assertNull(server.find("/Jshop/sendMessageCode"));

        type(register, R.id.edit_phone, "13800000001");
        click(register, R.id.text_code);
        // The server's msg is shown, and with no successful code the button stays disabled even
        // with a password and code typed.
        awaitToast("发送过于频繁");
        type(register, R.id.edit_password, "123456");
        type(register, R.id.edit_code, "654321");
        assertFalse(register.findViewById(R.id.btn_register).isEnabled());

        server.ok("/Jshop/sendMessageCode", "[]");
        click(register, R.id.text_code);
        awaitToast("验证码获取成功");
        // Changing the code after a successful send keeps the button enabled.
        type(register, R.id.edit_code, "654322");
        assertTrue(register.findViewById(R.id.btn_register).isEnabled());
        // Turning the inviter switch on reveals the inviter field; a 3-digit inviter number is
        // refused with a toast once the code field changes again.
        click(register, R.id.switch_button_open);
        assertEquals(View.VISIBLE, register.findViewById(R.id.view_inviter).getVisibility());
        type(register, R.id.edit_inviter_phone, "139");
        type(register, R.id.edit_code, "654321");
        awaitToast("请输入正确的手机号");

        // The phone now differs from the 13800000001 the code was sent to, so register is refused
        // and no register request is made.
        type(register, R.id.edit_phone, "13800000002");
        click(register, R.id.btn_register);
        awaitToast("手机号与获取验证码的手机号不一致");
        assertNull(server.find("/Juser/userRegister"));
    }
}
