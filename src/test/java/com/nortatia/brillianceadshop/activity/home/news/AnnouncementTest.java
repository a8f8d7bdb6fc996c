/*
 * Drives the message hub and the announcement list under Robolectric against a local TestServer.
 * Each test stubs the notice endpoint and builds the activities, polling until the list fills. It
 * then checks the request path, the bound rows, and the intent that a tap or click starts. setUp
 * must start the server and log a user in before any activity is built, and tearDown shuts the
 * server down after each test.
 */
package com.nortatia.brillianceadshop.activity.home.news;

import android.content.Intent;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.nortatia.brillianceadshop.R;
import com.nortatia.brillianceadshop.activity.ball.WebDataActivity;
import com.nortatia.brillianceadshop.activity.my.Views;
import com.nortatia.brillianceadshop.testing.TestServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import com.nortatia.brillianceadshop.testing.Lists;

import static com.nortatia.brillianceadshop.testing.Screens.awaitToast;
import static com.nortatia.brillianceadshop.testing.Screens.click;
import static com.nortatia.brillianceadshop.testing.Screens.idle;
import static com.nortatia.brillianceadshop.testing.Screens.loggedIn;
import static com.nortatia.brillianceadshop.testing.Screens.nextStarted;
import static com.nortatia.brillianceadshop.testing.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The message hub and its announcements: the paged list, and an announcement opened in the web page. */
@RunWith(RobolectricTestRunner.class)
public class AnnouncementTest {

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

    /**
     * Builds a JSON array of count notices with ids from through from + count − 1, each with a
     * title and HTML content numbered by its id. Only the notice with id 2 gets an imageUrl, so
     * notices(1, 3) yields ids 1, 2 and 3 with the image on the middle one.
     */
    private static String notices(int from, int count) {
        StringBuilder json = new StringBuilder("[");
        for (int i = from; i < from + count; i++) {
            // The comma goes before every entry but the first, which keeps the array valid.
            json.append(i > from ? "," : "").append("{\"noticeId\":").append(i).append(",\"noticeTitle\":\"公告").append(i)
                    .append("\",\"noticeContent\":\"<p>内容").append(i).append("</p>\",\"createTime\":1700000000000")
                    .append(i == 2 ? ",\"imageUrl\":\"http://127.0.0.1/a.png\"" : "").append("}");
        }
        return json.append("]").toString();
    }

    /** Taps a row of the list as a finger does. */
    private static void tap(RecyclerView list, View row) {
        // Aims at the row's centre in the list's own coordinates, since getLeft and getTop are
        // relative to the parent RecyclerView.
        float x = row.getLeft() + row.getWidth() / 2f;
        float y = row.getTop() + row.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        // Sends a down and an up at the same spot 50 ms apart through the list, so the list's own
        // touch handling decides which row was hit.
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        // Lets work posted by the tap run before the caller looks for a started activity.
        idle();
    }

    @Test
    public void theHubOpensTheAnnouncementsAndATappedOneOpensItsPage() {
        server.ok("/notice/findNoticerByCriteria", notices(1, 3));
        ShopMessageActivity hub = Robolectric.buildActivity(ShopMessageActivity.class).setup().get();
        // The hub's announcement row must start the announcement screen, and that intent is
        // replayed into a real AnnouncementActivity.
        click(hub, R.id.anno_rel);
        Intent open = nextStarted(hub);
        AnnouncementActivity activity = Robolectric.buildActivity(AnnouncementActivity.class, open).setup().get();
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.rv_list_anno);
        waitFor(() -> list.getAdapter().getItemCount() >= 3, "the announcements");
        String path = server.request("/notice/findNoticerByCriteria").getPath();
        // The first request must ask for page 1 with 5 per page and buyerSeller=2, and the failure
        // message shows the whole path.
        assertTrue(path, path.contains("buyerSeller=2") && path.contains("pageNo=1") && path.contains("pageSize=5"));
        Lists.layOut(list);
        // Once laid out, child 1 is notice 2, the one that was given an image.
        assertEquals("公告2", ((TextView) list.getChildAt(1).findViewById(R.id.tv_anno_title)).getText().toString());

        tap(list, list.getChildAt(1));
        Intent page = nextStarted(activity);
        assertEquals(WebDataActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("公告", page.getStringExtra("title"));
        // The page content is the notice's imageUrl made into an img tag, placed before its HTML
        // body.
        assertEquals("<img src=\"http://127.0.0.1/a.png\"/><p>内容2</p>", page.getStringExtra("content"));
    }

    @Test
    public void aFullPageLoadsTheNextAndTheClosedRowsSaySo() {
        // Five notices fill the first page of 5, which is what allows a second page to be
        // requested.
        server.ok("/notice/findNoticerByCriteria", notices(1, 5));
        AnnouncementActivity activity = Robolectric.buildActivity(AnnouncementActivity.class).setup().get();
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.rv_list_anno);
        waitFor(() -> list.getAdapter().getItemCount() >= 5, "the first page");
        // Later requests to the same path now get ids 6 and 7.
        server.ok("/notice/findNoticerByCriteria", notices(6, 2));
        waitFor(() -> {
            // Layout runs on every poll so the list binds its rows, and the wait ends at 5 + 2 = 7
            // items.
            Lists.layOut(list);
            return ((com.chad.library.adapter.base.BaseQuickAdapter) list.getAdapter()).getData().size() == 7;
        }, "the second page");
        // The second page must have been fetched as pageNo=2.
        assertTrue(server.paths().toString(), server.paths().stream().anyMatch(p -> p.contains("pageNo=2")));

        ShopMessageActivity hub = Robolectric.buildActivity(ShopMessageActivity.class).setup().get();
        // Each of the four other hub rows only shows a toast. The toast is reset first, so an
        // earlier toast cannot satisfy awaitToast.
        for (int row : new int[]{R.id.order_msg_rel, R.id.sys_msg_rel, R.id.fs_msg_rel, R.id.finance_msg_rel}) {
            org.robolectric.shadows.ShadowToast.reset();
            click(hub, row);
            awaitToast("暂未开放");
        }
        // None of those clicks started an activity.
        assertNull(shadowOf(hub).getNextStartedActivity());
    }
}
