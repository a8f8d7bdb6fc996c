/*
 * Tests OpenShopActivity. The packages fetched from /distribution/packages fill
 * grid_open_packages, an agreement tick enables or disables the confirm button, and confirming
 * posts /distribution/activateShareShop. A success shows a toast and closes the page; a refusal
 * shows the server's msg as a toast and keeps the page open.
 */
package com.nortatia.brillianceadshop.activity.home.activation;

import android.content.Intent;
import android.widget.GridView;

import com.nortatia.brillianceadshop.R;
import com.nortatia.brillianceadshop.testing.ShownDialogs;
import com.nortatia.brillianceadshop.testing.TestServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static com.nortatia.brillianceadshop.testing.Screens.awaitToast;
import static com.nortatia.brillianceadshop.testing.Screens.click;
import static com.nortatia.brillianceadshop.testing.Screens.loggedIn;
import static com.nortatia.brillianceadshop.testing.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Opening (or renewing) the micro shop: the package grid, the agreement tick, and the activation. */
@RunWith(RobolectricTestRunner.class)
public class OpenShopTest {

    /**
     * 31 days in milliseconds is 2,678,400,000, which is beyond int's 2,147,483,647; the 31L makes
     * the product a long.
     */
    private static final long MONTH = 31L * 24 * 3600 * 1000;
    /**
     * Three packages are listed, and the grid is expected to show two of them. The voucher amount
     * of 60 expected on the second cell equals 200 × 0.3 from the three-month package.
     */
    private static final String PACKAGES = "[{\"packageId\":7,\"price\":1,\"days\":" + MONTH + "},"
            + "{\"packageId\":3,\"price\":99,\"days\":" + MONTH + ",\"discountTicketFee\":0.1},"
            + "{\"packageId\":4,\"price\":200,\"days\":" + (3 * MONTH) + ",\"discountTicketFee\":0.3}]";

    private TestServer server;

    @Before
    public void setUp() throws Exception {
        server = new TestServer().start();
        loggedIn(1, 8, 21);
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    @Test
    public void thePackagesAreOfferedAndTheShopIsActivated() {
        // ok returns the server, so the stubs chain, and both paths are stubbed before the
        // activity is built.
        server.ok("/distribution/packages", PACKAGES).ok("/distribution/activateShareShop", "\"ok\"");
        OpenShopActivity activity = Robolectric.buildActivity(OpenShopActivity.class,
                new Intent().putExtra("tag", "open")).setup().get();
        GridView grid = (GridView) activity.findViewById(R.id.grid_open_packages);
        waitFor(() -> grid.getAdapter() != null, "the packages");
        assertEquals(2, grid.getAdapter().getCount());
        assertTrue(server.body("/distribution/packages").contains("shopId=21"));
        // getView with no recycled view builds the second cell off-screen so that its texts can be
        // searched.
        android.view.View second = grid.getAdapter().getView(1, null, grid);
        assertNotNull(ShownDialogs.withText(second, "3个月"));
        assertNotNull(ShownDialogs.withText(second, "开通即可获赠60代金券"));

        click(activity, R.id.activity_open_shop_sure);
        // await holds until the activation request is recorded, so its body can then be read.
        server.await("/distribution/activateShareShop");
        assertTrue(server.body("/distribution/activateShareShop").contains("userId=8"));
        awaitToast("激活成功");
        assertTrue(activity.isFinishing());
    }

    @Test
    public void theAgreementMustBeTickedAndARefusalShowsTheServersReason() {
        // reply supplies the whole body, here code "500" with a msg that the page is expected to
        // show as a toast.
        server.ok("/distribution/packages", PACKAGES)
                .reply("/distribution/activateShareShop", "{\"code\":\"500\",\"msg\":\"余额不足\"}");
        OpenShopActivity activity = Robolectric.buildActivity(OpenShopActivity.class).setup().get();
        // The box starts ticked. The first click unticks it and disables the button, and the
        // second click ticks it again.
        click(activity, R.id.activity_open_shop_check_img);
        assertFalse(activity.findViewById(R.id.activity_open_shop_sure).isEnabled());
        click(activity, R.id.activity_open_shop_check_img);
        assertTrue(activity.findViewById(R.id.activity_open_shop_sure).isEnabled());

        click(activity, R.id.activity_open_shop_sure);
        awaitToast("余额不足");
        assertFalse(activity.isFinishing());
    }
}
