/*
 * Runs the app as its manifest declares it under Robolectric, against a TestServer started fresh
 * for each test. launch() resolves the package's launch intent and builds that activity, so the
 * first test checks the launcher the manifest really names. Robolectric does not start activities
 * by itself, so the login flows stub the server paths first, read the intent a screen started with
 * nextStarted, and build the next activity from that intent. The home-screen tests set
 * UserManager.setChooseIdentity before they build MainActivity, because the pager's pages depend
 * on the identity, and they read those pages through page().
 */
package com.nortatia.brillianceadshop;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import com.my.base.commonui.config.UserManager;
import com.nortatia.brillianceadshop.activity.MainActivity;
import com.nortatia.brillianceadshop.activity.home.change.ChooseIdentityActivity;
import com.nortatia.brillianceadshop.activity.login.LoginActivity;
import com.nortatia.brillianceadshop.base.MyApplication;
import com.nortatia.brillianceadshop.fragment.main.DistributionFragment;
import com.nortatia.brillianceadshop.fragment.main.PhysicalStoreFragment;
import com.nortatia.brillianceadshop.fragment.main.ProxyFragment;
import com.nortatia.brillianceadshop.fragment.main.SupplierFragment;
import com.nortatia.brillianceadshop.fragment.mine.MineFragment;
import com.nortatia.brillianceadshop.fragment.order.OrderEntityFragment;
import com.nortatia.brillianceadshop.fragment.order.OrderFragment;
import com.nortatia.brillianceadshop.fragment.order.OrderProxyFragment;
import com.nortatia.brillianceadshop.fragment.order.OrderShareFragment;
import com.nortatia.brillianceadshop.testing.TestServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static com.nortatia.brillianceadshop.testing.Screens.click;
import static com.nortatia.brillianceadshop.testing.Screens.nextStarted;
import static com.nortatia.brillianceadshop.testing.Screens.type;
import static org.robolectric.Shadows.shadowOf;

/**
 * The app as Android starts it (the manifest's Application and launcher), against a local server:
 * the login screen, the two ways of logging in, and the home screen of each identity.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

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
    public void theLauncherShowsTheLoginScreen() throws Exception {
        // No @Config names an Application here, so this checks the one the manifest declares.
        assertTrue(RuntimeEnvironment.getApplication() instanceof MyApplication);
        Activity login = launch();

        assertTrue(login instanceof LoginActivity);
        assertTrue(login.findViewById(R.id.loginTv).isShown());
        assertTrue(login.findViewById(R.id.phoneEt).isShown());
    }

    @Test
    public void aPhoneLoginLeadsToTheIdentityChoiceAndOnToTheChosenHome() throws Exception {
        // The reply is stubbed before launch so that it is ready when the login call arrives.
        server.ok("/Jshop/shopLogin", "{\"userId\":8,\"sbljToken\":\"tk\"}");
        Activity login = launch();
        type(login, R.id.phoneEt, "13800000000");
        type(login, R.id.pwdEt, "123456");
        click(login, R.id.loginTv);

        Intent choose = nextStarted(login);
        assertEquals(ChooseIdentityActivity.class.getName(), choose.getComponent().getClassName());
        assertEquals("LOGIN", choose.getStringExtra("LOGIN"));
        // The login body is form-encoded, so the typed phone appears as phone=13800000000.
        assertTrue(server.body("/Jshop/shopLogin").contains("phone=13800000000"));

        // This is stubbed before the pick, for the request the choice screen makes when an
        // identity is picked.
        server.ok("/Jshop/phoneLoginCut", "{}");
        Activity chooser = Robolectric.buildActivity(ChooseIdentityActivity.class, choose).setup().get();
        click(chooser, R.id.view_identity_supplier);

        assertEquals(MainActivity.class.getName(), nextStarted(chooser).getComponent().getClassName());
        // The supplier choice stores identity 2, the index whose home page is SupplierFragment in
        // the next test's table.
        assertEquals(Integer.valueOf(2), UserManager.getChooseIdentity());
    }

    @Test
    public void aShopNumberLoginOpensTheShopsHome() throws Exception {
        server.ok("/Jshop/shopLogin", "{\"userId\":8,\"shopId\":21,\"sbljToken\":\"tk\"}");
        // The identity is set to 2 first, so the 0 asserted below proves that the shop-number
        // login overwrote it.
        UserManager.setChooseIdentity(2);
        Activity login = launch();
        // tv_login_type switches the form to shop-number login, which shows shopEt.
        click(login, R.id.tv_login_type);
        type(login, R.id.shopEt, "1001");
        type(login, R.id.pwdEt, "123456");
        click(login, R.id.loginTv);

        Intent main = nextStarted(login);
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertEquals(Integer.valueOf(0), UserManager.getChooseIdentity());
        // The shopId 21 comes from the stubbed login reply.
        assertEquals(Long.valueOf(21), UserManager.getshopId());
        assertTrue(page(Robolectric.buildActivity(MainActivity.class, main).setup().get(), 0)
                instanceof PhysicalStoreFragment);
    }

    @Test
    public void eachIdentityHasItsOwnHomeAndOrdersPagesAndTheMinePage() {
        // Rows are indexed by identity, 0 to 3, and each holds the home page and then the orders
        // page; page 2 is MineFragment for all four.
        Class<?>[][] pages = {
                {PhysicalStoreFragment.class, OrderEntityFragment.class},
                {DistributionFragment.class, OrderShareFragment.class},
                {SupplierFragment.class, OrderFragment.class},
                {ProxyFragment.class, OrderProxyFragment.class}};
        for (int identity = 0; identity < pages.length; identity++) {
            UserManager.setChooseIdentity(identity);
            // A new activity is built for each identity, because the identity is read when the
            // activity is built.
            MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
            assertEquals(pages[identity][0], page(main, 0).getClass());
            assertEquals(pages[identity][1], page(main, 1).getClass());
            assertEquals(MineFragment.class, page(main, 2).getClass());
        }
    }

    @Test
    public void theHomeTurnsToTheOrdersPageAndRebuildsOnAChangeOfIdentity() {
        UserManager.setChooseIdentity(0);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        ViewPager pager = (ViewPager) main.findViewById(R.id.main_view_pager);

        // fun() leaves the pager on page 1, the orders page.
        main.fun();
        assertEquals(1, pager.getCurrentItem());
        click(main, R.id.main_tab_mine);
        assertEquals(2, pager.getCurrentItem());

        UserManager.setChooseIdentity(3);
        // The identity change takes effect on pause and resume. Idling the main looper runs the
        // work this posts, after which the pager is back on page 0 with identity 3's
        // ProxyFragment.
        controller.pause().resume();
        shadowOf(main.getMainLooper()).idle();
        assertEquals(0, pager.getCurrentItem());
        assertTrue(page(main, 0) instanceof ProxyFragment);
    }

    private Activity launch() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Class<? extends Activity> launcher =
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(launcher, intent).setup().get();
    }

    /** The fragment the pager shows at a position. */
    private static Fragment page(MainActivity main, int position) {
        ViewPager pager = (ViewPager) main.findViewById(R.id.main_view_pager);
        // instantiateItem asks the adapter for the fragment at that position, so the pages can be
        // read without swiping to them.
        Fragment fragment = (Fragment) pager.getAdapter().instantiateItem(pager, position);
        assertNotNull(fragment);
        return fragment;
    }
}
