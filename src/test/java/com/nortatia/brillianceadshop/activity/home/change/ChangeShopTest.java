/*
 * Tests switching the shop in use, from the mine page of MainActivity through ChangeShopActivity,
 * whose list comes from /Jshop/phoneLoginShopList. Picking a row posts
 * /message/switchPhysicalShopId. On success, the screen closes with RESULT_OK and the chosen
 * shopId, and the test hands that result back to MainActivity with receiveResult. MainActivity
 * then stores shop 23 and reloads /Jshop/initPhysicalShop with the new id and the token from the
 * switch reply. A refusal keeps the list open and shop 21 in use.
 */
package com.nortatia.brillianceadshop.activity.home.change;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.my.base.commonui.config.UserManager;
import com.nortatia.brillianceadshop.R;
import com.nortatia.brillianceadshop.activity.MainActivity;
import com.nortatia.brillianceadshop.testing.TestServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;

import static com.nortatia.brillianceadshop.testing.Screens.awaitToast;
import static com.nortatia.brillianceadshop.testing.Screens.click;
import static com.nortatia.brillianceadshop.testing.Screens.loggedIn;
import static com.nortatia.brillianceadshop.testing.Screens.text;
import static com.nortatia.brillianceadshop.testing.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.nortatia.brillianceadshop.testing.Lists.row;

/** Switching from "我的" to another of the user's approved physical shops, whose new token is used from then on. */
@RunWith(RobolectricTestRunner.class)
public class ChangeShopTest {

    /**
     * Shop 21 is the one in use, 22 has checkStatus 0 and 23 has checkStatus 1, so only row 2 may
     * be switched to.
     */
    private static final String SHOPS = "[{\"shopId\":21,\"shopNo\":1001,\"shopName\":\"一店\",\"checkStatus\":1},"
            + "{\"shopId\":22,\"shopNo\":1002,\"shopName\":\"二店\",\"checkStatus\":0},"
            + "{\"shopId\":23,\"shopNo\":1003,\"shopName\":\"三店\",\"checkStatus\":1}]";

    private TestServer server;

    @Before
    public void setUp() throws Exception {
        server = new TestServer().start();
        loggedIn(0, 8, 21);
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    @Test
    public void theShopChosenInMineBecomesTheShopInUseWithItsNewToken() {
        // initPhysicalShop is stubbed before MainActivity is built, since its home page takes the
        // shop name from it. The string in the switch reply becomes the next sbljToken.
        server.ok("/Jshop/initPhysicalShop", shop(21, "一店"))
                .ok("/Jshop/phoneLoginShopList", SHOPS).ok("/message/switchPhysicalShopId", "\"token-23\"");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(() -> "一店".equals(text(main, R.id.tv_shop_name)), "the home page's shop");
        click(main, R.id.main_tab_mine);
        waitFor(() -> "一店".equals(text(main, R.id.text_account_name)), "the mine page's shop");
        click(main, R.id.view_switch_shop);
        // The switch view starts ChangeShopActivity for result, and the test builds the screen
        // from that same intent.
        ShadowActivity.IntentForResult toChange = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(ChangeShopActivity.class.getName(), toChange.intent.getComponent().getClassName());

        ChangeShopActivity screen = Robolectric.buildActivity(ChangeShopActivity.class, toChange.intent).setup().get();
        RecyclerView list = (RecyclerView) screen.findViewById(R.id.rv_shoplist);
        waitFor(() -> list.getAdapter().getItemCount() == 3, "the three shops");
        String body = server.body("/Jshop/phoneLoginShopList");
        assertTrue(body, body.contains("userId=8") && body.contains("shopId=21"));
        assertEquals("三店", ((TextView) row(list, 2).findViewById(R.id.tv_shop_name)).getText().toString());
        click(row(list, 2));
        // This runs main-looper work posted up to 400 ms ahead, so any work the row click
        // schedules with a delay gets to run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        waitFor(screen::isFinishing, "the shop list to close");
        assertTrue(server.body("/message/switchPhysicalShopId").contains("shopId=23"));
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        Intent result = shadowOf(screen).getResultIntent();
        assertEquals(23L, result.getLongExtra("shopId", 0));

        // The path is re-stubbed so the reload after the switch returns shop 23.
        server.ok("/Jshop/initPhysicalShop", shop(23, "三店"));
        // This records the count of paths so far, so that only requests made after the result
        // count toward the wait below.
        int before = server.paths().size();
        // Delivers the screen's RESULT_OK and its intent to MainActivity as the result of the
        // request it started.
        shadowOf(main).receiveResult(toChange.intent, Activity.RESULT_OK, result);
        waitFor(() -> "三店".equals(text(main, R.id.text_account_name)), "the new shop on the mine page");
        assertEquals(Long.valueOf(23), UserManager.getshopId());
        waitFor(() -> server.paths().subList(before, server.paths().size()).contains("/Jshop/initPhysicalShop"), "a new request to /Jshop/initPhysicalShop");
        okhttp3.mockwebserver.RecordedRequest refresh = server.latest("/Jshop/initPhysicalShop");
        assertEquals("token-23", refresh.getHeader("sbljToken"));
        // clone() reads a copy of the recorded body buffer and leaves the original unread.
        assertTrue(refresh.getBody().clone().readUtf8().contains("shopId=23"));
    }

    @Test
    public void onlyAnotherApprovedShopCanBeChosenAndARefusalKeepsTheList() {
        server.ok("/Jshop/phoneLoginShopList", SHOPS)
                .reply("/message/switchPhysicalShopId", "{\"code\":\"500\",\"msg\":\"切换失败\"}");
        ChangeShopActivity screen = Robolectric.buildActivity(ChangeShopActivity.class).setup().get();
        RecyclerView list = (RecyclerView) screen.findViewById(R.id.rv_shoplist);
        waitFor(() -> list.getAdapter().getItemCount() == 3, "the three shops");
        // Row 0 is shop 21, already in use, and row 1 is shop 22, which is not approved, so
        // neither click may send a switch.
        click(row(list, 0));
        click(row(list, 1));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        assertNull(server.find("/message/switchPhysicalShopId"));

        click(row(list, 2));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        awaitToast("切换失败");
        assertFalse(screen.isFinishing());
        // The refusal leaves shop 21 in use.
        assertEquals(Long.valueOf(21), UserManager.getshopId());
    }

    static String shop(long shopId, String name) {
        // shopNo is 1000 plus the id, so shop(23, name) gives 1023.
        return "{\"shopId\":" + shopId + ",\"shopNo\":" + (1000 + shopId) + ",\"shopName\":\"" + name + "\","
                + "\"physicalType\":\"0\",\"shopActive\":1,\"authentication\":1,\"userBankCount\":1}";
    }
}
