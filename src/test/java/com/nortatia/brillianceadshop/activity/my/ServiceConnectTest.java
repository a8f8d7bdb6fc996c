/*
 * Checks the debug build's server switch: from the login screen to ServiceConnectActivity,
 * choosing an address and the checkout switch, and both surviving a rerun of
 * MyApplication.onCreate. setUp starts two TestServers; each start points HttpConfig.API at
 * itself, so the URL is read right after each one, and the second, "first", ends up active. The
 * typed test must then move traffic to "chosen" and prove "first" sees no login. isDebug is forced
 * on because the switch button shows only in debug, and tearDown resets it and closeCheckout,
 * since both are static.
 */
package com.nortatia.brillianceadshop.activity.my;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.my.base.commonui.config.HttpConfig;
import com.my.base.commonui.config.UserManager;
import com.nortatia.brillianceadshop.R;
import com.nortatia.brillianceadshop.activity.login.LoginActivity;
import com.nortatia.brillianceadshop.base.MyApplication;
import com.nortatia.brillianceadshop.testing.TestServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static com.nortatia.brillianceadshop.testing.Screens.click;
import static com.nortatia.brillianceadshop.testing.Screens.nextStarted;
import static com.nortatia.brillianceadshop.testing.Screens.text;
import static com.nortatia.brillianceadshop.testing.Screens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The debug build's "更换域名": choosing the server the app talks to, kept over a restart, and the checkout switch. */
@RunWith(RobolectricTestRunner.class)
public class ServiceConnectTest {

    private TestServer chosen;
    private TestServer first;
    private String chosenUrl;
    private String firstUrl;

    @Before
    public void setUp() throws Exception {
        chosen = new TestServer().start();
        // Read before the second start replaces HttpConfig.API.
        chosenUrl = HttpConfig.API;
        first = new TestServer().start();
        firstUrl = HttpConfig.API;
        MyApplication.isDebug = true;
    }

    @After
    public void tearDown() throws Exception {
        MyApplication.isDebug = false;
        MyApplication.closeCheckout = false;
        first.shutdown();
        chosen.shutdown();
    }

    @Test
    public void aTypedServerIsUsedFromThenOnAndAfterARestart() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertEquals(View.VISIBLE, login.findViewById(R.id.btn_change_service).getVisibility());
        click(login, R.id.btn_change_service);
        Intent started = nextStarted(login);
        assertEquals(ServiceConnectActivity.class.getName(), started.getComponent().getClassName());

        ServiceConnectActivity screen = Robolectric.buildActivity(ServiceConnectActivity.class, started).setup().get();
        assertEquals(firstUrl, text(screen, R.id.text_connect));
        type(screen, R.id.edit_connect, chosenUrl.substring("http://".length(), chosenUrl.length() - 1));
        click(screen, R.id.text_select);
        assertEquals(chosenUrl, text(screen, R.id.text_connect));
        click(screen, R.id.switch_button);
        click(screen, R.id.btn_confirm);

        assertTrue(screen.isFinishing());
        assertEquals(chosenUrl, HttpConfig.API);
        assertEquals(chosenUrl, UserManager.getApi());
        assertTrue(MyApplication.closeCheckout);
        assertTrue(UserManager.getCheckout());
        // The login request must reach the chosen server, and the one that was active before must
        // see none.
        shopLogin();
        chosen.await("/Jshop/shopLogin");
        assertNull(first.find("/Jshop/shopLogin"));

        // Both in-memory values are reset before onCreate reruns, so the asserts after it can pass
        // only if the app reads back what UserManager stored.
        HttpConfig.API = firstUrl;
        MyApplication.closeCheckout = false;
        ((MyApplication) RuntimeEnvironment.getApplication()).onCreate();
        assertEquals(chosenUrl, HttpConfig.API);
        assertTrue(MyApplication.closeCheckout);
    }

    @Test
    public void aPresetServerIsPickedFromTheListAndAnEmptyEntryChangesNothing() {
        ServiceConnectActivity screen = Robolectric.buildActivity(ServiceConnectActivity.class).setup().get();
        // With nothing typed, text_select leaves the address as it was.
        click(screen, R.id.text_select);
        assertEquals(firstUrl, text(screen, R.id.text_connect));
        ListView list = (ListView) screen.findViewById(R.id.list_view);
        // Position 1 of the preset list is expected to be the test address below.
        list.performItemClick(null, 1, 1);
        assertEquals("http://shop-test.example/", text(screen, R.id.text_connect));
    }

    /**
     * Runs the login screen only to send a /Jshop/shopLogin request to whichever server is active;
     * what it answers is never checked.
     */
    private static void shopLogin() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login, R.id.tv_login_type);
        type(login, R.id.shopEt, "1001");
        type(login, R.id.pwdEt, "123456");
        click(login, R.id.loginTv);
    }
}
