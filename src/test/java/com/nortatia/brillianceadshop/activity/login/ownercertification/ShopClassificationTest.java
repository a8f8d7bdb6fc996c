/*
 * Tests ShopClassificationActivity, opened with type_key Submitted or notSubmitted, against two
 * categories of two labels each. Picking a category in the left list refills the right list with
 * that category's labels. For Submitted, the confirm button posts the choice to updateShopMsg and
 * closes only after the server accepts. For notSubmitted, it closes at once and only returns the
 * choice. The values 0, 8 and 21 given to loggedIn in setUp reappear in the posted body as
 * shopTypes, userId and shopId.
 */
package com.nortatia.brillianceadshop.activity.login.ownercertification;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.nortatia.brillianceadshop.R;
import com.nortatia.brillianceadshop.testing.TestServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import static com.nortatia.brillianceadshop.testing.Screens.awaitToast;
import static com.nortatia.brillianceadshop.testing.Screens.click;
import static com.nortatia.brillianceadshop.testing.Screens.loggedIn;
import static com.nortatia.brillianceadshop.testing.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.nortatia.brillianceadshop.testing.Lists.row;

/** Picking the shop's category and label: saved at once from shop management, only returned during the entry application. */
@RunWith(RobolectricTestRunner.class)
public class ShopClassificationTest {

    /**
     * Categories 3 and 4, each with two labels; the tests rely on row order, with category 3 first
     * and the lower label id first within each category.
     */
    private static final String CATEGORIES = "["
            + "{\"commodityCategoriesId\":3,\"commodityCategoriesName\":\"餐饮\",\"labels\":["
            + "{\"physicalLabelId\":31,\"labelName\":\"火锅\"},{\"physicalLabelId\":32,\"labelName\":\"烧烤\"}]},"
            + "{\"commodityCategoriesId\":4,\"commodityCategoriesName\":\"丽人\",\"labels\":["
            + "{\"physicalLabelId\":41,\"labelName\":\"美发\"},{\"physicalLabelId\":42,\"labelName\":\"美甲\"}]}]";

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
    public void fromShopManagementTheChosenLabelIsSavedAndReturned() {
        server.ok("/Jshop/findShopCategoriesAndLabel", CATEGORIES).ok("/Jshop/updateShopMsg", "\"ok\"");
        ShopClassificationActivity screen = open("Submitted");
        RecyclerView left = (RecyclerView) screen.findViewById(R.id.rv_classification_left);
        RecyclerView right = (RecyclerView) screen.findViewById(R.id.rv_classification_right);
        // A left count of 2 means both categories are loaded; the right list then holds the first
        // category's labels, so row 0 reads 火锅.
        waitFor(() -> left.getAdapter() != null && left.getAdapter().getItemCount() == 2, "the categories");
        assertEquals("火锅", label(right, 0));

        // Selecting category 4 refills the right list, so its row 0 now reads 美发 and its row 1 is
        // 美甲.
        click(row(left, 1));
        assertEquals("美发", label(right, 0));
        click(row(right, 1));
        click(screen, R.id.txt_right_white);

        // await waits until the request arrives; the screen closes only after the reply is
        // handled, hence the second wait.
        server.await("/Jshop/updateShopMsg");
        waitFor(screen::isFinishing, "the screen to close");
        String body = server.body("/Jshop/updateShopMsg");
        assertTrue(body, body.contains("shopId=21") && body.contains("shopTypes=0") && body.contains("userId=8")
                && body.contains("commodityCategoriesId=4") && body.contains("physicalLabels=42"));
        // The result code is the activity's own REQUEST_SHOP_class constant, not RESULT_OK.
        assertEquals(ShopClassificationActivity.REQUEST_SHOP_class, shadowOf(screen).getResultCode());
        Intent result = shadowOf(screen).getResultIntent();
        // The category id comes back as a Serializable Long, and the chosen labels as a list of
        // strings.
        assertEquals(Long.valueOf(4), result.getSerializableExtra("data_commodityCategoriesId"));
        assertEquals(Arrays.asList("42"), result.getStringArrayListExtra("data_physicalLabelId"));
        assertEquals("美甲", result.getStringExtra("data_classification"));
    }

    @Test
    public void duringTheEntryApplicationTheChoiceIsOnlyReturnedAndAFailedSaveKeepsTheScreen() {
        server.ok("/Jshop/findShopCategoriesAndLabel", CATEGORIES);
        ShopClassificationActivity entry = open("notSubmitted");
        RecyclerView right = (RecyclerView) entry.findViewById(R.id.rv_classification_right);
        waitFor(() -> right.getAdapter() != null && right.getAdapter().getItemCount() == 2, "the labels");
        click(row(right, 0));
        click(entry, R.id.txt_right_white);
        // With notSubmitted the screen is already finishing right after confirm, with no wait, and
        // find below shows that no update was sent.
        assertTrue(entry.isFinishing());
        assertEquals("火锅", shadowOf(entry).getResultIntent().getStringExtra("data_classification"));
        assertEquals(Arrays.asList("31"), shadowOf(entry).getResultIntent().getStringArrayListExtra("data_physicalLabelId"));
        assertNull(server.find("/Jshop/updateShopMsg"));

        // The same test then opens a Submitted screen against an error reply: the msg is toasted
        // and the screen stays open.
        server.reply("/Jshop/updateShopMsg", "{\"code\":\"500\",\"msg\":\"保存失败\"}");
        ShopClassificationActivity manage = open("Submitted");
        RecyclerView labels = (RecyclerView) manage.findViewById(R.id.rv_classification_right);
        waitFor(() -> labels.getAdapter() != null && labels.getAdapter().getItemCount() == 2, "the labels");
        click(row(labels, 0));
        click(manage, R.id.txt_right_white);
        awaitToast("保存失败");
        assertFalse(manage.isFinishing());
    }

    private static ShopClassificationActivity open(String typeKey) {
        Intent intent = new Intent().putExtra("type_key", typeKey);
        return Robolectric.buildActivity(ShopClassificationActivity.class, intent).setup().get();
    }

    private static String label(RecyclerView right, int position) {
        // Reads the label text from the bound row at that position through its tv_right_catogray
        // view.
        return ((TextView) row(right, position).findViewById(R.id.tv_right_catogray)).getText().toString();
    }
}
