/*
 * Tests the draw feature under Robolectric against a TestServer with canned replies. It covers
 * joining a phase from the draw page or from an ongoing entry, the join result page, claiming a
 * won prize, and paging through past draws. The ACTIVE reply supplies one phase, and its ids,
 * prices and minimum purchase reappear in the participate request bodies. drawPage() pauses the
 * looper of the MyHandlerThread background thread before the page starts, so work posted to it
 * does not run. Several tests assert how many requests reached a path, to catch repeated loads.
 */
package com.nortatia.brillianceadshop.activity.home.millionunited;

import android.app.Activity;
import android.content.Intent;
import android.os.HandlerThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.GridView;

import com.my.base.commonui.utils.StrUtil;
import com.nortatia.brillianceadshop.R;
import com.nortatia.brillianceadshop.testing.TestServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import static com.nortatia.brillianceadshop.activity.home.finance.Taps.page;
import static com.nortatia.brillianceadshop.testing.Screens.awaitToast;
import static com.nortatia.brillianceadshop.testing.Screens.loggedIn;
import static com.nortatia.brillianceadshop.testing.Screens.nextStarted;
import static com.nortatia.brillianceadshop.testing.Screens.text;
import static com.nortatia.brillianceadshop.testing.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.nortatia.brillianceadshop.testing.Screens.click;
import static com.nortatia.brillianceadshop.testing.Lists.row;
import static com.nortatia.brillianceadshop.testing.ShownDialogs.enterPayPassword;
import static com.nortatia.brillianceadshop.testing.ShownDialogs.clickText;
import static com.nortatia.brillianceadshop.testing.ShownDialogs.inShown;

/**
 * 万众一星: the draw page and joining a phase with the pay password, the join result, my entries
 * with claiming a prize, and the past draws. The draw page's index scraper (outside hosts) is kept
 * from running: its background thread is held before the page starts.
 */
@RunWith(RobolectricTestRunner.class)
public class MillionUnitedTest {

    /**
     * One phase, with phaseId 3, packageId 2, truePhase and falsePhase 12, payTypes [1] and
     * miniBuyNum 2. A join therefore sends num=2 and payType=1.
     */
    private static final String ACTIVE = "{\"money\":100,\"exchangeLimit\":50,\"nextLotterNum\":3600000,"
            + "\"winUserList\":[{\"phone\":\"13812345678\",\"winMoney\":\"100\",\"winMoneyType\":1}],"
            + "\"phaseList\":[{\"phaseId\":\"3\",\"packageId\":\"2\",\"truePhase\":\"12\",\"falsePhase\":\"12\",\"needNum\":1000,"
            + "\"lastCount\":5,\"macCount\":10,\"payTypes\":[1],\"price\":\"10\",\"consumerTicketPrice\":\"10\",\"miniBuyNum\":2}]}";

    private TestServer server;

    @Before
    public void setUp() throws Exception {
        server = new TestServer().start();
        // Registered for every test, because each draw page requests it as it loads.
        server.ok("/allweek/activity", ACTIVE);
        loggedIn(0, 8, 21);
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    @Test
    public void aPhaseIsJoinedFromTheDrawPageAndItsNumbersShown() {
        server.ok("/allweek/participate", "\"\"").ok("/allweek/participateResult",
                "{\"truePhase\":12,\"falsePhase\":12,\"nums\":[{\"num\":7},{\"num\":8}]}");
        Activity draw = drawPage();
        RecyclerView phases = (RecyclerView) draw.findViewById(R.id.recycler_view);
        waitFor(() -> phases.getAdapter() != null && phases.getAdapter().getItemCount() == 1, "the phases");
        // identityType=0 follows the userType 0 extra, and 8 and 21 follow loggedIn.
        assertTrue(server.body("/allweek/activity").contains("userId=8&identityType=0&shopId=21"));
        assertEquals(View.VISIBLE, draw.findViewById(R.id.view_lamp).getVisibility());

        // Confirm on the only phase opens a confirmation, then the password dialog.
        click(row(phases, 0).findViewById(R.id.btn_confirm));
        clickText("确认参与");
        enterPayPassword("123456");

        Intent result = nextStarted(draw);
        assertEquals(JoinResultActivity.class.getName(), result.getComponent().getClassName());
        // type 0 marks a successful join.
        assertEquals(0, result.getIntExtra("type", -1));
        String sent = server.body("/allweek/participate");
        assertTrue(sent, sent.contains("userId=8&shopId=21&payType=1&identityType=0&pwd=" + StrUtil.MD5Encode("123456", "utf-8")
                + "&num=2&packageId=2&phaseId=3&truePhase=12&falsePhase=12"));
        // The result is fetched for the same package and phase that were joined.
        assertTrue(server.body("/allweek/participateResult").contains("packageId=2&phaseId=3"));

        Activity joined = Robolectric.buildActivity(JoinResultActivity.class, result).setup().get();
        assertEquals("您获得了2个兑奖号，祝您成为万众一星！", text(joined, R.id.join_result_success_winning_number_count));
        assertEquals(5, ((GridView) joined.findViewById(R.id.join_result_success_winning_number_grid)).getAdapter().getCount());
        click(joined, R.id.join_result_success_to_my_join);
        Intent mine = nextStarted(joined);
        assertEquals(MillionUnitMyJoinActivity.class.getName(), mine.getComponent().getClassName());
        // The my-entries screen is opened with the same userType 0.
        assertEquals(0, mine.getIntExtra("userType", -1));
    }

    @Test
    public void aRefusedEntryShowsTheServersReason() {
        // server.reply sends a body with code "500"; the page treats it as a refusal and shows the
        // msg it carries.
        server.reply("/allweek/participate", "{\"code\":\"500\",\"msg\":\"红包余额不足\"}");
        Activity draw = drawPage();
        RecyclerView phases = (RecyclerView) draw.findViewById(R.id.recycler_view);
        waitFor(() -> phases.getAdapter() != null && phases.getAdapter().getItemCount() == 1, "the phases");
        click(row(phases, 0).findViewById(R.id.btn_confirm));
        clickText("确认参与");
        enterPayPassword("123456");

        Intent result = nextStarted(draw);
        assertEquals(1, result.getIntExtra("type", -1));
        Activity failed = Robolectric.buildActivity(JoinResultActivity.class, result).setup().get();
        assertTrue(failed.findViewById(R.id.join_result_fail_ll).isShown());
        assertEquals("参与失败", text(failed, R.id.join_result_fail_title));
        assertEquals("红包余额不足", text(failed, R.id.join_result_fail_content));
        // After a refusal the join result is never requested.
        assertEquals(null, server.find("/allweek/participateResult"));
    }

    @Test
    public void aWonEntryIsClaimedLessItsFeeAndTheAmountShown() {
        // A won entry: money 200 with a poundage of 0.1 gives 180 on the result page (200 − 200 ×
        // 0.1).
        server.ok("/allweek/participatestate", "[{\"winState\":1,\"awardState\":0,\"recordId\":9,\"truePhase\":12,"
                + "\"orderNum\":\"O9\",\"poundage\":0.1,\"money\":200,\"moneyType\":1,\"numList\":[7],\"winNum\":7}]")
                .ok("/allweek/award", "\"\"");
        Activity mine = Robolectric.buildActivity(MillionUnitMyJoinActivity.class,
                new Intent().putExtra("userType", 0)).setup().get();
        ViewPager pager = (ViewPager) mine.findViewById(R.id.million_unit_my_join_vp);
        assertEquals("已揭晓", pager.getAdapter().getPageTitle(0).toString());
        // Taps.page lays the pager out first, so the fragment returned is the one on screen, not a
        // second copy.
        View disclosed = page(pager, 0).getView();
        RecyclerView entries = (RecyclerView) disclosed.findViewById(R.id.fragment_million_my_join_disclosed_rv);
        waitFor(() -> entries.getAdapter().getItemCount() >= 1, "my entries");
        // The first page of entries is requested from offset 0, ten at a time.
        assertTrue(server.body("/allweek/participatestate").contains("start=0&length=10"));

        click(row(entries, 0).findViewById(R.id.item_million_my_join_disclosed_btn));
        clickText("确认领取");
        awaitToast("领取成功");
        assertTrue(server.body("/allweek/award").contains("identityType=0&recordId=9&truePhase=12&orderNum=O9"));
        Intent received = nextStarted(mine);
        assertEquals(MillionReceiveResultActivity.class.getName(), received.getComponent().getClassName());
        Activity page = Robolectric.buildActivity(MillionReceiveResultActivity.class, received).setup().get();
        assertEquals("180", text(page, R.id.million_receive_result_money_amount));
        // moneyType 1 is shown with the red-packet label.
        assertEquals("红包", text(page, R.id.million_receive_result_money_type));
    }

    @Test
    public void anOngoingEntryShowsItsNumbersAndIsJoinedAgain() {
        // miniBuyNum 1 makes the join send num=1, and the userType 1 extra makes it send
        // identityType=1.
        server.ok("/allweek/participatestate", "[{\"maxCount\":10,\"numNums\":3,\"phaseId\":3,\"packageId\":2,\"truePhase\":12,"
                + "\"falsePhase\":12,\"needNum\":1000,\"payTypes\":[1],\"consumerTicketPrice\":10,\"miniBuyNum\":1,\"numList\":[5,6]}]")
                .ok("/allweek/participate", "\"\"").ok("/allweek/participateResult", "{\"truePhase\":12,\"nums\":[{\"num\":9}]}");
        Activity mine = Robolectric.buildActivity(MillionUnitMyJoinActivity.class,
                new Intent().putExtra("userType", 1)).setup().get();
        ViewPager pager = (ViewPager) mine.findViewById(R.id.million_unit_my_join_vp);
        // Page 2 is the ongoing tab.
        View doing = page(pager, 2).getView();
        RecyclerView entries = (RecyclerView) doing.findViewById(R.id.fragment_million_my_join_doing_rv);
        waitFor(() -> entries.getAdapter().getItemCount() >= 1, "my ongoing entries");

        click(row(entries, 0).findViewById(R.id.item_million_my_join_doing_tv_see_number));
        // The see-number action opens a dialog with the number grid, which is cancelled before
        // joining again.
        assertNotNull(inShown(root -> root.findViewById(R.id.dialog_winning_number_gird)));
        click(inShown(root -> root.findViewById(R.id.dialog_winning_number_cancel)));
        click(row(entries, 0).findViewById(R.id.item_million_my_join_doing_btn));
        clickText("确认参与");
        enterPayPassword("654321");

        Intent result = nextStarted(mine);
        assertEquals(JoinResultActivity.class.getName(), result.getComponent().getClassName());
        assertTrue(server.body("/allweek/participate").contains("payType=1&identityType=1&pwd=" + StrUtil.MD5Encode("654321", "utf-8")
                + "&num=1&packageId=2&phaseId=3&truePhase=12&falsePhase=12"));
    }

    @Test
    public void thePastDrawsAreListedFromTheFirstOffset() {
        server.ok("/allweek/tophaseout", "[{\"truePhase\":11,\"winNum\":\"123\"}]");
        Activity past = Robolectric.buildActivity(MillionRevealedPastActivity.class).setup().get();
        // Waits for the request to arrive before reading its body; length is not pinned.
        server.await("/allweek/tophaseout");
        assertTrue(server.body("/allweek/tophaseout").contains("userId=8&start=0&length="));
        RecyclerView list = (RecyclerView) past.findViewById(R.id.million_revealed_past_rv);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() >= 1, "the past draws");
    }

    @Test
    public void aDrawTimeAlreadyPastWithoutAWinningNumberLoadsTheDrawPageOnce() {
        Activity draw = drawPage();
        RecyclerView phases = (RecyclerView) draw.findViewById(R.id.recycler_view);
        waitFor(() -> phases.getAdapter() != null && phases.getAdapter().getItemCount() == 1, "the phases");
        // The wait ends when the loading dialog is gone or a second request is seen, so a reload
        // fails the count below instead of hanging.
        waitFor(() -> inShown(root -> root.findViewById(R.id.tv_loading_msg)) == null
                || server.bodies("/allweek/activity").size() > 1, "the draw page to finish loading");
        assertEquals(1, server.bodies("/allweek/activity").size());
    }

    @Test
    public void anEmptyPageAfterAFullPageOfPastDrawsEndsLoadingMore() {
        StringBuilder draws = new StringBuilder("[");
        // Ten draws, phases 20 down to 11, make one full page.
        for (int i = 0; i < 10; i++) {
            draws.append(i == 0 ? "" : ",").append("{\"truePhase\":").append(20 - i).append(",\"winNum\":\"123\"}");
        }
        server.ok("/allweek/tophaseout", draws.append("]").toString());
        Activity past = Robolectric.buildActivity(MillionRevealedPastActivity.class).setup().get();
        RecyclerView list = (RecyclerView) past.findViewById(R.id.million_revealed_past_rv);
        // More than 10 rows means the adapter shows an extra row after the ten draws.
        waitFor(() -> list.getAdapter().getItemCount() > 10, "the first page of past draws");
        // The next page is an empty list.
        server.ok("/allweek/tophaseout", "[]");

        // Bringing row 10 into view requests the next page from offset 10.
        row(list, 10);
        assertTrue(server.awaitBody("/allweek/tophaseout", 2).contains("start=10&length=10"));
        waitFor(() -> inShown(root -> root.findViewById(R.id.tv_loading_msg)) == null, "the next page");
        // Showing row 10 again after the empty page must not request more, so the count stays at
        // 2.
        row(list, 10);
        waitFor(() -> inShown(root -> root.findViewById(R.id.tv_loading_msg)) == null
                || server.bodies("/allweek/tophaseout").size() > 2, "the list to settle");
        assertEquals(2, server.bodies("/allweek/tophaseout").size());
    }

    /** The draw page, resumed, with the index scraper's background thread held. */
    private static Activity drawPage() {
        // The activity is only created here, so that its background thread is held before start
        // and resume.
        org.robolectric.android.controller.ActivityController<MillionPeopleUnitedActivity> page = Robolectric.buildActivity(
                MillionPeopleUnitedActivity.class, new Intent().putExtra("userType", 0)).create();
        // Every HandlerThread named MyHandlerThread is held, not just the newest; loopers already
        // paused are left as they are.
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            if (thread instanceof HandlerThread && "MyHandlerThread".equals(thread.getName())) {
                ShadowLooper looper = shadowOf(((HandlerThread) thread).getLooper());
                if (!looper.isPaused()) {
                    looper.pause();
                }
            }
        }
        // Finishes the lifecycle with the looper held, then returns the visible page.
        return page.start().postCreate(null).resume().visible().get();
    }
}
