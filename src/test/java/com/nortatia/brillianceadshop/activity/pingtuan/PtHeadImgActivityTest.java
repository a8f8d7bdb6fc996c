/*
 * Checks the participant screen of one group-buy activity. Participants load from a paged request
 * carrying the activity id into a five-column grid with the first row marked, and a
 * pull-to-refresh reloads them. The stub is swapped between the first load and the pull, so the
 * empty second reply must replace the two rows, not add to them.
 */
package com.nortatia.brillianceadshop.activity.pingtuan;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.nortatia.brillianceadshop.R;
import com.nortatia.brillianceadshop.testing.TestServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static com.nortatia.brillianceadshop.testing.Screens.loggedIn;
import static com.nortatia.brillianceadshop.testing.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static com.nortatia.brillianceadshop.testing.Lists.row;

/** 拼团订单用户: the participants of one activity, five to a row, the leader marked. */
@RunWith(RobolectricTestRunner.class)
public class PtHeadImgActivityTest {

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
    public void theParticipantsShowWithTheLeaderFirstAndARefreshReloadsThem() {
        server.ok("/group/order/selectJoinUser", "[{\"logo\":\"\"},{\"logo\":\"\"}]");
        // The "id" extra becomes groupActivityId=77 in the request.
        PtHeadImgActivity heads = Robolectric.buildActivity(PtHeadImgActivity.class,
                new Intent().putExtra("id", "77")).setup().get();
        RecyclerView grid = (RecyclerView) heads.findViewById(R.id.recycle_view);
        assertEquals(5, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        waitFor(() -> grid.getAdapter().getItemCount() == 2, "the participants");
        // isliyunlong is shown only on row 0, the first participant in the reply.
        assertEquals(View.VISIBLE, row(grid, 0).findViewById(R.id.isliyunlong).getVisibility());
        assertEquals(View.GONE, row(grid, 1).findViewById(R.id.isliyunlong).getVisibility());
        String body = server.body("/group/order/selectJoinUser");
        // Each pair is checked on its own, so their order in the body does not matter. Paging here
        // starts at 1 with 10 per page.
        assertTrue(body, body.contains("pageNum=1") && body.contains("pageSize=10") && body.contains("groupActivityId=77"));

        server.ok("/group/order/selectJoinUser", "[]");
        SwipeRefreshLayout refresh = (SwipeRefreshLayout) heads.findViewById(R.id.refresh);
        // PtRows.pull turns the spinner on and calls the layout's refresh listener directly, as a
        // real pull would.
        PtRows.pull(refresh);
        waitFor(() -> grid.getAdapter().getItemCount() == 0, "the empty reload");
        // After the empty reply the spinner must stop and the no-data view must show.
        assertFalse(refresh.isRefreshing());
        assertEquals(View.VISIBLE, heads.findViewById(R.id.ll_no_data).getVisibility());
    }
}
