/*
 * Checks the mine tab of MainActivity for a share shop, a shop logged in by number, an agent, and
 * the logout path, against a stub server. The tab reads MyApplication.userInfoModels, which the
 * home page fills from its requests. So tests wait for that shared model before switching tabs,
 * and reset it to null around each test. The mine helper finds the MineFragment's view among
 * MainActivity's fragments.
 */
package com.nortatia.brillianceadshop.fragment.mine;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import com.my.base.commonui.config.AppLoginManager;
import com.my.base.commonui.config.UserManager;
import com.nortatia.brillianceadshop.R;
import com.nortatia.brillianceadshop.activity.MainActivity;
import com.nortatia.brillianceadshop.activity.login.LoginActivity;
import com.nortatia.brillianceadshop.activity.my.AccountSettingsActivity;
import com.nortatia.brillianceadshop.activity.my.AddressManageActivity;
import com.nortatia.brillianceadshop.activity.my.BankCardActivity;
import com.nortatia.brillianceadshop.base.MyApplication;
import com.nortatia.brillianceadshop.testing.TestServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import static com.nortatia.brillianceadshop.testing.Screens.awaitToast;
import static com.nortatia.brillianceadshop.testing.Screens.click;
import static com.nortatia.brillianceadshop.testing.Screens.loggedIn;
import static com.nortatia.brillianceadshop.testing.Screens.nextStarted;
import static com.nortatia.brillianceadshop.testing.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.nortatia.brillianceadshop.testing.ShownDialogs.clickText;

/** "我的": the account as the home page loaded it, the rows each identity has, and logging out. */
@RunWith(RobolectricTestRunner.class)
public class MineTest {

    private TestServer server;

    @Before
    public void setUp() throws Exception {
        server = new TestServer().start();
        MyApplication.userInfoModels = null;
    }

    @After
    public void tearDown() throws Exception {
        MyApplication.userInfoModels = null;
        server.shutdown();
    }

    @Test
    public void aShareShopSeesItsAccountAndItsOwnRows() {
        loggedIn(1, 8, 21);
        server.ok("/Jshop/initPhysicalShop", "{\"shopId\":21,\"shopNo\":1021,\"shopName\":\"小林分享店\","
                + "\"physicalType\":\"1\",\"authentication\":1}")
                .ok("/Jshop/selectShopStatisticsMsg", "{\"newShopNo\":\"N1021\",\"shopActive\":1,\"vipIsEnd\":0,"
                        + "\"endTime\":1893427200000,\"userBankCount\":0}");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Waits on the shared model, not a view, because the mine tab is built from it. newShopNo
        // N1021 also feeds the number label and the copy button.
        waitFor(() -> "N1021".equals(MyApplication.userInfoModels == null ? null
                : MyApplication.userInfoModels.getNewShopNo()), "the shop statistics");
        click(main, R.id.main_tab_mine);
        View mine = mine(main);

        assertEquals("小林分享店", text(mine, R.id.text_account_name));
        assertEquals("编号：N1021", text(mine, R.id.text_account_num));
        // Only the suffix is checked, since the date part depends on formatting.
        assertTrue(text(mine, R.id.text_validity).endsWith("到期"));
        // authentication 1 shows as verified, and userBankCount 0 shows as unbound.
        assertEquals("已实名", text(mine, R.id.text_authentication_status));
        assertEquals("未绑定", text(mine, R.id.text_bank_card_status));
        assertEquals(View.VISIBLE, mine.findViewById(R.id.view_shop_service).getVisibility());
        assertEquals(View.VISIBLE, mine.findViewById(R.id.view_address).getVisibility());
        // A share shop gets the shop-service and address rows but not the switch-shop row.
        assertEquals(View.GONE, mine.findViewById(R.id.view_switch_shop).getVisibility());

        click(mine.findViewById(R.id.text_copy));
        awaitToast("复制成功");
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CLIPBOARD_SERVICE);
        // The copy button puts newShopNo on the system clipboard.
        assertEquals("N1021", clipboard.getText().toString());
        click(mine.findViewById(R.id.view_address));
        Intent address = nextStarted(main);
        assertEquals(AddressManageActivity.class.getName(), address.getComponent().getClassName());
        // gotoType tells the address screen it was opened from Mine.
        assertEquals("Mine", address.getStringExtra("gotoType"));
        click(mine.findViewById(R.id.view_withdraw_bank_card));
        Intent cards = nextStarted(main);
        assertEquals(BankCardActivity.class.getName(), cards.getComponent().getClassName());
        // The stub's authentication 1 is expected to reach the bank-card screen as this extra.
        assertEquals(1, cards.getIntExtra("RealNameAuthenticationStatues", 0));
    }

    @Test
    public void aShopLoggedInByItsNumberSeesNoShopRowsAndAnAgentSeesItsPhone() {
        loggedIn(0, 8, 21);
        // Login way 2 hides the shop, switch-shop and ip rows for identity 0.
        AppLoginManager.setLoginWay(2);
        MainActivity shop = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(shop, R.id.main_tab_mine);
        View rows = mine(shop);
        assertEquals(View.GONE, rows.findViewById(R.id.view_shop).getVisibility());
        assertEquals(View.GONE, rows.findViewById(R.id.view_switch_shop).getVisibility());
        assertEquals(View.GONE, rows.findViewById(R.id.view_ip).getVisibility());

        // A second login replaces the first before the agent's activity is built, and the agent
        // home-page endpoint is stubbed for it.
        loggedIn(3, 8, 21);
        server.ok("/agency/initAgencyHomePage", "{\"commission\":12.5,\"phone\":13900000009,\"authentication\":0}");
        MainActivity agent = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(() -> MyApplication.userInfoModels != null && MyApplication.userInfoModels.getPhone() == 13900000009L,
                "the agent's home page");
        click(agent, R.id.main_tab_mine);
        View mine = mine(agent);
        // For an agent, the account name shows the phone, the number label is hidden and
        // authentication 0 shows as unverified.
        assertEquals("13900000009", text(mine, R.id.text_account_name));
        assertEquals(View.GONE, mine.findViewById(R.id.text_account_num).getVisibility());
        assertEquals("未实名", text(mine, R.id.text_authentication_status));
    }

    @Test
    public void loggingOutFromAccountSettingsReturnsToTheLoginScreen() {
        loggedIn(0, 8, 21);
        server.ok("/Jshop/shopLogout", "\"ok\"");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main, R.id.main_tab_mine);
        click(mine(main).findViewById(R.id.view_account));
        // Account settings is started for a result, so its intent is taken from the for-result
        // record and reused to build the settings activity.
        ShadowActivity.IntentForResult toSettings = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(AccountSettingsActivity.class.getName(), toSettings.intent.getComponent().getClassName());

        AccountSettingsActivity settings = Robolectric.buildActivity(AccountSettingsActivity.class, toSettings.intent)
                .setup().get();
        click(settings, R.id.btn_sign_out);
        // Signing out asks for confirmation in a dialog first.
        clickText("确定");
        waitFor(settings::isFinishing, "the settings to close");
        String body = server.body("/Jshop/shopLogout");
        assertTrue(body, body.contains("shopId=21") && body.contains("userId=8"));
        // Logout sets RESULT_OK, clears the login flag and empties the shared model.
        assertEquals(Activity.RESULT_OK, shadowOf(settings).getResultCode());
        assertFalse(AppLoginManager.isLogin());
        assertNull(MyApplication.userInfoModels);

        // Robolectric does not deliver the result itself, so it is fed back by hand. Main then
        // starts LoginActivity and finishes.
        shadowOf(main).receiveResult(toSettings.intent, Activity.RESULT_OK, null);
        assertEquals(LoginActivity.class.getName(), nextStarted(main).getComponent().getClassName());
        assertTrue(main.isFinishing());
    }

    /**
     * Returns the view of the first MineFragment that has one; throws AssertionError if the tab
     * has not been created.
     */
    private static View mine(MainActivity main) {
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof MineFragment && fragment.getView() != null) {
                return fragment.getView();
            }
        }
        throw new AssertionError("no mine page");
    }

    private static String text(View page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }
}
