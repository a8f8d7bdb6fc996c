/*
 * Covers the list of shops awaiting a decision, one shop's review screen, and the opinion screen
 * used to reject. All three are fed from one shop and checked through the JSON bodies posted to
 * the list and commit paths. The list screen opens with one region in a bundle and holds tab
 * fragments, each of which queries the list path with its own checkStatus. Passing commits from
 * the review screen, and the wait list must then be fetched again. Rejecting commits from the
 * opinion screen, and the review screen must close on the result without a second password. The
 * search test checks that results follow the selected tab.
 */
package com.nortatia.brillianceadshop.activity.proxyarea;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;

import com.nortatia.brillianceadshop.R;
import com.nortatia.brillianceadshop.bean.RegionStatBean;
import com.nortatia.brillianceadshop.fragment.proxy.ProxyReviewListFrag;
import com.nortatia.brillianceadshop.testing.Screens;
import com.nortatia.brillianceadshop.testing.TestServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;
import com.nortatia.brillianceadshop.testing.ShownDialogs;
import com.nortatia.brillianceadshop.testing.Lists;

import static com.nortatia.brillianceadshop.testing.Screens.awaitToast;
import static com.nortatia.brillianceadshop.testing.Screens.click;
import static com.nortatia.brillianceadshop.testing.Screens.nextStarted;
import static com.nortatia.brillianceadshop.testing.Screens.text;
import static com.nortatia.brillianceadshop.testing.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The agent reviews the shops that applied in the agent's regions: the list, passing one, rejecting one. */
@RunWith(RobolectricTestRunner.class)
public class ProxyStoreReviewTest {

    /**
     * The list and commit requests send JSON bodies, so assertions look for quoted keys here
     * rather than key=value pairs.
     */
    private static final String PATH_LIST = "/agency/selectCheckPhysical";
    private static final String PATH_COMMIT = "/agency/commitCheckPhysical";
    /**
     * Shop 77 in region 3301 has checkStatus 0, which puts it in the wait tab. addressDetail2,
     * agencyName and phone feed the texts asserted on the review screen.
     */
    private static final String SHOPS = "[{\"regionId\":3301,\"shopId\":77,\"shopName\":\"小王超市\",\"checkStatus\":0,"
            + "\"shopDiscount\":10,\"addressDetail1\":\"杭州\",\"addressDetail2\":\"西湖区1号\",\"phone\":\"13900000000\","
            + "\"agencyName\":\"李代理\",\"checkPersonType\":1,\"createTime\":1767225600000,"
            + "\"commodityCategoriesName\":\"百货\",\"idZ\":\"http://127.0.0.1/z.jpg\",\"shopLogo\":\"http://127.0.0.1/l.jpg\"}]";

    private TestServer server;
    private final Opened opened = new Opened();

    @Before
    public void setUp() throws Exception {
        server = new TestServer().start();
        Screens.loggedIn(3, 8, 21);
    }

    @After
    public void tearDown() throws Exception {
        opened.destroyAll();
        server.shutdown();
    }

    /**
     * Builds the extras the list screen is opened with: a list of regions, here only 3301, inside
     * a bundle stored under bund.
     */
    private static Intent listIntent() {
        RegionStatBean region = new RegionStatBean();
        region.setRegionId(3301);
        List<RegionStatBean> regions = new ArrayList<>();
        regions.add(region);
        Bundle bund = new Bundle();
        // The cast is needed because putSerializable takes a Serializable and the declared type is
        // List; the ArrayList behind it is Serializable.
        bund.putSerializable("data", (java.io.Serializable) regions);
        return new Intent().putExtra("bund", bund);
    }

    /**
     * Finds the wait tab by the fragment's flag argument instead of by position, so the test does
     * not depend on fragment order. It fails the test if no such fragment is present.
     */
    private static RecyclerView waitTab(Activity list) {
        for (Fragment f : ((android.support.v4.app.FragmentActivity) list).getSupportFragmentManager().getFragments()) {
            if (f instanceof ProxyReviewListFrag && "wait".equals(f.getArguments().getString("flag"))) {
                return (RecyclerView) f.getView().findViewById(R.id.rv);
            }
        }
        throw new AssertionError("no wait tab");
    }

    /**
     * Opening the first shop relies on the wait tab having loaded the single shop as row 0.
     */
    private Intent openFirstShop(Activity list) {
        click(Lists.row(waitTab(list), 0));
        return nextStarted(list);
    }

    @Test
    public void aPassedShopLeavesTheWaitingList() {
        server.ok(PATH_LIST, SHOPS).ok(PATH_COMMIT, "\"ok\"");
        Activity list = opened.start(ProxyReviewListActivity.class, listIntent());
        Intent review = openFirstShop(list);
        assertEquals(ProxyStoreReviewActivity.class.getName(), review.getComponent().getClassName());
        List<String> tabs = server.bodies(PATH_LIST);
        // Opening the list screen queries both tabs: one body with checkStatus 0 and one with 1.
        assertTrue(tabs.toString(), tabs.stream().anyMatch(b -> b.contains("\"checkStatus\":0"))
                && tabs.stream().anyMatch(b -> b.contains("\"checkStatus\":1")));

        Activity store = opened.start(ProxyStoreReviewActivity.class, review);
        assertEquals("小王超市", text(store, R.id.tv_shop_name));
        assertEquals("西湖区1号", text(store, R.id.tv_shop_address));
        // The agency name and the phone number are joined by a single space.
        assertEquals("李代理 13900000000", text(store, R.id.tv_shop_info));
        // From here on the list path returns an empty array, so only a refetch after passing can
        // empty the wait tab.
        server.ok(PATH_LIST, "[]");
        Screens.click(store, R.id.tv_pass_review);
        ShownDialogs.clickText("确定");
        ShownDialogs.enterPayPassword("123456");

        // Passing shows a toast and closes the review screen. The commit sends checkStatus as the
        // string "1" together with the shop and region ids.
        awaitToast("已通过审核！");
        assertTrue(store.isFinishing());
        String commit = server.body(PATH_COMMIT);
        assertTrue(commit, commit.contains("\"checkStatus\":\"1\"") && commit.contains("\"shopId\":77")
                && commit.contains("\"regionId\":3301"));
        // The wait tab can reach zero rows only by reloading, because the list path now returns an
        // empty array.
        waitFor(() -> waitTab(list).getAdapter().getItemCount() == 0, "the passed shop to leave the list");
        List<String> paths = new ArrayList<>();
        // Query strings are cut off before comparing paths. The last list fetch must come after
        // the commit, which shows the list was reloaded after the pass.
        server.paths().forEach(p -> paths.add(p.split("\\?")[0]));
        assertTrue(paths.toString(), paths.lastIndexOf(PATH_LIST) > paths.indexOf(PATH_COMMIT));
    }

    @Test
    public void aRejectionTakesTheReasonsAndOnePasswordAndClosesTheReview() {
        server.ok(PATH_LIST, SHOPS).ok(PATH_COMMIT, "\"ok\"");
        Activity list = opened.start(ProxyReviewListActivity.class, listIntent());
        ActivityController<ProxyStoreReviewActivity> storeCtl =
                opened.controller(ProxyStoreReviewActivity.class, openFirstShop(list));
        ProxyStoreReviewActivity store = storeCtl.get();
        Screens.click(store, R.id.tv_disable_pass_review);
        // Rejecting starts the opinion screen for a result, and its intent is kept so the result
        // can be returned later.
        Intent toOpinion = shadowOf(store).getNextStartedActivityForResult().intent;
        assertEquals(OpinionActivity.class.getName(), toOpinion.getComponent().getClassName());

        OpinionActivity opinion = opened.start(OpinionActivity.class, toOpinion);
        Screens.click(opinion, R.id.tv_commit);
        // Submitting with no opinion is refused before any confirmation.
        awaitToast("请输入您的意见");
        click(opinion, R.id.tv_opinion_one);
        // The text of the tapped preset reason is kept so it can be found in the commit body.
        String reason = text(opinion, R.id.tv_opinion_one);
        Screens.click(opinion, R.id.tv_commit);
        ShownDialogs.clickText("确定");
        ShownDialogs.enterPayPassword("123456");

        // The opinion screen makes the commit itself, with checkStatus "2" and the reason, and
        // then returns RESULT_OK.
        awaitToast("提交成功！");
        assertEquals(Activity.RESULT_OK, shadowOf(opinion).getResultCode());
        String commit = server.body(PATH_COMMIT);
        assertTrue(commit, commit.contains("\"checkStatus\":\"2\"") && commit.contains(reason));

        assertFalse(ShownDialogs.payShowing());
        // The result is handed to the review screen by hand. On receiving it the review screen
        // must finish without opening a second pay dialog or sending a second commit.
        shadowOf(store).receiveResult(toOpinion, Activity.RESULT_OK, null);
        Screens.idle();
        assertTrue(store.isFinishing());
        assertFalse("a second pay dialog", ShownDialogs.payShowing());
        // At most one commit request may appear across the whole rejection flow.
        assertFalse(server.paths().toString(), server.paths().stream().filter(p -> p.startsWith(PATH_COMMIT)).count() > 1);
    }

    @Test
    public void aShopNameSearchListsMatchesOfTheChosenTabAndOpensThem() {
        server.ok(PATH_LIST, SHOPS);
        Activity list = opened.start(ProxyReviewListActivity.class, listIntent());
        // Waits for the wait tab's first row, so the first load has finished before typing.
        Lists.row(waitTab(list), 0);
        RecyclerView found = (RecyclerView) list.findViewById(R.id.rv_search);

        // Typing a name shows the search panel. The search reuses the list path with shopName and
        // the current tab's checkStatus 0.
        Screens.type(list, R.id.edit_content, "小王");
        assertEquals(android.view.View.VISIBLE, list.findViewById(R.id.ll_search_data).getVisibility());
        click(Lists.row(found, 0));
        Intent open = nextStarted(list);
        // A shop opened from search on the wait tab carries tag wait.
        assertEquals("wait", open.getBundleExtra("bund").getString("tag"));
        String search = server.bodies(PATH_LIST).stream().filter(b -> b.contains("小王")).findFirst().get();
        assertTrue(search, search.contains("\"shopName\":\"小王\"") && search.contains("\"checkStatus\":0"));

        ((android.support.design.widget.TabLayout) list.findViewById(R.id.tab)).getTabAt(1).select();
        // A longer text is typed so this search's body can be told apart from the first one.
        Screens.type(list, R.id.edit_content, "小王超市");
        waitFor(() -> server.bodies(PATH_LIST).stream().anyMatch(b -> b.contains("小王超市") && b.contains("\"checkStatus\":1")),
                "the search on the reviewed tab");
        Dialogs.settled();
        click(Lists.row(found, 0));
        assertEquals("already", nextStarted(list).getBundleExtra("bund").getString("tag"));

        // Clearing the text brings back the normal list and hides the search panel.
        Screens.type(list, R.id.edit_content, "");
        assertEquals(android.view.View.VISIBLE, list.findViewById(R.id.ll_data).getVisibility());
        assertEquals(android.view.View.GONE, list.findViewById(R.id.ll_search_data).getVisibility());
    }
}
