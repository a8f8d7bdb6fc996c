/*
 * Checks how server refusal codes are handled, against a local TestServer whose reply sets the
 * whole response, including code and msg. Login refusals go through shopLogin, which fills the
 * shop login form and submits it. Refusals of a logged-in request go through changeLoginPassword.
 * Codes 4100 and 4101 lead to the reviewing and review-failed screens with the shop number, and
 * code 500 only toasts its msg. Codes 4006 and 4004 log the user out and show a dialog whose
 * confirm starts the login screen.
 */
package com.nortatia.brillianceadshop.activity.login;

import android.content.Intent;

import com.my.base.commonui.config.AppLoginManager;
import com.nortatia.brillianceadshop.R;
import com.nortatia.brillianceadshop.activity.login.ownercertification.ReviewFailActivity;
import com.nortatia.brillianceadshop.activity.login.ownercertification.ReviewingActivity;
import com.nortatia.brillianceadshop.activity.my.ChangePasswordAct;
import com.nortatia.brillianceadshop.testing.TestServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static com.nortatia.brillianceadshop.testing.Screens.awaitToast;
import static com.nortatia.brillianceadshop.testing.Screens.click;
import static com.nortatia.brillianceadshop.testing.Screens.loggedIn;
import static com.nortatia.brillianceadshop.testing.Screens.nextStarted;
import static com.nortatia.brillianceadshop.testing.Screens.text;
import static com.nortatia.brillianceadshop.testing.Screens.type;
import static com.nortatia.brillianceadshop.testing.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static com.nortatia.brillianceadshop.testing.ShownDialogs.clickText;
import static com.nortatia.brillianceadshop.testing.ShownDialogs.showing;

/**
 * What the server's refusals lead to: a shop under review or refused (codes 4100/4101 at login), a session
 * ended elsewhere (4006/4004: the logout dialog, then the login screen), any other refusal as a toast.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginRefusalTest {

    /**
     * Activities here are built directly with Robolectric rather than through Opened.
     */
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
    public void aShopUnderReviewSeesItsNumberOnTheReviewingScreen() {
        // Code 4100 carries the shop number in data, and the reviewing screen shows it.
        server.reply("/Jshop/shopLogin", "{\"code\":\"4100\",\"msg\":\"审核中\",\"data\":{\"shopNo\":\"1001\"}}");
        LoginActivity login = shopLogin("1001");
        Intent reviewing = nextStarted(login);
        assertEquals(ReviewingActivity.class.getName(), reviewing.getComponent().getClassName());
        // The reviewing screen is built from the started intent, so the number must travel in that
        // intent.
        ReviewingActivity screen = Robolectric.buildActivity(ReviewingActivity.class, reviewing).setup().get();
        assertEquals("1001", text(screen, R.id.tv_shopNo));
    }

    @Test
    public void aRefusedShopGoesToReviewFailAndOtherRefusalsAreToasted() {
        server.reply("/Jshop/shopLogin", "{\"code\":\"4101\",\"msg\":\"审核失败\",\"data\":{\"shopNo\":\"1002\"}}");
        LoginActivity refused = shopLogin("1002");
        Intent fail = nextStarted(refused);
        assertEquals(ReviewFailActivity.class.getName(), fail.getComponent().getClassName());
        // For 4101 the number goes along as the shopNo extra.
        assertEquals("1002", fail.getStringExtra("shopNo"));

        // A code outside the review and session ones shows msg as a toast and leaves the login
        // screen open.
        server.reply("/Jshop/shopLogin", "{\"code\":\"500\",\"msg\":\"密码错误\"}");
        LoginActivity wrong = shopLogin("1003");
        awaitToast("密码错误");
        assertFalse(wrong.isFinishing());
    }

    @Test
    public void aSessionEndedElsewhereLogsOutToTheLoginScreenEachTime() {
        // Changing the password is a logged-in request, so a session is set up first.
        loggedIn(0, 8, 21);
        server.reply("/Jshop/resetPwdByPass", "{\"code\":\"4006\",\"msg\":\"该账号已在其他设备登录\"}");
        ChangePasswordAct first = changeLoginPassword();
        waitFor(() -> showing("该账号已在其他设备登录，请重新登录"), "the logged-in-elsewhere dialog");
        // The user is already logged out while the dialog is still showing, before it is
        // confirmed.
        assertFalse(AppLoginManager.isLogin());
        clickText("确定");
        Intent toLogin = nextStarted(first);
        assertEquals(LoginActivity.class.getName(), toLogin.getComponent().getClassName());
        // The login screen is started with FLAG_ACTIVITY_CLEAR_TASK, and the refused screen
        // finishes.
        assertTrue((toLogin.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertTrue(first.isFinishing());

        // The first refusal logged the user out, so the session is set up again before the 4004
        // case.
        loggedIn(0, 8, 21);
        server.reply("/Jshop/resetPwdByPass", "{\"code\":\"4004\",\"msg\":\"该账号还未登陆\"}");
        ChangePasswordAct second = changeLoginPassword();
        // The dialog text for each code is the app's own and differs from the server msg.
        waitFor(() -> showing("该账号还未登录，请先登录"), "the not-logged-in dialog");
        assertFalse(AppLoginManager.isLogin());
        clickText("确定");
        assertEquals(LoginActivity.class.getName(), nextStarted(second).getComponent().getClassName());
    }

    private LoginActivity shopLogin(String shopNo) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // The login-type control is clicked before the shop number and password are typed into
        // shopEt and pwdEt.
        click(login, R.id.tv_login_type);
        type(login, R.id.shopEt, shopNo);
        type(login, R.id.pwdEt, "123456");
        click(login, R.id.loginTv);
        return login;
    }

    /** A request that meets the refusal: changing the login password. */
    private ChangePasswordAct changeLoginPassword() {
        ChangePasswordAct change = Robolectric.buildActivity(ChangePasswordAct.class).setup().get();
        // The password form lives in the fragment tagged "login", so its fields are looked up from
        // that fragment's view.
        android.view.View page = change.getSupportFragmentManager().findFragmentByTag("login").getView();
        ((android.widget.TextView) page.findViewById(R.id.edit_old_password)).setText("123456");
        ((android.widget.TextView) page.findViewById(R.id.edit_new_password)).setText("654321");
        ((android.widget.TextView) page.findViewById(R.id.edit_password)).setText("654321");
        // The new and repeated passwords match, so confirming sends the request that meets the
        // refusal.
        click(change, R.id.btn_confirm);
        return change;
    }
}
