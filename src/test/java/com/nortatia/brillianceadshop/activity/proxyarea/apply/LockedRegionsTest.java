/*
 * Checks AllProxyInfoActivity, which shows one locked region at a time from
 * /agency/getUserLockRegion with its amount and account, and pages between regions with left and
 * right arrows. The request carries the logged-in user id. The left arrow is hidden on the first
 * page. The second entry lacks unlockTime and the bank fields and still renders.
 */
package com.nortatia.brillianceadshop.activity.proxyarea.apply;

import android.content.Intent;
import android.view.View;

import com.nortatia.brillianceadshop.R;
import com.nortatia.brillianceadshop.activity.proxyarea.Opened;
import com.nortatia.brillianceadshop.testing.Screens;
import com.nortatia.brillianceadshop.testing.TestServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.nortatia.brillianceadshop.testing.Screens.click;
import static com.nortatia.brillianceadshop.testing.Screens.text;
import static com.nortatia.brillianceadshop.testing.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The agent's locked regions awaiting remittance (申请结果), one page per region with its account. */
@RunWith(RobolectricTestRunner.class)
public class LockedRegionsTest {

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
    public void theArrowsPageThroughTheLockedRegionsAndTheirAccounts() {
        // Two entries: the first has every field, the second only name, money, account name and
        // card number.
        server.ok("/agency/getUserLockRegion", "[{\"agencyName\":\"西湖区\",\"money\":800,\"unlockTime\":1767225600000,"
                + "\"accountName\":\"示例公司\",\"cardNo\":\"6222\",\"openBank\":\"农行\",\"branchBank\":\"萧山支行\"},"
                + "{\"agencyName\":\"杭州市\",\"money\":5000.5,\"accountName\":\"李四\",\"cardNo\":\"6228\"}]");
        AllProxyInfoActivity locked = opened.start(AllProxyInfoActivity.class, new Intent());
        waitFor(() -> "西湖区".equals(text(locked, R.id.text_area)), "the first region");
        // A whole amount of 800 shows with two decimals, while 5000.5 below shows as "¥5000.5".
        assertTrue(text(locked, R.id.text_money), text(locked, R.id.text_money).matches("¥800\\.\\d\\d"));
        assertEquals("户名：示例公司", text(locked, R.id.text_zh));
        // The button row is shown for the first region.
        assertEquals(View.VISIBLE, locked.findViewById(R.id.ll_btn).getVisibility());
        // There is no earlier region on the first page, so the left arrow is gone.
        assertEquals(View.GONE, locked.findViewById(R.id.img_to_left).getVisibility());
        // userId=8 is the second argument passed to Screens.loggedIn in setUp.
        assertTrue(server.body("/agency/getUserLockRegion").contains("userId=8"));

        click(locked, R.id.img_to_right);
        assertEquals("杭州市", text(locked, R.id.text_area));
        assertEquals("¥5000.5", text(locked, R.id.text_money));
        assertEquals("户名：李四", text(locked, R.id.text_zh));
        // From the second region on, the left arrow is shown, and tapping it returns to the first
        // region.
        assertEquals(View.VISIBLE, locked.findViewById(R.id.img_to_left).getVisibility());
        click(locked, R.id.img_to_left);
        assertEquals("西湖区", text(locked, R.id.text_area));
    }
}
