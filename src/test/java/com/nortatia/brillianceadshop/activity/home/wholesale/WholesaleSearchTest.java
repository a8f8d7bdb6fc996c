/*
 * Tests the keyword search screen and the market's search box against a local TestServer.
 * ShadowActiveKeyboard is installed so that Enter in a search box acts, and each test types a
 * keyword and then sends an ACTION_DOWN and ACTION_UP Enter pair. setUp clears the history
 * preference file, and both tests then read the saved keyword back from it.
 */
package com.nortatia.brillianceadshop.activity.home.wholesale;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.my.base.commonui.utils.SPUtils;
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
import org.robolectric.annotation.Config;
import com.nortatia.brillianceadshop.testing.Lists;

import static com.nortatia.brillianceadshop.testing.Screens.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Searching the wholesale market by keyword (批发搜索): the results, a new search kept in the history, and going back. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowActiveKeyboard.class)
public class WholesaleSearchTest {

    private static final String PATH_GOODS = "/goodsSearch/selectSupplyGoods";
    private TestServer server;
    private final Opened opened = new Opened();

    @Before
    public void setUp() throws Exception {
        server = new TestServer().start();
        Screens.loggedIn(1, 8, 21);
        // Clearing the file means the stored history holds only what this test searches.
        new SPUtils("SP_SEARCH_HISTORY_FILE").clear();
        server.ok("/goodsSearch/selectCategories", "[]")
                .ok(PATH_GOODS, "[{\"shopCommodityBasicInformationId\":101,\"commodityName\":\"可乐整箱\",\"wholesalePrice\":48,"
                        + "\"stockCount\":30,\"skuStockCount\":30}]");
    }

    @After
    public void tearDown() throws Exception {
        opened.destroyAll();
        server.shutdown();
    }

    @Test
    public void theKeywordIsSearchedANewSearchIsRememberedAndBackReturnsOk() {
        // The keyword arrives as the likeValue extra and goes into the first goods request.
        WholesaleSearchActivity search = opened.start(WholesaleSearchActivity.class, new Intent().putExtra("likeValue", "可乐"));
        View row = Lists.row((RecyclerView) search.findViewById(R.id.rv_list), 0);
        assertEquals("可乐整箱", ((TextView) row.findViewById(R.id.text_shop_title)).getText().toString());
        assertTrue(server.body(PATH_GOODS).contains("\"likeValue\":\"可乐\""));

        EditText box = (EditText) search.findViewById(R.id.edit_content);
        box.setText("雪碧");
        // Both halves of the Enter key are sent, so the search fires whichever of the two the
        // listener acts on.
        box.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        box.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        // The second request carries the new keyword, and that keyword becomes the whole stored
        // history value.
        assertTrue(server.awaitBody(PATH_GOODS, 2).contains("\"likeValue\":\"雪碧\""));
        assertEquals("雪碧", new SPUtils("SP_SEARCH_HISTORY_FILE").get("SP_SEARCH_HISTORY_KEY", ""));

        click(search, R.id.image_back);
        // Back finishes the search screen with RESULT_OK.
        assertEquals(Activity.RESULT_OK, shadowOf(search).getResultCode());
        assertTrue(search.isFinishing());
    }

    @Test
    public void theMarketsSearchBoxOpensTheSearchWithTheKeywordAndKeepsItInTheHistory() {
        // The market screen is opened here, so the full-gift path gets an empty reply as well.
        server.ok("/goodsSearch/queryFullGives", "[]");
        WholesaleActivity market = opened.start(WholesaleActivity.class, new Intent());
        // The search icon brings up the market's own search box.
        click(market, R.id.image_search);
        EditText box = (EditText) market.findViewById(R.id.edit_content);
        box.setText("雪碧");
        box.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        box.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));

        // In the market, Enter does not search in place. It starts WholesaleSearchActivity for a
        // result, with request code 2730 and the keyword as likeValue.
        org.robolectric.shadows.ShadowActivity.IntentForResult next = shadowOf(market).getNextStartedActivityForResult();
        assertEquals(WholesaleSearchActivity.class.getName(), next.intent.getComponent().getClassName());
        assertEquals("雪碧", next.intent.getStringExtra("likeValue"));
        assertEquals(2730, next.requestCode);
        assertEquals("雪碧", new SPUtils("SP_SEARCH_HISTORY_FILE").get("SP_SEARCH_HISTORY_KEY", ""));
        // Every goods request the market made used an empty likeValue, so the keyword went only to
        // the search screen.
        assertTrue(server.bodies(PATH_GOODS).stream().allMatch(b -> b.contains("\"likeValue\":\"\"")));
    }
}
