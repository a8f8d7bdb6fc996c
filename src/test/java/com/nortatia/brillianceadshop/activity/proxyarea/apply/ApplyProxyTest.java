/*
 * Covers ApplyProxyActivity in three parts: the three agent levels' prices and gifts from
 * /agency/selectTygAgencyConfig, the province-then-city pick whose lists come from
 * /agency/getRegion, and the paid commit that opens the success screen. Replies are registered on
 * the test server before the step that needs them. Each later ok() on /agency/getRegion sets what
 * the next region request returns. Request bodies are read back to check the parent region, the
 * amount and the pay type sent. tearDown destroys opened screens before stopping the server.
 */
package com.nortatia.brillianceadshop.activity.proxyarea.apply;

import android.content.Intent;

import com.nortatia.brillianceadshop.R;
import com.nortatia.brillianceadshop.activity.proxyarea.Dialogs;
import com.nortatia.brillianceadshop.activity.proxyarea.Opened;
import com.nortatia.brillianceadshop.testing.Screens;
import com.nortatia.brillianceadshop.testing.TestServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import com.nortatia.brillianceadshop.testing.ShownDialogs;

import static com.nortatia.brillianceadshop.testing.Screens.awaitToast;
import static com.nortatia.brillianceadshop.testing.Screens.click;
import static com.nortatia.brillianceadshop.testing.Screens.text;
import static com.nortatia.brillianceadshop.testing.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Applying to be an operating agent (运营代理申请): the three levels' prices, choosing a region, paying. */
@RunWith(RobolectricTestRunner.class)
public class ApplyProxyTest {

    /**
     * levelType 1 fills the province fields, 2 the city fields and 3 the area fields. The second
     * number in freeContent, such as 500 for level 2, is what the success screen later shows.
     */
    private static final String CONFIGS = "["
            + "{\"levelType\":1,\"yearPrice\":100000,\"freeContent\":\"[0,5000]\",\"earningSale\":2},"
            + "{\"levelType\":2,\"yearPrice\":5000,\"freeContent\":\"[0,500]\",\"earningSale\":3},"
            + "{\"levelType\":3,\"yearPrice\":800,\"freeContent\":\"[0,50]\",\"earningSale\":5}]";

    private TestServer server;
    private final Opened opened = new Opened();

    @Before
    public void setUp() throws Exception {
        server = new TestServer().start();
        Screens.loggedIn(1, 8, 21);
        server.ok("/agency/selectTygAgencyConfig", CONFIGS);
    }

    @After
    public void tearDown() throws Exception {
        opened.destroyAll();
        server.shutdown();
    }

    @Test
    public void anAgentAppliesForACityAndPaysItsPrice() {
        server.ok("/agency/getRegion", "[{\"regionId\":33,\"regionName\":\"浙江省\"}]")
                .ok("/agency/commitAgency", "\"ok\"");
        ApplyProxyActivity apply = opened.start(ApplyProxyActivity.class, new Intent());
        // A yearly price of 100000 shows as "10" with the unit "万元" (ten times ten thousand),
        // while 5000 stays "5000" with "元".
        waitFor(() -> "10".equals(text(apply, R.id.text_price_province)), "the prices");
        assertEquals("万元", text(apply, R.id.text_unit_province));
        assertEquals("5000", text(apply, R.id.text_price_city));
        assertEquals("元", text(apply, R.id.text_unit_city));
        // The earningSale of 5 for level 3 becomes the area's "销售额5.0%".
        assertEquals("权益：销售额5.0%", text(apply, R.id.text_equity_area));
        // The price screen asks for every level at once with levelType=0.
        assertTrue(server.body("/agency/selectTygAgencyConfig").contains("levelType=0"));
        // The province list is fetched when the screen opens, so that request is awaited before
        // the first pick.
        server.await("/agency/getRegion");
        Dialogs.settled();

        // This reply answers the city request that picking the province sends.
        server.ok("/agency/getRegion", "[{\"regionId\":3301,\"regionName\":\"杭州市\"}]");
        click(apply, R.id.text_apply);
        // Confirming with no region chosen only shows a toast. The picks below then fill in the
        // region.
        ShownDialogs.clickText("确认申请");
        awaitToast("请选择代理区域");
        Dialogs.pickInList("浙江省");
        Dialogs.pickInList("杭州市");
        // The second region request names the chosen province, 33, as the parent.
        assertTrue(server.awaitBody("/agency/getRegion", 2).contains("regionId=33"));
        ShownDialogs.clickText("确认申请");
        ShownDialogs.enterPayPassword("123456");

        // Polls for the screen started for a result; the one-element array lets the lambda hand it
        // back.
        org.robolectric.shadows.ShadowActivity.IntentForResult[] next = new org.robolectric.shadows.ShadowActivity.IntentForResult[1];
        waitFor(() -> (next[0] = shadowOf(apply).getNextStartedActivityForResult()) != null, "the success screen");
        assertEquals(ApplySuccessActivity.class.getName(), next[0].intent.getComponent().getClassName());
        String commit = server.body("/agency/commitAgency");
        // The city level costs 5000 and is sent with payType 0.
        assertTrue(commit, commit.contains("regionId=3301") && commit.contains("money=5000.0") && commit.contains("payType=0"));

        ApplySuccessActivity done = opened.start(ApplySuccessActivity.class, next[0].intent);
        assertEquals("恭喜运营代理申请成功", text(done, R.id.text_tip));
        // The success screen shows 500, the upper value of the city level's freeContent [0,500].
        assertEquals("500", text(done, R.id.text_djq));
        click(done, R.id.btn_complete);
        // The success screen's result code is passed back to the apply screen, which finishes on
        // it.
        shadowOf(apply).receiveResult(next[0].intent, shadowOf(done).getResultCode(), null);
        assertTrue(apply.isFinishing());
    }

    @Test
    public void aLevelWithoutFreeContentStillShowsItsPriceAndTheOtherLevels() {
        // Level 1 has no freeContent here, and level 3 is missing altogether.
        server.ok("/agency/selectTygAgencyConfig", "["
                + "{\"levelType\":1,\"yearPrice\":100000,\"earningSale\":2},"
                + "{\"levelType\":2,\"yearPrice\":5000,\"freeContent\":\"[0,500]\",\"earningSale\":3}]");
        ApplyProxyActivity apply = opened.start(ApplyProxyActivity.class, new Intent());
        waitFor(() -> "10".equals(text(apply, R.id.text_price_province)), "the prices");
        assertEquals("万元", text(apply, R.id.text_unit_province));
        // Without freeContent the province gift line is empty, while the city's freeContent still
        // produces its gift text.
        assertEquals("", text(apply, R.id.text_give_province));
        assertEquals("5000", text(apply, R.id.text_price_city));
        assertEquals("赠等值股票、代金券", text(apply, R.id.text_give_city));
    }

    @Test
    public void withoutTheRegionListTheApplicationCannotStart() {
        // No reply is registered for /agency/getRegion in this test, so the region list never
        // arrives.
        ApplyProxyActivity apply = opened.start(ApplyProxyActivity.class, new Intent());
        server.await("/agency/getRegion");
        waitFor(() -> "10".equals(text(apply, R.id.text_price_province)), "the prices");
        click(apply, R.id.text_apply);
        // Tapping apply without a region list stops at a toast, and no commit is sent.
        awaitToast("城市列表获取失败");
        assertNull(server.find("/agency/commitAgency"));
    }
}
