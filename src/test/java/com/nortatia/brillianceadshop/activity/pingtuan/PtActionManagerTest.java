/*
 * Exercises the activity manager screen: a seven-tab pager whose fragments list activities from
 * selectActivityList, a guide overlay, and the buttons leading to the detail, create and order
 * screens. ACTIVITY is the shared sample activity, which PtActionDetailActivityTest also reuses
 * through replace calls on its status and shelf literals. Each test sets the list reply before the
 * screen is built. Each tab's views are reached through instantiateItem on the pager adapter.
 */
package com.nortatia.brillianceadshop.activity.pingtuan;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.nortatia.brillianceadshop.R;
import com.nortatia.brillianceadshop.testing.TestServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import com.nortatia.brillianceadshop.testing.Lists;

import static com.nortatia.brillianceadshop.testing.Screens.click;
import static com.nortatia.brillianceadshop.testing.Screens.loggedIn;
import static com.nortatia.brillianceadshop.testing.Screens.nextStarted;
import static com.nortatia.brillianceadshop.testing.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** 拼团管理: the shop's group-buy activities in seven tabs, the guide overlay, and on to one activity. */
@RunWith(RobolectricTestRunner.class)
public class PtActionManagerTest {

    /**
     * Package-private so the detail test can derive variants from it. Its exact "activityStatus":2
     * and "activityIsOnShelf":1 substrings are what those replace calls look for, and productId 5
     * and stockCount 40 are asserted there as well.
     */
    static final String ACTIVITY = "{\"groupActivityId\":\"77\",\"activityName\":\"周末团\",\"activityType\":1,"
            + "\"activityStatus\":2,\"activityIsOnShelf\":1,\"productId\":\"5\",\"productName\":\"苹果\","
            + "\"singlePrice\":\"12\",\"skuGroupPrice\":\"9.5\",\"stockCount\":40,\"startTime\":\"1700000000000\","
            + "\"endTime\":\"1700600000000\",\"fullCount\":10,\"currentCount\":3,\"currentRound\":1,\"roundCount\":4}";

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
    public void theShopsActivitiesAreListedAndATapOpensTheActivity() {
        server.ok("/group/groupActivity/selectActivityList", "[" + ACTIVITY + "]");
        PtActionManagerActivity manager = Robolectric.buildActivity(PtActionManagerActivity.class).setup().get();

        ViewPager pager = (ViewPager) manager.findViewById(R.id.vp_order_type);
        // Seven tabs, with index 2 titled 进行中, the same label a status 2 row shows below.
        assertEquals(7, pager.getAdapter().getCount());
        assertEquals("进行中", pager.getAdapter().getPageTitle(2));
        String body = server.body("/group/groupActivity/selectActivityList");
        // The body must carry shopId 21, the last number passed to loggedIn, and must ask for
        // pageNum 0.
        assertTrue(body, body.contains("\"shopId\":21") && body.contains("\"pageNum\":0"));

        // instantiateItem gives the tab 0 fragment, whose view is read at once, so that view must
        // already exist after setup().
        Fragment first = (Fragment) pager.getAdapter().instantiateItem(pager, 0);
        RecyclerView list = (RecyclerView) first.getView().findViewById(R.id.recycle_view);
        View row = Lists.row(list, 0);
        assertEquals("周末团", ((TextView) row.findViewById(R.id.tv_pt_action_name)).getText().toString());
        // The skuGroupPrice "9.5" is shown with a ¥ sign and two decimals, as ¥9.50.
        assertEquals("¥9.50", ((TextView) row.findViewById(R.id.tv_pt_action_goods_price)).getText().toString());
        assertEquals("进行中", ((TextView) row.findViewById(R.id.tv_pt_status)).getText().toString());

        // A row tap opens the detail screen with the row's groupActivityId, 77, as the id extra.
        click(row);
        Intent detail = nextStarted(manager);
        assertEquals(PtActionDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("77", detail.getStringExtra("id"));

        // The create button sits in the fragment's view, while the order button sits in the
        // activity's title bar.
        click(first.getView().findViewById(R.id.pt_btn_action_create));
        assertEquals(CreateBulkActivity.class.getName(), nextStarted(manager).getComponent().getClassName());
        click(manager, R.id.iv_right1_white);
        assertEquals(PtOrderActivity.class.getName(), nextStarted(manager).getComponent().getClassName());
    }

    @Test
    public void theGuideShowsUntilItIsDismissedOnceAndAnEmptyTabShowsTheEmptyPage() {
        server.ok("/group/groupActivity/selectActivityList", "[]");
        PtActionManagerActivity manager = Robolectric.buildActivity(PtActionManagerActivity.class).setup().get();
        // The guide overlay shows on the first opening.
        assertEquals(View.VISIBLE, manager.findViewById(R.id.rl_guide).getVisibility());
        click(manager, R.id.btn_guide);
        assertEquals(View.GONE, manager.findViewById(R.id.rl_guide).getVisibility());

        // A second instance opened in the same test starts with the guide hidden, so the dismissal
        // outlives the first activity instance.
        PtActionManagerActivity again = Robolectric.buildActivity(PtActionManagerActivity.class).setup().get();
        assertEquals(View.GONE, again.findViewById(R.id.rl_guide).getVisibility());
        ViewPager pager = (ViewPager) again.findViewById(R.id.vp_order_type);
        View first = ((Fragment) pager.getAdapter().instantiateItem(pager, 0)).getView();
        // With an empty list, the tab shows ll_no_data. The poll is needed because that page
        // appears only after the reply.
        waitFor(() -> first.findViewById(R.id.ll_no_data).getVisibility() == View.VISIBLE, "the empty page");
        assertEquals("暂无拼团内容～", ((TextView) first.findViewById(R.id.ttv)).getText().toString());
    }

    @Test
    public void aReloadedRowShowsOnlyItsOwnStatus() {
        // Status 1 is the upcoming activity and status 3 the finished one; both share id 77 and
        // differ only in status.
        String upcoming = ACTIVITY.replace("\"activityStatus\":2", "\"activityStatus\":1");
        String finished = ACTIVITY.replace("\"activityStatus\":2", "\"activityStatus\":3");
        server.ok("/group/groupActivity/selectActivityList", "[" + upcoming + "," + finished + "]");
        PtActionManagerActivity manager = Robolectric.buildActivity(PtActionManagerActivity.class).setup().get();
        ViewPager pager = (ViewPager) manager.findViewById(R.id.vp_order_type);
        View all = ((Fragment) pager.getAdapter().instantiateItem(pager, 0)).getView();
        RecyclerView list = (RecyclerView) all.findViewById(R.id.recycle_view);
        // A status 1 row shows 即将开始 in its text.
        assertEquals("即将开始", ((TextView) Lists.row(list, 0).findViewById(R.id.tv_pt_status)).getText().toString());

        // The order is reversed on reload, so row 0's view is reused for the finished activity.
        server.ok("/group/groupActivity/selectActivityList", "[" + finished + "," + upcoming + "]");
        PtRows.pull(all.findViewById(R.id.refresh));
        waitFor(() -> Lists.row(list, 0).findViewById(R.id.pt_img_stause).getVisibility() == View.VISIBLE,
                "the finished activity first");
        // A finished row shows the pt_img_stause image instead of the status text. Row 0 must not
        // keep the text it had for the upcoming activity, and row 1 must show its text again.
        assertTrue(Lists.row(list, 0).findViewById(R.id.tv_pt_status).getVisibility() != View.VISIBLE);
        assertEquals(View.VISIBLE, Lists.row(list, 1).findViewById(R.id.tv_pt_status).getVisibility());
    }
}
