/*
 * Checks the category picker both as launched from the product form and on its own. The first test
 * catches the form's start-for-result intent and builds the picker from it, picks the second row,
 * then feeds the picker's result back with receiveResult so the form shows the picked name. The
 * second test checks that a pull reloads the list and stops the spinner.
 */
package com.nortatia.brillianceadshop.activity.pingtuan;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;

import com.nortatia.brillianceadshop.R;
import com.nortatia.brillianceadshop.testing.TestServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import static com.nortatia.brillianceadshop.testing.Screens.click;
import static com.nortatia.brillianceadshop.testing.Screens.loggedIn;
import static com.nortatia.brillianceadshop.testing.Screens.text;
import static com.nortatia.brillianceadshop.testing.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;
import static com.nortatia.brillianceadshop.testing.Lists.row;

/** 商品分类: the product form's category is picked from the server's group-buy categories. */
@RunWith(RobolectricTestRunner.class)
public class PtGoodsCategoriesActivityTest {

    private TestServer server;

    @Before
    public void setUp() throws Exception {
        server = new TestServer().start();
        loggedIn(2, 8, 21);
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    @Test
    public void thePickedCategoryGoesBackIntoTheProductForm() {
        // Two categories, ids 3 and 4, on the selectByType/0 path the picker requests.
        server.ok("/group/category/selectByType/0", "[{\"categoryId\":\"3\",\"categoryName\":\"水果\"},"
                + "{\"categoryId\":\"4\",\"categoryName\":\"蔬菜\"}]");
        PtAddGoodsActivity form = Robolectric.buildActivity(PtAddGoodsActivity.class,
                new Intent().putExtra("type", "COMMODITY_INFO_TYPE_ADD")).setup().get();
        click(form, R.id.text_classify);
        ShadowActivity.IntentForResult pick = shadowOf(form).getNextStartedActivityForResult();
        // The picker must be started for a result, under request code 3822.
        assertEquals(3822, pick.requestCode);

        // Built from pick.intent, so the picker gets exactly the extras the form sent.
        PtGoodsCategoriesActivity categories = Robolectric.buildActivity(PtGoodsCategoriesActivity.class, pick.intent)
                .setup().get();
        RecyclerView list = (RecyclerView) categories.findViewById(R.id.recycle_view);
        // Row 1 is 蔬菜 with id 4; txt_right_white then confirms the choice and sets RESULT_OK.
        click(row(list, 1));
        click(categories, R.id.txt_right_white);
        assertEquals(Activity.RESULT_OK, shadowOf(categories).getResultCode());
        Intent picked = shadowOf(categories).getResultIntent();
        // The reply gave the string "4", but typeId comes back as the int 4. The default 0 would
        // mean the extra was missing.
        assertEquals(4, picked.getIntExtra("typeId", 0));

        // receiveResult finds the request through pick.intent, so the form receives the result for
        // request 3822 and writes 蔬菜 into text_classify.
        shadowOf(form).receiveResult(pick.intent, Activity.RESULT_OK, picked);
        assertEquals("蔬菜", text(form, R.id.text_classify));
    }

    @Test
    public void aPullReloadsTheCategoriesAndStopsTheSpinner() {
        server.ok("/group/category/selectByType/0", "[{\"categoryId\":\"3\",\"categoryName\":\"水果\"}]");
        // Opened without an intent, as a standalone list.
        PtGoodsCategoriesActivity categories = Robolectric.buildActivity(PtGoodsCategoriesActivity.class).setup().get();
        RecyclerView list = (RecyclerView) categories.findViewById(R.id.recycle_view);
        waitFor(() -> list.getAdapter().getItemCount() == 1, "the categories");

        SwipeRefreshLayout refresh = (SwipeRefreshLayout) categories.findViewById(R.id.refresh);
        // The reply is replaced before the pull, so the reload returns two rows instead of one.
        server.ok("/group/category/selectByType/0", "[{\"categoryId\":\"3\",\"categoryName\":\"水果\"},"
                + "{\"categoryId\":\"4\",\"categoryName\":\"蔬菜\"}]");
        PtRows.pull(refresh);
        waitFor(() -> list.getAdapter().getItemCount() == 2, "the reloaded categories");
        // Once the reloaded rows are shown, the spinner must be off.
        assertFalse(refresh.isRefreshing());
    }
}
