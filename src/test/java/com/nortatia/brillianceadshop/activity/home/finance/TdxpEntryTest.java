/*
 * Tests the TDXP entry flow under Robolectric against a TestServer with canned replies. The counts
 * page reads the shop's counts and enterStatus. It lets the apply button through only for a good
 * status, and passes the counts to the application page as intent extras. The application page
 * loads the balances, validates the amount against the chosen channel, the balance and a minimum,
 * and submits with the pay password. apply() builds that page directly, so the validation checks
 * run without going through the counts page.
 */
package com.nortatia.brillianceadshop.activity.home.finance;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.my.base.commonui.utils.StrUtil;
import com.nortatia.brillianceadshop.R;
import com.nortatia.brillianceadshop.testing.TestServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static com.nortatia.brillianceadshop.activity.home.finance.Taps.payDialog;
import static com.nortatia.brillianceadshop.activity.home.finance.Taps.tapUntil;
import static com.nortatia.brillianceadshop.activity.home.finance.Taps.tapUntilToast;
import static com.nortatia.brillianceadshop.testing.Screens.awaitToast;
import static com.nortatia.brillianceadshop.testing.Screens.loggedIn;
import static com.nortatia.brillianceadshop.testing.Screens.nextStarted;
import static com.nortatia.brillianceadshop.testing.Screens.text;
import static com.nortatia.brillianceadshop.testing.Screens.type;
import static com.nortatia.brillianceadshop.testing.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static com.nortatia.brillianceadshop.testing.Screens.click;
import static com.nortatia.brillianceadshop.testing.ShownDialogs.enterPayPassword;

/** TDXP "入户": the counts page (gated by the real-name check) and the application paid by password. */
@RunWith(RobolectricTestRunner.class)
public class TdxpEntryTest {

    /**
     * A new server is made for each test, so replies registered by one test never answer another.
     */
    private TestServer server;

    @Before
    public void setUp() throws Exception {
        server = new TestServer().start();
        server.ok("/reconciliationBenchmark", "\"ok\"");
        // The 8 and 21 passed here reappear in the request bodies below as userId and as shopId or
        // enterId.
        loggedIn(1, 8, 21);
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    @Test
    public void aShopReadsItsCountsAndAppliesFromItsWallet() {
        // enterStatus 1 lets the apply button open the application. exchangeTicket 1000 and
        // enteringCount 50 fill the two figures checked below, and enteredCount is passed along to
        // the application page.
        server.ok("/stock/readEnterCount", "{\"enteredCount\":200,\"enteringCount\":50,\"exchangeTicket\":1000,"
                + "\"allUpperSpell\":\"ZHANGSAN\",\"idNo\":\"1101\",\"enterStatus\":1}")
                .ok("/message/financialMessage", "{\"balance\":800,\"consumerTicket\":100}")
                .ok("/stock/enterStock", "\"\"");
        Activity counts = Robolectric.buildActivity(LimitedTimeOpenActivity.class,
                new Intent().putExtra("userType", 1)).setup().get();
        waitFor(() -> "1000".equals(text(counts, R.id.tv_ruhu_money)), "the counts");
        assertEquals("50", text(counts, R.id.tv_ruhu_now));
        // enterId is the same 21 as shopId, and userType 1 comes from the intent extra.
        assertTrue(server.body("/stock/readEnterCount").contains("userId=8&shopId=21&enterId=21&userType=1"));
        click(counts, R.id.btn_open_apply);
        Intent apply = nextStarted(counts);
        assertEquals(ApplyHomeActivity.class.getName(), apply.getComponent().getClassName());
        // The counts reach the application page as a string extra (enteredCount) and an int extra
        // (status).
        assertEquals("200", apply.getStringExtra("enteredCount"));
        assertEquals(1, apply.getIntExtra("status", 0));

        Activity home = Robolectric.buildActivity(ApplyHomeActivity.class, apply).setup().get();
        assertEquals("ZHANGSAN", text(home, R.id.tv_realName));
        waitFor(() -> "800".equals(text(home, R.id.tv_balance)), "the balances");
        // The balance request is sent with userId=21 and identityType=0, not the logged-in user 8.
        assertTrue(server.body("/message/financialMessage").contains("userId=21&identityType=0"));
        type(home, R.id.et_recharge, "600");
        click(home, R.id.rl_type_qianbao);
        // The submit button may ignore early taps, so it is tapped until the password dialog
        // shows.
        tapUntil(home.findViewById(R.id.btn_shop_withdraw), () -> payDialog() != null, "the password dialog");
        enterPayPassword("123456");

        Intent result = nextStarted(home);
        assertEquals(WithdrawSuccessActivity.class.getName(), result.getComponent().getClassName());
        assertEquals("600", result.getStringExtra("text7"));
        // enterNum is the typed 600, and the password is sent through StrUtil.MD5Encode with
        // utf-8.
        assertTrue(server.body("/stock/enterStock").contains("enterId=21&userType=1&enterNum=600&moneyType=3&pwd="
                + StrUtil.MD5Encode("123456", "utf-8")));
        Activity done = Robolectric.buildActivity(WithdrawSuccessActivity.class, result).setup().get();
        click(done, R.id.btn_shop_withdraw);
        assertTrue(done.isFinishing());
        // Finishing the result page must also leave the counts page finishing, so the whole flow
        // closes.
        assertTrue(counts.isFinishing());
    }

    @Test
    public void theApplicationChecksTheRealNameTheBalanceAndTheMinimum() {
        // enterStatus 3 shows the second status view, and the apply button then only toasts about
        // the real-name check.
        server.ok("/stock/readEnterCount", "{\"exchangeTicket\":1000,\"enterStatus\":3}")
                .ok("/message/financialMessage", "{\"balance\":800,\"consumerTicket\":100}");
        Activity counts = Robolectric.buildActivity(LimitedTimeOpenActivity.class,
                new Intent().putExtra("userType", 1)).setup().get();
        waitFor(() -> counts.findViewById(R.id.view_status_2).getVisibility() == View.VISIBLE, "the status");
        click(counts, R.id.btn_open_apply);
        awaitToast("实名信息异常");
        click(counts, R.id.btn_open_applygray);
        awaitToast("暂未开通");

        // With status 1, the red-packet channel rejects 600 against its balance, and the wallet
        // channel rejects 499 as below the minimum of 500.
        Activity paid = apply(1);
        click(paid, R.id.rl_type_hongbao);
        type(paid, R.id.et_recharge, "600");
        tapUntilToast(paid.findViewById(R.id.btn_shop_withdraw), "红包余额不足");
        click(paid, R.id.rl_type_qianbao);
        type(paid, R.id.et_recharge, "499");
        click(paid, R.id.btn_shop_withdraw);
        awaitToast("入户数量不得小于500");

        // Status 3 hides the channel block. An empty amount is still refused, yet 100 (below 500)
        // and no channel reach the password dialog.
        Activity free = apply(3);
        assertEquals(View.GONE, free.findViewById(R.id.ll_linearLayout).getVisibility());
        tapUntilToast(free.findViewById(R.id.btn_shop_withdraw), "请输入入户数量");
        type(free, R.id.et_recharge, "100");
        tapUntil(free.findViewById(R.id.btn_shop_withdraw), () -> payDialog() != null, "the password dialog");
    }

    /**
     * Builds the application page straight from extras, with the counts as strings. It waits for
     * the balance of 800 so that the balance checks see loaded figures.
     */
    private Activity apply(int status) {
        Intent intent = new Intent().putExtra("userType", 1).putExtra("status", status)
                .putExtra("exchangeTicket", "1000").putExtra("enteredCount", "0");
        Activity home = Robolectric.buildActivity(ApplyHomeActivity.class, intent).setup().get();
        waitFor(() -> "800".equals(text(home, R.id.tv_balance)), "the balances");
        return home;
    }
}
