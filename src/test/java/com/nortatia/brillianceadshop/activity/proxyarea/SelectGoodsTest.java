/*
 * Checks the goods picker. Its two tab fragments query the same path, one with source 3 and one
 * with source 2, and both receive the same two goods. Tapping a row toggles it in and out of a
 * selection, which drives the count text and whether confirm is enabled. Confirming finishes with
 * RESULT_OK and hands back the chosen beans as a serializable list under data.
 */
package com.nortatia.brillianceadshop.activity.proxyarea;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;

import com.nortatia.brillianceadshop.R;
import com.nortatia.brillianceadshop.bean.DistributionProductBean;
import com.nortatia.brillianceadshop.testing.Screens;
import com.nortatia.brillianceadshop.testing.TestServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import com.nortatia.brillianceadshop.testing.Lists;

import static com.nortatia.brillianceadshop.testing.Screens.click;
import static com.nortatia.brillianceadshop.testing.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Choosing goods (选择商品) from the two source tabs and handing the choice back. */
@RunWith(RobolectricTestRunner.class)
public class SelectGoodsTest {

    private static final String PATH = "/goodsSearch/selectNoActivityGoods";
    private TestServer server;
    private final Opened opened = new Opened();

    @Before
    public void setUp() throws Exception {
        server = new TestServer().start();
        // The shopId checked in the query body is the 21 given here.
        Screens.loggedIn(1, 8, 21);
        // Both goods share one sku, wholesale 20 and experience price 25, so they differ only by
        // id and name.
        String skus = ",\"skus\":[{\"wholesalePrice\":20,\"singleExperiencePrice\":25}]";
        server.ok(PATH, "[{\"shopCommodityBasicInformationId\":301,\"commodityName\":\"矿泉水\"" + skus + "},"
                + "{\"shopCommodityBasicInformationId\":302,\"commodityName\":\"苏打水\"" + skus + "}]");
    }

    @After
    public void tearDown() throws Exception {
        opened.destroyAll();
        server.shutdown();
    }

    /**
     * Maps index 0 to the fragment whose type argument is 3 and any other index to type 2.
     * Fragments without arguments are skipped, and nothing is assumed about fragment order.
     */
    private static RecyclerView tab(SelectGoodsActivity screen, int index) {
        List<Fragment> pages = screen.getSupportFragmentManager().getFragments();
        for (Fragment page : pages) {
            if (page.getArguments() != null && (index == 0 ? "3" : "2").equals(page.getArguments().getString("type"))) {
                return (RecyclerView) page.getView().findViewById(R.id.rv_list_order);
            }
        }
        throw new AssertionError("no tab " + index);
    }

    @Test
    public void tickedGoodsAreCountedAndHandedBack() {
        SelectGoodsActivity screen = opened.start(SelectGoodsActivity.class, new Intent());
        // Row 1 is the second good, id 302, which is the id the handed-back list must hold.
        click(Lists.row(tab(screen, 0), 1));
        assertEquals("已选择1件商品", text(screen, R.id.text_count));
        assertTrue(screen.findViewById(R.id.text_confirm).isEnabled());
        // Waits until both tab requests have arrived before reading their bodies.
        server.awaitBody(PATH, 2);
        List<String> bodies = server.bodies(PATH);
        // Both source values must appear, in either order; only the first body is checked for
        // shopId 21.
        assertTrue(bodies.toString(), bodies.size() == 2 && bodies.stream().anyMatch(b -> b.contains("\"source\":\"3\""))
                && bodies.stream().anyMatch(b -> b.contains("\"source\":\"2\"")) && bodies.get(0).contains("\"shopId\":21"));

        click(screen, R.id.text_confirm);
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        @SuppressWarnings("unchecked")
        List<DistributionProductBean.TygCommodityManageExtListBean> chosen =
                (List<DistributionProductBean.TygCommodityManageExtListBean>) shadowOf(screen).getResultIntent().getSerializableExtra("data");
        // Only the ticked row is handed back, not the untouched row or the other tab's goods.
        assertEquals(1, chosen.size());
        assertEquals(302, chosen.get(0).getShopCommodityBasicInformationId());
    }

    @Test
    public void aSecondTapUnticksAndEmptiesTheChoice() {
        SelectGoodsActivity screen = opened.start(SelectGoodsActivity.class, new Intent());
        click(Lists.row(tab(screen, 0), 0));
        click(Lists.row(tab(screen, 0), 1));
        assertEquals("已选择2件商品", text(screen, R.id.text_count));
        // Tapping both rows a second time unticks them. The count text then goes empty rather than
        // reading zero, and confirm is disabled.
        click(Lists.row(tab(screen, 0), 0));
        click(Lists.row(tab(screen, 0), 1));
        assertEquals("", text(screen, R.id.text_count));
        assertFalse(screen.findViewById(R.id.text_confirm).isEnabled());
    }
}
