/*
 * Robolectric tests for buying goods with gift vouchers, run against a TestServer with canned
 * replies. The path goes from the exchange area through the goods detail and its SKU sheet to the
 * order confirm screen and the password pay dialog; each next screen is opened through the static
 * OpenScreens from the intent the previous one tried to start, and tearDown closes them all.
 * Dialogs are found among Robolectric's shown dialogs by type, since request loading dialogs show
 * beside them. The filter test swaps in a new server for each step so that the step's goods
 * request is the first one recorded.
 */
package com.nortatia.brillianceadshop.activity.home.exchange;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.my.base.commonui.config.HttpConfig;
import com.my.base.commonui.utils.StrUtil;
import com.google.gson.Gson;
import com.nortatia.brillianceadshop.R;
import com.nortatia.brillianceadshop.bean.SelectExchangeGoodsBean;
import com.nortatia.brillianceadshop.bean.exchangeorderbean.ExchangeOrderConfirmBean;
import com.nortatia.brillianceadshop.activity.home.wholesale.PaySuccessActivity;
import com.nortatia.brillianceadshop.activity.order.OpenScreens;
import com.nortatia.brillianceadshop.testing.TestServer;
import com.nortatia.brillianceadshop.view.dialog.ExchangeDialog;
import com.nortatia.brillianceadshop.view.dialog.PayDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import com.nortatia.brillianceadshop.testing.Screens;

import static com.nortatia.brillianceadshop.testing.Screens.click;
import static com.nortatia.brillianceadshop.testing.Screens.idle;
import static com.nortatia.brillianceadshop.testing.Screens.loggedIn;
import static com.nortatia.brillianceadshop.testing.Screens.nextStarted;
import static com.nortatia.brillianceadshop.testing.Screens.text;
import static com.nortatia.brillianceadshop.testing.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Goods bought with gift vouchers: browsing, picking a SKU, confirming and paying by password. */
@RunWith(RobolectricTestRunner.class)
public class ExchangeGoodsTest {

    /**
     * Two SKUs for the sheet: 301 (小号) at 30 with stock 100 and 302 (大号) at 50 with stock 5; the
     * sheet starts on 301, so its price reads "30" until 302 is picked.
     */
    private static final String SKUS = "{\"retailRate\":1,\"retailMinVount\":1,\"tradeCarSKUVos\":["
            + "{\"shopCommoditySKUId\":301,\"shopCommoditySKUName\":\"小号\",\"singleExperiencePrice\":30,\"stockCount\":100},"
            + "{\"shopCommoditySKUId\":302,\"shopCommoditySKUName\":\"大号\",\"singleExperiencePrice\":50,\"stockCount\":5}]}";

    /**
     * Static and shared by all tests, so tearDown must close every screen a test opened through
     * it.
     */
    private static final OpenScreens screens = new OpenScreens();
    private TestServer server;

    @Before
    public void setUp() throws Exception {
        server = new TestServer().start();
        loggedIn(1, 8, 21);
    }

    @After
    public void tearDown() throws Exception {
        screens.closeAll();
        server.shutdown();
    }

    @Test
    public void goodsAreBrowsedPickedConfirmedAndPaidWithVouchers() {
        // exchangeLimit is the voucher balance shown in the area's header.
        server.ok("/message/financialMessage", "{\"exchangeLimit\":100}");
        server.ok("/goodsSearch/selectExchangeGoods", "[{\"shopCommodityBasicInformationId\":31,\"commodityName\":\"茶具\","
                + "\"singleExperiencePrice\":30,\"stockCount\":10}]");
        server.ok("/goodsSearch/selectExchangeGoodsDetail", "{\"shopCommodityBasicInformationId\":31,\"commodityName\":\"茶具\","
                + "\"shopId\":40,\"stockCount\":10,\"minExperiencePrice\":30,\"maxExperiencePrice\":50,"
                + "\"productShowPictures\":[{\"commodityPictureAdress\":\"" + HttpConfig.API + "a.png\"}]}");
        server.ok("/Jcar/initSupplyBox", SKUS);
        ExchangeAreaActivity area = screens.open(ExchangeAreaActivity.class, null);
        waitFor(() -> "100".equals(text(area, R.id.text_exchange)), "the voucher balance");
        RecyclerView goods = (RecyclerView) area.findViewById(R.id.recycler_view);
        waitFor(() -> goods.getChildCount() > 0, "the goods");
        assertEquals("茶具", ((TextView) goods.getChildAt(0).findViewById(R.id.text_commodity_name)).getText().toString());

        click(goods.getChildAt(0));
        // The row click starts the detail with the goods id in "commodityId".
        Intent detailsIntent = nextStarted(area);
        assertEquals(31, detailsIntent.getIntExtra("commodityId", 0));
        ExchangeDetailsActivity details = screens.open(ExchangeDetailsActivity.class, detailsIntent);
        // The price line joins minExperiencePrice and maxExperiencePrice as "30-50".
        waitFor(() -> "30-50".equals(text(details, R.id.text_exchange_price)), "the goods details");
        assertTrue(server.body("/goodsSearch/selectExchangeGoodsDetail").contains("goodsId=31"));

        click(details, R.id.text_exchange);
        // The exchange button opens the SKU sheet as an ExchangeDialog, filled from the
        // /Jcar/initSupplyBox reply.
        View sheet = shown(ExchangeDialog.class).getWindow().getDecorView();
        GridView skus = (GridView) sheet.findViewById(R.id.grid_specification);
        waitFor(() -> skus.getAdapter() != null && skus.getAdapter().getCount() == 2, "the SKUs");
        // Position 1 is SKU 302 (大号), so the order should cost 50 vouchers.
        skus.performItemClick(null, 1, 1);
        idle();
        assertEquals("已选择：大号", ((TextView) sheet.findViewById(R.id.text_select)).getText().toString());
        click(sheet.findViewById(R.id.btn_text_exchange));
        Intent confirmIntent = nextStarted(details);
        assertEquals(ExchangeOrderConfirmActivity.class.getName(), confirmIntent.getComponent().getClassName());

        server.ok("/Juser/getUserDefaultAddr", "{\"addressId\":6,\"name\":\"王五\",\"phone\":13900000000,"
                + "\"addressDetail1\":\"北京路\",\"addressDetail2\":\"1号\"}");
        server.ok("/exchangeOrder/orderConfirm", "{\"totalMailFee\":0}");
        server.ok("/reconciliationBenchmark", "\"ok\"");
        server.ok("/exchangeOrder/orderCommit", "{\"totalMailFee\":0,\"shopOrderIds\":[\"9001\"]}");
        server.ok("/orderPay/toPay", "\"ok\"");
        ExchangeOrderConfirmActivity confirm = screens.open(ExchangeOrderConfirmActivity.class, confirmIntent);
        // Total for one 大号 at 50 with a freight of 0 shows as "50礼品卷", with no money part.
        waitFor(() -> "50礼品卷".equals(text(confirm, R.id.text_total)), "the order total");
        String order = server.body("/exchangeOrder/orderConfirm");
        // The confirm request sends the picked SKU 302, count 1 and the shop id 40 from the detail
        // reply.
        assertTrue(order, order.contains("\"goodsSkuId\":302") && order.contains("\"count\":1") && order.contains("\"shopId\":40"));
        // The address line joins addressDetail1 and addressDetail2.
        waitFor(() -> "北京路1号".equals(text(confirm, R.id.text_address)), "the address");
        // Waits for this request to be answered and its callbacks run before the confirm click.
        server.await("/reconciliationBenchmark");
        idle();

        click(confirm, R.id.text_confirm);
        server.await("/exchangeOrder/orderCommit");
        // The commit carries the default address id from the address reply.
        assertTrue(server.body("/exchangeOrder/orderCommit").contains("\"addressId\":6"));
        waitFor(() -> shown(PayDialog.class) != null, "the password");
        EditText password = find(shown(PayDialog.class).getWindow().getDecorView(), EditText.class);
        // Six digits typed into the password field are enough to pay, with no further click.
        password.setText("123456");

        Intent success = nextStarted(confirm);
        assertEquals(PaySuccessActivity.class.getName(), success.getComponent().getClassName());
        // The success screen gets the 50 vouchers spent in "tickets".
        assertEquals(50, success.getDoubleExtra("tickets", 0), 0.001);
        String pay = server.body("/orderPay/toPay");
        // The password is sent as its MD5 from StrUtil.MD5Encode, never as typed, with payType=3
        // and identityType=4.
        assertTrue(pay, pay.contains("orderIds=9001") && pay.contains("payType=3") && pay.contains("identityType=4")
                && pay.contains("payPwd=" + StrUtil.MD5Encode("123456", "utf-8")));
    }

    @Test
    public void tooFewVouchersRefuseTheExchange() {
        // A balance of 40 covers one 小号 at 30 but not two.
        server.ok("/message/financialMessage", "{\"exchangeLimit\":40}");
        server.ok("/goodsSearch/selectExchangeGoods", "[]");
        server.ok("/goodsSearch/selectExchangeGoodsDetail", "{\"shopCommodityBasicInformationId\":31,\"stockCount\":10,"
                + "\"productShowPictures\":[{\"commodityPictureAdress\":\"\"}]}");
        server.ok("/Jcar/initSupplyBox", SKUS);
        ExchangeAreaActivity area = screens.open(ExchangeAreaActivity.class, null);
        waitFor(() -> "40".equals(text(area, R.id.text_exchange)), "the voucher balance");
        ExchangeDetailsActivity details = screens.open(ExchangeDetailsActivity.class,
                new Intent().putExtra("commodityId", 31));
        // The exchange button only enables once the detail has loaded.
        waitFor(() -> details.findViewById(R.id.text_exchange).isEnabled(), "the goods details");
        click(details, R.id.text_exchange);
        View sheet = shown(ExchangeDialog.class).getWindow().getDecorView();
        View exchange = sheet.findViewById(R.id.btn_text_exchange);
        // "30" is the default SKU 301's price, so the sheet has its SKUs.
        waitFor(() -> "30".equals(((TextView) sheet.findViewById(R.id.text_exchange)).getText().toString()), "the SKUs");
        assertTrue(exchange.isEnabled());

        // Raising the count to 2 makes 60 vouchers, over the 40 held, so exchanging is disabled
        // and the not-enough note shows.
        click(sheet.findViewById(R.id.btnIncrease));
        assertFalse(exchange.isEnabled());
        assertEquals(View.VISIBLE, sheet.findViewById(R.id.tv_not_enough).getVisibility());
    }

    @Test
    public void goodsWithoutShowPicturesOpenTheExchangeSheetAndTheConfirmPage() {
        server.ok("/message/financialMessage", "{\"exchangeLimit\":100}");
        server.ok("/goodsSearch/selectExchangeGoods", "[]");
        // An empty productShowPictures list must not stop the sheet or the confirm page.
        server.ok("/goodsSearch/selectExchangeGoodsDetail", "{\"shopCommodityBasicInformationId\":31,\"commodityName\":\"茶具\","
                + "\"shopId\":40,\"stockCount\":10,\"productShowPictures\":[]}");
        server.ok("/Jcar/initSupplyBox", SKUS);
        ExchangeAreaActivity area = screens.open(ExchangeAreaActivity.class, null);
        waitFor(() -> "100".equals(text(area, R.id.text_exchange)), "the voucher balance");
        ExchangeDetailsActivity details = screens.open(ExchangeDetailsActivity.class,
                new Intent().putExtra("commodityId", 31));
        waitFor(() -> details.findViewById(R.id.text_exchange).isEnabled(), "the goods details");

        click(details, R.id.text_exchange);
        View sheet = shown(ExchangeDialog.class).getWindow().getDecorView();
        waitFor(() -> "30".equals(((TextView) sheet.findViewById(R.id.text_exchange)).getText().toString()), "the SKUs");
        click(sheet.findViewById(R.id.btn_text_exchange));
        Intent confirmIntent = nextStarted(details);

        server.ok("/Juser/getUserDefaultAddr", "{\"addressId\":6,\"name\":\"王五\",\"addressDetail1\":\"北京路\"}");
        server.ok("/exchangeOrder/orderConfirm", "{\"totalMailFee\":0}");
        server.ok("/reconciliationBenchmark", "\"ok\"");
        ExchangeOrderConfirmActivity confirm = screens.open(ExchangeOrderConfirmActivity.class, confirmIntent);
        // One default SKU 301 at 30 and no freight gives "30礼品卷".
        waitFor(() -> "30礼品卷".equals(text(confirm, R.id.text_total)), "the order total");
        RecyclerView rows = (RecyclerView) confirm.findViewById(R.id.recycler_view);
        waitFor(() -> rows.getChildCount() == 1, "the goods row");
        assertEquals("茶具", ((TextView) rows.getChildAt(0).findViewById(R.id.text_shop_title)).getText().toString());
    }

    @Test
    public void theFreightOfAnExchangeIsPaidFromTheWalletAndTheVouchersWithIt() {
        server.ok("/Juser/getUserDefaultAddr", "{\"addressId\":6,\"name\":\"王五\",\"addressDetail1\":\"北京路\"}");
        // A freight of 8 is paid in money on top of the vouchers.
        server.ok("/exchangeOrder/orderConfirm", "{\"totalMailFee\":8}");
        server.ok("/reconciliationBenchmark", "\"ok\"");
        server.ok("/exchangeOrder/orderCommit", "{\"totalMailFee\":8,\"totalGoodsAmount\":50,\"shopOrderIds\":[\"9002\"]}");
        // The wallet balance of 100 is enough for the 8 of freight.
        server.ok("/message/financialMessage", "{\"balance\":100}");
        server.ok("/orderPay/toPay", "\"ok\"");
        Gson gson = new Gson();
        // The confirm screen is opened directly with the beans the detail would pass, skipping the
        // area and the detail.
        Intent intent = new Intent()
                .putExtra("confirmData", gson.fromJson("{\"supplyShopOrderForms\":[{\"shopId\":40,"
                        + "\"supplyCarGoodsForms\":[{\"goodsSkuId\":302,\"count\":1}]}]}", ExchangeOrderConfirmBean.class))
                .putExtra("goodInfo", gson.fromJson("{\"shopId\":40,\"singleExperiencePrice\":50,"
                        + "\"productShowPictures\":[{\"commodityPictureAdress\":\"\"}]}", SelectExchangeGoodsBean.class));
        ExchangeOrderConfirmActivity confirm = screens.open(ExchangeOrderConfirmActivity.class, intent);
        // Freight 8 and the 50-voucher goods show together as "¥8 + 50礼品卷".
        waitFor(() -> "¥8 + 50礼品卷".equals(text(confirm, R.id.text_total)), "the order total");
        server.await("/reconciliationBenchmark");
        // The confirm button enables once the address has loaded.
        waitFor(() -> confirm.findViewById(R.id.text_confirm).isEnabled(), "the address");

        click(confirm, R.id.text_confirm);
        server.await("/exchangeOrder/orderCommit");
        // With freight to pay, the commit brings up a pay-type sheet, a DialogFragment under this
        // tag, before the password.
        waitFor(() -> confirm.getSupportFragmentManager().findFragmentByTag("fragment_bottom_dialog") != null, "the pay types");
        DialogFragment payTypes = (DialogFragment) confirm.getSupportFragmentManager().findFragmentByTag("fragment_bottom_dialog");
        View sheet = payTypes.getDialog().getWindow().getDecorView();
        // The sheet asks only for the money part, 8.
        assertEquals("¥8", ((TextView) sheet.findViewById(R.id.exchange_text_money)).getText().toString());
        // The sheet's confirm enables once the wallet is chosen as the pay type.
        waitFor(() -> sheet.findViewById(R.id.text_confirm).isEnabled(), "the wallet to be chosen");
        Screens.click(sheet.findViewById(R.id.text_confirm));
        waitFor(() -> shown(PayDialog.class) != null, "the password");
        find(shown(PayDialog.class).getWindow().getDecorView(), EditText.class).setText("123456");

        Intent success = nextStarted(confirm);
        assertEquals(PaySuccessActivity.class.getName(), success.getComponent().getClassName());
        assertEquals(50, success.getDoubleExtra("tickets", 0), 0.001);
        // payType is passed to the success screen as the string "3".
        assertEquals("3", success.getStringExtra("payType"));
        String pay = server.body("/orderPay/toPay");
        // The money paid is the freight, sent as 8.0.
        assertTrue(pay, pay.contains("orderIds=9002") && pay.contains("payType=3") && pay.contains("money=8.0"));
    }

    @Test
    public void theGoodsAreFilteredBySalesPriceRangeAndCategory() throws Exception {
        // Each step restarts the server first so goodsQuery reads the request that step makes.
        restart();
        ExchangeAreaActivity area = screens.open(ExchangeAreaActivity.class, null);
        // With no filter chosen, every filter goes as -1.
        assertTrue(goodsQuery().contains("minPrice=-1&maxPrice=-1&sales=-1&commodityCategoriesId=-1"));

        restart();
        click(area, R.id.text_selling);
        // The sales sort sends sales=0.
        assertTrue(goodsQuery().contains("sales=0"));

        restart();
        click(area, R.id.view_price_interval);
        GridView prices = (GridView) area.findViewById(R.id.grid_price);
        assertEquals(View.VISIBLE, prices.getVisibility());
        // Position 2 of the price grid is the 1000 to 4999 range; choosing it hides the grid and
        // sets sales back to -1.
        prices.performItemClick(null, 2, 2);
        assertTrue(goodsQuery().contains("minPrice=1000&maxPrice=4999&sales=-1"));
        assertEquals(View.GONE, prices.getVisibility());

        restart();
        click(area, R.id.view_classify);
        GridView categories = (GridView) area.findViewById(R.id.grid_classify);
        // The category grid shows two entries for the one category in the reply, with the category
        // itself at position 1.
        waitFor(() -> categories.getAdapter() != null && categories.getAdapter().getCount() == 2, "the categories");
        categories.performItemClick(null, 1, 1);
        // The category id 3 joins the price range already chosen, and its name becomes the
        // filter's label.
        assertTrue(goodsQuery().contains("minPrice=1000&maxPrice=4999&sales=-1&commodityCategoriesId=3"));
        assertEquals("茶具", text(area, R.id.text_classify));
    }

    /** A new server for the next step, so that its first goods request is the one the step makes. */
    private void restart() throws Exception {
        // The running activity's next requests are served by the new server, which has recorded
        // nothing yet.
        server.shutdown();
        server = new TestServer().start();
        server.ok("/message/financialMessage", "{\"exchangeLimit\":100}");
        server.ok("/goodsSearch/selectExchangeGoods", "[]");
        server.ok("/goodsSearch/selectExchangeClassify", "[{\"commodityCategoriesId\":3,\"commodityCategoriesName\":\"茶具\"}]");
    }

    private String goodsQuery() {
        // Waits for the goods request, then reads the body of the request recorded for that path.
        server.await("/goodsSearch/selectExchangeGoods");
        return server.body("/goodsSearch/selectExchangeGoods");
    }

    /** The showing dialog of {@code type} (the loading dialogs of requests come and go beside it). */
    static Dialog shown(Class<? extends Dialog> type) {
        // The shown list also keeps dialogs already dismissed, so isShowing picks the one still
        // up.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (type.isInstance(dialog) && dialog.isShowing()) {
                return dialog;
            }
        }
        // Null when no dialog of this type is up, which the waitFor calls above rely on.
        return null;
    }

    /**
     * Depth-first search from root, root included, returning the first view of this type in child
     * order, or null if there is none.
     */
    static <T extends View> T find(View root, Class<T> type) {
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        if (root instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) root).getChildCount(); i++) {
                T found = find(((android.view.ViewGroup) root).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
