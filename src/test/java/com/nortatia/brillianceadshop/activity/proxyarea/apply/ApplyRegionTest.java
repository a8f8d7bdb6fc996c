/*
 * Walks the region picker on ApplyProxyActivity_1 from province to city to district, then checks
 * the extras handed to ApplyConfirmActivity. Each pick sends a new /agency/getRegion request
 * naming the picked region as parent. So the reply for the next level is registered just before
 * each pick, and the request is awaited by its running count. The apply button stays disabled
 * until a district is chosen.
 */
package com.nortatia.brillianceadshop.activity.proxyarea.apply;

import android.content.Intent;
import android.view.View;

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
import org.robolectric.shadows.ShadowActivity;

import static com.nortatia.brillianceadshop.testing.Screens.click;
import static com.nortatia.brillianceadshop.testing.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Choosing the level and then the region to apply for (运营代理申请, region picker), on to the confirmation. */
@RunWith(RobolectricTestRunner.class)
public class ApplyRegionTest {

    private static final String PATH = "/agency/getRegion";
    private TestServer server;
    private final Opened opened = new Opened();

    @Before
    public void setUp() throws Exception {
        server = new TestServer().start();
        Screens.loggedIn(1, 8, 21);
    }

    @After
    public void tearDown() throws Exception {
        opened.destroyAll();
        server.shutdown();
    }

    @Test
    public void anAreaIsPickedDownFromItsProvinceAndGoesOnToTheConfirmation() {
        // The first region request, sent when the screen opens, receives the province list.
        server.ok(PATH, "[{\"regionId\":33,\"regionName\":\"浙江省\"}]");
        ApplyProxyActivity_1 apply = opened.start(ApplyProxyActivity_1.class, new Intent());
        View selector = apply.findViewById(R.id.address);
        server.await(PATH);
        Dialogs.settled();
        // With no region picked yet, the apply button is disabled.
        assertFalse(apply.findViewById(R.id.text_apply).isEnabled());

        // Registered before picking the province, so the city request that this pick sends
        // receives this list.
        server.ok(PATH, "[{\"regionId\":3301,\"regionName\":\"杭州市\"}]");
        Dialogs.pickInList(selector, "浙江省");
        // Awaits the second region request overall before picking from the city list.
        server.awaitBody(PATH, 2);
        Dialogs.settled();
        server.ok(PATH, "[{\"regionId\":330106,\"regionName\":\"西湖区\"}]");
        Dialogs.pickInList(selector, "杭州市");
        server.awaitBody(PATH, 3);
        Dialogs.settled();
        Dialogs.pickInList(selector, "西湖区");
        assertTrue(apply.findViewById(R.id.text_apply).isEnabled());
        // The button label joins the three picked names after "确认申请：".
        assertEquals("确认申请：浙江省杭州市西湖区", text(apply, R.id.text_apply));
        // Index 1 is the city request, carrying the province's id 33. Index 2 is the district
        // request, carrying the city's id 3301.
        assertTrue(server.bodies(PATH).get(1).contains("regionId=33"));
        assertTrue(server.bodies(PATH).get(2).contains("regionId=3301"));

        click(apply, R.id.text_apply);
        ShadowActivity.IntentForResult next = shadowOf(apply).getNextStartedActivityForResult();
        assertEquals(ApplyConfirmActivity.class.getName(), next.intent.getComponent().getClassName());
        // The confirmation receives the district id, level 3 and the full area name, the same
        // extras ApplyConfirmTest starts it with.
        assertEquals(330106, next.intent.getIntExtra("proxyAreaId", 0));
        assertEquals(3, next.intent.getIntExtra("level", 0));
        assertEquals("浙江省杭州市西湖区", next.intent.getStringExtra("proxyArea"));
    }
}
