/*
 * Drives the recharge screens under Robolectric against a local TestServer that serves a canned
 * reply for each path. Each test starts from a logged-in session whose finance page has already
 * shown its balances. It then builds the wallet or red-packet recharge screen, the remittance
 * page, the waiting screen or the result page with the extras a caller would pass. Each test acts
 * on the views and checks both the screen and the request body the server received. Screens are
 * chained through intents: a started intent is read off the shadow activity and used to build the
 * next screen.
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
import org.robolectric.shadows.ShadowActivity;

import static com.nortatia.brillianceadshop.activity.home.finance.FinanceManagerTest.MONEY;
import static com.nortatia.brillianceadshop.activity.home.finance.Taps.tapUntil;
import static com.nortatia.brillianceadshop.testing.Screens.awaitToast;
import static com.nortatia.brillianceadshop.testing.Screens.loggedIn;
import static com.nortatia.brillianceadshop.testing.Screens.nextStarted;
import static com.nortatia.brillianceadshop.testing.Screens.text;
import static com.nortatia.brillianceadshop.testing.Screens.type;
import static com.nortatia.brillianceadshop.testing.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.nortatia.brillianceadshop.testing.Screens.click;
import static com.nortatia.brillianceadshop.testing.ShownDialogs.enterPayPassword;

/**
 * Recharging a wallet: by bank remittance (with random cents and the pay password), the check
 * whether a paid recharge has been credited, and the result page.
 */
@RunWith(RobolectricTestRunner.class)
public class RechargeTest {

    /**
     * A new server is made for each test: it is started in setUp and shut down in tearDown, so
     * replies registered by one test never answer another.
     */
    private TestServer server;

    @Before
    public void setUp() throws Exception {
        server = new TestServer().start();
        // Replies are registered before the finance page is built, so its first requests already
        // find them. MONEY is shared with FinanceManagerTest, so both suites serve the same
        // financialMessage reply.
        server.ok("/message/financialMessage", MONEY).ok("/reconciliationBenchmark", "\"ok\"");
        // The 8 passed here reappears as userId=8 in the request bodies checked below.
        loggedIn(0, 8, 21);
        Activity finance = Robolectric.buildActivity(FinanceManagerActivity.class).setup().get();
        // Blocks until text_payment is non-empty, which happens once the balances have been
        // applied. Each test therefore starts after the summary has loaded rather than racing its
        // request.
        waitFor(() -> !"".equals(text(finance, R.id.text_payment)), "the balances");
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    @Test
    public void aWalletRemittanceIsSentWithItsCentsAndClosesTheRechargeScreen() {
        server.ok("/recharge/doRecharge", "\"\"");
        // FINANCE_TYPE 102 opens the wallet variant: the heading shows the wallet balance, and the
        // result page later labels the source as the wallet.
        Activity recharge = Robolectric.buildActivity(RechargeActivity.class,
                new Intent().putExtra("FINANCE_TYPE", 102)).setup().get();
        assertEquals("当前钱包300", text(recharge, R.id.tv_now_money));
        type(recharge, R.id.et_recharge, "500");
        click(recharge, R.id.rl_type_huikuan);
        // The submit button may ignore early taps, so tapUntil keeps tapping until a start for a
        // result has been recorded.
        tapUntil(recharge.findViewById(R.id.btn_shop_withdraw),
                () -> shadowOf(recharge).peekNextStartedActivityForResult() != null, "the remittance page");

        // startedForResult pops both of Robolectric's start stacks, so this remittance start is
        // not returned again by a later nextStarted on the recharge screen.
        ShadowActivity.IntentForResult next = com.nortatia.brillianceadshop.activity.home.finance.Taps.startedForResult(recharge);
        assertEquals(TransferNewsActivity.class.getName(), next.intent.getComponent().getClassName());
        // The request code is pinned here; the same intent is fed back through receiveResult below
        // to close the flow.
        assertEquals(2730, next.requestCode);
        assertEquals("500", next.intent.getStringExtra("money"));
        Activity news = Robolectric.buildActivity(TransferNewsActivity.class, next.intent).setup().get();
        String amount = text(news, R.id.tv_need_money);
        // The remittance page adds two random cent digits to the typed 500, giving for example
        // 500.37. The exact string is kept in amount because the result page and the server body
        // must carry that same figure.
        assertTrue(amount, amount.matches("500\\.\\d\\d"));
        click(news, R.id.ll_faren);
        tapUntil(news.findViewById(R.id.btn_shop_withdraw), () -> Taps.payDialog() != null, "the password dialog");
        enterPayPassword("123456");

        Intent result = nextStarted(news);
        assertEquals(WithdrawSuccessActivity.class.getName(), result.getComponent().getClassName());
        assertEquals("钱包", result.getStringExtra("text5"));
        assertEquals(amount, result.getStringExtra("text7"));
        String sent = server.body("/recharge/doRecharge");
        // contains() matches one substring, so this pins the field order as well as the values:
        // user 8, the amount with its cents, moneyType 3, payType 10, the password through
        // StrUtil.MD5Encode with utf-8, and the remark.
        assertTrue(sent, sent.contains("userId=8&money=" + amount + "&moneyType=3&payType=10&pwd="
                + StrUtil.MD5Encode("123456", "utf-8") + "&remark=法人账户，充值钱包"));
        assertEquals(Activity.RESULT_OK, shadowOf(news).getResultCode());
        // Once the remittance page has set RESULT_OK, handing that result back must make the
        // recharge screen finish.
        shadowOf(recharge).receiveResult(next.intent, Activity.RESULT_OK, null);
        assertTrue(recharge.isFinishing());
    }

    @Test
    public void aRechargeNeedsAChannelAndAnAmountUnderItsCapAndTheRedPacketShowsItsBonus() {
        // Only the red-packet screen requests the fee: the request body checked below carries
        // withdrawalType=15, and its reply makes the bonus tip visible.
        server.ok("/financialInfo/withdrawalFee", "\"0.05\"");
        Activity wallet = Robolectric.buildActivity(RechargeActivity.class,
                new Intent().putExtra("FINANCE_TYPE", 102)).setup().get();
        assertEquals(View.GONE, wallet.findViewById(R.id.text_tip_give).getVisibility());
        // An amount over the cap brings a toast and clamps the field to 20000 rather than clearing
        // it.
        type(wallet, R.id.et_recharge, "25000");
        awaitToast("充值金额不能大于2万");
        assertEquals("20000", text(wallet, R.id.et_recharge));
        // With a valid amount but no channel chosen, the channel check is the one that fires.
        click(wallet, R.id.btn_shop_withdraw);
        awaitToast("请选择充值方式");
        // Clearing the amount and picking a channel now reports the missing amount, so the two
        // checks fire independently.
        type(wallet, R.id.et_recharge, "");
        click(wallet, R.id.rl_type_zhifubao);
        click(wallet, R.id.btn_shop_withdraw);
        awaitToast("请输入充值金额");

        // FINANCE_TYPE 101 opens the red-packet variant, which has no 20000 cap: 25000 stays as
        // typed.
        Activity red = Robolectric.buildActivity(RechargeActivity.class,
                new Intent().putExtra("FINANCE_TYPE", 101)).setup().get();
        assertEquals("当前红包20", text(red, R.id.tv_now_money));
        waitFor(() -> red.findViewById(R.id.text_tip_give).getVisibility() == View.VISIBLE, "the bonus tip");
        assertTrue(server.body("/financialInfo/withdrawalFee").contains("withdrawalType=15"));
        type(red, R.id.et_recharge, "25000");
        assertEquals("25000", text(red, R.id.et_recharge));
    }

    @Test
    public void aPaidRechargeIsCheckedAndOnlyACreditedOneReachesTheResultPage() {
        // A reply of "0" leaves the waiting screen in its pending state and starting nothing.
        server.ok("/recharge/readRechargeCallBackResult", "\"0\"");
        Activity waiting = Robolectric.buildActivity(RechargeingActivity.class, paid()).setup().get();
        waitFor(() -> "充值中".equals(text(waiting, R.id.tv_pay_status)), "the pending state");
        // orderNo R1 and payType 8 are taken from the extras built by paid().
        assertTrue(server.body("/recharge/readRechargeCallBackResult").contains("orderNo=R1&payType=8"));
        assertEquals(null, shadowOf(waiting).getNextStartedActivity());

        // Registering the path again replaces its reply. A fresh waiting screen reads "1", starts
        // the result page and finishes itself.
        server.ok("/recharge/readRechargeCallBackResult", "\"1\"");
        Activity credited = Robolectric.buildActivity(RechargeingActivity.class, paid()).setup().get();
        Intent result = nextStarted(credited);
        assertEquals(WithdrawSuccessActivity.class.getName(), result.getComponent().getClassName());
        assertEquals("微信", result.getStringExtra("text9"));
        assertTrue(credited.isFinishing());

        server.ok("/financialInfo/withdrawalFee", "\"0.1\"");
        Activity page = Robolectric.buildActivity(WithdrawSuccessActivity.class, result).setup().get();
        // With money 100 and the fee reply 0.1, the bonus shown is 10 (100 × 0.1).
        assertEquals("100", text(page, R.id.tv_textview7));
        waitFor(() -> page.findViewById(R.id.view_discount).getVisibility() == View.VISIBLE, "the bonus");
        assertEquals("10", text(page, R.id.tv_textview10));
        click(page, R.id.btn_shop_withdraw);
        assertTrue(page.isFinishing());
    }

    /**
     * Extras a paid recharge carries into the waiting screen; orderNo and paytype are echoed in
     * the callback request.
     */
    private static Intent paid() {
        return new Intent().putExtra("orderNo", "R1").putExtra("money", "100")
                .putExtra("paytype", "8").putExtra("type", 4);
    }
}
