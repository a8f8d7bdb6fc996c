/*
 * Drives the shop owner's fans screen under Robolectric against a local TestServer that answers
 * /Jshop/findShopFans with canned JSON and records each request body. One test checks the list,
 * the total in the title, the first request's parameters and copying a row's name to the
 * clipboard. The other checks three things: the search field waits for typing to pause, it sends
 * either a phone or a nickname depending on what was typed, and it shows an empty hint or the
 * results. Cancelling the search brings the list back.
 */
package com.nortatia.brillianceadshop.activity.home.fans;

import android.content.ClipboardManager;
import android.content.Context;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.nortatia.brillianceadshop.R;
import com.nortatia.brillianceadshop.activity.my.Views;
import com.nortatia.brillianceadshop.testing.TestServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import com.nortatia.brillianceadshop.testing.Lists;

import static com.nortatia.brillianceadshop.testing.Screens.awaitToast;
import static com.nortatia.brillianceadshop.testing.Screens.click;
import static com.nortatia.brillianceadshop.testing.Screens.loggedIn;
import static com.nortatia.brillianceadshop.testing.Screens.text;
import static com.nortatia.brillianceadshop.testing.Screens.type;
import static com.nortatia.brillianceadshop.testing.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The shop's fans: the list with the total in the title, copying a name, and searching by phone or nickname. */
@RunWith(RobolectricTestRunner.class)
public class OwnerFansTest {

    /**
     * Only two fans are listed, but the counts add up to 3 (shopFansCount 2 plus userFansCount 1).
     * The title check in the first test expects that sum, not the row count.
     */
    private static final String FANS = "{\"shopFansCount\":2,\"userFansCount\":1,\"fansVos\":["
            + "{\"userId\":31,\"name\":\"小明\",\"phone\":13800000001,\"registerTime\":1700000000000},"
            + "{\"userId\":32,\"name\":\"小红\",\"phone\":13800000002,\"registerTime\":1700000000000}]}";

    private TestServer server;

    @Before
    public void setUp() throws Exception {
        server = new TestServer().start();
        // Signs in before each screen is built. The list request later carries userId=8 and
        // shopId=21, which are the second and third arguments here.
        loggedIn(1, 8, 21);
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    @Test
    public void theFansAreCountedListedAndANameIsCopied() {
        server.ok("/Jshop/findShopFans", FANS);
        OwnerFansActivity activity = Robolectric.buildActivity(OwnerFansActivity.class).setup().get();
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.fans_and_per_rv);
        // Loading is asynchronous, so the test polls until both rows are in the adapter before it
        // reads the title.
        waitFor(() -> list.getAdapter().getItemCount() >= 2, "the fans");
        assertEquals("粉丝(3)", text(activity, R.id.txt_title_white));
        String body = server.body("/Jshop/findShopFans");
        assertTrue(body, body.contains("fansType=1") && body.contains("pageNo=1") && body.contains("pageSize=10")
                && body.contains("shopId=21") && body.contains("userId=8"));

        // Rows exist as child views only after a layout pass. Without it, getChildAt(1), the
        // second fan's row, would not be there to click.
        Lists.layOut(list);
        click(list.getChildAt(1).findViewById(R.id.text_copy));
        awaitToast("复制成功");
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("小红", clipboard.getText().toString());
    }

    @Test
    public void aSearchWaitsForTypingToStopAndSendsAPhoneOrANickname() throws Exception {
        server.ok("/Jshop/findShopFans", FANS);
        OwnerFansActivity activity = Robolectric.buildActivity(OwnerFansActivity.class).setup().get();
        // Waits for the initial list request, so the search requests counted below come after it.
        waitFor(() -> server.find("/Jshop/findShopFans") != null, "the list");
        click(activity, R.id.edit_search);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.search_result_rv).getVisibility());

        // From here on every search gets an empty list, which should bring up the no-result hint.
        server.ok("/Jshop/findShopFans", "{\"fansVos\":[]}");
        type(activity, R.id.edit_search, "小");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        type(activity, R.id.edit_search, "小明");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        // Each typing restarts the wait. The second text arrives 1500 ms after the first, and 1500
        // ms after that only the initial list request has been made.
        assertEquals(1, server.paths().size());
        // 600 ms more puts the clock 2100 ms after the last typing, past the wait, so the search
        // for the full text goes out as the second request.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        waitFor(() -> activity.findViewById(R.id.tv_nothing_tip).getVisibility() == View.VISIBLE, "the empty result");
        assertEquals(2, server.paths().size());
        String byName = server.bodies("/Jshop/findShopFans").get(1);
        // Text that is not all digits is sent as nickName, with phone left empty.
        assertTrue(byName, byName.contains("nickName=小明") && byName.contains("phone=&"));

        server.ok("/Jshop/findShopFans", FANS);
        // All digits, so this search is sent as phone, with an empty nickName at the end of the
        // body.
        type(activity, R.id.edit_search, "13800000001");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        RecyclerView results = (RecyclerView) activity.findViewById(R.id.search_result_rv);
        waitFor(() -> ((BaseQuickAdapter) results.getAdapter()).getData().size() == 2, "the search result");
        assertEquals(View.GONE, activity.findViewById(R.id.tv_nothing_tip).getVisibility());
        String byPhone = server.bodies("/Jshop/findShopFans").get(2);
        assertTrue(byPhone, byPhone.contains("phone=13800000001") && byPhone.endsWith("nickName="));

        // Cancelling hides the search results and shows the refresh layout that holds the fans
        // list.
        click(activity, R.id.tv_search_cancel);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.fans_and_per_srl).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.search_result_rv).getVisibility());
    }
}
