/*
 * Sends push broadcasts to the app and checks how the receiver handles them. Opening a
 * notification starts MainActivity in a new task with the push extras. Receiving one may speak a
 * shortened sentence through TextToSpeech. setUp clears the VoiceUtils singleton by reflection and
 * installs a user model with sound on, a sound window and all seven weekdays, so each test starts
 * from the same voice state. tearDown clears the user model.
 */
package com.nortatia.brillianceadshop.entity;

import android.app.Application;
import android.content.Intent;
import android.speech.tts.TextToSpeech;

import com.nortatia.brillianceadshop.activity.MainActivity;
import com.nortatia.brillianceadshop.audio.VoiceUtils;
import com.nortatia.brillianceadshop.base.MyApplication;
import com.nortatia.brillianceadshop.model.user.UserInfoModel;
import com.nortatia.brillianceadshop.testing.Screens;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowTextToSpeech;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Order pushes: opening the notification shows the home screen; an order alert is spoken inside the shop's sound window. */
@RunWith(RobolectricTestRunner.class)
public class MyReceiverTest {

    private static final String ALERT = "cn.jpush.android.ALERT";

    private Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // Clearing the static instance makes VoiceUtils.with(app) build a new object bound to this
        // test's application, rather than reusing one from an earlier test.
        java.lang.reflect.Field instance = VoiceUtils.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        MyApplication.userInfoModels = new UserInfoModel();
        MyApplication.userInfoModels.setSound(1);
        // With this window and every weekday listed, the alerts in the second test are spoken.
        MyApplication.userInfoModels.setSoundPushHour("08:00-08:00");
        MyApplication.userInfoModels.setSoundPushWeek("1,2,3,4,5,6,7");
        // Playback must be switched on as well; the second test switches it off to show that it
        // silences speech.
        VoiceUtils.with(app).SetIsPlay(true);
    }

    @After
    public void tearDown() {
        MyApplication.userInfoModels = null;
    }

    @Test
    public void openingAnOrderNotificationShowsTheHomeScreenWithThePush() {
        Intent opened = new Intent("cn.jpush.android.intent.NOTIFICATION_OPENED")
                .setPackage(app.getPackageName())
                .putExtra(ALERT, "您有一笔新订单待发货")
                .putExtra("cn.jpush.android.EXTRA", "{\"orderId\":\"77\"}");
        app.sendBroadcast(opened);
        // The broadcast is handled only once the looper is idled, so the started activity is
        // checked afterwards.
        Screens.idle();

        Intent main = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        // Starting an activity from a receiver, outside any activity, needs
        // FLAG_ACTIVITY_NEW_TASK. CLEAR_TOP removes screens stacked above an existing home screen.
        assertTrue((main.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        assertTrue((main.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        // The push's extra json is handed on unchanged.
        assertEquals("{\"orderId\":\"77\"}", main.getStringExtra("cn.jpush.android.EXTRA"));
    }

    @Test
    public void anOrderAlertSpeaksItsAmountOnlyWhileTheShopWantsSound() {
        receive("您有一笔新订单待发货，订单金额12.50元");
        TextToSpeech tts = ShadowTextToSpeech.getLastTextToSpeechInstance();
        // The shadow engine is ready only once its init listener reports SUCCESS, so the test
        // calls the listener itself.
        shadowOf(tts).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        // "订单金额" is shortened to "金额" before speaking.
        assertEquals("您有一笔新订单待发货，金额12.50元", shadowOf(tts).getLastSpokenText());

        shadowOf(tts).clearLastSpokenText();
        // Sound 0 silences the next alert. isPlay false silences the one after, even with sound
        // back at 1.
        MyApplication.userInfoModels.setSound(0);
        receive("买家已确认收货，金额8元");
        MyApplication.userInfoModels.setSound(1);
        VoiceUtils.with(app).SetIsPlay(false);
        receive("买家已确认收货，金额9元");
        // Neither alert was spoken, so the last spoken text is still cleared.
        assertNull(shadowOf(tts).getLastSpokenText());

        VoiceUtils.with(app).SetIsPlay(true);
        receive("您有新的抢单，发货金额30元");
        // For a grab-order alert, "订单" is added after "抢单" and "发货金额" becomes "金额".
        assertEquals("您有新的抢单订单，金额30元", shadowOf(tts).getLastSpokenText());
    }

    private void receive(String alert) {
        // Each alert arrives as a received-notification broadcast addressed to this app's package.
        // The looper is then idled so the receiver has run before the caller checks.
        app.sendBroadcast(new Intent("cn.jpush.android.intent.NOTIFICATION_RECEIVED")
                .setPackage(app.getPackageName())
                .putExtra(ALERT, alert)
                .putExtra("cn.jpush.android.NOTIFICATION_ID", 3));
        Screens.idle();
    }
}
