package com.nortatia.brillianceadshop;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.EditText;

import com.my.base.commonui.config.HttpConfig;
import com.my.base.commonui.config.UserManager;
import com.my.base.commonui.network.RxHttpUtils;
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

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The app as Android starts it (the manifest's Application and launcher), against a local server:
 * the login screen, the two ways of logging in, and the home screen of each identity.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    private final Map<String, String> replies = new HashMap<>();
    private final List<RecordedRequest> requests = new ArrayList<>();
    private MockWebServer server;

    @Before
    public void setUp() throws Exception {
        server = new MockWebServer();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                synchronized (requests) {
                    requests.add(request);
                }
                String path = request.getPath().split("\\?")[0];
                String body = replies.get(path);
                return new MockResponse().setBody(body != null ? body : "{\"code\":\"500\",\"msg\":\"无数据\"}");
            }
        });
        server.start();
        HttpConfig.API = server.url("/").toString();
        HttpConfig.ANNOUNCEMENTAPI = HttpConfig.API;
        RxHttpUtils.resetApi();
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    @Test
    public void theLauncherShowsTheLoginScreen() throws Exception {
        assertTrue(RuntimeEnvironment.getApplication() instanceof MyApplication);
        Activity login = launch();

        assertTrue(login instanceof LoginActivity);
        assertTrue(login.findViewById(R.id.loginTv).isShown());
        assertTrue(login.findViewById(R.id.phoneEt).isShown());
    }

    @Test
    public void aPhoneLoginLeadsToTheIdentityChoiceAndOnToTheChosenHome() throws Exception {
        replies.put("/Jshop/shopLogin", "{\"code\":\"200\",\"msg\":\"\",\"data\":{\"userId\":8,\"sbljToken\":\"tk\"}}");
        Activity login = launch();
        type(login, R.id.phoneEt, "13800000000");
        type(login, R.id.pwdEt, "123456");
        login.findViewById(R.id.loginTv).performClick();

        Intent choose = nextStarted(login);
        assertEquals(ChooseIdentityActivity.class.getName(), choose.getComponent().getClassName());
        assertEquals("LOGIN", choose.getStringExtra("LOGIN"));
        assertTrue(request("/Jshop/shopLogin").getBody().readUtf8().contains("phone=13800000000"));

        replies.put("/Jshop/phoneLoginCut", "{\"code\":\"200\",\"msg\":\"\",\"data\":{}}");
        Activity chooser = Robolectric.buildActivity(ChooseIdentityActivity.class, choose).setup().get();
        chooser.findViewById(R.id.view_identity_supplier).performClick();

        assertEquals(MainActivity.class.getName(), nextStarted(chooser).getComponent().getClassName());
        assertEquals(Integer.valueOf(2), UserManager.getChooseIdentity());
    }

    @Test
    public void aShopNumberLoginOpensTheShopsHome() throws Exception {
        replies.put("/Jshop/shopLogin",
                "{\"code\":\"200\",\"msg\":\"\",\"data\":{\"userId\":8,\"shopId\":21,\"sbljToken\":\"tk\"}}");
        UserManager.setChooseIdentity(2);
        Activity login = launch();
        login.findViewById(R.id.tv_login_type).performClick();
        shadowOf(login.getMainLooper()).idle();
        type(login, R.id.shopEt, "1001");
        type(login, R.id.pwdEt, "123456");
        login.findViewById(R.id.loginTv).performClick();

        Intent main = nextStarted(login);
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertEquals(Integer.valueOf(0), UserManager.getChooseIdentity());
        assertEquals(Long.valueOf(21), UserManager.getshopId());
        assertTrue(page(Robolectric.buildActivity(MainActivity.class, main).setup().get(), 0)
                instanceof PhysicalStoreFragment);
    }

    @Test
    public void eachIdentityHasItsOwnHomeAndOrdersPagesAndTheMinePage() {
        Class<?>[][] pages = {
                {PhysicalStoreFragment.class, OrderEntityFragment.class},
                {DistributionFragment.class, OrderShareFragment.class},
                {SupplierFragment.class, OrderFragment.class},
                {ProxyFragment.class, OrderProxyFragment.class}};
        for (int identity = 0; identity < pages.length; identity++) {
            UserManager.setChooseIdentity(identity);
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

        main.fun();
        assertEquals(1, pager.getCurrentItem());
        main.findViewById(R.id.main_tab_mine).performClick();
        assertEquals(2, pager.getCurrentItem());

        UserManager.setChooseIdentity(3);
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

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** Waits for the server's reply to reach the screen, and returns what it started. */
    private static Intent nextStarted(Activity activity) throws InterruptedException {
        for (int i = 0; i < 500; i++) {
            shadowOf(activity.getMainLooper()).idle();
            Intent started = shadowOf(activity).getNextStartedActivity();
            if (started != null) {
                return started;
            }
            Thread.sleep(10);
        }
        throw new AssertionError("nothing was started");
    }

    private RecordedRequest request(String path) {
        synchronized (requests) {
            for (RecordedRequest request : requests) {
                if (request.getPath().startsWith(path)) {
                    return request;
                }
            }
        }
        throw new AssertionError("no request to " + path);
    }

    /** The fragment the pager shows at a position. */
    private static Fragment page(MainActivity main, int position) {
        ViewPager pager = (ViewPager) main.findViewById(R.id.main_view_pager);
        Fragment fragment = (Fragment) pager.getAdapter().instantiateItem(pager, position);
        assertNotNull(fragment);
        return fragment;
    }
}
