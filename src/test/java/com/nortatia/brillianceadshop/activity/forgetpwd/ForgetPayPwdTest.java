/*
 * Drives the pay-password reset screens under Robolectric against a local TestServer. Each test
 * stubs the server's replies per path before acting. setUp logs in and puts a phone into the
 * static MyApplication.userInfoModels, which the reset screen shows and sends. tearDown clears
 * that static and stops the server, so no state reaches other tests.
 */
package com.nortatia.brillianceadshop.activity.forgetpwd;

import android.content.Intent;
import android.os.Looper;

import com.nortatia.brillianceadshop.R;
import com.nortatia.brillianceadshop.activity.my.ChangePasswordAct;
import com.nortatia.brillianceadshop.base.MyApplication;
import com.nortatia.brillianceadshop.model.user.UserInfoModel;
import com.nortatia.brillianceadshop.testing.TestServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import static com.nortatia.brillianceadshop.testing.Screens.awaitToast;
import static com.nortatia.brillianceadshop.testing.Screens.click;
import static com.nortatia.brillianceadshop.testing.Screens.loggedIn;
import static com.nortatia.brillianceadshop.testing.Screens.nextStarted;
import static com.nortatia.brillianceadshop.testing.Screens.text;
import static com.nortatia.brillianceadshop.testing.Screens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Resetting the six-digit pay password with an SMS code sent to the shop's phone. */
@RunWith(RobolectricTestRunner.class)
public class ForgetPayPwdTest {

    private TestServer server;

    @Before
    public void setUp() throws Exception {
        server = new TestServer().start();
        // The 8 and 21 come back as userId and shopId in the reset request checked below.
        loggedIn(0, 8, 21);
        MyApplication.userInfoModels = new UserInfoModel();
        MyApplication.userInfoModels.setPhone(13800000001L);
    }

    @After
    public void tearDown() throws Exception {
        MyApplication.userInfoModels = null;
        server.shutdown();
    }

    @Test
    public void theShopResetsItsPayPasswordWithTheCodeSentToItsPhone() {
        server.ok("/Jshop/sendMessageCode", "[]").ok("/Jshop/resetShopPwd", "\"ok\"");
        // The "pay" tag opens the password page on the pay tab, whose forget link must lead to
        // ForgetPayPwdActivity.
        Intent payTab = new Intent().putExtra("tag", "pay");
        ChangePasswordAct change = Robolectric.buildActivity(ChangePasswordAct.class, payTab).setup().get();
        click(change, R.id.tv_forget_pwd);
        Intent started = nextStarted(change);
        assertEquals(ForgetPayPwdActivity.class.getName(), started.getComponent().getClassName());

        ForgetPayPwdActivity reset = Robolectric.buildActivity(ForgetPayPwdActivity.class, started).setup().get();
        assertEquals("13800000001", text(reset, R.id.text_phone_number));
        click(reset, R.id.btn_get_code);
        awaitToast("短信验证码获取成功");
        assertTrue(server.body("/Jshop/sendMessageCode").contains("phone=13800000001"));
        type(reset, R.id.edit_verification_code, "012233");
        type(reset, R.id.edit_new_password, "654321");
        type(reset, R.id.edit_password, "654321");
        // Confirm is enabled here only because the code request above succeeded and both password
        // fields match.
        assertTrue(reset.findViewById(R.id.tv_forget_pay_pwd).isEnabled());
        click(reset, R.id.tv_forget_pay_pwd);

        awaitToast("修改成功");
        String body = server.body("/Jshop/resetShopPwd");
        // pass must carry this exact 32-character hex value rather than the typed 654321, and
        // payOrLogin=0 marks the pay password.
        assertTrue(body, body.contains("shopId=21") && body.contains("userId=8") && body.contains("phone=13800000001")
                && body.contains("phoneCode=012233") && body.contains("pass=c33367701511b4f6020ec61ded352059")
                && body.contains("payOrLogin=0"));
        // The screen closes after a delay, so the main looper is advanced 300 ms before checking.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertTrue(reset.isFinishing());
    }

    @Test
    public void theNewPasswordWaitsForTheCodeAndMustBeTypedTwiceAlike() {
        // A server error reply; its msg text is what the toast shows.
        server.reply("/Jshop/sendMessageCode", "{\"code\":\"500\",\"msg\":\"发送过于频繁\"}");
        ForgetPayPwdActivity reset = Robolectric.buildActivity(ForgetPayPwdActivity.class).setup().get();
        click(reset, R.id.btn_get_code);
        awaitToast("发送过于频繁");
        type(reset, R.id.edit_verification_code, "112233");
        type(reset, R.id.edit_new_password, "654321");
        type(reset, R.id.edit_password, "654321");
        // All fields are filled and equal, yet confirm stays off because no code has been sent
        // successfully.
        assertFalse(reset.findViewById(R.id.tv_forget_pay_pwd).isEnabled());

        server.ok("/Jshop/sendMessageCode", "[]");
        click(reset, R.id.btn_get_code);
        awaitToast("短信验证码获取成功");
        // 654321 and 654322 do not match, so confirm only shows a toast and no reset request
        // reaches the server.
        type(reset, R.id.edit_password, "654322");
        click(reset, R.id.tv_forget_pay_pwd);
        awaitToast("两次输入的密码不一致");
        assertNull(server.find("/Jshop/resetShopPwd"));
    }
}
