/*
 * Covers ShopManagementActivity for a supplier and for a physical store, the voice broadcast
 * times, and the opening hours and notice collected during registration, all under Robolectric.
 * setUp starts a TestServer and uses one shop fixture both as the static user model and as the
 * shop-init reply; tearDown clears the model. Each test logs in with a shop type and opens a
 * screen, then hands child results back through receiveResult and reads what was sent or returned.
 * The picker and collect helpers find NumberPicker wheels inside a dialog in layout order.
 */
package com.nortatia.brillianceadshop.activity.home.shopmanage;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.NumberPicker;

import com.google.gson.Gson;
import com.nortatia.brillianceadshop.R;
import com.nortatia.brillianceadshop.activity.login.ownercertification.ShopClassificationActivity;
import com.nortatia.brillianceadshop.base.MyApplication;
import com.nortatia.brillianceadshop.model.user.UserInfoModel;
import com.nortatia.brillianceadshop.testing.Screens;
import com.nortatia.brillianceadshop.testing.TestServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import static com.nortatia.brillianceadshop.testing.Screens.awaitToast;
import static com.nortatia.brillianceadshop.testing.Screens.nextStarted;
import static com.nortatia.brillianceadshop.testing.Screens.text;
import static com.nortatia.brillianceadshop.testing.Screens.type;
import static com.nortatia.brillianceadshop.testing.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.nortatia.brillianceadshop.testing.Screens.click;
import static com.nortatia.brillianceadshop.testing.ShownDialogs.latestDialog;
import static com.nortatia.brillianceadshop.testing.Lists.row;
import static com.nortatia.brillianceadshop.testing.ShownDialogs.withText;

/**
 * The shop information screen (ShopManagementActivity) of a supplier and of a physical store, the voice
 * broadcast times (VoiceSettingActivity → ShopTimeActivity "voice"), and the opening hours and notice that
 * the merchant registration collects (ShopTimeActivity / ShopDescriptionActivity "notSubmitted").
 */
@RunWith(RobolectricTestRunner.class)
public class ShopSettingsTest {

    /**
     * Its shopFeature, discount 90 and first physicalLabels name are what the physical-store
     * screen displays.
     */
    private static final String SHOP = "{\"shopName\":\"好运批发\",\"shopNo\":1001,\"shopPhone\":13800000001,\"shopLevel\":1,"
            + "\"addressDetail1\":\"深圳\",\"addressDetail2\":\"科技园1号\",\"shopFeature\":\"正品\",\"discount\":90,"
            + "\"physicalLabels\":[{\"labelName\":\"餐饮\"}]}";

    private TestServer server;

    @Before
    public void setUp() throws Exception {
        server = new TestServer().start();
        MyApplication.userInfoModels = new Gson().fromJson(SHOP, UserInfoModel.class);
        server.ok("/Jshop/initPhysicalShop", SHOP);
        // mailType 5 with postage 8 is displayed as the fixed-postage text.
        server.ok("/Jshop/selectShopPostage", "{\"mailType\":5,\"singleSalePostage\":8}");
    }

    @After
    public void tearDown() throws Exception {
        MyApplication.userInfoModels = null;
        server.shutdown();
    }

    @Test
    public void aSupplierSeesItsShopAndChangesPhoneAndFreight() {
        // The first argument is sent as shopTypes=2 here, while the physical-store tests pass 0.
        Screens.loggedIn(2, 8, 21);
        server.ok("/Jshop/updateShopMsg", "\"\"");
        ShopManagementActivity shop = Robolectric.setupActivity(ShopManagementActivity.class);
        waitFor(() -> "好运批发".equals(text(shop, R.id.tv_shop_name)), "the shop");
        waitFor(() -> "固定运费8".equals(text(shop, R.id.tv_shop_postage)), "the freight");
        assertEquals("1001", text(shop, R.id.tv_shop_num));
        assertEquals("13800000001", text(shop, R.id.tv_shop_phone));
        assertEquals("科技园1号", text(shop, R.id.tv_shop_address));
        String sent = server.body("/Jshop/initPhysicalShop");
        assertTrue(sent, sent.contains("shopId=21") && sent.contains("userId=8") && sent.contains("shopTypes=2"));

        click(shop.findViewById(R.id.rl_shop_name));
        // For a supplier, the name row opens nothing.
        assertEquals(null, shadowOf(shop).getNextStartedActivity());
        click(shop.findViewById(R.id.rl_shop_phone));
        Intent phoneOpen = nextStarted(shop);
        ChangeActivity phone = Robolectric.buildActivity(ChangeActivity.class, phoneOpen).setup().get();
        type(phone, R.id.tv_changes, "13900000002");
        Screens.click(phone, R.id.txt_right_white);
        waitFor(phone::isFinishing, "the phone to be saved");
        shadowOf(shop).receiveResult(phoneOpen, shadowOf(phone).getResultCode(), shadowOf(phone).getResultIntent());
        assertEquals("13900000002", text(shop, R.id.tv_shop_phone));

        click(shop.findViewById(R.id.rl_shop_postage));
        Intent freightOpen = nextStarted(shop);
        assertEquals(5, freightOpen.getIntExtra("mailType", 0));
        // The freight screen receives mailType 5, and the postage 8 as postAge.
        assertEquals(8.0, freightOpen.getDoubleExtra("postAge", 0), 0);
        server.ok("/Jshop/setShopPostage", "\"\"");
        ActivityController<FreightSettingActivity> screen = Robolectric.buildActivity(FreightSettingActivity.class, freightOpen).setup();
        FreightSettingActivity freight = screen.get();
        click(freight.findViewById(R.id.ll_pay));
        click(freight.findViewById(R.id.txt_right_white));
        awaitToast("运费设置成功！");
        // One second of looper time passes after the toast, so the screen has finished before its
        // result is handed to the shop screen.
        shadowOf(freight.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        shadowOf(shop).receiveResult(freightOpen, shadowOf(freight).getResultCode(), shadowOf(freight).getResultIntent());
        // The option picked with ll_pay is displayed as 到付 once the result arrives.
        assertEquals("到付", text(shop, R.id.tv_shop_postage));
        screen.destroy();
    }

    @Test
    public void aPhysicalStoreSeesItsBasicInfoAndChangesItsLabel() {
        Screens.loggedIn(0, 8, 21);
        server.ok("/Jshop/updateShopMsg", "\"\"");
        ShopManagementActivity shop = Robolectric.setupActivity(ShopManagementActivity.class);
        assertEquals("基本信息", text(shop, R.id.txt_title_white));
        // The classification shows the first physicalLabels labelName, and discount 90 is
        // displayed as "90%".
        waitFor(() -> "餐饮".equals(text(shop, R.id.tv_shop_classification)), "the shop");
        assertEquals("90%", text(shop, R.id.tv_shop_discount));
        assertEquals("正品", text(shop, R.id.tv_shop_label));

        click(shop.findViewById(R.id.rl_shop_label));
        Intent labelOpen = nextStarted(shop);
        ChangeActivity label = Robolectric.buildActivity(ChangeActivity.class, labelOpen).setup().get();
        type(label, R.id.tv_changes, "老字号");
        Screens.click(label, R.id.txt_right_white);
        waitFor(label::isFinishing, "the label to be saved");
        assertTrue(server.body("/Jshop/updateShopMsg").contains("shopFeature=老字号"));
        shadowOf(shop).receiveResult(labelOpen, shadowOf(label).getResultCode(), shadowOf(label).getResultIntent());
        assertEquals("老字号", text(shop, R.id.tv_shop_label));

        click(shop.findViewById(R.id.rl_shop_classification));
        Intent classOpen = nextStarted(shop);
        assertEquals(ShopClassificationActivity.class.getName(), classOpen.getComponent().getClassName());
        // The classification screen is opened with type_key "Submitted".
        assertEquals("Submitted", classOpen.getStringExtra("type_key"));
    }

    @Test
    public void theVoiceBroadcastIsSetForTheWholeDayAndShownOnTheVoiceScreen() {
        Screens.loggedIn(2, 8, 21);
        server.ok("/Jshop/updateSoundPush", "\"\"");
        VoiceSettingActivity voice = Robolectric.setupActivity(VoiceSettingActivity.class);
        // Nothing is saved yet, so the voice screen shows its unset text.
        assertEquals("未设置 >", text(voice, R.id.text_voice_time));
        click(voice.findViewById(R.id.view_voice_time));
        Intent open = nextStarted(voice);
        assertEquals("voice", open.getStringExtra("tag"));

        ShopTimeActivity time = Robolectric.buildActivity(ShopTimeActivity.class, open).setup().get();
        assertEquals("播报设置", text(time, R.id.txt_title_white));
        Screens.click(time, R.id.txt_right_white);
        awaitToast("请设置播报时间");
        ((CompoundButton) time.findViewById(R.id.switchButton_open)).setChecked(true);
        // With the whole-day switch on, the time row hides, and saving sends days 0 to 6 with the
        // range 0:00-0:00.
        assertEquals(View.GONE, time.findViewById(R.id.rl_open_time).getVisibility());
        Screens.click(time, R.id.txt_right_white);
        waitFor(time::isFinishing, "the times to be saved");
        String sent = server.body("/Jshop/updateSoundPush");
        assertTrue(sent, sent.contains("shopId=21") && sent.contains("0,1,2,3,4,5,6") && sent.contains("0:00-0:00"));

        VoiceSettingActivity again = Robolectric.setupActivity(VoiceSettingActivity.class);
        // A newly built voice screen lists all seven days followed by the whole-day marker.
        assertEquals("周一、周二、周三、周四、周五、周六、周日 全天 >", text(again, R.id.text_voice_time));
    }

    @Test
    public void theRegistrationGetsTheChosenOpeningDaysAndHours_andTheShopNotice() {
        Screens.loggedIn(0, 8, 21);
        // Registration runs without a user model; both screens return their values as intent
        // extras, and the empty path list at the end confirms no request was made.
        MyApplication.userInfoModels = null;
        ShopTimeActivity time = Robolectric.buildActivity(ShopTimeActivity.class,
                new Intent().putExtra("type_key", "notSubmitted").putExtra("tag", "business")).setup().get();
        click(time.findViewById(R.id.rl_open_week));
        View week = latestDialog();
        RecyclerView days = (RecyclerView) week.findViewById(R.id.rv_week_list);
        // Rows 0 and 2 are selected, which comes back as "0,2," with a comma after each index.
        click(row(days, 0));
        click(row(days, 2));
        click(week.findViewById(R.id.tv_determine));

        click(time.findViewById(R.id.rl_open_time));
        View wheels = latestDialog();
        NumberPicker start = picker(wheels, 0);
        NumberPicker end = picker(wheels, 1);
        start.setValue(18);
        // Each shown hour is the picker value halved: 18 / 2 = 9 and 36 / 2 = 18, giving
        // 9:00-18:00.
        end.setValue(36);
        click(withText(wheels, "确定"));
        assertEquals("9:00-18:00", text(time, R.id.tv_times));

        Screens.click(time, R.id.txt_right_white);
        assertTrue(time.isFinishing());
        // The result carries RSCODE, with the days and the hours as separate extras.
        assertEquals(ShopTimeActivity.RSCODE, shadowOf(time).getResultCode());
        assertEquals("0,2,", shadowOf(time).getResultIntent().getStringExtra("data_shopweek"));
        assertEquals("9:00-18:00", shadowOf(time).getResultIntent().getStringExtra("data_shoptime"));

        ShopDescriptionActivity notice = Robolectric.buildActivity(ShopDescriptionActivity.class,
                new Intent().putExtra("title", "店铺公告").putExtra("type_key", "notSubmitted")).setup().get();
        Screens.click(notice, R.id.txt_right_white);
        // An empty notice is refused with a toast before the screen can finish.
        awaitToast("内容不能为空");
        type(notice, R.id.tv_shop_Description, "欢迎光临");
        Screens.click(notice, R.id.txt_right_white);
        assertTrue(notice.isFinishing());
        assertEquals("欢迎光临", shadowOf(notice).getResultIntent().getStringExtra("data"));
        assertTrue(server.paths().isEmpty());
    }

    /**
     * Returns the index-th NumberPicker in depth-first layout order; index 0 and index 1 are the
     * start and end wheels of the time dialog.
     */
    private static NumberPicker picker(View root, int index) {
        java.util.List<NumberPicker> found = new java.util.ArrayList<>();
        collect(root, found);
        return found.get(index);
    }

    /**
     * A NumberPicker is added without searching inside it, so its own child views are never
     * scanned.
     */
    private static void collect(View view, java.util.List<NumberPicker> found) {
        if (view instanceof NumberPicker) {
            found.add((NumberPicker) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), found);
            }
        }
    }
}
