/*
 * Builds MainActivity in Robolectric for each login identity against a stub server, then checks
 * the home page's fields, request bodies, dialogs and where each tap leads. The tests use identity
 * 0 for a physical shop, 1 for a share shop, 2 for a supplier and 3 for an agent. Static state on
 * MyApplication is reset around every test so loaded user info or the prize flag can't leak into
 * the next one. Each test stubs its endpoints before building the activity, then waits with
 * waitFor for the asynchronous replies to reach the views.
 */
package com.nortatia.brillianceadshop.fragment.main;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;
import com.my.base.commonui.config.UserManager;
import com.nortatia.brillianceadshop.R;
import com.nortatia.brillianceadshop.activity.MainActivity;
import com.nortatia.brillianceadshop.base.MyApplication;
import com.nortatia.brillianceadshop.testing.TestServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.io.Serializable;
import java.util.List;

import static com.nortatia.brillianceadshop.testing.Screens.click;
import static com.nortatia.brillianceadshop.testing.Screens.idle;
import static com.nortatia.brillianceadshop.testing.Screens.loggedIn;
import static com.nortatia.brillianceadshop.testing.Screens.nextStarted;
import static com.nortatia.brillianceadshop.testing.Screens.text;
import static com.nortatia.brillianceadshop.testing.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.nortatia.brillianceadshop.testing.ShownDialogs.clickText;
import static com.nortatia.brillianceadshop.testing.ShownDialogs.showing;

/** The home page of each identity: what it shows from its server calls, and where its links lead. */
@RunWith(RobolectricTestRunner.class)
public class HomePagesTest {

    private TestServer server;

    @Before
    public void setUp() throws Exception {
        server = new TestServer().start();
        // These are static fields, so they keep their values between tests unless cleared.
        // isPerfect is cleared only here, not in tearDown.
        MyApplication.userInfoModels = null;
        MyApplication.isRequestPrize = false;
        MyApplication.isPerfect = false;
    }

    @After
    public void tearDown() throws Exception {
        MyApplication.userInfoModels = null;
        MyApplication.isRequestPrize = false;
        server.shutdown();
    }

    @Test
    public void aPhysicalShopSeesItsAccountTheDrawAndItsWin() {
        // The three numbers reach request bodies as identityType 0, userId 8 and shopId 21, as
        // checked on the winning request below.
        loggedIn(0, 8, 21);
        // ok returns the server, so stubs chain.
        server.ok("/Jshop/initPhysicalShop", "{\"shopId\":21,\"shopNo\":1021,\"shopName\":\"老王烧烤\",\"physicalType\":\"0\","
                + "\"payment\":1234.5,\"consumerTicket\":20,\"exchangeLimit\":300,\"shopActive\":1,\"userLevel\":2}")
                .ok("/Jshop/selectShopStatisticsMsg", "{\"dayIncome\":88.5,\"sound\":0}")
                .ok("/allweek/bannce", "{\"truePhase\":41,\"falsePhase\":42,\"winNum\":7,\"trueNum\":30,\"falseNum\":0,"
                        + "\"needNum\":100,\"winTime\":" + System.currentTimeMillis() + "}")
                .ok("/allweek/winning", "[{\"winNum\":\"0007\",\"lotteryNum\":42,\"money\":50,\"moneyType\":1,\"winState\":1}]");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();

        waitFor(() -> "老王烧烤".equals(text(main, R.id.tv_shop_name)), "the shop");
        assertEquals("编号：1021", text(main, R.id.tv_shop_num));
        // physicalType "0" is expected to show the franchise-store label.
        assertEquals("加盟店", text(main, R.id.tv_store_type));
        assertEquals("1234.5", text(main, R.id.tv_shop_banlance));
        assertEquals("20", text(main, R.id.tv_shop_coupons));
        assertEquals("300", text(main, R.id.tv_shop_integral));
        // await returns non-null once the request has arrived, so its body can then be read.
        assertTrue(server.await("/Jshop/selectShopStatisticsMsg") != null);
        assertTrue(server.body("/Jshop/selectShopStatisticsMsg").contains("shopId=21"));

        // falsePhase 42 is expected to appear zero-padded to five digits as the period.
        waitFor(() -> "第00042期".equals(text(main, R.id.text_periods)), "the draw");
        assertEquals("0007", text(main, R.id.text_lottery_number));
        // With needNum 100 and trueNum 30, the page is expected to report 70 still needed and the
        // progress bar to stand at 30.
        assertEquals("距离开奖还差70人次", text(main, R.id.text_differ));
        RoundCornerProgressBar progress = (RoundCornerProgressBar) main.findViewById(R.id.progress_bar);
        assertEquals(30f, progress.getProgress(), 0f);
        // The stubbed entry with winState 1 is expected to raise the win dialog, whose button
        // leads to the joined-draws screen.
        waitFor(() -> showing("恭喜您中奖了"), "the win dialog");
        String winning = server.body("/allweek/winning");
        assertTrue(winning, winning.contains("userId=8") && winning.contains("shopId=21") && winning.contains("identityType=0"));
        clickText("去领取");
        assertEquals("MillionUnitMyJoinActivity", simpleName(nextStarted(main)));

        click(main, R.id.ll_shoukuanma);
        Intent qr = nextStarted(main);
        assertEquals("ShopQRCodeActivity", simpleName(qr));
        assertEquals(2, qr.getIntExtra("QR_CODE_TYPE", 0));
        click(main, R.id.view_join);
        Intent join = nextStarted(main);
        assertEquals("MillionPeopleUnitedActivity", simpleName(join));
        assertEquals(0, join.getIntExtra("userType", -1));
        click(main, R.id.img_choose_identity);
        // Switching identity goes through a confirm dialog before the chooser opens.
        clickText("去切换");
        assertEquals("ChooseIdentityActivity", simpleName(nextStarted(main)));
    }

    @Test
    public void theDrawCountsDownToZeroAndAResultIsShownOncePerNewPhase() {
        loggedIn(0, 8, 21);
        // Stores phase 5 as already seen, matching both truePhase and the only winning entry, so
        // no result dialog should appear on the first load.
        UserManager.setLottery(5L);
        server.ok("/allweek/bannce", "{\"truePhase\":5,\"falsePhase\":0,\"winNum\":-1,\"trueNum\":30,\"falseNum\":130,\"needNum\":100}")
                .ok("/allweek/winning", "[{\"lotteryNum\":5,\"winState\":2}]");
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        waitFor(() -> "第00005期".equals(text(main, R.id.text_periods)), "the draw");
        // With trueNum and falseNum together above needNum 100, the expected remainder is 0. The
        // tip view shows and the lottery-number view is hidden.
        assertEquals("距离开奖还差0人次", text(main, R.id.text_differ));
        assertEquals(View.VISIBLE, main.findViewById(R.id.text_lottery_tip).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.view_lottery_number).getVisibility());
        // Waits for the winning request and idles, so any dialog it would cause has had its chance
        // before asserting that none is showing.
        server.await("/allweek/winning");
        idle();
        assertFalse(showing("很遗憾"));
        assertFalse(MyApplication.isRequestPrize);

        // Newer phase 6 now appears beside older phase 4. Pausing and resuming refetches, the
        // no-prize dialog shows, isRequestPrize is set and the stored phase becomes 6.
        server.ok("/allweek/winning", "[{\"lotteryNum\":6,\"winState\":2},{\"lotteryNum\":4,\"winState\":2}]");
        controller.pause().resume();
        waitFor(() -> showing("很遗憾"), "the no-prize dialog");
        assertTrue(MyApplication.isRequestPrize);
        assertEquals(6L, UserManager.getLottery());
    }

    @Test
    public void aShareShopSeesItsWalletItsTermAndItsInfoCheck() {
        loggedIn(1, 8, 21);
        long end = 1893427200000L;
        server.ok("/Jshop/initPhysicalShop", "{\"shopId\":21,\"shopName\":\"小林分享店\",\"payment\":66.6,"
                + "\"exchangeLimit\":12,\"consumerTicket\":3,\"shopActive\":1}")
                .ok("/Jshop/selectShopStatisticsMsg", "{\"shopActive\":1,\"vipIsEnd\":0,\"endTime\":" + end
                        + ",\"fansCount\":5,\"referShop\":2}")
                .ok("/checkShop/getDisCheckStatus", "{\"checkStatus\":\"0\",\"beSearch\":\"-1\"}");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(() -> "粉丝(5)".equals(text(main, R.id.text_fans)), "the statistics");
        assertEquals("66.6", text(main, R.id.tv_shop_qianbao));
        // For a share shop, exchangeLimit 12 lands in the balance field and payment 66.6 in the
        // wallet field.
        assertEquals("12", text(main, R.id.tv_shop_banlance));
        assertEquals("3", text(main, R.id.tv_shop_coupons));
        assertEquals("推店(2)", text(main, R.id.text_push_shop));
        // The expected label is built with the same TextUtils.getStandardyear call rather than a
        // fixed string.
        assertEquals(com.my.base.commonui.utils.TextUtils.getStandardyear(end) + "到期", text(main, R.id.tv_shop_fuwu));
        assertEquals(View.VISIBLE, main.findViewById(R.id.tv_shop_xufei).getVisibility());
        // checkStatus "0" is expected to show the under-review text on the edit-info view.
        waitFor(() -> "信息审核中".equals(text(main, R.id.text_edit_info)), "the info check");
        assertEquals(View.VISIBLE, main.findViewById(R.id.text_edit_info).getVisibility());

        click(main, R.id.tv_shop_xufei);
        Intent renew = nextStarted(main);
        assertEquals("OpenShopActivity", simpleName(renew));
        assertEquals("renewal", renew.getStringExtra("tag"));
        click(main, R.id.text_edit_info);
        Intent status = nextStarted(main);
        assertEquals("ExamineStatusActivity", simpleName(status));
        assertTrue(status.getSerializableExtra("EXAMINE_STATUS") != null);
    }

    @Test
    public void aShareShopCanTapItsLinksBeforeTheDataHasComeAndAnUnopenedShopIsAskedToOpen() {
        loggedIn(1, 8, 21);
        // No endpoints are stubbed yet, so the home data never fills. Waiting for the check-status
        // request and idling lets its reply be handled before the taps, which must start nothing.
        MainActivity early = Robolectric.buildActivity(MainActivity.class).setup().get();
        server.await("/checkShop/getDisCheckStatus");
        idle();
        click(early, R.id.tv_shop_yuyin);
        click(early, R.id.text_edit_info);
        assertNull(shadowOf(early).getNextStartedActivity());

        // shopActive 0 shows the open button and the benefits text; the QR tap then starts
        // nothing, and the open button starts OpenShopActivity tagged open.
        server.ok("/Jshop/initPhysicalShop", "{\"shopId\":21,\"shopName\":\"小林分享店\",\"shopActive\":0}")
                .ok("/Jshop/selectShopStatisticsMsg", "{\"shopActive\":0}");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(() -> main.findViewById(R.id.tv_shop_jihuo).getVisibility() == View.VISIBLE, "the open button");
        assertEquals("畅享六大权益", text(main, R.id.tv_shop_fuwu));
        click(main, R.id.image_qrcode);
        assertNull(shadowOf(main).getNextStartedActivity());
        click(main, R.id.tv_shop_jihuo);
        Intent open = nextStarted(main);
        assertEquals("OpenShopActivity", simpleName(open));
        assertEquals("open", open.getStringExtra("tag"));
    }

    @Test
    public void aSupplierSeesItsShipmentCountsAndATapOpensThoseOrders() {
        loggedIn(2, 8, 21);
        server.ok("/Jshop/initPhysicalShop", "{\"shopId\":21,\"shopNo\":1021,\"shopName\":\"好货供应\",\"payment\":500}")
                .ok("/Jshop/selectShopStatisticsMsg", "{\"shopSendCount\":3,\"shopReceiveCount\":5}");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(() -> "3".equals(text(main, R.id.tv_daifahuo)), "the counts");
        assertEquals("5", text(main, R.id.tv_yifahuo));
        assertEquals("好货供应", text(main, R.id.tv_shop_name));
        // The supplier layout labels the number differently from the physical shop and prefixes
        // the balance with ¥.
        assertEquals("店铺编号：1021", text(main, R.id.tv_shop_num));
        assertEquals("¥500", text(main, R.id.tv_shop_banlance));

        click(main, R.id.view_dfh);
        // Tapping the to-ship view switches the main pager to item 1 rather than starting an
        // activity.
        assertEquals(1, ((ViewPager) main.findViewById(R.id.main_view_pager)).getCurrentItem());
    }

    @Test
    public void anAgentSeesItsCommissionAndRegionsAndWithdrawsIt() {
        loggedIn(3, 8, 21);
        server.ok("/agency/initAgencyHomePage", "{\"commission\":12.5,\"phone\":13900000009}")
                .ok("/agency/getUserRegionList", "[" + region("朝阳区", 1, 5) + "," + region("海淀区", 2, 7.5) + "]");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(() -> "¥12.5".equals(text(main, R.id.tv_shop_commission)), "the commission");
        String body = server.body("/agency/initAgencyHomePage");
        assertTrue(body, body.contains("shopId=21") && body.contains("userId=8"));
        ViewPager regions = (ViewPager) main.findViewById(R.id.proxy_vp);
        waitFor(() -> regions.getAdapter() != null, "the region pages");
        // Two regions are stubbed, but the adapter is expected to hold three pages.
        assertEquals(3, regions.getAdapter().getCount());

        click(main, R.id.proxy_btn_withdraw);
        Intent withdraw = nextStarted(main);
        assertEquals("ProxyWithdrawActivity", simpleName(withdraw));
        assertEquals(12.5, withdraw.getDoubleExtra("payment", 0), 0);
        assertEquals("commission", withdraw.getStringExtra("withdrawType"));
        click(main, R.id.view_shop_review);
        // The review view passes the region list in a bundle under bund and data; its size matches
        // the two stubbed regions.
        Serializable regionsSent = nextStarted(main).getBundleExtra("bund").getSerializable("data");
        assertEquals(2, ((List<?>) regionsSent).size());
    }

    /**
     * Builds one region's JSON; only name, agencyId and commission vary, and the other fields are
     * fixed.
     */
    private static String region(String name, long agencyId, double commission) {
        return "{\"agencyName\":\"" + name + "\",\"agencyId\":" + agencyId + ",\"commission\":" + commission
                + ",\"expireTime\":1893427200000,\"totalOrderAmount\":1000,\"monthOrderAmount\":100,\"referShop\":3}";
    }

    /**
     * Class name after the last dot; a name with no dot comes back whole, since lastIndexOf gives
     * -1.
     */
    private static String simpleName(Intent intent) {
        String name = intent.getComponent().getClassName();
        return name.substring(name.lastIndexOf('.') + 1);
    }
}
