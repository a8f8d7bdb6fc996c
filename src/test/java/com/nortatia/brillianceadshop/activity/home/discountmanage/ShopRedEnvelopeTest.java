/*
 * Exercises the red-packet screens under Robolectric against a local TestServer. setUp stubs the
 * two requests the marketing page makes on opening, logs in, and marks the shop active in the
 * static MyApplication.userInfoModels; tearDown stops the server and clears that static. Each test
 * stubs any further replies before acting. It follows one screen into the next by reading the
 * started intent and building that activity from it, and it delivers results by hand where a
 * screen returns one. The helpers count requests per path, reach the pager's first page and read
 * the history header.
 */
package com.nortatia.brillianceadshop.activity.home.discountmanage;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.my.base.commonui.utils.StrUtil;
import com.nortatia.brillianceadshop.R;
import com.nortatia.brillianceadshop.activity.home.profit.RedPacksRulesActivity;
import com.nortatia.brillianceadshop.base.MyApplication;
import com.nortatia.brillianceadshop.model.user.UserInfoModel;
import com.nortatia.brillianceadshop.testing.TestServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;

import static com.nortatia.brillianceadshop.activity.home.finance.Taps.tapUntil;
import static com.nortatia.brillianceadshop.testing.Screens.awaitToast;
import static com.nortatia.brillianceadshop.testing.Screens.loggedIn;
import static com.nortatia.brillianceadshop.testing.Screens.nextStarted;
import static com.nortatia.brillianceadshop.testing.Screens.text;
import static com.nortatia.brillianceadshop.testing.Screens.type;
import static com.nortatia.brillianceadshop.testing.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.nortatia.brillianceadshop.testing.Screens.click;
import static com.nortatia.brillianceadshop.testing.ShownDialogs.enterPayPassword;

/**
 * The shop's red packets: the list (opened from the draw page with "fhb", which goes straight to
 * sending one), sending count × amount paid from the wallet, the paid page, the WeChat result
 * check, and the history.
 */
@RunWith(RobolectricTestRunner.class)
public class ShopRedEnvelopeTest {

    /**
     * One packet is enough, since the first test only waits for at least one list row.
     */
    static final String PACKETS = "[{\"shareRedpackageId\":1,\"singleMoney\":2,\"shareCount\":10,\"getCount\":4,\"status\":1}]";

    private TestServer server;

    @Before
    public void setUp() throws Exception {
        server = new TestServer().start();
        server.ok("/reconciliationBenchmark", "\"ok\"").ok("/jRedPackage/getShareRedPackage", PACKETS);
        // The 8 and 21 reappear as userId and shopId, or as shareId, in the request bodies checked
        // below.
        loggedIn(1, 8, 21);
        MyApplication.userInfoModels = new UserInfoModel();
        // An active shop lets the list offer sending; the second test sets 0 to see the locked
        // page.
        MyApplication.userInfoModels.setShopActive(1);
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
        MyApplication.userInfoModels = null;
    }

    @Test
    public void aRedPacketIsSentFromTheDrawPageAndPaidFromTheWallet() {
        // The balance of 300 is what the pay sheet later shows as 300.00.
        server.ok("/message/financialMessage", "{\"balance\":300}").ok("/jRedPackage/insertRedPackage", "\"\"");
        Activity marketing = Robolectric.buildActivity(DistributionDiscountMangeActivity.class,
                new Intent().putExtra("tag", "fhb")).setup().get();
        // With tag "fhb", the page starts SendRedEnvelopeActivity for a result as soon as it
        // opens.
        ShadowActivity.IntentForResult send = com.nortatia.brillianceadshop.activity.home.finance.Taps.startedForResult(marketing);
        assertEquals(SendRedEnvelopeActivity.class.getName(), send.intent.getComponent().getClassName());
        View page = list(marketing);
        RecyclerView packets = (RecyclerView) page.findViewById(R.id.red_envelope_rv);
        waitFor(() -> packets.getAdapter().getItemCount() >= 1, "the shop's red packets");
        assertTrue(server.body("/jRedPackage/getShareRedPackage").contains("userId=8&shopId=21&pageNo=1&pageSize=10"));

        Activity sender = Robolectric.buildActivity(SendRedEnvelopeActivity.class, send.intent).setup().get();
        type(sender, R.id.activity_send_red_envelope_single_money, "1.5");
        type(sender, R.id.activity_send_red_envelope_count, "10");
        // The total is amount times count: 1.5 × 10 = 15, shown with two decimals.
        assertEquals("¥15.00", text(sender, R.id.activity_send_red_envelope_total_money));
        assertTrue(sender.findViewById(R.id.activity_send_red_envelope_submit).isEnabled());
        // The pay sheet may not exist after a single tap, so the tap repeats until the fragment
        // tagged fragment_bottom_dialog is found.
        tapUntil(sender.findViewById(R.id.activity_send_red_envelope_submit), () -> ((FragmentActivity) sender)
                .getSupportFragmentManager().findFragmentByTag("fragment_bottom_dialog") != null, "the pay sheet");
        Dialog pay = ((DialogFragment) ((FragmentActivity) sender).getSupportFragmentManager()
                .findFragmentByTag("fragment_bottom_dialog")).getDialog();
        assertEquals("¥15.00", ((TextView) pay.findViewById(R.id.text_money)).getText().toString());
        waitFor(() -> ((TextView) pay.findViewById(R.id.text_wallet)).getText().toString().contains("300.00"), "the wallet");
        click(pay.findViewById(R.id.text_confirm));
        enterPayPassword("123456");

        Intent paid = nextStarted(sender);
        assertEquals(RedEnvelopePaySuccessActivity.class.getName(), paid.getComponent().getClassName());
        // payType=3 is the wallet choice, which the success page later shows as 钱包. payPwd is
        // built with StrUtil.MD5Encode, so the expected value follows that helper.
        assertTrue(server.body("/jRedPackage/insertRedPackage").contains("userId=8&shopId=21&singleMoney=1.5&count=10&payType=3&payPwd="
                + StrUtil.MD5Encode("123456", "utf-8") + "&fansIds=[]&shareType=1&goodId=0"));
        assertEquals(Activity.RESULT_OK, shadowOf(sender).getResultCode());
        assertTrue(sender.isFinishing());
        // The sender was built on its own, so its RESULT_OK is handed to the marketing page here.
        // The count taken first shows that the list was requested again afterwards.
        int listed = count("/jRedPackage/getShareRedPackage");
        shadowOf(marketing).receiveResult(send.intent, Activity.RESULT_OK, null);
        waitFor(() -> count("/jRedPackage/getShareRedPackage") > listed, "the list to reload after sending");

        Activity success = Robolectric.buildActivity(RedEnvelopePaySuccessActivity.class, paid).setup().get();
        assertEquals("钱包", text(success, R.id.red_envelope_pay_success_text_type));
        assertEquals("10", text(success, R.id.red_envelope_pay_success_text_count));
        int before = count("/jRedPackage/getShareRedPackage");
        // The look button both reloads the list and closes the success page.
        click(success, R.id.red_envelope_pay_success_btn_look_red);
        waitFor(() -> count("/jRedPackage/getShareRedPackage") > before, "the list to reload");
        assertTrue(success.isFinishing());
    }

    @Test
    public void theAmountMustBeAMultipleOfHalfAYuanAndTheCountWithin1To999() {
        Activity sender = Robolectric.buildActivity(SendRedEnvelopeActivity.class).setup().get();
        View submit = sender.findViewById(R.id.activity_send_red_envelope_submit);
        type(sender, R.id.activity_send_red_envelope_count, "3");
        // 1.2 is not a multiple of 0.5, so the hint shows and submit stays off; an amount of 2
        // then gives 2 × 3 = ¥6.00.
        type(sender, R.id.activity_send_red_envelope_single_money, "1.2");
        assertEquals(View.VISIBLE, sender.findViewById(R.id.activity_send_red_envelope_trip).getVisibility());
        assertFalse(submit.isEnabled());
        type(sender, R.id.activity_send_red_envelope_single_money, "2");
        assertTrue(submit.isEnabled());
        assertEquals("¥6.00", text(sender, R.id.activity_send_red_envelope_total_money));
        // An empty amount counts as zero: the total shows ¥0.00 and submit stays disabled, even
        // with a count of 4.
        type(sender, R.id.activity_send_red_envelope_single_money, "");
        type(sender, R.id.activity_send_red_envelope_count, "4");
        assertFalse(submit.isEnabled());
        assertEquals("¥0.00", text(sender, R.id.activity_send_red_envelope_total_money));
        // A count above 999 is refused with a toast; 0 is refused too, and the field is then
        // cleared.
        type(sender, R.id.activity_send_red_envelope_count, "1000");
        awaitToast("红包个数不能大于999个");
        assertFalse(submit.isEnabled());
        type(sender, R.id.activity_send_red_envelope_count, "0");
        awaitToast("红包个数不能少于1个");
        assertEquals("", text(sender, R.id.activity_send_red_envelope_count));
        assertFalse(submit.isEnabled());
        click(sender, R.id.activity_send_red_envelope_rule);
        assertEquals(RedPacksRulesActivity.class.getName(), nextStarted(sender).getComponent().getClassName());

        // With shopActive 0, the page shows the open-a-shared-shop hint, disables the set button
        // and hides the title-bar action.
        MyApplication.userInfoModels.setShopActive(0);
        Activity unopened = Robolectric.buildActivity(DistributionDiscountMangeActivity.class).setup().get();
        View page = list(unopened);
        assertEquals("开通共享店铺才可创建推广红包", ((TextView) page.findViewById(R.id.red_envelope_no_data_trip)).getText().toString());
        assertFalse(page.findViewById(R.id.red_envelope_set_btn).isEnabled());
        assertEquals(View.GONE, unopened.findViewById(R.id.txt_right_white).getVisibility());
    }

    @Test
    public void aWechatPaymentIsCheckedAfterTwoSecondsThenTheHistoryShowsTheTotals() {
        // The record's 3 sends, 30 packets and 45.5 taken fill the statistics sentence, and 150
        // goes to the amount field.
        server.ok("/jRedPackage/checkRedpackageResult", "\"\"").ok("/jRedPackage/getRedPackageRecord",
                "{\"shareMoneySum\":150,\"shareCount\":3,\"smallCount\":30,\"getMoneySum\":45.5,\"shareRedpackages\":[]}");
        Intent intent = new Intent().putExtra("tag", "redEnvelope").putExtra("orderNo", "W1").putExtra("money", "5")
                .putExtra("count", "3").putExtra("payType", "1");
        Activity paying = Robolectric.buildActivity(RedEnvelopePayingActivity.class, intent).setup().get();
        // Nothing is checked before the delay passes.
        assertEquals(null, server.find("/jRedPackage/checkRedpackageResult"));
        // Advancing two seconds of main-looper time fires the delayed result check.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Intent paid = nextStarted(paying);
        assertEquals(RedEnvelopePaySuccessActivity.class.getName(), paid.getComponent().getClassName());
        // orderNo and payType come from the intent; shareId=8 is the logged-in user id.
        assertTrue(server.body("/jRedPackage/checkRedpackageResult").contains("orderNo=W1&shareId=8&userType=0&payType=1"));
        Activity success = Robolectric.buildActivity(RedEnvelopePaySuccessActivity.class, paid).setup().get();
        assertEquals("微信", text(success, R.id.red_envelope_pay_success_text_type));

        Activity history = Robolectric.buildActivity(RedEnvelopeHistoryActivity.class).setup().get();
        RecyclerView list = (RecyclerView) history.findViewById(R.id.red_envelope_history_rv);
        // The totals sit in the list's header, row 0, which fills once the record reply arrives.
        waitFor(() -> "150".equals(headerText(list, R.id.red_envelope_history_all_money)), "the totals");
        assertEquals("共发起红包3次，红包共30个，用户已领取45.5元", headerText(list, R.id.red_envelope_history_statistics));
    }

    private static String headerText(RecyclerView list, int id) {
        View header = com.nortatia.brillianceadshop.testing.Lists.row(list, 0);
        return ((TextView) header.findViewById(id)).getText().toString();
    }

    /**
     * Each request to the path adds one to the count, so a reload of the same path shows up as a
     * higher number.
     */
    private int count(String path) {
        int n = 0;
        for (String p : server.paths()) {
            if (p.equals(path)) {
                n++;
            }
        }
        return n;
    }

    /**
     * The packet list is the first page of the marketing pager.
     */
    private static View list(Activity activity) {
        ViewPager pager = (ViewPager) activity.findViewById(R.id.activity_distribution_discount_vp);
        return com.nortatia.brillianceadshop.activity.home.finance.Taps.page(pager, 0).getView();
    }
}
