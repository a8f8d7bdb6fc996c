/*
 * Drives the activity detail screen under Robolectric against a local TestServer, using activity
 * JSON built from PtActionManagerTest.ACTIVITY by swapping its status and shelf fields. Each test
 * sets its replies first and then opens the screen with id 77. It then polls with waitFor, because
 * the views fill only after the replies arrive. The shelf-switch tests replace the replies between
 * taps, so each reload reads the new activity and participant list; the replies must be set before
 * the click that triggers the reload.
 */
package com.nortatia.brillianceadshop.activity.pingtuan;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.kyleduo.switchbutton.SwitchButton;
import com.nortatia.brillianceadshop.R;
import com.nortatia.brillianceadshop.bean.ptbean.PtActivityBean;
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
import static com.nortatia.brillianceadshop.testing.Screens.nextStarted;
import static com.nortatia.brillianceadshop.testing.Screens.text;
import static com.nortatia.brillianceadshop.testing.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static com.nortatia.brillianceadshop.testing.Lists.row;

/** 活动详情: one activity, its participants and pending shipments, its shelf switch, delete and edit. */
@RunWith(RobolectricTestRunner.class)
public class PtActionDetailActivityTest {

    /**
     * The trailing 77 matches the id extra passed in open(), so the two must change together.
     */
    private static final String DETAIL = "/group/groupActivity/searchActivityDetail/77";
    /**
     * This path holds no id; the id travels in the request body, as the first test checks with
     * groupActivityId=77.
     */
    private static final String USERS = "/group/order/selectJoinUser";

    private TestServer server;

    @Before
    public void setUp() throws Exception {
        server = new TestServer().start();
        loggedIn(2, 8, 21);
    }

    @After
    public void tearDown() throws Exception {
        // Runs after each test, so the next setUp starts a new server instance with no replies
        // left from before.
        server.shutdown();
    }

    private PtActionDetailActivity open() {
        // setup() takes the activity through create, start and resume, so its first requests go
        // out before any check runs.
        return Robolectric.buildActivity(PtActionDetailActivity.class, new Intent().putExtra("id", "77")).setup().get();
    }

    /**
     * Each replace only takes effect while ACTIVITY holds exactly "activityStatus":2 and
     * "activityIsOnShelf":1. For example, activity(3, 0) yields a status 3, off-shelf copy. If
     * those literals changed, the copy would silently keep the old values.
     */
    private static String activity(int status, int onShelf) {
        return PtActionManagerTest.ACTIVITY.replace("\"activityStatus\":2", "\"activityStatus\":" + status)
                .replace("\"activityIsOnShelf\":1", "\"activityIsOnShelf\":" + onShelf);
    }

    @Test
    public void aFinishedActivityShowsItsParticipantsAndPendingShipmentsAndLeadsOn() {
        server.ok(DETAIL, activity(3, 0));
        server.ok(USERS, "[{\"logo\":\"\"},{\"logo\":\"\"},{\"logo\":\"\"}]");
        // The quoted "4", together with stockCount 40 from ACTIVITY, gives the "待发货数量: 4/40" text
        // awaited below.
        server.ok("/group/groupActivity/selectWaitSendCount/77", "\"4\"");
        PtActionDetailActivity detail = open();

        waitFor(() -> "已完成".equals(text(detail, R.id.tv_pt_status)), "the activity");
        assertEquals("活动编号: 77", text(detail, R.id.tv_pt_action_bh));
        assertEquals("拼团规则: 订单数量拼团", text(detail, R.id.tv_pt_action_gz));
        // Shelf flag 0 gives the 已下架 label, and for this status 3 activity the delete/edit row is
        // visible.
        assertEquals("活动状态：已下架", text(detail, R.id.tv_pt_action_status));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.lin_pt_delete_and_edite).getVisibility());
        waitFor(() -> text(detail, R.id.tv_pt_action_sendnum).equals("待发货数量: 4/40"), "the pending count");
        RecyclerView avatars = (RecyclerView) detail.findViewById(R.id.recycle_pt_action_img);
        // Three logos give exactly three rows here, whereas the single-logo cases in the other
        // tests get an extra empty place.
        waitFor(() -> avatars.getAdapter().getItemCount() == 3, "the participants");
        assertTrue(server.body(USERS).contains("groupActivityId=77"));

        // Opens the goods detail with productId 5 and kucun 40, both taken from the activity JSON.
        click(detail, R.id.rr);
        Intent goods = nextStarted(detail);
        assertEquals(PtGoodsDetailsActivity.class.getName(), goods.getComponent().getClassName());
        assertEquals("5", goods.getStringExtra("productId"));
        assertEquals("40", goods.getStringExtra("kucun"));
        assertEquals("1", goods.getStringExtra("type"));
        click(detail, R.id.rl_recycler);
        // The rl_recycler tap starts a screen that receives the same activity id, 77.
        assertEquals("77", nextStarted(detail).getStringExtra("id"));
        click(detail, R.id.btn_pt_action_edit);
        Intent edit = nextStarted(detail);
        assertEquals(CreateBulkActivity.class.getName(), edit.getComponent().getClassName());
        assertEquals("77", ((PtActivityBean) edit.getSerializableExtra("data")).getGroupActivityId());
        // Opening the editor also finishes the detail screen; the whole bean goes along as the
        // serializable "data" extra.
        assertTrue(detail.isFinishing());
    }

    @Test
    public void theShelfSwitchGoesBackWhenRefusedAndReloadsWhenDone() {
        server.ok(DETAIL, activity(2, 1));
        server.ok(USERS, "[{\"logo\":\"\"}]");
        // This body carries code 500 and a msg. The test expects that msg as a toast and the
        // switch to stay checked.
        server.reply("/group/groupActivity/downActivity/77", "{\"code\":\"500\",\"msg\":\"活动进行中\"}");
        PtActionDetailActivity detail = open();
        waitFor(() -> "进行中".equals(text(detail, R.id.tv_pt_status)), "the activity");
        SwitchButton shelf = (SwitchButton) detail.findViewById(R.id.sb_pt_action_status);
        assertTrue(shelf.isChecked());
        // For status 2, on shelf, the goto button is hidden.
        assertEquals(View.GONE, detail.findViewById(R.id.btn_pt_action_goto).getVisibility());
        RecyclerView avatars = (RecyclerView) detail.findViewById(R.id.recycle_pt_action_img);
        // One logo yields two rows: the participant plus an empty place.
        waitFor(() -> avatars.getAdapter().getItemCount() == 2, "a participant and the empty place");

        click(shelf);
        awaitToast("活动进行中");
        // After the refused request the switch must be back to checked.
        assertTrue(shelf.isChecked());

        // New replies go in before the second tap, so the reload after a successful down request
        // reads status 5, off shelf, with two logos.
        server.ok("/group/groupActivity/downActivity/77", "null");
        server.ok(DETAIL, activity(5, 0));
        server.ok(USERS, "[{\"logo\":\"\"},{\"logo\":\"\"}]");
        click(shelf);
        waitFor(() -> "已下架".equals(text(detail, R.id.tv_pt_status)), "the reloaded activity");
        assertFalse(shelf.isChecked());
        assertEquals(View.VISIBLE, detail.findViewById(R.id.lin_pt_delete_and_edite).getVisibility());

        server.ok("/group/groupActivity/deleteActivity/77", "null");
        click(detail, R.id.btn_pt_action_delete);
        // await returns the recorded request, whose method must be DELETE rather than the verb the
        // other calls use.
        assertEquals("DELETE", server.await("/group/groupActivity/deleteActivity/77").getMethod());
        // The screen finishes only after the delete reply, hence the poll instead of a direct
        // assert.
        waitFor(detail::isFinishing, "the screen to close");
    }

    @Test
    public void theParticipantsOfAReloadedActivityAllShowTheirAvatars() {
        server.ok(DETAIL, activity(2, 0));
        server.ok(USERS, "[{\"logo\":\"\"}]");
        // upActivity is stubbed because the switch starts unchecked (shelf 0), so the tap takes
        // the up route.
        server.ok("/group/groupActivity/upActivity/77", "null");
        PtActionDetailActivity detail = open();
        RecyclerView avatars = (RecyclerView) detail.findViewById(R.id.recycle_pt_action_img);
        waitFor(() -> avatars.getAdapter().getItemCount() == 2, "a participant and the empty place");
        // Row 1 is the empty place, which shows img_mark.
        assertEquals(View.VISIBLE, row(avatars, 1).findViewById(R.id.img_mark).getVisibility());

        server.ok(DETAIL, activity(2, 1));
        server.ok(USERS, "[{\"logo\":\"\"},{\"logo\":\"\"},{\"logo\":\"\"}]");
        click(detail, R.id.sb_pt_action_status);
        waitFor(() -> avatars.getAdapter().getItemCount() == 3, "three participants");
        // After the reload, row 1 is a real participant. It must show the head and hide img_mark
        // and isliyunlong, so a reused row still in the empty-place state fails here.
        View second = row(avatars, 1);
        assertEquals(View.VISIBLE, second.findViewById(R.id.img_pt_head).getVisibility());
        assertEquals(View.GONE, second.findViewById(R.id.img_mark).getVisibility());
        assertEquals(View.GONE, second.findViewById(R.id.isliyunlong).getVisibility());
    }
}
