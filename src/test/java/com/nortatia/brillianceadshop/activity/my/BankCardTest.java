/*
 * Drives the bank card screens under Robolectric against a local TestServer that stubs the /Jshop
 * endpoints, clicking views and dialogs and then checking the recorded request bodies and which
 * views end up visible. setUp starts the server, logs in, and puts a static user model with
 * authentication 1 on MyApplication, which BankCardActivity reads before it loads any cards.
 * tearDown clears that static model and stops the server, so no test leaks its user into the next.
 * Unbinding, the missing real-name path, binding and a refused binding each build their activity
 * afresh.
 */
package com.nortatia.brillianceadshop.activity.my;

import android.app.Activity;
import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.nortatia.brillianceadshop.R;
import com.nortatia.brillianceadshop.base.MyApplication;
import com.nortatia.brillianceadshop.model.user.UserInfoModel;
import com.nortatia.brillianceadshop.testing.TestServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import com.nortatia.brillianceadshop.testing.ShownDialogs;
import com.nortatia.brillianceadshop.testing.Lists;

import static com.nortatia.brillianceadshop.testing.Screens.awaitToast;
import static com.nortatia.brillianceadshop.testing.Screens.click;
import static com.nortatia.brillianceadshop.testing.Screens.loggedIn;
import static com.nortatia.brillianceadshop.testing.Screens.nextStarted;
import static com.nortatia.brillianceadshop.testing.Screens.text;
import static com.nortatia.brillianceadshop.testing.Screens.type;
import static com.nortatia.brillianceadshop.testing.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The withdrawal bank cards: the list, unbinding a card with the pay password, and binding a new one. */
@RunWith(RobolectricTestRunner.class)
public class BankCardTest {

    /**
     * Two cards in the list reply's shape; the second, userBankId 6, is the one the unbind test
     * removes, so its id has to match the body check below.
     */
    private static final String CARDS = "[{\"userBankId\":5,\"bankName\":\"中国银行\",\"bankNum\":\"6217 **** 0001\"},"
            + "{\"userBankId\":6,\"bankName\":\"工商银行\",\"bankNum\":\"6222 **** 0002\"}]";

    private TestServer server;

    /**
     * The 8 and 21 given to loggedIn come back in request bodies as userId=8 and shopId=21.
     */
    @Before
    public void setUp() throws Exception {
        server = new TestServer().start();
        loggedIn(0, 8, 21);
        // Authentication 1 lets the card list load; the real-name test lowers it to 0 to get the
        // blocking dialog instead.
        MyApplication.userInfoModels = new UserInfoModel();
        MyApplication.userInfoModels.setAuthentication(1);
    }

    /**
     * The user model is static, so it is cleared here or the next test would start with this one's
     * state.
     */
    @After
    public void tearDown() throws Exception {
        MyApplication.userInfoModels = null;
        server.shutdown();
    }

    @Test
    public void aCardIsUnboundAfterConfirmingWithThePayPassword() {
        server.ok("/Jshop/getUserBankList", CARDS).ok("/Jshop/delUserBank", "\"ok\"");
        BankCardActivity activity = Robolectric.buildActivity(BankCardActivity.class).setup().get();
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.rv_bankcard_list);
        // The list loads asynchronously, so the test waits for the adapter to hold both cards
        // before touching rows.
        waitFor(() -> list.getAdapter().getItemCount() == 2, "the two cards");
        assertTrue(server.body("/Jshop/getUserBankList").contains("shopId=21"));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.view_bank_card_list).getVisibility());
        // A RecyclerView has no child views until it is laid out, and getChildAt would return null
        // without this.
        Lists.layOut(list);
        // Child 1 is the second card, so its masked number confirms the rows follow the reply's
        // order.
        assertEquals("6222 **** 0002", ((TextView) list.getChildAt(1).findViewById(R.id.tv_bank_num)).getText().toString());

        // The stub is swapped to an empty list before unbinding, so the refresh after the delete
        // finds no cards and the empty view can appear.
        server.ok("/Jshop/getUserBankList", "[]");
        click(list.getChildAt(1).findViewById(R.id.btn_unbundled));
        // The unbind button only opens a confirmation; "立即解绑" there leads on to the pay password
        // dialog.
        click(Views.withText(ShadowDialog.getLatestDialog(), "立即解绑"));
        Dialog payDialog = ShadowDialog.getLatestDialog();
        ((EditText) ShownDialogs.find(payDialog.getWindow().getDecorView(), EditText.class)).setText("123456");

        // No click follows the typed password, so the delete request is expected to go out once
        // six digits are entered.
        server.await("/Jshop/delUserBank");
        String body = server.body("/Jshop/delUserBank");
        // The body carries the card's id, the user id from loggedIn, and a fixed payPwd value
        // rather than the typed digits.
        assertTrue(body, body.contains("userBankId=6") && body.contains("userId=8")
                && body.contains("payPwd=e10adc3949ba59abbe56e057f20f883e"));
        waitFor(() -> activity.findViewById(R.id.view_empty).getVisibility() == View.VISIBLE, "the emptied list");
    }

    @Test
    public void withoutRealNameTheScreenOnlyLeadsToAuthentication() {
        // With authentication 0 the screen opens a dialog at once instead of loading cards.
        MyApplication.userInfoModels.setAuthentication(0);
        BankCardActivity activity = Robolectric.buildActivity(BankCardActivity.class).setup().get();
        click(Views.withText(ShadowDialog.getLatestDialog(), "去认证"));
        // "去认证" must start the real-name screen and close this one.
        assertEquals(RealNameAuthenticationActivity.class.getName(), nextStarted(activity).getComponent().getClassName());
        assertTrue(activity.isFinishing());

        // A second instance checks the other choice, "返回": it closes without starting anything.
        BankCardActivity again = Robolectric.buildActivity(BankCardActivity.class).setup().get();
        click(Views.withText(ShadowDialog.getLatestDialog(), "返回"));
        assertTrue(again.isFinishing());
        assertNull(org.robolectric.Shadows.shadowOf(again).getNextStartedActivity());
        // Neither path may ask for the card list while the user is unverified.
        assertNull(server.find("/Jshop/getUserBankList"));
    }

    @Test
    public void aCardIsBoundToTheVerifiedNameWithTheChosenBank() {
        // The bind screen fills the name and ID number from /Jshop/checkUserAuths, so both fields
        // are read-only values from this reply.
        server.ok("/Jshop/checkUserAuths", "{\"realName\":\"张三\",\"idNo\":\"110101199001011234\",\"authentication\":1}")
                .ok("/Jshop/addUserBank", "\"ok\"");
        AddBankCardActivity activity = Robolectric.buildActivity(AddBankCardActivity.class).setup().get();
        waitFor(() -> "张三".equals(text(activity, R.id.text_name)), "the verified name");
        assertEquals("110101199001011234", text(activity, R.id.text_number));

        click(activity, R.id.text_bank);
        ListView banks = ShownDialogs.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), ListView.class);
        // Position 1 of the bank list must map to "中国工商银行" and to bankId=22 in the request.
        banks.performItemClick(null, 1, 1);
        type(activity, R.id.edit_bank_number, "6222020200112233");
        // A bank and a card number are not enough; confirm stays disabled until the branch name is
        // typed too.
        assertFalse(activity.findViewById(R.id.btn_confirm).isEnabled());
        type(activity, R.id.edit_account_open, "北京分行");
        assertEquals("中国工商银行", text(activity, R.id.text_bank));
        assertTrue(activity.findViewById(R.id.btn_confirm).isEnabled());

        click(activity, R.id.btn_confirm);
        server.await("/Jshop/addUserBank");
        String body = server.body("/Jshop/addUserBank");
        // shopId=21 comes from loggedIn in setUp, alongside the typed number and branch.
        assertTrue(body, body.contains("bankNo=6222020200112233") && body.contains("bankId=22")
                && body.contains("branchBankName=北京分行") && body.contains("shopId=21"));
        waitFor(() -> activity.findViewById(R.id.view_binding_success).getVisibility() == View.VISIBLE, "the success view");
    }

    @Test
    public void aRefusedBindingShowsTheServersReason() {
        // reply, not ok, returns the body as is, so the app gets code 500 and must show msg as the
        // toast.
        server.ok("/Jshop/checkUserAuths", "{\"realName\":\"张三\",\"idNo\":\"110101199001011234\",\"authentication\":1}")
                .reply("/Jshop/addUserBank", "{\"code\":\"500\",\"msg\":\"银行卡号有误\"}");
        AddBankCardActivity activity = Robolectric.buildActivity(AddBankCardActivity.class).setup().get();
        type(activity, R.id.edit_bank_number, "1");
        type(activity, R.id.edit_account_open, "x");
        click(activity, R.id.btn_confirm);
        awaitToast("银行卡号有误");
        // A refused binding must leave the success view hidden.
        assertEquals(View.GONE, activity.findViewById(R.id.view_binding_success).getVisibility());
    }
}
