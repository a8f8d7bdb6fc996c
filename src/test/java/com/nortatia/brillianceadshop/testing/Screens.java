package com.nortatia.brillianceadshop.testing;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.my.base.commonui.config.AppLoginManager;
import com.my.base.commonui.config.UserManager;
import com.my.base.commonui.utils.Utils;

import org.greenrobot.eventbus.EventBus;

import butterknife.internal.DebouncingOnClickListener;

import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import static org.robolectric.Shadows.shadowOf;

/** Driving screens as a user would, and waiting for the server's replies to reach them. */
public final class Screens {

    private Screens() {
    }

    /** Runs what is queued on the main thread. */
    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits (up to five seconds) until {@code condition} holds, running the main thread meanwhile. */
    public static void waitFor(BooleanSupplier condition, String what) {
        // 500 tries with a 10 ms sleep each gives about five seconds, plus the time spent running
        // the main thread.
        for (int i = 0; i < 500; i++) {
            idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                // An interrupted wait fails the test instead of being swallowed.
                throw new AssertionError(e);
            }
        }
        // The latest toast often explains why a screen stopped short.
        throw new AssertionError("waited in vain for " + what + "; last toast: " + ShadowToast.getTextOfLatestToast());
    }

    /** Waits for the screen to start another one, and returns its intent. */
    public static Intent nextStarted(Activity activity) {
        final Intent[] started = new Intent[1];
        // getNextStartedActivity consumes the intent, so successive calls return successive
        // starts.
        waitFor(() -> (started[0] = shadowOf(activity).getNextStartedActivity()) != null, "a screen to start");
        return started[0];
    }

    /** Waits for a toast with {@code text}. */
    public static void awaitToast(String text) {
        // String.valueOf keeps a null latest toast from throwing.
        waitFor(() -> text.equals(String.valueOf(ShadowToast.getTextOfLatestToast())), "the toast " + text);
    }

    /**
     * Unlike click, this does not run the main thread afterwards.
     */
    public static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    /**
     * Clicks a view as a later tap than any before it, then lets the main thread run (ButterKnife's
     * click debouncing resets there; Utils.isFastClick keeps the wall-clock time of the last tap).
     */
    public static void click(View view) {
        waitBeforeNextTap();
        view.performClick();
        idle();
    }

    /**
     * The user waits before the next tap (Utils.isFastClick drops taps closer than 800 ms of
     * wall-clock time): for taps that do not go through click, such as a list's item click.
     */
    public static void waitBeforeNextTap() {
        // A last-tap time of 0 puts the next tap far more than 800 ms after it.
        setStatic(Utils.class, "lastClickTime", 0L);
    }

    public static void click(Activity activity, int id) {
        click(activity.findViewById(id));
    }

    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Forgets what earlier tests in the same JVM left in statics: a new default EventBus (their
     * screens are never destroyed and would still answer this test's events), and click guards open
     * again (ButterKnife's debouncing, Utils.isFastClick).
     */
    public static void forgetEarlierTests() {
        // With the default instance cleared, EventBus.getDefault() builds a fresh bus.
        setStatic(EventBus.class, "defaultInstance", null);
        setStatic(DebouncingOnClickListener.class, "enabled", true);
        setStatic(Utils.class, "lastClickTime", 0L);
    }

    private static void setStatic(Class<?> type, String name, Object value) {
        try {
            // getDeclaredField looks only at this class, not its superclasses.
            Field field = type.getDeclaredField(name);
            field.setAccessible(true);
            field.set(null, value);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Logged in by phone as user {@code userId}, shop {@code shopId}, on {@code identity} (0..3). */
    public static void loggedIn(int identity, long userId, long shopId) {
        AppLoginManager.setIsLogin(true);
        // Login way 1 is the phone login.
        AppLoginManager.setLoginWay(1);
        UserManager.setuserId(userId);
        UserManager.setshopId(shopId);
        UserManager.setChooseIdentity(identity);
    }
}
