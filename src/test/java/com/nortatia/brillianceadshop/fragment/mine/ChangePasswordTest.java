/*
 * Exercises the password-change screen's two tabs, reached as fragments tagged login and pay,
 * against a stub server. Each test fills the three fields, taps confirm, and checks toasts, the
 * reset request body and whether the screen closes. Both tabs post to the same endpoint, the login
 * tab with payOrLogin=1 and the pay tab with payOrLogin=0.
 */
package com.nortatia.brillianceadshop.fragment.mine;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import com.my.base.commonui.config.UserManager;
import com.nortatia.brillianceadshop.R;
import com.nortatia.brillianceadshop.activity.login.forget.SetNewPasswordActivity;
import com.nortatia.brillianceadshop.activity.my.ChangePasswordAct;
import com.nortatia.brillianceadshop.testing.Screens;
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
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Changing the login password or the pay password by giving the old one (ChangePasswordAct's two tabs). */
@RunWith(RobolectricTestRunner.class)
public class ChangePasswordTest {

    private TestServer server;

    @Before
    public void setUp() throws Exception {
        server = new TestServer().start();
        loggedIn(0, 8, 21);
        // The login tab shows this phone number, as the first test checks.
        UserManager.setPhone(13800000001L);
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    @Test
    public void theLoginPasswordIsChangedWithTheOldOne() {
        server.ok("/Jshop/resetPwdByPass", "\"ok\"");
        ChangePasswordAct change = Robolectric.buildActivity(ChangePasswordAct.class).setup().get();
        View login = page(change, "login");
        assertEquals("13800000001", ((TextView) login.findViewById(R.id.text_phone_number)).getText().toString());
        type(login, R.id.edit_old_password, "123456");
        type(login, R.id.edit_new_password, "abc654321");
        type(login, R.id.edit_password, "abc654321");
        click(change, R.id.btn_confirm);

        awaitToast("修改成功");
        String body = server.body("/Jshop/resetPwdByPass");
        // The old password is compared with a fixed hex string and the new one with
        // StrUtil.MD5Encode of what was typed, along with shop, user and tab flag.
        assertTrue(body, body.contains("shopId=21") && body.contains("userId=8")
                && body.contains("oldPass=e10adc3949ba59abbe56e057f20f883e")
                && body.contains("newPass=" + com.my.base.commonui.utils.StrUtil.MD5Encode("abc654321", "utf-8"))
                && body.contains("payOrLogin=1"));
        assertTrue(change.isFinishing());

        // A second screen checks the forgot-password link, which opens SetNewPasswordActivity.
        ChangePasswordAct again = Robolectric.buildActivity(ChangePasswordAct.class).setup().get();
        click(again, R.id.tv_forget_pwd);
        assertEquals(SetNewPasswordActivity.class.getName(), nextStarted(again).getComponent().getClassName());
    }

    @Test
    public void thePayTabWantsSixDigitsTypedTwiceAlikeAndSendsPayOrLoginZero() {
        // reply stubs a failing body, so the server's msg is expected as the toast.
        server.reply("/Jshop/resetPwdByPass", "{\"code\":\"500\",\"msg\":\"旧密码错误\"}");
        ChangePasswordAct change = Robolectric.buildActivity(ChangePasswordAct.class).setup().get();
        TabLayout tabs = (TabLayout) change.findViewById(R.id.tab);
        // Selecting tab 1 and idling makes the pay page the shown one.
        tabs.getTabAt(1).select();
        Screens.idle();
        View pay = page(change, "pay");
        assertTrue(pay.isShown());
        // Checks run in this order: old password empty, new password not six digits, then the two
        // new entries differ. Each stops with its own toast, and none sends a request, as the null
        // from find confirms.
        click(change, R.id.btn_confirm);
        awaitToast("请输入旧密码");
        type(pay, R.id.edit_old_password, "123456");
        type(pay, R.id.edit_new_password, "65432");
        type(pay, R.id.edit_password, "65432");
        click(change, R.id.btn_confirm);
        awaitToast("请输入6位数的新密码");
        type(pay, R.id.edit_new_password, "654321");
        click(change, R.id.btn_confirm);
        awaitToast("两次输入的密码不一致");
        assertNull(server.find("/Jshop/resetPwdByPass"));

        // Once the second entry matches, the request goes out, the server's message is toasted and
        // the screen stays open.
        type(pay, R.id.edit_password, "654321");
        click(change, R.id.btn_confirm);
        awaitToast("旧密码错误");
        assertTrue(server.body("/Jshop/resetPwdByPass").contains("payOrLogin=0"));
        assertTrue(!change.isFinishing());
    }

    /**
     * Returns the tab's root view; the fragment must already be added under that tag.
     */
    private static View page(ChangePasswordAct activity, String tag) {
        Fragment fragment = activity.getSupportFragmentManager().findFragmentByTag(tag);
        return fragment.getView();
    }

    /**
     * Sets the text directly on the field, without key events.
     */
    private static void type(View page, int id, String text) {
        ((TextView) page.findViewById(id)).setText(text);
    }
}
