/*
 * Covers paper invoices under Robolectric against a TestServer that serves the balances, an
 * invoice quota of 5000 and a tax rate of 0.06. The list screen has three status pages and links
 * each row to its e-invoice. The new-invoice screen derives the fee from the amount and checks its
 * inputs in a fixed order. It pays the fee either from the wallet after a password dialog or
 * through WeChat, whose answer arrives at a separate entry screen while the invoice screen is
 * stopped. Taps helpers keep tapping a button until a given dialog or toast appears.
 */
package com.nortatia.brillianceadshop.activity.home.finance;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.my.base.commonui.utils.StrUtil;
import com.nortatia.brillianceadshop.R;
import com.nortatia.brillianceadshop.activity.ball.WebSaveActivity;
import com.nortatia.brillianceadshop.activity.home.wholesale.PaySuccessActivity;
import com.nortatia.brillianceadshop.activity.home.wholesale.PayingActivity;
import com.nortatia.brillianceadshop.activity.proxyarea.Dialogs;
import com.nortatia.brillianceadshop.testing.TestServer;
import com.nortatia.brillianceadshop.view.dialog.InvoicingDialog;
import com.nortatia.brillianceadshop.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import static com.nortatia.brillianceadshop.activity.home.finance.FinanceManagerTest.MONEY;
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
import static org.robolectric.Shadows.shadowOf;
import static com.nortatia.brillianceadshop.testing.Screens.click;
import static com.nortatia.brillianceadshop.testing.Lists.row;
import static com.nortatia.brillianceadshop.testing.ShownDialogs.enterPayPassword;

/** Paper invoices: the list by status with its e-invoice, and a new invoice whose fee is paid from the wallet or by WeChat. */
@RunWith(RobolectricTestRunner.class)
public class InvoiceTest {

    private TestServer server;

    @Before
    public void setUp() throws Exception {
        server = new TestServer().start();
        // Every invoice screen reads the balances and the quota. invoiceAmountSum 5000 caps the
        // amount, and invoiceTaxRate 0.06 sets the fee.
        server.ok("/message/financialMessage", MONEY).ok("/reconciliationBenchmark", "\"ok\"")
                .ok("/shopInvoice/getInvoiceAmount", "{\"invoiceAmountSum\":5000,\"invoiceTaxRate\":0.06}");
        loggedIn(0, 8, 21);
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    @Test
    public void theInvoiceListOpensAnEInvoiceAndLeadsToANewInvoice() {
        server.ok("/shopInvoice/getInvoiceList", "[{\"invoiceRecordId\":1,\"amount\":800,\"buyerName\":\"某公司\","
                + "\"fpType\":0,\"elecInvoice\":\"http://127.0.0.1/e.pdf\",\"invoiceStatus\":1,\"commitTime\":1600000000000}]");
        Activity invoices = Robolectric.buildActivity(FinancialPhysiaclActivity.class).setup().get();
        ViewPager pages = (ViewPager) invoices.findViewById(R.id.vp_invoice);
        // Three status pages, each asking getInvoiceList for its own status.
        assertEquals(3, pages.getAdapter().getCount());
        RecyclerView list = (RecyclerView) pages.getChildAt(0).findViewById(R.id.rv_list_pyh);
        waitFor(() -> list.getAdapter().getItemCount() > 0, "the invoices");
        // each of the three pages asks for its own status, in no fixed order
        assertTrue(server.bodies("/shopInvoice/getInvoiceList").stream()
                .anyMatch(body -> body.contains("userShopId=21&invoiceStatus=0&pageSize=10&pageNo=1&userType=1")));
        // A row's e-invoice link opens the web screen, with the row's elecInvoice address as url.
        click(row(list, 0).findViewById(R.id.view_electronic_invoice));
        Intent web = nextStarted(invoices);
        assertEquals(WebSaveActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("http://127.0.0.1/e.pdf", web.getStringExtra("url"));

        click(invoices, R.id.text_apply);
        assertEquals(PyhsicalNewActivity.class.getName(), nextStarted(invoices).getComponent().getClassName());
    }

    @Test
    public void aPersonalInvoicePaysItsFeeFromTheWalletWithThePassword() {
        server.ok("/shopInvoice/commitInvoice", "\"\"");
        Activity invoice = newInvoice();
        type(invoice, R.id.edit_amount, "1000");
        // The fee is amount times rate: 1000 × 0.06 shows as 60.00.
        assertEquals("60.00", text(invoice, R.id.text_money));
        click(invoice, R.id.view_personal);
        click(invoice, R.id.view_wallet);
        // Early taps may not open the dialog, so the button is tapped until the pay password
        // dialog is showing.
        tapUntil(invoice.findViewById(R.id.btn_confirm), () -> Taps.payDialog() != null, "the password dialog");
        enterPayPassword("123456");

        server.await("/shopInvoice/commitInvoice");
        String sent = server.body("/shopInvoice/commitInvoice");
        // Expects a personal invoice (fpType=1) with empty buyer fields and wallet payment
        // (payType=3). The password is sent as StrUtil.MD5Encode gives it, and the fee as 60.00.
        assertTrue(sent, sent.contains("userId=8&shopId=21&amount=1000.0&fpType=1&buyerName=&buyerTaxno=&payType=3&payPwd="
                + StrUtil.MD5Encode("123456", "utf-8") + "&money=60.00&userType=1"));
        // A successful wallet commit ends with the invoicing notice dialog.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof InvoicingDialog, "the invoicing notice");
    }

    @Test
    public void aNewInvoicePaidByWeChatIsCheckedOnceTheScreenIsBackInFront() {
        // The WeChat commit returns an order number and prepay data. The later result check
        // answers ok.
        server.ok("/Jshop/commitInvoice", "{\"orderNo\":\"W1\",\"appid\":\"wx1\",\"prepayid\":\"P1\"}")
                .ok("/shopInvoice/checkInvoiceResult", "\"ok\"");
        ActivityController<PyhsicalNewActivity> screen = invoiceScreen();
        Activity invoice = screen.get();
        type(invoice, R.id.edit_amount, "1000");
        click(invoice, R.id.view_personal);
        // Without a fee payment choice the confirm is refused with a toast, so the button is
        // retapped until that toast shows.
        tapUntilToast(invoice.findViewById(R.id.btn_confirm), "请选择支付手续费的方式");
        click(invoice, R.id.view_wechat);
        click(invoice, R.id.btn_confirm);
        server.await("/Jshop/commitInvoice");
        Dialogs.settled();
        // The WeChat path sends the fee as 60, without the two decimals the wallet path uses.
        assertTrue(server.body("/Jshop/commitInvoice").contains("payType=1&money=60&userType=1"));

        // WeChat is in front while the user pays, then answers by starting the entry screen
        screen.pause().stop();
        // The entry screen gets a success code and finishes at once. Once the invoice screen
        // restarts and resumes, it is expected to have started the paying screen with order W1.
        ActivityController<WXPayEntryActivity> entry = Robolectric.buildActivity(WXPayEntryActivity.class,
                fromWeChat(BaseResp.ErrCode.ERR_OK)).create();
        assertTrue(entry.get().isFinishing());
        screen.restart().resume();
        entry.destroy();

        Intent paying = nextStarted(invoice);
        assertEquals(PayingActivity.class.getName(), paying.getComponent().getClassName());
        assertEquals("W1", paying.getStringExtra("orderNo"));
        // The paying screen checks the result by order number and then starts the success screen.
        Activity checking = Robolectric.buildActivity(PayingActivity.class, paying).setup().get();
        server.await("/shopInvoice/checkInvoiceResult");
        assertTrue(server.body("/shopInvoice/checkInvoiceResult").contains("orderNo=W1"));
        Intent success = nextStarted(checking);
        assertEquals(PaySuccessActivity.class.getName(), success.getComponent().getClassName());
        // Results are passed back by hand. The success screen returns RESULT_OK to the paying
        // screen, and the code that screen then sets goes back to the invoice screen, which shows
        // the invoicing notice.
        shadowOf(checking).receiveResult(success, Activity.RESULT_OK, null);
        shadowOf(invoice).receiveResult(paying, shadowOf(checking).getResultCode(), null);
        assertTrue(ShadowDialog.getLatestDialog() instanceof InvoicingDialog);
    }

    /** WeChat's answer to a payment, as WeChat starts the app's entry screen with it. */
    private static Intent fromWeChat(int errCode) {
        // The response writes its fields, errCode among them, into the bundle that becomes the
        // intent's extras.
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        Bundle answer = new Bundle();
        resp.toBundle(answer);
        String content = "weixin://sendresp";
        // Besides the response, the intent carries the message fields under the keys the WeChat
        // SDK reads from such an intent.
        return new Intent().putExtras(answer)
                .putExtra("wx_token_key", "com.tencent.mm.openapi.token")
                .putExtra("_mmessage_content", content)
                .putExtra("_mmessage_sdkVersion", 1)
                .putExtra("_mmessage_appPackage", "com.tencent.mm")
                .putExtra("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.a.a(content, 1, "com.tencent.mm"));
    }

    @Test
    public void aNewInvoiceChecksItsAmountPayTypeTitleAndTaxNumber() {
        Activity invoice = newInvoice();
        type(invoice, R.id.edit_amount, "99");
        // 99 is under the minimum of 100, and the amount is checked before the pay type.
        tapUntilToast(invoice.findViewById(R.id.btn_confirm), "开票金额不得小于100");
        // 6000 is over the quota of 5000.
        type(invoice, R.id.edit_amount, "6000");
        click(invoice, R.id.btn_confirm);
        awaitToast("超出可开票金额");
        type(invoice, R.id.edit_amount, "500");
        click(invoice, R.id.btn_confirm);
        awaitToast("请选择支付手续费的方式");
        click(invoice, R.id.view_wallet);
        // A company invoice shows extra fields, and it needs both a title and a taxpayer number.
        click(invoice, R.id.view_company);
        assertEquals(View.VISIBLE, invoice.findViewById(R.id.view_company_type).getVisibility());
        click(invoice, R.id.btn_confirm);
        awaitToast("请输入发票抬头");
        type(invoice, R.id.edit_invoice_title, "某公司");
        // This 14-digit number is refused by the format check.
        type(invoice, R.id.edit_identification_code, "12345678901234");
        click(invoice, R.id.btn_confirm);
        awaitToast("输入的纳税人识别号格式不正确");
        // After all these refusals, no pay password dialog is showing.
        assertEquals(null, Taps.payDialog());
    }

    /**
     * Returns the ready new-invoice screen for tests that do not need its controller.
     */
    private Activity newInvoice() {
        return invoiceScreen().get();
    }

    /**
     * Builds the new-invoice screen and waits until the quota (5000) and the wallet balance (300)
     * are shown. The WeChat test keeps the controller so it can stop and restart the screen.
     */
    private ActivityController<PyhsicalNewActivity> invoiceScreen() {
        ActivityController<PyhsicalNewActivity> screen = Robolectric.buildActivity(PyhsicalNewActivity.class).setup();
        Activity invoice = screen.get();
        waitFor(() -> text(invoice, R.id.text_amount).contains("5000"), "the quota");
        // Moves the main looper's clock on one second, so delayed main-thread work runs before the
        // wallet balance is awaited.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        waitFor(() -> text(invoice, R.id.text_wallet).contains("300"), "the wallet");
        return screen;
    }
}
