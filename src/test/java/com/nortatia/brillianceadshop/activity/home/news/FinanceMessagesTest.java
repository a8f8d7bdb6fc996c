/*
 * Checks the finance, order, system and fans message lists and the finance detail screen under
 * Robolectric against a local TestServer. The note list endpoint serves the weekly note WEEK_NOTE.
 * The tests read its row, follow its details link into FinanceDetailsActivity with the started
 * intent, and check the form bodies sent for the note list, the read mark and the bills. Paging is
 * checked by offset: a full page of five notes must lead to a request with start=5, and an empty
 * reply must show the no-data view. Each test relies on setUp starting the server and logging in
 * before any activity is built.
 */
package com.nortatia.brillianceadshop.activity.home.news;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.nortatia.brillianceadshop.R;
import com.nortatia.brillianceadshop.activity.my.Views;
import com.nortatia.brillianceadshop.testing.TestServer;

import java.util.List;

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
import static com.nortatia.brillianceadshop.testing.Screens.text;
import static com.nortatia.brillianceadshop.testing.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Finance messages: a week's note with its net sum, opened into that week's bills, and marked read. */
@RunWith(RobolectricTestRunner.class)
public class FinanceMessagesTest {

    /**
     * One finance note with id n1. Its noteValue is itself a JSON string, hence the doubled
     * escaping. It holds the week's start and end times and two e/i pairs: e −20 with i 100, and e
     * −5.5 with i 0.
     */
    private static final String WEEK_NOTE = "{\"noteId\":\"n1\",\"noteName\":\"本周收支\",\"noteState\":0,\"valueType\":3,"
            + "\"createTime\":1700000000000,\"noteValue\":\"{\\\"startTime\\\":\\\"1699800000000\\\",\\\"endTime\\\":\\\"1700400000000\\\","
            + "\\\"moneyInType\\\":[{\\\"e\\\":\\\"-20\\\",\\\"i\\\":\\\"100\\\"},{\\\"e\\\":\\\"-5.5\\\",\\\"i\\\":\\\"0\\\"}]}\"}";

    private TestServer server;

    @Before
    public void setUp() throws Exception {
        server = new TestServer().start();
        loggedIn(1, 8, 21);
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    @Test
    public void aWeeksNoteShowsItsNetSumAndOpensThatWeeksBills() {
        // The read mark, the bill config and the bill list are stubbed up front, since clicking
        // details and opening the bills screen call them later in this test.
        server.ok("/note/noteList", "[" + WEEK_NOTE + "]").ok("/note/readTag", "\"ok\"")
                .ok("/billConfig", "[{\"moneyType\":1}]")
                .ok("/bill", "[{\"billId\":1,\"money\":100,\"billDecipher\":\"订单收入\",\"createTime\":1700000000000}]");
        AllMessagesActivity messages = Robolectric.buildActivity(AllMessagesActivity.class,
                new Intent().putExtra("flag", "finance")).setup().get();
        RecyclerView list = (RecyclerView) messages.findViewById(R.id.all_messages_rv);
        waitFor(() -> list.getAdapter().getItemCount() >= 1, "the note");
        // The note list is fetched with a form body carrying noteType 1, identityType 1, offset
        // start=0, length 5 and shopId 21.
        String body = server.body("/note/noteList");
        assertTrue(body, body.contains("noteType=1") && body.contains("identityType=1") && body.contains("start=0")
                && body.contains("length=5") && body.contains("shopId=21"));
        Lists.layOut(list);
        View row = list.getChildAt(0);
        // The net sum of both pairs is 100 + 0 − 20 − 5.5 = 74.5, shown with a plus sign and two
        // decimals.
        assertEquals("+74.50", ((TextView) row.findViewById(R.id.finance_tv_money)).getText().toString());
        // The tip marker shows on this note's row before the details link is clicked.
        assertEquals(View.VISIBLE, row.findViewById(R.id.finance_tip).getVisibility());

        click(row.findViewById(R.id.finance_details_tv));
        Intent details = nextStarted(messages);
        // Opening the details also posts the read mark for note n1. await is needed because that
        // request is checked only after it has arrived.
        server.await("/note/readTag");
        assertTrue(server.body("/note/readTag").contains("noteId=n1"));

        FinanceDetailsActivity bills = Robolectric.buildActivity(FinanceDetailsActivity.class, details).setup().get();
        // These totals are checked right after setup with no wait. Income is 100 + 0 = 100.00 and
        // expense is −20 − 5.5 = −25.50.
        assertEquals("收入：¥100.00", text(bills, R.id.finance_details_inNum_tv));
        assertEquals("支出：¥-25.50", text(bills, R.id.finance_details_outNum_tv));
        RecyclerView billList = (RecyclerView) bills.findViewById(R.id.finance_details_record_recyclerView);
        waitFor(() -> ((BaseQuickAdapter) billList.getAdapter()).getData().size() == 1, "the week's bills");
        // The bills request spans the note's startTime and endTime and asks for 10 rows from
        // offset 0 for shop 21.
        String bill = server.body("/bill");
        assertTrue(bill, bill.contains("startTime=1699800000000") && bill.contains("endTime=1700400000000")
                && bill.contains("start=0") && bill.contains("length=10") && bill.contains("shopId=21"));
    }

    @Test
    public void theNextPageStartsRightAfterTheFirstAndAnEmptyListSaysSo() throws Exception {
        StringBuilder page = new StringBuilder("[");
        for (int i = 0; i < 5; i++) {
            // Five copies of the note with ids n1 to n5 make a full page of 5.
            page.append(i > 0 ? "," : "").append(WEEK_NOTE.replace("\"n1\"", "\"n" + (i + 1) + "\""));
        }
        server.ok("/note/noteList", page + "]");
        AllMessagesActivity messages = Robolectric.buildActivity(AllMessagesActivity.class,
                new Intent().putExtra("flag", "finance")).setup().get();
        RecyclerView list = (RecyclerView) messages.findViewById(R.id.all_messages_rv);
        waitFor(() -> ((BaseQuickAdapter) list.getAdapter()).getData().size() == 5, "the first page");
        // A single note, n6, is the next reply, so the list should end with 6 items.
        server.ok("/note/noteList", "[" + WEEK_NOTE.replace("\"n1\"", "\"n6\"") + "]");
        waitFor(() -> {
            Lists.layOut(list);
            return ((BaseQuickAdapter) list.getAdapter()).getData().size() == 6;
        }, "the next page");
        List<String> bodies = server.bodies("/note/noteList");
        // The last note-list request starts at offset 5, right after the five notes already shown,
        // rather than at a page number.
        assertTrue(bodies.toString(), bodies.get(bodies.size() - 1).contains("start=5"));

        // The reply is now an empty array, and the order list must show its no-data view.
        server.ok("/note/noteList", "[]");
        AllMessagesActivity empty = Robolectric.buildActivity(AllMessagesActivity.class,
                new Intent().putExtra("flag", "order")).setup().get();
        waitFor(() -> empty.findViewById(R.id.ll_no_data).getVisibility() == View.VISIBLE, "the empty page");
    }

    @Test
    public void eachMessageKindAndEachDetailKindHasItsOwnPage() {
        server.ok("/note/noteList", "[" + WEEK_NOTE + "]");
        // Each flag is paired with the title its screen must show.
        String[][] kinds = {{"order", "订单消息"}, {"sys", "系统消息"}, {"fans", "粉丝消息"}};
        for (String[] kind : kinds) {
            // The toast is cleared for each kind, so the null check below sees only this screen's
            // toasts.
            org.robolectric.shadows.ShadowToast.reset();
            AllMessagesActivity messages = Robolectric.buildActivity(AllMessagesActivity.class,
                    new Intent().putExtra("flag", kind[0])).setup().get();
            RecyclerView list = (RecyclerView) messages.findViewById(R.id.all_messages_rv);
            waitFor(() -> list.getAdapter().getItemCount() >= 1, "the " + kind[0] + " messages");
            Lists.layOut(list);
            assertEquals(kind[1], text(messages, R.id.txt_title_white));
            // No toast was shown while this kind's list loaded.
            assertEquals(null, org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        }
        String[] titles = {"转账详情", "提现详情", "TDXP入户详情"};
        // Detail flags 1 to 3 map to titles[flag − 1].
        for (int flag = 1; flag <= 3; flag++) {
            FinanceDetailsActivity details = Robolectric.buildActivity(FinanceDetailsActivity.class,
                    new Intent().putExtra("flag", flag)).setup().get();
            assertEquals(titles[flag - 1], text(details, R.id.txt_title_white));
        }
    }
}
