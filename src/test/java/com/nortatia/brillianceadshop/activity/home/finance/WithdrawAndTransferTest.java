/*
 * Tests withdrawing to a bank card and transferring money under Robolectric against a TestServer
 * with canned replies. Each test opens a screen for one source, chosen by FINANCE_TYPE, after the
 * finance page has loaded its balances. It waits for the cards, the fee or the payee lookup to
 * arrive, then types amounts. The checks cover the validation toasts, the fee arithmetic, the form
 * body sent after the pay password, and the result page's extras. Transfer screens keep their
 * fields inside fragments, so the typeIn, textIn and fragmentView helpers look views up within a
 * fragment's view tree.
 */
package com.nortatia.brillianceadshop.activity.home.finance;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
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


import static com.nortatia.brillianceadshop.activity.home.finance.FinanceManagerTest.MONEY;
import static com.nortatia.brillianceadshop.activity.home.finance.Taps.payDialog;
import static com.nortatia.brillianceadshop.activity.home.finance.Taps.tapUntilToast;
import static com.nortatia.brillianceadshop.activity.home.finance.Taps.tapUntil;
import static com.nortatia.brillianceadshop.testing.Screens.awaitToast;
import static com.nortatia.brillianceadshop.testing.Screens.loggedIn;
import static com.nortatia.brillianceadshop.testing.Screens.nextStarted;
import static com.nortatia.brillianceadshop.testing.Screens.text;
import static com.nortatia.brillianceadshop.testing.Screens.type;
import static com.nortatia.brillianceadshop.testing.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static com.nortatia.brillianceadshop.testing.Screens.click;
import static com.nortatia.brillianceadshop.testing.Lists.row;
import static com.nortatia.brillianceadshop.testing.ShownDialogs.enterPayPassword;

/**
 * Moving money out: withdrawing to a bank card, transferring to another user by phone, and
 * between one's own red packet, payment and wallet; each confirmed with the pay password, each
 * ending on the result page.
 */
@RunWith(RobolectricTestRunner.class)
public class WithdrawAndTransferTest {

    /**
     * A new server is made for each test, so replies registered by one test never answer another.
     */
    private TestServer server;

    @Before
    public void setUp() throws Exception {
        server = new TestServer().start();
        // Replies are registered before the finance page is built. MONEY is shared with
        // FinanceManagerTest, and the limits asserted below (300, 1234.5) appear with that reply.
        server.ok("/message/financialMessage", MONEY).ok("/reconciliationBenchmark", "\"ok\"");
        loggedIn(0, 8, 21);
        Activity finance = Robolectric.buildActivity(FinanceManagerActivity.class).setup().get();
        // The tests start only after text_payment is filled, so every screen below starts with
        // loaded balances.
        waitFor(() -> !"".equals(text(finance, R.id.text_payment)), "the balances");
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    @Test
    public void aPaymentWithdrawalToTheChosenCardEndsOnTheResultPage() {
        server.ok("/Jshop/getUserBankList", "[{\"userBankId\":5,\"bankName\":\"中国银行\",\"bankNum\":\"6222****1234\"},"
                + "{\"userBankId\":6,\"bankName\":\"建设银行\",\"bankNum\":\"6227****5678\"}]")
                .ok("/financialInfo/withdrawalFee", "\"0.01\"").ok("/Withdrawal/cashWithdrawal", "\"\"");
        Activity withdraw = Robolectric.buildActivity(WithdrawActivity.class,
                new Intent().putExtra("FINANCE_TYPE", 107)).setup().get();
        RecyclerView cards = (RecyclerView) withdraw.findViewById(R.id.rv_withdraw_list);
        // The list holds the two cards plus an add-card footer, hence the count of 3.
        waitFor(() -> cards.getAdapter().getItemCount() == 3, "the two cards and the add-card footer");
        // The fee reply of 0.01 is shown as 1%, and FINANCE_TYPE 107 sends withdrawalType=0.
        waitFor(() -> text(withdraw, R.id.text_poundage).contains("1%"), "the fee");
        assertTrue(server.body("/financialInfo/withdrawalFee").contains("withdrawalType=0"));

        // Row 1 is the second card, userBankId 6, which the result extras and the body below must
        // name.
        click(row(cards, 1));
        type(withdraw, R.id.et_withdraw_num, "200");
        // 200 less the 1% fee leaves 198.
        assertEquals("198", text(withdraw, R.id.tv_actual_num));
        tapUntil(withdraw.findViewById(R.id.btn_withdraw), () -> payDialog() != null, "the password dialog");
        enterPayPassword("123456");

        Intent result = nextStarted(withdraw);
        assertEquals(WithdrawSuccessActivity.class.getName(), result.getComponent().getClassName());
        assertEquals("6227****5678", result.getStringExtra("text5"));
        assertEquals("货款", result.getStringExtra("text9"));
        String sent = server.body("/Withdrawal/cashWithdrawal");
        // The money field is sent as 200.0 while the result page shows 200, so the two formats
        // differ.
        assertTrue(sent, sent.contains("shopId=21&userId=8&userBankId=6&money=200.0&pwd="
                + StrUtil.MD5Encode("123456", "utf-8")));
        assertTrue(withdraw.isFinishing());

        Activity page = Robolectric.buildActivity(WithdrawSuccessActivity.class, result).setup().get();
        assertEquals("200", text(page, R.id.tv_textview7));
        assertEquals("提现申请成功", text(page, R.id.tv_textview1));
    }

    @Test
    public void aWithdrawalNeedsACardAndAtLeast100WithinTheBalance() {
        server.ok("/Jshop/getUserBankList", "[{\"userBankId\":5,\"bankName\":\"中国银行\",\"bankNum\":\"6222\"}]");
        Activity withdraw = Robolectric.buildActivity(WithdrawActivity.class,
                new Intent().putExtra("FINANCE_TYPE", 102)).setup().get();
        RecyclerView cards = (RecyclerView) withdraw.findViewById(R.id.rv_withdraw_list);
        // One card plus the footer gives 2 rows.
        waitFor(() -> cards.getAdapter().getItemCount() == 2, "the card");

        // 150 is a valid amount, so the missing card is what the first tap reports.
        type(withdraw, R.id.et_withdraw_num, "150");
        tapUntilToast(withdraw.findViewById(R.id.btn_withdraw), "请选择银行卡");
        click(row(cards, 0));
        type(withdraw, R.id.et_withdraw_num, "99");
        click(withdraw, R.id.btn_withdraw);
        awaitToast("提现金额不能少于100");
        // 301 exceeds the balance of 300: the field is cleared rather than clamped.
        type(withdraw, R.id.et_withdraw_num, "301");
        awaitToast("数额超出");
        assertEquals("", text(withdraw, R.id.et_withdraw_num));
        // tv_withdrawsss fills in the whole balance, 300.
        click(withdraw, R.id.tv_withdrawsss);
        assertEquals("300", text(withdraw, R.id.et_withdraw_num));
        // None of the refused attempts may have reached the password dialog.
        assertEquals(null, payDialog());
    }

    @Test
    public void aRedPacketIsTransferredToAUserFoundByPhoneOrToTheOwnWallet() {
        server.ok("/Juser/paySelectUserMsg", "{\"userId\":99,\"name\":\"李四\",\"headImg\":\"\"}")
                .ok("/transfer/shopTransfer", "{}").ok("/financialInfo/withdrawalFee", "\"0.1\"");
        // FINANCE_TYPE 101 gives two tabs. The OTHERS fragment, found by its tag, transfers to
        // another user by phone.
        Activity transfer = Robolectric.buildActivity(TransferActivity.class,
                new Intent().putExtra("FINANCE_TYPE", 101)).setup().get();
        TabLayout tabs = (TabLayout) transfer.findViewById(R.id.tab_layout);
        assertEquals(2, tabs.getTabCount());
        View others = fragmentView(transfer, "OTHERS");

        typeIn(others, R.id.et_phone_tran, "13900000000");
        // Typing the phone triggers a lookup, and the payee's name appears once the reply is
        // applied.
        waitFor(() -> "李四".equals(textIn(others, R.id.tv_touser_name)), "the payee's name");
        typeIn(others, R.id.et_transfer_num, "12.5");
        typeIn(others, R.id.et_Transfer_Note, "货款");
        tapUntil(others.findViewById(R.id.btn_transfer), () -> payDialog() != null, "the password dialog");
        enterPayPassword("654321");

        Intent result = nextStarted(transfer);
        assertEquals(WithdrawSuccessActivity.class.getName(), result.getComponent().getClassName());
        assertEquals("13900000000", result.getStringExtra("text5"));
        String sent = server.body("/transfer/shopTransfer");
        // A red-packet transfer to another user sends transferType=0 and payType=4, with the
        // password through StrUtil.MD5Encode.
        assertTrue(sent, sent.contains("transferType=0&payType=4&pwd=" + StrUtil.MD5Encode("654321", "utf-8")
                + "&phone=13900000000&money=12.5&remark=货款"));
    }

    @Test
    public void paymentGoesToTheRedPacketLessTheFeeAndNeedsAnAmount() {
        server.ok("/transfer/shopTransfer", "{}").ok("/financialInfo/withdrawalFee", "\"0.1\"");
        Activity transfer = Robolectric.buildActivity(TransferActivity.class,
                new Intent().putExtra("FINANCE_TYPE", 107)).setup().get();
        // FINANCE_TYPE 107 hides the tabs and shows a single fragment in frame_layout.
        assertEquals(View.GONE, transfer.findViewById(R.id.tab_layout).getVisibility());
        View wallet = transfer.findViewById(R.id.frame_layout);
        // Waits for the fee request itself before reading its body, which carries
        // withdrawalType=18.
        waitFor(() -> server.find("/financialInfo/withdrawalFee") != null, "the fee");
        assertTrue(server.body("/financialInfo/withdrawalFee").contains("withdrawalType=18"));
        waitFor(() -> textIn(wallet, R.id.text_poundage).startsWith("10"), "the fee shown");

        tapUntilToast(wallet.findViewById(R.id.btn_transfer), "请输入数额");
        typeIn(wallet, R.id.et_transfer_num, "2000");
        // 2000 exceeds what is available, so the field is clamped to 1234.5.
        awaitToast("转账数额大于可用金额");
        assertEquals("1234.5", textIn(wallet, R.id.et_transfer_num));
        typeIn(wallet, R.id.et_transfer_num, "100");
        // 100 less the 10% fee leaves 90.
        assertEquals("90", textIn(wallet, R.id.text_account_money));
        // A plain click is enough here, because the earlier tapUntilToast already got a tap
        // through.
        click(wallet.findViewById(R.id.btn_transfer));
        enterPayPassword("111111");

        Intent result = nextStarted(transfer);
        assertEquals("红包", result.getStringExtra("text5"));
        assertEquals("货款", result.getStringExtra("text9"));
        // Payment to red packet sends transferType=6 and payType=8.
        assertTrue(server.body("/transfer/shopTransfer").contains("transferType=6&payType=8"));
    }

    /**
     * Looks the view up under root, so the id resolves within that fragment's view tree.
     */
    private static void typeIn(View root, int id, String text) {
        ((android.widget.TextView) root.findViewById(id)).setText(text);
    }

    private static String textIn(View root, int id) {
        return ((android.widget.TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Finds the fragment the activity added under tag and returns its view.
     */
    private static View fragmentView(Activity activity, String tag) {
        return ((android.support.v4.app.FragmentActivity) activity).getSupportFragmentManager()
                .findFragmentByTag(tag).getView();
    }
}
