/*
 * Follows the region list and the renew flow from end to end. The list is filled from the region
 * JSON. The row's renew action queries the level config, asks for confirmation and a pay password,
 * posts the renewal, and fires the success screen with tag renew. That success screen is then
 * started from the same intent to check its renew layout and that completing it returns RESULT_OK.
 */
package com.nortatia.brillianceadshop.activity.proxyarea;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.support.v7.widget.RecyclerView;

import com.nortatia.brillianceadshop.R;
import com.nortatia.brillianceadshop.activity.proxyarea.apply.ApplySuccessActivity;
import com.nortatia.brillianceadshop.testing.Screens;
import com.nortatia.brillianceadshop.testing.TestServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import com.nortatia.brillianceadshop.testing.ShownDialogs;
import com.nortatia.brillianceadshop.testing.Lists;

import static com.nortatia.brillianceadshop.testing.Screens.click;
import static com.nortatia.brillianceadshop.testing.Screens.nextStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The agent's region list (区域统计) and renewing a region from it. */
@RunWith(RobolectricTestRunner.class)
public class ProxyAreaRenewTest {

    /**
     * One region. regionId 3301 and partnerId 55 must reappear in the renewal body, agencyLevel 2
     * in the config query, and referShop 7 as the number on the row.
     */
    private static final String REGIONS = "[{\"agencyName\":\"浙江省杭州市\",\"agencyLevel\":2,\"referShop\":7,"
            + "\"regionId\":3301,\"partnerId\":55,\"totalOrderAmount\":12000,\"monthOrderAmount\":800,"
            + "\"commission\":66,\"expireTime\":1767225600000}]";

    private TestServer server;
    private final Opened opened = new Opened();

    @Before
    public void setUp() throws Exception {
        server = new TestServer().start();
        Screens.loggedIn(3, 8, 21);
    }

    @After
    public void tearDown() throws Exception {
        opened.destroyAll();
        server.shutdown();
    }

    @Test
    public void theAgentRenewsARegionAndSeesTheSuccessScreen() {
        // The config's yearPrice 5000 comes back as money=5000.0 in the renewal. The only 500 in
        // this data is the second value of freeContent, which is what the success screen is
        // expected to show.
        server.ok("/agency/getUserRegionList", REGIONS)
                .ok("/agency/selectTygAgencyConfig", "[{\"levelType\":2,\"yearPrice\":5000,\"freeContent\":\"[0,500]\"}]")
                .ok("/agency/renewAgency", "{\"levelType\":2,\"yearPrice\":5000}");
        ProxyAreaActivity area = opened.start(ProxyAreaActivity.class, new Intent());
        RecyclerView list = (RecyclerView) area.findViewById(R.id.rv_list);
        View row = Lists.row(list, 0);
        assertEquals("浙江省杭州市", Screens.text(area, R.id.text_area));
        assertEquals("7", Screens.text(area, R.id.text_number));

        // The renew action sits on the list row itself, so it is clicked there rather than on the
        // screen.
        click(row.findViewById(R.id.text_renew));
        ShownDialogs.clickText("确认续费");
        ShownDialogs.enterPayPassword("123456");

        Intent success = nextStarted(area);
        assertEquals(ApplySuccessActivity.class.getName(), success.getComponent().getClassName());
        assertEquals("renew", success.getStringExtra("tag"));
        assertTrue(server.body("/agency/selectTygAgencyConfig").contains("levelType=2"));
        String renew = server.body("/agency/renewAgency");
        // The renewal sends the amount with its decimal part, money=5000.0, unlike the
        // whole-number money values in the gift-voucher transfers.
        assertTrue(renew, renew.contains("regionId=3301") && renew.contains("partnerId=55")
                && renew.contains("money=5000.0"));

        ApplySuccessActivity done = opened.start(ApplySuccessActivity.class, success);
        assertEquals("恭喜运营代理续费成功", Screens.text(done, R.id.text_tip));
        assertEquals("500", Screens.text(done, R.id.text_djq));
        // In the renew variant of the success layout, view2 shows and view1 is hidden.
        assertEquals(View.VISIBLE, done.findViewById(R.id.view2).getVisibility());
        assertEquals(View.GONE, done.findViewById(R.id.view1).getVisibility());
        click(done, R.id.btn_complete);
        // Pressing btn_complete finishes the screen with RESULT_OK for whatever started it.
        assertEquals(Activity.RESULT_OK, shadowOf(done).getResultCode());
    }
}
