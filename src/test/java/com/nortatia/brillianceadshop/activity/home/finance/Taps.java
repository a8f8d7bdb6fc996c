package com.nortatia.brillianceadshop.activity.home.finance;

import android.app.Activity;
import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.my.base.commonui.dialog.GridPasswordView;
import com.my.base.commonui.utils.Utils;
import com.nortatia.brillianceadshop.view.dialog.PayDialog;

import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;

import static com.nortatia.brillianceadshop.testing.Screens.idle;
import static org.junit.Assert.assertTrue;

/** What the finance, discount, red-packet and draw tests do beyond testing.Screens. */
public final class Taps {

    private Taps() {
    }

    /**
     * A new default EventBus for the test: screens of earlier tests in the same JVM are never
     * destroyed, so they would still answer this test's password and payment events.
     */
    public static void freshEventBus() {
        try {
            Field instance = org.greenrobot.eventbus.EventBus.class.getDeclaredField("defaultInstance");
            instance.setAccessible(true);
            instance.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * The screen just started for a result. Robolectric keeps every start in two stacks (plain and
     * for-result); both are popped so a later {@code Screens.nextStarted} sees only newer starts.
     */
    public static org.robolectric.shadows.ShadowActivity.IntentForResult startedForResult(Activity activity) {
        org.robolectric.shadows.ShadowActivity.IntentForResult started =
                org.robolectric.Shadows.shadowOf(activity).getNextStartedActivityForResult();
        org.robolectric.Shadows.shadowOf(activity).getNextStartedActivity();
        return started;
    }

    /** Clicks a button guarded by Utils.isFastClick (800 ms of wall-clock time) as a later tap. */
    public static void tap(View view) {
        try {
            Field last = Utils.class.getDeclaredField("lastClickTime");
            last.setAccessible(true);
            last.setLong(null, 0L);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        view.performClick();
        idle();
    }

    public static void tap(Activity activity, int id) {
        tap(activity.findViewById(id));
    }

    /**
     * Taps until {@code done} holds: for buttons that first need the account check
     * (CheckAccount), whose reply may still be on its way and which ignores the tap till then.
     */
    public static void tapUntil(View view, java.util.function.BooleanSupplier done, String what) {
        com.nortatia.brillianceadshop.testing.Screens.waitFor(() -> {
            tap(view);
            return done.getAsBoolean();
        }, what);
    }

    public static void tapUntilToast(View view, String toast) {
        tapUntil(view, () -> toast.equals(String.valueOf(org.robolectric.shadows.ShadowToast.getTextOfLatestToast())),
                "the toast " + toast);
    }

    /** Lays the list out and returns the view of row {@code position}. */
    public static View row(RecyclerView list, int position) {
        layOut(list);
        if (list.findViewHolderForAdapterPosition(position) == null) {
            list.scrollToPosition(position);
            layOut(list);
        }
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static void layOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
    }

    /**
     * The page {@code position} of a pager of fragments: the pager is first laid out (so it has
     * added its own pages) and moved there, so asking the adapter finds the page it shows rather
     * than making a second one.
     */
    public static android.support.v4.app.Fragment page(android.support.v4.view.ViewPager pager, int position) {
        idle();
        pager.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        pager.layout(0, 0, 1080, 1920);
        pager.setCurrentItem(position, false);
        idle();
        android.support.v4.app.Fragment page =
                (android.support.v4.app.Fragment) pager.getAdapter().instantiateItem(pager, position);
        pager.getAdapter().finishUpdate(pager);
        idle();
        return page;
    }

    /** Types the pay password into the password dialog that is showing. */
    public static void enterPassword(String password) {
        Dialog dialog = payDialog();
        assertTrue("the password dialog shows", dialog != null);
        find(dialog.getWindow().getDecorView(), GridPasswordView.class).setPassword(password);
        idle();
    }

    /** The pay-password dialog that is showing, or null. */
    public static Dialog payDialog() {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog instanceof PayDialog && dialog.isShowing()) {
                return dialog;
            }
        }
        return null;
    }

    /** Clicks the view showing {@code text} in the dialog that is showing on top. */
    public static void tapInDialog(String text) {
        java.util.List<Dialog> dialogs = ShadowDialog.getShownDialogs();
        for (int i = dialogs.size() - 1; i >= 0; i--) {
            if (dialogs.get(i).isShowing()) {
                View found = withText(dialogs.get(i).getWindow().getDecorView(), text);
                if (found != null) {
                    tap(found);
                    return;
                }
            }
        }
        throw new AssertionError("no dialog shows " + text);
    }

    private static View withText(View root, String text) {
        if (root instanceof android.widget.TextView && text.equals(((android.widget.TextView) root).getText().toString())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    public static <T extends View> T find(View root, Class<T> type) {
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
