/*
 * Exercises the red packet sender for one goods item under Robolectric against a local TestServer.
 * sender() builds SendRedPacksActivity around goods 77 and waits for its fans and benchmark
 * requests to go out. The tests then type counts and amounts, pick a preset, toggle fans-only and
 * choose fans in a dialog, watching the total, the tip text and whether commit is enabled. The
 * paying test goes on through the bottom pay sheet and password entry to the success screen, and
 * checks the form body of the insert request. setUp stubs the benchmark endpoint and a two-fan
 * list that both tests pick from.
 */
package com.nortatia.brillianceadshop.activity.home.profit;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.GridView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.nortatia.brillianceadshop.R;
import com.nortatia.brillianceadshop.activity.home.discountmanage.RedEnvelopePaySuccessActivity;
import com.nortatia.brillianceadshop.bean.ShareProfitBean;
import com.nortatia.brillianceadshop.testing.TestServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static com.nortatia.brillianceadshop.activity.home.finance.Taps.tapUntil;
import static com.nortatia.brillianceadshop.testing.Screens.awaitToast;
import static com.nortatia.brillianceadshop.testing.Screens.idle;
import static com.nortatia.brillianceadshop.testing.Screens.loggedIn;
import static com.nortatia.brillianceadshop.testing.Screens.nextStarted;
import static com.nortatia.brillianceadshop.testing.Screens.text;
import static com.nortatia.brillianceadshop.testing.Screens.type;
import static com.nortatia.brillianceadshop.testing.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static com.nortatia.brillianceadshop.testing.Screens.click;
import static com.nortatia.brillianceadshop.testing.Lists.row;
import static com.nortatia.brillianceadshop.testing.ShownDialogs.enterPayPassword;
import static com.nortatia.brillianceadshop.testing.ShownDialogs.find;
import static com.nortatia.brillianceadshop.testing.ShownDialogs.clickText;

/** Red packets tied to one goods: a preset or typed amount, a count, optionally chosen fans, paid from the wallet. */
@RunWith(RobolectricTestRunner.class)
public class SendRedPacksTest {

    private TestServer server;

    @Before
    public void setUp() throws Exception {
        server = new TestServer().start();
        // Both tests choose these two fans, so the fan ids sent later are [31,32].
        server.ok("/reconciliationBenchmark", "\"ok\"").ok("/Jshop/findShopFans",
                "{\"fansVos\":[{\"userId\":31,\"phone\":\"131\"},{\"userId\":32,\"phone\":\"132\"}]}");
        loggedIn(1, 8, 21);
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    @Test
    public void packetsForTwoChosenFansArePaidFromTheWalletAndShowTheirGoods() {
        // A balance of 300 is what the pay sheet's wallet line must show before confirming.
        server.ok("/message/financialMessage", "{\"balance\":300}").ok("/jRedPackage/insertRedPackage", "\"\"");
        Activity sender = sender();
        // This type label comes from the goods bean built in sender(), whose goodsType is 2.
        assertEquals("零售", text(sender, R.id.send_red_pack_text_type));
        GridView presets = (GridView) sender.findViewById(R.id.send_red_pack_grid);
        click(sender, R.id.view_count_num);
        type(sender, R.id.send_red_pack_input_packs_count, "3");
        // Picks preset position 1, building its view straight from the adapter rather than taking
        // it from the grid's children. With 3 packets the total must read ¥30, so this preset is
        // 10 per packet, which the singleMoney=10 sent later confirms.
        presets.performItemClick(presets.getAdapter().getView(1, null, presets), 1, 1);
        idle();
        assertEquals("¥30", text(sender, R.id.send_red_pack_total_money));

        ((CompoundButton) sender.findViewById(R.id.send_red_pack_switch_btn)).setChecked(true);
        // Turning fans-only on reveals the row that opens the fans chooser.
        assertEquals(View.VISIBLE, sender.findViewById(R.id.send_red_pack_go_select_fans_rl).getVisibility());
        click(sender, R.id.send_red_pack_go_select_fans_rl);
        // The chooser is the latest dialog. Its RecyclerView holds the two fans stubbed in setUp,
        // and clicking rows 0 and 1 picks both.
        RecyclerView fans = find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), RecyclerView.class);
        click(row(fans, 0));
        click(row(fans, 1));
        clickText("确定");
        assertEquals("已指定2位粉丝", text(sender, R.id.send_red_pack_go_select_fans_text));
        // Of 3 packets, 2 go to the chosen fans and 3 − 2 = 1 is left for new users.
        assertEquals("指定粉丝可领取2个，剩余1个新用户可领", text(sender, R.id.send_red_pack_input_count_tip));

        // tapUntil keeps tapping commit until the pay sheet fragment is found under tag
        // fragment_bottom_dialog.
        tapUntil(sender.findViewById(R.id.send_red_pack_commit), () -> ((FragmentActivity) sender)
                .getSupportFragmentManager().findFragmentByTag("fragment_bottom_dialog") != null, "the pay sheet");
        Dialog pay = ((DialogFragment) ((FragmentActivity) sender).getSupportFragmentManager()
                .findFragmentByTag("fragment_bottom_dialog")).getDialog();
        // Confirm is clicked only after the wallet line shows the 300 balance.
        waitFor(() -> ((TextView) pay.findViewById(R.id.text_wallet)).getText().toString().contains("300"), "the wallet");
        click(pay.findViewById(R.id.text_confirm));
        enterPayPassword("123456");

        // After the password, the success screen starts with tag shareRedPacks, size 2 (the number
        // of chosen fans) and the goods bean with id 77.
        Intent paid = nextStarted(sender);
        assertEquals(RedEnvelopePaySuccessActivity.class.getName(), paid.getComponent().getClassName());
        assertEquals("shareRedPacks", paid.getStringExtra("tag"));
        assertEquals(2, paid.getIntExtra("size", 0));
        assertEquals(77, ((ShareProfitBean) paid.getSerializableExtra("data")).getShopCommodityBasicInformationId());
        String sent = server.body("/jRedPackage/insertRedPackage");
        // The insert body carries 10 per packet, 3 packets, pay type 3, both fan ids and goods 77.
        assertTrue(sent, sent.contains("singleMoney=10&count=3&payType=3") && sent.contains("fansIds=[31,32]")
                && sent.contains("goodId=77"));

        // The success screen's look button must lead to ShareRedPacksActivity.
        Activity success = Robolectric.buildActivity(RedEnvelopePaySuccessActivity.class, paid).setup().get();
        click(success, R.id.red_envelope_pay_success_btn_look_red);
        Intent look = nextStarted(success);
        assertEquals(ShareRedPacksActivity.class.getName(), look.getComponent().getClassName());
    }

    @Test
    public void fewerPacketsThanChosenFansOrAnOddAmountCannotBeSent() {
        Activity sender = sender();
        View commit = sender.findViewById(R.id.send_red_pack_commit);
        click(sender, R.id.view_count_num);
        type(sender, R.id.send_red_pack_input_packs_count, "1");
        // One packet with no fans chosen can be committed.
        assertTrue(commit.isEnabled());
        click(sender, R.id.view_money_num);
        type(sender, R.id.send_red_pack_input_amount, "1.2");
        // An amount of 1.2 disables commit, and 2 enables it again.
        assertFalse(commit.isEnabled());
        type(sender, R.id.send_red_pack_input_amount, "2");
        assertTrue(commit.isEnabled());
        // Typing into one field leaves the other field's text as it was.
        assertEquals("2", text(sender, R.id.send_red_pack_input_amount));
        assertEquals("1", text(sender, R.id.send_red_pack_input_packs_count));

        ((CompoundButton) sender.findViewById(R.id.send_red_pack_switch_btn)).setChecked(true);
        click(sender, R.id.send_red_pack_go_select_fans_rl);
        RecyclerView fans = find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), RecyclerView.class);
        click(row(fans, 0));
        click(row(fans, 1));
        clickText("确定");
        // With 2 fans chosen and only 1 packet, the tip asks for at least 2 packets and commit is
        // disabled.
        assertEquals("当前已指定2位粉丝，至少发2个红包", text(sender, R.id.send_red_pack_input_count_tip));
        assertFalse(commit.isEnabled());
    }

    /**
     * Builds the sender from a goods bean parsed with Gson (id 77, goodsType 2) and returns it
     * once ready, with the fans-only switch left off.
     */
    private Activity sender() {
        ShareProfitBean goods = new Gson().fromJson("{\"shopCommodityBasicInformationId\":77,\"commodityName\":\"茶叶\","
                + "\"goodsType\":2,\"shopName\":\"小店\"}", ShareProfitBean.class);
        Activity sender = Robolectric.buildActivity(SendRedPacksActivity.class, new Intent().putExtra("data", goods)).setup().get();
        CompoundButton fansOnly = (CompoundButton) sender.findViewById(R.id.send_red_pack_switch_btn);
        View chooseFans = sender.findViewById(R.id.send_red_pack_go_select_fans_rl);
        // Each poll flips the switch on and back off. The choose-fans row becoming visible shows
        // the switch is reacting, and the benchmark request must also have been made.
        waitFor(() -> {
            fansOnly.setChecked(true);
            boolean listening = chooseFans.getVisibility() == View.VISIBLE;
            fansOnly.setChecked(false);
            return listening && server.find("/reconciliationBenchmark") != null;
        }, "the fans");
        // Fans are asked for with pageSize 1000 on page 1 and fansType 1.
        assertTrue(server.body("/Jshop/findShopFans").contains("pageSize=1000&pageNo=1&fansType=1"));
        return sender;
    }
}
