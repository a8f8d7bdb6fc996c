/*
 * Tests ActivationActivity, where a region picked on MapActivity and a typed detail address take
 * one of two paths. txt_right_white hands them back as the activity's result, and
 * btn_ower_next_step sends them with an uploaded licence to /Jshop/activeShop. pickOnMap fakes the
 * map's answer with receiveResult instead of running MapActivity. The test registers itself on the
 * default EventBus in setUp, unregisters in tearDown and collects each DisFullMsg in posted, so a
 * successful activation can be checked to post exactly one. Both buttons refuse to go on without a
 * detail address, and activation also refuses without a licence.
 */
package com.nortatia.brillianceadshop.activity.home.activation;

import android.app.Activity;
import android.content.Intent;

import com.nortatia.brillianceadshop.R;
import com.nortatia.brillianceadshop.activity.my.PhotoUpload;
import com.nortatia.brillianceadshop.model.msg.DisFullMsg;
import com.nortatia.brillianceadshop.testing.TestServer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.List;

import static com.nortatia.brillianceadshop.testing.Screens.awaitToast;
import static com.nortatia.brillianceadshop.testing.Screens.click;
import static com.nortatia.brillianceadshop.testing.Screens.loggedIn;
import static com.nortatia.brillianceadshop.testing.Screens.text;
import static com.nortatia.brillianceadshop.testing.Screens.type;
import static com.nortatia.brillianceadshop.testing.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The shop address and licence: picked on the map, handed back to the shop info, or sent to activate the shop. */
@RunWith(RobolectricTestRunner.class)
public class ActivationTest {

    private TestServer server;
    private final List<Object> posted = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        server = new TestServer().start();
        loggedIn(1, 8, 21);
        // The test registers before any activity exists, so no post is missed. The default bus
        // outlives this instance, hence the unregister in tearDown.
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() throws Exception {
        EventBus.getDefault().unregister(this);
        server.shutdown();
    }

    @Subscribe
    public void on(DisFullMsg msg) {
        posted.add(msg);
    }

    /** Picks a place on the map as MapActivity hands it back. */
    private static void pickOnMap(ActivationActivity activity) {
        click(activity, R.id.rl_shop_address);
        // This returns null, failing the next line, if the click did not start an activity for
        // result.
        ShadowActivity.IntentForResult map = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(MapActivity.class.getName(), map.intent.getComponent().getClassName());
        assertEquals("notSubmitted", map.intent.getStringExtra("type_key"));
        // The map answers with MapActivity.RESULT_CODE_MAP rather than RESULT_OK, and the
        // coordinates travel as doubles.
        shadowOf(activity).receiveResult(map.intent, MapActivity.RESULT_CODE_MAP, new Intent()
                .putExtra("regionName", "广东省深圳市南山区").putExtra("regionCode", "440305")
                .putExtra("data_longitude", 113.93).putExtra("data_latitude", 22.53));
    }

    @Test
    public void thePickedAddressIsHandedBackToTheShopInfo() {
        ActivationActivity activity = Robolectric.buildActivity(ActivationActivity.class).setup().get();
        pickOnMap(activity);
        assertEquals("广东省深圳市南山区", text(activity, R.id.tv_shop_address));
        type(activity, R.id.edit_detailed_address, "科技园1栋");
        click(activity, R.id.txt_right_white);

        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        Intent result = shadowOf(activity).getResultIntent();
        assertEquals("广东省深圳市南山区", result.getStringExtra("region"));
        assertEquals("440305", result.getStringExtra("regionCode"));
        assertEquals("科技园1栋", result.getStringExtra("addressDetail2"));
        // The coordinates come back as strings: the double 113.93 is returned as "113.93".
        assertEquals("113.93", result.getStringExtra("longitude"));
        assertEquals("22.53", result.getStringExtra("latitude"));
    }

    @Test
    public void theShopIsActivatedWithTheAddressAndTheUploadedLicence() throws Exception {
        // A second local service handles the licence upload. It is shut down in the finally block
        // so it stops even when an assertion fails.
        PhotoUpload photos = new PhotoUpload().start(server);
        try {
            server.ok("/Jshop/activeShop", "\"ok\"");
            ActivationActivity activity = Robolectric.buildActivity(ActivationActivity.class).setup().get();
            pickOnMap(activity);
            type(activity, R.id.edit_detailed_address, "科技园1栋");
            // This opens the licence picker, and pickFromGallery then supplies a gallery image as
            // its result.
            click(activity, R.id.ll_linearLayout);
            PhotoUpload.pickFromGallery(activity);
            // The upload must finish first, since its URL, photos.url(1), is sent as
            // businessLicense.
            waitFor(() -> photos.count() == 1, "the licence's upload");
            waitFor(() -> {
                // The button is clicked again on each check until the server records the request,
                // so an early click that sends nothing does not fail the test.
                click(activity, R.id.btn_ower_next_step);
                return server.find("/Jshop/activeShop") != null;
            }, "the activation");

            String body = server.body("/Jshop/activeShop");
            assertTrue(body, body.contains("addrDetail=科技园1栋") && body.contains("regionCode=440305")
                    && body.contains("regionName=广东省深圳市南山区") && body.contains("longitude=113.93")
                    && body.contains("latitude=22.53") && body.contains("businessLicense=" + photos.url(1))
                    && body.contains("shopId=21") && body.contains("userId=8"));
            waitFor(activity::isFinishing, "the page to close");
            // Exactly one DisFullMsg is expected, posted by the successful activation.
            assertEquals(1, posted.size());
        } finally {
            photos.shutdown();
        }
    }

    @Test
    public void theDetailAndTheLicenceAreNeeded() {
        ActivationActivity activity = Robolectric.buildActivity(ActivationActivity.class).setup().get();
        pickOnMap(activity);
        click(activity, R.id.txt_right_white);
        // Both buttons check the detail address first and show the same toast.
        awaitToast("请填写详细地址");
        click(activity, R.id.btn_ower_next_step);
        awaitToast("请填写详细地址");
        type(activity, R.id.edit_detailed_address, "科技园1栋");
        click(activity, R.id.btn_ower_next_step);
        // Once the detail is typed, the licence is the next requirement.
        awaitToast("请上传营业执照");
        assertFalse(activity.isFinishing());
        // find returns null because no activation request was ever made.
        assertNull(server.find("/Jshop/activeShop"));
    }
}
