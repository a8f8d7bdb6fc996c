/*
 * Robolectric tests for the whole-shop discount page and its editor, run against a TestServer with
 * canned replies. The marketing activity fetches the discount at start and keeps it in the static
 * DiscountManagementActivity.discount, which setUp resets because it outlives a test. The edit or
 * create button starts the editor for a result; the test builds the editor from that captured
 * intent, types a value, confirms and hands the editor's result back with receiveResult to check
 * the page and the static value.
 */
package com.nortatia.brillianceadshop.activity.home.discountmanage;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.nortatia.brillianceadshop.R;
import com.nortatia.brillianceadshop.fragment.WholeShopDiscountFragment;
import com.nortatia.brillianceadshop.testing.TestServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import static com.nortatia.brillianceadshop.testing.Screens.awaitToast;
import static com.nortatia.brillianceadshop.testing.Screens.idle;
import static com.nortatia.brillianceadshop.testing.Screens.loggedIn;
import static com.nortatia.brillianceadshop.testing.Screens.text;
import static com.nortatia.brillianceadshop.testing.Screens.type;
import static com.nortatia.brillianceadshop.testing.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.nortatia.brillianceadshop.testing.Screens.click;
import static com.nortatia.brillianceadshop.testing.ShownDialogs.clickText;

/** The whole-shop discount: shown on the marketing page, edited (≤ 90, confirmed) and saved back. */
@RunWith(RobolectricTestRunner.class)
public class ShopDiscountTest {

    private TestServer server;

    @Before
    public void setUp() throws Exception {
        server = new TestServer().start();
        loggedIn(0, 8, 21);
        // 90 is the value a fresh app start holds; without this reset a test would start with the
        // previous test's discount.
        DiscountManagementActivity.discount = 90d; // as a fresh start of the app has it
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    @Test
    public void theShopsDiscountIsEditedConfirmedSavedAndShown() {
        // The reply "85.00" is shown on the page as "85".
        server.ok("/Jshop/selectShopDiscount", "\"85.00\"").ok("/Jshop/updateShopDiscount", "\"\"");
        Activity marketing = Robolectric.buildActivity(DiscountManagementActivity.class).setup().get();
        View page = page(marketing).getView();
        waitFor(() -> "85".equals(textIn(page, R.id.tv_discount)), "the discount");
        // The fetch goes as a form body with the signed-in userId and shopId and shopTypes=0.
        assertTrue(server.body("/Jshop/selectShopDiscount").contains("userId=8&shopId=21&shopTypes=0"));
        assertEquals(85d, DiscountManagementActivity.discount, 0);

        click(page.findViewById(R.id.tv_edit));
        // The marketing screen starts the editor for a result, so the captured IntentForResult is
        // needed later to hand the result back.
        ShadowActivity.IntentForResult edit = com.nortatia.brillianceadshop.activity.home.finance.Taps.startedForResult(marketing);
        assertEquals(DistributionCreateDiscountActivity.class.getName(), edit.intent.getComponent().getClassName());
        Activity editor = Robolectric.buildActivity(DistributionCreateDiscountActivity.class, edit.intent).setup().get();
        // The editor is prefilled with the current discount taken from its intent.
        assertEquals("85", text(editor, R.id.distribution_create_discount_et));
        // 95 is above the cap, so the editor shows a toast and sets the field back to 90.
        type(editor, R.id.distribution_create_discount_et, "95");
        awaitToast("折扣数值超出范围");
        assertEquals("90", text(editor, R.id.distribution_create_discount_et));
        type(editor, R.id.distribution_create_discount_et, "80");
        // Saving first asks for confirmation; only "确定" sends the update.
        click(editor, R.id.txt_right_white);
        clickText("确定");

        waitFor(editor::isFinishing, "the saved discount");
        // The update sends the new discount 80 with the same user, shop and shopTypes.
        assertTrue(server.body("/Jshop/updateShopDiscount").contains("userId=8&shopId=21&discount=80&shopTypes=0"));
        Intent saved = shadowOf(editor).getResultIntent();
        assertEquals(Activity.RESULT_OK, shadowOf(editor).getResultCode());
        // Handing the RESULT_OK result back updates both the page text and the static value to 80.
        shadowOf(marketing).receiveResult(edit.intent, Activity.RESULT_OK, saved);
        assertEquals("80", textIn(page, R.id.tv_discount));
        assertEquals(80d, DiscountManagementActivity.discount, 0);
    }

    @Test
    public void aShopWithoutDiscountSeesTheEmptyStateAndCancellingSavesNothing() {
        // A discount of "0.00" counts as no discount, so the page shows its empty state and hides
        // the edit controls.
        server.ok("/Jshop/selectShopDiscount", "\"0.00\"");
        Activity marketing = Robolectric.buildActivity(DiscountManagementActivity.class).setup().get();
        View page = page(marketing).getView();
        waitFor(() -> DiscountManagementActivity.discount == 0d, "no discount");
        assertEquals(View.VISIBLE, page.findViewById(R.id.rl_kong).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.ll_operate).getVisibility());

        click(page.findViewById(R.id.whole_shop_text_discount_create));
        Intent create = com.nortatia.brillianceadshop.activity.home.finance.Taps.startedForResult(marketing).intent;
        // Creating passes no discountNum extra, unlike editing.
        assertEquals(null, create.getStringExtra("discountNum"));
        Activity editor = Robolectric.buildActivity(DistributionCreateDiscountActivity.class, create).setup().get();
        type(editor, R.id.distribution_create_discount_et, "70");
        click(editor, R.id.txt_right_white);
        // Cancelling the confirmation sends no update and leaves the editor open.
        clickText("取消");
        idle();
        assertEquals(null, server.find("/Jshop/updateShopDiscount"));
        assertTrue(!editor.isFinishing());
    }

    /**
     * The whole-shop page is the pager's first page; the assertion fails early if another fragment
     * sits there.
     */
    private static Fragment page(Activity activity) {
        ViewPager pager = (ViewPager) activity.findViewById(R.id.mViewPager1);
        Fragment fragment = com.nortatia.brillianceadshop.activity.home.finance.Taps.page(pager, 0);
        assertTrue(fragment instanceof WholeShopDiscountFragment);
        return fragment;
    }

    /**
     * Reads a TextView inside a fragment's view, where the Screens.text helper that takes an
     * activity does not fit.
     */
    private static String textIn(View root, int id) {
        return ((android.widget.TextView) root.findViewById(id)).getText().toString();
    }
}
