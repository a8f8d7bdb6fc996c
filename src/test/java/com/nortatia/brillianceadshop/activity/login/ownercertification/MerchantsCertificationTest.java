/*
 * Tests MerchantsCertificationActivity, opened with the owner data a previous step would pass in
 * its intent. The main test fills each field and opens each picker. It returns a picker's result
 * either by running the real picker and copying its result back with answer, or by handing
 * receiveResult a hand-built intent. It then sets the three photo URLs with uploaded and checks
 * the submitted body and the move to the fee screen. Because the form keeps its state in static
 * fields, freshForm resets them before and after every test. The second test checks the order in
 * which missing parts are reported, with nothing submitted to the server.
 */
package com.nortatia.brillianceadshop.activity.login.ownercertification;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.my.base.commonui.config.UserManager;
import com.nortatia.brillianceadshop.R;
import com.nortatia.brillianceadshop.activity.home.activation.MapActivity;
import com.nortatia.brillianceadshop.activity.home.shopmanage.ChangeActivity;
import com.nortatia.brillianceadshop.activity.home.shopmanage.ShopDescriptionActivity;
import com.nortatia.brillianceadshop.activity.home.shopmanage.ShopTimeActivity;
import com.nortatia.brillianceadshop.testing.TestServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.List;

import static com.nortatia.brillianceadshop.testing.Screens.awaitToast;
import static com.nortatia.brillianceadshop.testing.Screens.click;
import static com.nortatia.brillianceadshop.testing.Screens.nextStarted;
import static com.nortatia.brillianceadshop.testing.Screens.text;
import static com.nortatia.brillianceadshop.testing.Screens.type;
import static com.nortatia.brillianceadshop.testing.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.nortatia.brillianceadshop.testing.Lists.row;

/**
 * The shop-entry application that follows the owner's identity check: the form, the pickers it opens, and the
 * submission that leads to paying the service fee. (The three photos go to Qiniu, an outside host, so the test
 * stands in for their upload by giving the form the URLs an upload returns.)
 */
@RunWith(RobolectricTestRunner.class)
public class MerchantsCertificationTest {

    /**
     * One category, id 3, with labels 31 and 32; the main test clicks row 1, so 32 and its name 烧烤
     * are expected back.
     */
    private static final String CATEGORIES = "[{\"commodityCategoriesId\":3,\"commodityCategoriesName\":\"餐饮\",\"labels\":["
            + "{\"physicalLabelId\":31,\"labelName\":\"火锅\"},{\"physicalLabelId\":32,\"labelName\":\"烧烤\"}]}]";

    private TestServer server;

    @Before
    public void setUp() throws Exception {
        server = new TestServer().start();
        // Reset before as well as after, so a test starts with empty statics whatever ran earlier
        // in the same process.
        freshForm();
    }

    @After
    public void tearDown() throws Exception {
        freshForm();
        server.shutdown();
    }

    @Test
    public void anOwnerAppliesForAShopAndGoesOnToPayTheFee() throws Exception {
        // commitShopMsg answers with shopId 55, which UserManager is later expected to hold as a
        // Long.
        server.ok("/Jshop/findShopCategoriesAndLabel", CATEGORIES)
                .ok("/Jshop/commitShopMsg", "{\"shopId\":\"55\",\"shopNo\":\"5005\"}");
        MerchantsCertificationActivity form = open();
        // Typed with a leading 0; the body check below looks for shopPhone=75512345678, so the
        // form sends the number without that zero.
        type(form, R.id.et_shop_phone, "075512345678");
        type(form, R.id.et_shop_name, "老王烧烤");

        click(form, R.id.rl_shop_classification);
        // The started-for-result record is taken before the picker runs; its intent is needed
        // later to route the picker's answer back to the form.
        ShadowActivity.IntentForResult toClass = shadowOf(form).getNextStartedActivityForResult();
        ShopClassificationActivity classes = Robolectric.buildActivity(ShopClassificationActivity.class, toClass.intent).setup().get();
        RecyclerView labels = (RecyclerView) classes.findViewById(R.id.rv_classification_right);
        // The labels arrive from the server, so the test waits until both rows of the single
        // category are bound before clicking.
        waitFor(() -> labels.getAdapter() != null && labels.getAdapter().getItemCount() == 2, "the labels");
        click(row(labels, 1));
        click(classes, R.id.txt_right_white);
        // answer forwards the picker's real result code and intent, so the form parses exactly
        // what the picker produced.
        answer(form, toClass, classes);
        assertEquals("烧烤", text(form, R.id.tv_shop_classification));

        click(form, R.id.rl_shop_label);
        ShadowActivity.IntentForResult toLabel = shadowOf(form).getNextStartedActivityForResult();
        ChangeActivity label = Robolectric.buildActivity(ChangeActivity.class, toLabel.intent).setup().get();
        type(label, R.id.tv_changes, "夜宵 啤酒");
        click(label, R.id.txt_right_white);
        answer(form, toLabel, label);
        // The label row shows only 已设置; the text itself is checked later as shopFeature in the
        // submitted body.
        assertEquals("已设置", text(form, R.id.tv_shop_label));

        click(form, R.id.rl_shop_announcement);
        ShadowActivity.IntentForResult toNotice = shadowOf(form).getNextStartedActivityForResult();
        ShopDescriptionActivity notice = Robolectric.buildActivity(ShopDescriptionActivity.class, toNotice.intent).setup().get();
        type(notice, R.id.tv_shop_Description, "营业到凌晨两点");
        click(notice, R.id.txt_right_white);
        answer(form, toNotice, notice);

        click(form, R.id.rl_shop_time);
        ShadowActivity.IntentForResult toTime = shadowOf(form).getNextStartedActivityForResult();
        assertEquals(ShopTimeActivity.class.getName(), toTime.intent.getComponent().getClassName());
        // ShopTimeActivity is never built; the form receives a hand-built result carrying RSCODE
        // and the week and hour extras.
        shadowOf(form).receiveResult(toTime.intent, ShopTimeActivity.RSCODE, new Intent(toTime.intent)
                .putExtra("data_shopweek", "1,2,3,4,5").putExtra("data_shoptime", "10:00-22:00"));

        click(form, R.id.rl_shop_address);
        ShadowActivity.IntentForResult toMap = shadowOf(form).getNextStartedActivityForResult();
        assertEquals(MapActivity.class.getName(), toMap.intent.getComponent().getClassName());
        // The form marks the map request with type_key notSubmitted; only the intent is checked,
        // and the map screen itself is never run.
        assertEquals("notSubmitted", toMap.intent.getStringExtra("type_key"));
        // The coordinates are doubles that appear in the body as 113.95 and 22.54. The body's
        // regionName is 广东深圳南山, not the extra's 广东省深圳市南山区, so the form sends a shortened region
        // name.
        shadowOf(form).receiveResult(toMap.intent, MapActivity.RESULT_CODE_MAP, new Intent()
                .putExtra("data_title", "广东省深圳市南山区科技园").putExtra("data_regionName", "广东省深圳市南山区")
                .putExtra("regionCode", "440305").putExtra("data_addressDetail2", "科技园")
                .putExtra("data_longitude", 113.95).putExtra("data_latitude", 22.54));
        assertEquals("广东省深圳市南山区科技园", text(form, R.id.tv_shop_address));

        type(form, R.id.et_phone_code, "13900000009");
        // This first submit comes before any photo is set, so the form stops at the
        // business-license check.
        click(form, R.id.btn_ower_next_step);
        awaitToast("请添加店铺营业执照");
        // These write img_1s, img_2s and img_3s directly, which is the state the form holds after
        // an upload.
        uploaded("img_1s", "http://img.test/license.png");
        uploaded("img_2s", "http://img.test/door.png");
        uploaded("img_3s", "http://img.test/inside.png");
        // Drains the plain started intents left over from the pickers, so that nextStarted below
        // returns the one started by the submit.
        while (shadowOf(form).getNextStartedActivity() != null) {
            // the pickers opened above
        }
        click(form, R.id.btn_ower_next_step);

        Intent pay = nextStarted(form);
        // Compared by simple class name: the regex removes everything up to the last dot, so
        // a.b.PayServiceFeeActivity becomes PayServiceFeeActivity.
        assertEquals("PayServiceFeeActivity", pay.getComponent().getShortClassName().replaceAll(".*\\.", ""));
        String body = server.body("/Jshop/commitShopMsg");
        // userId, phone, realName and idNo come from the intent built in open, and shopCode is the
        // number typed into et_phone_code; checking substrings makes field order in the body
        // irrelevant.
        for (String field : new String[]{"userId=8", "phone=13800000001", "shopPhone=75512345678", "shopName=老王烧烤",
                "commodityCategoriesId=3", "physicalLabels=32", "regionCode=440305", "regionName=广东深圳南山",
                "addressDetail2=科技园", "longitude=113.95", "latitude=22.54", "shopFeature=夜宵 啤酒",
                "businessLicense=http://img.test/license.png", "realName=王五", "idNo=110101199001011234",
                "openingWeek=1,2,3,4,5", "openingHour=10:00-22:00", "shopNotice=营业到凌晨两点", "shopCode=13900000009"}) {
            assertTrue(field + " in " + body, body.contains(field));
        }
        // The string shopId 55 in the reply must end up in UserManager as Long 55.
        assertEquals(Long.valueOf(55), UserManager.getshopId());
        assertTrue(form.isFinishing());
    }

    @Test
    public void theFormNamesTheFirstMissingPartAndSendsNothingUntilAllAreThere() throws Exception {
        // Each click adds exactly one part, so each toast names the first part still missing, in
        // this order: phone, name, category, label, invite-number length, address.
        MerchantsCertificationActivity form = open();
        click(form, R.id.btn_ower_next_step);
        awaitToast("店铺电话不能为空");
        type(form, R.id.et_shop_phone, "075512345678");
        click(form, R.id.btn_ower_next_step);
        awaitToast("请输入店铺名称");
        type(form, R.id.et_shop_name, "老王烧烤");
        click(form, R.id.btn_ower_next_step);
        awaitToast("请选择店铺分类");
        click(form, R.id.rl_shop_classification);
        // The result code is 10015, the category id is a long (3L) and the label ids are a string
        // list. These match the extra types ShopClassificationActivity is seen returning in
        // ShopClassificationTest.
        shadowOf(form).receiveResult(shadowOf(form).getNextStartedActivityForResult().intent, 10015, new Intent()
                .putExtra("data_commodityCategoriesId", 3L)
                .putStringArrayListExtra("data_physicalLabelId", new java.util.ArrayList<>(java.util.Arrays.asList("31")))
                .putExtra("data_classification", "火锅"));
        click(form, R.id.btn_ower_next_step);
        awaitToast("店铺标签不能为空");
        click(form, R.id.rl_shop_label);
        // Result code 17 with a data extra delivers the label text, the same shape
        // AccountSettingsTest uses for the rename result.
        shadowOf(form).receiveResult(shadowOf(form).getNextStartedActivityForResult().intent, 17, new Intent().putExtra("data", "火锅"));
        // 1390000 has 7 digits, so the 11-digit invite check fails; the full number then passes,
        // and the address becomes the first gap.
        type(form, R.id.et_phone_code, "1390000");
        click(form, R.id.btn_ower_next_step);
        awaitToast("请输入11位手机号邀请码");
        type(form, R.id.et_phone_code, "13900000009");
        click(form, R.id.btn_ower_next_step);
        awaitToast("请选择店铺地址");
        assertNull(server.find("/Jshop/commitShopMsg"));
    }

    private MerchantsCertificationActivity open() {
        // phone is a long extra and idNo a String; the first test finds them in the body as
        // phone=13800000001 and idNo=110101199001011234.
        Intent intent = new Intent().putExtra("userId", 8L).putExtra("phone", 13800000001L).putExtra("realName", "王五")
                .putExtra("idNo", "110101199001011234").putExtra("idZ", "http://img.test/z.png")
                .putExtra("idF", "http://img.test/f.png").putExtra("tag", "ruzhu");
        return Robolectric.buildActivity(MerchantsCertificationActivity.class, intent).setup().get();
    }

    /** Hands the picker's result back to the form, as Android does when the picker closes. */
    private static void answer(Activity form, ShadowActivity.IntentForResult started, Activity picker) {
        // Fails the test if the picker did not close itself, because a real return to the form
        // would not happen then.
        assertTrue(picker.isFinishing());
        shadowOf(form).receiveResult(started.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    /** What a finished Qiniu upload leaves in the form: the photo's URL. */
    private static void uploaded(String slot, String url) throws Exception {
        // getDeclaredField throws if the slot name does not exist, and set(null, url) only works
        // on a static field.
        Field field = MerchantsCertificationActivity.class.getDeclaredField(slot);
        field.setAccessible(true);
        field.set(null, url);
    }

    /** The form keeps its state in static fields for the whole process; each test starts as a new process would. */
    private static void freshForm() throws Exception {
        // Only non-final static fields are changed; instance fields and constants keep their
        // values.
        for (Field field : MerchantsCertificationActivity.class.getDeclaredFields()) {
            int mod = field.getModifiers();
            if (!Modifier.isStatic(mod) || Modifier.isFinal(mod)) {
                continue;
            }
            field.setAccessible(true);
            Class<?> type = field.getType();
            // Static longs go back to 0. Lists are emptied in place, so each must already be
            // non-null or this throws NullPointerException.
            if (type == long.class) {
                field.setLong(null, 0);
            } else if (List.class.isAssignableFrom(type)) {
                ((List<?>) field.get(null)).clear();
            } else if (type == String.class && field.getName().matches("img_.s|shopweek|shoptime|shopFeature|shopNotice")) {
                field.set(null, "");
            } else {
                field.set(null, null);
            }
        }
    }
}
