/*
 * Drives the agent home screen inside MainActivity against a local test server. The region list
 * reply builds one pager page per region, and a refresh with new figures is then checked page by
 * page. The renewal from the second page is followed through its confirm and pay dialogs to the
 * success screen. The recorded request bodies then show which region and price were sent.
 */
package com.nortatia.brillianceadshop.fragment.proxy;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import com.nortatia.brillianceadshop.R;
import com.nortatia.brillianceadshop.activity.MainActivity;
import com.nortatia.brillianceadshop.activity.proxyarea.Dialogs;
import com.nortatia.brillianceadshop.activity.proxyarea.Opened;
import com.nortatia.brillianceadshop.activity.proxyarea.apply.ApplySuccessActivity;
import com.nortatia.brillianceadshop.fragment.main.ProxyFragment;
import com.nortatia.brillianceadshop.testing.Screens;
import com.nortatia.brillianceadshop.testing.TestServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import com.nortatia.brillianceadshop.testing.ShownDialogs;

import static com.nortatia.brillianceadshop.testing.Screens.click;
import static com.nortatia.brillianceadshop.testing.Screens.nextStarted;
import static com.nortatia.brillianceadshop.testing.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The agent's home pages, one per region: each shows its region's figures and renews that region. */
@RunWith(RobolectricTestRunner.class)
public class ProxyInfoPagesTest {

    private TestServer server;
    private final Opened opened = new Opened();

    @Before
    public void setUp() throws Exception {
        // The first server a test starts also clears statics left by earlier tests and points the
        // app's API base at itself, so it must start before any screen opens.
        server = new TestServer().start();
        // Identity 3, as user 8 of shop 21.
        Screens.loggedIn(3, 8, 21);
        server.ok("/agency/initAgencyHomePage", "{\"commission\":120}");
    }

    @After
    public void tearDown() throws Exception {
        opened.destroyAll();
        server.shutdown();
    }

    /**
     * A city (level 2, regionId 3301, partnerId 5) and a district (level 3, regionId 330106,
     * partnerId 6). Only their shop counts vary, so a second reply changes the figures and keeps
     * the regions.
     */
    private static String regions(int shopsA, int shopsB) {
        return "[{\"agencyName\":\"杭州市\",\"agencyLevel\":2,\"referShop\":" + shopsA + ",\"regionId\":3301,\"partnerId\":5,"
                + "\"totalOrderAmount\":100,\"monthOrderAmount\":10,\"commission\":1,\"expireTime\":1767225600000},"
                + "{\"agencyName\":\"西湖区\",\"agencyLevel\":3,\"referShop\":" + shopsB + ",\"regionId\":330106,\"partnerId\":6,"
                + "\"totalOrderAmount\":200,\"monthOrderAmount\":20,\"commission\":2,\"expireTime\":1767225600000}]";
    }

    private static Fragment page(ProxyFragment home, int position) {
        ViewPager pager = (ViewPager) home.getView().findViewById(R.id.proxy_vp);
        // The pager's adapter hands back the page fragment at position; the home fragment's view
        // must already exist.
        return (Fragment) pager.getAdapter().instantiateItem(pager, position);
    }

    private static String shown(Fragment page, int id) {
        return ((TextView) page.getView().findViewById(id)).getText().toString();
    }

    @Test
    public void eachRegionPageKeepsItsOwnFiguresAndRenewsItsOwnRegion() {
        server.ok("/agency/getUserRegionList", regions(7, 3))
                .ok("/agency/selectTygAgencyConfig", "[{\"levelType\":3,\"yearPrice\":800,\"freeContent\":\"[0,500]\"}]")
                .ok("/agency/renewAgency", "{\"levelType\":3}");
        MainActivity main = opened.start(MainActivity.class, new Intent());
        ProxyFragment home = (ProxyFragment) main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof ProxyFragment).findFirst().get();
        ViewPager pager = (ViewPager) home.getView().findViewById(R.id.proxy_vp);
        // The adapter and the second page's view appear only after the region list reply is
        // handled, so the test polls for them.
        waitFor(() -> pager.getAdapter() != null && page(home, 1).getView() != null, "the region pages");
        assertEquals("杭州市", shown(page(home, 0), R.id.tv_address));
        assertEquals("西湖区", shown(page(home, 1), R.id.tv_address));

        // The same regions with new counts: the city goes from 7 to 9 and the district from 3 to
        // 4.
        server.ok("/agency/getUserRegionList", regions(9, 4));
        home.onRefresh();
        // The wait ends once the first page shows 9; the second page is then expected to still
        // show 3, not the reply's 4.
        waitFor(() -> "9".equals(shown(page(home, 0), R.id.tv_shop_count)), "the refreshed figures");
        assertEquals("西湖区", shown(page(home, 1), R.id.tv_address));
        assertEquals("3", shown(page(home, 1), R.id.tv_shop_count));

        pager.setCurrentItem(1);
        // Renewing from the second page means the request must name the district, not the city.
        click(page(home, 1).getView().findViewById(R.id.rl_renewal));
        ShownDialogs.clickText("确认续费");
        ShownDialogs.enterPayPassword("123456");
        Intent success = nextStarted(main);
        assertEquals(ApplySuccessActivity.class.getName(), success.getComponent().getClassName());
        String renew = server.body("/agency/renewAgency");
        // money=800.0 is the yearPrice 800 of the levelType 3 config entry, sent as a decimal;
        // regionId and partnerId are the district's.
        assertTrue(renew, renew.contains("regionId=330106") && renew.contains("partnerId=6") && renew.contains("money=800.0"));
        // The config lookup asks for level 3, the district's agencyLevel.
        assertTrue(server.body("/agency/selectTygAgencyConfig").contains("levelType=3"));
    }
}
