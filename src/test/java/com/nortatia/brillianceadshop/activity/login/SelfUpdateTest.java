/*
 * Drives LoginActivity under Robolectric to check the update dialog. A first screen gets no answer
 * from the update SDK and must show no dialog. The test then sets the login flag and opens a
 * second screen. It reads the listener the app registered on the TMSelfUpdateSDK singleton through
 * reflection and calls that listener directly with an update answer. It then checks that the
 * dialog sits on the second screen, that the login flag has been cleared, and that accepting leads
 * to an upgrade dialog naming the new version. A TestServer is started before and shut down after
 * each test.
 */
package com.nortatia.brillianceadshop.activity.login;

import com.my.base.commonui.config.AppLoginManager;
import com.nortatia.brillianceadshop.R;
import com.nortatia.brillianceadshop.testing.Screens;
import com.nortatia.brillianceadshop.testing.TestServer;
import com.tencent.tmassistantsdk.selfUpdateSDK.ITMSelfUpdateSDKListener;
import com.tencent.tmassistantsdk.selfUpdateSDK.TMSelfUpdateSDK;
import com.tencent.tmassistantsdk.selfUpdateSDK.TMSelfUpdateSDKUpdateInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;

import static com.nortatia.brillianceadshop.testing.Screens.waitFor;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static com.nortatia.brillianceadshop.testing.ShownDialogs.clickText;
import static com.nortatia.brillianceadshop.testing.ShownDialogs.showing;

/** The login screen's update check (Tencent's self-update SDK; its stand-in answers through the listener the app registers). */
@RunWith(RobolectricTestRunner.class)
public class SelfUpdateTest {

    private TestServer server;

    @Before
    public void setUp() throws Exception {
        server = new TestServer().start();
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    @Test
    public void aNewVersionIsOfferedOnTheLoginScreenInUseAndLeadsToTheAppStore() throws Exception {
        // No SDK answer is delivered for this first screen, so the assertion checks that nothing
        // offers an update on its own.
        LoginActivity first = Robolectric.buildActivity(LoginActivity.class).setup().get();
        Screens.idle();
        assertFalse(showing("立即更新"));
        first.finish();

        AppLoginManager.setIsLogin(true);
        LoginActivity again = Robolectric.buildActivity(LoginActivity.class).setup().get();
        Screens.idle();
        // The listener is called as the SDK would call it; the size works out to 5 * 1024 * 1024 =
        // 5242880 bytes, and the next dialog is expected to show the note and the 2.1.0 taken from
        // the APK name.
        sdkListener().OnCheckNeedUpdateInfo(new TMSelfUpdateSDKUpdateInfo(0, 5 * 1024 * 1024, "修复已知问题",
                "http://update.test/shop_2.1.0_release.apk"));
        waitFor(() -> showing("立即更新"), "the update dialog");
        // The dialog must belong to the second LoginActivity, not the finished first one; screenOf
        // unwraps the dialog's context to find out which.
        assertSame(again, screenOf(ShadowDialog.getLatestDialog()));
        assertFalse(AppLoginManager.isLogin());

        clickText("立即更新");
        waitFor(() -> showing("2.1.0"), "the upgrade dialog with the new version");
        assertTrue(showing("修复已知问题"));
        // The expected text is read through the screen's resources, so the check follows whatever
        // the msg_no_yyb string holds.
        assertTrue(showing(again.getString(R.string.msg_no_yyb)));
    }

    /** The screen a dialog was built on. */
    private static android.content.Context screenOf(android.app.Dialog dialog) {
        android.content.Context context = dialog.getContext();
        // A dialog's context can be a ContextWrapper around the activity; unwrapping stops at the
        // first Activity, or at a context that is no wrapper, which is then returned as is.
        while (context instanceof android.content.ContextWrapper && !(context instanceof android.app.Activity)) {
            context = ((android.content.ContextWrapper) context).getBaseContext();
        }
        return context;
    }

    private static ITMSelfUpdateSDKListener sdkListener() throws Exception {
        // getDeclaredField throws if the SDK has no field named listener; if none was registered,
        // get returns null and the call on it in the test throws NullPointerException.
        Field listener = TMSelfUpdateSDK.class.getDeclaredField("listener");
        listener.setAccessible(true);
        return (ITMSelfUpdateSDKListener) listener.get(TMSelfUpdateSDK.getInstance());
    }
}
